/*
 * View binding for the main screen. inflate builds the layout, bind finds the bottom navigation
 * and its container by id, and the private constructor stores them together with the root. getRoot
 * returns that root as a ConstraintLayout. A view that is not found ends binding with a
 * NullPointerException naming its resource.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torritia.parangphapros.R;

/**
 * Binding for activity_main. The nav host in the layout is reached by id through the activity, so
 * only the bottom navigation and its container are bound.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout clBottomNavigationView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout clBottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.clBottomNavigationView = clBottomNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root; whether it is attached is
    // decided just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Inflated detached so the root is added at most once; a null parent with attachToParent set
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups and is named in the exception.
    int id;
    missingId: {
      // bottomNavigationView is looked up before its container, so when both are missing the error
      // names bottomNavigationView.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.clBottomNavigationView;
      ConstraintLayout clBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNavigationView == null) {
        break missingId;
      }

      // Both views were found; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          clBottomNavigationView);
    }
    // The numeric id becomes a readable name such as
    // com.torritia.parangphapros:id/clBottomNavigationView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
