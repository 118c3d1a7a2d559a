/*
 * Holds typed, non-null references to the required views of the activity_hand_add_body_data
 * layout, whose root is a RelativeLayout. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and passes its root to bind. bind looks up twenty-four child ids
 * one after another and stops at the first that is not found, throwing a NullPointerException that
 * names it. The field main is not looked up; it is the root view itself. A successful bind
 * therefore yields twenty-five view fields, every one non-null, plus the private root.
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

/**
 * Instances are immutable after bind: every field is final and set once by the private
 * constructor.
 */
public final class ActivityHandAddBodyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handAddTip;

  @NonNull
  public final ImageView ivBodyBack;

  @NonNull
  public final LinearLayout llBlood;

  @NonNull
  public final LinearLayout llBodySetting;

  @NonNull
  public final LinearLayout llMeasureDate;

  @NonNull
  public final LinearLayout llMeasureTime;

  @NonNull
  public final LinearLayout llSugar;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Holds the same object as rootView and getRoot(), because bind takes it from the root by a cast
   * rather than by an id lookup. Changing visibility or layout through main therefore affects the
   * whole tree.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView noDeviceSecond;

  @NonNull
  public final TextView noDeviceTip;

  @NonNull
  public final RelativeLayout rlBodyDataTitle;

  @NonNull
  public final RelativeLayout rlEquipmentRecommend;

  @NonNull
  public final TextView saveBodyData;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvBodyTitle;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHighBlood;

  @NonNull
  public final TextView tvLowBlood;

  @NonNull
  public final TextView tvMeasureDate;

  @NonNull
  public final TextView tvMeasureInterval;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSugar;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, and called only from bind after every lookup has succeeded. The argument order must
   * match the order in which bind passes the views, because many parameters share the type
   * TextView or LinearLayout and a swap would still compile.
   */
  private ActivityHandAddBodyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView handAddTip, @NonNull ImageView ivBodyBack, @NonNull LinearLayout llBlood,
      @NonNull LinearLayout llBodySetting, @NonNull LinearLayout llMeasureDate,
      @NonNull LinearLayout llMeasureTime, @NonNull LinearLayout llSugar,
      @NonNull LinearLayout llWeight, @NonNull RelativeLayout main,
      @NonNull TextView noDeviceSecond, @NonNull TextView noDeviceTip,
      @NonNull RelativeLayout rlBodyDataTitle, @NonNull RelativeLayout rlEquipmentRecommend,
      @NonNull TextView saveBodyData, @NonNull TextView tvBodyFat, @NonNull TextView tvBodyTitle,
      @NonNull TextView tvHeart, @NonNull TextView tvHighBlood, @NonNull TextView tvLowBlood,
      @NonNull TextView tvMeasureDate, @NonNull TextView tvMeasureInterval,
      @NonNull TextView tvMeasureTime, @NonNull TextView tvStatusBar, @NonNull TextView tvSugar,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.handAddTip = handAddTip;
    this.ivBodyBack = ivBodyBack;
    this.llBlood = llBlood;
    this.llBodySetting = llBodySetting;
    this.llMeasureDate = llMeasureDate;
    this.llMeasureTime = llMeasureTime;
    this.llSugar = llSugar;
    this.llWeight = llWeight;
    this.main = main;
    this.noDeviceSecond = noDeviceSecond;
    this.noDeviceTip = noDeviceTip;
    this.rlBodyDataTitle = rlBodyDataTitle;
    this.rlEquipmentRecommend = rlEquipmentRecommend;
    this.saveBodyData = saveBodyData;
    this.tvBodyFat = tvBodyFat;
    this.tvBodyTitle = tvBodyTitle;
    this.tvHeart = tvHeart;
    this.tvHighBlood = tvHighBlood;
    this.tvLowBlood = tvLowBlood;
    this.tvMeasureDate = tvMeasureDate;
    this.tvMeasureInterval = tvMeasureInterval;
    this.tvMeasureTime = tvMeasureTime;
    this.tvStatusBar = tvStatusBar;
    this.tvSugar = tvSugar;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the root passed to bind; it is the same instance as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandAddBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root, and attaching is done separately
   * below. Calling this with attachToParent true and a null parent throws on the addView call.
   */
  @NonNull
  public static ActivityHandAddBodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root rather than the parent, so bind always
    // receives the view whose type the later casts expect.
    View root = inflater.inflate(R.layout.activity_hand_add_body_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view tree whose root is a RelativeLayout and which contains all
   * twenty-four ids. A tree missing one of them makes this method throw rather than return a
   * partly filled holder.
   */
  @NonNull
  public static ActivityHandAddBodyDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Each step stores the id before searching, so after a break the variable identifies the view
    // that failed. If tv_heart and tv_sugar are both missing, the exception names tv_heart because
    // it comes earlier in the sequence.
    missingId: {
      id = R.id.hand_add_tip;
      TextView handAddTip = ViewBindings.findChildViewById(rootView, id);
      if (handAddTip == null) {
        break missingId;
      }

      id = R.id.iv_body_back;
      ImageView ivBodyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyBack == null) {
        break missingId;
      }

      id = R.id.ll_blood;
      // The generic lookup result is cast to the local variable's declared type, so a view with
      // this id that is not a LinearLayout throws ClassCastException here rather than being
      // reported as missing.
      LinearLayout llBlood = ViewBindings.findChildViewById(rootView, id);
      if (llBlood == null) {
        break missingId;
      }

      id = R.id.ll_body_setting;
      LinearLayout llBodySetting = ViewBindings.findChildViewById(rootView, id);
      if (llBodySetting == null) {
        break missingId;
      }

      id = R.id.ll_measure_date;
      LinearLayout llMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureDate == null) {
        break missingId;
      }

      id = R.id.ll_measure_time;
      LinearLayout llMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureTime == null) {
        break missingId;
      }

      id = R.id.ll_sugar;
      LinearLayout llSugar = ViewBindings.findChildViewById(rootView, id);
      if (llSugar == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups. If every child before this point exists and
      // the root is not a RelativeLayout, a ClassCastException is thrown before the remaining ids
      // are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // The checks resume after main and continue in the same order as the constructor parameters.
      id = R.id.no_device_second;
      TextView noDeviceSecond = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceSecond == null) {
        break missingId;
      }

      id = R.id.no_device_tip;
      TextView noDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceTip == null) {
        break missingId;
      }

      id = R.id.rl_body_data_title;
      RelativeLayout rlBodyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyDataTitle == null) {
        break missingId;
      }

      id = R.id.rl_equipment_recommend;
      RelativeLayout rlEquipmentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentRecommend == null) {
        break missingId;
      }

      id = R.id.save_body_data;
      TextView saveBodyData = ViewBindings.findChildViewById(rootView, id);
      if (saveBodyData == null) {
        break missingId;
      }

      id = R.id.tv_body_fat;
      TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFat == null) {
        break missingId;
      }

      id = R.id.tv_body_title;
      TextView tvBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTitle == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_high_blood;
      TextView tvHighBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBlood == null) {
        break missingId;
      }

      id = R.id.tv_low_blood;
      TextView tvLowBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBlood == null) {
        break missingId;
      }

      id = R.id.tv_measure_date;
      TextView tvMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_interval;
      TextView tvMeasureInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureInterval == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      // This id also appears in other layouts of this module, but the lookup searches only the
      // tree passed in, so the view found belongs to this layout.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sugar;
      TextView tvSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvSugar == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups found a view. rootView is cast again here for
      // the root field, which is the same object already held in main.
      return new ActivityHandAddBodyDataBinding((RelativeLayout) rootView, handAddTip, ivBodyBack,
          llBlood, llBodySetting, llMeasureDate, llMeasureTime, llSugar, llWeight, main,
          noDeviceSecond, noDeviceTip, rlBodyDataTitle, rlEquipmentRecommend, saveBodyData,
          tvBodyFat, tvBodyTitle, tvHeart, tvHighBlood, tvLowBlood, tvMeasureDate,
          tvMeasureInterval, tvMeasureTime, tvStatusBar, tvSugar, tvWeight);
    }
    // id holds the value from the failed step, and getResourceName expands it to its
    // package:id/entry form, for example ending in id/tv_weight when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
