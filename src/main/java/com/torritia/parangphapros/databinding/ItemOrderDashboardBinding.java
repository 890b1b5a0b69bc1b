/*
 * Binds the item_order_dashboard layout, whose root is a CardView, to two ImageViews and three
 * TextViews. inflate creates the layout and calls bind with its root. bind searches the IDs one
 * after another and either returns a binding holding all five views or throws a
 * NullPointerException for the first ID it misses. Instances are immutable, and getRoot returns
 * the same card that was bound.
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

public final class ItemOrderDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivOrderItem;

  @NonNull
  public final TextView tvLeaveValue;

  @NonNull
  public final TextView tvOrderCustomer;

  @NonNull
  public final TextView tvOrderTimestamp;

  /**
   * Receives views that bind has already verified; private, so no unchecked instance can exist.
   */
  private ItemOrderDashboardBinding(@NonNull CardView rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivOrderItem, @NonNull TextView tvLeaveValue,
      @NonNull TextView tvOrderCustomer, @NonNull TextView tvOrderTimestamp) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivOrderItem = ivOrderItem;
    this.tvLeaveValue = tvLeaveValue;
    this.tvOrderCustomer = tvOrderCustomer;
    this.tvOrderTimestamp = tvOrderTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to turn the root's layout_ attributes into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with false means root is the card, whatever attachToParent says. addView
    // then attaches it when requested, and a null parent at that point throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. If ivNext and ivOrderItem are both
    // absent, only ivNext appears in the message, because the block exits at the first failure.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOrderItem;
      ImageView ivOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderItem == null) {
        break missingId;
      }

      id = R.id.tvLeaveValue;
      TextView tvLeaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveValue == null) {
        break missingId;
      }

      id = R.id.tvOrderCustomer;
      TextView tvOrderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCustomer == null) {
        break missingId;
      }

      id = R.id.tvOrderTimestamp;
      TextView tvOrderTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimestamp == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException for any other root type.
      return new ItemOrderDashboardBinding((CardView) rootView, ivNext, ivOrderItem, tvLeaveValue,
          tvOrderCustomer, tvOrderTimestamp);
    }
    // Converts the failed int ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
