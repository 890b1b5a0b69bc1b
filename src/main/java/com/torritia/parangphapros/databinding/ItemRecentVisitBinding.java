/*
 * Binds the item_recent_visit layout to typed fields. Its CardView root contains an inner
 * ConstraintLayout, a ShapeableImageView, an ImageView and three text views. inflate produces the
 * layout and hands the root to bind. bind resolves the six children by id in a fixed order and
 * builds the binding only if all six are found. Otherwise it throws a NullPointerException naming
 * the first missing id. The root itself is not looked up; it is cast to CardView only when the
 * binding is constructed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class ItemRecentVisitBinding implements ViewBinding {
  /**
   * This is the inflated root returned by getRoot. It is distinct from clItemCustomers, which bind
   * finds as a descendant by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemCustomers;

  @NonNull
  public final ShapeableImageView ivCustomer;

  @NonNull
  public final ImageView ivHolderFeature;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvHolderFeature;

  @NonNull
  public final TextView tvTime;

  private ItemRecentVisitBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemCustomers, @NonNull ShapeableImageView ivCustomer,
      @NonNull ImageView ivHolderFeature, @NonNull TextView tvCustomerName,
      @NonNull TextView tvHolderFeature, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clItemCustomers = clItemCustomers;
    this.ivCustomer = ivCustomer;
    this.ivHolderFeature = ivHolderFeature;
    this.tvCustomerName = tvCustomerName;
    this.tvHolderFeature = tvHolderFeature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_recent_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItemCustomers is searched for among the root's descendants, so the layout must contain a
      // child with this id, separate from the CardView root.
      id = R.id.clItemCustomers;
      ConstraintLayout clItemCustomers = ViewBindings.findChildViewById(rootView, id);
      if (clItemCustomers == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      // The declared type ShapeableImageView decides the cast of the lookup result. A view with
      // this id but of another type fails with ClassCastException, not the missing-id error.
      ShapeableImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivHolderFeature;
      ImageView ivHolderFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderFeature == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvHolderFeature;
      TextView tvHolderFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderFeature == null) {
        break missingId;
      }

      // tvTime is checked last. If every earlier view is present and only tvTime is absent, the
      // exception names R.id.tvTime.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The CardView cast happens here, after all six lookups. A wrong root type is only noticed
      // once every id has been found.
      return new ItemRecentVisitBinding((CardView) rootView, clItemCustomers, ivCustomer,
          ivHolderFeature, tvCustomerName, tvHolderFeature, tvTime);
    }
    // id still holds the failed lookup's id. getResourceName renders it as "package:id/name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
