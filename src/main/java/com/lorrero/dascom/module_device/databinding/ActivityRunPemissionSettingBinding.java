/*
 * Binds the activity_run_pemission_setting layout, whose root is a FrameLayout. inflate builds the
 * tree and bind looks up the WebView, a RelativeLayout, the included title and two text views, in
 * that order. Success returns an instance with every field set. A missing view ends the search and
 * throws a NullPointerException naming its resource.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityRunPemissionSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed directly as WebView, so its methods are available on this field without a cast.
   */
  @NonNull
  public final WebView permissonWebView;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, reached only from bind once every lookup has returned a non-null view.
   */
  private ActivityRunPemissionSettingBinding(@NonNull FrameLayout rootView,
      @NonNull WebView permissonWebView, @NonNull RelativeLayout rlNetworkState,
      @NonNull Title2Binding title, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.permissonWebView = permissonWebView;
    this.rlNetworkState = rlNetworkState;
    this.title = title;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ActivityRunPemissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunPemissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never lets the inflater attach. If
    // attachToParent is true, parent must be non-null because it is used for addView.
    View root = inflater.inflate(R.layout.activity_run_pemission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunPemissionSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A view with this ID that is not a WebView causes ClassCastException at this assignment,
      // because the generic lookup casts to the variable's type.
      id = R.id.permisson_webView;
      WebView permissonWebView = ViewBindings.findChildViewById(rootView, id);
      if (permissonWebView == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binditle = Title2Binding.bind(title);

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

      // The root must be a FrameLayout to match getRoot's return type, or the cast throws.
      return new ActivityRunPemissionSettingBinding((FrameLayout) rootView, permissonWebView,
          rlNetworkState, binditle, tvNetworkState, tvStatusBar);
    }
    // id names the first lookup that returned null. For example, if rl_networkState is missing,
    // title and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
