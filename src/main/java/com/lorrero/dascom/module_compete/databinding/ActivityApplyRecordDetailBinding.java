/*
 * Binds the 32 views of the activity_apply_record_detail layout, under a LinearLayout root, to
 * typed, non-null fields. Every instance is created through bind: the inflate overloads build the
 * tree and call it, and bind looks up each view by resource ID. It stops with an exception at the
 * first view that is absent. Only when all 32 are found does the private constructor store them,
 * so a holder of an instance can read any field without a null check. Most fields are TextViews;
 * two layout containers and one ImageView are bound as well.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityApplyRecordDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDesc;

  @NonNull
  public final TextView actionInfoContent;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionNameText;

  @NonNull
  public final TextView applyInfoText;

  @NonNull
  public final TextView competeExplainText;

  @NonNull
  public final TextView competeSupplementInfoText;

  @NonNull
  public final TextView competeTimeDesc;

  @NonNull
  public final TextView competeTimeDetail;

  @NonNull
  public final TextView fillInActionInfoText;

  @NonNull
  public final TextView formalCompeteTimeText;

  /**
   * One of two container fields, bound as a LinearLayout; bind requires the view with this ID to
   * be exactly that kind of layout or a subclass of it.
   */
  @NonNull
  public final LinearLayout formalPassedLl;

  @NonNull
  public final TextView goModify;

  @NonNull
  public final TextView goModifyActionDesc;

  @NonNull
  public final TextView goModifyTime;

  @NonNull
  public final TextView goStartText;

  @NonNull
  public final TextView groupingFunction;

  @NonNull
  public final TextView groupingFunctionDesc;

  @NonNull
  public final TextView groupingText;

  @NonNull
  public final TextView joinTypeDesc;

  @NonNull
  public final TextView joinTypeText;

  @NonNull
  public final TextView launchMore;

  @NonNull
  public final TextView modifyApplyInfo;

  /**
   * The other container field, bound as a RelativeLayout, so a different layout class under this
   * ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout noPassedRl;

  @NonNull
  public final TextView reviewInfo;

  @NonNull
  public final TextView reviewStatusDetail;

  /**
   * The only ImageView in this binding; every other leaf field is a TextView.
   */
  @NonNull
  public final ImageView signUpQRCode;

  @NonNull
  public final TextView signUpTimeDesc;

  @NonNull
  public final TextView signUpTimeDetail;

  @NonNull
  public final TextView signUpTimeText;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityApplyRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionDesc, @NonNull TextView actionInfoContent,
      @NonNull TextView actionName, @NonNull TextView actionNameText,
      @NonNull TextView applyInfoText, @NonNull TextView competeExplainText,
      @NonNull TextView competeSupplementInfoText, @NonNull TextView competeTimeDesc,
      @NonNull TextView competeTimeDetail, @NonNull TextView fillInActionInfoText,
      @NonNull TextView formalCompeteTimeText, @NonNull LinearLayout formalPassedLl,
      @NonNull TextView goModify, @NonNull TextView goModifyActionDesc,
      @NonNull TextView goModifyTime, @NonNull TextView goStartText,
      @NonNull TextView groupingFunction, @NonNull TextView groupingFunctionDesc,
      @NonNull TextView groupingText, @NonNull TextView joinTypeDesc, @NonNull TextView joinTypeText,
      @NonNull TextView launchMore, @NonNull TextView modifyApplyInfo,
      @NonNull RelativeLayout noPassedRl, @NonNull TextView reviewInfo,
      @NonNull TextView reviewStatusDetail, @NonNull ImageView signUpQRCode,
      @NonNull TextView signUpTimeDesc, @NonNull TextView signUpTimeDetail,
      @NonNull TextView signUpTimeText, @NonNull TextView tvHistory, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.actionDesc = actionDesc;
    this.actionInfoContent = actionInfoContent;
    this.actionName = actionName;
    this.actionNameText = actionNameText;
    this.applyInfoText = applyInfoText;
    this.competeExplainText = competeExplainText;
    this.competeSupplementInfoText = competeSupplementInfoText;
    this.competeTimeDesc = competeTimeDesc;
    this.competeTimeDetail = competeTimeDetail;
    this.fillInActionInfoText = fillInActionInfoText;
    this.formalCompeteTimeText = formalCompeteTimeText;
    this.formalPassedLl = formalPassedLl;
    this.goModify = goModify;
    this.goModifyActionDesc = goModifyActionDesc;
    this.goModifyTime = goModifyTime;
    this.goStartText = goStartText;
    this.groupingFunction = groupingFunction;
    this.groupingFunctionDesc = groupingFunctionDesc;
    this.groupingText = groupingText;
    this.joinTypeDesc = joinTypeDesc;
    this.joinTypeText = joinTypeText;
    this.launchMore = launchMore;
    this.modifyApplyInfo = modifyApplyInfo;
    this.noPassedRl = noPassedRl;
    this.reviewInfo = reviewInfo;
    this.reviewStatusDetail = reviewStatusDetail;
    this.signUpQRCode = signUpQRCode;
    this.signUpTimeDesc = signUpTimeDesc;
    this.signUpTimeDetail = signUpTimeDetail;
    this.signUpTimeText = signUpTimeText;
    this.tvHistory = tvHistory;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the same root instance on every call; nothing replaces it after construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityApplyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own LinearLayout
    // root, not the parent. Passing parent still lets the inflater derive layout parameters from
    // it.
    View root = inflater.inflate(R.layout.activity_apply_record_detail, parent, false);
    // Attaching is done by hand after inflation. When this flag is true the parent must be
    // non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for every failed lookup: any break skips the
    // constructor and falls through to the exception, carrying whatever ID was set last.
    missingId: {
      id = R.id.action_desc;
      // Lookups run in the same order as the fields. If, say, only tv_status_bar were missing, all
      // 31 earlier searches would run and succeed before the last one breaks out.
      TextView actionDesc = ViewBindings.findChildViewById(rootView, id);
      if (actionDesc == null) {
        break missingId;
      }

      id = R.id.action_info_content;
      TextView actionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoContent == null) {
        break missingId;
      }

      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.action_name_text;
      TextView actionNameText = ViewBindings.findChildViewById(rootView, id);
      if (actionNameText == null) {
        break missingId;
      }

      id = R.id.apply_info_text;
      TextView applyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (applyInfoText == null) {
        break missingId;
      }

      id = R.id.compete_explain_text;
      TextView competeExplainText = ViewBindings.findChildViewById(rootView, id);
      if (competeExplainText == null) {
        break missingId;
      }

      id = R.id.compete_supplement_info_text;
      TextView competeSupplementInfoText = ViewBindings.findChildViewById(rootView, id);
      if (competeSupplementInfoText == null) {
        break missingId;
      }

      id = R.id.compete_time_desc;
      TextView competeTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (competeTimeDesc == null) {
        break missingId;
      }

      id = R.id.compete_time_detail;
      TextView competeTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (competeTimeDetail == null) {
        break missingId;
      }

      id = R.id.fill_in_action_info_text;
      TextView fillInActionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fillInActionInfoText == null) {
        break missingId;
      }

      id = R.id.formal_compete_time_text;
      TextView formalCompeteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (formalCompeteTimeText == null) {
        break missingId;
      }

      // The typed local inserts a cast on the found view, so a view under this ID that is not a
      // LinearLayout throws ClassCastException instead of breaking to the missing-ID path.
      id = R.id.formal_passed_ll;
      LinearLayout formalPassedLl = ViewBindings.findChildViewById(rootView, id);
      if (formalPassedLl == null) {
        break missingId;
      }

      id = R.id.go_modify;
      TextView goModify = ViewBindings.findChildViewById(rootView, id);
      if (goModify == null) {
        break missingId;
      }

      id = R.id.go_modify_action_desc;
      TextView goModifyActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (goModifyActionDesc == null) {
        break missingId;
      }

      id = R.id.go_modify_time;
      TextView goModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (goModifyTime == null) {
        break missingId;
      }

      id = R.id.go_start_text;
      TextView goStartText = ViewBindings.findChildViewById(rootView, id);
      if (goStartText == null) {
        break missingId;
      }

      id = R.id.grouping_function;
      TextView groupingFunction = ViewBindings.findChildViewById(rootView, id);
      if (groupingFunction == null) {
        break missingId;
      }

      id = R.id.grouping_function_desc;
      TextView groupingFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupingFunctionDesc == null) {
        break missingId;
      }

      id = R.id.grouping_text;
      TextView groupingText = ViewBindings.findChildViewById(rootView, id);
      if (groupingText == null) {
        break missingId;
      }

      id = R.id.join_type_desc;
      TextView joinTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeDesc == null) {
        break missingId;
      }

      id = R.id.join_type_text;
      TextView joinTypeText = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeText == null) {
        break missingId;
      }

      id = R.id.launch_more;
      TextView launchMore = ViewBindings.findChildViewById(rootView, id);
      if (launchMore == null) {
        break missingId;
      }

      id = R.id.modify_apply_info;
      TextView modifyApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (modifyApplyInfo == null) {
        break missingId;
      }

      // Same typing rule as formal_passed_ll, here requiring a RelativeLayout.
      id = R.id.no_passed_rl;
      RelativeLayout noPassedRl = ViewBindings.findChildViewById(rootView, id);
      if (noPassedRl == null) {
        break missingId;
      }

      id = R.id.review_info;
      TextView reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      id = R.id.review_status_detail;
      TextView reviewStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatusDetail == null) {
        break missingId;
      }

      // A mismatch in view class under this ID surfaces as ClassCastException, not as the
      // missing-view message.
      id = R.id.sign_up_QR_code;
      ImageView signUpQRCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpQRCode == null) {
        break missingId;
      }

      id = R.id.sign_up_time_desc;
      TextView signUpTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (signUpTimeDesc == null) {
        break missingId;
      }

      id = R.id.sign_up_time_detail;
      TextView signUpTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (signUpTimeDetail == null) {
        break missingId;
      }

      id = R.id.sign_up_time_text;
      TextView signUpTimeText = ViewBindings.findChildViewById(rootView, id);
      if (signUpTimeText == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Last of the 32 checks; passing it means every local is non-null.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root is detected only after every child
      // lookup has succeeded.
      return new ActivityApplyRecordDetailBinding((LinearLayout) rootView, actionDesc,
          actionInfoContent, actionName, actionNameText, applyInfoText, competeExplainText,
          competeSupplementInfoText, competeTimeDesc, competeTimeDetail, fillInActionInfoText,
          formalCompeteTimeText, formalPassedLl, goModify, goModifyActionDesc, goModifyTime,
          goStartText, groupingFunction, groupingFunctionDesc, groupingText, joinTypeDesc,
          joinTypeText, launchMore, modifyApplyInfo, noPassedRl, reviewInfo, reviewStatusDetail,
          signUpQRCode, signUpTimeDesc, signUpTimeDetail, signUpTimeText, tvHistory, tvStatusBar);
    }
    // Converts the first missing numeric ID into its resource name so the message identifies the
    // view by its layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
