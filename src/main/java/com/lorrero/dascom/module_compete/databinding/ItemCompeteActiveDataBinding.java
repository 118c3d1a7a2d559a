/*
 * Gives typed access to the item_compete_active_data layout: a LinearLayout root with a
 * CircleImageView, four TextViews and two plain Views. bind finds the seven children one by one
 * and stops at the first absent id. The inflate overloads only create the tree, optionally add it
 * to a parent, and delegate to bind. All fields are final and set once, in the constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteActiveDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView competeActiveHead;

  /**
   * Typed as plain View, so any view class with the line_first id is accepted.
   */
  @NonNull
  public final View lineFirst;

  @NonNull
  public final TextView tvCompeteActiveTitle;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvTrendsTime;

  @NonNull
  public final View viewLine;

  private ItemCompeteActiveDataBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView competeActiveHead, @NonNull View lineFirst,
      @NonNull TextView tvCompeteActiveTitle, @NonNull TextView tvTask, @NonNull TextView tvTaskInfo,
      @NonNull TextView tvTrendsTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.competeActiveHead = competeActiveHead;
    this.lineFirst = lineFirst;
    this.tvCompeteActiveTitle = tvCompeteActiveTitle;
    this.tvTask = tvTask;
    this.tvTaskInfo = tvTaskInfo;
    this.tvTrendsTime = tvTrendsTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ItemCompeteActiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteActiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated root itself instead of the
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.item_compete_active_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteActiveDataBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Lookups run in the order the fields are declared. When several views are missing, only the
      // first in this order is reported, so fixing the layout may surface further errors one at a
      // time.
      id = R.id.compete_active_head;
      CircleImageView competeActiveHead = ViewBindings.findChildViewById(rootView, id);
      if (competeActiveHead == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.tv_compete_active_title;
      TextView tvCompeteActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_trends_time;
      TextView tvTrendsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven references are non-null at this point, which is what the @NonNull field
      // annotations rely on.
      return new ItemCompeteActiveDataBinding((LinearLayout) rootView, competeActiveHead, lineFirst,
          tvCompeteActiveTitle, tvTask, tvTaskInfo, tvTrendsTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
