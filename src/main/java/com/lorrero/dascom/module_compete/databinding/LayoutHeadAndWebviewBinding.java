/*
 * Binds the layout_head_and_webview layout to typed fields. That layout is a RelativeLayout root
 * holding a LinearLayout, two TextViews and a WebView. inflate builds the tree from the resource
 * and passes it to bind. bind resolves the four children by id in a fixed order and either returns
 * the binding or throws an exception naming the first id it did not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutHeadAndWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityHead;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WebView wvWebView;

  private LayoutHeadAndWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityHead, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusBar, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.activityHead = activityHead;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadAndWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadAndWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here. The root is attached afterwards
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_head_and_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadAndWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was missing.
    // For example, with activity_head present but tv_networkState absent, the block exits with id
    // equal to R.id.tv_networkState, and tv_status_bar and wv_webView are never checked.
    missingId: {
      id = R.id.activity_head;
      LinearLayout activityHead = ViewBindings.findChildViewById(rootView, id);
      if (activityHead == null) {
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

      id = R.id.wv_webView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a root of
      // the wrong type fails here with a ClassCastException rather than at the start.
      return new LayoutHeadAndWebviewBinding((RelativeLayout) rootView, activityHead, tvNetworkState,
          tvStatusBar, wvWebView);
    }
    // Builds the message from the resource name of the failing id, for example "Missing required
    // view with ID: <package>:id/tv_status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
