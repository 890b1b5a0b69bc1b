/*
 * Inflates the existing_customer_fragment layout and gives typed access to its ConstraintLayout
 * root through nineteen public fields, among them a search field with its TextInputLayout, filter
 * and sort controls with badge icons, a RecyclerView, a shimmer container and an included
 * empty-search layout. inflate hands the inflated root to bind, which resolves each child by id in
 * a fixed order. The included layout is wrapped in its own LayoutEmptySearchBinding, so its
 * children are reached through layoutEmpty rather than directly. Any missing child stops the
 * lookup and throws with that id's resource name.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class ExistingCustomerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomNav;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterBadge;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSortBadge;

  /**
   * This field holds a nested binding rather than a View; the included layout's root view is
   * reached through its getRoot.
   */
  @NonNull
  public final LayoutEmptySearchBinding layoutEmpty;

  /**
   * line1 is typed as plain View, so whatever widget the layout uses for this id is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final ConstraintLayout llSort;

  /**
   * The field name comes from the id progress_bar, but the view is a ShimmerFrameLayout, not a
   * ProgressBar.
   */
  @NonNull
  public final ShimmerFrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSeeInfo;

  @NonNull
  public final TextView tvSort;

  private ExistingCustomerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomNav, @NonNull TextInputEditText edSearch,
      @NonNull RelativeLayout headLayout, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilterBadge, @NonNull ImageView ivSort, @NonNull ImageView ivSortBadge,
      @NonNull LayoutEmptySearchBinding layoutEmpty, @NonNull View line1,
      @NonNull ConstraintLayout llFilter, @NonNull ConstraintLayout llSort,
      @NonNull ShimmerFrameLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout tlSearch, @NonNull TextView tvFilter, @NonNull TextView tvInfo,
      @NonNull TextView tvSeeInfo, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clBottomNav = clBottomNav;
    this.edSearch = edSearch;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivFilterBadge = ivFilterBadge;
    this.ivSort = ivSort;
    this.ivSortBadge = ivSortBadge;
    this.layoutEmpty = layoutEmpty;
    this.line1 = line1;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tlSearch = tlSearch;
    this.tvFilter = tvFilter;
    this.tvInfo = tvInfo;
    this.tvSeeInfo = tvSeeInfo;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.existing_customer_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingCustomerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so the reported id is
      // always the earliest missing one in that sequence.
      id = R.id.clBottomNav;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup, in which case clBottomNav is reported missing.
      ConstraintLayout clBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNav == null) {
        break missingId;
      }

      id = R.id.edSearch;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFilterBadge;
      ImageView ivFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBadge == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivSortBadge;
      ImageView ivSortBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBadge == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // The included layout is first found as a plain View so its presence can be checked with the
      // same break path as the other ids.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens right after the null check because bind needs a non-null view; the
      // wrapper, not the raw View, is what the constructor stores.
      LayoutEmptySearchBinding binding_layoutEmpty = LayoutEmptySearchBinding.bind(layoutEmpty);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llFilter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llSort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ShimmerFrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSeeInfo;
      TextView tvSeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeInfo == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding to a root of any other type throws
      // ClassCastException before the binding exists.
      return new ExistingCustomerFragmentBinding((ConstraintLayout) rootView, clBottomNav, edSearch,
          headLayout, ivBack, ivFilter, ivFilterBadge, ivSort, ivSortBadge, binding_layoutEmpty,
          line1, llFilter, llSort, progressBar, recyclerView, tlSearch, tvFilter, tvInfo, tvSeeInfo,
          tvSort);
    }
    // id is the id assigned just before the failing lookup, for example R.id.tvInfo if every id
    // through tvFilter resolved, and getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
