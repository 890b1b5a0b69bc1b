/*
 * Binds the item_news layout, whose root is a CardView, to one image view and three text views.
 * inflate builds the layout and hands its root to bind. bind finds each view by ID in a fixed
 * order and stops at the first absent one with a NullPointerException. A returned binding has all
 * four references set and non-null.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final TextView tvItemCreatedAt;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemType;

  /**
   * Only reachable through bind, after every lookup has succeeded.
   */
  private ItemNewsBinding(@NonNull CardView rootView, @NonNull ImageView ivItemType,
      @NonNull TextView tvItemCreatedAt, @NonNull TextView tvItemName,
      @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.ivItemType = ivItemType;
    this.tvItemCreatedAt = tvItemCreatedAt;
    this.tvItemName = tvItemName;
    this.tvItemType = tvItemType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout_ attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card itself; a true attachToParent adds it
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still identifies the view
    // that was not found.
    missingId: {
      id = R.id.ivItemType;
      ImageView ivItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.tvItemCreatedAt;
      TextView tvItemCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a CardView.
      return new ItemNewsBinding((CardView) rootView, ivItemType, tvItemCreatedAt, tvItemName,
          tvItemType);
    }
    // Only reached through a break, so id here is always the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
