/*
 * Wraps layout_mine_course, binding its LinearLayout root plus a NoScrollListview and a TextView
 * found under it. The root is also exposed as llMineCourse, so that field and getRoot return the
 * same object. inflate always goes through bind, which checks the two children in order and throws
 * with the name of the first missing id. Every returned binding therefore has all references set.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutMineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMineCourse;

  @NonNull
  public final NoScrollListview lvMineCourse;

  @NonNull
  public final TextView tvMineCourse;

  private LayoutMineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMineCourse, @NonNull NoScrollListview lvMineCourse,
      @NonNull TextView tvMineCourse) {
    this.rootView = rootView;
    this.llMineCourse = llMineCourse;
    this.lvMineCourse = lvMineCourse;
    this.tvMineCourse = tvMineCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, is used only for layout params. Adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineCourseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id it was looking for.
    int id;
    missingId: {
      // No lookup is needed here because the root view itself fills the llMineCourse role. A root
      // that is not a LinearLayout fails with ClassCastException before any child is searched.
      LinearLayout llMineCourse = (LinearLayout) rootView;

      // This is checked before tv_mine_course, so if both views are absent only lv_mine_course is
      // named in the exception.
      id = R.id.lv_mine_course;
      NoScrollListview lvMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (lvMineCourse == null) {
        break missingId;
      }

      id = R.id.tv_mine_course;
      TextView tvMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCourse == null) {
        break missingId;
      }

      return new LayoutMineCourseBinding((LinearLayout) rootView, llMineCourse, lvMineCourse,
          tvMineCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
