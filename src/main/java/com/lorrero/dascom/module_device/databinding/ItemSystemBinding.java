/*
 * Binds the item_system layout: a LinearLayout with a title image and text plus two included rows,
 * restore-setting and system-upload, each wrapped in ItemWatchManageChildrenBinding. The two
 * inflate overloads produce the view tree and pass it to bind, which walks the four ids in order
 * and builds the binding only if all are found. The fields are final, so one instance always
 * refers to the same views.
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

public final class ItemSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemWatchManageChildrenBinding itemRestoreSetting;

  @NonNull
  public final ItemWatchManageChildrenBinding itemSystemUpload;

  @NonNull
  public final ImageView ivSystemTitle;

  @NonNull
  public final TextView tvSystemTitle;

  private ItemSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWatchManageChildrenBinding itemRestoreSetting,
      @NonNull ItemWatchManageChildrenBinding itemSystemUpload, @NonNull ImageView ivSystemTitle,
      @NonNull TextView tvSystemTitle) {
    this.rootView = rootView;
    this.itemRestoreSetting = itemRestoreSetting;
    this.itemSystemUpload = itemSystemUpload;
    this.ivSystemTitle = ivSystemTitle;
    this.tvSystemTitle = tvSystemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout parameters and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system, parent, false);
    // parent is touched only when attachToParent is true, so a null parent is allowed only
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_restore_setting;
      View itemRestoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemRestoreSetting == null) {
        break missingId;
      }
      // Both included rows use the same binding type, so the two fields differ only by which
      // container id was looked up.
      ItemWatchManageChildrenBinding binding_itemRestoreSetting = ItemWatchManageChildrenBinding.bind(itemRestoreSetting);

      id = R.id.item_system_upload;
      View itemSystemUpload = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemUpload == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemSystemUpload = ItemWatchManageChildrenBinding.bind(itemSystemUpload);

      id = R.id.iv_system_title;
      ImageView ivSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_title;
      TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      return new ItemSystemBinding((LinearLayout) rootView, binding_itemRestoreSetting,
          binding_itemSystemUpload, ivSystemTitle, tvSystemTitle);
    }
    // Reached only through a break, when id still holds the first id whose view was absent, such
    // as item_system_upload. The NullPointerException message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
