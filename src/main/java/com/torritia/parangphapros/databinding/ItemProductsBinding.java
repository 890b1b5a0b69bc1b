/*
 * Binds the item_products layout, a CardView root holding tvProductName and tvDeleteProduct, to
 * typed fields. inflate builds the layout and passes its root to bind. bind finds both text views
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemProductsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDeleteProduct;

  @NonNull
  public final TextView tvProductName;

  private ItemProductsBinding(@NonNull CardView rootView, @NonNull TextView tvDeleteProduct,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.tvDeleteProduct = tvDeleteProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, so the return value is always
    // the item root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvDeleteProduct is checked first. If both views are missing, only R.id.tvDeleteProduct
      // appears in the error.
      id = R.id.tvDeleteProduct;
      TextView tvDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The CardView cast comes only after both lookups succeed. A missing id is therefore
      // reported before a wrong root type would be.
      return new ItemProductsBinding((CardView) rootView, tvDeleteProduct, tvProductName);
    }
    // For example, when tvDeleteProduct is found but tvProductName is not, id is
    // R.id.tvProductName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
