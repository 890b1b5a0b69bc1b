/*
 * Wraps the item_detail_customer layout, a CardView root whose six child views (a Guideline, a
 * RecyclerView, a ConstraintLayout and three TextViews) are held in final fields. Instances come
 * only from bind, reached directly or through either inflate overload, and bind returns one only
 * after all six ids resolve. A layout change that drops or renames one of these ids makes bind
 * throw with that id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemDetailCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final RecyclerView rvItemValue;

  @NonNull
  public final ConstraintLayout touchAreaAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  /**
   * Private and called once from bind, so the six fields are fixed for the life of the binding.
   */
  private ItemDetailCustomerBinding(@NonNull CardView rootView, @NonNull Guideline gl1,
      @NonNull RecyclerView rvItemValue, @NonNull ConstraintLayout touchAreaAdd,
      @NonNull TextView tvAdd, @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.rvItemValue = rvItemValue;
    this.touchAreaAdd = touchAreaAdd;
    this.tvAdd = tvAdd;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // card; the manual addView below handles attachment.
    View root = inflater.inflate(R.layout.item_detail_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCustomerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order: gl1, rvItemValue, touchAreaAdd, tvAdd, tvItemTitle, tvItemValue.
    // The first one not found ends the block, so with tvAdd absent the message names tvAdd even if
    // tvItemValue is also absent.
    missingId: {
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.rvItemValue;
      RecyclerView rvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (rvItemValue == null) {
        break missingId;
      }

      id = R.id.touchAreaAdd;
      ConstraintLayout touchAreaAdd = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaAdd == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemValue;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a CardView or the
      // cast fails.
      return new ItemDetailCustomerBinding((CardView) rootView, gl1, rvItemValue, touchAreaAdd,
          tvAdd, tvItemTitle, tvItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
