/*
 * Binds layout_customer_noo_attachment: a ConstraintLayout root holding a RecyclerView, four
 * TextViews and one view typed only as View. inflate inflates the layout and hands the root to
 * bind. bind searches for each of the six children in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutCustomerNooAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast. The layout may
   * use any View subclass under this id.
   */
  @NonNull
  public final View tvAddPhotoBackground;

  @NonNull
  public final TextView tvPhotoError;

  @NonNull
  public final TextView tvPhotoMustFill;

  @NonNull
  public final TextView tvPhotoTitle;

  private LayoutCustomerNooAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAddPhoto,
      @NonNull View tvAddPhotoBackground, @NonNull TextView tvPhotoError,
      @NonNull TextView tvPhotoMustFill, @NonNull TextView tvPhotoTitle) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddPhotoBackground = tvAddPhotoBackground;
    this.tvPhotoError = tvPhotoError;
    this.tvPhotoMustFill = tvPhotoMustFill;
    this.tvPhotoTitle = tvPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerNooAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerNooAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_customer_noo_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerNooAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched for, so a break leaves it on the missing one. With
    // tvPhotoError and tvPhotoTitle both absent, the message names tvPhotoError.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddPhotoBackground;
      View tvAddPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoBackground == null) {
        break missingId;
      }

      id = R.id.tvPhotoError;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      id = R.id.tvPhotoMustFill;
      TextView tvPhotoMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoMustFill == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A different root
      // type throws ClassCastException here.
      return new LayoutCustomerNooAttachmentBinding((ConstraintLayout) rootView, rvImage, tvAddPhoto,
          tvAddPhotoBackground, tvPhotoError, tvPhotoMustFill, tvPhotoTitle);
    }
    // Turns the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
