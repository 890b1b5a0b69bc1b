/*
 * Wraps the item_history layout, a CardView root with one ImageView and four TextViews held in
 * final fields. bind searches for the five views in order and builds the binding only when all are
 * present, and both inflate overloads finish by calling bind on the new root. Any absent id ends
 * the search and is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvStatusAndTime;

  /**
   * Only bind calls this, so each field holds a view found under the item_history root.
   */
  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull ImageView ivHistory,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerCode,
      @NonNull TextView tvCustomerName, @NonNull TextView tvStatusAndTime) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerCode = tvCustomerCode;
    this.tvCustomerName = tvCustomerName;
    this.tvStatusAndTime = tvStatusAndTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card itself comes back for bind; the parent, if any, only
    // lends its layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is ivHistory, tvCustomerAddress, tvCustomerCode, tvCustomerName, tvStatusAndTime.
    // With the first three found and tvCustomerName absent, id ends at R.id.tvCustomerName and
    // tvStatusAndTime is not searched.
    missingId: {
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerCode;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvStatusAndTime;
      TextView tvStatusAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAndTime == null) {
        break missingId;
      }

      // The layout root must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemHistoryBinding((CardView) rootView, ivHistory, tvCustomerAddress,
          tvCustomerCode, tvCustomerName, tvStatusAndTime);
    }
    // Only one id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
