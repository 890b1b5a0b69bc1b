/*
 * Turns the activity_camera layout into typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id. The binding is created only
 * when all three children are present, and it keeps them with the root as final fields. A missing
 * child ends in a NullPointerException that names the first id that failed, checked in the order
 * switch lens, take picture, preview.
 */
package com.torritia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

/**
 * Binding for activity_camera: the camera preview and its two controls. The layout lives in the
 * app package, so the ids come from its R.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitchLens;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final PreviewView previewView;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSwitchLens,
      @NonNull ImageView ivTakePicture, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.ivSwitchLens = ivSwitchLens;
    this.ivTakePicture = ivTakePicture;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app package's R imported above, not from a package of this
    // binding.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Inflated detached so the root is added at most once; a null parent with attachToParent set
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, so the constructor is skipped. Control
    // lands on the error below with id still holding that view's id.
    missingId: {
      id = R.id.ivSwitchLens;
      ImageView ivSwitchLens = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLens == null) {
        break missingId;
      }

      id = R.id.ivTakePicture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // All three views were found; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, ivSwitchLens, ivTakePicture,
          previewView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // resource that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
