/*
 * Holds typed references to the views of the today_task_item layout so callers need no repeated
 * lookups. The inflate overloads build the view tree from that layout and pass it to bind. bind
 * finds each required child by id and returns a fully populated instance, or throws naming the
 * first id it could not find. Callers may also call bind on a tree they inflated themselves, as
 * long as its root is a RelativeLayout.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TodayTaskItemBinding implements ViewBinding {
  /**
   * The inflated root, reachable from outside only through getRoot, typed as its concrete
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskTotalNum;

  @NonNull
  public final LinearLayout titleContent;

  private TodayTaskItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFinish,
      @NonNull TextView taskContent, @NonNull ImageView taskImage, @NonNull TextView taskNum,
      @NonNull TextView taskStatus, @NonNull TextView taskTitle, @NonNull TextView taskTotalNum,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.llFinish = llFinish;
    this.taskContent = taskContent;
    this.taskImage = taskImage;
    this.taskNum = taskNum;
    this.taskStatus = taskStatus;
    this.taskTitle = taskTitle;
    this.taskTotalNum = taskTotalNum;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root. Attachment is left to the explicit addView below, so the View returned here is the
    // inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.today_task_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTaskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // view that was missing. For example, if ll_finish and task_content are found but task_image
    // is not, the thrown message names task_image and the later ids are never checked.
    missingId: {
      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_num;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_total_num;
      TextView taskTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (taskTotalNum == null) {
        break missingId;
      }

      id = R.id.title_content;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new TodayTaskItemBinding((RelativeLayout) rootView, llFinish, taskContent, taskImage,
          taskNum, taskStatus, taskTitle, taskTotalNum, titleContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
