/*
 * Gives typed field access to the views of the activity_otg_device layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID in a
 * fixed order and wraps the two included layouts in their own bindings. It creates an instance
 * only when every lookup succeeds; otherwise it stops at the first gap and throws a
 * NullPointerException naming that ID's resource.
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

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityOtgDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included item_device_info layout, created from the child view found under that
   * ID instead of being kept as a plain View.
   */
  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDeviceIntroduce;

  @NonNull
  public final TextView tvOtherBind;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ActivityOtgDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDeviceInfoBinding itemDeviceInfo, @NonNull Title2Binding title,
      @NonNull TextView tvDeviceIntroduce, @NonNull TextView tvOtherBind,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.itemDeviceInfo = itemDeviceInfo;
    this.title = title;
    this.tvDeviceIntroduce = tvDeviceIntroduce;
    this.tvOtherBind = tvOtherBind;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters derived from a parent.
   */
  @NonNull
  public static ActivityOtgDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtgDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then
    // attaches by hand. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_otg_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtgDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      ItemDeviceInfoBinding binditemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binditle = Title2Binding.bind(title);

      id = R.id.tv_device_introduce;
      TextView tvDeviceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_other_bind;
      TextView tvOtherBind = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBind == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when all children were found.
      return new ActivityOtgDeviceBinding((LinearLayout) rootView, binditemDeviceInfo, binditle,
          tvDeviceIntroduce, tvOtherBind, tvStatusBar, tvUnbind);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if item_device_info exists but title does not, the message names the title
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
