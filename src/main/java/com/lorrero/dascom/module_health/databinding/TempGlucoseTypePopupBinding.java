/*
 * Binds the temp_glucose_type_popup layout, whose RelativeLayout root holds a LinearLayout
 * container and eight text options. inflate builds the view and delegates to bind. bind looks up
 * nine ids one after another and constructs the binding only when all are present; otherwise it
 * throws with the resource name of the first missing id. The fields are final and fixed when bind
 * runs, so a binding always refers to the one view tree it was built from.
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

public final class TempGlucoseTypePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGlucoseType;

  @NonNull
  public final TextView tvAfterbreakfast;

  @NonNull
  public final TextView tvAfterdinner;

  @NonNull
  public final TextView tvAfterlunch;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBeforedinner;

  @NonNull
  public final TextView tvBeforelunch;

  @NonNull
  public final TextView tvEmptystomach;

  @NonNull
  public final TextView tvNight;

  /**
   * Parameter order must match the call at the end of bind: every argument after llGlucoseType is
   * a TextView, so a swapped pair would still compile and silently mislabel fields.
   */
  private TempGlucoseTypePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGlucoseType, @NonNull TextView tvAfterbreakfast,
      @NonNull TextView tvAfterdinner, @NonNull TextView tvAfterlunch, @NonNull TextView tvBase,
      @NonNull TextView tvBeforedinner, @NonNull TextView tvBeforelunch,
      @NonNull TextView tvEmptystomach, @NonNull TextView tvNight) {
    this.rootView = rootView;
    this.llGlucoseType = llGlucoseType;
    this.tvAfterbreakfast = tvAfterbreakfast;
    this.tvAfterdinner = tvAfterdinner;
    this.tvAfterlunch = tvAfterlunch;
    this.tvBase = tvBase;
    this.tvBeforedinner = tvBeforedinner;
    this.tvBeforelunch = tvBeforelunch;
    this.tvEmptystomach = tvEmptystomach;
    this.tvNight = tvNight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempGlucoseTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempGlucoseTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_glucose_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempGlucoseTypePopupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The nine checks run in the listed order. For example, if tv_base and tv_night were both
    // absent, the first four lookups succeed and the exception names tv_base, because the block is
    // left at that check.
    missingId: {
      id = R.id.ll_glucoseType;
      LinearLayout llGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (llGlucoseType == null) {
        break missingId;
      }

      id = R.id.tv_afterbreakfast;
      TextView tvAfterbreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterbreakfast == null) {
        break missingId;
      }

      id = R.id.tv_afterdinner;
      TextView tvAfterdinner = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterdinner == null) {
        break missingId;
      }

      id = R.id.tv_afterlunch;
      TextView tvAfterlunch = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterlunch == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_beforedinner;
      TextView tvBeforedinner = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforedinner == null) {
        break missingId;
      }

      id = R.id.tv_beforelunch;
      TextView tvBeforelunch = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforelunch == null) {
        break missingId;
      }

      id = R.id.tv_emptystomach;
      TextView tvEmptystomach = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptystomach == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found, so a root of
      // another type throws ClassCastException at this point.
      return new TempGlucoseTypePopupBinding((RelativeLayout) rootView, llGlucoseType,
          tvAfterbreakfast, tvAfterdinner, tvAfterlunch, tvBase, tvBeforedinner, tvBeforelunch,
          tvEmptystomach, tvNight);
    }
    // getResourceName maps the id back to its package:type/entry name for the message; the
    // exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
