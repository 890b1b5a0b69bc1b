/*
 * Binds the display-only quantity layout, item_product_quantity_view_only, in which the value is a
 * TextView (tvValueUnit) and no increment or decrement icons are bound. inflate creates the layout
 * and passes its root to bind. bind casts the root to CardView and looks up the three text views
 * in order. It then either builds the binding or throws a NullPointerException naming the first id
 * it could not find. clProductQuantity and rootView refer to the same CardView.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemProductQuantityViewOnlyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clProductQuantity;

  @NonNull
  public final TextView tvUnitConversion;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvValueUnit;

  private ItemProductQuantityViewOnlyBinding(@NonNull CardView rootView,
      @NonNull CardView clProductQuantity, @NonNull TextView tvUnitConversion,
      @NonNull TextView tvUnitName, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.clProductQuantity = clProductQuantity;
    this.tvUnitConversion = tvUnitConversion;
    this.tvUnitName = tvUnitName;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductQuantityViewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root has no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductQuantityViewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters here. Attachment happens afterwards
    // through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_quantity_view_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductQuantityViewOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a CardView fails with
      // ClassCastException, not with the missing-id error.
      CardView clProductQuantity = (CardView) rootView;

      // The lookups run in this order and stop at the first null. If tvUnitConversion and
      // tvUnitName exist but tvValueUnit does not, id ends as R.id.tvValueUnit.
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

      id = R.id.tvValueUnit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      return new ItemProductQuantityViewOnlyBinding((CardView) rootView, clProductQuantity,
          tvUnitConversion, tvUnitName, tvValueUnit);
    }
    // Only a failed lookup reaches this line, and id still holds that lookup's id. The message
    // therefore names exactly one missing view, the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
