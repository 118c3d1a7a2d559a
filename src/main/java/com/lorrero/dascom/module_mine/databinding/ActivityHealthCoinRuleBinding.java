/*
 * Gives typed access to the views of the activity_health_coin_rule layout, including a WebView and
 * an included title bar wrapped in LayoutMineTitleBarBinding. inflate creates the view tree and
 * passes its root to bind. bind checks each id in turn and either builds an immutable instance or
 * throws an exception naming the first id it could not find.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ActivityHealthCoinRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the included title bar, not a plain view; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutMineTitleBarBinding fragmentHead;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final WebView ruleWebView;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityHealthCoinRuleBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMineTitleBarBinding fragmentHead,
      @NonNull RelativeLayout rlNetworkState, @NonNull WebView ruleWebView,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.fragmentHead = fragmentHead;
    this.rlNetworkState = rlNetworkState;
    this.ruleWebView = ruleWebView;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCoinRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCoinRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever attachToParent says, so bind always gets the layout's
    // own root. A true flag then adds that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_health_coin_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCoinRuleBinding bind(@NonNull View rootView) {
    // The current id survives the break, which is how the exception below knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.fragment_head;
      View fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own binding here, and only that binding object is
      // kept.
      LayoutMineTitleBarBinding binding_fragmentHead = LayoutMineTitleBarBinding.bind(fragmentHead);

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.rule_webView;
      WebView ruleWebView = ViewBindings.findChildViewById(rootView, id);
      if (ruleWebView == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // view was found.
      return new ActivityHealthCoinRuleBinding((FrameLayout) rootView, binding_fragmentHead,
          rlNetworkState, ruleWebView, tvNetworkState, tvStatusBar);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view,
    // for example rule_webView if the WebView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
