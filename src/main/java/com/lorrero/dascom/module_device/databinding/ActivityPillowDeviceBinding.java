/*
 * Binds the activity_pillow_device layout to typed fields. inflate creates the tree and passes its
 * root to bind. bind finds the FlingLayout, two included layouts (each wrapped in its own
 * binding), the title and three text views, checking each one in turn. Finding every view yields
 * an instance whose fields are all non-null. The first view that is absent ends the search and is
 * reported as a NullPointerException with its resource name.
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
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_device.R;

public final class ActivityPillowDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlingLayout flingLayout;

  /**
   * Nested bindings for the included item_device_info and item_scan_connect layouts, each built
   * from the child found under its ID.
   */
  @NonNull
  public final ItemDeviceInfoBinding itemDeviceInfo;

  @NonNull
  public final ItemScanConnectBinding itemScanConnect;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvDeviceIntroduce;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnbind;

  private ActivityPillowDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull FlingLayout flingLayout, @NonNull ItemDeviceInfoBinding itemDeviceInfo,
      @NonNull ItemScanConnectBinding itemScanConnect, @NonNull Title2Binding title,
      @NonNull TextView tvDeviceIntroduce, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.flingLayout = flingLayout;
    this.itemDeviceInfo = itemDeviceInfo;
    this.itemScanConnect = itemScanConnect;
    this.title = title;
    this.tvDeviceIntroduce = tvDeviceIntroduce;
    this.tvStatusBar = tvStatusBar;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPillowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result stands alone until the caller
    // places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillowDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching stays manual below. That
    // means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_pillow_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillowDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The generic lookup casts its result to the variable's type, so a view with this ID that is
      // not a FlingLayout raises ClassCastException instead of breaking out.
      id = R.id.flingLayout;
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      id = R.id.item_device_info;
      View itemDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceInfo == null) {
        break missingId;
      }
      ItemDeviceInfoBinding binditemDeviceInfo = ItemDeviceInfoBinding.bind(itemDeviceInfo);

      id = R.id.item_scan_connect;
      View itemScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemScanConnect == null) {
        break missingId;
      }
      ItemScanConnectBinding binditemScanConnect = ItemScanConnectBinding.bind(itemScanConnect);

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

      // Requires the layout root to be a LinearLayout to match getRoot's declared type.
      return new ActivityPillowDeviceBinding((LinearLayout) rootView, flingLayout,
          binditemDeviceInfo, binditemScanConnect, binditle, tvDeviceIntroduce, tvStatusBar,
          tvUnbind);
    }
    // id still holds the failed lookup's ID. If flingLayout is present but item_scan_connect is
    // missing, the exception names item_scan_connect and skips the lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
