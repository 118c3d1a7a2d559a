/*
 * Wraps the item_pk_state view tree, a LinearLayout root with eighteen required children, and
 * exposes them as typed public fields. The children include paired left and right header images,
 * flags, names and step texts, plus further images, texts, two LinearLayouts and a plain View.
 * inflate builds the tree and hands it to bind, which fetches each child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. The
 * constructor is private and only bind calls it, so all eighteen fields are non-null on any
 * instance.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPkStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so the view found at cv_left_header must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView cvLeftHeader;

  @NonNull
  public final CircleImageView cvRightHeader;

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
  public final TextView tvBszt;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftStep;

  @NonNull
  public final TextView tvLjjr;

  @NonNull
  public final TextView tvPksj;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightStep;

  @NonNull
  public final TextView tvZwpk;

  /**
   * Typed only as View, so any widget class placed at view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the TextView or
   * ImageView type, so a swapped pair would still compile and silently bind the wrong view.
   */
  private ItemPkStateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvLeftHeader, @NonNull CircleImageView cvRightHeader,
      @NonNull ImageView ivDdjs, @NonNull ImageView ivLeftFlag, @NonNull ImageView ivLeftWg,
      @NonNull ImageView ivRightFlag, @NonNull ImageView ivRightWg, @NonNull LinearLayout llGrxx,
      @NonNull LinearLayout llRightInfo, @NonNull TextView tvBszt, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftStep, @NonNull TextView tvLjjr, @NonNull TextView tvPksj,
      @NonNull TextView tvRightName, @NonNull TextView tvRightStep, @NonNull TextView tvZwpk,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvLeftHeader = cvLeftHeader;
    this.cvRightHeader = cvRightHeader;
    this.ivDdjs = ivDdjs;
    this.ivLeftFlag = ivLeftFlag;
    this.ivLeftWg = ivLeftWg;
    this.ivRightFlag = ivRightFlag;
    this.ivRightWg = ivRightWg;
    this.llGrxx = llGrxx;
    this.llRightInfo = llRightInfo;
    this.tvBszt = tvBszt;
    this.tvLeftName = tvLeftName;
    this.tvLeftStep = tvLeftStep;
    this.tvLjjr = tvLjjr;
    this.tvPksj = tvPksj;
    this.tvRightName = tvRightName;
    this.tvRightStep = tvRightStep;
    this.tvZwpk = tvZwpk;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root gets the parent's layout params but
    // is not added; the explicit addView below does the adding.
    View root = inflater.inflate(R.layout.item_pk_state, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkStateBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cv_left_header;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another class at this id fails with ClassCastException rather than the missing-view
      // exception.
      CircleImageView cvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftHeader == null) {
        break missingId;
      }

      id = R.id.cv_right_header;
      CircleImageView cvRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvRightHeader == null) {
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

      id = R.id.tv_ljjr;
      TextView tvLjjr = ViewBindings.findChildViewById(rootView, id);
      if (tvLjjr == null) {
        break missingId;
      }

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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast then requires the layout's
      // root to be a LinearLayout.
      return new ItemPkStateBinding((LinearLayout) rootView, cvLeftHeader, cvRightHeader, ivDdjs,
          ivLeftFlag, ivLeftWg, ivRightFlag, ivRightWg, llGrxx, llRightInfo, tvBszt, tvLeftName,
          tvLeftStep, tvLjjr, tvPksj, tvRightName, tvRightStep, tvZwpk, viewLine);
    }
    // getResourceName gives the full package:type/entry form of the failed id, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
