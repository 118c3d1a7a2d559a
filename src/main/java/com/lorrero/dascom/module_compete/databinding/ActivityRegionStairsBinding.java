/*
 * Holds typed references to the views of the activity_region_stairs layout: a FrameLayout root
 * with a LinearLayout, a WebView and two TextViews found beneath it. An instance comes from
 * inflate, which builds the view tree from the layout and passes its root to bind, or from bind
 * called directly on a tree that already exists. bind looks up each view by id and either returns
 * a fully filled instance or throws, naming the first id it could not find.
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

public final class ActivityRegionStairsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final WebView oneWebView;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityRegionStairsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull WebView oneWebView,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.oneWebView = oneWebView;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionStairsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and sits
    // in no hierarchy until the caller adds getRoot(), for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionStairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than parent, so bind
    // always receives the FrameLayout; parent still supplies layout params, and the addView below
    // attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_region_stairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionStairsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order and stop at the first one that returns null; break skips the
    // return below, so id is left holding the id that failed.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.one_WebView;
      WebView oneWebView = ViewBindings.findChildViewById(rootView, id);
      if (oneWebView == null) {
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

      // The cast requires rootView to be a FrameLayout; any other view type throws
      // ClassCastException here instead.
      return new ActivityRegionStairsBinding((FrameLayout) rootView, llContent, oneWebView,
          tvNetworkState, tvStatusBar);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_status_bar produces
    // a message ending in ":id/tv_status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
