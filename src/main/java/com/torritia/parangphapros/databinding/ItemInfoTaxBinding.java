/*
 * Binds a LinearLayout row to three TextViews: tvPrice, tvTaxTitle and tvTaxValue. An inflate
 * method creates the row and passes it to bind, or a caller passes an existing root to bind
 * directly. Either way, every child must be present, and the first one missing ends bind with an
 * exception naming it.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemInfoTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvTaxValue;

  /**
   * Private; bind has checked every view before calling it.
   */
  private ItemInfoTaxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvTaxTitle, @NonNull TextView tvTaxValue) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTaxTitle = tvTaxTitle;
    this.tvTaxValue = tvTaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag below decides, and parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.item_info_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTaxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // If tvPrice was found but tvTaxTitle is missing, id is R.id.tvTaxTitle at the break, and
      // tvTaxValue is never searched.
      id = R.id.tvTaxTitle;
      TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type fails the cast.
      return new ItemInfoTaxBinding((LinearLayout) rootView, tvPrice, tvTaxTitle, tvTaxValue);
    }
    // Builds the error from the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
