/*
 * Wraps one inflated survey-read card and holds direct references to its image list and three text
 * views, so callers skip repeated view lookups. Both inflate overloads build the view tree from
 * the layout and hand it to bind. bind finds each required child in a fixed order and builds the
 * instance only when all four are present; otherwise it throws, naming the first absent id.
 * getRoot returns the card itself, for use as a list item or content view.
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

public final class ItemSurveyReadBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to CardView, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  private ItemSurveyReadBinding(@NonNull CardView rootView, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAnswers, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvAnswers = tvAnswers;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent
    // without adding the view. Attachment is left to the check below, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_survey_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyReadBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, R.id.rvImage);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAnswers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, R.id.tvAnswers);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, R.id.tvQuestionNumber);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      return new ItemSurveyReadBinding((CardView) rootView, rvImage, tvAnswers, tvQuestion,
          tvQuestionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
