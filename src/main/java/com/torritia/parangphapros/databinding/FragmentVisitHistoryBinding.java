/*
 * Gives typed, direct access to the views of the visit-history layout. Both inflate methods build
 * the view tree and then hand it to bind, which callers can also use on a tree inflated elsewhere.
 * bind looks up ten required children in a fixed order and wraps the empty-state child in its own
 * nested binding. It builds an instance only when every lookup succeeds; the first missing view
 * ends the lookup with a NullPointerException naming its id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torritia.parangphapros.R;

@Keep
@SuppressWarnings("all")
public final class FragmentVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomerName;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * A nested binding over the included empty-state layout, not the raw view that bind found for
   * that id.
   */
  @NonNull
  public final LayoutEmptySearchBinding layoutEmptyData;

  @NonNull
  public final LinearLayout llCustomerName;

  /**
   * Filled from the id progress_bar and typed ShimmerFrameLayout, not ProgressBar.
   */
  @NonNull
  public final ShimmerFrameLayout progressBar;

  @NonNull
  public final ProgressBar progressBarLoadingScroll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private FragmentVisitHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCustomerName, @NonNull ImageView ivVisitAbove,
      @NonNull LayoutEmptySearchBinding layoutEmptyData, @NonNull LinearLayout llCustomerName,
      @NonNull ShimmerFrameLayout progressBar, @NonNull ProgressBar progressBarLoadingScroll,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvCustomerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCustomerName = ivCustomerName;
    this.ivVisitAbove = ivVisitAbove;
    this.layoutEmptyData = layoutEmptyData;
    this.llCustomerName = llCustomerName;
    this.progressBar = progressBar;
    this.progressBarLoadingScroll = progressBarLoadingScroll;
    this.rvHistory = rvHistory;
    this.tvCustomerName = tvCustomerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies LayoutParams, and the call returns
    // the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_visit_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block with id still set to the failed lookup,
    // skipping the return, so reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches below rootView, so rootView itself never matches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomerName;
      ImageView ivCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerName == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutEmptySearchBinding binding_layoutEmptyData = LayoutEmptySearchBinding.bind(layoutEmptyData);

      id = R.id.llCustomerName;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ShimmerFrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingScroll;
      ProgressBar progressBarLoadingScroll = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingScroll == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new FragmentVisitHistoryBinding((ConstraintLayout) rootView, ivBack, ivCustomerName,
          ivVisitAbove, binding_layoutEmptyData, llCustomerName, progressBar,
          progressBarLoadingScroll, rvHistory, tvCustomerName, tvTitle);
    }
    // For example, if only tvTitle is absent, id holds R.id.tvTitle here and getResourceName
    // yields its full name in package:id/tvTitle form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
