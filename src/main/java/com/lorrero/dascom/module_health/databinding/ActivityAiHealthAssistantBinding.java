/*
 * Binds the activity_ai_health_assistant layout, a RelativeLayout root exposing twenty-one views,
 * among them the custom NoScrollGridView and NoScrollRecyclerView widgets. The inflate overloads
 * produce the root and pass it to bind. bind performs twenty child lookups in a fixed order, takes
 * the root itself as main, and calls the private constructor only when every lookup succeeded. Any
 * missing id makes bind throw instead, so a returned binding has all fields set.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

public final class ActivityAiHealthAssistantBinding implements ViewBinding {
  /**
   * The layout root; the public main field refers to this same object, so getRoot() and main
   * return the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView: the lookup cast follows the declared type, so the view under
   * btn_start_ai must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnStartAi;

  /**
   * Custom grid type; a plain GridView under this id would fail the cast inside bind with
   * ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvAssistantFunctions;

  @NonNull
  public final ImageView imgAiTip;

  @NonNull
  public final ImageView ivAgreeService;

  @NonNull
  public final ImageView ivAiAssistantMaster;

  @NonNull
  public final ImageView ivQuestionIndicator;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llAiHealthTitle;

  @NonNull
  public final LinearLayout llAssistantTitleBar;

  /**
   * Not found by lookup but set from the root in bind, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAgreeService;

  @NonNull
  public final RelativeLayout rlAiHealthTip;

  @NonNull
  public final RelativeLayout rlHealthNewTalk;

  @NonNull
  public final RelativeLayout rlSettingTitle;

  @NonNull
  public final RelativeLayout rlStartAi;

  @NonNull
  public final RecyclerView rvAiQuestionTabs;

  /**
   * Unlike rvAiQuestionTabs, which is a plain RecyclerView, this one is the module's
   * NoScrollRecyclerView, so rv_ai_questions must be that class in the layout.
   */
  @NonNull
  public final NoScrollRecyclerView rvAiQuestions;

  @NonNull
  public final ScrollView svAiHealthAssistant;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvServiceTerms;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so instances come only from bind, which passes only non-null views found under the
   * same root.
   */
  private ActivityAiHealthAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStartAi, @NonNull NoScrollGridView gvAssistantFunctions,
      @NonNull ImageView imgAiTip, @NonNull ImageView ivAgreeService,
      @NonNull ImageView ivAiAssistantMaster, @NonNull ImageView ivQuestionIndicator,
      @NonNull ImageView ivSettingBack, @NonNull LinearLayout llAiHealthTitle,
      @NonNull LinearLayout llAssistantTitleBar, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlAgreeService, @NonNull RelativeLayout rlAiHealthTip,
      @NonNull RelativeLayout rlHealthNewTalk, @NonNull RelativeLayout rlSettingTitle,
      @NonNull RelativeLayout rlStartAi, @NonNull RecyclerView rvAiQuestionTabs,
      @NonNull NoScrollRecyclerView rvAiQuestions, @NonNull ScrollView svAiHealthAssistant,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvServiceTerms,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.btnStartAi = btnStartAi;
    this.gvAssistantFunctions = gvAssistantFunctions;
    this.imgAiTip = imgAiTip;
    this.ivAgreeService = ivAgreeService;
    this.ivAiAssistantMaster = ivAiAssistantMaster;
    this.ivQuestionIndicator = ivQuestionIndicator;
    this.ivSettingBack = ivSettingBack;
    this.llAiHealthTitle = llAiHealthTitle;
    this.llAssistantTitleBar = llAssistantTitleBar;
    this.main = main;
    this.rlAgreeService = rlAgreeService;
    this.rlAiHealthTip = rlAiHealthTip;
    this.rlHealthNewTalk = rlHealthNewTalk;
    this.rlSettingTitle = rlSettingTitle;
    this.rlStartAi = rlStartAi;
    this.rvAiQuestionTabs = rvAiQuestionTabs;
    this.rvAiQuestions = rvAiQuestions;
    this.svAiHealthAssistant = svAiHealthAssistant;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvServiceTerms = tvServiceTerms;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHealthAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHealthAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through LayoutInflater, which would return the parent. The parent, when
    // given, only shapes the root's layout params, and the explicit addView afterwards attaches
    // it, throwing NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ai_health_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHealthAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the failing view. The
    // order below is the order of checks, so with both rl_start_ai and tv_status_bar missing, only
    // rl_start_ai is reported.
    missingId: {
      id = R.id.btn_start_ai;
      TextView btnStartAi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAi == null) {
        break missingId;
      }

      id = R.id.gv_assistant_functions;
      NoScrollGridView gvAssistantFunctions = ViewBindings.findChildViewById(rootView, id);
      if (gvAssistantFunctions == null) {
        break missingId;
      }

      id = R.id.img_ai_tip;
      ImageView imgAiTip = ViewBindings.findChildViewById(rootView, id);
      if (imgAiTip == null) {
        break missingId;
      }

      id = R.id.iv_agree_service;
      ImageView ivAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeService == null) {
        break missingId;
      }

      id = R.id.iv_ai_assistant_master;
      ImageView ivAiAssistantMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistantMaster == null) {
        break missingId;
      }

      id = R.id.iv_question_indicator;
      ImageView ivQuestionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionIndicator == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_ai_health_title;
      LinearLayout llAiHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAiHealthTitle == null) {
        break missingId;
      }

      id = R.id.ll_assistant_title_bar;
      LinearLayout llAssistantTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llAssistantTitleBar == null) {
        break missingId;
      }

      // main is the root itself, so it comes from a cast rather than a lookup; findChildViewById
      // searches only rootView's children and their descendants and would not return the root. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_agree_service;
      RelativeLayout rlAgreeService = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreeService == null) {
        break missingId;
      }

      id = R.id.rl_ai_health_tip;
      RelativeLayout rlAiHealthTip = ViewBindings.findChildViewById(rootView, id);
      if (rlAiHealthTip == null) {
        break missingId;
      }

      id = R.id.rl_health_new_talk;
      RelativeLayout rlHealthNewTalk = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthNewTalk == null) {
        break missingId;
      }

      id = R.id.rl_setting_title;
      RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTitle == null) {
        break missingId;
      }

      id = R.id.rl_start_ai;
      RelativeLayout rlStartAi = ViewBindings.findChildViewById(rootView, id);
      if (rlStartAi == null) {
        break missingId;
      }

      id = R.id.rv_ai_question_tabs;
      RecyclerView rvAiQuestionTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvAiQuestionTabs == null) {
        break missingId;
      }

      id = R.id.rv_ai_questions;
      NoScrollRecyclerView rvAiQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvAiQuestions == null) {
        break missingId;
      }

      id = R.id.sv_ai_health_assistant;
      ScrollView svAiHealthAssistant = ViewBindings.findChildViewById(rootView, id);
      if (svAiHealthAssistant == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_terms;
      TextView tvServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTerms == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice so that both getRoot() and the public
      // main field expose it.
      return new ActivityAiHealthAssistantBinding((RelativeLayout) rootView, btnStartAi,
          gvAssistantFunctions, imgAiTip, ivAgreeService, ivAiAssistantMaster,
          ivQuestionIndicator, ivSettingBack, llAiHealthTitle, llAssistantTitleBar, main,
          rlAgreeService, rlAiHealthTip, rlHealthNewTalk, rlSettingTitle, rlStartAi,
          rvAiQuestionTabs, rvAiQuestions, svAiHealthAssistant, tvQuestionTitle, tvServiceTerms,
          tvStatusBar);
    }
    // getResourceName yields the id's package-qualified name, giving a readable message instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
