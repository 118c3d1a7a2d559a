/*
 * Groups the nine child views of the activity_weight_article layout into typed fields on one
 * object: three ImageViews, two RelativeLayouts, three TextViews and a WebView. inflate loads the
 * layout and hands its root to bind. bind finds each id in turn, casts the root to LinearLayout
 * and calls the private constructor. An instance exists only when every lookup succeeded, so
 * callers can use any field without a null check.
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

public final class ActivityWeightArticleBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under wv_article_details must be a WebView or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final WebView wvArticleDetails;

  private ActivityWeightArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlNetworkState,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull WebView wvArticleDetails) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.layoutTitle = layoutTitle;
    this.rlNetworkState = rlNetworkState;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.wvArticleDetails = wvArticleDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no LayoutParams from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflated root, not the parent, comes back for bind; an
    // attachToParent of true with a null parent then fails in addView.
    View root = inflater.inflate(R.layout.activity_weight_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup sets id before it runs, and later ids are not checked after a failure. Fixing
    // one missing id can therefore expose the next one on the following run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.wv_article_details;
      WebView wvArticleDetails = ViewBindings.findChildViewById(rootView, id);
      if (wvArticleDetails == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all nine children
      // were found.
      return new ActivityWeightArticleBinding((LinearLayout) rootView, ivBack, ivCollect, ivShare,
          layoutTitle, rlNetworkState, tvNetworkState, tvStatusBar, tvTitle, wvArticleDetails);
    }
    // The resource name has the package:type/entry form, so the message ends in something like
    // id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
