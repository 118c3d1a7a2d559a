/*
 * Gives typed access to the watch message notification screen: a ListView, the back and switch
 * images, a no-notify LinearLayout, the title rows and the status text. Both inflate overloads
 * load activity_watch_message_notify and hand the root to bind, which looks up nine children in
 * order and throws on the first absent one. Each field of a returned binding is therefore
 * non-null. The root must be a RelativeLayout and serves as both getRoot and main.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityWatchMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView appSettingList;

  @NonNull
  public final ImageView ivNotifyBack;

  @NonNull
  public final ImageView ivNotifySwitch;

  @NonNull
  public final LinearLayout llNoNotify;

  /**
   * Not a child: bind assigns the root itself, so main and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAllSwitch;

  @NonNull
  public final RelativeLayout rlNotifyTitle;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so only bind creates instances, and only after all nine lookups succeed.
   */
  private ActivityWatchMessageNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView appSettingList, @NonNull ImageView ivNotifyBack,
      @NonNull ImageView ivNotifySwitch, @NonNull LinearLayout llNoNotify,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlAllSwitch,
      @NonNull RelativeLayout rlNotifyTitle, @NonNull TextView tvNotifyTitle,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.appSettingList = appSettingList;
    this.ivNotifyBack = ivNotifyBack;
    this.ivNotifySwitch = ivNotifySwitch;
    this.llNoNotify = llNoNotify;
    this.main = main;
    this.rlAllSwitch = rlAllSwitch;
    this.rlNotifyTitle = rlNotifyTitle;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvSettingTitle = tvSettingTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, so
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_watch_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchMessageNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First in lookup order, so when this view is absent the error names app_setting_list
      // whatever else is missing.
      id = R.id.app_setting_list;
      ListView appSettingList = ViewBindings.findChildViewById(rootView, id);
      if (appSettingList == null) {
        break missingId;
      }

      id = R.id.iv_notify_back;
      ImageView ivNotifyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyBack == null) {
        break missingId;
      }

      id = R.id.iv_notify_switch;
      ImageView ivNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifySwitch == null) {
        break missingId;
      }

      id = R.id.ll_no_notify;
      LinearLayout llNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotify == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_all_switch;
      RelativeLayout rlAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlAllSwitch == null) {
        break missingId;
      }

      id = R.id.rl_notify_title;
      RelativeLayout rlNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast a second time for the
      // rootView argument.
      return new ActivityWatchMessageNotifyBinding((RelativeLayout) rootView, appSettingList,
          ivNotifyBack, ivNotifySwitch, llNoNotify, main, rlAllSwitch, rlNotifyTitle, tvNotifyTitle,
          tvSettingTitle, tvStatusBar);
    }
    // Example: if tv_setting_title is missing, id holds R.id.tv_setting_title at the break, and
    // the message ends with a name of the form package:id/tv_setting_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
