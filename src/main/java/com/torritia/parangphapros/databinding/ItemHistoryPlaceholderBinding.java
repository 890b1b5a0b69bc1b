/*
 * Wraps the item_history_placeholder layout, which has the same five view ids and types as
 * ItemHistoryBinding: a CardView root, one ImageView and four TextViews. Each class looks its
 * views up in its own layout, so an id removed from item_history_placeholder fails here even if
 * item_history still has it.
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

public final class ItemHistoryPlaceholderBinding implements ViewBinding {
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
   * Private; bind is the sole caller and supplies all five views.
   */
  private ItemHistoryPlaceholderBinding(@NonNull CardView rootView, @NonNull ImageView ivHistory,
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
  public static ItemHistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView below
    // attaches the card and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Stops at the first absent view in the order ivHistory, tvCustomerAddress, tvCustomerCode,
    // tvCustomerName, tvStatusAndTime. With ivHistory absent, id is R.id.ivHistory and nothing
    // else is searched.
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

      return new ItemHistoryPlaceholderBinding((CardView) rootView, ivHistory, tvCustomerAddress,
          tvCustomerCode, tvCustomerName, tvStatusAndTime);
    }
    // Reached only after a break; id then names the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
