/*
 * Gives the visit-location screen's code direct references to the views of its layout, including
 * an osmdroid map. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind. bind resolves all eighteen required children by ID before calling
 * the private constructor, so a returned instance never has a null field. If any child is missing,
 * bind throws a NullPointerException naming that ID instead of building a partial binding.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import org.osmdroid.views.MapView;

public final class FragmentChangeVisitLocationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields; it is the same view
   * passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * A plain Button, while btnSaveLocation is an AppCompatButton. Each lookup in bind must match
   * the class the layout declares under that ID, or the assignment throws ClassCastException.
   */
  public final Button btnChangeLocation;

  public final AppCompatButton btnSaveLocation;

  public final ConstraintLayout clSaveLocation;

  public final CardView cvDetailVisit;

  public final ImageView ivBack;

  public final ImageView ivBackground;

  public final ImageView ivBackgroundBack;

  public final ImageView ivBackgroundToLocation;

  public final ImageView ivDashLine;

  public final ImageView ivDestinationPoint;

  public final ImageView ivToLocation;

  public final ImageView ivUserPoint;

  /**
   * This class only stores the MapView reference; it performs no map setup or lifecycle calls on
   * it.
   */
  public final MapView map;

  public final ProgressBar pbUpdateLocation;

  public final TextView tvDestinationCustomer;

  public final TextView tvDistance;

  public final TextView tvDistanceInfo;

  public final TextView tvUserLocation;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so it simply
   * assigns each field once.
   */
  private FragmentChangeVisitLocationBinding(ConstraintLayout rootView,
      Button btnChangeLocation, AppCompatButton btnSaveLocation,
      ConstraintLayout clSaveLocation, CardView cvDetailVisit,
      ImageView ivBack, ImageView ivBackground,
      ImageView ivBackgroundBack, ImageView ivBackgroundToLocation,
      ImageView ivDashLine, ImageView ivDestinationPoint,
      ImageView ivToLocation, ImageView ivUserPoint, MapView map,
      ProgressBar pbUpdateLocation, TextView tvDestinationCustomer,
      TextView tvDistance, TextView tvDistanceInfo,
      TextView tvUserLocation) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.btnSaveLocation = btnSaveLocation;
    this.clSaveLocation = clSaveLocation;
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
    this.pbUpdateLocation = pbUpdateLocation;
    this.tvDestinationCustomer = tvDestinationCustomer;
    this.tvDistance = tvDistance;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeVisitLocationBinding inflate(LayoutInflater inflater) {
    // A null parent means no container LayoutParams reach the root and nothing is attached; the
    // caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  public static FragmentChangeVisitLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not parent, which
    // bind requires. parent still provides layout parameters, and attachToParent being true with a
    // null parent would fail at addView below.
    View root = inflater.inflate(R.layout.fragment_change_visit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must itself be a ConstraintLayout containing all eighteen IDs below it.
   */
  public static FragmentChangeVisitLocationBinding bind(View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so the shared error path after this block can report the exact
    // view that was not found. Lookups follow field order: with both map and tvUserLocation
    // absent, map is the one named.
    missingId: {
      id = R.id.btnChangeLocation;
      Button btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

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
      // Declared as osmdroid's MapView, so the layout must use that class under this ID.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pbUpdateLocation;
      ProgressBar pbUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateLocation == null) {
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

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentChangeVisitLocationBinding((ConstraintLayout) rootView, btnChangeLocation,
          btnSaveLocation, clSaveLocation, cvDetailVisit, ivBack, ivBackground, ivBackgroundBack,
          ivBackgroundToLocation, ivDashLine, ivDestinationPoint, ivToLocation, ivUserPoint, map,
          pbUpdateLocation, tvDestinationCustomer, tvDistance, tvDistanceInfo, tvUserLocation);
    }
    // Converts the numeric ID into its package:id/name form, for example ending in ":id/map", so
    // the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
