/*
 * Holds typed references to the views of the profile layout so callers can reach them without
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * every required child by id and runs the private constructor only when all of them are present,
 * so each public field is non-null once an instance exists. The first id that cannot be found
 * stops the lookup and is reported in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot. All fields are
 * final and set once in the constructor, so the references stay fixed for the life of the
 * instance.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clChangeProfile;

  @NonNull
  public final ConstraintLayout clExportDatabase;

  /**
   * gl1 to gl4 are bound as plain View, so calling any type-specific method on them needs a cast
   * by the caller.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final View gl2;

  @NonNull
  public final View gl3;

  @NonNull
  public final View gl4;

  @NonNull
  public final ImageView ivAboveBackground;

  @NonNull
  public final ImageView ivBackgroundUser;

  @NonNull
  public final ImageView ivBackgroundUser2;

  @NonNull
  public final ImageView ivBackgroundUserGradient;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivChangePasswordNext;

  @NonNull
  public final ImageView ivChangeProfile;

  @NonNull
  public final ImageView ivChangeProfileNext;

  @NonNull
  public final ImageView ivExportDatabase;

  @NonNull
  public final ImageView ivExportDatabaseNext;

  /**
   * The declared type must match the class the layout uses under this id; a view of another class
   * fails with a ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ProgressBar pbExportDB;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangeProfile;

  @NonNull
  public final TextView tvExportDatabase;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks none
   * of them, relying on bind to have rejected nulls.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnLogout, @NonNull ConstraintLayout clChangePassword,
      @NonNull ConstraintLayout clChangeProfile, @NonNull ConstraintLayout clExportDatabase,
      @NonNull View gl1, @NonNull View gl2, @NonNull View gl3, @NonNull View gl4,
      @NonNull ImageView ivAboveBackground, @NonNull ImageView ivBackgroundUser,
      @NonNull ImageView ivBackgroundUser2, @NonNull ImageView ivBackgroundUserGradient,
      @NonNull ImageView ivChangePassword, @NonNull ImageView ivChangePasswordNext,
      @NonNull ImageView ivChangeProfile, @NonNull ImageView ivChangeProfileNext,
      @NonNull ImageView ivExportDatabase, @NonNull ImageView ivExportDatabaseNext,
      @NonNull CircleImageView ivUser, @NonNull ProgressBar pbExportDB,
      @NonNull TextView tvChangePassword, @NonNull TextView tvChangeProfile,
      @NonNull TextView tvExportDatabase, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clChangePassword = clChangePassword;
    this.clChangeProfile = clChangeProfile;
    this.clExportDatabase = clExportDatabase;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.ivAboveBackground = ivAboveBackground;
    this.ivBackgroundUser = ivBackgroundUser;
    this.ivBackgroundUser2 = ivBackgroundUser2;
    this.ivBackgroundUserGradient = ivBackgroundUserGradient;
    this.ivChangePassword = ivChangePassword;
    this.ivChangePasswordNext = ivChangePasswordNext;
    this.ivChangeProfile = ivChangeProfile;
    this.ivChangeProfileNext = ivChangeProfileNext;
    this.ivExportDatabase = ivExportDatabase;
    this.ivExportDatabaseNext = ivExportDatabaseNext;
    this.ivUser = ivUser;
    this.pbExportDB = pbExportDB;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeProfile = tvChangeProfile;
    this.tvExportDatabase = tvExportDatabase;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the same root on every call; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without layout parameters from
    // any container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so that bind
    // receives the layout's own root view and not the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing and bind throws, the view
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a check breaks out of the labelled block this
    // variable holds the id of the missing view.
    int id;
    // The labelled block is a single failure exit: any break skips the constructor call and falls
    // through to the exception below. Lookups run in field order, so if both tvName and tvPosition
    // are absent, only tvName is reported.
    missingId: {
      id = R.id.btnLogout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; the same holds for every lookup below.
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clChangePassword;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.clChangeProfile;
      ConstraintLayout clChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (clChangeProfile == null) {
        break missingId;
      }

      id = R.id.clExportDatabase;
      ConstraintLayout clExportDatabase = ViewBindings.findChildViewById(rootView, id);
      if (clExportDatabase == null) {
        break missingId;
      }

      id = R.id.gl1;
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      View gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      View gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl4;
      View gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.ivAboveBackground;
      ImageView ivAboveBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAboveBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUser;
      ImageView ivBackgroundUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUser == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUser2;
      ImageView ivBackgroundUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUser2 == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUserGradient;
      ImageView ivBackgroundUserGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUserGradient == null) {
        break missingId;
      }

      id = R.id.ivChangePassword;
      ImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivChangePasswordNext;
      ImageView ivChangePasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePasswordNext == null) {
        break missingId;
      }

      id = R.id.ivChangeProfile;
      ImageView ivChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeProfile == null) {
        break missingId;
      }

      id = R.id.ivChangeProfileNext;
      ImageView ivChangeProfileNext = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeProfileNext == null) {
        break missingId;
      }

      id = R.id.ivExportDatabase;
      ImageView ivExportDatabase = ViewBindings.findChildViewById(rootView, id);
      if (ivExportDatabase == null) {
        break missingId;
      }

      id = R.id.ivExportDatabaseNext;
      ImageView ivExportDatabaseNext = ViewBindings.findChildViewById(rootView, id);
      if (ivExportDatabaseNext == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.pbExportDB;
      ProgressBar pbExportDB = ViewBindings.findChildViewById(rootView, id);
      if (pbExportDB == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvChangeProfile;
      TextView tvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      id = R.id.tvExportDatabase;
      TextView tvExportDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvExportDatabase == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root is cast to NestedScrollView,
      // so binding a root of another class throws ClassCastException even when every child is
      // present.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnLogout,
          clChangePassword, clChangeProfile, clExportDatabase, gl1, gl2, gl3, gl4,
          ivAboveBackground, ivBackgroundUser, ivBackgroundUser2, ivBackgroundUserGradient,
          ivChangePassword, ivChangePasswordNext, ivChangeProfile, ivChangeProfileNext,
          ivExportDatabase, ivExportDatabaseNext, ivUser, pbExportDB, tvChangePassword,
          tvChangeProfile, tvExportDatabase, tvName, tvPosition);
    }
    // Turns the numeric id into its resource name so that the message identifies the view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a handler that catches only other exception types will
    // not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
