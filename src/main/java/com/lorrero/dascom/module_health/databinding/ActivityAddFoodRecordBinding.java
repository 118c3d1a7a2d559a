/*
 * Gathers typed references to the views of the activity_add_food_record layout, among them a
 * search EditText, a RadioGroup with two TabRadioButton tabs, a PullToRefreshListView and several
 * text and image views. inflate reads the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and throws naming the first id it cannot find; otherwise
 * it hands everything to the private constructor. Each binding wraps one view tree, and its fields
 * are fixed once built.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

/**
 * The private constructor and final fields mean a binding is made only by bind and never
 * repointed; views from the library widget package are stored with their own types, so callers use
 * them without casting.
 */
public final class ActivityAddFoodRecordBinding implements ViewBinding {
  /**
   * Identical to activityAddFoodRecord: bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, before the root cast, so its absence is reported even if the root is
   * not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout RlTipsPlate;

  @NonNull
  public final RelativeLayout activityAddFoodRecord;

  @NonNull
  public final TextView alreadySelectedText;

  @NonNull
  public final TextView beforeParentheses;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView defaultBackground;

  @NonNull
  public final EditText inputFoodSearch;

  @NonNull
  public final ImageView ivActionLeft;

  @NonNull
  public final ImageView ivActionMiddle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelFood;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView myPlate;

  @NonNull
  public final PingFangSCTextView pftvOther;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TabRadioButton radioBtnCommon;

  @NonNull
  public final TabRadioButton radioBtnEaten;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlFoodList;

  @NonNull
  public final RelativeLayout searchTips;

  @NonNull
  public final ImageView searchTipsClose;

  @NonNull
  public final TextView selectedFoodNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAddFoodRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlTipsPlate, @NonNull RelativeLayout activityAddFoodRecord,
      @NonNull TextView alreadySelectedText, @NonNull TextView beforeParentheses,
      @NonNull LinearLayout content, @NonNull TextView defaultBackground,
      @NonNull EditText inputFoodSearch, @NonNull ImageView ivActionLeft,
      @NonNull ImageView ivActionMiddle, @NonNull ImageView ivBack, @NonNull ImageView ivDelFood,
      @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llSwitch, @NonNull TextView myPlate,
      @NonNull PingFangSCTextView pftvOther, @NonNull PullToRefreshListView pull2refresh,
      @NonNull TabRadioButton radioBtnCommon, @NonNull TabRadioButton radioBtnEaten,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlFoodList, @NonNull RelativeLayout searchTips,
      @NonNull ImageView searchTipsClose, @NonNull TextView selectedFoodNum,
      @NonNull TextView tvSearch, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.RlTipsPlate = RlTipsPlate;
    this.activityAddFoodRecord = activityAddFoodRecord;
    this.alreadySelectedText = alreadySelectedText;
    this.beforeParentheses = beforeParentheses;
    this.content = content;
    this.defaultBackground = defaultBackground;
    this.inputFoodSearch = inputFoodSearch;
    this.ivActionLeft = ivActionLeft;
    this.ivActionMiddle = ivActionMiddle;
    this.ivBack = ivBack;
    this.ivDelFood = ivDelFood;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutTitle = layoutTitle;
    this.llSwitch = llSwitch;
    this.myPlate = myPlate;
    this.pftvOther = pftvOther;
    this.pull2refresh = pull2refresh;
    this.radioBtnCommon = radioBtnCommon;
    this.radioBtnEaten = radioBtnEaten;
    this.radioGroup = radioGroup;
    this.rlDefault = rlDefault;
    this.rlFoodList = rlFoodList;
    this.searchTips = searchTips;
    this.searchTipsClose = searchTipsClose;
    this.selectedFoodNum = selectedFoodNum;
    this.tvSearch = tvSearch;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Gives back the view passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own width and height attributes
   * are not turned into parent layout parameters.
   */
  @NonNull
  public static ActivityAddFoodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Relies on bind for validation. Inflating never attaches, and the root is added to parent only
   * when asked; that needs a non-null parent, since a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddFoodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; with true, inflate would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_food_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids in declaration order and stops at the first child that cannot be found.
   * A found view whose class does not match its field type, for example a plain TextView at
   * pftv_other, throws ClassCastException at assignment instead.
   */
  @NonNull
  public static ActivityAddFoodRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set right before each lookup, so a break leaves it naming the missing view; with
      // Rl_tips_plate present but already_selected_text absent, id ends as
      // R.id.already_selected_text.
      id = R.id.Rl_tips_plate;
      RelativeLayout RlTipsPlate = ViewBindings.findChildViewById(rootView, id);
      if (RlTipsPlate == null) {
        break missingId;
      }

      // Not looked up, because the root doubles as this view; the cast throws ClassCastException
      // if the layout root is some other type. Because the cast follows the first lookup, a
      // missing Rl_tips_plate is reported before a wrong root type.
      RelativeLayout activityAddFoodRecord = (RelativeLayout) rootView;

      id = R.id.already_selected_text;
      TextView alreadySelectedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectedText == null) {
        break missingId;
      }

      id = R.id.before_parentheses;
      TextView beforeParentheses = ViewBindings.findChildViewById(rootView, id);
      if (beforeParentheses == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.default_background;
      TextView defaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackground == null) {
        break missingId;
      }

      id = R.id.input_food_search;
      EditText inputFoodSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputFoodSearch == null) {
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

      // R.id.iv_back is the same constant used by the custom food binding; it stays unambiguous
      // because the search runs only under this binding's root.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del_food;
      ImageView ivDelFood = ViewBindings.findChildViewById(rootView, id);
      if (ivDelFood == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.my_plate;
      TextView myPlate = ViewBindings.findChildViewById(rootView, id);
      if (myPlate == null) {
        break missingId;
      }

      id = R.id.pftv_other;
      PingFangSCTextView pftvOther = ViewBindings.findChildViewById(rootView, id);
      if (pftvOther == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.radioBtn_common;
      TabRadioButton radioBtnCommon = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnCommon == null) {
        break missingId;
      }

      id = R.id.radioBtn_eaten;
      TabRadioButton radioBtnEaten = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnEaten == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_food_list;
      RelativeLayout rlFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodList == null) {
        break missingId;
      }

      id = R.id.search_tips;
      RelativeLayout searchTips = ViewBindings.findChildViewById(rootView, id);
      if (searchTips == null) {
        break missingId;
      }

      id = R.id.search_tips_close;
      ImageView searchTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (searchTipsClose == null) {
        break missingId;
      }

      id = R.id.selected_food_num;
      TextView selectedFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Runs only when all checks have passed; rootView is cast again for the rootView field,
      // giving the same object as activityAddFoodRecord.
      return new ActivityAddFoodRecordBinding((RelativeLayout) rootView, RlTipsPlate,
          activityAddFoodRecord, alreadySelectedText, beforeParentheses, content, defaultBackground,
          inputFoodSearch, ivActionLeft, ivActionMiddle, ivBack, ivDelFood, ivSearchIcon,
          layoutTitle, llSwitch, myPlate, pftvOther, pull2refresh, radioBtnCommon, radioBtnEaten,
          radioGroup, rlDefault, rlFoodList, searchTips, searchTipsClose, selectedFoodNum, tvSearch,
          tvStatusBar);
    }
    // Turns the failing integer id into its resource name, package:id/entry, so the error names
    // the view, for instance ending in id/tv_status_bar when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
