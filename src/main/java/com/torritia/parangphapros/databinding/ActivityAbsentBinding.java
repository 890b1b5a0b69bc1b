/*
 * Wraps the activity_absent layout, whose root must be a ConstraintLayout. No child views are
 * looked up, so the binding exposes only that root. Both inflate overloads end in bind, which
 * checks for null and casts.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torritia.parangphapros.R;

public final class ActivityAbsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAbsentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterward only when requested. With
    // attachToParent true, a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    return new ActivityAbsentBinding((ConstraintLayout) rootView);
  }
}
