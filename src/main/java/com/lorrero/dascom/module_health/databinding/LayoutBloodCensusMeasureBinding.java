/*
 * Binds the layout_blood_census_measure layout into one immutable object of typed view references,
 * including a TableLayout, a RelativeLayout and a set of TextViews. The inflate overloads create
 * the views, and bind confirms that every required child exists before building the object. A
 * missing view stops binding with a NullPointerException that names its resource. The root
 * LinearLayout is exposed both through getRoot and as llMeasure.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Implementing ViewBinding lets generic binding code reach the root view through getRoot without
 * knowing this class.
 */
public final class LayoutBloodCensusMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TableLayout tlResult;

  @NonNull
  public final TextView tvClickUpload;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNicknameHint;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvSsy;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSzy;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, after each view has been found and cast to the declared type.
   */
  private LayoutBloodCensusMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHead1, @NonNull LinearLayout llMeasure,
      @NonNull RelativeLayout rlName, @NonNull TableLayout tlResult,
      @NonNull TextView tvClickUpload, @NonNull TextView tvDownloadData, @NonNull TextView tvMb,
      @NonNull TextView tvName1, @NonNull TextView tvNameHint, @NonNull TextView tvNickname1,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1, @NonNull TextView tvPoint2,
      @NonNull TextView tvSsy, @NonNull TextView tvState, @NonNull TextView tvSzy,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivUserHead1 = ivUserHead1;
    this.llMeasure = llMeasure;
    this.rlName = rlName;
    this.tlResult = tlResult;
    this.tvClickUpload = tvClickUpload;
    this.tvDownloadData = tvDownloadData;
    this.tvMb = tvMb;
    this.tvName1 = tvName1;
    this.tvNameHint = tvNameHint;
    this.tvNickname1 = tvNickname1;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvSsy = tvSsy;
    this.tvState = tvState;
    this.tvSzy = tvSzy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutBloodCensusMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodCensusMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // This is why bind receives the correct view even when a parent is given.
    View root = inflater.inflate(R.layout.layout_blood_census_measure, parent, false);
    // Attaching after inflation still places the view in parent, so parent must not be null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a set order, stopping at the first view not found. A second missing
   * view is therefore only reported once the first one is present.
   */
  @NonNull
  public static LayoutBloodCensusMeasureBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error path after the block can name the view that
    // was not found.
    int id;
    // Breaking out of this block skips the successful return and goes straight to the exception
    // below.
    missingId: {
      id = R.id.iv_user_head_1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      // No lookup is made for the root, since findChildViewById looks only among descendants. A
      // root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llMeasure = (LinearLayout) rootView;

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the variable, so a view with this ID but of
      // another type would fail the assignment rather than return null.
      id = R.id.tl_result;
      TableLayout tlResult = ViewBindings.findChildViewById(rootView, id);
      if (tlResult == null) {
        break missingId;
      }

      id = R.id.tv_click_upload;
      TextView tvClickUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_download_data;
      TextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = ViewBindings.findChildViewById(rootView, id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname_1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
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

      id = R.id.tv_ssy;
      TextView tvSsy = ViewBindings.findChildViewById(rootView, id);
      if (tvSsy == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_szy;
      TextView tvSzy = ViewBindings.findChildViewById(rootView, id);
      if (tvSzy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as llMeasure, so both refer to the
      // same LinearLayout.
      return new LayoutBloodCensusMeasureBinding((LinearLayout) rootView, ivUserHead1, llMeasure,
          rlName, tlResult, tvClickUpload, tvDownloadData, tvMb, tvName1, tvNameHint, tvNickname1,
          tvNicknameHint, tvPoint1, tvPoint2, tvSsy, tvState, tvSzy, tvTime);
    }
    // For example, if every view up to tv_ssy is found but tv_state is missing, id holds
    // R.id.tv_state, and getResourceName yields a name ending in :id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
