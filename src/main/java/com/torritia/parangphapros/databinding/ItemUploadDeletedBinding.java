/*
 * Binds a reduced upload card holding just an upload button, a state icon and a customer-name text
 * under a CardView root. Its three ids are the same R.id constants the full upload card uses, so
 * code that works with those ids applies to either card. Inflation feeds bind, which looks up each
 * view in order and either returns the binding or throws naming the first missing id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemUploadDeletedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final ImageView ivUploadState;

  @NonNull
  public final TextView tvUploadCustomerName;

  private ItemUploadDeletedBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnUpload,
      @NonNull ImageView ivUploadState, @NonNull TextView tvUploadCustomerName) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivUploadState = ivUploadState;
    this.tvUploadCustomerName = tvUploadCustomerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachToParent true then
    // adds the card, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadDeletedBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, R.id.btnUpload);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ivUploadState;
      ImageView ivUploadState = ViewBindings.findChildViewById(rootView, R.id.ivUploadState);
      if (ivUploadState == null) {
        break missingId;
      }

      id = R.id.tvUploadCustomerName;
      TextView tvUploadCustomerName = ViewBindings.findChildViewById(rootView,
          R.id.tvUploadCustomerName);
      if (tvUploadCustomerName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new ItemUploadDeletedBinding((CardView) rootView, btnUpload, ivUploadState,
          tvUploadCustomerName);
    }
    // id still holds whichever of the three lookups broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
