/*
 * Holds typed references to the activity_coustom_programs layout: a checkbox and two text views
 * under a LinearLayout root. inflate builds the layout and calls bind, which resolves each id in
 * turn. A missing view raises NullPointerException naming that id.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityCoustomProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvNewCustom;

  private ActivityCoustomProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView tvDisclaimer, @NonNull TextView tvNewCustom) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvDisclaimer = tvDisclaimer;
    this.tvNewCustom = tvNewCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoustomProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoustomProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only affects layout params. Attachment is done separately, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_coustom_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoustomProgramsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks checkbox, then tv_disclaimer, then tv_new_custom. The first one missing ends the
    // block, and id keeps its value for the error below.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_new_custom;
      TextView tvNewCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCustom == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityCoustomProgramsBinding((LinearLayout) rootView, checkbox, tvDisclaimer,
          tvNewCustom);
    }
    // Looks up the resource name of the missing id so the NullPointerException message identifies
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
