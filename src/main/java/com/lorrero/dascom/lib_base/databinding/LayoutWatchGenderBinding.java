/*
 * Wraps the gender picker layout: a LinearLayout root with an area text, cancel and OK texts and a
 * WheelView for the choice. inflate builds the view tree and hands its root to bind, which finds
 * each child by id and either returns a fully populated instance or throws naming the first id it
 * could not find.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public final class LayoutWatchGenderBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout genderSelectLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wvGender;

  private LayoutWatchGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genderSelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull WheelView wvGender) {
    this.rootView = rootView;
    this.genderSelectLayout = genderSelectLayout;
    this.rootLayout = rootLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wvGender = wvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_watch_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in field order and id is set before each search, so the exception
    // reports the first missing one; for instance, with tv_area absent, tv_cancel, tv_ok and
    // wv_gender are never looked up.
    missingId: {
      id = R.id.gender_select_layout;
      LinearLayout genderSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderSelectLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so a root that is not a LinearLayout
      // throws ClassCastException here.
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

      id = R.id.wv_gender;
      WheelView wvGender = ViewBindings.findChildViewById(rootView, id);
      if (wvGender == null) {
        break missingId;
      }

      return new LayoutWatchGenderBinding((LinearLayout) rootView, genderSelectLayout, rootLayout,
          tvArea, tvCancel, tvOk, wvGender);
    }
    // Only reached after a break out of the labeled block, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
