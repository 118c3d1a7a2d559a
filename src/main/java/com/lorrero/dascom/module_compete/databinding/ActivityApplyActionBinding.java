/*
 * Holds typed references to the views of the activity_apply_action layout so callers reach them
 * without their own lookups. Both inflate overloads inflate that layout unattached, add it to the
 * parent only when asked, then pass the root to bind, which also works on a view inflated
 * elsewhere. bind looks up each required id under the root in a fixed order and builds the binding
 * only if all are found; otherwise it throws a NullPointerException naming the first missing id.
 * All fields are final and set once by the private constructor, so a binding reflects the view
 * tree at bind time.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each instance belongs to one inflated view tree.
 */
public final class ActivityApplyActionBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout because bind casts it to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activeApplyExplain;

  @NonNull
  public final ImageView activeApplyExplain1;

  @NonNull
  public final ImageView activeAreaArrow;

  @NonNull
  public final ImageView activeFinishArrow;

  @NonNull
  public final ImageView activeScaleArrow;

  @NonNull
  public final ImageView activeStartTimeArrow;

  @NonNull
  public final TextView activeStartTitle;

  @NonNull
  public final RelativeLayout applyExplainRl;

  @NonNull
  public final TextView applyWriteText1;

  @NonNull
  public final TextView applyWriteText2;

  @NonNull
  public final ImageView clearActiveName;

  @NonNull
  public final ImageView clearCompanyName;

  @NonNull
  public final ImageView clearCompanyPhone;

  @NonNull
  public final ImageView clearContactName;

  @NonNull
  public final TextView companyAreaText;

  @NonNull
  public final TextView companyInfo;

  @NonNull
  public final TextView competeModifyTip;

  /**
   * The EditText fields are plain references: the binding never reads or writes their text, so any
   * input handling is left to the caller.
   */
  @NonNull
  public final EditText createActiveName;

  @NonNull
  public final TextView customActiveThemeMap;

  @NonNull
  public final TextView customThemeMapContent;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etReplenishExplain;

  @NonNull
  public final RelativeLayout explainRl1;

  @NonNull
  public final RelativeLayout explainRl2;

  @NonNull
  public final TextView extendActiveTime;

  @NonNull
  public final TextView extendActiveTimeContent;

  @NonNull
  public final RelativeLayout extendTimeRl;

  @NonNull
  public final ImageView extendTimeSelect;

  @NonNull
  public final TextView freeExpertCompete;

  @NonNull
  public final ImageView imgEditMore;

  @NonNull
  public final TextView increaseProject;

  @NonNull
  public final TextView increaseProjectContent;

  @NonNull
  public final RelativeLayout increaseProjectRl;

  @NonNull
  public final ImageView increaseProjectSelect;

  @NonNull
  public final LinearLayout llUnitInformation;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlStartDate;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; until the caller supplies them it
   * shows no items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout themeMapRl;

  @NonNull
  public final ImageView themeServicesSelect;

  @NonNull
  public final TextView tvActionArea;

  @NonNull
  public final TextView tvActiveFinishTime;

  @NonNull
  public final TextView tvActiveScale;

  @NonNull
  public final TextView tvActiveStartTime;

  @NonNull
  public final TextView tvActiveThemeRule;

  @NonNull
  public final TextView tvCommit;

  /**
   * Looked up under the same tv_status_bar id that ActivityApplyForDetailBinding uses, but in a
   * different layout, so the two fields refer to different views.
   */
  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView upgradeServices;

  @NonNull
  public final TextView upgradeServicesTip;

  /**
   * Private so that bind is the only way in. Parameter order must match the call in bind exactly,
   * because swapping two arguments of the same type, such as two TextViews, still compiles and
   * silently binds the wrong view.
   */
  private ActivityApplyActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activeApplyExplain, @NonNull ImageView activeApplyExplain1,
      @NonNull ImageView activeAreaArrow, @NonNull ImageView activeFinishArrow,
      @NonNull ImageView activeScaleArrow, @NonNull ImageView activeStartTimeArrow,
      @NonNull TextView activeStartTitle, @NonNull RelativeLayout applyExplainRl,
      @NonNull TextView applyWriteText1, @NonNull TextView applyWriteText2,
      @NonNull ImageView clearActiveName, @NonNull ImageView clearCompanyName,
      @NonNull ImageView clearCompanyPhone, @NonNull ImageView clearContactName,
      @NonNull TextView companyAreaText, @NonNull TextView companyInfo,
      @NonNull TextView competeModifyTip, @NonNull EditText createActiveName,
      @NonNull TextView customActiveThemeMap, @NonNull TextView customThemeMapContent,
      @NonNull EditText etCompanyName, @NonNull EditText etContactName,
      @NonNull EditText etContactPhone, @NonNull EditText etReplenishExplain,
      @NonNull RelativeLayout explainRl1, @NonNull RelativeLayout explainRl2,
      @NonNull TextView extendActiveTime, @NonNull TextView extendActiveTimeContent,
      @NonNull RelativeLayout extendTimeRl, @NonNull ImageView extendTimeSelect,
      @NonNull TextView freeExpertCompete, @NonNull ImageView imgEditMore,
      @NonNull TextView increaseProject, @NonNull TextView increaseProjectContent,
      @NonNull RelativeLayout increaseProjectRl, @NonNull ImageView increaseProjectSelect,
      @NonNull LinearLayout llUnitInformation, @NonNull RelativeLayout rlEndDate,
      @NonNull RelativeLayout rlStartDate, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout themeMapRl, @NonNull ImageView themeServicesSelect,
      @NonNull TextView tvActionArea, @NonNull TextView tvActiveFinishTime,
      @NonNull TextView tvActiveScale, @NonNull TextView tvActiveStartTime,
      @NonNull TextView tvActiveThemeRule, @NonNull TextView tvCommit,
      @NonNull TextView tvStatusBar, @NonNull TextView upgradeServices,
      @NonNull TextView upgradeServicesTip) {
    // Plain assignments with no null checks; non-null values are guaranteed only by the checks
    // bind performs before calling here.
    this.rootView = rootView;
    this.activeApplyExplain = activeApplyExplain;
    this.activeApplyExplain1 = activeApplyExplain1;
    this.activeAreaArrow = activeAreaArrow;
    this.activeFinishArrow = activeFinishArrow;
    this.activeScaleArrow = activeScaleArrow;
    this.activeStartTimeArrow = activeStartTimeArrow;
    this.activeStartTitle = activeStartTitle;
    this.applyExplainRl = applyExplainRl;
    this.applyWriteText1 = applyWriteText1;
    this.applyWriteText2 = applyWriteText2;
    this.clearActiveName = clearActiveName;
    this.clearCompanyName = clearCompanyName;
    this.clearCompanyPhone = clearCompanyPhone;
    this.clearContactName = clearContactName;
    this.companyAreaText = companyAreaText;
    this.companyInfo = companyInfo;
    this.competeModifyTip = competeModifyTip;
    this.createActiveName = createActiveName;
    this.customActiveThemeMap = customActiveThemeMap;
    this.customThemeMapContent = customThemeMapContent;
    this.etCompanyName = etCompanyName;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etReplenishExplain = etReplenishExplain;
    this.explainRl1 = explainRl1;
    this.explainRl2 = explainRl2;
    this.extendActiveTime = extendActiveTime;
    this.extendActiveTimeContent = extendActiveTimeContent;
    this.extendTimeRl = extendTimeRl;
    this.extendTimeSelect = extendTimeSelect;
    this.freeExpertCompete = freeExpertCompete;
    this.imgEditMore = imgEditMore;
    this.increaseProject = increaseProject;
    this.increaseProjectContent = increaseProjectContent;
    this.increaseProjectRl = increaseProjectRl;
    this.increaseProjectSelect = increaseProjectSelect;
    this.llUnitInformation = llUnitInformation;
    this.rlEndDate = rlEndDate;
    this.rlStartDate = rlStartDate;
    this.rvList = rvList;
    this.themeMapRl = themeMapRl;
    this.themeServicesSelect = themeServicesSelect;
    this.tvActionArea = tvActionArea;
    this.tvActiveFinishTime = tvActiveFinishTime;
    this.tvActiveScale = tvActiveScale;
    this.tvActiveStartTime = tvActiveStartTime;
    this.tvActiveThemeRule = tvActiveThemeRule;
    this.tvCommit = tvCommit;
    this.tvStatusBar = tvStatusBar;
    this.upgradeServices = upgradeServices;
    this.upgradeServicesTip = upgradeServicesTip;
  }

  /**
   * Returns the same view given to bind; after inflate with attachToParent true it already has
   * that parent, so adding it to a parent again throws IllegalStateException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater has no parent to build LayoutParams for the
   * XML root's layout_ attributes, and those attributes are dropped.
   */
  @NonNull
  public static ActivityApplyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or parent.addView throws a
   * NullPointerException; when it is false the parent, if given, only supplies LayoutParams for
   * the inflated root.
   */
  @NonNull
  public static ActivityApplyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_apply_action, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing id the view stays
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, such as one inflated by an Activity
   * itself; ViewBindings.findChildViewById searches only below rootView, so an id on the root
   * itself is never matched.
   */
  @NonNull
  public static ActivityApplyActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are missing only the first in this order is reported: if
    // active_area_arrow and tv_commit are both absent, the block breaks at active_area_arrow, and
    // tv_commit is reported only on a later bind once the first is restored.
    missingId: {
      id = R.id.active_apply_explain;
      // findChildViewById is generic, so the declared variable type decides the cast: a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      ImageView activeApplyExplain = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyExplain == null) {
        break missingId;
      }

      id = R.id.active_apply_explain_1;
      ImageView activeApplyExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyExplain1 == null) {
        break missingId;
      }

      id = R.id.active_area_arrow;
      ImageView activeAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (activeAreaArrow == null) {
        break missingId;
      }

      id = R.id.active_finish_arrow;
      ImageView activeFinishArrow = ViewBindings.findChildViewById(rootView, id);
      if (activeFinishArrow == null) {
        break missingId;
      }

      id = R.id.active_scale_arrow;
      ImageView activeScaleArrow = ViewBindings.findChildViewById(rootView, id);
      if (activeScaleArrow == null) {
        break missingId;
      }

      id = R.id.active_start_time_arrow;
      ImageView activeStartTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (activeStartTimeArrow == null) {
        break missingId;
      }

      id = R.id.active_start_title;
      TextView activeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeStartTitle == null) {
        break missingId;
      }

      id = R.id.apply_explain_rl;
      RelativeLayout applyExplainRl = ViewBindings.findChildViewById(rootView, id);
      if (applyExplainRl == null) {
        break missingId;
      }

      id = R.id.apply_write_text_1;
      TextView applyWriteText1 = ViewBindings.findChildViewById(rootView, id);
      if (applyWriteText1 == null) {
        break missingId;
      }

      id = R.id.apply_write_text_2;
      TextView applyWriteText2 = ViewBindings.findChildViewById(rootView, id);
      if (applyWriteText2 == null) {
        break missingId;
      }

      id = R.id.clear_active_name;
      ImageView clearActiveName = ViewBindings.findChildViewById(rootView, id);
      if (clearActiveName == null) {
        break missingId;
      }

      id = R.id.clear_company_name;
      ImageView clearCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clearCompanyName == null) {
        break missingId;
      }

      id = R.id.clear_company_phone;
      ImageView clearCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearCompanyPhone == null) {
        break missingId;
      }

      id = R.id.clear_contact_name;
      ImageView clearContactName = ViewBindings.findChildViewById(rootView, id);
      if (clearContactName == null) {
        break missingId;
      }

      id = R.id.company_area_text;
      TextView companyAreaText = ViewBindings.findChildViewById(rootView, id);
      if (companyAreaText == null) {
        break missingId;
      }

      id = R.id.company_info;
      TextView companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.compete_modify_tip;
      TextView competeModifyTip = ViewBindings.findChildViewById(rootView, id);
      if (competeModifyTip == null) {
        break missingId;
      }

      id = R.id.create_active_name;
      EditText createActiveName = ViewBindings.findChildViewById(rootView, id);
      if (createActiveName == null) {
        break missingId;
      }

      id = R.id.custom_active_theme_map;
      TextView customActiveThemeMap = ViewBindings.findChildViewById(rootView, id);
      if (customActiveThemeMap == null) {
        break missingId;
      }

      id = R.id.custom_theme_map_content;
      TextView customThemeMapContent = ViewBindings.findChildViewById(rootView, id);
      if (customThemeMapContent == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_replenish_explain;
      EditText etReplenishExplain = ViewBindings.findChildViewById(rootView, id);
      if (etReplenishExplain == null) {
        break missingId;
      }

      id = R.id.explain_rl_1;
      RelativeLayout explainRl1 = ViewBindings.findChildViewById(rootView, id);
      if (explainRl1 == null) {
        break missingId;
      }

      id = R.id.explain_rl_2;
      RelativeLayout explainRl2 = ViewBindings.findChildViewById(rootView, id);
      if (explainRl2 == null) {
        break missingId;
      }

      id = R.id.extend_active_time;
      TextView extendActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (extendActiveTime == null) {
        break missingId;
      }

      id = R.id.extend_active_time_content;
      TextView extendActiveTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (extendActiveTimeContent == null) {
        break missingId;
      }

      id = R.id.extend_time_rl;
      RelativeLayout extendTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeRl == null) {
        break missingId;
      }

      id = R.id.extend_time_select;
      ImageView extendTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeSelect == null) {
        break missingId;
      }

      id = R.id.free_expert_compete;
      TextView freeExpertCompete = ViewBindings.findChildViewById(rootView, id);
      if (freeExpertCompete == null) {
        break missingId;
      }

      id = R.id.img_edit_more;
      ImageView imgEditMore = ViewBindings.findChildViewById(rootView, id);
      if (imgEditMore == null) {
        break missingId;
      }

      id = R.id.increase_project;
      TextView increaseProject = ViewBindings.findChildViewById(rootView, id);
      if (increaseProject == null) {
        break missingId;
      }

      id = R.id.increase_project_content;
      TextView increaseProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (increaseProjectContent == null) {
        break missingId;
      }

      id = R.id.increase_project_rl;
      RelativeLayout increaseProjectRl = ViewBindings.findChildViewById(rootView, id);
      if (increaseProjectRl == null) {
        break missingId;
      }

      id = R.id.increase_project_select;
      ImageView increaseProjectSelect = ViewBindings.findChildViewById(rootView, id);
      if (increaseProjectSelect == null) {
        break missingId;
      }

      // Matches a nested view under ll_unit_information and never the root, even though both are
      // LinearLayouts, because the search skips rootView.
      id = R.id.ll_unit_information;
      LinearLayout llUnitInformation = ViewBindings.findChildViewById(rootView, id);
      if (llUnitInformation == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDate == null) {
        break missingId;
      }

      // A view under rv_list passes if it is a RecyclerView or any subclass of one, since the
      // implicit cast checks assignability, not the exact class.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.theme_map_rl;
      RelativeLayout themeMapRl = ViewBindings.findChildViewById(rootView, id);
      if (themeMapRl == null) {
        break missingId;
      }

      id = R.id.theme_services_select;
      ImageView themeServicesSelect = ViewBindings.findChildViewById(rootView, id);
      if (themeServicesSelect == null) {
        break missingId;
      }

      id = R.id.tv_action_area;
      TextView tvActionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvActionArea == null) {
        break missingId;
      }

      id = R.id.tv_active_finish_time;
      TextView tvActiveFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_active_scale;
      TextView tvActiveScale = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveScale == null) {
        break missingId;
      }

      id = R.id.tv_active_start_time;
      TextView tvActiveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStartTime == null) {
        break missingId;
      }

      id = R.id.tv_active_theme_rule;
      TextView tvActiveThemeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveThemeRule == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.upgrade_services;
      TextView upgradeServices = ViewBindings.findChildViewById(rootView, id);
      if (upgradeServices == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every earlier lookup found its view.
      id = R.id.upgrade_services_tip;
      TextView upgradeServicesTip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeServicesTip == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException even when all ids exist; arguments follow
      // the constructor's parameter order.
      return new ActivityApplyActionBinding((LinearLayout) rootView, activeApplyExplain,
          activeApplyExplain1, activeAreaArrow, activeFinishArrow, activeScaleArrow,
          activeStartTimeArrow, activeStartTitle, applyExplainRl, applyWriteText1, applyWriteText2,
          clearActiveName, clearCompanyName, clearCompanyPhone, clearContactName, companyAreaText,
          companyInfo, competeModifyTip, createActiveName, customActiveThemeMap,
          customThemeMapContent, etCompanyName, etContactName, etContactPhone, etReplenishExplain,
          explainRl1, explainRl2, extendActiveTime, extendActiveTimeContent, extendTimeRl,
          extendTimeSelect, freeExpertCompete, imgEditMore, increaseProject, increaseProjectContent,
          increaseProjectRl, increaseProjectSelect, llUnitInformation, rlEndDate, rlStartDate,
          rvList, themeMapRl, themeServicesSelect, tvActionArea, tvActiveFinishTime, tvActiveScale,
          tvActiveStartTime, tvActiveThemeRule, tvCommit, tvStatusBar, upgradeServices,
          upgradeServicesTip);
    }
    // id still holds the id that failed, because each lookup assigns it just before searching;
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
