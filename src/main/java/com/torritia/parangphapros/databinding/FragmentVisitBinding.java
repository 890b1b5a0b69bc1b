/*
 * Binds the fragment_visit layout: a search field, two guidelines, back, dropdown and header
 * images, a TabLayout, title and subtitle texts, and a ViewPager2. The inflate overloads build the
 * tree and hand it to bind. bind resolves ten IDs in a fixed order and calls the private
 * constructor only after all of them resolve. Fields are public and final, so callers read views
 * straight from the binding for as long as that tree lives.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torritia.parangphapros.R;

public final class FragmentVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  /**
   * Guidelines are bound like any other view, so a layout change that drops gl1 or gl2 makes bind
   * throw even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing here links tabs to viewPagerVisit; they are only exposed side by side.
   */
  @NonNull
  public final ViewPager2 viewPagerVisit;

  private FragmentVisitBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull ImageView ivBack,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivVisitAbove, @NonNull TabLayout tabs,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPagerVisit) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivBack = ivBack;
    this.ivDropdown = ivDropdown;
    this.ivVisitAbove = ivVisitAbove;
    this.tabs = tabs;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPagerVisit = viewPagerVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent;
    // attaching, if requested, happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: if edSearch and tvTitle are both absent,
      // the message names edSearch because it is checked first.
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // The layout ID view_pager_visit maps to the camel-case field viewPagerVisit; only the ID
      // matters at runtime.
      id = R.id.view_pager_visit;
      ViewPager2 viewPagerVisit = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVisit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentVisitBinding((ConstraintLayout) rootView, edSearch, gl1, gl2, ivBack,
          ivDropdown, ivVisitAbove, tabs, tvSubtitle, tvTitle, viewPagerVisit);
    }
    // The full resource name is used so the message identifies the view by name, not by its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
