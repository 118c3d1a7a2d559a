/*
 * Wraps one inflated layout and gives typed access to its views: a LinearLayout root holding a
 * user image, name and nickname rows, a result table and several text views. Both inflate
 * overloads end in bind, so bind is the single place where each view is looked up. bind looks up
 * every required view under the root and throws on the first one that is absent. The resulting
 * object holds final references only, so a new layout needs a new binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null once an instance exists.
 */
@SuppressWarnings("all")
public final class LayoutHba1cCensusMeasureBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object as llMeasure.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead1;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TableLayout tlResult;

  /**
   * A single row of the tlResult table. bind reaches it by id under the root, not through
   * tlResult.
   */
  @NonNull
  public final TableRow trXtbq;

  @NonNull
  public final TextView tvClickUpload;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNicknameHint;

  @NonNull
  public final TextView tvPjxtz;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvStartMeasureState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXtz;

  /**
   * Stores references only and does no checking; bind has already confirmed that every argument is
   * non-null.
   */
  private LayoutHba1cCensusMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHead1, @NonNull LinearLayout llMeasure,
      @NonNull RelativeLayout rlName, @NonNull TableLayout tlResult, @NonNull TableRow trXtbq,
      @NonNull TextView tvClickUpload, @NonNull TextView tvDownloadData, @NonNull TextView tvName1,
      @NonNull TextView tvNameHint, @NonNull TextView tvNickname1,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPjxtz, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvStartMeasureState, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvXtz) {
    this.rootView = rootView;
    this.ivUserHead1 = ivUserHead1;
    this.llMeasure = llMeasure;
    this.rlName = rlName;
    this.tlResult = tlResult;
    this.trXtbq = trXtbq;
    this.tvClickUpload = tvClickUpload;
    this.tvDownloadData = tvDownloadData;
    this.tvName1 = tvName1;
    this.tvNameHint = tvNameHint;
    this.tvNickname1 = tvNickname1;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPjxtz = tvPjxtz;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvStartMeasureState = tvStartMeasureState;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvXtz = tvXtz;
  }

  /**
   * Returns the outermost view, which callers add to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutHba1cCensusMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutHba1cCensusMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent without attaching it, so the attachment can happen explicitly below.
    View root = inflater.inflate(R.layout.layout_hba1c_census_measure, parent, false);
    // The view is added after inflation rather than by the inflater, so bind always receives the
    // layout's own root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource of the first missing view. The root must be a
   * LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutHba1cCensusMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves this block with id still holding the lookup that failed. A normal finish
    // returns, so the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_user_head_1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      // The root counts as one of the bound views, so there is no lookup to fail here and id is
      // left unchanged.
      LinearLayout llMeasure = (LinearLayout) rootView;

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tl_result;
      TableLayout tlResult = ViewBindings.findChildViewById(rootView, id);
      if (tlResult == null) {
        break missingId;
      }

      id = R.id.tr_xtbq;
      TableRow trXtbq = ViewBindings.findChildViewById(rootView, id);
      if (trXtbq == null) {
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

      id = R.id.tv_pjxtz;
      TextView tvPjxtz = ViewBindings.findChildViewById(rootView, id);
      if (tvPjxtz == null) {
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

      id = R.id.tv_start_measure_state;
      TextView tvStartMeasureState = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeasureState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_xtz;
      TextView tvXtz = ViewBindings.findChildViewById(rootView, id);
      if (tvXtz == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is passed twice, as rootView
      // and as llMeasure.
      return new LayoutHba1cCensusMeasureBinding((LinearLayout) rootView, ivUserHead1, llMeasure,
          rlName, tlResult, trXtbq, tvClickUpload, tvDownloadData, tvName1, tvNameHint, tvNickname1,
          tvNicknameHint, tvPjxtz, tvPoint1, tvPoint2, tvStartMeasureState, tvState, tvTime, tvXtz);
    }
    // Turns the numeric id of the failed lookup into its resource name. For example, if tv_time is
    // absent, the name is the one for R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
