/*
 * Binds the dialog_result_task_baike layout: a LinearLayout root with a LinearLayout, llButton,
 * and six TextViews. inflate produces the view tree, and bind resolves all seven children by id.
 * If an id is absent from the tree, bind throws a NullPointerException naming the first such id.
 * On success the private constructor stores the root and children as final fields that callers
 * read directly.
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

import com.lorrero.dascom.module_compete.R;

public final class DialogResultTaskBaikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ll_button. Like every field here, it is checked for null in bind before the
   * constructor runs, so it is never null on a built instance.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckAnswer;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTryAgain;

  private DialogResultTaskBaikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvAnswerResult, @NonNull TextView tvBack,
      @NonNull TextView tvCheckAnswer, @NonNull TextView tvKnown, @NonNull TextView tvReward,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvAnswerResult = tvAnswerResult;
    this.tvBack = tvBack;
    this.tvCheckAnswer = tvCheckAnswer;
    this.tvKnown = tvKnown;
    this.tvReward = tvReward;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultTaskBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params; getRoot returns it for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultTaskBaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is added afterwards
    // when the flag is true. As a result the inflater always returns the layout root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_result_task_baike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultTaskBaikeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in the order ll_button, tv_answer_result, tv_back, tv_check_answer,
    // tv_known, tv_reward, tv_try_again. A missing tv_known, for instance, ends the block after
    // four successful lookups with id set to R.id.tv_known.
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      TextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_check_answer;
      TextView tvCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAnswer == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new DialogResultTaskBaikeBinding((LinearLayout) rootView, llButton, tvAnswerResult,
          tvBack, tvCheckAnswer, tvKnown, tvReward, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
