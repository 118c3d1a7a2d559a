/*
 * Binds the views of a manuscript screen whose root is a FrameLayout: a WebView, a header
 * LinearLayout, a network-state label and a status-bar spacer. inflate builds the layout without
 * attaching, attaches it to the parent on request, and passes the root to bind. bind resolves the
 * four views in order and throws on the first one that is missing.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityManuscriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView commontWebView;

  @NonNull
  public final LinearLayout fragmentHead;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityManuscriptBinding(@NonNull FrameLayout rootView,
      @NonNull WebView commontWebView, @NonNull LinearLayout fragmentHead,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.commontWebView = commontWebView;
    this.fragmentHead = fragmentHead;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the FrameLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_manuscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManuscriptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view exits the labelled block early, and the lines after it run only then, so the
    // method either returns a complete binding or throws.
    missingId: {
      id = R.id.commont_WebView;
      WebView commontWebView = ViewBindings.findChildViewById(rootView, id);
      if (commontWebView == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      LinearLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root passed in is cast to FrameLayout; a root of another type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityManuscriptBinding((FrameLayout) rootView, commontWebView, fragmentHead,
          tvNetworkState, tvStatusBar);
    }
    // The resource name is looked up only on failure, using the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
