/*
 * Binds the item_talk_list layout, a LinearLayout holding two CircleImageView headers, the
 * RelativeLayout containers receiveMsg and sendMsg, and left and right content and time text
 * views. inflate creates the tree and passes it to bind, which fetches eight required children in
 * a fixed order. It throws at the first one it cannot find, or else passes them all to the private
 * constructor. The resulting object keeps those references for callers to read directly.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

public final class ItemTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvToUserHeader;

  @NonNull
  public final CircleImageView cvUserHeader;

  @NonNull
  public final RelativeLayout receiveMsg;

  @NonNull
  public final RelativeLayout sendMsg;

  @NonNull
  public final TextView tvLeftTalkContent;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightTalkContent;

  @NonNull
  public final TextView tvRightTime;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is set once and never null.
   */
  private ItemTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvToUserHeader, @NonNull CircleImageView cvUserHeader,
      @NonNull RelativeLayout receiveMsg, @NonNull RelativeLayout sendMsg,
      @NonNull TextView tvLeftTalkContent, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRightTalkContent, @NonNull TextView tvRightTime) {
    this.rootView = rootView;
    this.cvToUserHeader = cvToUserHeader;
    this.cvUserHeader = cvUserHeader;
    this.receiveMsg = receiveMsg;
    this.sendMsg = sendMsg;
    this.tvLeftTalkContent = tvLeftTalkContent;
    this.tvLeftTime = tvLeftTime;
    this.tvRightTalkContent = tvRightTalkContent;
    this.tvRightTime = tvRightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater derive layout params from it without attaching
    // the row. With attachment done by the inflater, parent would be returned instead of the row,
    // so addView below does the attaching, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; any null result breaks out of the labeled block so the
    // error can name that view. Lookups follow alphabetical order of id name, so if both
    // tv_left_time and tv_right_time are missing, the message reports tv_left_time.
    int id;
    missingId: {
      id = R.id.cv_to_user_header;
      CircleImageView cvToUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvToUserHeader == null) {
        break missingId;
      }

      id = R.id.cv_user_header;
      CircleImageView cvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHeader == null) {
        break missingId;
      }

      id = R.id.receive_msg;
      RelativeLayout receiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (receiveMsg == null) {
        break missingId;
      }

      id = R.id.send_msg;
      RelativeLayout sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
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

      id = R.id.tv_right_talk_content;
      TextView tvRightTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTalkContent == null) {
        break missingId;
      }

      id = R.id.tv_right_time;
      TextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemTalkListBinding((LinearLayout) rootView, cvToUserHeader, cvUserHeader,
          receiveMsg, sendMsg, tvLeftTalkContent, tvLeftTime, tvRightTalkContent, tvRightTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message matches the id used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
