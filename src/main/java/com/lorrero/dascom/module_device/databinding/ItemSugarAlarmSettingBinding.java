/*
 * Binds the item_sugar_alarm_setting layout, whose RelativeLayout root holds an included line
 * view, a Switch and a TextView, to final public fields. Both inflate methods funnel into bind,
 * which resolves each id in turn and builds the binding only when all three are present. Otherwise
 * it throws, naming the first id not found.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_device.R;

public final class ItemSugarAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineBinding line;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView;

  private ItemSugarAlarmSettingBinding(@NonNull RelativeLayout rootView, @NonNull LineBinding line,
      @NonNull Switch switch1, @NonNull TextView textView) {
    this.rootView = rootView;
    this.line = line;
    this.switch1 = switch1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugarAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout parameters
    // and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugarAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sugar_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugarAlarmSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The included line view is not stored directly: it is passed to LineBinding.bind, and that
      // result becomes the line field.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a view of another type passed to
      // bind would fail here with ClassCastException rather than with the missing-view error.
      return new ItemSugarAlarmSettingBinding((RelativeLayout) rootView, binding_line, switch1,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
