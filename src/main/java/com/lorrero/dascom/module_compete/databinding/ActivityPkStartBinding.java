/*
 * Builds typed references to the activity_pk_start layout: a start button, a title binding, two
 * radio groups, four radio buttons, several text views and some containers. The inflate overloads
 * create the view tree and pass it to bind. bind looks up each required view in a fixed order,
 * stops at the first id it cannot find, and otherwise passes every reference to the private
 * constructor. The instance keeps these references unchanged, and getRoot exposes the LinearLayout
 * root.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPkStartBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so when it is absent its id is reported even if later views are missing
   * too.
   */
  @NonNull
  public final Button btnStartPk;

  /**
   * Nested binding for the included title layout, built by Title5Binding.bind from the child under
   * common_title.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The four radio buttons and two radio groups are each found on their own by id; bind does not
   * check which group holds which button.
   */
  @NonNull
  public final RadioButton rbAssign;

  @NonNull
  public final RadioButton rbAssignOutside;

  @NonNull
  public final RadioButton rbUnassign;

  @NonNull
  public final RadioButton rbUnassignOutside;

  @NonNull
  public final RadioGroup rgPklx;

  @NonNull
  public final RadioGroup rgPklxOutside;

  /**
   * Held as a LinearLayout, the type bind assigns the view at rl_pkdx to; a view of another class
   * there throws ClassCastException during binding.
   */
  @NonNull
  public final LinearLayout rlPkdx;

  /**
   * Unlike rlPkdx, bind requires the view under rl_xzpkdx to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlXzpkdx;

  @NonNull
  public final TextView tvContent;

  /**
   * The two date fields are separate TextViews; bind only requires that both exist and keeps no
   * link between them.
   */
  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvPklx;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvXzpkdx;

  /**
   * Private, so only bind creates instances, after all seventeen references have passed their null
   * checks.
   */
  private ActivityPkStartBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartPk,
      @NonNull Title5Binding commonTitle, @NonNull LinearLayout llContent,
      @NonNull RadioButton rbAssign, @NonNull RadioButton rbAssignOutside,
      @NonNull RadioButton rbUnassign, @NonNull RadioButton rbUnassignOutside,
      @NonNull RadioGroup rgPklx, @NonNull RadioGroup rgPklxOutside,
      @NonNull LinearLayout rlPkdx, @NonNull RelativeLayout rlXzpkdx,
      @NonNull TextView tvContent, @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvPklx, @NonNull TextView tvStatusBar, @NonNull TextView tvXzpkdx) {
    this.rootView = rootView;
    this.btnStartPk = btnStartPk;
    this.commonTitle = commonTitle;
    this.llContent = llContent;
    this.rbAssign = rbAssign;
    this.rbAssignOutside = rbAssignOutside;
    this.rbUnassign = rbUnassign;
    this.rbUnassignOutside = rbUnassignOutside;
    this.rgPklx = rgPklx;
    this.rgPklxOutside = rgPklxOutside;
    this.rlPkdx = rlPkdx;
    this.rlXzpkdx = rlXzpkdx;
    this.tvContent = tvContent;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvPklx = tvPklx;
    this.tvStatusBar = tvStatusBar;
    this.tvXzpkdx = tvXzpkdx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so the root's
    // layout_* attributes are not applied from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added by hand afterward, so attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pk_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Views are checked in this order, and id is updated before each lookup. If btn_start_pk and
      // rb_assign are both missing, the first break leaves id as R.id.btn_start_pk, so rb_assign
      // is never reached or reported.
      id = R.id.btn_start_pk;
      Button btnStartPk = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPk == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups, so
      // it may be created even when bind later throws.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rb_assign;
      RadioButton rbAssign = ViewBindings.findChildViewById(rootView, id);
      if (rbAssign == null) {
        break missingId;
      }

      id = R.id.rb_assign_outside;
      RadioButton rbAssignOutside = ViewBindings.findChildViewById(rootView, id);
      if (rbAssignOutside == null) {
        break missingId;
      }

      id = R.id.rb_unassign;
      RadioButton rbUnassign = ViewBindings.findChildViewById(rootView, id);
      if (rbUnassign == null) {
        break missingId;
      }

      id = R.id.rb_unassign_outside;
      RadioButton rbUnassignOutside = ViewBindings.findChildViewById(rootView, id);
      if (rbUnassignOutside == null) {
        break missingId;
      }

      id = R.id.rg_pklx;
      RadioGroup rgPklx = ViewBindings.findChildViewById(rootView, id);
      if (rgPklx == null) {
        break missingId;
      }

      id = R.id.rg_pklx_outside;
      RadioGroup rgPklxOutside = ViewBindings.findChildViewById(rootView, id);
      if (rgPklxOutside == null) {
        break missingId;
      }

      id = R.id.rl_pkdx;
      LinearLayout rlPkdx = ViewBindings.findChildViewById(rootView, id);
      if (rlPkdx == null) {
        break missingId;
      }

      id = R.id.rl_xzpkdx;
      RelativeLayout rlXzpkdx = ViewBindings.findChildViewById(rootView, id);
      if (rlXzpkdx == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_pklx;
      TextView tvPklx = ViewBindings.findChildViewById(rootView, id);
      if (tvPklx == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_xzpkdx;
      TextView tvXzpkdx = ViewBindings.findChildViewById(rootView, id);
      if (tvXzpkdx == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the cast assumes the layout root is a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityPkStartBinding((LinearLayout) rootView, btnStartPk, binding_commonTitle,
          llContent, rbAssign, rbAssignOutside, rbUnassign, rbUnassignOutside, rgPklx,
          rgPklxOutside, rlPkdx, rlXzpkdx, tvContent, tvDateEnd, tvDateStart, tvPklx, tvStatusBar,
          tvXzpkdx);
    }
    // Turns the failing id into its package-qualified name, such as "package:id/tv_xzpkdx", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
