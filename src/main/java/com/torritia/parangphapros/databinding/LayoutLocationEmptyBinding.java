/*
 * Binds R.layout.layout_location_empty. inflate creates the view tree, and bind collects a button,
 * an image view and two text views from under its ConstraintLayout root into final fields.
 * Attaching listeners, such as on btnCreateLocation, is left to the caller, which reads the public
 * fields after inflate or bind returns. bind throws on the first absent view, so a returned
 * binding always has every field set.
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

public final class LayoutLocationEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is an AppCompatButton rather than a plain Button, so the layout must declare a view
   * of that type or bind fails on the cast.
   */
  @NonNull
  public final AppCompatButton btnCreateLocation;

  @NonNull
  public final ImageView ivLocationEmpty;

  @NonNull
  public final TextView tvLocationEmptySubtitle;

  @NonNull
  public final TextView tvLocationEmptyTitle;

  private LayoutLocationEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateLocation, @NonNull ImageView ivLocationEmpty,
      @NonNull TextView tvLocationEmptySubtitle, @NonNull TextView tvLocationEmptyTitle) {
    this.rootView = rootView;
    this.btnCreateLocation = btnCreateLocation;
    this.ivLocationEmpty = ivLocationEmpty;
    this.tvLocationEmptySubtitle = tvLocationEmptySubtitle;
    this.tvLocationEmptyTitle = tvLocationEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent, the inflater is told not to attach; the parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_location_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root that was inflated elsewhere, provided it is a ConstraintLayout holding
   * views with all four ids.
   */
  @NonNull
  public static LayoutLocationEmptyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCreateLocation;
      AppCompatButton btnCreateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationEmpty;
      ImageView ivLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationEmpty == null) {
        break missingId;
      }

      id = R.id.tvLocationEmptySubtitle;
      TextView tvLocationEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvLocationEmptyTitle;
      TextView tvLocationEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationEmptyTitle == null) {
        break missingId;
      }

      return new LayoutLocationEmptyBinding((ConstraintLayout) rootView, btnCreateLocation,
          ivLocationEmpty, tvLocationEmptySubtitle, tvLocationEmptyTitle);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null. For
    // example, it holds R.id.ivLocationEmpty when the button was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
