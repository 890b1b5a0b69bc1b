/*
 * Binds a LinearLayout row to one GridLayout and seven TextViews, so code that fills the row can
 * write to typed fields. inflate builds the view tree from the layout and hands it to bind. bind
 * checks the children in a fixed order and either returns a complete instance or throws, so no
 * field on a returned object is ever null.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemInfoOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glItemDetail;

  @NonNull
  public final TextView tvBaseQty;

  @NonNull
  public final TextView tvBaseTotal;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSecondQty;

  @NonNull
  public final TextView tvSecondTotal;

  @NonNull
  public final TextView tvThirdQty;

  @NonNull
  public final TextView tvThirdTotal;

  /**
   * Private constructor; bind is its only caller and has already checked every argument.
   */
  private ItemInfoOrder2Binding(@NonNull LinearLayout rootView, @NonNull GridLayout glItemDetail,
      @NonNull TextView tvBaseQty, @NonNull TextView tvBaseTotal, @NonNull TextView tvProduct,
      @NonNull TextView tvSecondQty, @NonNull TextView tvSecondTotal, @NonNull TextView tvThirdQty,
      @NonNull TextView tvThirdTotal) {
    this.rootView = rootView;
    this.glItemDetail = glItemDetail;
    this.tvBaseQty = tvBaseQty;
    this.tvBaseTotal = tvBaseTotal;
    this.tvProduct = tvProduct;
    this.tvSecondQty = tvSecondQty;
    this.tvSecondTotal = tvSecondTotal;
    this.tvThirdQty = tvThirdQty;
    this.tvThirdTotal = tvThirdTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes are dropped; the caller
    // attaches the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params while
    // attaching stays under the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_info_order_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoOrder2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it still holds the view that was not
      // found.
      id = R.id.glItemDetail;
      GridLayout glItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (glItemDetail == null) {
        break missingId;
      }

      id = R.id.tvBaseQty;
      TextView tvBaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseQty == null) {
        break missingId;
      }

      // Example: if glItemDetail and tvBaseQty are present but tvBaseTotal is not, this lookup
      // returns null and the break leaves id as R.id.tvBaseTotal. The exception then names that
      // resource, and tvProduct and the views after it are never searched.
      id = R.id.tvBaseTotal;
      TextView tvBaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTotal == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSecondQty;
      TextView tvSecondQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondQty == null) {
        break missingId;
      }

      id = R.id.tvSecondTotal;
      TextView tvSecondTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTotal == null) {
        break missingId;
      }

      id = R.id.tvThirdQty;
      TextView tvThirdQty = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdQty == null) {
        break missingId;
      }

      id = R.id.tvThirdTotal;
      TextView tvThirdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemInfoOrder2Binding((LinearLayout) rootView, glItemDetail, tvBaseQty, tvBaseTotal,
          tvProduct, tvSecondQty, tvSecondTotal, tvThirdQty, tvThirdTotal);
    }
    // getResourceName turns the int id into its full resource name, so the message shows which
    // layout entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
