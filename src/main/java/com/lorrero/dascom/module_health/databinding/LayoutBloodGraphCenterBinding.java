/*
 * Holds typed references to the ten views of layout_blood_graph_center: an image, two
 * LinearLayouts, a RelativeLayout and six TextViews, under a LinearLayout root. The inflate
 * methods create that layout and hand the root to bind. bind resolves every view by id before
 * building the binding. If any id is absent, bind throws with that id's resource name, so a caller
 * never gets a partly filled binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class LayoutBloodGraphCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectLabel;

  @NonNull
  public final LinearLayout layoutLayer1;

  @NonNull
  public final LinearLayout layoutLayer2;

  @NonNull
  public final RelativeLayout rlSportLabel;

  @NonNull
  public final TextView tvBloodEvaluate;

  @NonNull
  public final TextView tvBloodFlag;

  @NonNull
  public final TextView tvBloodPulse;

  @NonNull
  public final TextView tvBloodSportLabel;

  @NonNull
  public final TextView tvBloodValue;

  @NonNull
  public final TextView tvSportLabelFlag;

  private LayoutBloodGraphCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectLabel, @NonNull LinearLayout layoutLayer1,
      @NonNull LinearLayout layoutLayer2, @NonNull RelativeLayout rlSportLabel,
      @NonNull TextView tvBloodEvaluate, @NonNull TextView tvBloodFlag,
      @NonNull TextView tvBloodPulse, @NonNull TextView tvBloodSportLabel,
      @NonNull TextView tvBloodValue, @NonNull TextView tvSportLabelFlag) {
    this.rootView = rootView;
    this.ivSelectLabel = ivSelectLabel;
    this.layoutLayer1 = layoutLayer1;
    this.layoutLayer2 = layoutLayer2;
    this.rlSportLabel = rlSportLabel;
    this.tvBloodEvaluate = tvBloodEvaluate;
    this.tvBloodFlag = tvBloodFlag;
    this.tvBloodPulse = tvBloodPulse;
    this.tvBloodSportLabel = tvBloodSportLabel;
    this.tvBloodValue = tvBloodValue;
    this.tvSportLabelFlag = tvSportLabelFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBloodGraphCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodGraphCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. With attachToParent true the new root is added
    // afterwards with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blood_graph_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodGraphCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each step stores the id before its lookup. A null result breaks out with id pointing at the
    // missing view, so later ids are never checked. For example, if rl_sport_label is missing, the
    // six TextView lookups after it are skipped.
    missingId: {
      id = R.id.iv_select_label;
      ImageView ivSelectLabel = rootView.findViewById(id);
      if (ivSelectLabel == null) {
        break missingId;
      }

      id = R.id.layout_layer_1;
      LinearLayout layoutLayer1 = rootView.findViewById(id);
      if (layoutLayer1 == null) {
        break missingId;
      }

      id = R.id.layout_layer_2;
      LinearLayout layoutLayer2 = rootView.findViewById(id);
      if (layoutLayer2 == null) {
        break missingId;
      }

      id = R.id.rl_sport_label;
      RelativeLayout rlSportLabel = rootView.findViewById(id);
      if (rlSportLabel == null) {
        break missingId;
      }

      id = R.id.tv_blood_evaluate;
      TextView tvBloodEvaluate = rootView.findViewById(id);
      if (tvBloodEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_blood_flag;
      TextView tvBloodFlag = rootView.findViewById(id);
      if (tvBloodFlag == null) {
        break missingId;
      }

      id = R.id.tv_blood_pulse;
      TextView tvBloodPulse = rootView.findViewById(id);
      if (tvBloodPulse == null) {
        break missingId;
      }

      id = R.id.tv_blood_sport_label;
      TextView tvBloodSportLabel = rootView.findViewById(id);
      if (tvBloodSportLabel == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = rootView.findViewById(id);
      if (tvBloodValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_label_flag;
      TextView tvSportLabelFlag = rootView.findViewById(id);
      if (tvSportLabelFlag == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast to LinearLayout. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutBloodGraphCenterBinding((LinearLayout) rootView, ivSelectLabel, layoutLayer1,
          layoutLayer2, rlSportLabel, tvBloodEvaluate, tvBloodFlag, tvBloodPulse, tvBloodSportLabel,
          tvBloodValue, tvSportLabelFlag);
    }
    // Only reached through a break; the id left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
