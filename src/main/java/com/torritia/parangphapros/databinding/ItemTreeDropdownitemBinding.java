/*
 * Holds the views of one tree dropdown row: a channel name text and a parents text under a
 * ConstraintLayout root. The inflate overloads create the row and delegate to bind. bind looks up
 * both views in order and either returns a ready binding or throws naming the first one missing,
 * so callers never receive a half-filled instance.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemTreeDropdownitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvParents;

  private ItemTreeDropdownitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChannelName, @NonNull TextView tvParents) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
    this.tvParents = tvParents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeDropdownitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeDropdownitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tree_dropdownitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeDropdownitemBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, R.id.tvChannelName);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only once tvChannelName was found. If both views were absent, the error names
      // tvChannelName, because checking stops at the first miss.
      id = R.id.tvParents;
      TextView tvParents = ViewBindings.findChildViewById(rootView, R.id.tvParents);
      if (tvParents == null) {
        break missingId;
      }

      return new ItemTreeDropdownitemBinding((ConstraintLayout) rootView, tvChannelName, tvParents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
