/*
 * Holds typed references to the team-detail layout: a RelativeLayout root with a header
 * LinearLayout, a WebView and two text views. inflate inflates the layout and passes its root to
 * bind. bind looks up the four ids in a fixed order and throws a NullPointerException that names
 * the first one it cannot find. The root is exposed typed as RelativeLayout through getRoot.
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

public final class ActivityCompeteteamdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityHead;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * The WebView in the layout, available as soon as bind returns.
   */
  @NonNull
  public final WebView wvWebView;

  /**
   * Called only by bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityCompeteteamdetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCompeteteamdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompeteteamdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching, so the layout root comes
    // back; attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_competeteamdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompeteteamdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each break skips construction and goes to the throw, with id set to the view that was not
    // found. Example: if activity_head is missing, no later id is looked up.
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

      // The last lookup; only when it succeeds is the binding built.
      id = R.id.wv_webView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityCompeteteamdetailBinding((RelativeLayout) rootView, activityHead,
          tvNetworkState, tvStatusBar, wvWebView);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
