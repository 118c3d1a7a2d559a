/*
 * Holds typed references to the seven required children of the ranking layout, among them the
 * WebView named ranking and the rank-setting icon, so one inflation serves every later access.
 * inflate builds the layout without attaching, optionally adds it to the given parent, and hands
 * the root to bind. bind walks the IDs in sequence and returns the filled holder, or throws a
 * NullPointerException that carries the resource name of the first absent ID. Every field is
 * final, so the holder never changes after construction.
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

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRankSetting;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final WebView ranking;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull ImageView ivRankSetting, @NonNull RelativeLayout layoutTitle,
      @NonNull WebView ranking, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivRankSetting = ivRankSetting;
    this.layoutTitle = layoutTitle;
    this.ranking = ranking;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one id variable; any null result breaks out with id still holding the failing
    // ID. For example, if iv_rank_setting is absent, ivBack has already been found and the message
    // names iv_rank_setting.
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

      id = R.id.iv_rank_setting;
      ImageView ivRankSetting = (ImageView) rootView.findViewById(id);
      if (ivRankSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ranking;
      WebView ranking = (WebView) rootView.findViewById(id);
      if (ranking == null) {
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

      // Reached only when all seven views were found; the root is cast, so it must be a
      // RelativeLayout.
      return new ActivityRankingBinding((RelativeLayout) rootView, defaultBackgroundGrayText, ivBack,
          ivRankSetting, layoutTitle, ranking, tvStatusBar, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
