/*
 * Wraps the views of layout R.layout.temp_dialog_competition_task, rooted in a LinearLayout, as
 * one LinearLayout and five TextViews held in public final fields. An inflate overload inflates
 * the layout and hands the root to bind; bind can also take a root inflated elsewhere. bind looks
 * up the six children in a fixed order and builds the binding only when all are found, otherwise
 * it throws naming the first missing id.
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

public final class TempDialogCompetitionTaskBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Private: only bind creates instances, after confirming each view exists.
   */
  private TempDialogCompetitionTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvAnswerResult,
      @NonNull TextView tvCancel, @NonNull TextView tvKnown, @NonNull TextView tvReward,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvAnswerResult = tvAnswerResult;
    this.tvCancel = tvCancel;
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
  public static TempDialogCompetitionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempDialogCompetitionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is decided by the check below so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.temp_dialog_competition_task, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempDialogCompetitionTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order of lookups is ll_button, tv_answer_result, tv_cancel, tv_known, tv_reward,
    // tv_try_again; with tv_known and tv_reward both missing, only tv_known is reported.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast runs after all six lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TempDialogCompetitionTaskBinding((LinearLayout) rootView, llButton, tvAnswerResult,
          tvCancel, tvKnown, tvReward, tvTryAgain);
    }
    // getResourceName converts the id left by the break into a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
