/*
 * Gives typed access to the views of the activity_add_edit_event_remind layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID and hands them all to the private constructor; it can also be called on a tree that is
 * already inflated. A missing view stops binding with a NullPointerException naming its ID, so the
 * layout and this class must keep the same IDs and view types.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityAddEditEventRemindBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editContentNum;

  @NonNull
  public final EditText editEventContent;

  @NonNull
  public final ImageView ivAddEventBack;

  @NonNull
  public final ImageView ivLabelColor;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so main and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAddEventTitle;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlEventDate;

  @NonNull
  public final RelativeLayout rlEventSetting;

  @NonNull
  public final RelativeLayout rlEventTime;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final TextView saveEvent;

  @NonNull
  public final TextView tvAddEventTitle;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only stores the references; all lookups and checks happen in bind, its sole caller.
   */
  private ActivityAddEditEventRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editContentNum, @NonNull EditText editEventContent,
      @NonNull ImageView ivAddEventBack, @NonNull ImageView ivLabelColor,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlAddEventTitle,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlEventDate,
      @NonNull RelativeLayout rlEventSetting, @NonNull RelativeLayout rlEventTime,
      @NonNull RelativeLayout rlLabel, @NonNull RelativeLayout rlRepeat,
      @NonNull TextView saveEvent, @NonNull TextView tvAddEventTitle,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventTime, @NonNull TextView tvLabel,
      @NonNull TextView tvRepeat, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.editContentNum = editContentNum;
    this.editEventContent = editEventContent;
    this.ivAddEventBack = ivAddEventBack;
    this.ivLabelColor = ivLabelColor;
    this.main = main;
    this.rlAddEventTitle = rlAddEventTitle;
    this.rlEdit = rlEdit;
    this.rlEventDate = rlEventDate;
    this.rlEventSetting = rlEventSetting;
    this.rlEventTime = rlEventTime;
    this.rlLabel = rlLabel;
    this.rlRepeat = rlRepeat;
    this.saveEvent = saveEvent;
    this.tvAddEventTitle = tvAddEventTitle;
    this.tvEventDate = tvEventDate;
    this.tvEventTime = tvEventTime;
    this.tvLabel = tvLabel;
    this.tvRepeat = tvRepeat;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the field typed as RelativeLayout, narrower than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's own layout_ attributes have no parent to be
   * resolved against and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityAddEditEventRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditEventRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but with attachToRoot false lets the root get layout params from that
    // parent, while the adding is left to this method.
    View root = inflater.inflate(R.layout.activity_add_edit_event_remind, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditEventRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup break straight to the error path below while id
    // still holds the ID that was being searched for.
    missingId: {
      id = R.id.edit_content_num;
      TextView editContentNum = ViewBindings.findChildViewById(rootView, id);
      if (editContentNum == null) {
        break missingId;
      }

      id = R.id.edit_event_content;
      EditText editEventContent = ViewBindings.findChildViewById(rootView, id);
      if (editEventContent == null) {
        break missingId;
      }

      id = R.id.iv_add_event_back;
      ImageView ivAddEventBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEventBack == null) {
        break missingId;
      }

      id = R.id.iv_label_color;
      ImageView ivLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelColor == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed; if the layout root is not a
      // RelativeLayout, it fails here with ClassCastException rather than with the missing-view
      // error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_add_event_title;
      RelativeLayout rlAddEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddEventTitle == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_event_date;
      RelativeLayout rlEventDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEventDate == null) {
        break missingId;
      }

      id = R.id.rl_event_setting;
      RelativeLayout rlEventSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlEventSetting == null) {
        break missingId;
      }

      id = R.id.rl_event_time;
      RelativeLayout rlEventTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEventTime == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.save_event;
      TextView saveEvent = ViewBindings.findChildViewById(rootView, id);
      if (saveEvent == null) {
        break missingId;
      }

      id = R.id.tv_add_event_title;
      TextView tvAddEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups returned non-null views.
      return new ActivityAddEditEventRemindBinding((RelativeLayout) rootView, editContentNum,
          editEventContent, ivAddEventBack, ivLabelColor, main, rlAddEventTitle, rlEdit,
          rlEventDate, rlEventSetting, rlEventTime, rlLabel, rlRepeat, saveEvent, tvAddEventTitle,
          tvEventDate, tvEventTime, tvLabel, tvRepeat, tvStatusBar);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if
    // rl_event_date is absent, the six lookups before it succeed and id is left at
    // R.id.rl_event_date. The message then ends with that view's resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // When reached through inflate with attachToParent true, the root has already been added to
    // parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
