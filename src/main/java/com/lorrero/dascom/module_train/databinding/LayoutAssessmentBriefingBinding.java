/*
 * Inflates or binds the assessment briefing layout and keeps its four images, high-risk list and
 * nine text views as final fields, with the outer LinearLayout as root. Inflation always ends in
 * bind, which checks fourteen children in a fixed order, stops at the first one missing and
 * reports it by resource name. The root is cast and the instance built only after all fourteen are
 * found, so a missing child is reported before a wrongly typed root.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_train.R;

public final class LayoutAssessmentBriefingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBmiImg;

  @NonNull
  public final ImageView ivEnergyImg;

  @NonNull
  public final ImageView ivSitImg;

  @NonNull
  public final ImageView ivTotalScoreImg;

  @NonNull
  public final NoScrollRecyclerView rvHighRisk;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiScore;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyState;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSit;

  @NonNull
  public final TextView tvSitState;

  @NonNull
  public final TextView tvTotalScore;

  private LayoutAssessmentBriefingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBmiImg, @NonNull ImageView ivEnergyImg, @NonNull ImageView ivSitImg,
      @NonNull ImageView ivTotalScoreImg, @NonNull NoScrollRecyclerView rvHighRisk,
      @NonNull TextView tvBmi, @NonNull TextView tvBmiScore, @NonNull TextView tvEnergy,
      @NonNull TextView tvEnergyState, @NonNull TextView tvGo, @NonNull TextView tvScore,
      @NonNull TextView tvSit, @NonNull TextView tvSitState, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivBmiImg = ivBmiImg;
    this.ivEnergyImg = ivEnergyImg;
    this.ivSitImg = ivSitImg;
    this.ivTotalScoreImg = ivTotalScoreImg;
    this.rvHighRisk = rvHighRisk;
    this.tvBmi = tvBmi;
    this.tvBmiScore = tvBmiScore;
    this.tvEnergy = tvEnergy;
    this.tvEnergyState = tvEnergyState;
    this.tvGo = tvGo;
    this.tvScore = tvScore;
    this.tvSit = tvSit;
    this.tvSitState = tvSitState;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssessmentBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssessmentBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is left to the next step,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.layout_assessment_briefing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssessmentBriefingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // The label wraps all fourteen lookups. id is set before each search so that after a break it
    // names the view that failed, and Java requires it to be assigned on every break path.
    missingId: {
      id = R.id.iv_bmi_img;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type at this assignment. A view with this ID but of another class therefore throws
      // ClassCastException.
      ImageView ivBmiImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiImg == null) {
        break missingId;
      }

      id = R.id.iv_energy_img;
      ImageView ivEnergyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyImg == null) {
        break missingId;
      }

      id = R.id.iv_sit_img;
      ImageView ivSitImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSitImg == null) {
        break missingId;
      }

      id = R.id.iv_total_score_img;
      ImageView ivTotalScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalScoreImg == null) {
        break missingId;
      }

      id = R.id.rv_high_risk;
      // The search order decides which view is reported when several are missing. If rv_high_risk
      // and tv_go are both absent, only rv_high_risk is named, because its break comes first.
      NoScrollRecyclerView rvHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvHighRisk == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_score;
      TextView tvBmiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiScore == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_state;
      TextView tvEnergyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyState == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sit;
      TextView tvSit = ViewBindings.findChildViewById(rootView, id);
      if (tvSit == null) {
        break missingId;
      }

      id = R.id.tv_sit_state;
      TextView tvSitState = ViewBindings.findChildViewById(rootView, id);
      if (tvSitState == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new LayoutAssessmentBriefingBinding((LinearLayout) rootView, ivBmiImg, ivEnergyImg,
          ivSitImg, ivTotalScoreImg, rvHighRisk, tvBmi, tvBmiScore, tvEnergy, tvEnergyState, tvGo,
          tvScore, tvSit, tvSitState, tvTotalScore);
    }
    // Example: with only tv_total_score absent, the last assignment left id at
    // R.id.tv_total_score, so the message ends with a name of the form package:id/tv_total_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
