/*
 * Binds the item_order_null layout, whose root is a CardView, to a ConstraintLayout, a Guideline
 * and two TextViews. The inflate overloads produce the view tree and forward its root to bind.
 * bind checks the four IDs in order and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException naming the first ID that is missing.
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

public final class ItemOrderNullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemOrderNull;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvNoSaleSubtitle;

  @NonNull
  public final TextView tvNoSaleTitle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ItemOrderNullBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemOrderNull, @NonNull Guideline gl1,
      @NonNull TextView tvNoSaleSubtitle, @NonNull TextView tvNoSaleTitle) {
    this.rootView = rootView;
    this.clItemOrderNull = clItemOrderNull;
    this.gl1 = gl1;
    this.tvNoSaleSubtitle = tvNoSaleSubtitle;
    this.tvNoSaleTitle = tvNoSaleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNullBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card as the return value, since the inflater would otherwise return the
    // parent. Manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNullBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. A missing clItemOrderNull is reported even when other views are
    // also absent, because the break happens before they are searched.
    missingId: {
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

      // Any root that is not a CardView makes this cast throw ClassCastException.
      return new ItemOrderNullBinding((CardView) rootView, clItemOrderNull, gl1, tvNoSaleSubtitle,
          tvNoSaleTitle);
    }
    // id still holds the failed lookup; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
