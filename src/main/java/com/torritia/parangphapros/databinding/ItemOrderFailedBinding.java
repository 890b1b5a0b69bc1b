/*
 * Binds the item_order_failed layout, rooted at a CardView, to a ConstraintLayout, a Guideline and
 * three TextViews. Inflating and binding meet in bind, which requires every one of those five IDs
 * to be present. bind stops at the first absent ID and throws a NullPointerException naming it.
 * This layout binds the same views as item_order_null, plus tvChangeReason, which is checked
 * between gl1 and tvNoSaleSubtitle.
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

public final class ItemOrderFailedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemOrderNull;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvChangeReason;

  @NonNull
  public final TextView tvNoSaleSubtitle;

  @NonNull
  public final TextView tvNoSaleTitle;

  /**
   * Private constructor; the arguments come from bind and are known to be non-null.
   */
  private ItemOrderFailedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemOrderNull, @NonNull Guideline gl1,
      @NonNull TextView tvChangeReason, @NonNull TextView tvNoSaleSubtitle,
      @NonNull TextView tvNoSaleTitle) {
    this.rootView = rootView;
    this.clItemOrderNull = clItemOrderNull;
    this.gl1 = gl1;
    this.tvChangeReason = tvChangeReason;
    this.tvNoSaleSubtitle = tvNoSaleSubtitle;
    this.tvNoSaleTitle = tvNoSaleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated card because the inflater is never told to attach. When
    // attachToParent is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.item_order_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFailedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched. For example, a layout lacking only tvChangeReason
    // passes the first two checks, then breaks with id set to tvChangeReason, and the last two
    // views are never looked up.
    missingId: {
      id = R.id.clItemOrderNull;
      ConstraintLayout clItemOrderNull = ViewBindings.findChildViewById(rootView, id);
      if (clItemOrderNull == null) {
        break missingId;
      }

      // gl1 is a ConstraintLayout Guideline, which is still a View, so it is found and checked
      // like the others.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.tvChangeReason;
      TextView tvChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReason == null) {
        break missingId;
      }

      id = R.id.tvNoSaleSubtitle;
      TextView tvNoSaleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSaleSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNoSaleTitle;
      TextView tvNoSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSaleTitle == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a CardView.
      return new ItemOrderFailedBinding((CardView) rootView, clItemOrderNull, gl1, tvChangeReason,
          tvNoSaleSubtitle, tvNoSaleTitle);
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
