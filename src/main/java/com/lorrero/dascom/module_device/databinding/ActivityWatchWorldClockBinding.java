/*
 * Binds a RelativeLayout-rooted layout that holds a ListView plus text, image and container views
 * into final fields. inflate builds the hierarchy and hands the root to bind. bind resolves each
 * child id from add_time_zone through tv_status_bar in order and constructs the binding only after
 * all are found. The first absent id stops the sequence and is reported through a
 * NullPointerException carrying its resource name.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityWatchWorldClockBinding implements ViewBinding {
  /**
   * The inflated root, shared with main and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTimeZone;

  @NonNull
  public final TextView deleteTimeZone;

  @NonNull
  public final ImageView ivClockBack;

  @NonNull
  public final ImageView ivTimeZone;

  /**
   * Assigned from the root view itself in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlClockTitle;

  @NonNull
  public final RelativeLayout rlEditClock;

  @NonNull
  public final RelativeLayout rlNoCity;

  @NonNull
  public final ListView timeZoneList;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityWatchWorldClockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTimeZone, @NonNull TextView deleteTimeZone,
      @NonNull ImageView ivClockBack, @NonNull ImageView ivTimeZone,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlClockTitle,
      @NonNull RelativeLayout rlEditClock, @NonNull RelativeLayout rlNoCity,
      @NonNull ListView timeZoneList, @NonNull TextView tvClockTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.addTimeZone = addTimeZone;
    this.deleteTimeZone = deleteTimeZone;
    this.ivClockBack = ivClockBack;
    this.ivTimeZone = ivTimeZone;
    this.main = main;
    this.rlClockTitle = rlClockTitle;
    this.rlEditClock = rlEditClock;
    this.rlNoCity = rlNoCity;
    this.timeZoneList = timeZoneList;
    this.tvClockTitle = tvClockTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent: no container layout params and no attachment.
   */
  @NonNull
  public static ActivityWatchWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the flag is honoured only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_watch_world_clock, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchWorldClockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each sets id first. If rl_edit_clock were absent, the
    // block exits with that id and time_zone_list and the later ids are never searched.
    missingId: {
      id = R.id.add_time_zone;
      TextView addTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (addTimeZone == null) {
        break missingId;
      }

      id = R.id.delete_time_zone;
      TextView deleteTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (deleteTimeZone == null) {
        break missingId;
      }

      id = R.id.iv_clock_back;
      ImageView ivClockBack = ViewBindings.findChildViewById(rootView, id);
      if (ivClockBack == null) {
        break missingId;
      }

      id = R.id.iv_time_zone;
      ImageView ivTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeZone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_clock_title;
      RelativeLayout rlClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlClockTitle == null) {
        break missingId;
      }

      id = R.id.rl_edit_clock;
      RelativeLayout rlEditClock = ViewBindings.findChildViewById(rootView, id);
      if (rlEditClock == null) {
        break missingId;
      }

      id = R.id.rl_no_city;
      RelativeLayout rlNoCity = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCity == null) {
        break missingId;
      }

      // The ListView is bound like any other child, so bind does nothing to its adapter or items.
      id = R.id.time_zone_list;
      ListView timeZoneList = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneList == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast once more for the private root field; it is the same object as main.
      return new ActivityWatchWorldClockBinding((RelativeLayout) rootView, addTimeZone,
          deleteTimeZone, ivClockBack, ivTimeZone, main, rlClockTitle, rlEditClock, rlNoCity,
          timeZoneList, tvClockTitle, tvStatusBar);
    }
    // getResourceName converts the failing id into its resource name, which is appended to the
    // exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
