/*
 * Gives typed access to the views of the activity_rank_reward_explain layout, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind. bind checks each required id in order and
 * constructs the binding only when all of them resolve. If any one is missing, the call throws and
 * no instance is returned.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.module_community.R;

public final class ActivityRankRewardExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankBack;

  /**
   * The WebView is held like any other child. Nothing here loads content into it or releases it.
   */
  @NonNull
  public final WebView rankWebView;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final RelativeLayout rlRankTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusRankBar;

  /**
   * The constructor only stores the references. bind has already checked that none is null.
   */
  private ActivityRankRewardExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankBack, @NonNull WebView rankWebView,
      @NonNull RelativeLayout rlNetworkState, @NonNull RelativeLayout rlRankTitle,
      @NonNull TextView titleText, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusRankBar) {
    this.rootView = rootView;
    this.ivRankBack = ivRankBack;
    this.rankWebView = rankWebView;
    this.rlNetworkState = rlNetworkState;
    this.rlRankTitle = rlRankTitle;
    this.titleText = titleText;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusRankBar = tvStatusRankBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankRewardExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankRewardExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root while still using the
    // parent for layout params. The manual addView then attaches it when requested, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_reward_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankRewardExplainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id breaks out and is reported.
    int id;
    // The block ends with a return, so control reaches the lines after it only through a break,
    // and id is left on the lookup that failed.
    missingId: {
      id = R.id.iv_rank_back;
      ImageView ivRankBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBack == null) {
        break missingId;
      }

      id = R.id.rank_webView;
      WebView rankWebView = ViewBindings.findChildViewById(rootView, id);
      if (rankWebView == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.rl_rank_title;
      RelativeLayout rlRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRankTitle == null) {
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

      id = R.id.tv_status_rank_bar;
      TextView tvStatusRankBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRankBar == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so missing views are reported before a
      // wrong root class would surface.
      return new ActivityRankRewardExplainBinding((LinearLayout) rootView, ivRankBack, rankWebView,
          rlNetworkState, rlRankTitle, titleText, tvNetworkState, tvStatusRankBar);
    }
    // The message carries the full resource name of the first missing id, for example the
    // rank_webView entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
