/*
 * Inflates the item_compete_task layout, or wraps a view already inflated from it, and holds its
 * RelativeLayout root and four child views in final fields. Both inflate overloads call bind, and
 * bind alone calls the private constructor, after all four lookups have succeeded. Any missing
 * child ends in a NullPointerException that names the missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerTask;

  @NonNull
  public final CircleImageView taskPic;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskTime;

  /**
   * Private, so every instance passes through bind's checks and no field can be null.
   */
  private ItemCompeteTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView answerTask,
      @NonNull CircleImageView taskPic, @NonNull TextView taskText, @NonNull TextView taskTime) {
    this.rootView = rootView;
    this.answerTask = answerTask;
    this.taskPic = taskPic;
    this.taskText = taskText;
    this.taskTime = taskTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater. A true value
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_compete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order answer_task, task_pic, task_text, task_time. If both task_pic and
    // task_time are missing, the error names task_pic, because the first null breaks out with id
    // still set to it.
    missingId: {
      id = R.id.answer_task;
      TextView answerTask = ViewBindings.findChildViewById(rootView, id);
      if (answerTask == null) {
        break missingId;
      }

      id = R.id.task_pic;
      CircleImageView taskPic = ViewBindings.findChildViewById(rootView, id);
      if (taskPic == null) {
        break missingId;
      }

      id = R.id.task_text;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      return new ItemCompeteTaskBinding((RelativeLayout) rootView, answerTask, taskPic, taskText,
          taskTime);
    }
    // Only runs after a break, when id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
