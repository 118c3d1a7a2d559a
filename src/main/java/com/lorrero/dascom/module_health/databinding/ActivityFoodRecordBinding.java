/*
 * Gives typed access to the views of the activity_food_record layout, whose RelativeLayout root
 * holds title-bar views, a DataWheelView, five ImageViews, a RadioGroup, three TabRadioButton
 * views, several containers and hint and title texts. inflate builds the tree and hands it to
 * bind. bind casts the root, then resolves eighteen children by id in a fixed order, stops at the
 * first one missing, and otherwise returns a holder whose final fields stay valid for as long as
 * the view tree does. No state is kept beyond those references, and nothing is attached to the
 * views here.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.widget.DataWheelView;

public final class ActivityFoodRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityFoodRecord;

  @NonNull
  public final LinearLayout content;

  /**
   * A custom view type. The lookup assigns it without a type check, so the view with id dwv_data
   * must really be a DataWheelView, or bind throws ClassCastException.
   */
  @NonNull
  public final DataWheelView dwvData;

  @NonNull
  public final ImageView ivActionLeft;

  @NonNull
  public final ImageView ivActionMiddle;

  @NonNull
  public final ImageView ivActionRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * The three TabRadioButton fields and radioGroup are each found by their own id. bind checks
   * only that each one exists somewhere below the root, not how they are nested.
   */
  @NonNull
  public final TabRadioButton radioBtnAnalyse;

  @NonNull
  public final TabRadioButton radioBtnPhoto;

  @NonNull
  public final TabRadioButton radioBtnRecord;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlClubActivity;

  @NonNull
  public final TextView tvNoMeasureHint;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that all twenty
   * arguments are non-null.
   */
  private ActivityFoodRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFoodRecord, @NonNull LinearLayout content,
      @NonNull DataWheelView dwvData, @NonNull ImageView ivActionLeft,
      @NonNull ImageView ivActionMiddle, @NonNull ImageView ivActionRight,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llSwitch,
      @NonNull TabRadioButton radioBtnAnalyse, @NonNull TabRadioButton radioBtnPhoto,
      @NonNull TabRadioButton radioBtnRecord, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlClubActivity, @NonNull TextView tvNoMeasureHint,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityFoodRecord = activityFoodRecord;
    this.content = content;
    this.dwvData = dwvData;
    this.ivActionLeft = ivActionLeft;
    this.ivActionMiddle = ivActionMiddle;
    this.ivActionRight = ivActionRight;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.llDate = llDate;
    this.llSwitch = llSwitch;
    this.radioBtnAnalyse = radioBtnAnalyse;
    this.radioBtnPhoto = radioBtnPhoto;
    this.radioBtnRecord = radioBtnRecord;
    this.radioGroup = radioGroup;
    this.rlClubActivity = rlClubActivity;
    this.tvNoMeasureHint = tvNoMeasureHint;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for an activity: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the false keeps the inflater from
    // attaching, and the branch below attaches on request. A null parent with attachToParent true
    // fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_food_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException before
      // any child is checked.
      RelativeLayout activityFoodRecord = (RelativeLayout) rootView;

      // id is assigned before each lookup so that a break leaves it naming the missing view.
      // ViewBindings.findChildViewById returns null when no descendant carries that id.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dwv_data;
      DataWheelView dwvData = ViewBindings.findChildViewById(rootView, id);
      if (dwvData == null) {
        break missingId;
      }

      id = R.id.iv_action_left;
      ImageView ivActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeft == null) {
        break missingId;
      }

      id = R.id.iv_action_middle;
      ImageView ivActionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMiddle == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // Each TabRadioButton lookup is checked for null on its own. One missing button aborts bind
      // even when the other two exist.
      id = R.id.radioBtn_analyse;
      TabRadioButton radioBtnAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalyse == null) {
        break missingId;
      }

      id = R.id.radioBtn_photo;
      TabRadioButton radioBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPhoto == null) {
        break missingId;
      }

      id = R.id.radioBtn_record;
      TabRadioButton radioBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRecord == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_club_activity;
      RelativeLayout rlClubActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlClubActivity == null) {
        break missingId;
      }

      id = R.id.tv_no_measure_hint;
      TextView tvNoMeasureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeasureHint == null) {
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

      // The root appears twice, once as rootView and once as activityFoodRecord.
      return new ActivityFoodRecordBinding((RelativeLayout) rootView, activityFoodRecord, content,
          dwvData, ivActionLeft, ivActionMiddle, ivActionRight, ivBack, ivRight, layoutTitle,
          llDate, llSwitch, radioBtnAnalyse, radioBtnPhoto, radioBtnRecord, radioGroup,
          rlClubActivity, tvNoMeasureHint, tvStatusBar, tvTitle);
    }
    // Only the first missing view is reported. If both ll_date and tv_title are absent, the
    // message names ll_date, because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
