/*
 * Binds fragment_dashboard_metabase, a layout holding a progress bar, a WebView and two included
 * layouts, each of which gets its own binding. inflate builds the tree and calls bind. bind
 * resolves the four ids in order and throws on the first that is absent, so a returned instance
 * never holds a null reference.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDashboardMetabaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the included layout's children are reached through
   * this object, as with layoutNoInternet below.
   */
  @NonNull
  public final LayoutDataProblemBinding layoutDataProblem;

  @NonNull
  public final LayoutNetworkDisconnectedBinding layoutNoInternet;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webView;

  private FragmentDashboardMetabaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDataProblemBinding layoutDataProblem,
      @NonNull LayoutNetworkDisconnectedBinding layoutNoInternet, @NonNull ProgressBar pb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutDataProblem = layoutDataProblem;
    this.layoutNoInternet = layoutNoInternet;
    this.pb = pb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardMetabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardMetabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done by hand below. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dashboard_metabase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardMetabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutDataProblem;
      View layoutDataProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataProblem == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so a fault inside the included
      // layout is reported before a missing pb or webView.
      LayoutDataProblemBinding binding_layoutDataProblem = LayoutDataProblemBinding.bind(layoutDataProblem);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNetworkDisconnectedBinding binding_layoutNoInternet = LayoutNetworkDisconnectedBinding.bind(layoutNoInternet);

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast of the root happens only after all four lookups pass; a root of another type
      // fails here with ClassCastException.
      return new FragmentDashboardMetabaseBinding((ConstraintLayout) rootView,
          binding_layoutDataProblem, binding_layoutNoInternet, pb, webView);
    }
    // Turns the id left by the break into its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
