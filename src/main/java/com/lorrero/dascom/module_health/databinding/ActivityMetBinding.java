/*
 * Gives typed, final access to the views of the activity_met layout, including a MetWeekView from
 * the shared widget library. Callers get an instance from an inflate overload, which inflates and
 * then calls bind, or by calling bind on an inflated tree. bind looks up twenty-two child ids in a
 * fixed order and fills one more field, main, by casting the root itself. The private constructor
 * receives all of them only after every lookup has succeeded, so each of the twenty-three public
 * fields is non-null. Any id that is not found ends bind with an exception naming that id.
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

import com.lorrero.dascom.lib_base.widget.healthdata.MetWeekView;
import com.lorrero.dascom.module_health.R;

public final class ActivityMetBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayMetData;

  @NonNull
  public final ImageView ivMetBack;

  @NonNull
  public final LinearLayout llDayMet;

  @NonNull
  public final LinearLayout llHaveData;

  /**
   * Not looked up by id: bind assigns it by casting the root, so it can never be the cause of a
   * missing-view exception and always refers to getRoot's view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView metBackgroundImage;

  @NonNull
  public final View metBackgroundView;

  @NonNull
  public final ImageView metCalendarEnter;

  @NonNull
  public final TextView metDate;

  @NonNull
  public final ImageView metNextDate;

  @NonNull
  public final TextView metNum;

  @NonNull
  public final ImageView metPreDate;

  /**
   * Typed as the library's MetWeekView, so the view with id met_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MetWeekView metView;

  @NonNull
  public final RelativeLayout rlDayMet;

  /**
   * Typed as LinearLayout, so the view under rl_met_container must be a LinearLayout for bind to
   * succeed, whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout rlMetContainer;

  @NonNull
  public final RelativeLayout rlMetTitle;

  @NonNull
  public final RelativeLayout rlMetWeekSelect;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlWeekMetData;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Receives the root twice, once as rootView and once as main. Both arguments come from the same
   * cast in bind, so the two fields hold the same object.
   */
  private ActivityMetBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayMetData,
      @NonNull ImageView ivMetBack, @NonNull LinearLayout llDayMet, @NonNull LinearLayout llHaveData,
      @NonNull RelativeLayout main, @NonNull ImageView metBackgroundImage,
      @NonNull View metBackgroundView, @NonNull ImageView metCalendarEnter, @NonNull TextView metDate,
      @NonNull ImageView metNextDate, @NonNull TextView metNum, @NonNull ImageView metPreDate,
      @NonNull MetWeekView metView, @NonNull RelativeLayout rlDayMet,
      @NonNull LinearLayout rlMetContainer, @NonNull RelativeLayout rlMetTitle,
      @NonNull RelativeLayout rlMetWeekSelect, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlWeekMetData, @NonNull TextView tvDayDate,
      @NonNull TextView tvMetUnit, @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.dayMetData = dayMetData;
    this.ivMetBack = ivMetBack;
    this.llDayMet = llDayMet;
    this.llHaveData = llHaveData;
    this.main = main;
    this.metBackgroundImage = metBackgroundImage;
    this.metBackgroundView = metBackgroundView;
    this.metCalendarEnter = metCalendarEnter;
    this.metDate = metDate;
    this.metNextDate = metNextDate;
    this.metNum = metNum;
    this.metPreDate = metPreDate;
    this.metView = metView;
    this.rlDayMet = rlDayMet;
    this.rlMetContainer = rlMetContainer;
    this.rlMetTitle = rlMetTitle;
    this.rlMetWeekSelect = rlMetWeekSelect;
    this.rlNoData = rlNoData;
    this.rlWeekMetData = rlWeekMetData;
    this.tvDayDate = tvDayDate;
    this.tvMetUnit = tvMetUnit;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the caller gets back a detached tree.
   */
  @NonNull
  public static ActivityMetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that the parent only supplies layout params. Attaching
    // happens next through addView when asked for, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label lets any failed lookup jump past the constructor call to the error path with id
   * still set. For example, if rl_no_data is missing, the steps before it succeed, id becomes
   * R.id.rl_no_data, the null check breaks, and the exception names rl_no_data.
   */
  @NonNull
  public static ActivityMetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.day_met_data;
      TextView dayMetData = ViewBindings.findChildViewById(rootView, id);
      if (dayMetData == null) {
        break missingId;
      }

      id = R.id.iv_met_back;
      ImageView ivMetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMetBack == null) {
        break missingId;
      }

      id = R.id.ll_day_met;
      LinearLayout llDayMet = ViewBindings.findChildViewById(rootView, id);
      if (llDayMet == null) {
        break missingId;
      }

      id = R.id.ll_have_data;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a RelativeLayout therefore
      // fails here with ClassCastException after the first four lookups, before any later id is
      // checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.met_background_image;
      ImageView metBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (metBackgroundImage == null) {
        break missingId;
      }

      id = R.id.met_background_view;
      View metBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (metBackgroundView == null) {
        break missingId;
      }

      id = R.id.met_calendar_enter;
      ImageView metCalendarEnter = ViewBindings.findChildViewById(rootView, id);
      if (metCalendarEnter == null) {
        break missingId;
      }

      id = R.id.met_date;
      TextView metDate = ViewBindings.findChildViewById(rootView, id);
      if (metDate == null) {
        break missingId;
      }

      id = R.id.met_next_date;
      ImageView metNextDate = ViewBindings.findChildViewById(rootView, id);
      if (metNextDate == null) {
        break missingId;
      }

      id = R.id.met_num;
      TextView metNum = ViewBindings.findChildViewById(rootView, id);
      if (metNum == null) {
        break missingId;
      }

      id = R.id.met_pre_date;
      ImageView metPreDate = ViewBindings.findChildViewById(rootView, id);
      if (metPreDate == null) {
        break missingId;
      }

      // The generic lookup takes MetWeekView from the variable's type, so a view of another class
      // under met_view fails here with ClassCastException, not with the missing-view exception.
      id = R.id.met_view;
      MetWeekView metView = ViewBindings.findChildViewById(rootView, id);
      if (metView == null) {
        break missingId;
      }

      id = R.id.rl_day_met;
      RelativeLayout rlDayMet = ViewBindings.findChildViewById(rootView, id);
      if (rlDayMet == null) {
        break missingId;
      }

      id = R.id.rl_met_container;
      LinearLayout rlMetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMetContainer == null) {
        break missingId;
      }

      id = R.id.rl_met_title;
      RelativeLayout rlMetTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMetTitle == null) {
        break missingId;
      }

      id = R.id.rl_met_week_select;
      RelativeLayout rlMetWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlMetWeekSelect == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_week_met_data;
      RelativeLayout rlWeekMetData = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekMetData == null) {
        break missingId;
      }

      id = R.id.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tv_met_unit;
      TextView tvMetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetUnit == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The root is cast again here for
      // rootView; the cast has already succeeded for main.
      return new ActivityMetBinding((RelativeLayout) rootView, dayMetData, ivMetBack, llDayMet,
          llHaveData, main, metBackgroundImage, metBackgroundView, metCalendarEnter, metDate,
          metNextDate, metNum, metPreDate, metView, rlDayMet, rlMetContainer, rlMetTitle,
          rlMetWeekSelect, rlNoData, rlWeekMetData, tvDayDate, tvMetUnit, tvNoData, tvStatusBar);
    }
    // Only a break reaches this, so id holds the first id whose lookup returned null. Its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
