/*
 * Binds the fragment_detail_merchandising layout to typed references for its indicator, two
 * images, title text and pager. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id and constructs an instance only when all five are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torritia.parangphapros.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class FragmentDetailMerchandisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpBeforeAfter;

  /**
   * Private, so an instance exists only after bind has found every view; the fields never change
   * afterwards.
   */
  private FragmentDetailMerchandisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpBeforeAfter) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.tvTitle = tvTitle;
    this.vpBeforeAfter = vpBeforeAfter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMerchandisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies the root's layout params. Attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_merchandising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMerchandisingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      SpringDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpBeforeAfter;
      ViewPager2 vpBeforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (vpBeforeAfter == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new FragmentDetailMerchandisingBinding((ConstraintLayout) rootView, indicator, ivBack,
          ivVisitAbove, tvTitle, vpBeforeAfter);
    }
    // Ids are checked in field order, so with both ivBack and tvTitle absent the message names
    // ivBack, in the resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
