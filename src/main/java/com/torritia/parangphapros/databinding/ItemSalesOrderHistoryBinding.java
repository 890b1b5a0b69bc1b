/*
 * Binds the item_sales_order_history layout, a CardView root with a Guideline, two ImageViews and
 * the tvDate and tvTotalSales text views, to typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up the five children by id in order. It returns a binding only when
 * all are found and otherwise throws a NullPointerException naming the first absent id. The root
 * is cast to CardView only when the binding is built.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemSalesOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The Guideline is found and held like any other child. Removing it from the layout makes bind
   * throw, even though no view content depends on this field.
   */
  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSalesOrderHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalSales;

  private ItemSalesOrderHistoryBinding(@NonNull CardView rootView, @NonNull Guideline glText,
      @NonNull ImageView ivNext, @NonNull ImageView ivSalesOrderHistory, @NonNull TextView tvDate,
      @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.glText = glText;
    this.ivNext = ivNext;
    this.ivSalesOrderHistory = ivSalesOrderHistory;
    this.tvDate = tvDate;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the item root is returned. attachToParent true then calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_sales_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If glText and ivNext are missing,
      // the message names glText only.
      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivSalesOrderHistory;
      ImageView ivSalesOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalSales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a wrong root type surfaces
      // after the id checks.
      return new ItemSalesOrderHistoryBinding((CardView) rootView, glText, ivNext,
          ivSalesOrderHistory, tvDate, tvTotalSales);
    }
    // id holds the first id whose lookup returned null. That is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
