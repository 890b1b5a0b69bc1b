/*
 * Binds the views of the fragment_visit_map layout to typed fields, so callers reach the map, the
 * customer pager and the header, filter and list controls without repeated lookups. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each child by id in a fixed
 * order and builds the object only when every one is found. The first absent view ends the lookup
 * and raises a NullPointerException naming that id, so a returned binding never holds a null
 * field. All fields are final and are set once in the private constructor.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torritia.parangphapros.R;

import org.osmdroid.views.MapView;

public final class FragmentVisitMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the inflated root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundToLocation;

  @NonNull
  public final ImageView ivBottomNav;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterBadge;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivToLocation;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llList;

  /**
   * The binding only stores this reference and makes no calls on the map view itself; any setup or
   * lifecycle handling is left to the code that uses the binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2Customer;

  private FragmentVisitMapBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackgroundToLocation,
      @NonNull ImageView ivBottomNav, @NonNull ImageView ivDropdown, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilterBadge, @NonNull ImageView ivList, @NonNull ImageView ivToLocation,
      @NonNull ImageView ivVisitAbove, @NonNull View line1, @NonNull ConstraintLayout llFilter,
      @NonNull LinearLayout llList, @NonNull MapView map, @NonNull TextView tvFilter,
      @NonNull TextView tvList, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2Customer) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivBack = ivBack;
    this.ivBackgroundToLocation = ivBackgroundToLocation;
    this.ivBottomNav = ivBottomNav;
    this.ivDropdown = ivDropdown;
    this.ivFilter = ivFilter;
    this.ivFilterBadge = ivFilterBadge;
    this.ivList = ivList;
    this.ivToLocation = ivToLocation;
    this.ivVisitAbove = ivVisitAbove;
    this.line1 = line1;
    this.llFilter = llFilter;
    this.llList = llList;
    this.map = map;
    this.tvFilter = tvFilter;
    this.tvList = tvList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vp2Customer = vp2Customer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_visit_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching here, after inflation, adds the root to the parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitMapBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below with id still holding that view's id.
    missingId: {
      // The lookup order decides which id is reported: if both ivBack and map are absent, the
      // break happens at ivBack, so the message names ivBack and map is never searched for.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundToLocation;
      ImageView ivBackgroundToLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundToLocation == null) {
        break missingId;
      }

      id = R.id.ivBottomNav;
      ImageView ivBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNav == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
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

      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivToLocation;
      ImageView ivToLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivToLocation == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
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

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // The result is cast to the declared type at this assignment, so a view with this id that is
      // not a MapView fails with a ClassCastException rather than the missing-view error.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2Customer;
      ViewPager2 vp2Customer = ViewBindings.findChildViewById(rootView, id);
      if (vp2Customer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast fails with a ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new FragmentVisitMapBinding((ConstraintLayout) rootView, gl1, ivBack,
          ivBackgroundToLocation, ivBottomNav, ivDropdown, ivFilter, ivFilterBadge, ivList,
          ivToLocation, ivVisitAbove, line1, llFilter, llList, map, tvFilter, tvList, tvSubtitle,
          tvTitle, vp2Customer);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.torritia.parangphapros:id/ivBack, which makes the failing view easy to find in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
