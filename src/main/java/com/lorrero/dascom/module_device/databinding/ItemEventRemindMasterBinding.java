/*
 * Gives typed access to the item_event_remind_master layout, whose RelativeLayout root holds a
 * plain color view, a rounded-corner container, a delete icon, an inner RelativeLayout, a type
 * label and three icon-and-text pairs for date, repeat and time. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up all eleven children in a fixed order and
 * either returns an instance holding every one of them or throws for the first that is missing.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.module_device.R;

public final class ItemEventRemindMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View colorView;

  /**
   * Typed as the lib_base CustomRadiusRelativeLayout widget, so a view of another class under
   * custom_rl makes bind throw ClassCastException.
   */
  @NonNull
  public final CustomRadiusRelativeLayout customRl;

  @NonNull
  public final ImageView eventDelete;

  /**
   * The date, repeat and time rows each come as an icon field and a text field; bind looks up and
   * checks every one separately.
   */
  @NonNull
  public final ImageView remindDateIcon;

  @NonNull
  public final TextView remindDateText;

  @NonNull
  public final ImageView remindRepeatIcon;

  @NonNull
  public final TextView remindRepeatText;

  @NonNull
  public final ImageView remindTimeIcon;

  @NonNull
  public final TextView remindTimeText;

  /**
   * A nested RelativeLayout found by id, a separate object from rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvRemindType;

  private ItemEventRemindMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorView, @NonNull CustomRadiusRelativeLayout customRl,
      @NonNull ImageView eventDelete, @NonNull ImageView remindDateIcon,
      @NonNull TextView remindDateText, @NonNull ImageView remindRepeatIcon,
      @NonNull TextView remindRepeatText, @NonNull ImageView remindTimeIcon,
      @NonNull TextView remindTimeText, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvRemindType) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.customRl = customRl;
    this.eventDelete = eventDelete;
    this.remindDateIcon = remindDateIcon;
    this.remindDateText = remindDateText;
    this.remindRepeatIcon = remindRepeatIcon;
    this.remindRepeatText = remindRepeatText;
    this.remindTimeIcon = remindTimeIcon;
    this.remindTimeText = remindTimeText;
    this.rlContent = rlContent;
    this.tvRemindType = tvRemindType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventRemindMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventRemindMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned View is the layout's root and not the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_event_remind_master, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventRemindMasterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.color_view;
      // The result is cast to each local's type on assignment, so a wrongly typed view under one
      // of these ids throws ClassCastException rather than the missing-view error.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.custom_rl;
      CustomRadiusRelativeLayout customRl = ViewBindings.findChildViewById(rootView, id);
      if (customRl == null) {
        break missingId;
      }

      id = R.id.event_delete;
      ImageView eventDelete = ViewBindings.findChildViewById(rootView, id);
      if (eventDelete == null) {
        break missingId;
      }

      id = R.id.remind_date_icon;
      ImageView remindDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindDateIcon == null) {
        break missingId;
      }

      id = R.id.remind_date_text;
      TextView remindDateText = ViewBindings.findChildViewById(rootView, id);
      if (remindDateText == null) {
        break missingId;
      }

      id = R.id.remind_repeat_icon;
      ImageView remindRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindRepeatIcon == null) {
        break missingId;
      }

      id = R.id.remind_repeat_text;
      TextView remindRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (remindRepeatText == null) {
        break missingId;
      }

      id = R.id.remind_time_icon;
      ImageView remindTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeIcon == null) {
        break missingId;
      }

      id = R.id.remind_time_text;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_type;
      TextView tvRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a RelativeLayout or this
      // cast throws.
      return new ItemEventRemindMasterBinding((RelativeLayout) rootView, colorView, customRl,
          eventDelete, remindDateIcon, remindDateText, remindRepeatIcon, remindRepeatText,
          remindTimeIcon, remindTimeText, rlContent, tvRemindType);
    }
    // id holds the first id not found; for example, a layout lacking remind_repeat_text and
    // rl_content reports only remind_repeat_text, in the form "Missing required view with ID:
    // <package>:id/remind_repeat_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
