/*
 * View binding for the login screen. inflate turns the layout into a view tree, and bind looks up
 * each required child by id and hands it to the private constructor. The result exposes the
 * children as final fields, with getRoot giving the root. Callers go through inflate or bind, and
 * the constructor relies on every view already being non-null. When a lookup fails, binding stops
 * with a NullPointerException carrying that view's resource name instead of returning a partial
 * object.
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
 * Binding for activity_login. Every field is required; bind throws before construction when one of
 * them is missing.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edUsername;

  @NonNull
  public final ImageView ivVisibility;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlUsername;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after all eight lookups found a view, so no argument is null here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextInputEditText edPassword,
      @NonNull TextInputEditText edUsername, @NonNull ImageView ivVisibility,
      @NonNull ProgressBar pbLogin, @NonNull TextInputLayout tlPassword,
      @NonNull TextInputLayout tlUsername, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.ivVisibility = ivVisibility;
    this.pbLogin = pbLogin;
    this.tlPassword = tlPassword;
    this.tlUsername = tlUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater give the root layout params
    // generated from that parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Inflated detached so the root is added at most once; a null parent with attachToParent set
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach above, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the error names the first missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // below, with id still holding the failed lookup.
    missingId: {
      // btnLogin is checked first, so a layout that lacks every view reports btnLogin.
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUsername;
      TextInputEditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.ivVisibility;
      ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibility == null) {
        break missingId;
      }

      id = R.id.pbLogin;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tlUsername;
      TextInputLayout tlUsername = ViewBindings.findChildViewById(rootView, id);
      if (tlUsername == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every child was found; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, edPassword, edUsername,
          ivVisibility, pbLogin, tlPassword, tlUsername, tvVersion);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.torritia.parangphapros:id/tvVersion when the version text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
