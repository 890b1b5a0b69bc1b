/*
 * Binds layout_bottom_sheet_upload, whose ConstraintLayout root is exposed twice, through getRoot
 * and as flBottomSheetUpload, along with two ImageViews, a RecyclerView and a TextView. inflate
 * builds the tree and calls bind. bind casts the root first, then finds the four children by id,
 * throwing with the missing id's name at the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutBottomSheetUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, so a change made through either reference affects
   * the one view.
   */
  @NonNull
  public final ConstraintLayout flBottomSheetUpload;

  @NonNull
  public final ImageView ivBackgroundTitle;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView rvUploadItem;

  @NonNull
  public final TextView tvTitle;

  private LayoutBottomSheetUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBottomSheetUpload, @NonNull ImageView ivBackgroundTitle,
      @NonNull ImageView ivState, @NonNull RecyclerView rvUploadItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBottomSheetUpload = flBottomSheetUpload;
    this.ivBackgroundTitle = ivBackgroundTitle;
    this.ivState = ivState;
    this.rvUploadItem = rvUploadItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The later addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetUploadBinding bind(@NonNull View rootView) {
    // The root view itself is the flBottomSheetUpload layout.
    ConstraintLayout flBottomSheetUpload = (ConstraintLayout) rootView;
    // The cast above runs before this block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child lookup. flBottomSheetUpload never goes through the
    // missing-id check.
    int id;
    missingId: {
      // Lookups run in order: if both ivState and tvTitle are missing, the exception names
      // ivState, because id still holds it after the break.
      id = R.id.ivBackgroundTitle;
      ImageView ivBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rvUploadItem;
      RecyclerView rvUploadItem = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBottomSheetUploadBinding((ConstraintLayout) rootView,
          flBottomSheetUpload, ivBackgroundTitle, ivState, rvUploadItem, tvTitle);
    }
    // Reached only via break. The resource name of the last assigned id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
