/*
 * Binds the activity_agree_friends layout, whose root is a RelativeLayout. inflate produces the
 * root and forwards it to bind, which resolves nine required children in a fixed order. The
 * private constructor runs only when all of them are found; otherwise bind throws, naming the
 * first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ActivityAgreeFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's CircleImageView; findChildViewById's generic result is cast on
   * assignment, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView cvToUserHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout receiveMsg;

  @NonNull
  public final TextView tvLeftTalkContent;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAgreeFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvToUserHeader, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout receiveMsg,
      @NonNull TextView tvLeftTalkContent, @NonNull TextView tvLeftTime,
      @NonNull TextView tvSendMsg, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvToUserHeader = cvToUserHeader;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.receiveMsg = receiveMsg;
    this.tvLeftTalkContent = tvLeftTalkContent;
    this.tvLeftTime = tvLeftTime;
    this.tvSendMsg = tvSendMsg;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. When attachToParent is
    // set, addView attaches it instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agree_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeFriendsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: any failed lookup breaks out with id still holding that
    // view's id, skipping the constructor. With tv_send_msg missing, the first six lookups succeed
    // and the message names tv_send_msg.
    missingId: {
      id = R.id.cv_to_user_header;
      CircleImageView cvToUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvToUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.receive_msg;
      RelativeLayout receiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (receiveMsg == null) {
        break missingId;
      }

      id = R.id.tv_left_talk_content;
      TextView tvLeftTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTalkContent == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast matches getRoot's RelativeLayout type; bind throws ClassCastException if handed a
      // root of another type.
      return new ActivityAgreeFriendsBinding((RelativeLayout) rootView, cvToUserHeader, ivBack,
          layoutTitle, receiveMsg, tvLeftTalkContent, tvLeftTime, tvSendMsg, tvStatusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception rather than returning null, so callers never receive a partially
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
