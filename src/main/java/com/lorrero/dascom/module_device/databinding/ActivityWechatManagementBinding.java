/*
 * Binds a LinearLayout-rooted layout into final fields; several children are wrapped in nested
 * ItemSettingBaseBinding or ItemSettingTitleBaseBinding objects. inflate creates the view tree and
 * passes its root to bind. bind casts the root, then finds each child id in order, building a
 * nested binding for each included child as soon as it is found. Any absent id ends binding with a
 * NullPointerException naming that resource. A nested bind may also throw for its own missing
 * views.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.module_device.R;

public final class ActivityWechatManagementBinding implements ViewBinding {
  /**
   * The LinearLayout root, identical to main and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root itself rather than a child search.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlWxManageTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Nested title binding built from the wx_base_title child; its inner views are reached through
   * it.
   */
  @NonNull
  public final ItemSettingTitleBaseBinding wxBaseTitle;

  /**
   * Nested binding over the wx_bind_time child; this and the other ItemSettingBaseBinding fields
   * each wrap a separate child view.
   */
  @NonNull
  public final ItemSettingBaseBinding wxBindTime;

  @NonNull
  public final ItemSettingBaseBinding wxDeviceName;

  @NonNull
  public final ItemSettingTitleBaseBinding wxDeviceTitle;

  @NonNull
  public final ItemSettingBaseBinding wxGoalStepNum;

  @NonNull
  public final ImageView wxManageBack;

  @NonNull
  public final TextView wxManageTitle;

  @NonNull
  public final ItemSettingBaseBinding wxStepWidth;

  /**
   * Private; only bind constructs it, after every view and nested binding exists.
   */
  private ActivityWechatManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlWxManageTitle,
      @NonNull TextView tvStatusBar, @NonNull ItemSettingTitleBaseBinding wxBaseTitle,
      @NonNull ItemSettingBaseBinding wxBindTime, @NonNull ItemSettingBaseBinding wxDeviceName,
      @NonNull ItemSettingTitleBaseBinding wxDeviceTitle,
      @NonNull ItemSettingBaseBinding wxGoalStepNum, @NonNull ImageView wxManageBack,
      @NonNull TextView wxManageTitle, @NonNull ItemSettingBaseBinding wxStepWidth) {
    this.rootView = rootView;
    this.main = main;
    this.rlWxManageTitle = rlWxManageTitle;
    this.tvStatusBar = tvStatusBar;
    this.wxBaseTitle = wxBaseTitle;
    this.wxBindTime = wxBindTime;
    this.wxDeviceName = wxDeviceName;
    this.wxDeviceTitle = wxDeviceTitle;
    this.wxGoalStepNum = wxGoalStepNum;
    this.wxManageBack = wxManageBack;
    this.wxManageTitle = wxManageTitle;
    this.wxStepWidth = wxStepWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach the view.
    View root = inflater.inflate(R.layout.activity_wechat_management, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_wx_manage_title;
      RelativeLayout rlWxManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWxManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.wx_base_title;
      // Found as a plain View because only the nested binding's bind needs its type.
      View wxBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxBaseTitle == null) {
        break missingId;
      }
      // Nested bind validates the included layout's own children, so it can throw before
      // wx_bind_time is looked up.
      ItemSettingTitleBaseBinding binding_wxBaseTitle = ItemSettingTitleBaseBinding.bind(wxBaseTitle);

      id = R.id.wx_bind_time;
      View wxBindTime = ViewBindings.findChildViewById(rootView, id);
      if (wxBindTime == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_wxBindTime = ItemSettingBaseBinding.bind(wxBindTime);

      id = R.id.wx_device_name;
      View wxDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (wxDeviceName == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_wxDeviceName = ItemSettingBaseBinding.bind(wxDeviceName);

      id = R.id.wx_device_title;
      View wxDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxDeviceTitle == null) {
        break missingId;
      }
      ItemSettingTitleBaseBinding binding_wxDeviceTitle = ItemSettingTitleBaseBinding.bind(wxDeviceTitle);

      id = R.id.wx_goal_step_num;
      View wxGoalStepNum = ViewBindings.findChildViewById(rootView, id);
      if (wxGoalStepNum == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_wxGoalStepNum = ItemSettingBaseBinding.bind(wxGoalStepNum);

      id = R.id.wx_manage_back;
      ImageView wxManageBack = ViewBindings.findChildViewById(rootView, id);
      if (wxManageBack == null) {
        break missingId;
      }

      id = R.id.wx_manage_title;
      TextView wxManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxManageTitle == null) {
        break missingId;
      }

      id = R.id.wx_step_width;
      View wxStepWidth = ViewBindings.findChildViewById(rootView, id);
      if (wxStepWidth == null) {
        break missingId;
      }
      ItemSettingBaseBinding binding_wxStepWidth = ItemSettingBaseBinding.bind(wxStepWidth);

      // Nested bindings, not their raw views, are passed for the included children.
      return new ActivityWechatManagementBinding((LinearLayout) rootView, main, rlWxManageTitle,
          tvStatusBar, binding_wxBaseTitle, binding_wxBindTime, binding_wxDeviceName,
          binding_wxDeviceTitle, binding_wxGoalStepNum, wxManageBack, wxManageTitle,
          binding_wxStepWidth);
    }
    // id holds the first failing id in lookup order; its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
