/*
 * Holds typed references to the views of the layout_bua_census_measure layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding whose every field is filled or throws on the first id it cannot find. The root
 * NestedScrollView is exposed through getRoot and through the llMeasure field, which refer to the
 * same object. The instance holds no state other than these final view references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

/**
 * Instances can only come from bind, because the constructor is private; both inflate overloads
 * also route through bind.
 */
public final class LayoutBuaCensusMeasureBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind fills it by casting the view it was given, so it is the same
   * object as llMeasure.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is final and set once in the constructor, so it never points to
   * another view for the life of the binding; re-inflating the layout means creating a new
   * binding.
   */
  @NonNull
  public final GifImageView givMeasure;

  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final LinearLayout llClickState;

  @NonNull
  public final LinearLayout llEaXzbq;

  @NonNull
  public final LinearLayout llGulpXzbq;

  /**
   * Not found by a child lookup: bind casts the root itself into this field. It and getRoot
   * therefore return the same NestedScrollView, and changing its visibility or scroll position
   * affects the whole layout.
   */
  @NonNull
  public final NestedScrollView llMeasure;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llStartMeasureState;

  @NonNull
  public final LinearLayout llXzbq;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * The TableLayout and TableRow fields are containers, so changing the visibility of one through
   * its field also hides or shows every view nested inside it in the layout.
   */
  @NonNull
  public final TableLayout tlEaBua;

  @NonNull
  public final TableLayout tlGulpBua;

  @NonNull
  public final TableLayout tlGulpXy;

  @NonNull
  public final TableLayout tlResult;

  @NonNull
  public final TableLayout tlSlxBloodFatResult;

  @NonNull
  public final TableRow trEaXtbq;

  @NonNull
  public final TableRow trGulpXtbq;

  @NonNull
  public final TableRow trUnitHint;

  @NonNull
  public final TableRow trXtbq;

  /**
   * This class never writes text to these views; any text beyond what the layout itself declares
   * is set by callers after binding.
   */
  @NonNull
  public final TextView tvClickContinueMeasure;

  @NonNull
  public final TextView tvClickUpload;

  @NonNull
  public final TextView tvDmdzdbdgc;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvEaNs;

  @NonNull
  public final TextView tvEaNsUnit;

  @NonNull
  public final TextView tvEaXt;

  @NonNull
  public final TextView tvEaXtUnit;

  @NonNull
  public final TextView tvEaXtbq;

  @NonNull
  public final TextView tvGmdzdbdgc;

  @NonNull
  public final TextView tvGulpDmdzdbdgc;

  @NonNull
  public final TextView tvGulpGmdzdbdgc;

  @NonNull
  public final TextView tvGulpGysz;

  @NonNull
  public final TextView tvGulpNs;

  @NonNull
  public final TextView tvGulpXt;

  @NonNull
  public final TextView tvGulpXtbq;

  @NonNull
  public final TextView tvGulpZdgc;

  @NonNull
  public final TextView tvGysz;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvMeasureErrorData;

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
  public final TextView tvResultPropose;

  @NonNull
  public final TextView tvSsy;

  @NonNull
  public final TextView tvStartMeasureState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSzy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXtbq;

  @NonNull
  public final TextView tvXtz;

  @NonNull
  public final TextView tvZdgc;

  private LayoutBuaCensusMeasureBinding(@NonNull NestedScrollView rootView,
      @NonNull GifImageView givMeasure, @NonNull ImageView ivUserHead1,
      @NonNull LinearLayout llClickState, @NonNull LinearLayout llEaXzbq,
      @NonNull LinearLayout llGulpXzbq, @NonNull NestedScrollView llMeasure,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llStartMeasureState,
      @NonNull LinearLayout llXzbq, @NonNull RelativeLayout rlName, @NonNull TableLayout tlEaBua,
      @NonNull TableLayout tlGulpBua, @NonNull TableLayout tlGulpXy, @NonNull TableLayout tlResult,
      @NonNull TableLayout tlSlxBloodFatResult, @NonNull TableRow trEaXtbq,
      @NonNull TableRow trGulpXtbq, @NonNull TableRow trUnitHint, @NonNull TableRow trXtbq,
      @NonNull TextView tvClickContinueMeasure, @NonNull TextView tvClickUpload,
      @NonNull TextView tvDmdzdbdgc, @NonNull TextView tvDownloadData, @NonNull TextView tvEaNs,
      @NonNull TextView tvEaNsUnit, @NonNull TextView tvEaXt, @NonNull TextView tvEaXtUnit,
      @NonNull TextView tvEaXtbq, @NonNull TextView tvGmdzdbdgc, @NonNull TextView tvGulpDmdzdbdgc,
      @NonNull TextView tvGulpGmdzdbdgc, @NonNull TextView tvGulpGysz, @NonNull TextView tvGulpNs,
      @NonNull TextView tvGulpXt, @NonNull TextView tvGulpXtbq, @NonNull TextView tvGulpZdgc,
      @NonNull TextView tvGysz, @NonNull TextView tvMb, @NonNull TextView tvMeasureErrorData,
      @NonNull TextView tvName1, @NonNull TextView tvNameHint, @NonNull TextView tvNickname1,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1, @NonNull TextView tvPoint2,
      @NonNull TextView tvResultPropose, @NonNull TextView tvSsy,
      @NonNull TextView tvStartMeasureState, @NonNull TextView tvState, @NonNull TextView tvSzy,
      @NonNull TextView tvTime, @NonNull TextView tvXtbq, @NonNull TextView tvXtz,
      @NonNull TextView tvZdgc) {
    // Plain field stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.givMeasure = givMeasure;
    this.ivUserHead1 = ivUserHead1;
    this.llClickState = llClickState;
    this.llEaXzbq = llEaXzbq;
    this.llGulpXzbq = llGulpXzbq;
    this.llMeasure = llMeasure;
    this.llResult = llResult;
    this.llStartMeasureState = llStartMeasureState;
    this.llXzbq = llXzbq;
    this.rlName = rlName;
    this.tlEaBua = tlEaBua;
    this.tlGulpBua = tlGulpBua;
    this.tlGulpXy = tlGulpXy;
    this.tlResult = tlResult;
    this.tlSlxBloodFatResult = tlSlxBloodFatResult;
    this.trEaXtbq = trEaXtbq;
    this.trGulpXtbq = trGulpXtbq;
    this.trUnitHint = trUnitHint;
    this.trXtbq = trXtbq;
    this.tvClickContinueMeasure = tvClickContinueMeasure;
    this.tvClickUpload = tvClickUpload;
    this.tvDmdzdbdgc = tvDmdzdbdgc;
    this.tvDownloadData = tvDownloadData;
    this.tvEaNs = tvEaNs;
    this.tvEaNsUnit = tvEaNsUnit;
    this.tvEaXt = tvEaXt;
    this.tvEaXtUnit = tvEaXtUnit;
    this.tvEaXtbq = tvEaXtbq;
    this.tvGmdzdbdgc = tvGmdzdbdgc;
    this.tvGulpDmdzdbdgc = tvGulpDmdzdbdgc;
    this.tvGulpGmdzdbdgc = tvGulpGmdzdbdgc;
    this.tvGulpGysz = tvGulpGysz;
    this.tvGulpNs = tvGulpNs;
    this.tvGulpXt = tvGulpXt;
    this.tvGulpXtbq = tvGulpXtbq;
    this.tvGulpZdgc = tvGulpZdgc;
    this.tvGysz = tvGysz;
    this.tvMb = tvMb;
    this.tvMeasureErrorData = tvMeasureErrorData;
    this.tvName1 = tvName1;
    this.tvNameHint = tvNameHint;
    this.tvNickname1 = tvNickname1;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvResultPropose = tvResultPropose;
    this.tvSsy = tvSsy;
    this.tvStartMeasureState = tvStartMeasureState;
    this.tvState = tvState;
    this.tvSzy = tvSzy;
    this.tvTime = tvTime;
    this.tvXtbq = tvXtbq;
    this.tvXtz = tvXtz;
    this.tvZdgc = tvZdgc;
  }

  /**
   * Satisfies ViewBinding, so code that only knows the interface can still reach the root, which
   * is typed here as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. With a null parent
   * the inflater has no container to build layout params from, so the root's own layout_ sizing
   * attributes are not applied.
   */
  @NonNull
  public static LayoutBuaCensusMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent with true fails with a NullPointerException before bind runs.
   */
  @NonNull
  public static LayoutBuaCensusMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent then only
    // supplies layout params, and the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_bua_census_measure, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so bind sees the same view tree whether or not the
      // root is attached.
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the exception thrown by bind, and
    // at that point the root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView; otherwise the cast further down throws
   * ClassCastException, but only if the first five child lookups have already succeeded.
   */
  @NonNull
  public static LayoutBuaCensusMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block lets every failed lookup jump past the return with id still holding the
    // failing id, so the error path after the block is written only once.
    missingId: {
      // id is assigned before each lookup, rather than the constant being passed directly, so that
      // on break it names exactly the view that was missing; a lookup added without this
      // assignment would report the previous view's id.
      id = R.id.giv_measure;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches the id.
      GifImageView givMeasure = ViewBindings.findChildViewById(rootView, id);
      // The checks run in this fixed sequence, so when several views are missing only the first
      // one in the sequence is reported; adding it back may reveal the next.
      if (givMeasure == null) {
        break missingId;
      }

      id = R.id.iv_user_head_1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      id = R.id.ll_click_state;
      LinearLayout llClickState = ViewBindings.findChildViewById(rootView, id);
      if (llClickState == null) {
        break missingId;
      }

      id = R.id.ll_ea_xzbq;
      LinearLayout llEaXzbq = ViewBindings.findChildViewById(rootView, id);
      if (llEaXzbq == null) {
        break missingId;
      }

      id = R.id.ll_gulp_xzbq;
      LinearLayout llGulpXzbq = ViewBindings.findChildViewById(rootView, id);
      if (llGulpXzbq == null) {
        break missingId;
      }

      // The root is not looked up by id, because the child search would not match the root itself;
      // this cast also fixes the root's type, and the same cast is repeated when the binding is
      // constructed.
      NestedScrollView llMeasure = (NestedScrollView) rootView;

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_start_measure_state;
      LinearLayout llStartMeasureState = ViewBindings.findChildViewById(rootView, id);
      if (llStartMeasureState == null) {
        break missingId;
      }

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

      id = R.id.tl_ea_bua;
      TableLayout tlEaBua = ViewBindings.findChildViewById(rootView, id);
      if (tlEaBua == null) {
        break missingId;
      }

      id = R.id.tl_gulp_bua;
      TableLayout tlGulpBua = ViewBindings.findChildViewById(rootView, id);
      if (tlGulpBua == null) {
        break missingId;
      }

      id = R.id.tl_gulp_xy;
      TableLayout tlGulpXy = ViewBindings.findChildViewById(rootView, id);
      if (tlGulpXy == null) {
        break missingId;
      }

      id = R.id.tl_result;
      TableLayout tlResult = ViewBindings.findChildViewById(rootView, id);
      if (tlResult == null) {
        break missingId;
      }

      id = R.id.tl_slx_blood_fat_result;
      TableLayout tlSlxBloodFatResult = ViewBindings.findChildViewById(rootView, id);
      if (tlSlxBloodFatResult == null) {
        break missingId;
      }

      id = R.id.tr_ea_xtbq;
      TableRow trEaXtbq = ViewBindings.findChildViewById(rootView, id);
      if (trEaXtbq == null) {
        break missingId;
      }

      id = R.id.tr_gulp_xtbq;
      TableRow trGulpXtbq = ViewBindings.findChildViewById(rootView, id);
      if (trGulpXtbq == null) {
        break missingId;
      }

      id = R.id.tr_unit_hint;
      TableRow trUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (trUnitHint == null) {
        break missingId;
      }

      id = R.id.tr_xtbq;
      TableRow trXtbq = ViewBindings.findChildViewById(rootView, id);
      if (trXtbq == null) {
        break missingId;
      }

      id = R.id.tv_click_continue_measure;
      TextView tvClickContinueMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvClickContinueMeasure == null) {
        break missingId;
      }

      id = R.id.tv_click_upload;
      TextView tvClickUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_dmdzdbdgc;
      TextView tvDmdzdbdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvDmdzdbdgc == null) {
        break missingId;
      }

      id = R.id.tv_download_data;
      TextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tv_ea_ns;
      TextView tvEaNs = ViewBindings.findChildViewById(rootView, id);
      if (tvEaNs == null) {
        break missingId;
      }

      id = R.id.tv_ea_ns_unit;
      TextView tvEaNsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEaNsUnit == null) {
        break missingId;
      }

      id = R.id.tv_ea_xt;
      TextView tvEaXt = ViewBindings.findChildViewById(rootView, id);
      if (tvEaXt == null) {
        break missingId;
      }

      id = R.id.tv_ea_xt_unit;
      TextView tvEaXtUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEaXtUnit == null) {
        break missingId;
      }

      id = R.id.tv_ea_xtbq;
      TextView tvEaXtbq = ViewBindings.findChildViewById(rootView, id);
      if (tvEaXtbq == null) {
        break missingId;
      }

      id = R.id.tv_gmdzdbdgc;
      TextView tvGmdzdbdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvGmdzdbdgc == null) {
        break missingId;
      }

      id = R.id.tv_gulp_dmdzdbdgc;
      TextView tvGulpDmdzdbdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpDmdzdbdgc == null) {
        break missingId;
      }

      id = R.id.tv_gulp_gmdzdbdgc;
      TextView tvGulpGmdzdbdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpGmdzdbdgc == null) {
        break missingId;
      }

      id = R.id.tv_gulp_gysz;
      TextView tvGulpGysz = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpGysz == null) {
        break missingId;
      }

      id = R.id.tv_gulp_ns;
      TextView tvGulpNs = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpNs == null) {
        break missingId;
      }

      id = R.id.tv_gulp_xt;
      TextView tvGulpXt = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpXt == null) {
        break missingId;
      }

      id = R.id.tv_gulp_xtbq;
      TextView tvGulpXtbq = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpXtbq == null) {
        break missingId;
      }

      id = R.id.tv_gulp_zdgc;
      TextView tvGulpZdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvGulpZdgc == null) {
        break missingId;
      }

      id = R.id.tv_gysz;
      TextView tvGysz = ViewBindings.findChildViewById(rootView, id);
      if (tvGysz == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = ViewBindings.findChildViewById(rootView, id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_measure_error_data;
      TextView tvMeasureErrorData = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureErrorData == null) {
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

      // Example: if the layout lacked tv_point_1, every earlier lookup would have succeeded, id
      // would hold R.id.tv_point_1 at this break, and the exception message would name that entry.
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

      id = R.id.tv_result_propose;
      TextView tvResultPropose = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPropose == null) {
        break missingId;
      }

      id = R.id.tv_ssy;
      TextView tvSsy = ViewBindings.findChildViewById(rootView, id);
      if (tvSsy == null) {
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

      // Last required view; getting past this check means all 53 child lookups returned non-null.
      id = R.id.tv_zdgc;
      TextView tvZdgc = ViewBindings.findChildViewById(rootView, id);
      if (tvZdgc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llMeasure, because both fields
      // refer to the same view.
      return new LayoutBuaCensusMeasureBinding((NestedScrollView) rootView, givMeasure,
          ivUserHead1, llClickState, llEaXzbq, llGulpXzbq, llMeasure, llResult,
          llStartMeasureState, llXzbq, rlName, tlEaBua, tlGulpBua, tlGulpXy, tlResult,
          tlSlxBloodFatResult, trEaXtbq, trGulpXtbq, trUnitHint, trXtbq, tvClickContinueMeasure,
          tvClickUpload, tvDmdzdbdgc, tvDownloadData, tvEaNs, tvEaNsUnit, tvEaXt, tvEaXtUnit,
          tvEaXtbq, tvGmdzdbdgc, tvGulpDmdzdbdgc, tvGulpGmdzdbdgc, tvGulpGysz, tvGulpNs, tvGulpXt,
          tvGulpXtbq, tvGulpZdgc, tvGysz, tvMb, tvMeasureErrorData, tvName1, tvNameHint, tvNickname1,
          tvNicknameHint, tvPoint1, tvPoint2, tvResultPropose, tvSsy, tvStartMeasureState, tvState,
          tvSzy, tvTime, tvXtbq, tvXtz, tvZdgc);
    }
    // getResourceName returns the qualified name in package:type/entry form, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout mismatch fails at bind time instead of
    // leaving a null field to fail later; nothing here catches it, so the inflate overloads pass
    // it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
