/*
 * Holds typed references to the views of the layout_train_camp_introduce_body layout: a
 * LinearLayout root plus twelve children, namely two ImageViews, one NoScrollListview and nine
 * TextViews. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be called on a view tree inflated elsewhere. bind looks up every child by resource id and
 * throws on the first one it cannot find, so an instance exists only when all twelve were found.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutTrainCampIntroduceBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final NoScrollListview lvCampPlan;

  @NonNull
  public final TextView tvAverageDay;

  @NonNull
  public final TextView tvAverageDayTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeTop;

  @NonNull
  public final TextView tvTrainDay;

  @NonNull
  public final TextView tvTrainDayTop;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this only after
   * all twelve lookups have succeeded.
   */
  private LayoutTrainCampIntroduceBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivIntroduce,
      @NonNull NoScrollListview lvCampPlan, @NonNull TextView tvAverageDay,
      @NonNull TextView tvAverageDayTop, @NonNull TextView tvDesc, @NonNull TextView tvImgDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimeTop,
      @NonNull TextView tvTrainDay, @NonNull TextView tvTrainDayTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIntroduce = ivIntroduce;
    this.lvCampPlan = lvCampPlan;
    this.tvAverageDay = tvAverageDay;
    this.tvAverageDayTop = tvAverageDayTop;
    this.tvDesc = tvDesc;
    this.tvImgDesc = tvImgDesc;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeTop = tvTotalTimeTop;
    this.tvTrainDay = tvTrainDay;
    this.tvTrainDayTop = tvTrainDayTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCampIntroduceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainCampIntroduceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, because inflating
    // with attach true would return the parent rather than the layout's own root; parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.layout_train_camp_introduce_body, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCampIntroduceBodyBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it pointing at the failed view;
      // for example, if iv_back is found but iv_introduce is not, the block exits at the second
      // check with id equal to R.id.iv_introduce and the later lookups are skipped.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.lv_camp_plan;
      NoScrollListview lvCampPlan = ViewBindings.findChildViewById(rootView, id);
      if (lvCampPlan == null) {
        break missingId;
      }

      id = R.id.tv_average_day;
      TextView tvAverageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDay == null) {
        break missingId;
      }

      id = R.id.tv_average_day_top;
      TextView tvAverageDayTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDayTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_img_desc;
      TextView tvImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImgDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time_top;
      TextView tvTotalTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_train_day;
      TextView tvTrainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDay == null) {
        break missingId;
      }

      id = R.id.tv_train_day_top;
      TextView tvTrainDayTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDayTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new LayoutTrainCampIntroduceBodyBinding((LinearLayout) rootView, ivBack, ivIntroduce,
          lvCampPlan, tvAverageDay, tvAverageDayTop, tvDesc, tvImgDesc, tvTitle, tvTotalTime,
          tvTotalTimeTop, tvTrainDay, tvTrainDayTop);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
