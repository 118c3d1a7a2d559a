/*
 * Binds the dialog_health_question layout to typed references for a close image, a divider view
 * and three text views under a RelativeLayout root. Either inflate overload creates the tree and
 * hands it to bind. bind resolves the five ids in field order and constructs the holder only when
 * every lookup succeeds. The holder keeps no other state, and getRoot returns the same root each
 * time it is called.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * 健康问题弹窗
 */
public final class DialogHealthQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvTitle;

  private DialogHealthQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull TextView tvLookDetails, @NonNull TextView tvQuestionContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.tvLookDetails = tvLookDetails;
    this.tvQuestionContent = tvQuestionContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument overload with no parent, which leaves the root unattached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the root is added by hand
    // afterwards; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_health_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, so if several views are missing only the first, starting
    // with iv_close, is named in the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_look_details;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException here rather than the missing-view error.
      return new DialogHealthQuestionBinding((RelativeLayout) rootView, ivClose, line,
          tvLookDetails, tvQuestionContent, tvTitle);
    }
    // getResourceName turns the leftover id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
