/*
 * Binds the item_product_document layout, rooted at a CardView, to a ConstraintLayout, an
 * ImageView, a ProgressBar and a TextView. inflate turns the layout into views, and bind collects
 * those four children by ID. bind returns a binding only if all four exist, and otherwise throws a
 * NullPointerException naming the first ID not found. Fields are final, so the references are
 * fixed from construction on.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemProductDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDocumentName;

  /**
   * Private, so only bind can call it, and only with views it has found.
   */
  private ItemProductDocumentBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivState,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivState = ivState;
    this.pbDownload = pbDownload;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the card itself for bind. Attachment, if requested, is done
    // afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check jump straight to the exception with id unchanged. For
    // example, with pbDownload absent, the break happens after clContent and ivState are found,
    // and tvDocumentName is not searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a CardView.
      return new ItemProductDocumentBinding((CardView) rootView, clContent, ivState, pbDownload,
          tvDocumentName);
    }
    // getResourceName gives the readable resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
