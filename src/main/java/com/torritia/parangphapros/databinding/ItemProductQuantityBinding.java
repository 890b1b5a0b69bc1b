/*
 * Binds the views of the item_product_quantity layout to typed fields, so callers can reach the
 * editable value, the increment and decrement icons and the unit text views without repeated
 * lookups. A caller either inflates the layout through inflate, which hands the new root to bind,
 * or passes an already inflated root straight to bind. bind casts the root to ConstraintLayout and
 * then finds each child by id in a fixed order. The first child that is absent stops the search
 * and raises a NullPointerException naming that id. rootView and clProductQuantity end up holding
 * the same ConstraintLayout object.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemProductQuantityBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as clProductQuantity, because bind passes
   * the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductQuantity;

  @NonNull
  public final EditText edValueUnit;

  @NonNull
  public final ImageView ivDecrement;

  @NonNull
  public final ImageView ivIncrement;

  @NonNull
  public final TextView tvApplyRecommendation;

  @NonNull
  public final TextView tvUnitConversion;

  @NonNull
  public final TextView tvUnitName;

  private ItemProductQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductQuantity, @NonNull EditText edValueUnit,
      @NonNull ImageView ivDecrement, @NonNull ImageView ivIncrement,
      @NonNull TextView tvApplyRecommendation, @NonNull TextView tvUnitConversion,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.clProductQuantity = clProductQuantity;
    this.edValueUnit = edValueUnit;
    this.ivDecrement = ivDecrement;
    this.ivIncrement = ivIncrement;
    this.tvApplyRecommendation = tvApplyRecommendation;
    this.tvUnitConversion = tvUnitConversion;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root rather than parent. A
    // non-null parent still supplies layout parameters. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductQuantityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout clProductQuantity = (ConstraintLayout) rootView;

      // id is reassigned before every lookup, so after a break it holds the id that was not found.
      // For example, if edValueUnit is found but ivDecrement is not, the exception names
      // ivDecrement.
      id = R.id.edValueUnit;
      EditText edValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (edValueUnit == null) {
        break missingId;
      }

      id = R.id.ivDecrement;
      ImageView ivDecrement = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrement == null) {
        break missingId;
      }

      id = R.id.ivIncrement;
      ImageView ivIncrement = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrement == null) {
        break missingId;
      }

      id = R.id.tvApplyRecommendation;
      TextView tvApplyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecommendation == null) {
        break missingId;
      }

      id = R.id.tvUnitConversion;
      TextView tvUnitConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitConversion == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new ItemProductQuantityBinding((ConstraintLayout) rootView, clProductQuantity,
          edValueUnit, ivDecrement, ivIncrement, tvApplyRecommendation, tvUnitConversion,
          tvUnitName);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
