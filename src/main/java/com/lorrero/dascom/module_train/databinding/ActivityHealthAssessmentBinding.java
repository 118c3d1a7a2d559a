/*
 * Holds the inflated activity_health_assessment layout along with direct references to twenty-six
 * of its child views, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves every child id under the root and passes the
 * results to the private constructor, the only way an instance is built. bind either returns a
 * binding whose fields are all non-null or throws, so code using the fields needs no null checks.
 * The root must be a RelativeLayout, and getRoot returns that same object to whoever attaches or
 * displays it.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityHealthAssessmentBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind casts it to RelativeLayout before it is
   * stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView healthAssessmentBackgroundImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind only checks
   * that some view carries this id.
   */
  @NonNull
  public final View healthAssessmentBackgroundView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHealthQuestionnaire;

  @NonNull
  public final ImageView ivRecipe;

  @NonNull
  public final LinearLayout llAerobicTest;

  @NonNull
  public final LinearLayout llBodyComposition;

  /**
   * Typed as ConstraintLayout, as is llRecipe; bind assigns the found view to that type, so a view
   * of another class under this id would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llHealthQuestionnaire;

  @NonNull
  public final LinearLayout llHealthReport;

  @NonNull
  public final ConstraintLayout llRecipe;

  @NonNull
  public final LinearLayout llSportsTest;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAerobicTest;

  @NonNull
  public final TextView tvBodyComposition;

  @NonNull
  public final TextView tvBodyCompositionAgain;

  @NonNull
  public final TextView tvHealthQuestionnaire;

  @NonNull
  public final TextView tvHealthQuestionnaireNum;

  @NonNull
  public final TextView tvHealthReport;

  @NonNull
  public final TextView tvHealthReportAgain;

  @NonNull
  public final TextView tvRecipe;

  @NonNull
  public final TextView tvRecipeHistory;

  @NonNull
  public final TextView tvRecipeNum;

  @NonNull
  public final TextView tvSportsTest;

  @NonNull
  public final TextView tvSportsTestAgain;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only caller; every argument has already passed its null check there
   * and is simply stored in the matching field.
   */
  private ActivityHealthAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView healthAssessmentBackgroundImage,
      @NonNull View healthAssessmentBackgroundView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHealthQuestionnaire, @NonNull ImageView ivRecipe,
      @NonNull LinearLayout llAerobicTest, @NonNull LinearLayout llBodyComposition,
      @NonNull ConstraintLayout llHealthQuestionnaire, @NonNull LinearLayout llHealthReport,
      @NonNull ConstraintLayout llRecipe, @NonNull LinearLayout llSportsTest,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAerobicTest, @NonNull TextView tvBodyComposition,
      @NonNull TextView tvBodyCompositionAgain, @NonNull TextView tvHealthQuestionnaire,
      @NonNull TextView tvHealthQuestionnaireNum, @NonNull TextView tvHealthReport,
      @NonNull TextView tvHealthReportAgain, @NonNull TextView tvRecipe,
      @NonNull TextView tvRecipeHistory, @NonNull TextView tvRecipeNum,
      @NonNull TextView tvSportsTest, @NonNull TextView tvSportsTestAgain,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.healthAssessmentBackgroundImage = healthAssessmentBackgroundImage;
    this.healthAssessmentBackgroundView = healthAssessmentBackgroundView;
    this.ivBack = ivBack;
    this.ivHealthQuestionnaire = ivHealthQuestionnaire;
    this.ivRecipe = ivRecipe;
    this.llAerobicTest = llAerobicTest;
    this.llBodyComposition = llBodyComposition;
    this.llHealthQuestionnaire = llHealthQuestionnaire;
    this.llHealthReport = llHealthReport;
    this.llRecipe = llRecipe;
    this.llSportsTest = llSportsTest;
    this.llTitleBar = llTitleBar;
    this.rlTitle = rlTitle;
    this.tvAerobicTest = tvAerobicTest;
    this.tvBodyComposition = tvBodyComposition;
    this.tvBodyCompositionAgain = tvBodyCompositionAgain;
    this.tvHealthQuestionnaire = tvHealthQuestionnaire;
    this.tvHealthQuestionnaireNum = tvHealthQuestionnaireNum;
    this.tvHealthReport = tvHealthReport;
    this.tvHealthReportAgain = tvHealthReportAgain;
    this.tvRecipe = tvRecipe;
    this.tvRecipeHistory = tvRecipeHistory;
    this.tvRecipeNum = tvRecipeNum;
    this.tvSportsTest = tvSportsTest;
    this.tvSportsTestAgain = tvSportsTestAgain;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, giving the caller the whole inflated
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_health_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first missing one, so when several ids
   * are absent only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityHealthAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after any break the variable holds the id of the
    // view that was not found; the return at the end of the block is reached only when all
    // twenty-six lookups succeed.
    missingId: {
      id = R.id.health_assessment_background_image;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when the id is absent; assigning the result also casts it to ImageView.
      ImageView healthAssessmentBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_assessment_background_view;
      View healthAssessmentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentBackgroundView == null) {
        break missingId;
      }

      // For example, if the layout lacks iv_back, the first two lookups succeed, this one returns
      // null, the break leaves id equal to R.id.iv_back, and the code after the block throws using
      // that id's name.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_health_questionnaire;
      ImageView ivHealthQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthQuestionnaire == null) {
        break missingId;
      }

      id = R.id.iv_recipe;
      ImageView ivRecipe = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipe == null) {
        break missingId;
      }

      id = R.id.ll_aerobic_test;
      LinearLayout llAerobicTest = ViewBindings.findChildViewById(rootView, id);
      if (llAerobicTest == null) {
        break missingId;
      }

      id = R.id.ll_body_composition;
      LinearLayout llBodyComposition = ViewBindings.findChildViewById(rootView, id);
      if (llBodyComposition == null) {
        break missingId;
      }

      id = R.id.ll_health_questionnaire;
      ConstraintLayout llHealthQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (llHealthQuestionnaire == null) {
        break missingId;
      }

      id = R.id.ll_health_report;
      LinearLayout llHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (llHealthReport == null) {
        break missingId;
      }

      id = R.id.ll_recipe;
      ConstraintLayout llRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llRecipe == null) {
        break missingId;
      }

      id = R.id.ll_sports_test;
      LinearLayout llSportsTest = ViewBindings.findChildViewById(rootView, id);
      if (llSportsTest == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_test;
      TextView tvAerobicTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicTest == null) {
        break missingId;
      }

      id = R.id.tv_body_composition;
      TextView tvBodyComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyComposition == null) {
        break missingId;
      }

      id = R.id.tv_body_composition_again;
      TextView tvBodyCompositionAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyCompositionAgain == null) {
        break missingId;
      }

      id = R.id.tv_health_questionnaire;
      TextView tvHealthQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tv_health_questionnaire_num;
      TextView tvHealthQuestionnaireNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthQuestionnaireNum == null) {
        break missingId;
      }

      id = R.id.tv_health_report;
      TextView tvHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReport == null) {
        break missingId;
      }

      id = R.id.tv_health_report_again;
      TextView tvHealthReportAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportAgain == null) {
        break missingId;
      }

      id = R.id.tv_recipe;
      TextView tvRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipe == null) {
        break missingId;
      }

      id = R.id.tv_recipe_history;
      TextView tvRecipeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeHistory == null) {
        break missingId;
      }

      id = R.id.tv_recipe_num;
      TextView tvRecipeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeNum == null) {
        break missingId;
      }

      id = R.id.tv_sports_test;
      TextView tvSportsTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsTest == null) {
        break missingId;
      }

      id = R.id.tv_sports_test_again;
      TextView tvSportsTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsTestAgain == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityHealthAssessmentBinding((RelativeLayout) rootView,
          healthAssessmentBackgroundImage, healthAssessmentBackgroundView, ivBack,
          ivHealthQuestionnaire, ivRecipe, llAerobicTest, llBodyComposition, llHealthQuestionnaire,
          llHealthReport, llRecipe, llSportsTest, llTitleBar, rlTitle, tvAerobicTest,
          tvBodyComposition, tvBodyCompositionAgain, tvHealthQuestionnaire,
          tvHealthQuestionnaireNum, tvHealthReport, tvHealthReportAgain, tvRecipe, tvRecipeHistory,
          tvRecipeNum, tvSportsTest, tvSportsTestAgain, tvStatusBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means no binding is ever built with a missing view, which is
    // what lets every field be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
