/*
 * Gives typed access to the item_fix_setting layout, a LinearLayout root holding an included line
 * view and one TextView. inflate builds the tree and passes its root to bind, which finds both
 * children, binds the line through LineBinding, and returns an instance or throws naming the first
 * missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_device.R;

public final class ItemFixSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding from lib_base for the included line layout; its own bind runs over the child
   * found under R.id.line.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvFixItem;

  private ItemFixSettingBinding(@NonNull LinearLayout rootView, @NonNull LineBinding line,
      @NonNull TextView tvFixItem) {
    this.rootView = rootView;
    this.line = line;
    this.tvFixItem = tvFixItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; attaching, done by hand below,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fix_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The line is bound before tv_fix_item is looked up, so an error from LineBinding.bind is
      // raised first.
      LineBinding binditempickupLine = LineBinding.bind(line);

      id = R.id.tv_fix_item;
      TextView tvFixItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFixItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemFixSettingBinding((LinearLayout) rootView, binditempickupLine, tvFixItem);
    }
    // A missing tv_fix_item, for example, reports "Missing required view with ID:
    // <package>:id/tv_fix_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
