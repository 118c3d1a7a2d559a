/*
 * Binds the activity_sports_record_details layout. Its RelativeLayout root holds a title bar with
 * a back image, duration and time texts, a NoScrollGridView, a HeartDaySportsView chart, and
 * LinearLayout rows with max, min, number and unit texts. inflate turns the layout resource into
 * views and defers to bind. bind fetches seventeen children by id in a fixed order and, once each
 * is found, passes them with the root to the private constructor. The first absent id stops the
 * search and is named in a NullPointerException, so the fields are set once and are never null.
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

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartDaySportsView;
import com.lorrero.dascom.module_health.R;

public final class ActivitySportsRecordDetailsBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot(); it is the same object as the public main field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsDurationText;

  @NonNull
  public final TextView heartMaxNum;

  @NonNull
  public final TextView heartMinNum;

  @NonNull
  public final TextView heartUnit;

  @NonNull
  public final ImageView ivSportsDetailsBack;

  @NonNull
  public final LinearLayout llRecordHeartNum;

  @NonNull
  public final LinearLayout llRecordHighHeart;

  @NonNull
  public final LinearLayout llRecordLowHeart;

  /**
   * Taken from the root rather than found by id, so it aliases rootView. Changing the layout's
   * root class breaks both RelativeLayout casts in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView recordDetailsDuration;

  @NonNull
  public final NoScrollGridView recordDetailsGrid;

  @NonNull
  public final TextView recordDetailsTime;

  @NonNull
  public final TextView recordDetailsTitle;

  @NonNull
  public final HeartDaySportsView recordHeartChart;

  @NonNull
  public final TextView recordHeartNum;

  @NonNull
  public final TextView recordHeartTitle;

  @NonNull
  public final RelativeLayout rlSportsDetailsTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySportsRecordDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsDurationText, @NonNull TextView heartMaxNum,
      @NonNull TextView heartMinNum, @NonNull TextView heartUnit,
      @NonNull ImageView ivSportsDetailsBack, @NonNull LinearLayout llRecordHeartNum,
      @NonNull LinearLayout llRecordHighHeart, @NonNull LinearLayout llRecordLowHeart,
      @NonNull RelativeLayout main, @NonNull TextView recordDetailsDuration,
      @NonNull NoScrollGridView recordDetailsGrid, @NonNull TextView recordDetailsTime,
      @NonNull TextView recordDetailsTitle, @NonNull HeartDaySportsView recordHeartChart,
      @NonNull TextView recordHeartNum, @NonNull TextView recordHeartTitle,
      @NonNull RelativeLayout rlSportsDetailsTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.detailsDurationText = detailsDurationText;
    this.heartMaxNum = heartMaxNum;
    this.heartMinNum = heartMinNum;
    this.heartUnit = heartUnit;
    this.ivSportsDetailsBack = ivSportsDetailsBack;
    this.llRecordHeartNum = llRecordHeartNum;
    this.llRecordHighHeart = llRecordHighHeart;
    this.llRecordLowHeart = llRecordLowHeart;
    this.main = main;
    this.recordDetailsDuration = recordDetailsDuration;
    this.recordDetailsGrid = recordDetailsGrid;
    this.recordDetailsTime = recordDetailsTime;
    this.recordDetailsTitle = recordDetailsTitle;
    this.recordHeartChart = recordHeartChart;
    this.recordHeartNum = recordHeartNum;
    this.recordHeartTitle = recordHeartTitle;
    this.rlSportsDetailsTitle = rlSportsDetailsTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only to derive layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_sports_record_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsRecordDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null. Control
    // therefore reaches the throw below only with id naming the view that was not found.
    missingId: {
      id = R.id.details_duration_text;
      TextView detailsDurationText = ViewBindings.findChildViewById(rootView, id);
      if (detailsDurationText == null) {
        break missingId;
      }

      id = R.id.heart_max_num;
      TextView heartMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (heartMaxNum == null) {
        break missingId;
      }

      id = R.id.heart_min_num;
      TextView heartMinNum = ViewBindings.findChildViewById(rootView, id);
      if (heartMinNum == null) {
        break missingId;
      }

      id = R.id.heart_unit;
      TextView heartUnit = ViewBindings.findChildViewById(rootView, id);
      if (heartUnit == null) {
        break missingId;
      }

      id = R.id.iv_sports_details_back;
      ImageView ivSportsDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsDetailsBack == null) {
        break missingId;
      }

      id = R.id.ll_record_heart_num;
      LinearLayout llRecordHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHeartNum == null) {
        break missingId;
      }

      id = R.id.ll_record_high_heart;
      LinearLayout llRecordHighHeart = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHighHeart == null) {
        break missingId;
      }

      id = R.id.ll_record_low_heart;
      LinearLayout llRecordLowHeart = ViewBindings.findChildViewById(rootView, id);
      if (llRecordLowHeart == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes main, between the ll_record_low_heart and
      // record_details_duration steps.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.record_details_duration;
      TextView recordDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsDuration == null) {
        break missingId;
      }

      id = R.id.record_details_grid;
      // findChildViewById is generic, so the type check happens at this assignment. If the view
      // under record_details_grid is not a NoScrollGridView, bind fails with ClassCastException
      // rather than a missing-view error.
      NoScrollGridView recordDetailsGrid = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsGrid == null) {
        break missingId;
      }

      id = R.id.record_details_time;
      TextView recordDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsTime == null) {
        break missingId;
      }

      id = R.id.record_details_title;
      TextView recordDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailsTitle == null) {
        break missingId;
      }

      id = R.id.record_heart_chart;
      // Same as the grid: the view under record_heart_chart must be a HeartDaySportsView, or this
      // assignment throws ClassCastException.
      HeartDaySportsView recordHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (recordHeartChart == null) {
        break missingId;
      }

      id = R.id.record_heart_num;
      TextView recordHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (recordHeartNum == null) {
        break missingId;
      }

      id = R.id.record_heart_title;
      TextView recordHeartTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordHeartTitle == null) {
        break missingId;
      }

      id = R.id.rl_sports_details_title;
      RelativeLayout rlSportsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSportsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many neighbours share the
      // TextView type, so a swap would still compile but bind the wrong views to the fields.
      return new ActivitySportsRecordDetailsBinding((RelativeLayout) rootView, detailsDurationText,
          heartMaxNum, heartMinNum, heartUnit, ivSportsDetailsBack, llRecordHeartNum,
          llRecordHighHeart, llRecordLowHeart, main, recordDetailsDuration, recordDetailsGrid,
          recordDetailsTime, recordDetailsTitle, recordHeartChart, recordHeartNum, recordHeartTitle,
          rlSportsDetailsTitle, tvStatusBar);
    }
    // Example: if heart_unit is absent, the three lookups before it succeeded and id holds
    // R.id.heart_unit. The message is then "Missing required view with ID: " followed by a name of
    // the form package:id/heart_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
