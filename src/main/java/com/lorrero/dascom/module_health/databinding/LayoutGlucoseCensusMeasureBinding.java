/*
 * Binds the glucose census measurement layout, exposing its LinearLayout root and nineteen public
 * view fields: an avatar image, three layouts, a table with one row, and thirteen text views.
 * Either inflate overload produces the view tree and passes it to bind. bind resolves each child
 * in a fixed order and builds the binding only when all are present; the first absent id ends the
 * search and is reported by resource name in a NullPointerException. llMeasure is not looked up
 * but is the root itself, so it and getRoot return the same view.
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

public final class LayoutGlucoseCensusMeasureBinding implements ViewBinding {
  /**
   * This root is also stored in llMeasure. Because bind casts it, a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead1;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than searching for
   * a child. Changing llMeasure's properties therefore changes the root.
   */
  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llXzbq;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * tlResult and trXtbq are each resolved from the root on their own; bind does not check that the
   * row lies inside the table.
   */
  @NonNull
  public final TableLayout tlResult;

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
  public final TextView tvXtbq;

  @NonNull
  public final TextView tvXtz;

  /**
   * The constructor only stores references, and every argument has already been resolved and
   * null-checked by bind, its sole caller. bind passes the arguments in this same order, so adding
   * a view means updating both lists together.
   */
  private LayoutGlucoseCensusMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHead1, @NonNull LinearLayout llMeasure,
      @NonNull LinearLayout llXzbq, @NonNull RelativeLayout rlName, @NonNull TableLayout tlResult,
      @NonNull TableRow trXtbq, @NonNull TextView tvClickUpload,
      @NonNull TextView tvDownloadData, @NonNull TextView tvName1,
      @NonNull TextView tvNameHint, @NonNull TextView tvNickname1,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvStartMeasureState,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvXtbq,
      @NonNull TextView tvXtz) {
    this.rootView = rootView;
    this.ivUserHead1 = ivUserHead1;
    this.llMeasure = llMeasure;
    this.llXzbq = llXzbq;
    this.rlName = rlName;
    this.tlResult = tlResult;
    this.trXtbq = trXtbq;
    this.tvClickUpload = tvClickUpload;
    this.tvDownloadData = tvDownloadData;
    this.tvName1 = tvName1;
    this.tvNameHint = tvNameHint;
    this.tvNickname1 = tvNickname1;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvStartMeasureState = tvStartMeasureState;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvXtbq = tvXtbq;
    this.tvXtz = tvXtz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlucoseCensusMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseCensusMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_glucose_census_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseCensusMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run from iv_user_head_1 down to tv_xtz, with id updated before each one, so the
    // exception names only the first miss. For example, if tv_point_1 were absent, the message
    // gives its resource name and tv_point_2 through tv_xtz go unchecked, even if some of them are
    // also missing.
    missingId: {
      id = R.id.iv_user_head_1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      // The root view is used directly as llMeasure rather than found by a lookup beneath it, so
      // this step has no null check and can fail only through ClassCastException.
      LinearLayout llMeasure = (LinearLayout) rootView;

      id = R.id.ll_xzbq;
      LinearLayout llXzbq = ViewBindings.findChildViewById(rootView, id);
      if (llXzbq == null) {
        break missingId;
      }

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

      id = R.id.tv_xtbq;
      TextView tvXtbq = ViewBindings.findChildViewById(rootView, id);
      if (tvXtbq == null) {
        break missingId;
      }

      id = R.id.tv_xtz;
      TextView tvXtz = ViewBindings.findChildViewById(rootView, id);
      if (tvXtz == null) {
        break missingId;
      }

      return new LayoutGlucoseCensusMeasureBinding((LinearLayout) rootView, ivUserHead1,
          llMeasure, llXzbq, rlName, tlResult, trXtbq, tvClickUpload, tvDownloadData, tvName1,
          tvNameHint, tvNickname1, tvNicknameHint, tvPoint1, tvPoint2, tvStartMeasureState, tvState,
          tvTime, tvXtbq, tvXtz);
    }
    // This is reached only through a break, when id still holds the first missing child's id.
    // getResourceName converts it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
