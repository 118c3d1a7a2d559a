/*
 * Binds the activity_mine_course layout: a LinearLayout root with a PullToRefreshListView and a
 * TextView located under it. bind resolves the two children by id in order and throws a
 * NullPointerException naming the first one missing. The inflate overloads produce the root
 * without attaching and route it through bind. The root is reachable twice, through getRoot and
 * through llMineCourse.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_train.R;

public final class ActivityMineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final LinearLayout llMineCourse;

  @NonNull
  public final PullToRefreshListView lvMineCourse;

  @NonNull
  public final TextView tvMineCourse;

  private ActivityMineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMineCourse, @NonNull PullToRefreshListView lvMineCourse,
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
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup or null check here, because the field is the root itself, which
      // findChildViewById would not return since it searches only the children; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMineCourse = (LinearLayout) rootView;

      id = R.id.lv_mine_course;
      // Assigning the result casts it to PullToRefreshListView, so the layout must use that class
      // under lv_mine_course.
      PullToRefreshListView lvMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (lvMineCourse == null) {
        break missingId;
      }

      id = R.id.tv_mine_course;
      TextView tvMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCourse == null) {
        break missingId;
      }

      return new ActivityMineCourseBinding((LinearLayout) rootView, llMineCourse, lvMineCourse,
          tvMineCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
