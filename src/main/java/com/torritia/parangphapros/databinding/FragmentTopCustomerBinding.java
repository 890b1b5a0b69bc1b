/*
 * Binds the fragment_top_customer layout, whose root is a CardView, to typed fields for a
 * RecyclerView and a header TextView. inflate creates the view tree and delegates to bind. bind
 * looks both children up by ID in order and constructs the binding only if both exist.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentTopCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvHeader;

  private FragmentTopCustomerBinding(@NonNull CardView rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that root is the CardView itself; any attaching is
    // done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.rvItem;
      // rvItem is checked first, so if both views are absent the exception names rvItem.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout root is some other type.
      return new FragmentTopCustomerBinding((CardView) rootView, rvItem, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
