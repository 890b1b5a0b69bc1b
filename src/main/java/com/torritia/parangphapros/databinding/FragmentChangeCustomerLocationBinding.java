/*
 * Holds typed references to the views of the customer-location layout so callers can use them
 * without their own lookups. Either inflate overload inflates
 * R.layout.fragment_change_customer_location and passes the new root to bind. bind resolves eight
 * child views by ID and hands them, with the root, to the private constructor. The root has to be
 * a ConstraintLayout because bind casts it. Beyond these final references the class keeps no
 * state, so each instance belongs to the one view tree it was bound to.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import org.osmdroid.views.MapView;

/**
 * Each child view is a public final field set once at construction, so callers read it directly
 * with no null check.
 */
public final class FragmentChangeCustomerLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveLocation;

  @NonNull
  public final ConstraintLayout clSaveLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundBack;

  @NonNull
  public final ImageView ivBackgroundToLocation;

  @NonNull
  public final ImageView ivToLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar pbUpdateLocation;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentChangeCustomerLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveLocation, @NonNull ConstraintLayout clSaveLocation,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackgroundBack,
      @NonNull ImageView ivBackgroundToLocation, @NonNull ImageView ivToLocation,
      @NonNull MapView map, @NonNull ProgressBar pbUpdateLocation) {
    this.rootView = rootView;
    this.btnSaveLocation = btnSaveLocation;
    this.clSaveLocation = clSaveLocation;
    this.ivBack = ivBack;
    this.ivBackgroundBack = ivBackgroundBack;
    this.ivBackgroundToLocation = ivBackgroundToLocation;
    this.ivToLocation = ivToLocation;
    this.map = map;
    this.pbUpdateLocation = pbUpdateLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCustomerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCustomerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_change_customer_location, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCustomerLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so id still holds the
    // ID that was not found; if ivBack is absent, for example, the block exits at that step with
    // id equal to R.id.ivBack.
    missingId: {
      id = R.id.btnSaveLocation;
      AppCompatButton btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.clSaveLocation;
      ConstraintLayout clSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSaveLocation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundBack;
      ImageView ivBackgroundBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundToLocation;
      ImageView ivBackgroundToLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundToLocation == null) {
        break missingId;
      }

      id = R.id.ivToLocation;
      ImageView ivToLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivToLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pbUpdateLocation;
      ProgressBar pbUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // eight lookups succeed.
      return new FragmentChangeCustomerLocationBinding((ConstraintLayout) rootView, btnSaveLocation,
          clSaveLocation, ivBack, ivBackgroundBack, ivBackgroundToLocation, ivToLocation, map,
          pbUpdateLocation);
    }
    // getResourceName gives the full "package:type/entry" form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
