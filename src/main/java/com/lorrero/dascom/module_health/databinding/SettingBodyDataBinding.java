/*
 * Wraps setting_body_data, a LinearLayout root with cancel, confirm and title text views, a
 * BodyDataWheelView and a RelativeLayout. inflate builds the tree and passes it to bind. bind
 * checks the five ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. An instance is built only when all five are present.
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

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.BodyDataWheelView;

public final class SettingBodyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyCancel;

  @NonNull
  public final TextView bodySure;

  @NonNull
  public final TextView bodyTitle;

  /**
   * Looked up as BodyDataWheelView; a different view class under body_wwv_style throws
   * ClassCastException at that typed assignment.
   */
  @NonNull
  public final BodyDataWheelView bodyWwvStyle;

  /**
   * A RelativeLayout child, separate from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rlBtn;

  private SettingBodyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyCancel,
      @NonNull TextView bodySure, @NonNull TextView bodyTitle,
      @NonNull BodyDataWheelView bodyWwvStyle, @NonNull RelativeLayout rlBtn) {
    this.rootView = rootView;
    this.bodyCancel = bodyCancel;
    this.bodySure = bodySure;
    this.bodyTitle = bodyTitle;
    this.bodyWwvStyle = bodyWwvStyle;
    this.rlBtn = rlBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_body_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBodyDataBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    // The five lookups run in the order body_cancel, body_sure, body_title, body_wwv_style,
    // rl_btn. If body_sure and rl_btn are both missing, body_sure is named and rl_btn is never
    // searched.
    missingId: {
      id = R.id.body_cancel;
      TextView bodyCancel = ViewBindings.findChildViewById(rootView, id);
      if (bodyCancel == null) {
        break missingId;
      }

      id = R.id.body_sure;
      TextView bodySure = ViewBindings.findChildViewById(rootView, id);
      if (bodySure == null) {
        break missingId;
      }

      id = R.id.body_title;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.body_wwv_style;
      BodyDataWheelView bodyWwvStyle = ViewBindings.findChildViewById(rootView, id);
      if (bodyWwvStyle == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new SettingBodyDataBinding((LinearLayout) rootView, bodyCancel, bodySure, bodyTitle,
          bodyWwvStyle, rlBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
