/*
 * Binds one row of an upload's item list: a state icon, a failure-reason text and an item-name
 * text under a ConstraintLayout root. Either inflate overload builds the row and passes it to
 * bind. bind checks the three views in order and either returns the filled binding or throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemUploadComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUploadItemState;

  @NonNull
  public final TextView tvUploadFailedReason;

  @NonNull
  public final TextView tvUploadItemName;

  private ItemUploadComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUploadItemState, @NonNull TextView tvUploadFailedReason,
      @NonNull TextView tvUploadItemName) {
    this.rootView = rootView;
    this.ivUploadItemState = ivUploadItemState;
    this.tvUploadFailedReason = tvUploadFailedReason;
    this.tvUploadItemName = tvUploadItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params without attaching the row; when attachToParent is true, addView
   * does the attaching and needs parent to be non-null.
   */
  @NonNull
  public static ItemUploadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadComponentBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivUploadItemState;
      ImageView ivUploadItemState = ViewBindings.findChildViewById(rootView,
          R.id.ivUploadItemState);
      if (ivUploadItemState == null) {
        break missingId;
      }

      // Every field is required. Missing this view aborts bind even though ivUploadItemState was
      // already found.
      id = R.id.tvUploadFailedReason;
      TextView tvUploadFailedReason = ViewBindings.findChildViewById(rootView,
          R.id.tvUploadFailedReason);
      if (tvUploadFailedReason == null) {
        break missingId;
      }

      id = R.id.tvUploadItemName;
      TextView tvUploadItemName = ViewBindings.findChildViewById(rootView, R.id.tvUploadItemName);
      if (tvUploadItemName == null) {
        break missingId;
      }

      return new ItemUploadComponentBinding((ConstraintLayout) rootView, ivUploadItemState,
          tvUploadFailedReason, tvUploadItemName);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable name,
    // such as one ending in id/tvUploadItemName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
