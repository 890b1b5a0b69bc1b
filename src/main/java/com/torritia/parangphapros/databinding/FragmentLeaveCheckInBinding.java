/*
 * Gives typed access to the views of the fragment_leave_check_in layout: a scrolling content area,
 * two fragment containers, location and time text views, and a check-out button. The inflate
 * overloads create the tree and delegate to bind, which resolves each of the twenty-one required
 * children in a fixed order. bind hands them to the private constructor, or it throws a
 * NullPointerException naming the first id it could not find. The resulting object only holds
 * references and keeps no other state, and getRoot returns the ConstraintLayout root.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentLeaveCheckInBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which relies on bind having cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckOut;

  @NonNull
  public final ConstraintLayout clCheckOut;

  /**
   * This field and containerRemark reference only the container views; the fragments placed inside
   * them are not reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView containerDocumentationLeave;

  @NonNull
  public final FragmentContainerView containerRemark;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundBack;

  @NonNull
  public final ImageView ivGuideline;

  /**
   * Typed as a plain View, unlike the other iv fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivGuideline2;

  @NonNull
  public final ImageView ivGuideline3;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * A platform ProgressBar found under R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLocationDetail;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvLeaveCategory;

  @NonNull
  public final TextView tvLeaveName;

  @NonNull
  public final TextView tvLocationSubtitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentLeaveCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckOut, @NonNull ConstraintLayout clCheckOut,
      @NonNull FragmentContainerView containerDocumentationLeave,
      @NonNull FragmentContainerView containerRemark, @NonNull NestedScrollView content,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackgroundBack,
      @NonNull ImageView ivGuideline, @NonNull View ivGuideline2, @NonNull ImageView ivGuideline3,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNext, @NonNull ImageView ivVisitAbove,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLocationDetail,
      @NonNull TextView tvCheckInTime, @NonNull TextView tvLeaveCategory,
      @NonNull TextView tvLeaveName, @NonNull TextView tvLocationSubtitle,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCheckOut = btnCheckOut;
    this.clCheckOut = clCheckOut;
    this.containerDocumentationLeave = containerDocumentationLeave;
    this.containerRemark = containerRemark;
    this.content = content;
    this.ivBack = ivBack;
    this.ivBackgroundBack = ivBackgroundBack;
    this.ivGuideline = ivGuideline;
    this.ivGuideline2 = ivGuideline2;
    this.ivGuideline3 = ivGuideline3;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.rlLocationDetail = rlLocationDetail;
    this.tvCheckInTime = tvCheckInTime;
    this.tvLeaveCategory = tvLeaveCategory;
    this.tvLeaveName = tvLeaveName;
    this.tvLocationSubtitle = tvLocationSubtitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and must be added to
    // a tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_leave_check_in, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveCheckInBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The id is assigned before each lookup, so a break leaves id naming the child that failed.
    // For example, if btnCheckOut and clCheckOut are found but containerDocumentationLeave is not,
    // id holds R.id.containerDocumentationLeave and nothing after it is searched.
    missingId: {
      id = R.id.btnCheckOut;
      AppCompatButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.clCheckOut;
      ConstraintLayout clCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (clCheckOut == null) {
        break missingId;
      }

      id = R.id.containerDocumentationLeave;
      // The lookup is generic, so the assignment casts to the declared type. A view with this id
      // but of another class fails with ClassCastException, not with the missing-view error below.
      FragmentContainerView containerDocumentationLeave = ViewBindings.findChildViewById(rootView, id);
      if (containerDocumentationLeave == null) {
        break missingId;
      }

      id = R.id.containerRemark;
      FragmentContainerView containerRemark = ViewBindings.findChildViewById(rootView, id);
      if (containerRemark == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundBack;
      ImageView ivBackgroundBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBack == null) {
        break missingId;
      }

      id = R.id.ivGuideline;
      ImageView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = R.id.ivGuideline2;
      // Any View matches here, so this lookup fails only when the id is absent, never on the class
      // of the view.
      View ivGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivGuideline3;
      ImageView ivGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline3 == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      // This id uses camel case, so it resolves to a different resource entry from the
      // progress_bar id used in the leave list layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlLocationDetail;
      RelativeLayout rlLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationDetail == null) {
        break missingId;
      }

      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvLeaveCategory;
      TextView tvLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCategory == null) {
        break missingId;
      }

      id = R.id.tvLeaveName;
      TextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      id = R.id.tvLocationSubtitle;
      TextView tvLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new FragmentLeaveCheckInBinding((ConstraintLayout) rootView, btnCheckOut, clCheckOut,
          containerDocumentationLeave, containerRemark, content, ivBack, ivBackgroundBack,
          ivGuideline, ivGuideline2, ivGuideline3, ivLocation, ivNext, ivVisitAbove, progressBar,
          rlLocationDetail, tvCheckInTime, tvLeaveCategory, tvLeaveName, tvLocationSubtitle,
          tvLocationTitle, tvTime);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
