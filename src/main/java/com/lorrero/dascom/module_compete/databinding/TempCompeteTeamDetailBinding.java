/*
 * Wraps the views of layout R.layout.temp_compete_team_detail, rooted in a RelativeLayout, as a
 * LinearLayout, two TextViews and a WebView in public final fields. An inflate overload builds the
 * tree and calls bind, or bind is called on an existing tree; bind finds all four children in a
 * fixed order before calling the private constructor, and throws on the first one missing.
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

public final class TempCompeteTeamDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a RelativeLayout.
   */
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

  private TempCompeteTeamDetailBinding(@NonNull RelativeLayout rootView,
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
  public static TempCompeteTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCompeteTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching, so the root can be
    // attached, or not, by the check below.
    View root = inflater.inflate(R.layout.temp_compete_team_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCompeteTeamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in order activity_head, tv_networkState, tv_status_bar, wv_webView; if the
    // WebView alone is absent, id is R.id.wv_webView when the break happens and the exception
    // names it.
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

      // Cast reached only when all four views were found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new TempCompeteTeamDetailBinding((RelativeLayout) rootView, activityHead, tvNetworkState,
          tvStatusBar, wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
