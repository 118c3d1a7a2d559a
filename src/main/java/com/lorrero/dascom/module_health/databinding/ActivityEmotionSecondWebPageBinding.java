/*
 * Binds the activity_emotion_second_web_page layout's RelativeLayout root and three required
 * children: a web view, a network-state container and its text. Both inflate overloads end in
 * bind, which looks each child up by id and fails fast if one is absent. The fields are fixed at
 * construction, so a binding stays tied to the one view tree it was built from.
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

import com.lorrero.dascom.module_health.R;

public final class ActivityEmotionSecondWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final WebView secondWebView;

  @NonNull
  public final TextView tvNetworkState;

  private ActivityEmotionSecondWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNetworkState, @NonNull WebView secondWebView,
      @NonNull TextView tvNetworkState) {
    this.rootView = rootView;
    this.rlNetworkState = rlNetworkState;
    this.secondWebView = secondWebView;
    this.tvNetworkState = tvNetworkState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotionSecondWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionSecondWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emotion_second_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotionSecondWebPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one to return null ends the block. The
    // constructor is reached only if all three are found.
    missingId: {
      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.second_webView;
      WebView secondWebView = ViewBindings.findChildViewById(rootView, id);
      if (secondWebView == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      return new ActivityEmotionSecondWebPageBinding((RelativeLayout) rootView, rlNetworkState,
          secondWebView, tvNetworkState);
    }
    // id still holds the failed lookup, so if second_webView is absent the message names
    // second_webView's full resource name, not the first or last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
