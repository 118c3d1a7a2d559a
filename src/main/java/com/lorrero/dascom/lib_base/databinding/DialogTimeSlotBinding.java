/*
 * Binds the dialog_time_slot layout, whose LinearLayout root contains a RelativeLayout, three text
 * views and a WheelView from the project's wheel widget package. inflate produces the view tree
 * and passes it to bind, which collects the children by id and fails on the first absent one.
 * Unlike the other fields, rootLayout is the root itself rather than a descendant, so it and
 * getRoot return the same object.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public final class DialogTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTimeSlot;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wvTimeSlot;

  private DialogTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTimeSlot, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull WheelView wvTimeSlot) {
    this.rootView = rootView;
    this.rlTimeSlot = rlTimeSlot;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wvTimeSlot = wvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.dialog_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSlotBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_time_slot;
      RelativeLayout rlTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSlot == null) {
        break missingId;
      }

      // The lookup helper searches only below rootView, so this field is taken by casting the root
      // itself. It sits between the lookups but never triggers the missing-id path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wv_time_slot;
      // The lookup is generic, so the result is assigned straight to WheelView; a view of another
      // class with this id would fail with ClassCastException rather than the missing-id
      // exception.
      WheelView wvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (wvTimeSlot == null) {
        break missingId;
      }

      return new DialogTimeSlotBinding((LinearLayout) rootView, rlTimeSlot, rootLayout, tvArea,
          tvCancel, tvOk, wvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
