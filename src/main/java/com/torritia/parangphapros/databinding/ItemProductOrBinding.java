/*
 * Binds the item_product_or layout, whose root is a CardView, to a ConstraintLayout, a Guideline,
 * a ShapeableImageView and two TextViews. Both inflate overloads end in bind, which looks up those
 * five views by ID in declaration order. bind returns an immutable binding when all are found. It
 * throws a NullPointerException for the first missing ID, so exactly one ID is named even when
 * several are absent.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class ItemProductOrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvProductMinQty;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private; every argument has been located and null-checked by bind before this runs.
   */
  private ItemProductOrBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clBackground, @NonNull Guideline gl1,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvProductMinQty,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.gl1 = gl1;
    this.ivProduct = ivProduct;
    this.tvProductMinQty = tvProductMinQty;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot produce layout params from the root's layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card instead of the parent. The optional addView requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_or, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception can name the failure. For example, if
    // clBackground, gl1 and ivProduct are found but tvProductMinQty is not, id ends at
    // tvProductMinQty and tvProductName is never looked up.
    missingId: {
      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      // The view under this ID must be a ShapeableImageView; assigning a view of another type
      // fails with ClassCastException.
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProductMinQty;
      TextView tvProductMinQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMinQty == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws ClassCastException.
      return new ItemProductOrBinding((CardView) rootView, clBackground, gl1, ivProduct,
          tvProductMinQty, tvProductName);
    }
    // Translates the int ID that failed into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
