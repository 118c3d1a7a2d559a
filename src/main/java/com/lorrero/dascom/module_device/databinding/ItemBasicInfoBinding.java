/*
 * Binds item_basic_info, a LinearLayout whose five required children are each wrapped in a binding
 * instead of being exposed as raw views. Four children use ItemSettingBaseBinding and item_title
 * uses ItemSettingTitleBaseBinding. bind finds each child by id, wraps it at once, and moves on to
 * the next. A missing child ends the process, and its id is reported by name. inflate only creates
 * the tree and calls bind.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view, so callers reach this child's contents through that
   * binding.
   */
  @NonNull
  public final ItemSettingBaseBinding itemBirthday;

  @NonNull
  public final ItemSettingBaseBinding itemGoalStepNum;

  @NonNull
  public final ItemSettingBaseBinding itemStepWidth;

  /**
   * The one child wrapped in ItemSettingTitleBaseBinding rather than ItemSettingBaseBinding.
   */
  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  @NonNull
  public final ItemSettingBaseBinding itemWeight;

  private ItemBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingBaseBinding itemBirthday, @NonNull ItemSettingBaseBinding itemGoalStepNum,
      @NonNull ItemSettingBaseBinding itemStepWidth, @NonNull ItemSettingTitleBaseBinding itemTitle,
      @NonNull ItemSettingBaseBinding itemWeight) {
    this.rootView = rootView;
    this.itemBirthday = itemBirthday;
    this.itemGoalStepNum = itemGoalStepNum;
    this.itemStepWidth = itemStepWidth;
    this.itemTitle = itemTitle;
    this.itemWeight = itemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is added only by the addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.item_birthday;
      // Looked up as plain View, because the typed access comes from the binding wrapped around it
      // next.
      View itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }
      // The wrap comes after the null check, so bind here always receives a found view.
      ItemSettingBaseBinding binditemBirthday = ItemSettingBaseBinding.bind(itemBirthday);

      id = R.id.item_goal_step_num;
      View itemGoalStepNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGoalStepNum == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemGoalStepNum = ItemSettingBaseBinding.bind(itemGoalStepNum);

      id = R.id.item_step_width;
      View itemStepWidth = ViewBindings.findChildViewById(rootView, id);
      if (itemStepWidth == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemStepWidth = ItemSettingBaseBinding.bind(itemStepWidth);

      // item_title is bound with the title binding class. Pairing the id with the wrong class
      // would build the wrong wrapper.
      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binditemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      id = R.id.item_weight;
      View itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }
      ItemSettingBaseBinding binditemWeight = ItemSettingBaseBinding.bind(itemWeight);

      // Reached only after all five children were found and wrapped, in the order birthday, goal
      // step num, step width, title, weight.
      return new ItemBasicInfoBinding((LinearLayout) rootView, binditemBirthday,
          binditemGoalStepNum, binditemStepWidth, binditemTitle, binditemWeight);
    }
    // For example, if item_birthday and item_goal_step_num exist but item_step_width is absent, id
    // is R.id.item_step_width and the message names it. The first two wrappers built so far are
    // then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
