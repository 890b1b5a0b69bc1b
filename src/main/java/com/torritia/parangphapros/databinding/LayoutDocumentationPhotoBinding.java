/*
 * Holds the views of one documentation photo row: a shaped image, a date with its icon, a
 * more-options icon, a description value text and an empty-description text. inflate builds
 * R.layout.layout_documentation_photo and passes the result to bind. bind resolves all six
 * children in a fixed order before the private constructor stores them. Callers get non-null
 * references and the ConstraintLayout root through getRoot. If a child is missing, bind throws a
 * NullPointerException naming its id.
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

public final class LayoutDocumentationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDateImage;

  @NonNull
  public final ShapeableImageView ivDocumentation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDate;

  /**
   * bind fails unless the layout holds both tvDescriptionEmpty and tvDescriptionValue.
   */
  @NonNull
  public final TextView tvDescriptionEmpty;

  @NonNull
  public final TextView tvDescriptionValue;

  private LayoutDocumentationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDateImage, @NonNull ShapeableImageView ivDocumentation,
      @NonNull ImageView ivMore, @NonNull TextView tvDate,
      @NonNull TextView tvDescriptionEmpty, @NonNull TextView tvDescriptionValue) {
    this.rootView = rootView;
    this.ivDateImage = ivDateImage;
    this.ivDocumentation = ivDocumentation;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
    this.tvDescriptionValue = tvDescriptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind must search from; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_documentation_photo, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentationPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing view. If ivMore
    // and tvDate are both absent, ivMore is reported because it is checked first.
    missingId: {
      id = R.id.ivDateImage;
      ImageView ivDateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDateImage == null) {
        break missingId;
      }

      id = R.id.ivDocumentation;
      // The lookup's generic result is cast to ShapeableImageView on assignment, so a different
      // view class under this id fails with ClassCastException.
      ShapeableImageView ivDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentation == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmpty;
      TextView tvDescriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmpty == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails if the top view is not a
      // ConstraintLayout.
      return new LayoutDocumentationPhotoBinding((ConstraintLayout) rootView, ivDateImage,
          ivDocumentation, ivMore, tvDate, tvDescriptionEmpty, tvDescriptionValue);
    }
    // Turns the saved id into its resource name, so the exception shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
