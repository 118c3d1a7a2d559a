/*
 * Gives typed access to the views of the activity_health_score_explain layout, whose root is a
 * LinearLayout and which holds a WebView among its children. inflate creates that layout and
 * forwards its root to bind. bind checks seven ids in turn before calling the private constructor.
 * If any id is absent, bind throws with that id's resource name, so every field of a returned
 * object is set.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class ActivityHealthScoreExplainBinding implements ViewBinding {
  /**
   * Filled with the view given to bind, cast to LinearLayout, and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScoreBack;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final RelativeLayout rlScoreTitle;

  /**
   * Holds the WebView found under score_webView; like every other lookup, it fails with
   * ClassCastException if another class carries that id.
   */
  @NonNull
  public final WebView scoreWebView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusScoreBar;

  /**
   * Only bind calls this, after each of the seven views has passed its null check.
   */
  private ActivityHealthScoreExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScoreBack, @NonNull RelativeLayout rlNetworkState,
      @NonNull RelativeLayout rlScoreTitle, @NonNull WebView scoreWebView,
      @NonNull TextView titleText, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusScoreBar) {
    this.rootView = rootView;
    this.ivScoreBack = ivScoreBack;
    this.rlNetworkState = rlNetworkState;
    this.rlScoreTitle = rlScoreTitle;
    this.scoreWebView = scoreWebView;
    this.titleText = titleText;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusScoreBar = tvStatusScoreBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthScoreExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthScoreExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the layout's top view. Attaching happens
    // on the next lines, and only if parent is non-null when requested.
    View root = inflater.inflate(R.layout.activity_health_score_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthScoreExplainBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Leaves through break at the first null lookup, with id still holding that lookup's id. With
    // several missing, the earliest in this order is reported: if both rl_score_title and
    // title_text are absent, rl_score_title is named.
    missingId: {
      id = R.id.iv_score_back;
      ImageView ivScoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBack == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.rl_score_title;
      RelativeLayout rlScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreTitle == null) {
        break missingId;
      }

      id = R.id.score_webView;
      WebView scoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (scoreWebView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_status_score_bar;
      TextView tvStatusScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusScoreBar == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityHealthScoreExplainBinding((LinearLayout) rootView, ivScoreBack,
          rlNetworkState, rlScoreTitle, scoreWebView, titleText, tvNetworkState, tvStatusScoreBar);
    }
    // Maps the id left by the break to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
