/*
 * Binds the item_customer layout: a CardView showing a customer's image, code, name, distance,
 * visit type and visited status, laid out against a guideline. Both inflate methods create the
 * tree and pass its root to bind. bind resolves eight children by id in a fixed order. The first
 * one it cannot find stops the work and is reported by name in a NullPointerException, so callers
 * either get a binding with every field set or an exception. The root becomes the CardView
 * returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views; it is still a child with
   * an id, so bind must find it like the rest.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCustomerCode;

  /**
   * Only the view is bound here; the distance text is whatever the caller writes into it.
   */
  @NonNull
  public final TextView tvCustomerDistanceValue;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvIsVisited;

  @NonNull
  public final TextView tvVisitType;

  private ItemCustomerBinding(@NonNull CardView rootView, @NonNull Guideline gl1,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivLocation,
      @NonNull TextView tvCustomerCode, @NonNull TextView tvCustomerDistanceValue,
      @NonNull TextView tvCustomerName, @NonNull TextView tvIsVisited,
      @NonNull TextView tvVisitType) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivCustomer = ivCustomer;
    this.ivLocation = ivLocation;
    this.tvCustomerCode = tvCustomerCode;
    this.tvCustomerDistanceValue = tvCustomerDistanceValue;
    this.tvCustomerName = tvCustomerName;
    this.tvIsVisited = tvIsVisited;
    this.tvVisitType = tvVisitType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which is the view bind has to
    // search; when true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so the first missing view can be reported by name.
    int id;
    // Breaking out of this label skips the constructor and reaches the throw with id pointing at
    // the first missing view.
    missingId: {
      // Lookup order sets the error reported: with gl1 and tvVisitType both absent, gl1 is named
      // and the search ends there.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCustomerCode;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerDistanceValue;
      TextView tvCustomerDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvIsVisited;
      TextView tvIsVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVisited == null) {
        break missingId;
      }

      // Last of the eight lookups; passing it means every field for the constructor is non-null.
      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // The cast checks the root only after all children are found, so a non-CardView root fails
      // with a ClassCastException, not a missing-view error.
      return new ItemCustomerBinding((CardView) rootView, gl1, ivCustomer, ivLocation,
          tvCustomerCode, tvCustomerDistanceValue, tvCustomerName, tvIsVisited, tvVisitType);
    }
    // Converts the id of the failed lookup into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
