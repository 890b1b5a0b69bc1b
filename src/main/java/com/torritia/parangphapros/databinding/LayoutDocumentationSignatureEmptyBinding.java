/*
 * Holds the views of the empty signature placeholder: an add control laid out as a
 * ConstraintLayout, an add icon and its label, a badge icon and a shaped image. inflate builds
 * R.layout.layout_documentation_signature_empty and routes it through bind. bind resolves the five
 * children in order and builds the holder with the root. It uses the same child ids as the empty
 * photo placeholder but does not require tvDescriptionEmpty.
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

public final class LayoutDocumentationSignatureEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to ConstraintLayout, so a view of another class under this id throws
   * ClassCastException.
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

  private LayoutDocumentationSignatureEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddPhoto, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivBadge, @NonNull ShapeableImageView ivMerchandising,
      @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.ivBadge = ivBadge;
    this.ivMerchandising = ivMerchandising;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentationSignatureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentationSignatureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees this layout's root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_documentation_signature_empty, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentationSignatureEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing child in this order:
    // btnAddPhoto, ivAddPhoto, ivBadge, ivMerchandising, tvAddPhoto.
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
      ShapeableImageView ivMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchandising == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast requires a ConstraintLayout.
      return new LayoutDocumentationSignatureEmptyBinding((ConstraintLayout) rootView, btnAddPhoto,
          ivAddPhoto, ivBadge, ivMerchandising, tvAddPhoto);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
