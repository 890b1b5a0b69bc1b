/*
 * Binds the item_sales_order_holder layout, a CardView root with an inner ConstraintLayout, the
 * Guideline gl1 and three text views, to typed fields. inflate creates the layout and passes the
 * root to bind. bind looks up the five children by id in a fixed order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id not
 * found. The root is not searched for; it is cast to CardView when the binding is built.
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

import com.torritia.parangphapros.R;

public final class ItemSalesOrderHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found as a descendant by id, so it is a separate view from the CardView root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemOrderNull;

  /**
   * The Guideline must exist in the layout with this id, or bind throws, even if no caller reads
   * the field.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvChangeSalesOrder;

  @NonNull
  public final TextView tvSalesOrderNumber;

  @NonNull
  public final TextView tvSalesOrderTotalPrice;

  private ItemSalesOrderHolderBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemOrderNull, @NonNull Guideline gl1,
      @NonNull TextView tvChangeSalesOrder, @NonNull TextView tvSalesOrderNumber,
      @NonNull TextView tvSalesOrderTotalPrice) {
    this.rootView = rootView;
    this.clItemOrderNull = clItemOrderNull;
    this.gl1 = gl1;
    this.tvChangeSalesOrder = tvChangeSalesOrder;
    this.tvSalesOrderNumber = tvSalesOrderNumber;
    this.tvSalesOrderTotalPrice = tvSalesOrderTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesOrderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesOrderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the item root, not parent, is returned. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sales_order_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesOrderHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItemOrderNull is checked first, so a layout missing it reports this id even if later
      // views are also absent.
      id = R.id.clItemOrderNull;
      ConstraintLayout clItemOrderNull = ViewBindings.findChildViewById(rootView, id);
      if (clItemOrderNull == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.tvChangeSalesOrder;
      TextView tvChangeSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSalesOrder == null) {
        break missingId;
      }

      id = R.id.tvSalesOrderNumber;
      TextView tvSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSalesOrderTotalPrice;
      TextView tvSalesOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrderTotalPrice == null) {
        break missingId;
      }

      // The CardView cast comes after all five lookups, so a wrong root type shows up only once
      // every id is found.
      return new ItemSalesOrderHolderBinding((CardView) rootView, clItemOrderNull, gl1,
          tvChangeSalesOrder, tvSalesOrderNumber, tvSalesOrderTotalPrice);
    }
    // id holds the failed lookup's id. For example, with only tvSalesOrderTotalPrice missing, the
    // message names R.id.tvSalesOrderTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
