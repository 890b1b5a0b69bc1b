/*
 * Binds the fragment_visit_data_input layout, rooted at a ConstraintLayout, to four TextViews:
 * tvChange, tvMustFill, tvTextValue and tvTitle. inflate creates the tree and calls bind. bind
 * finds each view by ID in order and builds the binding when all four exist, or throws a
 * NullPointerException naming the first absent ID.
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

public final class FragmentVisitDataInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMustFill;

  @NonNull
  public final TextView tvTextValue;

  @NonNull
  public final TextView tvTitle;

  private FragmentVisitDataInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChange, @NonNull TextView tvMustFill, @NonNull TextView tvTextValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvMustFill = tvMustFill;
    this.tvTextValue = tvTextValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating unattached, so the returned root is the
    // layout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDataInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Order is tvChange, tvMustFill, tvTextValue, tvTitle; if only tvTextValue and tvTitle are
      // absent, the error names tvTextValue.
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvMustFill;
      TextView tvMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvMustFill == null) {
        break missingId;
      }

      id = R.id.tvTextValue;
      TextView tvTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTextValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentVisitDataInputBinding((ConstraintLayout) rootView, tvChange, tvMustFill,
          tvTextValue, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
