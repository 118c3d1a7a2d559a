/*
 * Holds typed references to the views of the activity_contribute layout: a RelativeLayout root
 * with a LinearLayout, two image views, a plain View, four text views and a WebView. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every required id in a
 * fixed order and calls the private constructor only once all of them are found. A binding
 * therefore has every field filled, or it is never created, because a missing id ends in a
 * NullPointerException that names it.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityContributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreList;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView textContribute;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WebView wvWebView;

  private ActivityContributeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreList, @NonNull View line1, @NonNull TextView textContribute,
      @NonNull TextView tvCenter, @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.activityHead = activityHead;
    this.ivBack = ivBack;
    this.ivMoreList = ivMoreList;
    this.line1 = line1;
    this.textContribute = textContribute;
    this.tvCenter = tvCenter;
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
  public static ActivityContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no LayoutParams for the root and does not
    // attach it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the root take layout parameters
    // from it.
    View root = inflater.inflate(R.layout.activity_contribute, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activity_head;
      LinearLayout activityHead = ViewBindings.findChildViewById(rootView, id);
      if (activityHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_list;
      ImageView ivMoreList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreList == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.text_contribute;
      TextView textContribute = ViewBindings.findChildViewById(rootView, id);
      if (textContribute == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is handed the root of a different layout.
      return new ActivityContributeBinding((RelativeLayout) rootView, activityHead, ivBack,
          ivMoreList, line1, textContribute, tvCenter, tvNetworkState, tvStatusBar, wvWebView);
    }
    // id holds the last id tried, which is the first missing one in the lookup order above.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
