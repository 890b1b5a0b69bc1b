/*
 * Gives typed, direct access to the views of the visit-list layout: twenty-three children plus the
 * root. Callers go through inflate, which always ends in bind, or call bind on a tree they
 * inflated themselves. bind looks each child up in the order of the fields and builds an instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. The fields are final and set once by the private constructor, so an instance never changes
 * after bind returns it.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torritia.parangphapros.R;

@Keep
@SuppressWarnings("all")
public final class FragmentVisitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child, so a layout without gl1 or gl2 fails to bind.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBottomNav;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterBadge;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSortBadge;

  @NonNull
  public final ImageView ivVisit;

  /**
   * line1 and line2 are typed as plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Typed ConstraintLayout, as is llSort, while llMap is a LinearLayout. Each field type must
   * match the inflated class, since assigning a lookup result of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final ConstraintLayout llSort;

  /**
   * Filled from the id progress_bar and typed ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout progressBar;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotalVisit;

  @NonNull
  public final TextView tvVisit;

  @NonNull
  public final TextView tvVisitUnit;

  /**
   * Private and reached only from bind, which calls it once all twenty-three lookups have returned
   * non-null.
   */
  private FragmentVisitListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull ImageView ivAdd, @NonNull ImageView ivBottomNav,
      @NonNull ImageView ivFilter, @NonNull ImageView ivFilterBadge, @NonNull ImageView ivMap,
      @NonNull ImageView ivSort, @NonNull ImageView ivSortBadge, @NonNull ImageView ivVisit,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout llFilter,
      @NonNull LinearLayout llMap, @NonNull ConstraintLayout llSort,
      @NonNull ShimmerFrameLayout progressBar, @NonNull RecyclerView rvCustomer,
      @NonNull TextView tvFilter, @NonNull TextView tvMap, @NonNull TextView tvSort,
      @NonNull TextView tvTotalVisit, @NonNull TextView tvVisit, @NonNull TextView tvVisitUnit) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivAdd = ivAdd;
    this.ivBottomNav = ivBottomNav;
    this.ivFilter = ivFilter;
    this.ivFilterBadge = ivFilterBadge;
    this.ivMap = ivMap;
    this.ivSort = ivSort;
    this.ivSortBadge = ivSortBadge;
    this.ivVisit = ivVisit;
    this.line1 = line1;
    this.line2 = line2;
    this.llFilter = llFilter;
    this.llMap = llMap;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.rvCustomer = rvCustomer;
    this.tvFilter = tvFilter;
    this.tvMap = tvMap;
    this.tvSort = tvSort;
    this.tvTotalVisit = tvTotalVisit;
    this.tvVisit = tvVisit;
    this.tvVisitUnit = tvVisitUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root, not the parent,
    // and bind receives the view it searches.
    View root = inflater.inflate(R.layout.fragment_visit_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup that returns null jumps past the return to the code after this block, with id
    // naming that lookup, so the remaining children are not searched.
    missingId: {
      id = R.id.gl1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result takes the type of the variable it is assigned to.
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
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

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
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

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llFilter;
      ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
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

      id = R.id.rvCustomer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      id = R.id.tvVisit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      id = R.id.tvVisitUnit;
      TextView tvVisitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitUnit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the inflated root is not a
      // ConstraintLayout.
      return new FragmentVisitListBinding((ConstraintLayout) rootView, gl1, gl2, ivAdd, ivBottomNav,
          ivFilter, ivFilterBadge, ivMap, ivSort, ivSortBadge, ivVisit, line1, line2, llFilter,
          llMap, llSort, progressBar, rvCustomer, tvFilter, tvMap, tvSort, tvTotalVisit, tvVisit,
          tvVisitUnit);
    }
    // For example, with gl1 and tvVisitUnit both absent, the first lookup already fails. id then
    // holds R.id.gl1, and the message names only gl1, as package:id/gl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
