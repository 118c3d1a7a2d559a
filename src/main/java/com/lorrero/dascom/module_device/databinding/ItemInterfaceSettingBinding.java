/*
 * Gives typed access to the item_interface_setting layout, a LinearLayout root holding an included
 * line view, a Switch and a TextView. inflate builds the tree and passes its root to bind, which
 * finds the children and returns an instance, or throws naming the first missing id. The root
 * itself also fills the rlSettingItem field.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_device.R;

public final class ItemInterfaceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineBinding line;

  /**
   * The same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout rlSettingItem;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView tvSettingItem;

  private ItemInterfaceSettingBinding(@NonNull LinearLayout rootView, @NonNull LineBinding line,
      @NonNull LinearLayout rlSettingItem, @NonNull Switch switch1,
      @NonNull TextView tvSettingItem) {
    this.rootView = rootView;
    this.line = line;
    this.rlSettingItem = rlSettingItem;
    this.switch1 = switch1;
    this.tvSettingItem = tvSettingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterfaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterfaceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interface_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterfaceSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The line is bound before the switch is looked up, so a failure inside LineBinding.bind
      // comes first.
      LineBinding binditempickupLine = LineBinding.bind(line);

      // No lookup is needed here because the root carries this id itself; the cast requires the
      // root to be a LinearLayout.
      LinearLayout rlSettingItem = (LinearLayout) rootView;

      id = R.id.switch1;
      // The framework Switch class, cast on assignment, so a view of another class under switch1
      // throws ClassCastException.
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_item;
      TextView tvSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingItem == null) {
        break missingId;
      }

      return new ItemInterfaceSettingBinding((LinearLayout) rootView, binditempickupLine,
          rlSettingItem, switch1, tvSettingItem);
    }
    // For example, a missing tv_setting_item yields "Missing required view with ID:
    // <package>:id/tv_setting_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
