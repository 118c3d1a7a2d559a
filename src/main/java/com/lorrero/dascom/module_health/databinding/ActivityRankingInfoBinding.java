/*
 * Gives typed access to the views of the ranking info layout, including the WebView rankingInfo, a
 * right-hand icon and the title bar pieces. The layout is inflated unattached and optionally added
 * to a parent, then bind looks up each of the seven children in a fixed order. When every lookup
 * succeeds, bind stores the views in final fields. Otherwise it reports the first missing one by
 * its resource name in a NullPointerException, so a renamed or removed view fails at bind time
 * rather than on first use.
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

import com.lorrero.dascom.module_health.R;

public final class ActivityRankingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final WebView rankingInfo;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityRankingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull WebView rankingInfo, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.rankingInfo = rankingInfo;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same RelativeLayout instance passed to bind; callers use it as the screen's content view.
    return rootView;
  }

  @NonNull
  public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is inflated without attaching, so the optional addView below decides
    // placement and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_ranking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup; id was assigned just before that
    // lookup, so it names the missing view. For example, a layout lacking ranking_info stops after
    // layout_title succeeds.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = (TextView) rootView.findViewById(id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ranking_info;
      WebView rankingInfo = (WebView) rootView.findViewById(id);
      if (rankingInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = (TextView) rootView.findViewById(id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root cast requires the passed view
      // to be a RelativeLayout.
      return new ActivityRankingInfoBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          ivBack, ivRight, layoutTitle, rankingInfo, tvStatusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName is used only for the message text, so the exception reads like Missing
    // required view with ID: followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
