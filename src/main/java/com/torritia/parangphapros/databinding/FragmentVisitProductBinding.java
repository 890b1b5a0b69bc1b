/*
 * Gives typed access to the views of the fragment_visit_product layout: a header, a card with a
 * nested area for adding order items, a catalogue link and a product list. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and then calls bind. bind looks up ten
 * children in a fixed order and stops at the first one that is missing. It throws a
 * NullPointerException naming that id, so a binding is returned only when every field has been
 * found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentVisitProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; it is found by its own
   * id like any other child.
   */
  @NonNull
  public final ConstraintLayout clAddOrderItems;

  @NonNull
  public final CardView cvAddProduct;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSeeCatalogue;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the code using the
   * binding must supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddProductTitle;

  @NonNull
  public final TextView tvSeeCatalogue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single way to create an instance, and it calls this only after all ten
   * lookups have succeeded.
   */
  private FragmentVisitProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddOrderItems, @NonNull CardView cvAddProduct,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivSeeCatalogue,
      @NonNull ImageView ivVisitAbove, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvAddProductTitle, @NonNull TextView tvSeeCatalogue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAddOrderItems = clAddOrderItems;
    this.cvAddProduct = cvAddProduct;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivSeeCatalogue = ivSeeCatalogue;
    this.ivVisitAbove = ivVisitAbove;
    this.rvProduct = rvProduct;
    this.tvAddProductTitle = tvAddProductTitle;
    this.tvSeeCatalogue = tvSeeCatalogue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_visit_product, parent, false);
    // A true attachToParent with a null parent fails at addView, since nothing checks parent
    // before it is used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitProductBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so the first missing view can be reported by name.
    int id;
    // A break from this label bypasses the constructor call, leaving id set to the view that was
    // not found.
    missingId: {
      // Lookups run top to bottom, so if clAddOrderItems and rvProduct were both absent, only
      // clAddOrderItems would appear in the error.
      id = R.id.clAddOrderItems;
      ConstraintLayout clAddOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (clAddOrderItems == null) {
        break missingId;
      }

      id = R.id.cvAddProduct;
      CardView cvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvAddProduct == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivSeeCatalogue;
      ImageView ivSeeCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeCatalogue == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvAddProductTitle;
      TextView tvAddProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeCatalogue;
      TextView tvSeeCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCatalogue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      return new FragmentVisitProductBinding((ConstraintLayout) rootView, clAddOrderItems,
          cvAddProduct, ivBack, ivBackground, ivSeeCatalogue, ivVisitAbove, rvProduct,
          tvAddProductTitle, tvSeeCatalogue, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
