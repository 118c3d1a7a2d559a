/*
 * Collects typed references to the event reminder screen's views: two RecyclerViews, the no-data
 * placeholder, the add, delete and edit controls, a NestedScrollView, and the title and status
 * texts. Both inflate overloads build activity_watch_event_remind and pass its root to bind, the
 * only caller of the private constructor. bind resolves nineteen children one at a time in a fixed
 * order, and the first one it cannot find ends the search with an exception, so a returned binding
 * holds no null view. The root must be a RelativeLayout and is exposed both by getRoot and as
 * main.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityWatchEventRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first child bind looks up, so when this view and others are all absent, the error names
   * expired_remind_list.
   */
  @NonNull
  public final RecyclerView expiredRemindList;

  @NonNull
  public final ImageView ivAddEvent;

  @NonNull
  public final ImageView ivDeleteEvent;

  @NonNull
  public final ImageView ivEventBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * The root itself, not a child, so main and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAddEvent;

  @NonNull
  public final RelativeLayout rlDeleteEvent;

  @NonNull
  public final RelativeLayout rlEditEvent;

  @NonNull
  public final RelativeLayout rlEventTitle;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final NestedScrollView scrollViewEvent;

  @NonNull
  public final RecyclerView tobeRemindList;

  @NonNull
  public final TextView tvDeleteEvent;

  @NonNull
  public final TextView tvEventComplete;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvExpiredRemind;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTobeRemind;

  /**
   * Private. bind passes the nineteen found children plus the root twice, once as rootView and
   * once as main.
   */
  private ActivityWatchEventRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView expiredRemindList, @NonNull ImageView ivAddEvent,
      @NonNull ImageView ivDeleteEvent, @NonNull ImageView ivEventBack,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llEdit, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlAddEvent, @NonNull RelativeLayout rlDeleteEvent,
      @NonNull RelativeLayout rlEditEvent, @NonNull RelativeLayout rlEventTitle,
      @NonNull RelativeLayout rlNoData, @NonNull NestedScrollView scrollViewEvent,
      @NonNull RecyclerView tobeRemindList, @NonNull TextView tvDeleteEvent,
      @NonNull TextView tvEventComplete, @NonNull TextView tvEventTitle,
      @NonNull TextView tvExpiredRemind, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTobeRemind) {
    this.rootView = rootView;
    this.expiredRemindList = expiredRemindList;
    this.ivAddEvent = ivAddEvent;
    this.ivDeleteEvent = ivDeleteEvent;
    this.ivEventBack = ivEventBack;
    this.ivNoData = ivNoData;
    this.llEdit = llEdit;
    this.main = main;
    this.rlAddEvent = rlAddEvent;
    this.rlDeleteEvent = rlDeleteEvent;
    this.rlEditEvent = rlEditEvent;
    this.rlEventTitle = rlEventTitle;
    this.rlNoData = rlNoData;
    this.scrollViewEvent = scrollViewEvent;
    this.tobeRemindList = tobeRemindList;
    this.tvDeleteEvent = tvDeleteEvent;
    this.tvEventComplete = tvEventComplete;
    this.tvEventTitle = tvEventTitle;
    this.tvExpiredRemind = tvExpiredRemind;
    this.tvStatusBar = tvStatusBar;
    this.tvTobeRemind = tvTobeRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchEventRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchEventRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this method rather than the inflater decides on
    // attaching. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_watch_event_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root has already been
    // put into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWatchEventRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and each reassignment of id before a search is what lets the
      // break report the right view.
      id = R.id.expired_remind_list;
      RecyclerView expiredRemindList = ViewBindings.findChildViewById(rootView, id);
      if (expiredRemindList == null) {
        break missingId;
      }

      id = R.id.iv_add_event;
      ImageView ivAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEvent == null) {
        break missingId;
      }

      id = R.id.iv_delete_event;
      ImageView ivDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEvent == null) {
        break missingId;
      }

      id = R.id.iv_event_back;
      ImageView ivEventBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // main is taken between ll_edit and rl_add_event, but as a cast of the root it cannot be
      // missing. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_add_event;
      RelativeLayout rlAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlAddEvent == null) {
        break missingId;
      }

      id = R.id.rl_delete_event;
      RelativeLayout rlDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteEvent == null) {
        break missingId;
      }

      id = R.id.rl_edit_event;
      RelativeLayout rlEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlEditEvent == null) {
        break missingId;
      }

      id = R.id.rl_event_title;
      RelativeLayout rlEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlEventTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      // The id is used as it stands, with its mixed case, scrollView_event. Views found before it
      // are discarded if it or any later view is missing.
      id = R.id.scrollView_event;
      NestedScrollView scrollViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEvent == null) {
        break missingId;
      }

      id = R.id.tobe_remind_list;
      RecyclerView tobeRemindList = ViewBindings.findChildViewById(rootView, id);
      if (tobeRemindList == null) {
        break missingId;
      }

      id = R.id.tv_delete_event;
      TextView tvDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_complete;
      TextView tvEventComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvEventComplete == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_expired_remind;
      TextView tvExpiredRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRemind == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tobe_remind;
      TextView tvTobeRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTobeRemind == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The root is cast again for the
      // rootView argument, so rootView and main refer to the same object.
      return new ActivityWatchEventRemindBinding((RelativeLayout) rootView, expiredRemindList,
          ivAddEvent, ivDeleteEvent, ivEventBack, ivNoData, llEdit, main, rlAddEvent,
          rlDeleteEvent, rlEditEvent, rlEventTitle, rlNoData, scrollViewEvent, tobeRemindList,
          tvDeleteEvent, tvEventComplete, tvEventTitle, tvExpiredRemind, tvStatusBar,
          tvTobeRemind);
    }
    // Example: with tv_event_complete absent, id holds R.id.tv_event_complete at the break, and
    // the message ends with a name of the form package:id/tv_event_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
