/*
 * Holds typed references to the views of the change-password layout: a save button and its
 * container, a progress bar, two image views, tvTitle, and for each of the old, new and confirm
 * password entries a TextInputEditText, a TextInputLayout and three or four TextViews. Both
 * inflate overloads inflate R.layout.fragment_change_password and pass the root to bind. bind
 * resolves all 22 child views by ID and gives them, with the root, to the private constructor. The
 * root must be a ConstraintLayout because bind casts it, and only final references are kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

/**
 * Every public field is final and non-null once constructed, so callers can read them directly for
 * as long as they hold the binding.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clSave;

  /**
   * The three TextInputEditText fields and the three TextInputLayout fields are found by separate
   * IDs, so each edit field and its layout must both carry an ID somewhere below the root.
   */
  @NonNull
  public final TextInputEditText edConfirmPassword;

  @NonNull
  public final TextInputEditText edNewPassword;

  @NonNull
  public final TextInputEditText edOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ProgressBar pbChangePassword;

  @NonNull
  public final TextInputLayout tlConfirmPassword;

  @NonNull
  public final TextInputLayout tlNewPassword;

  @NonNull
  public final TextInputLayout tlOldPassword;

  /**
   * Each of the ten TextView fields is resolved by bind, so taking any of them out of the layout
   * makes bind throw rather than leaving a field null.
   */
  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvConfirmPasswordRequired;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvNewPasswordError;

  @NonNull
  public final TextView tvNewPasswordErrorCharLength;

  @NonNull
  public final TextView tvNewPasswordRequired;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvOldPasswordError;

  @NonNull
  public final TextView tvOldPasswordRequired;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been found; the argument order there must match
   * this parameter order, since many parameters share a type and a swap would still compile.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clSave,
      @NonNull TextInputEditText edConfirmPassword, @NonNull TextInputEditText edNewPassword,
      @NonNull TextInputEditText edOldPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull ProgressBar pbChangePassword,
      @NonNull TextInputLayout tlConfirmPassword, @NonNull TextInputLayout tlNewPassword,
      @NonNull TextInputLayout tlOldPassword, @NonNull TextView tvConfirmPassword,
      @NonNull TextView tvConfirmPasswordError, @NonNull TextView tvConfirmPasswordRequired,
      @NonNull TextView tvNewPassword, @NonNull TextView tvNewPasswordError,
      @NonNull TextView tvNewPasswordErrorCharLength, @NonNull TextView tvNewPasswordRequired,
      @NonNull TextView tvOldPassword, @NonNull TextView tvOldPasswordError,
      @NonNull TextView tvOldPasswordRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.edOldPassword = edOldPassword;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.pbChangePassword = pbChangePassword;
    this.tlConfirmPassword = tlConfirmPassword;
    this.tlNewPassword = tlNewPassword;
    this.tlOldPassword = tlOldPassword;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvConfirmPasswordRequired = tvConfirmPasswordRequired;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPasswordError = tvNewPasswordError;
    this.tvNewPasswordErrorCharLength = tvNewPasswordErrorCharLength;
    this.tvNewPasswordRequired = tvNewPasswordRequired;
    this.tvOldPassword = tvOldPassword;
    this.tvOldPasswordError = tvOldPasswordError;
    this.tvOldPasswordRequired = tvOldPasswordRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root and not the parent;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this fixed order and each failure breaks out with id left at the failing ID,
    // so if both tvNewPasswordError and tvTitle are absent the message names only
    // tvNewPasswordError.
    missingId: {
      id = R.id.btnSave;
      // ViewBindings.findChildViewById calls findViewById on each child of the root, so an ID set
      // on the root itself is not found, and if the root is not a ViewGroup every lookup returns
      // null and bind fails at btnSave.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.edConfirmPassword;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException here instead of breaking out.
      TextInputEditText edConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edNewPassword;
      TextInputEditText edNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.edOldPassword;
      TextInputEditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.pbChangePassword;
      ProgressBar pbChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (pbChangePassword == null) {
        break missingId;
      }

      id = R.id.tlConfirmPassword;
      // If an ID occurs more than once below the root, the first match found is the one bound.
      TextInputLayout tlConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tlNewPassword;
      TextInputLayout tlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPassword == null) {
        break missingId;
      }

      id = R.id.tlOldPassword;
      TextInputLayout tlOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlOldPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordError;
      TextView tvConfirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordRequired;
      TextView tvConfirmPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordError;
      TextView tvNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordError == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordErrorCharLength;
      TextView tvNewPasswordErrorCharLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordErrorCharLength == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordRequired;
      TextView tvNewPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tvOldPassword;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tvOldPasswordError;
      TextView tvOldPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordError == null) {
        break missingId;
      }

      id = R.id.tvOldPasswordRequired;
      TextView tvOldPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all 22 lookups; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSave, clSave,
          edConfirmPassword, edNewPassword, edOldPassword, ivBack, ivVisitAbove, pbChangePassword,
          tlConfirmPassword, tlNewPassword, tlOldPassword, tvConfirmPassword, tvConfirmPasswordError,
          tvConfirmPasswordRequired, tvNewPassword, tvNewPasswordError, tvNewPasswordErrorCharLength,
          tvNewPasswordRequired, tvOldPassword, tvOldPasswordError, tvOldPasswordRequired, tvTitle);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
