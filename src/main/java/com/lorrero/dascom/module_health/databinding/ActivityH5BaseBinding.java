/*
 * Wraps the activity_h5_base layout, whose root is a RelativeLayout, in a holder with one non-null
 * field for each of its ten required child views, one of which is a WebView. inflate creates the
 * tree without attaching it, optionally adds it to a parent, and then hands it to bind. bind
 * resolves the ten ids in a fixed order and returns the holder only when every lookup succeeds.
 * The first id that resolves to no view stops the remaining lookups and becomes the name in a
 * NullPointerException. A layout edit that drops one of these ids therefore fails when bind runs,
 * not later when the field is first used.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityH5BaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlUpdateExplain;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final WebView webviewBase;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ActivityH5BaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlNetworkState,
      @NonNull RelativeLayout rlUpdate, @NonNull RelativeLayout rlUpdateExplain,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateNow, @NonNull WebView webviewBase) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rlNetworkState = rlNetworkState;
    this.rlUpdate = rlUpdate;
    this.rlUpdateExplain = rlUpdateExplain;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvUpdateNow = tvUpdateNow;
    this.webviewBase = webviewBase;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to set as an activity's
   * content or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it provides layout params for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityH5BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself; attaching, when
    // wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_h5_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5BaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Each lookup writes its id before searching, so on a break the variable names exactly the
    // view that was not found. For example, if both rl_update and tv_title are absent, the report
    // names rl_update because it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rl_update_explain;
      RelativeLayout rlUpdateExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateExplain == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.webview_base;
      // The result of the generic lookup is cast to the declared type of the local variable, so a
      // view with this id that is not a WebView throws ClassCastException instead of returning
      // null.
      WebView webviewBase = ViewBindings.findChildViewById(rootView, id);
      if (webviewBase == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast then requires the layout
      // root to be a RelativeLayout.
      return new ActivityH5BaseBinding((RelativeLayout) rootView, ivBack, layoutTitle,
          rlNetworkState, rlUpdate, rlUpdateExplain, tvNetworkState, tvStatusBar, tvTitle,
          tvUpdateNow, webviewBase);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
