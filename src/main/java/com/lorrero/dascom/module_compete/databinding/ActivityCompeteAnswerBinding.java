/*
 * Gives typed access to the views of the activity_compete_answer layout, including the library
 * widgets CustomRoundImageView and NoScrollListview, under a LinearLayout root. Either inflate
 * overload inflates the layout and forwards the root to bind. bind requires eighteen child ids,
 * checked one after another in a fixed order, before calling the private constructor. Because
 * every reference is final and set once, a binding describes exactly one inflated tree. A missing
 * id ends bind with a NullPointerException that names the first id not found, and a root of a type
 * other than LinearLayout fails at the final cast.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class ActivityCompeteAnswerBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept as a LinearLayout and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundImageView answerImage;

  @NonNull
  public final TextView answerName;

  @NonNull
  public final LinearLayout llTaskContent;

  @NonNull
  public final LinearLayout llTaskExplain;

  @NonNull
  public final NoScrollListview lvOptions;

  @NonNull
  public final TextView middlePublic;

  @NonNull
  public final RelativeLayout rlSureBtn;

  @NonNull
  public final ScrollView scrollTask;

  @NonNull
  public final TextView startTask;

  @NonNull
  public final TextView taskDescContent;

  @NonNull
  public final TextView taskDescTitle;

  @NonNull
  public final LinearLayout taskDownTimeLl;

  @NonNull
  public final LinearLayout titleTask;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTimer;

  private ActivityCompeteAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundImageView answerImage, @NonNull TextView answerName,
      @NonNull LinearLayout llTaskContent, @NonNull LinearLayout llTaskExplain,
      @NonNull NoScrollListview lvOptions, @NonNull TextView middlePublic,
      @NonNull RelativeLayout rlSureBtn, @NonNull ScrollView scrollTask,
      @NonNull TextView startTask, @NonNull TextView taskDescContent,
      @NonNull TextView taskDescTitle, @NonNull LinearLayout taskDownTimeLl,
      @NonNull LinearLayout titleTask, @NonNull TextView tvLast, @NonNull TextView tvNext,
      @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerName = answerName;
    this.llTaskContent = llTaskContent;
    this.llTaskExplain = llTaskExplain;
    this.lvOptions = lvOptions;
    this.middlePublic = middlePublic;
    this.rlSureBtn = rlSureBtn;
    this.scrollTask = scrollTask;
    this.startTask = startTask;
    this.taskDescContent = taskDescContent;
    this.taskDescTitle = taskDescTitle;
    this.taskDownTimeLl = taskDownTimeLl;
    this.titleTask = titleTask;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent: the root is neither attached nor
   * given layout params from a container.
   */
  @NonNull
  public static ActivityCompeteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching
   * happens afterwards through addView when attachToParent is true, and then parent must not be
   * null.
   */
  @NonNull
  public static ActivityCompeteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compete_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, and its lookups run against root, not against
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompeteAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break from any check below leaves this labeled block, skipping the constructor call and
    // reaching the throw with id holding the failed id.
    missingId: {
      id = R.id.answer_image;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but another class throws ClassCastException here instead of being reported as missing.
      CustomRoundImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_name;
      TextView answerName = ViewBindings.findChildViewById(rootView, id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.ll_task_content;
      LinearLayout llTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (llTaskContent == null) {
        break missingId;
      }

      id = R.id.ll_task_explain;
      LinearLayout llTaskExplain = ViewBindings.findChildViewById(rootView, id);
      if (llTaskExplain == null) {
        break missingId;
      }

      // Order matters for the message: with lv_options and tv_timer both absent, lv_options is
      // reported because it is checked earlier, and tv_timer is never searched.
      id = R.id.lv_options;
      NoScrollListview lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.middle_public;
      TextView middlePublic = ViewBindings.findChildViewById(rootView, id);
      if (middlePublic == null) {
        break missingId;
      }

      id = R.id.rl_sure_btn;
      RelativeLayout rlSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlSureBtn == null) {
        break missingId;
      }

      id = R.id.scroll_task;
      ScrollView scrollTask = ViewBindings.findChildViewById(rootView, id);
      if (scrollTask == null) {
        break missingId;
      }

      id = R.id.start_task;
      TextView startTask = ViewBindings.findChildViewById(rootView, id);
      if (startTask == null) {
        break missingId;
      }

      id = R.id.task_desc_content;
      TextView taskDescContent = ViewBindings.findChildViewById(rootView, id);
      if (taskDescContent == null) {
        break missingId;
      }

      id = R.id.task_desc_title;
      TextView taskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTitle == null) {
        break missingId;
      }

      id = R.id.task_down_time_ll;
      LinearLayout taskDownTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (taskDownTimeLl == null) {
        break missingId;
      }

      id = R.id.title_task;
      LinearLayout titleTask = ViewBindings.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root has that type; reaching this line means
      // every one of the eighteen children was found.
      return new ActivityCompeteAnswerBinding((LinearLayout) rootView, answerImage, answerName,
          llTaskContent, llTaskExplain, lvOptions, middlePublic, rlSureBtn, scrollTask, startTask,
          taskDescContent, taskDescTitle, taskDownTimeLl, titleTask, tvLast, tvNext, tvStatusBar,
          tvSubmit, tvTimer);
    }
    // Reached only through a break, so id is the first missing id; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resolved name to the fixed prefix, so a missing tv_submit yields
    // the prefix followed by the full resource name of R.id.tv_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
