/*
 * Gives typed access to the views of the fragment_documentation layout so callers need no id
 * lookups of their own. Callers either call inflate, which inflates the layout and passes its root
 * to bind, or call bind on a view tree they already hold. bind looks up eight ids in a fixed order
 * and builds the object only when all are found; otherwise it throws, naming the first absent id.
 * The views are then held in final fields, and getRoot hands back the layout root.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDocumentationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout clDone;

  @NonNull
  public final FragmentContainerView containerDocument;

  @NonNull
  public final FragmentContainerView containerPhoto;

  @NonNull
  public final FragmentContainerView containerSignature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances and every field has already passed its null check.
   */
  private FragmentDocumentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull ConstraintLayout clDone,
      @NonNull FragmentContainerView containerDocument,
      @NonNull FragmentContainerView containerPhoto,
      @NonNull FragmentContainerView containerSignature, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clDone = clDone;
    this.containerDocument = containerDocument;
    this.containerPhoto = containerPhoto;
    this.containerSignature = containerSignature;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, which is
    // what bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_documentation, parent, false);
    // Passing true with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks straight to the error path below; reaching the return means all eight
    // views were found.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clDone;
      ConstraintLayout clDone = ViewBindings.findChildViewById(rootView, id);
      if (clDone == null) {
        break missingId;
      }

      id = R.id.containerDocument;
      FragmentContainerView containerDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerDocument == null) {
        break missingId;
      }

      id = R.id.containerPhoto;
      FragmentContainerView containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.containerSignature;
      FragmentContainerView containerSignature = ViewBindings.findChildViewById(rootView, id);
      if (containerSignature == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new FragmentDocumentationBinding((ConstraintLayout) rootView, btnDone, clDone,
          containerDocument, containerPhoto, containerSignature, ivBack, ivVisitAbove, tvTitle);
    }
    // id still holds the lookup that failed, so the message names the first absent view; if
    // btnDone is found but clDone is not, it names clDone and the six later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
