/*
 * Gives typed access to the item_scan_connect layout: a LinearLayout root holding a status
 * ImageView and a content TextView. Both inflate overloads create the layout and pass it to bind.
 * bind looks up the two ids in order and either builds the instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemScanConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final TextView tvConnectContent;

  private ItemScanConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectStatus, @NonNull TextView tvConnectContent) {
    this.rootView = rootView;
    this.ivConnectStatus = ivConnectStatus;
    this.tvConnectContent = tvConnectContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent supplies layout params. It is then
    // added only if attachToParent is true, which fails at addView when parent is null.
    View root = inflater.inflate(R.layout.item_scan_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_connect_status is checked first. When both ids are absent, the message names
    // iv_connect_status.
    missingId: {
      id = R.id.iv_connect_status;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_connect_content;
      TextView tvConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectContent == null) {
        break missingId;
      }

      return new ItemScanConnectBinding((LinearLayout) rootView, ivConnectStatus,
          tvConnectContent);
    }
    // For example, if iv_connect_status exists but tv_connect_content does not, id equals
    // R.id.tv_connect_content and the message ends with ":id/tv_connect_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
