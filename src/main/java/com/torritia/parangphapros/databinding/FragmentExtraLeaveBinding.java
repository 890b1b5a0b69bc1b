/*
 * Inflates or wraps the fragment_extra_leave layout and exposes its root ConstraintLayout and
 * nineteen required child views as typed final fields. Both inflate overloads pass the inflated
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only after
 * every lookup succeeds. When a child is absent, bind throws a NullPointerException that names the
 * first missing id in that order, so a caller never receives a binding with a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

/** The Extra Leave View Binding. */
public final class FragmentExtraLeaveBinding implements ViewBinding {
  /**
   * The view getRoot returns, the same object bind received, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is reached only through the constructor, which bind calls
   * after all null checks pass, so each one is non-null for the binding's whole life.
   */
  @NonNull public final AppCompatButton btnSave;

  @NonNull public final ConstraintLayout clCategoryValue;

  @NonNull public final ConstraintLayout clSave;

  @NonNull public final TextInputEditText edRemarkValue;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivDropdownCategory;

  @NonNull public final ImageView ivEditCostumer;

  @NonNull public final ImageView ivVisitAbove;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatSpinner spinnerLeave;

  @NonNull public final NestedScrollView svForm;

  @NonNull public final TextInputLayout tlRemarkValue;

  @NonNull public final TextView tvCanCreateEventTitle;

  @NonNull public final TextView tvCanCreateEventValue;

  @NonNull public final TextView tvDateTitle;

  @NonNull public final TextView tvDateValue;

  @NonNull public final TextView tvLeaveTitle;

  @NonNull public final TextView tvRemarkTitle;

  @NonNull public final TextView tvTitle;

  /**
   * Private; bind is the only caller. Eight parameters are TextView or ImageView, so an argument
   * order that differs from this list would still compile but would wire the wrong views into the
   * fields.
   */
  private FragmentExtraLeaveBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clCategoryValue,
      @NonNull ConstraintLayout clSave,
      @NonNull TextInputEditText edRemarkValue,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivDropdownCategory,
      @NonNull ImageView ivEditCostumer,
      @NonNull ImageView ivVisitAbove,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatSpinner spinnerLeave,
      @NonNull NestedScrollView svForm,
      @NonNull TextInputLayout tlRemarkValue,
      @NonNull TextView tvCanCreateEventTitle,
      @NonNull TextView tvCanCreateEventValue,
      @NonNull TextView tvDateTitle,
      @NonNull TextView tvDateValue,
      @NonNull TextView tvLeaveTitle,
      @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clCategoryValue = clCategoryValue;
    this.clSave = clSave;
    this.edRemarkValue = edRemarkValue;
    this.ivBack = ivBack;
    this.ivDropdownCategory = ivDropdownCategory;
    this.ivEditCostumer = ivEditCostumer;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.spinnerLeave = spinnerLeave;
    this.svForm = svForm;
    this.tlRemarkValue = tlRemarkValue;
    this.tvCanCreateEventTitle = tvCanCreateEventTitle;
    this.tvCanCreateEventValue = tvCanCreateEventValue;
    this.tvDateTitle = tvDateTitle;
    this.tvDateValue = tvDateValue;
    this.tvLeaveTitle = tvLeaveTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentExtraLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraLeaveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from parent but
    // makes the inflater return the layout root rather than parent; attaching is done by the
    // explicit addView.
    View root = inflater.inflate(R.layout.fragment_extra_leave, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraLeaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then named in the exception.
    int id;
    // Control leaves this labeled block only by a break or by the return at its end, so the code
    // after it runs only for a missing view, with id holding the failed id. For example, if the
    // first four lookups succeed and ivBack is absent, id is R.id.ivBack when the block exits.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so the variable's declared type is the expected class; a
      // view of another class under this id throws ClassCastException at this assignment instead
      // of yielding null.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clCategoryValue;
      ConstraintLayout clCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryValue == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.edRemarkValue;
      TextInputEditText edRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (edRemarkValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdownCategory;
      ImageView ivDropdownCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownCategory == null) {
        break missingId;
      }

      id = R.id.ivEditCostumer;
      ImageView ivEditCostumer = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCostumer == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      // Each later lookup follows the same pattern. The order decides only which id gets reported
      // when several views are absent, not whether bind fails.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerLeave;
      AppCompatSpinner spinnerLeave = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeave == null) {
        break missingId;
      }

      id = R.id.svForm;
      NestedScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tlRemarkValue;
      TextInputLayout tlRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tlRemarkValue == null) {
        break missingId;
      }

      id = R.id.tvCanCreateEventTitle;
      TextView tvCanCreateEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCreateEventTitle == null) {
        break missingId;
      }

      id = R.id.tvCanCreateEventValue;
      TextView tvCanCreateEventValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCreateEventValue == null) {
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

      id = R.id.tvLeaveTitle;
      TextView tvLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The cast requires the
      // layout root to be a ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentExtraLeaveBinding((ConstraintLayout) rootView, btnSave, clCategoryValue,
          clSave, edRemarkValue, ivBack, ivDropdownCategory, ivEditCostumer, ivVisitAbove,
          progressBar, spinnerLeave, svForm, tlRemarkValue, tvCanCreateEventTitle,
          tvCanCreateEventValue, tvDateTitle, tvDateValue, tvLeaveTitle, tvRemarkTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the example above is reported as
    // com.torritia.parangphapros:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the failure points straight at the view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
