/*
 * Binds the squat instruction layout. inflate builds the tree and bind resolves a back image, a
 * title container and a status text by id, reusing the root itself as main and throwing a
 * NullPointerException that names the first absent id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityAiSquatInstructionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView instructionBack;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlInstructionTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAiSquatInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView instructionBack, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlInstructionTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.instructionBack = instructionBack;
    this.main = main;
    this.rlInstructionTitle = rlInstructionTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSquatInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_squat_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSquatInstructionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.instruction_back;
      ImageView instructionBack = ViewBindings.findChildViewById(rootView, id);
      if (instructionBack == null) {
        break missingId;
      }

      // main comes from rootView rather than from a lookup, because findChildViewById searches
      // only below the root and would never return the root itself. This step cannot fail, so it
      // sits between lookups without a null check.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_instruction_title;
      RelativeLayout rlInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInstructionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // rootView is cast twice, once for main and once for the root field. A root that is not a
      // RelativeLayout throws ClassCastException at the first cast, after instruction_back was
      // already found.
      return new ActivityAiSquatInstructionBinding((RelativeLayout) rootView, instructionBack, main,
          rlInstructionTitle, tvStatusBar);
    }
    // id holds the last id tried. A missing rl_instruction_title is therefore reported by name
    // even though instruction_back and main were already resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
