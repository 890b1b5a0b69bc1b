/*
 * Binds the item_check_in_product layout, whose root is a CardView holding a product image, a
 * product name, a see-document label and a nested document list. inflate builds the tree without
 * attaching it, attaches it to the parent when asked, and then calls bind. bind finds the four
 * children in order and stops at the first missing one, throwing a NullPointerException named
 * after its id. The root is cast to CardView only after every child is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemCheckInProductBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind requires the inflated root to be
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProduct;

  /**
   * A list nested inside each card; this binding sets no adapter, so its contents come entirely
   * from the caller.
   */
  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSeeDocument;

  private ItemCheckInProductBinding(@NonNull CardView rootView, @NonNull ImageView ivProduct,
      @NonNull RecyclerView rvDocument, @NonNull TextView tvProductName,
      @NonNull TextView tvSeeDocument) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rvDocument = rvDocument;
    this.tvProductName = tvProductName;
    this.tvSeeDocument = tvSeeDocument;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the card layout params from the parent
    // while keeping the card itself as the returned view.
    View root = inflater.inflate(R.layout.item_check_in_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInProductBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so the first missing view can be reported by name.
    int id;
    // Stops at the first child missing in the order ivProduct, rvDocument, tvProductName,
    // tvSeeDocument, and reports only that one.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rvDocument;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSeeDocument;
      TextView tvSeeDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDocument == null) {
        break missingId;
      }

      // A root that is not a CardView fails with a ClassCastException here, after every child has
      // already been found.
      return new ItemCheckInProductBinding((CardView) rootView, ivProduct, rvDocument,
          tvProductName, tvSeeDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
