/*
 * Binds the dialog_glucose_type layout, a LinearLayout root holding a RelativeLayout selection
 * area, three TextViews and a WheelView from the shared widget package. Both inflate overloads
 * pass the inflated root to bind, which finds each child by id and throws, naming the first one
 * missing. The root itself is also exposed as rootLayout, so that field and getRoot return the
 * same object.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;

public final class DialogGlucoseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout glucoseSelectLayout;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field never triggers the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wvGlucoseType;

  private DialogGlucoseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout glucoseSelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull WheelView wvGlucoseType) {
    this.rootView = rootView;
    this.glucoseSelectLayout = glucoseSelectLayout;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wvGlucoseType = wvGlucoseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlucoseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlucoseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's LinearLayout rather than parent.
    // attachToParent true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_glucose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlucoseTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break skips the remaining checks. For example, if tv_ok is absent, id is R.id.tv_ok and
    // wv_glucose_type is never searched.
    missingId: {
      id = R.id.glucose_select_layout;
      RelativeLayout glucoseSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (glucoseSelectLayout == null) {
        break missingId;
      }

      // This cast runs once glucose_select_layout is found and before the tv_area lookup, so a
      // root that is not a LinearLayout fails with ClassCastException even if later views are
      // missing.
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

      id = R.id.wv_glucose_type;
      WheelView wvGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (wvGlucoseType == null) {
        break missingId;
      }

      return new DialogGlucoseTypeBinding((LinearLayout) rootView, glucoseSelectLayout, rootLayout,
          tvArea, tvCancel, tvOk, wvGlucoseType);
    }
    // The resource name replaces the numeric id in the message, so the failure names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
