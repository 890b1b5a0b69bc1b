/*
 * Binds the "others" screen layout to fourteen typed child references plus its ConstraintLayout
 * root. inflate builds the tree from R.layout.fragment_others and passes the root to bind, which
 * checks the children one after another in a fixed order. The first child that cannot be found
 * stops the sequence and turns into a NullPointerException carrying its resource name, so no
 * binding is ever returned with a null field. Callers read the public final fields directly; only
 * the root goes through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentOthersBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view bind received, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any subclass method needs an explicit cast by the caller.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivStockBadge;

  @NonNull
  public final ImageView ivSurveyBadge;

  @NonNull
  public final ImageView ivTakeImageBadge;

  /**
   * Every ImageView field is found by its own id; none is derived from another field.
   */
  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final LinearLayout llFillSurvey;

  @NonNull
  public final LinearLayout llStockOutlet;

  @NonNull
  public final LinearLayout llTakeImage;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOtherSubtitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks all fourteen children first.
   */
  private FragmentOthersBinding(@NonNull ConstraintLayout rootView, @NonNull View gl1,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivStockBadge,
      @NonNull ImageView ivSurveyBadge, @NonNull ImageView ivTakeImageBadge,
      @NonNull ImageView ivVisitAbove, @NonNull LinearLayout llFillSurvey,
      @NonNull LinearLayout llStockOutlet, @NonNull LinearLayout llTakeImage,
      @NonNull TextView tvMenu, @NonNull TextView tvOtherSubtitle, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivStockBadge = ivStockBadge;
    this.ivSurveyBadge = ivSurveyBadge;
    this.ivTakeImageBadge = ivTakeImageBadge;
    this.ivVisitAbove = ivVisitAbove;
    this.llFillSurvey = llFillSurvey;
    this.llStockOutlet = llStockOutlet;
    this.llTakeImage = llTakeImage;
    this.tvMenu = tvMenu;
    this.tvOtherSubtitle = tvOtherSubtitle;
    this.tvOtherTitle = tvOtherTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater never attaches; the manual addView below does it,
    // which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Breaking this labeled block skips the return and reaches the exception with id left at the
    // failed lookup; because order is fixed, if both ivStockBadge and tvMenu were absent,
    // ivStockBadge would be named.
    missingId: {
      id = R.id.gl1;
      // The lookup starts from rootView, so the root view itself is not among the candidates for
      // these ids.
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Assigning the generic result casts it, so a view with this id that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivStockBadge;
      ImageView ivStockBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStockBadge == null) {
        break missingId;
      }

      id = R.id.ivSurveyBadge;
      ImageView ivSurveyBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyBadge == null) {
        break missingId;
      }

      id = R.id.ivTakeImageBadge;
      ImageView ivTakeImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeImageBadge == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.llFillSurvey;
      LinearLayout llFillSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llFillSurvey == null) {
        break missingId;
      }

      id = R.id.llStockOutlet;
      LinearLayout llStockOutlet = ViewBindings.findChildViewById(rootView, id);
      if (llStockOutlet == null) {
        break missingId;
      }

      id = R.id.llTakeImage;
      LinearLayout llTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (llTakeImage == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvOtherSubtitle;
      TextView tvOtherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup; a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentOthersBinding((ConstraintLayout) rootView, gl1, ivBack, ivBackground,
          ivStockBadge, ivSurveyBadge, ivTakeImageBadge, ivVisitAbove, llFillSurvey, llStockOutlet,
          llTakeImage, tvMenu, tvOtherSubtitle, tvOtherTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id always names a view that was looked up and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
