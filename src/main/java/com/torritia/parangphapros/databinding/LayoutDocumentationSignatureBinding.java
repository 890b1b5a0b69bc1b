/*
 * Holds the views of the signature display row, which has only a shaped image and a more-options
 * icon under a ConstraintLayout root. inflate builds R.layout.layout_documentation_signature and
 * hands it to bind. bind checks both children in order and builds the holder only if both exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class LayoutDocumentationSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDocumentation;

  @NonNull
  public final ImageView ivMore;

  private LayoutDocumentationSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDocumentation, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivDocumentation = ivDocumentation;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentationSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentationSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's root; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_documentation_signature, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentationSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing this id is the one reported.
      id = R.id.ivDocumentation;
      ShapeableImageView ivDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentation == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new LayoutDocumentationSignatureBinding((ConstraintLayout) rootView, ivDocumentation,
          ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
