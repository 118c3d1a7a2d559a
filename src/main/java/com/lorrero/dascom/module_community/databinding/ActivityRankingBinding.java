/*
 * Gives typed access to the views of the activity_ranking layout, rooted in a LinearLayout. The
 * two inflate overloads lead to bind, and bind resolves each required view in the order listed.
 * bind constructs the binding only after every lookup succeeds, so callers can use all the fields
 * without null checks. When any view is missing, the first one in lookup order is named in a
 * NullPointerException and no binding is returned.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * This is the root of the tree. It is typed as LinearLayout because bind casts the view it is
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataNameText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightSetting;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * llEmpty, llNoData and llRankData are all required, so the layout must contain each of them
   * even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llRankData;

  @NonNull
  public final LinearLayout rankingRealLl;

  @NonNull
  public final TextView realRankData;

  @NonNull
  public final TextView realRankNum;

  /**
   * This is the platform ListView. It is held only by reference, and no adapter or listener is set
   * here.
   */
  @NonNull
  public final ListView srlListView;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView dataNameText,
      @NonNull ImageView ivBack, @NonNull ImageView ivRightSetting,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llRankData,
      @NonNull LinearLayout rankingRealLl, @NonNull TextView realRankData,
      @NonNull TextView realRankNum, @NonNull ListView srlListView, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataNameText = dataNameText;
    this.ivBack = ivBack;
    this.ivRightSetting = ivRightSetting;
    this.layoutTitle = layoutTitle;
    this.llEmpty = llEmpty;
    this.llNoData = llNoData;
    this.llRankData = llRankData;
    this.rankingRealLl = rankingRealLl;
    this.realRankData = realRankData;
    this.realRankNum = realRankNum;
    this.srlListView = srlListView;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Building without a parent leaves the root detached, so the caller must add it to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not the parent, reaches bind. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id breaks out and is reported.
    int id;
    // Each lookup overwrites id before it runs. If data_name_text is missing, the break happens at
    // once and the message names data_name_text even when later views are also absent.
    missingId: {
      id = R.id.data_name_text;
      TextView dataNameText = ViewBindings.findChildViewById(rootView, id);
      if (dataNameText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_setting;
      ImageView ivRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_rank_data;
      LinearLayout llRankData = ViewBindings.findChildViewById(rootView, id);
      if (llRankData == null) {
        break missingId;
      }

      id = R.id.ranking_real_ll;
      LinearLayout rankingRealLl = ViewBindings.findChildViewById(rootView, id);
      if (rankingRealLl == null) {
        break missingId;
      }

      id = R.id.real_rank_data;
      TextView realRankData = ViewBindings.findChildViewById(rootView, id);
      if (realRankData == null) {
        break missingId;
      }

      id = R.id.real_rank_num;
      TextView realRankNum = ViewBindings.findChildViewById(rootView, id);
      if (realRankNum == null) {
        break missingId;
      }

      // The lookup is generic, so a view with this id that is not a ListView throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.srl_listView;
      ListView srlListView = ViewBindings.findChildViewById(rootView, id);
      if (srlListView == null) {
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

      // The root is cast only after all the lookups, so a root that is not a LinearLayout fails
      // with ClassCastException at this point.
      return new ActivityRankingBinding((LinearLayout) rootView, dataNameText, ivBack,
          ivRightSetting, layoutTitle, llEmpty, llNoData, llRankData, rankingRealLl, realRankData,
          realRankNum, srlListView, tvStatusBar, tvTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
