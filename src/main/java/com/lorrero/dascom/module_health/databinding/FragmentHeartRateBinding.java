/*
 * Binds the fragment_heart_rate layout, whose root is a NestedScrollView, to typed references for
 * 30 child views: a Banner, three heart chart views from lib_base, image views, linear and
 * relative containers, and text views. inflate builds the tree and always ends in bind; bind looks
 * up every id in resource-name order and calls the private constructor only after all 30 are
 * found, so each public field on an instance is non-null. Containers for data and no-data content,
 * llHasData and rlNoData, both sit in the same tree, so the layout must keep both for bind to
 * succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.healthdata.HeartDayView;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartWeekView;
import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

public final class FragmentHeartRateBinding implements ViewBinding {
  /**
   * The scroll view is private and reached through getRoot; bind casts the root to
   * NestedScrollView, so changing the top element of the layout breaks binding with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Banner comes from the com.youth.banner library; if the view under this id has another class,
   * the assignment in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Banner banner;

  /**
   * The day, month and week heart views are three separate required views; bind throws if any one
   * of them is missing from the layout.
   */
  @NonNull
  public final HeartDayView heartDayView;

  @NonNull
  public final HeartMonthView heartMonthView;

  @NonNull
  public final HeartWeekView heartWeekView;

  /**
   * Three image views sharing the calendar prefix; like every field here they are required, not
   * optional.
   */
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCalendarLeft;

  @NonNull
  public final ImageView ivCalendarRight;

  /**
   * The ll fields are LinearLayout containers; the type here must match the layout element, since
   * a mismatch fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout llAverageValue;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llHasData;

  @NonNull
  public final LinearLayout llHeartNum;

  @NonNull
  public final LinearLayout llMaxValue;

  @NonNull
  public final LinearLayout llMinValue;

  /**
   * rlMeasure and rlNoData are both RelativeLayout, so they must stay RelativeLayout in the layout
   * for binding to work.
   */
  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * The tv fields are all TextView, so swapping two of them in the constructor call would still
   * compile but point each field at the wrong view.
   */
  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvCalendarTime;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDeviceDesc1;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters follow the order bind finds the views, sorted by resource name, and the call at the
   * end of bind must pass them in this exact order.
   */
  private FragmentHeartRateBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull HeartDayView heartDayView, @NonNull HeartMonthView heartMonthView,
      @NonNull HeartWeekView heartWeekView, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight,
      @NonNull LinearLayout llAverageValue, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llHasData, @NonNull LinearLayout llHeartNum,
      @NonNull LinearLayout llMaxValue, @NonNull LinearLayout llMinValue,
      @NonNull RelativeLayout rlMeasure, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvAverageValue, @NonNull TextView tvCalendarTime,
      @NonNull TextView tvDataTitle, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvDeviceDesc1, @NonNull TextView tvFrom, @NonNull TextView tvHeart,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMeasure, @NonNull TextView tvMinValue,
      @NonNull TextView tvNoData, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.banner = banner;
    this.heartDayView = heartDayView;
    this.heartMonthView = heartMonthView;
    this.heartWeekView = heartWeekView;
    this.ivCalendar = ivCalendar;
    this.ivCalendarLeft = ivCalendarLeft;
    this.ivCalendarRight = ivCalendarRight;
    this.llAverageValue = llAverageValue;
    this.llBanner = llBanner;
    this.llHasData = llHasData;
    this.llHeartNum = llHeartNum;
    this.llMaxValue = llMaxValue;
    this.llMinValue = llMinValue;
    this.rlMeasure = rlMeasure;
    this.rlNoData = rlNoData;
    this.tvAverageValue = tvAverageValue;
    this.tvCalendarTime = tvCalendarTime;
    this.tvDataTitle = tvDataTitle;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDeviceDesc1 = tvDeviceDesc1;
    this.tvFrom = tvFrom;
    this.tvHeart = tvHeart;
    this.tvMaxValue = tvMaxValue;
    this.tvMeasure = tvMeasure;
    this.tvMinValue = tvMinValue;
    this.tvNoData = tvNoData;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the scroll view itself rather than the
    // parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_heart_rate, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so when a lookup comes back null the break leaves id
    // naming that view; the order of the lookups decides which id is reported when several are
    // missing.
    missingId: {
      // The first lookup; if the banner is missing, no other view is checked before the exception.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.heart_day_view;
      HeartDayView heartDayView = ViewBindings.findChildViewById(rootView, id);
      if (heartDayView == null) {
        break missingId;
      }

      id = R.id.heart_month_view;
      HeartMonthView heartMonthView = ViewBindings.findChildViewById(rootView, id);
      if (heartMonthView == null) {
        break missingId;
      }

      id = R.id.heart_week_view;
      HeartWeekView heartWeekView = ViewBindings.findChildViewById(rootView, id);
      if (heartWeekView == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_calendar_left;
      ImageView ivCalendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarLeft == null) {
        break missingId;
      }

      id = R.id.iv_calendar_right;
      ImageView ivCalendarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRight == null) {
        break missingId;
      }

      id = R.id.ll_average_value;
      LinearLayout llAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (llAverageValue == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      // A view hidden with GONE still counts as present, since the lookup walks the hierarchy
      // regardless of visibility; only removing it from the layout triggers the exception.
      id = R.id.ll_has_data;
      LinearLayout llHasData = ViewBindings.findChildViewById(rootView, id);
      if (llHasData == null) {
        break missingId;
      }

      id = R.id.ll_heart_num;
      LinearLayout llHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (llHeartNum == null) {
        break missingId;
      }

      id = R.id.ll_max_value;
      LinearLayout llMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (llMaxValue == null) {
        break missingId;
      }

      id = R.id.ll_min_value;
      LinearLayout llMinValue = ViewBindings.findChildViewById(rootView, id);
      if (llMinValue == null) {
        break missingId;
      }

      id = R.id.rl_measure;
      RelativeLayout rlMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasure == null) {
        break missingId;
      }

      // Required alongside ll_has_data, so both containers have to exist in the layout at the same
      // time.
      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_average_value;
      TextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tv_calendar_time;
      TextView tvCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTime == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      // The resource id has an underscore before the digit, which the field name tvDeviceDesc1
      // drops.
      id = R.id.tv_device_desc_1;
      TextView tvDeviceDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The last of the 30 lookups; reaching the return below means none was null.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups pass, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new FragmentHeartRateBinding((NestedScrollView) rootView, banner, heartDayView,
          heartMonthView, heartWeekView, ivCalendar, ivCalendarLeft, ivCalendarRight,
          llAverageValue, llBanner, llHasData, llHeartNum, llMaxValue, llMinValue, rlMeasure,
          rlNoData, tvAverageValue, tvCalendarTime, tvDataTitle, tvDesc, tvDesc2, tvDeviceDesc1,
          tvFrom, tvHeart, tvMaxValue, tvMeasure, tvMinValue, tvNoData, tvTime, tvUnit, tvValue);
    }
    // Example: if tv_from is absent, the 22 lookups before it succeed, the 23rd breaks out, and
    // the message ends with tv_from's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
