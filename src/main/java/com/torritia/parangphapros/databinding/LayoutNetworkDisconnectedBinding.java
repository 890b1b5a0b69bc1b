/*
 * Binds R.layout.layout_network_disconnected, whose ConstraintLayout root is exposed twice:
 * through getRoot and as clNetworkDisconnected. inflate builds the tree, and bind fetches a
 * button, two guidelines, an image view and two text views by id, failing on the first that is
 * missing. Callers reach the button and texts through public final fields; the binding keeps no
 * other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutNetworkDisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  /**
   * Refers to the same object as rootView, because bind fills it from a cast of the root rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clNetworkDisconnected;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivDataProblem;

  @NonNull
  public final TextView tvDataProblemSubtitle;

  @NonNull
  public final TextView tvDataProblemTitle;

  private LayoutNetworkDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull ConstraintLayout clNetworkDisconnected,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull ImageView ivDataProblem,
      @NonNull TextView tvDataProblemSubtitle, @NonNull TextView tvDataProblemTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.clNetworkDisconnected = clNetworkDisconnected;
    this.gl1 = gl1;
    this.gl2 = gl2;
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
  public static LayoutNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container, so the root has no layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_network_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkDisconnectedBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked in the order btnTryAgain, gl1, gl2, ivDataProblem, tvDataProblemSubtitle,
    // tvDataProblemTitle. If both gl1 and ivDataProblem were absent, only gl1 would be reported.
    missingId: {
      id = R.id.btnTryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // Taken from the root itself by a cast rather than searched for, so it needs no null check;
      // a root of any other type throws ClassCastException here.
      ConstraintLayout clNetworkDisconnected = (ConstraintLayout) rootView;

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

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

      return new LayoutNetworkDisconnectedBinding((ConstraintLayout) rootView, btnTryAgain,
          clNetworkDisconnected, gl1, gl2, ivDataProblem, tvDataProblemSubtitle, tvDataProblemTitle);
    }
    // getResourceName gives the full package:type/name string for id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
