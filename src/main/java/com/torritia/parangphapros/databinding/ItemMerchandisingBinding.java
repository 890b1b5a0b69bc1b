/*
 * Binds a CardView item to a ShapeableImageView, two ImageViews and three TextViews through typed
 * fields. The inflate methods build the tree and pass it to bind; bind can also take a root
 * inflated elsewhere. bind checks the six children in order and only constructs the instance when
 * all are present, so a returned object never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class ItemMerchandisingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivMerchandising;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvMerchandisingKind;

  @NonNull
  public final TextView tvMerchandisingName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; reached only from bind after every view has been found.
   */
  private ItemMerchandisingBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivMerchandising, @NonNull ImageView ivMore,
      @NonNull ImageView ivStatus, @NonNull TextView tvMerchandisingKind,
      @NonNull TextView tvMerchandisingName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivMerchandising = ivMerchandising;
    this.ivMore = ivMore;
    this.ivStatus = ivStatus;
    this.tvMerchandisingKind = tvMerchandisingKind;
    this.tvMerchandisingName = tvMerchandisingName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not kept until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true needs a non-null
    // parent for the addView.
    View root = inflater.inflate(R.layout.item_merchandising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandisingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivMerchandising;
      // The result is cast to ShapeableImageView on assignment, so a plain ImageView with this id
      // raises a ClassCastException instead of the missing-view error.
      ShapeableImageView ivMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchandising == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // ivStatus and tvStatus use separate ids, and both must exist; the layout needs an image and
      // a text view for each.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvMerchandisingKind;
      TextView tvMerchandisingKind = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandisingKind == null) {
        break missingId;
      }

      id = R.id.tvMerchandisingName;
      TextView tvMerchandisingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandisingName == null) {
        break missingId;
      }

      // Example: if the first five views are present but tvStatus is missing, the break leaves id
      // as R.id.tvStatus, and the exception names that resource.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast after all six lookups
      // have succeeded.
      return new ItemMerchandisingBinding((CardView) rootView, ivMerchandising, ivMore, ivStatus,
          tvMerchandisingKind, tvMerchandisingName, tvStatus);
    }
    // id still holds the lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
