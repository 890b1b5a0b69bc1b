/*
 * Binds the 23 required child views of the fragment_absent layout to public final fields, with the
 * ConstraintLayout root reachable through getRoot. Both inflate overloads end in bind, so a
 * binding made either way has passed the same checks. bind looks up each ID within the root in a
 * fixed order and stops at the first absent one. It then throws with that ID's resource name, so
 * no instance exists with a null field. Callers that already hold an inflated root, such as a
 * fragment's view, can call bind directly and skip inflation.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAbsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; clToCheckInLeavePlan is
   * another such layout of the same type.
   */
  @NonNull
  public final ConstraintLayout btnToCheckInLeavePlan;

  @NonNull
  public final ConstraintLayout clToCheckInLeavePlan;

  @NonNull
  public final CardView cvEmployee;

  @NonNull
  public final TextInputEditText edSearch;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this ID.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final Guideline glCenterVertical;

  @NonNull
  public final ImageView ivBackgroundUser;

  @NonNull
  public final ImageView ivBtnIcon;

  /**
   * Comes from the de.hdodenhof circleimageview library rather than the platform, so the layout
   * must declare that exact class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvAbsentIndex;

  @NonNull
  public final TextView tvAbsentTitle;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvSelectLeaveTitle;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWarning;

  /**
   * The arguments are positional and many share a type (two ConstraintLayouts, four ImageViews,
   * nine TextViews), so swapping two of the same type still compiles but wires fields to the wrong
   * views.
   */
  private FragmentAbsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnToCheckInLeavePlan,
      @NonNull ConstraintLayout clToCheckInLeavePlan, @NonNull CardView cvEmployee,
      @NonNull TextInputEditText edSearch, @NonNull View gl1, @NonNull Guideline glCenterVertical,
      @NonNull ImageView ivBackgroundUser, @NonNull ImageView ivBtnIcon,
      @NonNull CircleImageView ivUser, @NonNull ImageView ivVisitAbove,
      @NonNull ImageView ivWarning, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvReason, @NonNull TextInputLayout tlSearch,
      @NonNull TextView tvAbsentIndex, @NonNull TextView tvAbsentTitle, @NonNull TextView tvBtnText,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDateValue,
      @NonNull TextView tvSelectLeaveTitle, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUsername, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnToCheckInLeavePlan = btnToCheckInLeavePlan;
    this.clToCheckInLeavePlan = clToCheckInLeavePlan;
    this.cvEmployee = cvEmployee;
    this.edSearch = edSearch;
    this.gl1 = gl1;
    this.glCenterVertical = glCenterVertical;
    this.ivBackgroundUser = ivBackgroundUser;
    this.ivBtnIcon = ivBtnIcon;
    this.ivUser = ivUser;
    this.ivVisitAbove = ivVisitAbove;
    this.ivWarning = ivWarning;
    this.progressBar = progressBar;
    this.rvReason = rvReason;
    this.tlSearch = tlSearch;
    this.tvAbsentIndex = tvAbsentIndex;
    this.tvAbsentTitle = tvAbsentTitle;
    this.tvBtnText = tvBtnText;
    this.tvDateTitle = tvDateTitle;
    this.tvDateValue = tvDateValue;
    this.tvSelectLeaveTitle = tvSelectLeaveTitle;
    this.tvUserStatus = tvUserStatus;
    this.tvUsername = tvUsername;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form means no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params sized for parent
    // without being added yet. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The lookups run in alphabetical order of field name. That order decides which ID is reported
    // when several are absent: with both ivWarning and tvWarning missing, the message names
    // ivWarning.
    missingId: {
      id = R.id.btnToCheckInLeavePlan;
      ConstraintLayout btnToCheckInLeavePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnToCheckInLeavePlan == null) {
        break missingId;
      }

      id = R.id.clToCheckInLeavePlan;
      ConstraintLayout clToCheckInLeavePlan = ViewBindings.findChildViewById(rootView, id);
      if (clToCheckInLeavePlan == null) {
        break missingId;
      }

      id = R.id.cvEmployee;
      CardView cvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployee == null) {
        break missingId;
      }

      id = R.id.edSearch;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.gl1;
      // findChildViewById is generic and its result is cast at each assignment, so a view found
      // under an ID but of another class throws ClassCastException rather than taking the
      // missing-view break.
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.glCenterVertical;
      Guideline glCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUser;
      ImageView ivBackgroundUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUser == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      ImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // A plain ImageView under this ID would fail the CircleImageView cast here, even though it
      // satisfies the ImageView lookups elsewhere.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tvAbsentIndex;
      TextView tvAbsentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentIndex == null) {
        break missingId;
      }

      id = R.id.tvAbsentTitle;
      TextView tvAbsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvSelectLeaveTitle;
      TextView tvSelectLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, so every constructor argument is non-null.
      // The root itself must be a ConstraintLayout or the cast throws.
      return new FragmentAbsentBinding((ConstraintLayout) rootView, btnToCheckInLeavePlan,
          clToCheckInLeavePlan, cvEmployee, edSearch, gl1, glCenterVertical, ivBackgroundUser,
          ivBtnIcon, ivUser, ivVisitAbove, ivWarning, progressBar, rvReason, tlSearch, tvAbsentIndex,
          tvAbsentTitle, tvBtnText, tvDateTitle, tvDateValue, tvSelectLeaveTitle, tvUserStatus,
          tvUsername, tvWarning);
    }
    // The label shares the name missingId with this local only by choice of identifier; break
    // targets the block, and this line runs only after one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
