/*
 * Binds the course-body layout, a LinearLayout root holding an ImageView and a NoScrollListview,
 * to typed final fields. Both inflate methods end in bind, and callers that already hold an
 * inflated root can call bind directly. bind resolves each child once, so the fields never change
 * after construction.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutCourseBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final NoScrollListview lvCoursePlan;

  private LayoutCourseBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntroduce, @NonNull NoScrollListview lvCoursePlan) {
    this.rootView = rootView;
    this.ivIntroduce = ivIntroduce;
    this.lvCoursePlan = lvCoursePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the root take its layout params from
    // parent. Attaching is then done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseBodyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still naming that
    // view. For example, when both children are absent the message names iv_introduce.
    missingId: {
      id = R.id.iv_introduce;
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.lv_course_plan;
      NoScrollListview lvCoursePlan = ViewBindings.findChildViewById(rootView, id);
      if (lvCoursePlan == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutCourseBodyBinding((LinearLayout) rootView, ivIntroduce, lvCoursePlan);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
