/*
 * Binds the item_news_dashboard layout, rooted at a ConstraintLayout, to two CardViews, two
 * ImageViews and two TextViews. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which checks the six
 * IDs in declaration order. It returns a binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

import com.torritia.parangphapros.R;

public final class ItemNewsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final ImageView ivHolderType;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the already checked views; private, so bind is the only way in.
   */
  private ItemNewsDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContent,
      @NonNull CardView cvLogo, @NonNull ImageView ivHolderType, @NonNull ImageView ivItemType,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvLogo = cvLogo;
    this.ivHolderType = ivHolderType;
    this.ivItemType = ivItemType;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. Attaching, when
    // asked, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_news_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for all six checks. For example, if cvContent and cvLogo
    // exist but ivHolderType does not, the break leaves id equal to the ivHolderType ID, and the
    // last three lookups are skipped.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvLogo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.ivHolderType;
      ImageView ivHolderType = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderType == null) {
        break missingId;
      }

      id = R.id.ivItemType;
      ImageView ivItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must actually be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNewsDashboardBinding((ConstraintLayout) rootView, cvContent, cvLogo,
          ivHolderType, ivItemType, tvName, tvType);
    }
    // The resource name of the failed ID makes the message readable, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
