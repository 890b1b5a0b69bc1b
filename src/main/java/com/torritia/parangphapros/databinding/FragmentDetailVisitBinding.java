/*
 * Binds the fragment_detail_visit layout, rooted at a LinearLayout, to typed references for its 36
 * required child views: buttons, card views, a carousel, guidelines, images, a map view, a
 * progress bar and many text views. inflate builds the tree from the layout resource and always
 * finishes in bind. bind resolves every id in a fixed order and constructs the binding only when
 * each lookup returns a view. A single absent id aborts the whole bind with a NullPointerException
 * naming that id, so callers never receive a partly filled binding. Once built, the fields are
 * final and are only read by whoever holds the instance.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;
import com.torritia.parangphapros.customView.mapView.CustomMapView;

import you.thiago.carouselview.CarouselView;

/**
 * Implements ViewBinding, so code written against that interface reaches this layout only through
 * getRoot; the typed child fields need a reference to this concrete class.
 */
public final class FragmentDetailVisitBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; typed as LinearLayout because bind casts the root view to
   * that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; the same holds for
   * bottomLine2 and line1.
   */
  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final Button btnAddLocation;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnDirection;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final CardView cvDetailVisit;

  /**
   * Shares the cv prefix with the two CardView fields but is a CarouselView, so take its type from
   * this declaration, not from the name.
   */
  @NonNull
  public final CarouselView cvImage;

  @NonNull
  public final CardView cvLocationNotFound;

  /**
   * Guidelines are still views with ids, so they are bound and required like every other child
   * here.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivDestinationPoint;

  @NonNull
  public final ImageView ivHolderStatus;

  /**
   * Required alongside ivHolderStatus; the layout must contain both ids, since bind treats neither
   * as optional.
   */
  @NonNull
  public final ImageView ivHolderStatusExtraCall;

  @NonNull
  public final ImageView ivLocationNotFound;

  @NonNull
  public final ImageView ivUserPoint;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final View line1;

  /**
   * Typed as CustomMapView, this program's own view class, so the layout must place that class, or
   * a subclass, under R.id.map.
   */
  @NonNull
  public final CustomMapView map;

  @NonNull
  public final ProgressBar pbCheckIn;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCustomerLocation;

  @NonNull
  public final TextView tvDestinationCustomer;

  @NonNull
  public final TextView tvDestinationLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocationNotFound;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusExtraCall;

  @NonNull
  public final TextView tvUserLocation;

  /**
   * Takes all 37 views in field order and is private, so the only way to get an instance is
   * through bind after every lookup passed. Adding a view to this binding means adding a field, a
   * parameter here, an assignment below, a lookup in bind and an argument in the constructor call.
   * All of them must be kept in the same order.
   */
  private FragmentDetailVisitBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine1,
      @NonNull View bottomLine2, @NonNull Button btnAddLocation, @NonNull Button btnCall,
      @NonNull Button btnCheckIn, @NonNull Button btnDirection,
      @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clStatus,
      @NonNull CardView cvDetailVisit, @NonNull CarouselView cvImage,
      @NonNull CardView cvLocationNotFound, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull ImageView ivBackground, @NonNull ImageView ivDashLine,
      @NonNull ImageView ivDestinationPoint, @NonNull ImageView ivHolderStatus,
      @NonNull ImageView ivHolderStatusExtraCall, @NonNull ImageView ivLocationNotFound,
      @NonNull ImageView ivUserPoint, @NonNull ImageView ivVisitAbove, @NonNull View line1,
      @NonNull CustomMapView map, @NonNull ProgressBar pbCheckIn,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvCustomerLocation,
      @NonNull TextView tvDestinationCustomer, @NonNull TextView tvDestinationLocation,
      @NonNull TextView tvDistance, @NonNull TextView tvLocationNotFound,
      @NonNull TextView tvName, @NonNull TextView tvOr, @NonNull TextView tvSequence,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusExtraCall,
      @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.btnAddLocation = btnAddLocation;
    this.btnCall = btnCall;
    this.btnCheckIn = btnCheckIn;
    this.btnDirection = btnDirection;
    this.clBottomMenu = clBottomMenu;
    this.clStatus = clStatus;
    this.cvDetailVisit = cvDetailVisit;
    this.cvImage = cvImage;
    this.cvLocationNotFound = cvLocationNotFound;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivBackground = ivBackground;
    this.ivDashLine = ivDashLine;
    this.ivDestinationPoint = ivDestinationPoint;
    this.ivHolderStatus = ivHolderStatus;
    this.ivHolderStatusExtraCall = ivHolderStatusExtraCall;
    this.ivLocationNotFound = ivLocationNotFound;
    this.ivUserPoint = ivUserPoint;
    this.ivVisitAbove = ivVisitAbove;
    this.line1 = line1;
    this.map = map;
    this.pbCheckIn = pbCheckIn;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCustomerLocation = tvCustomerLocation;
    this.tvDestinationCustomer = tvDestinationCustomer;
    this.tvDestinationLocation = tvDestinationLocation;
    this.tvDistance = tvDistance;
    this.tvLocationNotFound = tvLocationNotFound;
    this.tvName = tvName;
    this.tvOr = tvOr;
    this.tvSequence = tvSequence;
    this.tvStatus = tvStatus;
    this.tvStatusExtraCall = tvStatusExtraCall;
    this.tvUserLocation = tvUserLocation;
  }

  /**
   * Returns the exact root view bind received, typed as LinearLayout, so callers can add it to a
   * hierarchy without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no layout params
   * from a container until one adds it.
   */
  @NonNull
  public static FragmentDetailVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_detail_visit, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With both btnCall and tvName
      // absent, the error reports btnCall only, and views after it are never searched.
      id = R.id.bottomLine1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottomLine2;
      View bottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.btnAddLocation;
      Button btnAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnDirection;
      Button btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cvDetailVisit;
      CardView cvDetailVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailVisit == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CarouselView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvLocationNotFound;
      CardView cvLocationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (cvLocationNotFound == null) {
        break missingId;
      }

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

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.ivHolderStatus;
      ImageView ivHolderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderStatus == null) {
        break missingId;
      }

      id = R.id.ivHolderStatusExtraCall;
      ImageView ivHolderStatusExtraCall = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderStatusExtraCall == null) {
        break missingId;
      }

      id = R.id.ivLocationNotFound;
      ImageView ivLocationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationNotFound == null) {
        break missingId;
      }

      id = R.id.ivUserPoint;
      ImageView ivUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPoint == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic lookup result is cast to the declared type at this assignment. A view of the
      // wrong class under an id therefore throws ClassCastException here instead of the
      // missing-view exception, and this holds for every typed lookup in bind.
      CustomMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pbCheckIn;
      ProgressBar pbCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckIn == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvCustomerLocation;
      TextView tvCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLocation == null) {
        break missingId;
      }

      id = R.id.tvDestinationCustomer;
      TextView tvDestinationCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationCustomer == null) {
        break missingId;
      }

      id = R.id.tvDestinationLocation;
      TextView tvDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationLocation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLocationNotFound;
      TextView tvLocationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNotFound == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvSequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusExtraCall;
      TextView tvStatusExtraCall = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExtraCall == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      // Reached only when all 36 lookups found a view. The cast requires the root passed to bind
      // to be a LinearLayout, otherwise ClassCastException is thrown even though every child was
      // found.
      return new FragmentDetailVisitBinding((LinearLayout) rootView, bottomLine1, bottomLine2,
          btnAddLocation, btnCall, btnCheckIn, btnDirection, clBottomMenu, clStatus, cvDetailVisit,
          cvImage, cvLocationNotFound, gl1, gl2, ivBackground, ivDashLine, ivDestinationPoint,
          ivHolderStatus, ivHolderStatusExtraCall, ivLocationNotFound, ivUserPoint, ivVisitAbove,
          line1, map, pbCheckIn, tvChangeLocation, tvCustomerLocation, tvDestinationCustomer,
          tvDestinationLocation, tvDistance, tvLocationNotFound, tvName, tvOr, tvSequence, tvStatus,
          tvStatusExtraCall, tvUserLocation);
    }
    // Only a break lands here, with id still holding the lookup that failed; getResourceName turns
    // it into package:type/entry form for the message, for example ending in id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
