/*
 * Wraps the layout_blood_census_user layout in an immutable holder of typed references to its
 * images, two RelativeLayout rows and several TextViews. inflate creates the view tree and bind
 * looks up each required child in order. bind builds the holder only when all children are
 * present, and otherwise throws with the first missing ID. The root LinearLayout is both the
 * getRoot result and the llUser field.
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

public final class LayoutBloodCensusUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserHead;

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
   * Private, so each instance comes through bind with every view already checked.
   */
  private LayoutBloodCensusUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llUser, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNickname, @NonNull TextView tvAgainScanCode,
      @NonNull TextView tvName, @NonNull TextView tvNameHint, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1, @NonNull TextView tvPoint2,
      @NonNull TextView tvStartMeasure, @NonNull TextView tvTextHint1) {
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
   * Delegates with a null parent and no attaching, so the root has no layout params from a
   * container.
   */
  @NonNull
  public static LayoutBloodCensusUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodCensusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is not done by the inflater but by the
    // addView call below when requested.
    View root = inflater.inflate(R.layout.layout_blood_census_user, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required ID below is found under rootView. The fixed order
   * of lookups decides which missing ID is reported.
   */
  @NonNull
  public static LayoutBloodCensusUserBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it holds exactly the ID that was not
    // found.
    int id;
    // A break here skips the return at the end of the block and runs the error path that follows
    // it.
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

      // The root is not searched for because findChildViewById looks only at descendants. This
      // cast throws ClassCastException if the layout root is some other type.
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

      // The first argument and llUser are the same root view, cast once more for the rootView
      // field.
      return new LayoutBloodCensusUserBinding((LinearLayout) rootView, ivIcon, ivUserHead, llUser,
          rlName, rlNickname, tvAgainScanCode, tvName, tvNameHint, tvNickname, tvNicknameHint,
          tvPoint1, tvPoint2, tvStartMeasure, tvTextHint1);
    }
    // Converts the failing ID to its full resource name. For example, if tv_start_measure is
    // absent, the message ends in :id/tv_start_measure.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an exception instead of a null result, so callers never hold a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
