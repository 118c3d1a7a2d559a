/*
 * Inflates or binds the temp_club_broadcast_detail layout, a RelativeLayout root holding a WebView
 * and two TextViews, and keeps final references to them. Both inflate overloads end in bind. bind
 * looks each required child up by id and then either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempClubBroadcastDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView clubBroadcastDetailWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubBroadcastDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView clubBroadcastDetailWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clubBroadcastDetailWebView = clubBroadcastDetailWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static TempClubBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root, which bind needs. The
    // parent only supplies layout params, and addView does the attaching. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.temp_club_broadcast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubBroadcastDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.club_broadcast_detail_webView;
      WebView clubBroadcastDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubBroadcastDetailWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TempClubBroadcastDetailBinding((RelativeLayout) rootView, clubBroadcastDetailWebView,
          defaultBackgroundGrayText, tvStatusBar);
    }
    // Reached only through a break, so id holds the failing id. For example, if tv_status_bar is
    // absent, the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
