/*
 * Binds the five views of the layout_upload_progress resource, which is inflated straight into a
 * parent the caller supplies rather than under a root of its own. inflate therefore requires a
 * parent, inflates into it and binds that parent, so getRoot returns the container that was passed
 * in. bind finds each child by ID and throws a NullPointerException naming the first one missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutUploadProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSecondLayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountUploaded;

  @NonNull
  public final TextView tvUploaded;

  private LayoutUploadProgressBinding(@NonNull View rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivSecondLayer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountUploaded, @NonNull TextView tvUploaded) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivSecondLayer = ivSecondLayer;
    this.progressBar = progressBar;
    this.tvCountUploaded = tvCountUploaded;
    this.tvUploaded = tvUploaded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, because @NonNull is not enforced; a null parent fails here with a clear
    // message instead of reaching inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, the inflated children are added to
    // parent; bind then searches parent for them.
    inflater.inflate(R.layout.layout_upload_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUploadProgressBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as the upload binding: id is set before each lookup, so the error below reports
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivSecondLayer;
      ImageView ivSecondLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondLayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCountUploaded;
      TextView tvCountUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUploaded == null) {
        break missingId;
      }

      id = R.id.tvUploaded;
      TextView tvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvUploaded == null) {
        break missingId;
      }

      return new LayoutUploadProgressBinding(rootView, ivBackground, ivSecondLayer, progressBar,
          tvCountUploaded, tvUploaded);
    }
    // Builds the message from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
