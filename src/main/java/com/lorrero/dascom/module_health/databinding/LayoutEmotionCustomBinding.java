/*
 * Binds layout_emotion_custom, a RelativeLayout root with day, week and month emotion views from
 * lib_base, three ImageViews, containers and text views, to fourteen typed public fields. Control
 * runs inflate, then bind, then the private constructor: bind finds every child under the root by
 * ID in a fixed order and passes them all to the constructor, which only stores them. After a
 * successful bind every field is final and non-null. A layout lacking any of the fourteen IDs
 * makes bind throw rather than return a partial binding.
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

import com.lorrero.dascom.lib_base.widget.healthdata.EmotionDayView;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionWeekView;
import com.lorrero.dascom.module_health.R;

public final class LayoutEmotionCustomBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customEmotionNum;

  @NonNull
  public final TextView customEmotionState;

  /**
   * EmotionDayView, EmotionMonthView and EmotionWeekView are all required children, so removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final EmotionDayView emotionDay;

  @NonNull
  public final EmotionMonthView emotionMonth;

  @NonNull
  public final TextView emotionSelectTime;

  @NonNull
  public final EmotionWeekView emotionWeek;

  @NonNull
  public final ImageView ivCalendarEnter;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final ImageView ivPreDate;

  @NonNull
  public final LinearLayout llEmotion;

  @NonNull
  public final RelativeLayout rlCustomLine;

  @NonNull
  public final RelativeLayout rlDateSelect;

  @NonNull
  public final TextView tempNoData;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private LayoutEmotionCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customEmotionNum, @NonNull TextView customEmotionState,
      @NonNull EmotionDayView emotionDay, @NonNull EmotionMonthView emotionMonth,
      @NonNull TextView emotionSelectTime, @NonNull EmotionWeekView emotionWeek,
      @NonNull ImageView ivCalendarEnter, @NonNull ImageView ivNextDate,
      @NonNull ImageView ivPreDate, @NonNull LinearLayout llEmotion,
      @NonNull RelativeLayout rlCustomLine, @NonNull RelativeLayout rlDateSelect,
      @NonNull TextView tempNoData, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.customEmotionNum = customEmotionNum;
    this.customEmotionState = customEmotionState;
    this.emotionDay = emotionDay;
    this.emotionMonth = emotionMonth;
    this.emotionSelectTime = emotionSelectTime;
    this.emotionWeek = emotionWeek;
    this.ivCalendarEnter = ivCalendarEnter;
    this.ivNextDate = ivNextDate;
    this.ivPreDate = ivPreDate;
    this.llEmotion = llEmotion;
    this.rlCustomLine = rlCustomLine;
    this.rlDateSelect = rlDateSelect;
    this.tempNoData = tempNoData;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_emotion_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the ID that
    // was missing; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.custom_emotion_num;
      // findChildViewById returns null when no descendant has the ID, and also when rootView is
      // not a ViewGroup, so a non-container root breaks on this first lookup.
      TextView customEmotionNum = ViewBindings.findChildViewById(rootView, id);
      if (customEmotionNum == null) {
        break missingId;
      }

      id = R.id.custom_emotion_state;
      TextView customEmotionState = ViewBindings.findChildViewById(rootView, id);
      if (customEmotionState == null) {
        break missingId;
      }

      id = R.id.emotion_day;
      EmotionDayView emotionDay = ViewBindings.findChildViewById(rootView, id);
      if (emotionDay == null) {
        break missingId;
      }

      id = R.id.emotion_month;
      EmotionMonthView emotionMonth = ViewBindings.findChildViewById(rootView, id);
      if (emotionMonth == null) {
        break missingId;
      }

      id = R.id.emotion_select_time;
      TextView emotionSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (emotionSelectTime == null) {
        break missingId;
      }

      id = R.id.emotion_week;
      EmotionWeekView emotionWeek = ViewBindings.findChildViewById(rootView, id);
      if (emotionWeek == null) {
        break missingId;
      }

      id = R.id.iv_calendar_enter;
      ImageView ivCalendarEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarEnter == null) {
        break missingId;
      }

      id = R.id.iv_next_date;
      ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.iv_pre_date;
      ImageView ivPreDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDate == null) {
        break missingId;
      }

      id = R.id.ll_emotion;
      LinearLayout llEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llEmotion == null) {
        break missingId;
      }

      id = R.id.rl_custom_line;
      RelativeLayout rlCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomLine == null) {
        break missingId;
      }

      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.temp_no_data;
      TextView tempNoData = ViewBindings.findChildViewById(rootView, id);
      if (tempNoData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a root that is some other
      // ViewGroup with every child present fails here with ClassCastException.
      return new LayoutEmotionCustomBinding((RelativeLayout) rootView, customEmotionNum,
          customEmotionState, emotionDay, emotionMonth, emotionSelectTime, emotionWeek,
          ivCalendarEnter, ivNextDate, ivPreDate, llEmotion, rlCustomLine, rlDateSelect,
          tempNoData, tvDate);
    }
    // Example: if only tv_date is absent, the first thirteen lookups pass, id still holds
    // R.id.tv_date, and getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
