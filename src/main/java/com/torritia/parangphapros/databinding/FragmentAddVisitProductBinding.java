/*
 * Binds the fragment_add_visit_product layout's search field, search input layout, head layout,
 * back icon and product list to typed fields on a ConstraintLayout root. inflate creates the tree
 * and passes it to bind. bind checks the five IDs in order and either builds the binding or throws
 * with the first absent ID's resource name.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentAddVisitProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextInputLayout tlSearch;

  /**
   * Only bind calls this, after each view has been found, so the fields are never null.
   */
  private FragmentAddVisitProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearch, @NonNull RelativeLayout headLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvProduct,
      @NonNull TextInputLayout tlSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.rvProduct = rvProduct;
    this.tlSearch = tlSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVisitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. The layout itself is always inflated
   * detached, with parent used only for its layout params.
   */
  @NonNull
  public static FragmentAddVisitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_visit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVisitProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // If rvProduct is absent, for example, the exception reports rvProduct and tlSearch is never
    // searched for.
    missingId: {
      id = R.id.edSearch;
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

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root class
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentAddVisitProductBinding((ConstraintLayout) rootView, edSearch, headLayout,
          ivBack, rvProduct, tlSearch);
    }
    // getResourceName gives the ID's full resource name for the message, which is clearer than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
