/*
 * Binds the fragment_upload_survey_success layout, rooted at a RelativeLayout, to a close button,
 * a result image, and title and subtitle texts. inflate builds the tree and passes it to bind.
 * bind checks the four IDs in order and returns a binding only when every view is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent ID.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentUploadSurveySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so the element with ID btnClose must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView tvSuccessSubtitle;

  @NonNull
  public final TextView tvSuccessTitle;

  private FragmentUploadSurveySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ImageView resultImage,
      @NonNull TextView tvSuccessSubtitle, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.resultImage = resultImage;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadSurveySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadSurveySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned View is the layout root, not the parent; the
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_survey_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadSurveySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Checks run btnClose, resultImage, tvSuccessSubtitle, tvSuccessTitle; with both btnClose
      // and tvSuccessTitle absent, the message names btnClose.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.tvSuccessSubtitle;
      TextView tvSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new FragmentUploadSurveySuccessBinding((RelativeLayout) rootView, btnClose, resultImage,
          tvSuccessSubtitle, tvSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
