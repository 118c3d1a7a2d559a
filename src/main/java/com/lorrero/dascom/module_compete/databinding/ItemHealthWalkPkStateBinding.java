/*
 * Binds the item_health_walk_pk_state layout by resolving 23 required child views under a
 * RelativeLayout root and storing each in a public final field. The two inflate overloads build
 * the tree and pass it to bind. bind can also wrap a view inflated elsewhere. bind checks the
 * children one by one in a fixed sequence and either returns a complete binding or throws naming
 * the first id it could not find. Nothing here sets text, images or visibility: the binding only
 * exposes the views, and callers fill them in.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * An instance exists only after all 23 lookups succeed, so a caller never has to null-check a
 * field.
 */
public final class ItemHealthWalkPkStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allWalkingPk;

  @NonNull
  public final CircleImageView cvLeftHeader;

  @NonNull
  public final CircleImageView cvRightHeader;

  @NonNull
  public final FrameLayout frameCover;

  @NonNull
  public final ImageView invalidDataIcon;

  @NonNull
  public final ImageView ivDdjs;

  @NonNull
  public final ImageView ivLeftFlag;

  @NonNull
  public final ImageView ivLeftWg;

  @NonNull
  public final ImageView ivRightFlag;

  @NonNull
  public final ImageView ivRightWg;

  @NonNull
  public final LinearLayout llGrxx;

  @NonNull
  public final LinearLayout llRightInfo;

  @NonNull
  public final RelativeLayout rlPkState;

  @NonNull
  public final RelativeLayout rlWalkingPk;

  @NonNull
  public final TextView tvBszt;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftStep;

  @NonNull
  public final TextView tvPksj;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightStep;

  @NonNull
  public final TextView tvZwpk;

  @NonNull
  public final View unreadRedDot;

  @NonNull
  public final TextView walkingPkMessage;

  /**
   * Only bind calls this constructor. Many arguments share a type (ten TextViews, six ImageViews),
   * so a swapped argument would still compile and silently wire the wrong view. The argument order
   * in bind must match this parameter list exactly.
   */
  private ItemHealthWalkPkStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allWalkingPk, @NonNull CircleImageView cvLeftHeader,
      @NonNull CircleImageView cvRightHeader, @NonNull FrameLayout frameCover,
      @NonNull ImageView invalidDataIcon, @NonNull ImageView ivDdjs, @NonNull ImageView ivLeftFlag,
      @NonNull ImageView ivLeftWg, @NonNull ImageView ivRightFlag, @NonNull ImageView ivRightWg,
      @NonNull LinearLayout llGrxx, @NonNull LinearLayout llRightInfo,
      @NonNull RelativeLayout rlPkState, @NonNull RelativeLayout rlWalkingPk,
      @NonNull TextView tvBszt, @NonNull TextView tvLeftName, @NonNull TextView tvLeftStep,
      @NonNull TextView tvPksj, @NonNull TextView tvRightName, @NonNull TextView tvRightStep,
      @NonNull TextView tvZwpk, @NonNull View unreadRedDot, @NonNull TextView walkingPkMessage) {
    this.rootView = rootView;
    this.allWalkingPk = allWalkingPk;
    this.cvLeftHeader = cvLeftHeader;
    this.cvRightHeader = cvRightHeader;
    this.frameCover = frameCover;
    this.invalidDataIcon = invalidDataIcon;
    this.ivDdjs = ivDdjs;
    this.ivLeftFlag = ivLeftFlag;
    this.ivLeftWg = ivLeftWg;
    this.ivRightFlag = ivRightFlag;
    this.ivRightWg = ivRightWg;
    this.llGrxx = llGrxx;
    this.llRightInfo = llRightInfo;
    this.rlPkState = rlPkState;
    this.rlWalkingPk = rlWalkingPk;
    this.tvBszt = tvBszt;
    this.tvLeftName = tvLeftName;
    this.tvLeftStep = tvLeftStep;
    this.tvPksj = tvPksj;
    this.tvRightName = tvRightName;
    this.tvRightStep = tvRightStep;
    this.tvZwpk = tvZwpk;
    this.unreadRedDot = unreadRedDot;
    this.walkingPkMessage = walkingPkMessage;
  }

  /**
   * Returns the outer RelativeLayout. This is the view to hand to a container or list, rather than
   * any of the child fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWalkPkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even with attach set to false so the root receives layout
   * params built for that parent. addView then attaches it only on request, and that call needs a
   * non-null parent.
   */
  @NonNull
  public static ItemHealthWalkPkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_walk_pk_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWalkPkStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // names exactly the missing view. No later lookup runs after the first failure.
    missingId: {
      id = R.id.all_walking_pk;
      TextView allWalkingPk = ViewBindings.findChildViewById(rootView, id);
      if (allWalkingPk == null) {
        break missingId;
      }

      id = R.id.cv_left_header;
      // The generic lookup result is cast to CircleImageView by this assignment. A view with this
      // id but a different type throws ClassCastException rather than taking the missing-view
      // path.
      CircleImageView cvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftHeader == null) {
        break missingId;
      }

      id = R.id.cv_right_header;
      CircleImageView cvRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvRightHeader == null) {
        break missingId;
      }

      id = R.id.frame_cover;
      // frame_cover must be a FrameLayout for this assignment to succeed. Changing its type in the
      // layout means changing the field type too.
      FrameLayout frameCover = ViewBindings.findChildViewById(rootView, id);
      if (frameCover == null) {
        break missingId;
      }

      id = R.id.invalid_data_icon;
      ImageView invalidDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (invalidDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_ddjs;
      ImageView ivDdjs = ViewBindings.findChildViewById(rootView, id);
      if (ivDdjs == null) {
        break missingId;
      }

      id = R.id.iv_left_flag;
      ImageView ivLeftFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftFlag == null) {
        break missingId;
      }

      id = R.id.iv_left_wg;
      ImageView ivLeftWg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWg == null) {
        break missingId;
      }

      id = R.id.iv_right_flag;
      ImageView ivRightFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFlag == null) {
        break missingId;
      }

      id = R.id.iv_right_wg;
      ImageView ivRightWg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWg == null) {
        break missingId;
      }

      id = R.id.ll_grxx;
      LinearLayout llGrxx = ViewBindings.findChildViewById(rootView, id);
      if (llGrxx == null) {
        break missingId;
      }

      id = R.id.ll_right_info;
      LinearLayout llRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRightInfo == null) {
        break missingId;
      }

      id = R.id.rl_pk_state;
      // The search runs below rootView, so rl_pk_state resolves to a descendant RelativeLayout
      // distinct from the root, which is never looked up.
      RelativeLayout rlPkState = ViewBindings.findChildViewById(rootView, id);
      if (rlPkState == null) {
        break missingId;
      }

      id = R.id.rl_walking_pk;
      RelativeLayout rlWalkingPk = ViewBindings.findChildViewById(rootView, id);
      if (rlWalkingPk == null) {
        break missingId;
      }

      id = R.id.tv_bszt;
      TextView tvBszt = ViewBindings.findChildViewById(rootView, id);
      if (tvBszt == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_step;
      TextView tvLeftStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStep == null) {
        break missingId;
      }

      // For example, if a layout variant drops tv_pksj, the seventeen earlier lookups succeed, id
      // is left at R.id.tv_pksj, and the exception names that entry.
      id = R.id.tv_pksj;
      TextView tvPksj = ViewBindings.findChildViewById(rootView, id);
      if (tvPksj == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_step;
      TextView tvRightStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStep == null) {
        break missingId;
      }

      id = R.id.tv_zwpk;
      TextView tvZwpk = ViewBindings.findChildViewById(rootView, id);
      if (tvZwpk == null) {
        break missingId;
      }

      id = R.id.unread_red_dot;
      // unreadRedDot is held only as a plain View, so this id may belong to any widget type
      // without a cast failure.
      View unreadRedDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadRedDot == null) {
        break missingId;
      }

      id = R.id.walking_pk_message;
      // This is the last required child. Control reaches the constructor only when all 23 lookups
      // have returned views.
      TextView walkingPkMessage = ViewBindings.findChildViewById(rootView, id);
      if (walkingPkMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemHealthWalkPkStateBinding((RelativeLayout) rootView, allWalkingPk, cvLeftHeader,
          cvRightHeader, frameCover, invalidDataIcon, ivDdjs, ivLeftFlag, ivLeftWg, ivRightFlag,
          ivRightWg, llGrxx, llRightInfo, rlPkState, rlWalkingPk, tvBszt, tvLeftName, tvLeftStep,
          tvPksj, tvRightName, tvRightStep, tvZwpk, unreadRedDot, walkingPkMessage);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/entry name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
