/*
 * Gives typed access to the views of the item_morning_or_evening layout, which has a LinearLayout
 * root and three included rows. Each row is exposed as its own nested binding rather than as a raw
 * view. Both inflate overloads create the layout and hand the root to bind. bind can also be
 * called directly on a root that was already inflated.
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

public final class ItemMorningOrEveningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemExecuteTime and itemStepNum have the same type, but each wraps a different included row,
   * so each has its own arrow, line and text views.
   */
  @NonNull
  public final ItemSettingBaseBinding itemExecuteTime;

  @NonNull
  public final ItemSettingBaseBinding itemStepNum;

  @NonNull
  public final ItemSettingTitleBaseBinding itemTitle;

  private ItemMorningOrEveningBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingBaseBinding itemExecuteTime, @NonNull ItemSettingBaseBinding itemStepNum,
      @NonNull ItemSettingTitleBaseBinding itemTitle) {
    this.rootView = rootView;
    this.itemExecuteTime = itemExecuteTime;
    this.itemStepNum = itemStepNum;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningOrEveningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningOrEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so that parent supplies layout
    // params. The view is added afterwards only when asked, which means a true flag with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_morning_or_evening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningOrEveningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out to the one error path below, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.item_execute_time;
      View itemExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (itemExecuteTime == null) {
        break missingId;
      }
      // The nested row is bound as soon as it is found, so an error thrown inside
      // ItemSettingBaseBinding.bind names an id from that inner layout instead.
      ItemSettingBaseBinding binding_itemExecuteTime = ItemSettingBaseBinding.bind(itemExecuteTime);

      id = R.id.item_step_num;
      View itemStepNum = ViewBindings.findChildViewById(rootView, id);
      if (itemStepNum == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_itemStepNum = ItemSettingBaseBinding.bind(itemStepNum);

      id = R.id.item_title;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binding_itemTitle = ItemSettingTitleBaseBinding.bind(itemTitle);

      return new ItemMorningOrEveningBinding((LinearLayout) rootView, binding_itemExecuteTime,
          binding_itemStepNum, binding_itemTitle);
    }
    // For example, if item_execute_time is found but item_step_num is not, id equals
    // R.id.item_step_num and the message ends with ":id/item_step_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
