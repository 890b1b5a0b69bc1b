/*
 * Gives typed access to the views of the fragment_leave layout, so callers need no repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id in a fixed order and passes them all to the private constructor. If
 * any child is missing, bind throws a NullPointerException naming the first absent id. Every view
 * reference is a final field set once, and getRoot returns the ConstraintLayout at the top of the
 * tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torritia.parangphapros.R;

public final class FragmentLeaveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ConstraintLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBottomNav;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterBadge;

  @NonNull
  public final ImageView ivLeave;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSortBadge;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final ConstraintLayout llSort;

  /**
   * Looked up under the id progress_bar, so its layout id is spelled differently from the field.
   * It is a ShimmerFrameLayout, not an android ProgressBar, so ProgressBar methods are not
   * available on it.
   */
  @NonNull
  public final ShimmerFrameLayout progressBar;

  @NonNull
  public final RecyclerView rvLeave;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotalLeave;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * to be non-null.
   */
  private FragmentLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBottomNav, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilterBadge, @NonNull ImageView ivLeave, @NonNull ImageView ivSort,
      @NonNull ImageView ivSortBadge, @NonNull View line1, @NonNull ConstraintLayout llFilter,
      @NonNull ConstraintLayout llSort, @NonNull ShimmerFrameLayout progressBar,
      @NonNull RecyclerView rvLeave, @NonNull TextView tvFilter, @NonNull TextView tvLeave,
      @NonNull TextView tvSort, @NonNull TextView tvTotalLeave) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivAdd = ivAdd;
    this.ivBottomNav = ivBottomNav;
    this.ivFilter = ivFilter;
    this.ivFilterBadge = ivFilterBadge;
    this.ivLeave = ivLeave;
    this.ivSort = ivSort;
    this.ivSortBadge = ivSortBadge;
    this.line1 = line1;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.rvLeave = rvLeave;
    this.tvFilter = tvFilter;
    this.tvLeave = tvLeave;
    this.tvSort = tvSort;
    this.tvTotalLeave = tvTotalLeave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, which keeps the returned view as the inflated root instead of the parent
    // that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_leave, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Each step stores the id before the lookup, so after a break the id names the first absent
    // child in this order. For example, if gl1 is found but ivAdd is not, id holds R.id.ivAdd and
    // the later children are never searched.
    missingId: {
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBottomNav;
      ImageView ivBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNav == null) {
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

      id = R.id.ivLeave;
      ImageView ivLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivLeave == null) {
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

      id = R.id.rvLeave;
      RecyclerView rvLeave = ViewBindings.findChildViewById(rootView, id);
      if (rvLeave == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTotalLeave;
      TextView tvTotalLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLeave == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found. The cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new FragmentLeaveBinding((ConstraintLayout) rootView, gl1, ivAdd, ivBottomNav,
          ivFilter, ivFilterBadge, ivLeave, ivSort, ivSortBadge, line1, llFilter, llSort,
          progressBar, rvLeave, tvFilter, tvLeave, tvSort, tvTotalLeave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
