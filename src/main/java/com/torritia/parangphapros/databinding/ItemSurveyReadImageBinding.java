/*
 * Binds the single-image survey layout, exposing its ConstraintLayout root and the one ImageView
 * inside it. inflate builds the tree and passes it to bind, which returns an instance only if the
 * image view is found and otherwise throws with that id's resource name.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemSurveyReadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSurveyImage;

  private ItemSurveyReadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurveyImage) {
    this.rootView = rootView;
    this.ivSurveyImage = ivSurveyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyReadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyReadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while adding the view stays under
    // attachToParent. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_survey_read_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyReadImageBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivSurveyImage;
      ImageView ivSurveyImage = ViewBindings.findChildViewById(rootView, R.id.ivSurveyImage);
      if (ivSurveyImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSurveyReadImageBinding((ConstraintLayout) rootView, ivSurveyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
