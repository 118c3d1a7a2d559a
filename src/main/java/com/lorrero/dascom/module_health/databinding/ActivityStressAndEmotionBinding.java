/*
 * Binds the activity_stress_and_emotion layout. Its RelativeLayout root holds a title bar with a
 * back image, day, week and month select texts, a background image and view, a container, views
 * named for the data and no-data states, and two included sub-layouts. bind looks up fourteen
 * children by id in a fixed order. For the two includes it hands the found view to
 * LayoutEmotionCustomBinding.bind or LayoutEmotionStatisticsBinding.bind and keeps the resulting
 * binding instead of the raw view. Any absent id stops the search and is reported by name; inflate
 * just creates the views and calls bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityStressAndEmotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view. It is built from the view found under include_custom, and the
   * included layout's views are reached through it.
   */
  @NonNull
  public final LayoutEmotionCustomBinding includeCustom;

  /**
   * A nested binding built from the view found under include_statistics, used the same way as
   * includeCustom.
   */
  @NonNull
  public final LayoutEmotionStatisticsBinding includeStatistics;

  @NonNull
  public final ImageView ivEmotionBack;

  @NonNull
  public final LinearLayout llShowSelect;

  @NonNull
  public final RelativeLayout main;

  /**
   * bind's assignment checks the type, so the views under rl_emotion_container and rl_have_data
   * must both be LinearLayouts.
   */
  @NonNull
  public final LinearLayout rlEmotionContainer;

  @NonNull
  public final RelativeLayout rlEmotionTitle;

  @NonNull
  public final LinearLayout rlHaveData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView selectDay;

  @NonNull
  public final TextView selectMonth;

  @NonNull
  public final TextView selectWeek;

  @NonNull
  public final ImageView stressEmotionBackgroundImage;

  /**
   * Declared as plain View, so any view class under stress_emotion_background_view satisfies bind.
   */
  @NonNull
  public final View stressEmotionBackgroundView;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityStressAndEmotionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmotionCustomBinding includeCustom,
      @NonNull LayoutEmotionStatisticsBinding includeStatistics,
      @NonNull ImageView ivEmotionBack, @NonNull LinearLayout llShowSelect,
      @NonNull RelativeLayout main, @NonNull LinearLayout rlEmotionContainer,
      @NonNull RelativeLayout rlEmotionTitle, @NonNull LinearLayout rlHaveData,
      @NonNull RelativeLayout rlNoData, @NonNull TextView selectDay,
      @NonNull TextView selectMonth, @NonNull TextView selectWeek,
      @NonNull ImageView stressEmotionBackgroundImage, @NonNull View stressEmotionBackgroundView,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.includeCustom = includeCustom;
    this.includeStatistics = includeStatistics;
    this.ivEmotionBack = ivEmotionBack;
    this.llShowSelect = llShowSelect;
    this.main = main;
    this.rlEmotionContainer = rlEmotionContainer;
    this.rlEmotionTitle = rlEmotionTitle;
    this.rlHaveData = rlHaveData;
    this.rlNoData = rlNoData;
    this.selectDay = selectDay;
    this.selectMonth = selectMonth;
    this.selectWeek = selectWeek;
    this.stressEmotionBackgroundImage = stressEmotionBackgroundImage;
    this.stressEmotionBackgroundView = stressEmotionBackgroundView;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStressAndEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStressAndEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; the addView below does that only when asked, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stress_and_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStressAndEmotionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_custom;
      // An include element that carries an id gives that id to the included root, so this lookup
      // returns the included layout's root view. It is held as plain View until it is bound.
      View includeCustom = ViewBindings.findChildViewById(rootView, id);
      if (includeCustom == null) {
        break missingId;
      }
      // The nested binding is built immediately after its view is found, before any later id is
      // checked. The includes are therefore settled before the remaining lookups run.
      LayoutEmotionCustomBinding binding_includeCustom = LayoutEmotionCustomBinding.bind(includeCustom);

      id = R.id.include_statistics;
      View includeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (includeStatistics == null) {
        break missingId;
      }
      LayoutEmotionStatisticsBinding binding_includeStatistics = LayoutEmotionStatisticsBinding.bind(includeStatistics);

      id = R.id.iv_emotion_back;
      ImageView ivEmotionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionBack == null) {
        break missingId;
      }

      id = R.id.ll_show_select;
      LinearLayout llShowSelect = ViewBindings.findChildViewById(rootView, id);
      if (llShowSelect == null) {
        break missingId;
      }

      // The root itself becomes main; no lookup is done, and a non-RelativeLayout root fails here
      // with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_emotion_container;
      LinearLayout rlEmotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionContainer == null) {
        break missingId;
      }

      id = R.id.rl_emotion_title;
      RelativeLayout rlEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionTitle == null) {
        break missingId;
      }

      id = R.id.rl_have_data;
      LinearLayout rlHaveData = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveData == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.select_day;
      TextView selectDay = ViewBindings.findChildViewById(rootView, id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.select_month;
      TextView selectMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectMonth == null) {
        break missingId;
      }

      id = R.id.select_week;
      TextView selectWeek = ViewBindings.findChildViewById(rootView, id);
      if (selectWeek == null) {
        break missingId;
      }

      id = R.id.stress_emotion_background_image;
      ImageView stressEmotionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (stressEmotionBackgroundImage == null) {
        break missingId;
      }

      id = R.id.stress_emotion_background_view;
      // A plain View, so unlike the other lookups this assignment imposes no subclass check.
      View stressEmotionBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (stressEmotionBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several neighbours share TextView,
      // LinearLayout or RelativeLayout types, so a swap would compile and bind wrong views.
      return new ActivityStressAndEmotionBinding((RelativeLayout) rootView, binding_includeCustom,
          binding_includeStatistics, ivEmotionBack, llShowSelect, main, rlEmotionContainer,
          rlEmotionTitle, rlHaveData, rlNoData, selectDay, selectMonth, selectWeek,
          stressEmotionBackgroundImage, stressEmotionBackgroundView, tvStatusBar);
    }
    // Example: if rl_no_data is absent, both includes and the five lookups between them have
    // already run, id holds R.id.rl_no_data, and the message names it in the form
    // package:id/rl_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
