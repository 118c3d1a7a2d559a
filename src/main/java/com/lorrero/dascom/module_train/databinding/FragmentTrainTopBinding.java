/*
 * Binds the fragment_train_top layout: a LinearLayout root holding two LinearLayouts and a
 * TextView. inflate builds the tree and passes it to bind. bind requires ll_custom_train,
 * ll_my_course and tv_add_course, in that order, before it constructs the binding. The first id
 * not found is reported in a NullPointerException.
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

import com.lorrero.dascom.module_train.R;

public final class FragmentTrainTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomTrain;

  @NonNull
  public final LinearLayout llMyCourse;

  @NonNull
  public final TextView tvAddCourse;

  private FragmentTrainTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomTrain, @NonNull LinearLayout llMyCourse,
      @NonNull TextView tvAddCourse) {
    this.rootView = rootView;
    this.llCustomTrain = llCustomTrain;
    this.llMyCourse = llMyCourse;
    this.tvAddCourse = tvAddCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container, so its layout_
    // attributes are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching happens afterwards, so bind runs on the same
    // detached-then-added path either way.
    View root = inflater.inflate(R.layout.fragment_train_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainTopBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first failed lookup. If both ll_my_course and tv_add_course are
    // missing, only ll_my_course is named in the message.
    missingId: {
      id = R.id.ll_custom_train;
      LinearLayout llCustomTrain = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTrain == null) {
        break missingId;
      }

      id = R.id.ll_my_course;
      LinearLayout llMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMyCourse == null) {
        break missingId;
      }

      id = R.id.tv_add_course;
      TextView tvAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourse == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTrainTopBinding((LinearLayout) rootView, llCustomTrain, llMyCourse,
          tvAddCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
