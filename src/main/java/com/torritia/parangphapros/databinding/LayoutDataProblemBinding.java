/*
 * Holds the views of the problem-state layout. Either inflate overload builds
 * R.layout.layout_data_problem and passes the root to bind. bind looks up the try-again button,
 * the image and the two texts by id, then hands them to the private constructor, so every public
 * field is set once and is non-null. clDataProblem and getRoot return the same ConstraintLayout
 * object. If a required child is absent, bind throws a NullPointerException naming that child's
 * resource id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutDataProblemBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clDataProblem;

  @NonNull
  public final ImageView ivDataProblem;

  @NonNull
  public final TextView tvDataProblemSubtitle;

  @NonNull
  public final TextView tvDataProblemTitle;

  private LayoutDataProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull ConstraintLayout clDataProblem,
      @NonNull ImageView ivDataProblem, @NonNull TextView tvDataProblemSubtitle,
      @NonNull TextView tvDataProblemTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.clDataProblem = clDataProblem;
    this.ivDataProblem = ivDataProblem;
    this.tvDataProblemSubtitle = tvDataProblemSubtitle;
    this.tvDataProblemTitle = tvDataProblemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes give it no params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always deferred so that the returned view is the layout's own root, not the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.layout_data_problem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataProblemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first missing view in lookup order.
    missingId: {
      id = R.id.btnTryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout clDataProblem = (ConstraintLayout) rootView;

      id = R.id.ivDataProblem;
      ImageView ivDataProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivDataProblem == null) {
        break missingId;
      }

      id = R.id.tvDataProblemSubtitle;
      TextView tvDataProblemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProblemSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDataProblemTitle;
      TextView tvDataProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProblemTitle == null) {
        break missingId;
      }

      return new LayoutDataProblemBinding((ConstraintLayout) rootView, btnTryAgain,
          clDataProblem, ivDataProblem, tvDataProblemSubtitle, tvDataProblemTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing title
    // reports the tvDataProblemTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
