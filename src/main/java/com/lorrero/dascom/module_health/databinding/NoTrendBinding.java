/*
 * Binds the no_trend layout's LinearLayout root and five children (three text views, an image view
 * and a LinearLayout) to typed fields. Both inflate overloads build the tree and hand the root to
 * bind, which resolves each child by ID and returns a binding whose fields are fixed from then on.
 * The first child not found ends the search with a NullPointerException that names it.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class NoTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTaskPlanTips;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final LinearLayout titleContent;

  private NoTrendBinding(@NonNull LinearLayout rootView, @NonNull TextView noTaskPlanTips,
      @NonNull TextView taskContent, @NonNull ImageView taskImage, @NonNull TextView taskTitle,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.noTaskPlanTips = noTaskPlanTips;
    this.taskContent = taskContent;
    this.taskImage = taskImage;
    this.taskTitle = taskTitle;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. Adding to it happens below so that bind gets this
    // layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTrendBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the break leaves it naming the missing view. If
    // task_image is absent, task_title and title_content are never looked up and the message names
    // task_image.
    missingId: {
      id = R.id.no_task_plan_tips;
      TextView noTaskPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (noTaskPlanTips == null) {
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

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new NoTrendBinding((LinearLayout) rootView, noTaskPlanTips, taskContent, taskImage,
          taskTitle, titleContent);
    }
    // getResourceName gives the full name of the numeric ID, so the message reads as a resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
