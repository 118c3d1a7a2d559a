/*
 * Gives typed access to the views of layout_dialog_target_steps: under a LinearLayout root sit a
 * RelativeLayout, five TextViews and two WheelView instances held in wheelViewHour and
 * wheelViewMinute. Both inflate overloads inflate the layout and pass the root to bind. bind casts
 * the root into rootLayout, then looks up eight child ids in a fixed order. It returns a binding
 * with every field non-null, or throws with the name of the first id it did not find. Because
 * rootLayout is the root, it and getRoot return the same view.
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

public final class LayoutDialogTargetStepsBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by casting the root in bind rather than by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout stepSelectLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvThousand;

  @NonNull
  public final TextView tvWan;

  /**
   * The field names follow the ids wheelView_hour and wheelView_minute that bind looks up.
   */
  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  /**
   * Only bind calls this, and only after all eight lookups succeed, so no field is ever null.
   */
  private LayoutDialogTargetStepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout stepSelectLayout,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvThousand, @NonNull TextView tvWan, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stepSelectLayout = stepSelectLayout;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvThousand = tvThousand;
    this.tvWan = tvWan;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTargetStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTargetStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent; the parent
    // still provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_dialog_target_steps, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTargetStepsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it names the failing view when control leaves the labeled
    // block.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // without any id being checked. Any new lookup placed above it would need id assigned first,
      // or the code after the block would not compile.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.step_select_layout;
      RelativeLayout stepSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepSelectLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_thousand;
      TextView tvThousand = ViewBindings.findChildViewById(rootView, id);
      if (tvThousand == null) {
        break missingId;
      }

      // Looked up like the other TextViews; if it is absent, the lookups for both wheels never
      // run.
      id = R.id.tv_wan;
      TextView tvWan = ViewBindings.findChildViewById(rootView, id);
      if (tvWan == null) {
        break missingId;
      }

      id = R.id.wheelView_hour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelView_minute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rootLayout.
      return new LayoutDialogTargetStepsBinding((LinearLayout) rootView, rootLayout,
          stepSelectLayout, tvArea, tvCancel, tvOk, tvThousand, tvWan, wheelViewHour,
          wheelViewMinute);
    }
    // Converts the numeric id to its package:type/entry name, for example one ending in
    // id/tv_thousand when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
