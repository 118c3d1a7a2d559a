/*
 * Binds the activity_interface_setting_new layout, which holds a draggable list, a scroll view, a
 * status-bar text view and an included title layout. inflate creates the view tree and always
 * passes it through bind. bind checks each required id before anything is stored, so a binding is
 * either built complete or not built at all.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.view.DragListView;

public final class ActivityInterfaceSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragListView lvSetting;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the included title layout; use its fields rather than searching this root
   * for the title's inner views.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityInterfaceSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull DragListView lvSetting, @NonNull ScrollView scrollView, @NonNull Title2Binding title,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.lvSetting = lvSetting;
    this.scrollView = scrollView;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterfaceSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterfaceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself and
    // not parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interface_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterfaceSettingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only four ids are checked. Unlike the older setting layout, there is no fixed list, so
      // this layout needs no lv_fixed_list child.
      id = R.id.lv_setting;
      DragListView lvSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvSetting == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found title view with its own binding before the remaining lookups run, so that
      // layout's failure surfaces before tv_status_bar is checked.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element is another type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityInterfaceSettingNewBinding((LinearLayout) rootView, lvSetting, scrollView,
          binding_title, tvStatusBar);
    }
    // On a break, id still holds the last assigned value, which is the id that could not be found,
    // and the thrown message includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
