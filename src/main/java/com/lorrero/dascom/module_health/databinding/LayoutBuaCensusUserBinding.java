/*
 * Binds the views of the layout_bua_census_user layout to typed fields, so callers can reach them
 * without their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind on a root they already inflated. bind
 * looks up every child by ID in a fixed order and builds the binding only if all of them are
 * found; otherwise it throws a NullPointerException naming the first ID that was absent. All
 * fields are final, so a binding keeps the same views for its whole life.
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
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * 功能描述：人员信息布局.
 */
public final class LayoutBuaCensusUserBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind stores the same object again as llUser.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * This is not looked up by ID: bind casts the root itself to LinearLayout, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvAgainScanCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameHint;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvStartMeasure;

  @NonNull
  public final TextView tvTextHint1;

  /**
   * The constructor is private, so an instance can only come from bind, after every view has been
   * found and is non-null.
   */
  private LayoutBuaCensusUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNickname,
      @NonNull TextView tvAgainScanCode, @NonNull TextView tvName, @NonNull TextView tvNameHint,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvStartMeasure,
      @NonNull TextView tvTextHint1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUserHead = ivUserHead;
    this.llUser = llUser;
    this.rlName = rlName;
    this.rlNickname = rlNickname;
    this.tvAgainScanCode = tvAgainScanCode;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvNickname = tvNickname;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvStartMeasure = tvStartMeasure;
    this.tvTextHint1 = tvTextHint1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutBuaCensusUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuaCensusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params for the root without the inflater
    // attaching it; attaching is then done by hand below, so bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.layout_bua_census_user, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, because the parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuaCensusUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the ID that was not found. The first missing view stops the search: if both tv_name and
    // tv_point_1 were absent, only tv_name would be reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any later
      // lookup runs.
      LinearLayout llUser = (LinearLayout) rootView;

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.tv_again_scan_code;
      TextView tvAgainScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScanCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint;
      TextView tvNicknameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_start_measure;
      TextView tvStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeasure == null) {
        break missingId;
      }

      id = R.id.tv_text_hint_1;
      TextView tvTextHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHint1 == null) {
        break missingId;
      }

      return new LayoutBuaCensusUserBinding((LinearLayout) rootView, ivIcon, ivUserHead, llUser,
          rlName, rlNickname, tvAgainScanCode, tvName, tvNameHint, tvNickname, tvNicknameHint,
          tvPoint1, tvPoint2, tvStartMeasure, tvTextHint1);
    }
    // getResourceName turns the numeric ID back into its resource name (for example one ending in
    // ":id/tv_name"), so the message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
