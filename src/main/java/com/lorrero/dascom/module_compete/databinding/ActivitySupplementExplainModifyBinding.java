/*
 * Binds the activity_supplement_explain_modify layout: inflate produces the view tree, and bind
 * looks up 11 child views by id in a fixed order. Only when all 11 are found does the private
 * constructor store them together with the LinearLayout root. The resulting fields are final and
 * non-null, giving a screen direct access to its text input, switch and labels. A layout lacking
 * any id throws a NullPointerException that names it, and a root that is not a LinearLayout fails
 * the cast.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every public
 * field has passed its null check.
 */
public final class ActivitySupplementExplainModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under action_desc_content_edit must be an EditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText actionDescContentEdit;

  @NonNull
  public final TextView actionDescTv;

  @NonNull
  public final TextView groupingWarningTip;

  @NonNull
  public final TextView isOpenGroupingText;

  @NonNull
  public final ImageView ivSupplementBack;

  @NonNull
  public final View lineView;

  /**
   * Uses the framework android.widget.Switch, so the layout must declare that class, or a
   * subclass, under open_close_grouping; any other switch widget fails the assignment in bind.
   */
  @NonNull
  public final Switch openCloseGrouping;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView supplementStatusBar;

  @NonNull
  public final TextView supplementSubmit;

  @NonNull
  public final TextView supplementTitle;

  private ActivitySupplementExplainModifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actionDescContentEdit, @NonNull TextView actionDescTv,
      @NonNull TextView groupingWarningTip, @NonNull TextView isOpenGroupingText,
      @NonNull ImageView ivSupplementBack, @NonNull View lineView,
      @NonNull Switch openCloseGrouping, @NonNull RelativeLayout rlTitle,
      @NonNull TextView supplementStatusBar, @NonNull TextView supplementSubmit,
      @NonNull TextView supplementTitle) {
    this.rootView = rootView;
    this.actionDescContentEdit = actionDescContentEdit;
    this.actionDescTv = actionDescTv;
    this.groupingWarningTip = groupingWarningTip;
    this.isOpenGroupingText = isOpenGroupingText;
    this.ivSupplementBack = ivSupplementBack;
    this.lineView = lineView;
    this.openCloseGrouping = openCloseGrouping;
    this.rlTitle = rlTitle;
    this.supplementStatusBar = supplementStatusBar;
    this.supplementSubmit = supplementSubmit;
    this.supplementTitle = supplementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementExplainModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementExplainModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Attaching, when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_supplement_explain_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementExplainModifyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The first null in this order ends the search, and id keeps that value for the error
      // message. For example, a layout without action_desc_tv reports action_desc_tv even if later
      // ids are also absent.
      id = R.id.action_desc_content_edit;
      EditText actionDescContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionDescContentEdit == null) {
        break missingId;
      }

      id = R.id.action_desc_tv;
      TextView actionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actionDescTv == null) {
        break missingId;
      }

      id = R.id.grouping_warning_tip;
      TextView groupingWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (groupingWarningTip == null) {
        break missingId;
      }

      id = R.id.is_open_grouping_text;
      TextView isOpenGroupingText = ViewBindings.findChildViewById(rootView, id);
      if (isOpenGroupingText == null) {
        break missingId;
      }

      id = R.id.iv_supplement_back;
      ImageView ivSupplementBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplementBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.open_close_grouping;
      Switch openCloseGrouping = ViewBindings.findChildViewById(rootView, id);
      if (openCloseGrouping == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.supplement_status_bar;
      TextView supplementStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (supplementStatusBar == null) {
        break missingId;
      }

      id = R.id.supplement_submit;
      TextView supplementSubmit = ViewBindings.findChildViewById(rootView, id);
      if (supplementSubmit == null) {
        break missingId;
      }

      id = R.id.supplement_title;
      TextView supplementTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementTitle == null) {
        break missingId;
      }

      // Reached only once all 11 lookups have returned a view; the cast assumes the root itself is
      // a LinearLayout.
      return new ActivitySupplementExplainModifyBinding((LinearLayout) rootView,
          actionDescContentEdit, actionDescTv, groupingWarningTip, isOpenGroupingText,
          ivSupplementBack, lineView, openCloseGrouping, rlTitle, supplementStatusBar,
          supplementSubmit, supplementTitle);
    }
    // Converts the failing numeric id into a package:id/entry name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
