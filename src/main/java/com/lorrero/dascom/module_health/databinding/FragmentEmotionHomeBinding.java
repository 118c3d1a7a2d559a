/*
 * Binds the views of the fragment_emotion_home layout, whose root is a SmartRefreshLayout holding
 * a WebView and a network-state row with its text. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and returns the holder, or throws naming
 * the first child it cannot find.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class FragmentEmotionHomeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object stored in emotionRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout emotionRefresh;

  @NonNull
  public final WebView emotionWebView;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final TextView tvNetworkState;

  private FragmentEmotionHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout emotionRefresh, @NonNull WebView emotionWebView,
      @NonNull RelativeLayout rlNetworkState, @NonNull TextView tvNetworkState) {
    this.rootView = rootView;
    this.emotionRefresh = emotionRefresh;
    this.emotionWebView = emotionWebView;
    this.rlNetworkState = rlNetworkState;
    this.tvNetworkState = tvNetworkState;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent while the step below does the attaching; attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_emotion_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionHomeBinding bind(@NonNull View rootView) {
    // The root itself is the refresh layout, so a root of any other type fails here with
    // ClassCastException before any child lookup.
    SmartRefreshLayout emotionRefresh = (SmartRefreshLayout) rootView;

    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view, in
    // the order WebView, network row, network text.
    missingId: {
      id = R.id.emotion_webView;
      WebView emotionWebView = ViewBindings.findChildViewById(rootView, id);
      if (emotionWebView == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      return new FragmentEmotionHomeBinding((SmartRefreshLayout) rootView, emotionRefresh,
          emotionWebView, rlNetworkState, tvNetworkState);
    }
    // Reached only through a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
