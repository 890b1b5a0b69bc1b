/*
 * Holds the views of the empty-product card: a CardView root with an add-product control built as
 * a ConstraintLayout, two images and three texts. inflate builds R.layout.layout_empty_product and
 * passes its root to bind. bind resolves the six children in order before the private constructor
 * stores them. getRoot returns the CardView itself, typed as CardView. If a child is missing, bind
 * throws a NullPointerException naming its id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutEmptyProductBinding implements ViewBinding {
  /**
   * A CardView, unlike the ConstraintLayout roots of the other bindings here, so bind's final cast
   * targets CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnAddProduct;

  @NonNull
  public final ImageView ivAddProduct;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The id is tvAddPhoto even in this product layout, and bind looks it up by exactly that id.
   */
  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvProductEmptySubtitle;

  @NonNull
  public final TextView tvProductEmptyTitle;

  private LayoutEmptyProductBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnAddProduct, @NonNull ImageView ivAddProduct,
      @NonNull ImageView ivProduct, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvProductEmptySubtitle, @NonNull TextView tvProductEmptyTitle) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.ivAddProduct = ivAddProduct;
    this.ivProduct = ivProduct;
    this.tvAddPhoto = tvAddPhoto;
    this.tvProductEmptySubtitle = tvProductEmptySubtitle;
    this.tvProductEmptyTitle = tvProductEmptyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached, with no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView root that bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_empty_product, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves the first missing one in id. If
    // ivProduct and tvAddPhoto are both absent, ivProduct is reported.
    missingId: {
      id = R.id.btnAddProduct;
      ConstraintLayout btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.ivAddProduct;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvProductEmptySubtitle;
      TextView tvProductEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvProductEmptyTitle;
      TextView tvProductEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEmptyTitle == null) {
        break missingId;
      }

      // Cast to CardView, so a layout whose top view is another class fails here with
      // ClassCastException.
      return new LayoutEmptyProductBinding((CardView) rootView, btnAddProduct, ivAddProduct,
          ivProduct, tvAddPhoto, tvProductEmptySubtitle, tvProductEmptyTitle);
    }
    // Turns the failing id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
