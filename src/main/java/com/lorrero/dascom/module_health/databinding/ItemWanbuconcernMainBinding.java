/*
 * Maps thirteen views of the item_wanbuconcern_main layout, plus its RelativeLayout root, onto
 * final fields. inflate creates the tree and passes it to bind. bind looks up twelve children by
 * id in a fixed order and treats the root itself as requirefriendItemid. At the first id it cannot
 * find, bind stops and throws a NullPointerException naming that id; otherwise the private
 * constructor stores every view once.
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

public final class ItemWanbuconcernMainBinding implements ViewBinding {
  /**
   * Same instance as requirefriendItemid; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RelativeLayout date;

  @NonNull
  public final ImageView datelineLeft;

  @NonNull
  public final ImageView datelineRight;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RelativeLayout infoInfo;

  @NonNull
  public final ImageView key;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView requestTime;

  /**
   * Not a child view: bind sets it to the root, so getRoot() and this field return the same
   * object.
   */
  @NonNull
  public final RelativeLayout requirefriendItemid;

  @NonNull
  public final TextView state;

  private ItemWanbuconcernMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout bottom, @NonNull RelativeLayout date, @NonNull ImageView datelineLeft,
      @NonNull ImageView datelineRight, @NonNull LinearLayout info,
      @NonNull RelativeLayout infoInfo, @NonNull ImageView key, @NonNull TextView name,
      @NonNull TextView note, @NonNull TextView requestTime,
      @NonNull RelativeLayout requirefriendItemid, @NonNull TextView state) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottom = bottom;
    this.date = date;
    this.datelineLeft = datelineLeft;
    this.datelineRight = datelineRight;
    this.info = info;
    this.infoInfo = infoInfo;
    this.key = key;
    this.name = name;
    this.note = note;
    this.requestTime = requestTime;
    this.requirefriendItemid = requirefriendItemid;
    this.state = state;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWanbuconcernMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWanbuconcernMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done explicitly below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wanbuconcern_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWanbuconcernMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is written before each search so the throw below can name the view that failed. The
    // checks stop at the first miss; for example, a layout missing both date and key reports only
    // date.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.date;
      RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateline_left;
      ImageView datelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (datelineLeft == null) {
        break missingId;
      }

      id = R.id.dateline_right;
      ImageView datelineRight = ViewBindings.findChildViewById(rootView, id);
      if (datelineRight == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_info;
      RelativeLayout infoInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoInfo == null) {
        break missingId;
      }

      id = R.id.key;
      ImageView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.request_time;
      TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than found by id, so it needs no null check. A
      // ClassCastException here means the root is not a RelativeLayout, and it is raised before
      // state is looked up.
      RelativeLayout requirefriendItemid = (RelativeLayout) rootView;

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the cast for requirefriendItemid has
      // succeeded.
      return new ItemWanbuconcernMainBinding((RelativeLayout) rootView, arrow, bottom, date,
          datelineLeft, datelineRight, info, infoInfo, key, name, note, requestTime,
          requirefriendItemid, state);
    }
    // Only reached by a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
