/*
 * Binds item_sales_order_history_placeholder, which carries the same glText, tvDate and
 * tvTotalSales ids as ItemSalesOrderHistoryBinding but binds no ivNext or ivSalesOrderHistory.
 * inflate creates the layout and hands its root to bind. bind finds the three children in order
 * and throws a NullPointerException naming the first missing one; otherwise it wraps them with the
 * root cast to CardView.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemSalesOrderHistoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalSales;

  private ItemSalesOrderHistoryPlaceholderBinding(@NonNull CardView rootView,
      @NonNull Guideline glText, @NonNull TextView tvDate, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.glText = glText;
    this.tvDate = tvDate;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesOrderHistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesOrderHistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return is the placeholder root.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sales_order_history_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesOrderHistoryPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, and id keeps that value. With glText present but tvDate
      // absent, the message names R.id.tvDate.
      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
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

      // The CardView cast runs only after all three children are found.
      return new ItemSalesOrderHistoryPlaceholderBinding((CardView) rootView, glText, tvDate,
          tvTotalSales);
    }
    // getResourceName converts the remembered id to "package:id/name" so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
