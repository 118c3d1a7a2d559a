/*
 * Holds typed references to the views of the dialog_modify_ble_name layout: a LinearLayout root
 * with an EditText and four TextViews. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each child by id and returns a filled instance, or throws naming the
 * first id it could not find. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogModifyBleNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputBleName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceSerial4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private DialogModifyBleNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputBleName,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeviceSerial4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputBleName = etInputBleName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeviceSerial4 = tvDeviceSerial4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyBleNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root's layout_* attributes
    // against, so they are dropped until the view is added to a container that supplies its own
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyBleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved. attachToRoot
    // stays false because LayoutInflater would otherwise return the parent rather than the
    // inflated root that bind needs. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_modify_ble_name, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyBleNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, if tv_cancel is absent, id is R.id.tv_cancel and the last
    // three ids are never searched.
    missingId: {
      id = R.id.et_input_ble_name;
      EditText etInputBleName = ViewBindings.findChildViewById(rootView, id);
      if (etInputBleName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_4;
      TextView tvDeviceSerial4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerial4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogModifyBleNameBinding((LinearLayout) rootView, etInputBleName, tvCancel,
          tvConfirm, tvDeviceSerial4, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
