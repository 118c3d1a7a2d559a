/*
 * Wraps the dialog_watch_bind_tip layout as a holder for its LinearLayout root, a nested
 * LinearLayout and four text views. Both inflate overloads hand the new tree to bind, which finds
 * the five children by id in a fixed order. It builds the holder only when every one is present;
 * otherwise it throws, naming the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class DialogWatchBindTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckAnswer;

  @NonNull
  public final TextView tvContinue;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private DialogWatchBindTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButton,
      @NonNull TextView tvAnswerResult, @NonNull TextView tvBack, @NonNull TextView tvCheckAnswer,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvAnswerResult = tvAnswerResult;
    this.tvBack = tvBack;
    this.tvCheckAnswer = tvCheckAnswer;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is left to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchBindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root. Attaching is done by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_watch_bind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchBindTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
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

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for this cast.
      return new DialogWatchBindTipBinding((LinearLayout) rootView, llButton, tvAnswerResult, tvBack,
          tvCheckAnswer, tvContinue);
    }
    // If only tv_check_answer is absent, three lookups pass and id holds R.id.tv_check_answer when
    // its name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
