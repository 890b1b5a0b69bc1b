/*
 * Binds a ConstraintLayout row to two Guidelines and three TextViews. inflate creates the row and
 * delegates to bind, which looks up each child in order. The Guidelines are required exactly like
 * the text views, so the layout must contain all five ids or bind throws before any instance
 * exists.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemInfoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSubtotal;

  /**
   * Private; instances come only from bind, so every field is set to a view that was actually
   * found.
   */
  private ItemInfoOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull TextView tvProduct, @NonNull TextView tvQty,
      @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.tvProduct = tvProduct;
    this.tvQty = tvQty;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the row's root without container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation; the attach happens below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_info_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // A Guideline is required here just like the TextViews; removing gl1 or gl2 from the layout
      // makes bind throw, even though nothing else in this class reads them.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new ItemInfoOrderBinding((ConstraintLayout) rootView, gl1, gl2, tvProduct, tvQty,
          tvSubtotal);
    }
    // id still names the last view looked up, which is the missing one, and the message uses its
    // resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
