/*
 * Holds typed references to every view of an upload card: the upload button, a dropdown icon and a
 * state icon, a container for per-item rows, count and customer-name texts, and three AppCompat
 * status labels. Callers create it through either inflate overload, which inflates the card and
 * passes it to bind. bind resolves all nine children in declaration order and builds the instance
 * only when each is found. getRoot gives the card to place in a list or parent, and the public
 * fields reach each child without further lookups.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemUploadBinding implements ViewBinding {
  /**
   * Card root, kept private and reached through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivUploadState;

  /**
   * Typed as LinearLayout. The lookup casts whatever view carries this id, so a different view
   * class under the id fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout llUploadComponent;

  @NonNull
  public final TextView tvUploadCount;

  @NonNull
  public final TextView tvUploadCustomerName;

  @NonNull
  public final AppCompatTextView tvUploaded;

  @NonNull
  public final AppCompatTextView tvUploading;

  @NonNull
  public final AppCompatTextView tvWaiting;

  private ItemUploadBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnUpload,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivUploadState,
      @NonNull LinearLayout llUploadComponent, @NonNull TextView tvUploadCount,
      @NonNull TextView tvUploadCustomerName, @NonNull AppCompatTextView tvUploaded,
      @NonNull AppCompatTextView tvUploading, @NonNull AppCompatTextView tvWaiting) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivDropdown = ivDropdown;
    this.ivUploadState = ivUploadState;
    this.llUploadComponent = llUploadComponent;
    this.tvUploadCount = tvUploadCount;
    this.tvUploadCustomerName = tvUploadCustomerName;
    this.tvUploaded = tvUploaded;
    this.tvUploading = tvUploading;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the card's own
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only, and adding happens below so both attach choices share one
    // path through bind. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before its check, so a break always leaves id at the view that
   * failed. For example, a layout lacking tvUploading passes the first seven checks, breaks with
   * id set to R.id.tvUploading and throws with that resource name, and tvWaiting is never looked
   * up.
   */
  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, R.id.btnUpload);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, R.id.ivDropdown);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivUploadState;
      ImageView ivUploadState = ViewBindings.findChildViewById(rootView, R.id.ivUploadState);
      if (ivUploadState == null) {
        break missingId;
      }

      id = R.id.llUploadComponent;
      LinearLayout llUploadComponent = ViewBindings.findChildViewById(rootView,
          R.id.llUploadComponent);
      if (llUploadComponent == null) {
        break missingId;
      }

      id = R.id.tvUploadCount;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, R.id.tvUploadCount);
      if (tvUploadCount == null) {
        break missingId;
      }

      id = R.id.tvUploadCustomerName;
      TextView tvUploadCustomerName = ViewBindings.findChildViewById(rootView,
          R.id.tvUploadCustomerName);
      if (tvUploadCustomerName == null) {
        break missingId;
      }

      id = R.id.tvUploaded;
      AppCompatTextView tvUploaded = ViewBindings.findChildViewById(rootView, R.id.tvUploaded);
      if (tvUploaded == null) {
        break missingId;
      }

      id = R.id.tvUploading;
      AppCompatTextView tvUploading = ViewBindings.findChildViewById(rootView, R.id.tvUploading);
      if (tvUploading == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      AppCompatTextView tvWaiting = ViewBindings.findChildViewById(rootView, R.id.tvWaiting);
      if (tvWaiting == null) {
        break missingId;
      }

      // The cast assumes a CardView root, matching the field type.
      return new ItemUploadBinding((CardView) rootView, btnUpload, ivDropdown, ivUploadState,
          llUploadComponent, tvUploadCount, tvUploadCustomerName, tvUploaded, tvUploading,
          tvWaiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
