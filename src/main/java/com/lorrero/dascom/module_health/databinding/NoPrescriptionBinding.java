/*
 * Binds the no_prescription layout to typed fields: three text views, an image view and a nested
 * LinearLayout under a LinearLayout root. inflate creates the tree and passes its root to bind,
 * which finds the five children by ID in turn. The result holds all five, or construction stops
 * with a NullPointerException naming the first ID not found.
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

/**
 * 没有处方
 */
public final class NoPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTaskTips;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final LinearLayout titleContent;

  private NoPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView noTaskTips,
      @NonNull TextView taskContent, @NonNull ImageView taskImage, @NonNull TextView taskTitle,
      @NonNull LinearLayout titleContent) {
    this.rootView = rootView;
    this.noTaskTips = noTaskTips;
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
  public static NoPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater uses parent only for layout params and
    // bind always gets this layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order of the fields, and id is updated before each. If
    // task_content is missing while no_task_tips is found, the break skips task_image, task_title
    // and title_content, and the message names task_content.
    missingId: {
      id = R.id.no_task_tips;
      TextView noTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (noTaskTips == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all five
      // children were found.
      return new NoPrescriptionBinding((LinearLayout) rootView, noTaskTips, taskContent, taskImage,
          taskTitle, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
