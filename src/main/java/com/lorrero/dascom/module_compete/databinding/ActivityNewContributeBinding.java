/*
 * Binds the activity_new_contribute layout, with seven children as final fields: a LinearLayout,
 * two ImageViews, three TextViews and a WebView. inflate reads the layout and passes the root to
 * bind. bind checks each id in turn under that root and builds the object only once all seven are
 * present. The first absent id becomes a NullPointerException message, so callers get either a
 * complete binding or an exception.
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

public final class ActivityNewContributeBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout child inside the RelativeLayout root, found by id like the others rather than
   * assumed from position.
   */
  @NonNull
  public final LinearLayout activityHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreList;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WebView wvWebView;

  /**
   * Private, and fed only by bind with views already checked for null.
   */
  private ActivityNewContributeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreList, @NonNull TextView tvCenter,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.activityHead = activityHead;
    this.ivBack = ivBack;
    this.ivMoreList = ivMoreList;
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
  public static ActivityNewContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a caller
    // adds it with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching LayoutParams; the attach flag is
    // always false, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_new_contribute, parent, false);
    // A null parent with attachToParent set fails here at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContributeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go in field order, so the first missing id in this sequence is the one reported. For
    // example, with iv_more_list and wv_webView both gone, iv_more_list is named.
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

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // The field name is derived from the id tv_networkState, so this lookup needs that exact id
      // in the layout.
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

      // Built only after all seven lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityNewContributeBinding((RelativeLayout) rootView, activityHead, ivBack,
          ivMoreList, tvCenter, tvNetworkState, tvStatusBar, wvWebView);
    }
    // id is the lookup that failed, turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
