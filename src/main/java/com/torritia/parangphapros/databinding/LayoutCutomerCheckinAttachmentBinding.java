/*
 * Binds the small layout_cutomer_checkin_attachment layout: a CardView root holding a RecyclerView
 * and a TextView. inflate creates the tree and passes it to bind. bind finds both children by id,
 * throws a NullPointerException naming the first one missing, and otherwise returns the binding.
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

public final class LayoutCutomerCheckinAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutCutomerCheckinAttachmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvAttachment, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rvAttachment = rvAttachment;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutomerCheckinAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutomerCheckinAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, so a null parent
    // with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.layout_cutomer_checkin_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutomerCheckinAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // rvAttachment is checked first, so if both children are missing, the message names
    // rvAttachment.
    missingId: {
      id = R.id.rvAttachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The CardView cast happens after both lookups succeed. Any other root type throws
      // ClassCastException here.
      return new LayoutCutomerCheckinAttachmentBinding((CardView) rootView, rvAttachment,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
