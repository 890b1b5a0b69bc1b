/*
 * Gives typed access to the views of the fragment_edit_customer_add_location layout: a search
 * field and its TextInputLayout, a header, a back image, a progress bar, a RecyclerView and a
 * nested binding for an included sub-layout. inflate inflates the layout and passes its root to
 * bind, which can also be called on an existing tree. bind looks up seven ids in a fixed order,
 * binds the included layout as soon as its view is found, and builds the object only if every id
 * is present. Otherwise it throws, naming the first id not found.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class FragmentEditCustomerAddLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding built by bind from the view with id layoutLocationEmpty.
   */
  @NonNull
  public final LayoutLocationEmptyBinding layoutLocationEmpty;

  @NonNull
  public final ProgressBar pbLoadingLocation;

  @NonNull
  public final RecyclerView rvCustomerLocation;

  @NonNull
  public final TextInputLayout tlSearch;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private FragmentEditCustomerAddLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearch, @NonNull RelativeLayout headLayout,
      @NonNull ImageView ivBack, @NonNull LayoutLocationEmptyBinding layoutLocationEmpty,
      @NonNull ProgressBar pbLoadingLocation, @NonNull RecyclerView rvCustomerLocation,
      @NonNull TextInputLayout tlSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.layoutLocationEmpty = layoutLocationEmpty;
    this.pbLoadingLocation = pbLoadingLocation;
    this.rvCustomerLocation = rvCustomerLocation;
    this.tlSearch = tlSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomerAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCustomerAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_customer_add_location, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCustomerAddLocationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The first failed lookup breaks to the error path; the return inside is reached only when all
    // seven are found.
    missingId: {
      id = R.id.edSearch;
      // The found view is cast to the declared type at this assignment, so a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutLocationEmpty;
      View layoutLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationEmpty == null) {
        break missingId;
      }
      // Runs before pbLoadingLocation is looked up, so an exception from the nested bind ends this
      // method before the three later checks.
      LayoutLocationEmptyBinding binding_layoutLocationEmpty = LayoutLocationEmptyBinding.bind(layoutLocationEmpty);

      id = R.id.pbLoadingLocation;
      ProgressBar pbLoadingLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLocation == null) {
        break missingId;
      }

      id = R.id.rvCustomerLocation;
      RecyclerView rvCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerLocation == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all views are found.
      return new FragmentEditCustomerAddLocationBinding((ConstraintLayout) rootView, edSearch,
          headLayout, ivBack, binding_layoutLocationEmpty, pbLoadingLocation, rvCustomerLocation,
          tlSearch);
    }
    // If headLayout is absent, id is R.id.headLayout and the message names it; the five later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
