/*
 * Binds the views of the activity_step_mode_switch layout to final fields, with the title include
 * wrapped as a Title2Binding. Inflation via either inflate overload hands the new root to bind.
 * bind looks up each id in turn and returns an instance only when every view is present. Otherwise
 * it throws naming the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

/**
 * 计步方式切换页
 */
public final class ActivityStepModeSwitchBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxApp;

  @NonNull
  public final CheckBox checkboxLittleProgram;

  /**
   * Field names drop the underscores, but the ids keep their mixed case: R.id.checkbox_Pedomet
   * feeds checkboxPedomet, so renaming an id in the layout changes the lookup.
   */
  @NonNull
  public final CheckBox checkboxPedomet;

  @NonNull
  public final RelativeLayout rlAppStep;

  @NonNull
  public final RelativeLayout rlLittleProgram;

  @NonNull
  public final RelativeLayout rlPedometer;

  /**
   * Nested binding over the view found under R.id.title.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvAppStepType;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityStepModeSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxApp, @NonNull CheckBox checkboxLittleProgram,
      @NonNull CheckBox checkboxPedomet, @NonNull RelativeLayout rlAppStep,
      @NonNull RelativeLayout rlLittleProgram, @NonNull RelativeLayout rlPedometer,
      @NonNull Title2Binding title, @NonNull TextView tvAppStepType, @NonNull TextView tvGuide,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.checkboxApp = checkboxApp;
    this.checkboxLittleProgram = checkboxLittleProgram;
    this.checkboxPedomet = checkboxPedomet;
    this.rlAppStep = rlAppStep;
    this.rlLittleProgram = rlLittleProgram;
    this.rlPedometer = rlPedometer;
    this.title = title;
    this.tvAppStepType = tvAppStepType;
    this.tvGuide = tvGuide;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only provides LayoutParams, and attaching is
    // done below so bind sees the layout root.
    View root = inflater.inflate(R.layout.activity_step_mode_switch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepModeSwitchBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so the failing id is known after a break.
    int id;
    // Stops at the first null in this order; e.g. if checkbox_App is found but
    // checkbox_little_program is not, id holds R.id.checkbox_little_program.
    missingId: {
      id = R.id.checkbox_App;
      CheckBox checkboxApp = ViewBindings.findChildViewById(rootView, id);
      if (checkboxApp == null) {
        break missingId;
      }

      id = R.id.checkbox_little_program;
      CheckBox checkboxLittleProgram = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLittleProgram == null) {
        break missingId;
      }

      id = R.id.checkbox_Pedomet;
      CheckBox checkboxPedomet = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPedomet == null) {
        break missingId;
      }

      id = R.id.rl_AppStep;
      RelativeLayout rlAppStep = ViewBindings.findChildViewById(rootView, id);
      if (rlAppStep == null) {
        break missingId;
      }

      id = R.id.rl_little_program;
      RelativeLayout rlLittleProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlLittleProgram == null) {
        break missingId;
      }

      id = R.id.rl_Pedometer;
      RelativeLayout rlPedometer = ViewBindings.findChildViewById(rootView, id);
      if (rlPedometer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after its null check passes.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_app_step_type;
      TextView tvAppStepType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStepType == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityStepModeSwitchBinding((LinearLayout) rootView, checkboxApp,
          checkboxLittleProgram, checkboxPedomet, rlAppStep, rlLittleProgram, rlPedometer,
          binding_title, tvAppStepType, tvGuide, tvStatusBar);
    }
    // Yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
