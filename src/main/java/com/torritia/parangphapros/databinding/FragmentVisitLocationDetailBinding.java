/*
 * Gives typed, direct access to the views of the visit location-detail layout, sixteen children in
 * all, including an osmdroid MapView, a card and a button. Callers inflate through either inflate
 * method, both ending in bind, or pass an existing tree to bind. bind finds each child in the
 * order of the fields and builds an instance only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The map and other views are only located
 * and stored in final fields, with no configuration applied here.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import org.osmdroid.views.MapView;

@Keep
@SuppressWarnings("all")
public final class FragmentVisitLocationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton, so the view inflated for this id must be an AppCompatButton or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUpdateLocation;

  @NonNull
  public final ConstraintLayout clUpdateLocation;

  @NonNull
  public final CardView cvDetailVisit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundBack;

  @NonNull
  public final ImageView ivBackgroundToLocation;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivDestinationPoint;

  @NonNull
  public final ImageView ivToLocation;

  @NonNull
  public final ImageView ivUserPoint;

  /**
   * osmdroid map view; bind only locates it and applies no map settings.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvDestinationCustomer;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceInfo;

  @NonNull
  public final TextView tvUserLocation;

  /**
   * Private, so bind is the only caller; it passes the cast root plus sixteen views it has checked
   * for null.
   */
  private FragmentVisitLocationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdateLocation, @NonNull ConstraintLayout clUpdateLocation,
      @NonNull CardView cvDetailVisit, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackgroundBack, @NonNull ImageView ivBackgroundToLocation,
      @NonNull ImageView ivDashLine, @NonNull ImageView ivDestinationPoint,
      @NonNull ImageView ivToLocation, @NonNull ImageView ivUserPoint, @NonNull MapView map,
      @NonNull TextView tvDestinationCustomer, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceInfo, @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.btnUpdateLocation = btnUpdateLocation;
    this.clUpdateLocation = clUpdateLocation;
    this.cvDetailVisit = cvDetailVisit;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundBack = ivBackgroundBack;
    this.ivBackgroundToLocation = ivBackgroundToLocation;
    this.ivDashLine = ivDashLine;
    this.ivDestinationPoint = ivDestinationPoint;
    this.ivToLocation = ivToLocation;
    this.ivUserPoint = ivUserPoint;
    this.map = map;
    this.tvDestinationCustomer = tvDestinationCustomer;
    this.tvDistance = tvDistance;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, not the parent, so
    // bind gets the tree it searches.
    View root = inflater.inflate(R.layout.fragment_visit_location_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitLocationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block early with id set, skipping the return, so the
    // code below the block runs only for a missing view.
    missingId: {
      id = R.id.btnUpdateLocation;
      // findChildViewById looks only among rootView's descendants, never at rootView itself.
      AppCompatButton btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.clUpdateLocation;
      ConstraintLayout clUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateLocation == null) {
        break missingId;
      }

      id = R.id.cvDetailVisit;
      CardView cvDetailVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailVisit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.ivDashLine;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.ivDestinationPoint;
      ImageView ivDestinationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDestinationPoint == null) {
        break missingId;
      }

      id = R.id.ivToLocation;
      ImageView ivToLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivToLocation == null) {
        break missingId;
      }

      id = R.id.ivUserPoint;
      ImageView ivUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPoint == null) {
        break missingId;
      }

      id = R.id.map;
      // The map is looked up like the others; if the layout lacks it, bind still throws even
      // though every view checked earlier was found.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvDestinationCustomer;
      TextView tvDestinationCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationCustomer == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceInfo;
      TextView tvDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceInfo == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentVisitLocationDetailBinding((ConstraintLayout) rootView, btnUpdateLocation,
          clUpdateLocation, cvDetailVisit, ivBack, ivBackground, ivBackgroundBack,
          ivBackgroundToLocation, ivDashLine, ivDestinationPoint, ivToLocation, ivUserPoint, map,
          tvDestinationCustomer, tvDistance, tvDistanceInfo, tvUserLocation);
    }
    // For example, if both map and tvDistance are absent, map is checked first, so id holds
    // R.id.map and the message names only package:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
