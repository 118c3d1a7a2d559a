/*
 * Wraps the activity_feedback layout, whose RelativeLayout root holds an EditText, a MyGridView,
 * three tip rows, a CheckBox, title, hint, counter and send labels, and two ImageViews. Each of
 * the nineteen children is exposed as a final field. Both inflate overloads end in bind, which
 * resolves every child in a fixed order and throws on the first one that is absent, so a returned
 * binding never holds a null field.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_mine.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final ImageView feedbackBackgroundImage;

  /**
   * Typed as a plain View, so any kind of widget under feedback_background_view satisfies bind.
   */
  @NonNull
  public final View feedbackBackgroundView;

  /**
   * Found through the generic lookup and assigned to MyGridView. If the layout put another view
   * type under gv_photo, the assignment would throw ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final MyGridView gvPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFeedbackContent;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTips2;

  @NonNull
  public final LinearLayout llTips3;

  @NonNull
  public final CheckBox rbEasy;

  @NonNull
  public final RelativeLayout rlFeedbackTitle;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Instances come only from bind, which has already checked every argument, so no argument here
   * is null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText feedback,
      @NonNull ImageView feedbackBackgroundImage, @NonNull View feedbackBackgroundView,
      @NonNull MyGridView gvPhoto, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFeedbackContent, @NonNull LinearLayout llTips1,
      @NonNull LinearLayout llTips2, @NonNull LinearLayout llTips3, @NonNull CheckBox rbEasy,
      @NonNull RelativeLayout rlFeedbackTitle, @NonNull LinearLayout topbar2,
      @NonNull TextView tvCenter, @NonNull TextView tvHint1, @NonNull TextView tvPicCount,
      @NonNull TextView tvRight, @NonNull TextView tvSend, @NonNull TextView tvStatusBar,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.feedbackBackgroundImage = feedbackBackgroundImage;
    this.feedbackBackgroundView = feedbackBackgroundView;
    this.gvPhoto = gvPhoto;
    this.ivBack = ivBack;
    this.llFeedbackContent = llFeedbackContent;
    this.llTips1 = llTips1;
    this.llTips2 = llTips2;
    this.llTips3 = llTips3;
    this.rbEasy = rbEasy;
    this.rlFeedbackTitle = rlFeedbackTitle;
    this.topbar2 = topbar2;
    this.tvCenter = tvCenter;
    this.tvHint1 = tvHint1;
    this.tvPicCount = tvPicCount;
    this.tvRight = tvRight;
    this.tvSend = tvSend;
    this.tvStatusBar = tvStatusBar;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached whatever the flag says, so bind always runs on the
    // layout's own root. With attachToParent true, the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.feedback;
      // Lookups run in field order, so when several children are missing the error names only the
      // earliest one, for example feedback before feedback_background_image.
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_background_image;
      ImageView feedbackBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackgroundImage == null) {
        break missingId;
      }

      id = R.id.feedback_background_view;
      View feedbackBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackgroundView == null) {
        break missingId;
      }

      id = R.id.gv_photo;
      MyGridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_feedback_content;
      LinearLayout llFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContent == null) {
        break missingId;
      }

      id = R.id.ll_tips_1;
      LinearLayout llTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.ll_tips_2;
      LinearLayout llTips2 = ViewBindings.findChildViewById(rootView, id);
      if (llTips2 == null) {
        break missingId;
      }

      id = R.id.ll_tips_3;
      LinearLayout llTips3 = ViewBindings.findChildViewById(rootView, id);
      if (llTips3 == null) {
        break missingId;
      }

      id = R.id.rb_easy;
      CheckBox rbEasy = ViewBindings.findChildViewById(rootView, id);
      if (rbEasy == null) {
        break missingId;
      }

      id = R.id.rl_feedback_title;
      RelativeLayout rlFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackTitle == null) {
        break missingId;
      }

      // topbar2 and tv_status_bar are also used by the other bindings in this package, so these ID
      // constants are shared across layouts. Each lookup still searches only this root.
      id = R.id.topbar2;
      LinearLayout topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned non-null; the RelativeLayout cast is
      // the one check left on the root itself.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedback, feedbackBackgroundImage,
          feedbackBackgroundView, gvPhoto, ivBack, llFeedbackContent, llTips1, llTips2, llTips3,
          rbEasy, rlFeedbackTitle, topbar2, tvCenter, tvHint1, tvPicCount, tvRight, tvSend,
          tvStatusBar, tvWordCount);
    }
    // id is overwritten before each lookup, so it names the child that failed. getResourceName
    // turns, for example, R.id.tv_word_count into a name ending in :id/tv_word_count for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
