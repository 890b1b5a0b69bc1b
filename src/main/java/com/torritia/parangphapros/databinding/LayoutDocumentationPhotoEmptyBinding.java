/*
 * Holds the views of the empty-photo placeholder: an add-photo control that is a ConstraintLayout,
 * an add icon and its label, a badge icon, a shaped image and an empty-description text. Either
 * inflate overload builds R.layout.layout_documentation_photo_empty and defers to bind. bind finds
 * the six children by id in field order and passes them, with the root, to the private
 * constructor. The fields are final and non-null, and getRoot returns the top ConstraintLayout. If
 * a child is missing, bind throws a NullPointerException that names it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class LayoutDocumentationPhotoEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, not a button widget. bind fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final ConstraintLayout btnAddPhoto;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ShapeableImageView ivMerchandising;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvDescriptionEmpty;

  private LayoutDocumentationPhotoEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddPhoto, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivBadge, @NonNull ShapeableImageView ivMerchandising,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvDescriptionEmpty) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.ivBadge = ivBadge;
    this.ivMerchandising = ivMerchandising;
    this.tvAddPhoto = tvAddPhoto;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentationPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentationPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. Inflating with attach
    // set to true would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_documentation_photo_empty, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentationPhotoEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the one in progress, so after a break id
    // names the first absent child.
    missingId: {
      id = R.id.btnAddPhoto;
      ConstraintLayout btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivMerchandising;
      // The generic lookup result is cast to ShapeableImageView here, so a plain ImageView under
      // this id throws ClassCastException.
      ShapeableImageView ivMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchandising == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmpty;
      TextView tvDescriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmpty == null) {
        break missingId;
      }

      // All required children exist at this point. The root is cast to ConstraintLayout to match
      // getRoot's return type.
      return new LayoutDocumentationPhotoEmptyBinding((ConstraintLayout) rootView, btnAddPhoto,
          ivAddPhoto, ivBadge, ivMerchandising, tvAddPhoto, tvDescriptionEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the message built from the missing entry's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
