/*
 * View binding for one row of the survey list. inflate builds item_survey, and bind looks up two
 * images and three text views by id. The private constructor keeps them with the CardView root,
 * which getRoot returns. A missing child ends binding with a NullPointerException naming its
 * resource, so a constructed binding always has every view.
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

/**
 * Binding for item_survey, one row of the survey list. Fields are non-null, since bind throws
 * before construction when a view is absent.
 */
public final class ItemSurveyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivSurveyCheck;

  @NonNull
  public final TextView tvSurveyDate;

  @NonNull
  public final TextView tvSurveyName;

  @NonNull
  public final TextView tvSurveySize;

  /**
   * Reached only from bind, once all five lookups have returned a view.
   */
  private ItemSurveyBinding(@NonNull CardView rootView, @NonNull ImageView ivBadge,
      @NonNull ImageView ivSurveyCheck, @NonNull TextView tvSurveyDate,
      @NonNull TextView tvSurveyName, @NonNull TextView tvSurveySize) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivSurveyCheck = ivSurveyCheck;
    this.tvSurveyDate = tvSurveyDate;
    this.tvSurveyName = tvSurveyName;
    this.tvSurveySize = tvSurveySize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets the root take layout params generated for that
    // container, even though it is not attached here.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    // Inflated detached so the root is added at most once; a null parent with attachToParent set
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows any attach, so a row with a missing view throws after it was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this labelled block bypasses the constructor and goes to the error below, with
    // id left at the failed lookup.
    missingId: {
      // ivBadge is looked up first, so a row lacking all its views reports ivBadge.
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivSurveyCheck;
      ImageView ivSurveyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyCheck == null) {
        break missingId;
      }

      id = R.id.tvSurveyDate;
      TextView tvSurveyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDate == null) {
        break missingId;
      }

      id = R.id.tvSurveyName;
      TextView tvSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyName == null) {
        break missingId;
      }

      id = R.id.tvSurveySize;
      TextView tvSurveySize = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveySize == null) {
        break missingId;
      }

      // The cast happens after every lookup succeeds, so a non-CardView root gives
      // ClassCastException, not the missing-view error.
      return new ItemSurveyBinding((CardView) rootView, ivBadge, ivSurveyCheck, tvSurveyDate,
          tvSurveyName, tvSurveySize);
    }
    // The id is turned into a readable name, for example
    // com.torritia.parangphapros:id/tvSurveySize, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
