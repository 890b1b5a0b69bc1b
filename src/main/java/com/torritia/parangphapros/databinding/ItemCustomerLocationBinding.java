/*
 * Wraps the item_customer_location layout, whose root is a CardView, and holds its four named
 * child views in final fields. Both inflate overloads end in bind, the only path that builds an
 * instance, so a binding exists only when every view was found.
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

public final class ItemCustomerLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View touchAreaCheckmark;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Private, so instances come only from bind, and each final field is set once here.
   */
  private ItemCustomerLocationBinding(@NonNull CardView rootView, @NonNull ImageView ivCheckmark,
      @NonNull ImageView ivNext, @NonNull View touchAreaCheckmark,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.ivNext = ivNext;
    this.touchAreaCheckmark = touchAreaCheckmark;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the card from its layout params.
    // Attaching is done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first miss. If ivCheckmark is found but ivNext is
    // not, id is left at ivNext and the last two views are never searched.
    missingId: {
      id = R.id.ivCheckmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.touchAreaCheckmark;
      View touchAreaCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaCheckmark == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemCustomerLocationBinding((CardView) rootView, ivCheckmark, ivNext,
          touchAreaCheckmark, tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
