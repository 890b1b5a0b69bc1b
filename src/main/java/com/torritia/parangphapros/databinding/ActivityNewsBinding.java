/*
 * View binding for the news screen. inflate creates the layout, and bind wraps its root without
 * any child lookups. Binding therefore cannot fail for a missing view, only for a null root or a
 * root of the wrong type.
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

/**
 * Binds a layout whose only tracked view is its root; the nav host inside is found by id through
 * the activity.
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView) {
    // Stored as received; bind has already rejected a null root and checked the type by casting.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // Inflated detached so the root is added at most once; a null parent with attachToParent set
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached after any attach, so a failed cast still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Explicit check because the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityNewsBinding((ConstraintLayout) rootView);
  }
}
