/*
 * Binds the item_comment_details layout to typed references so callers reach its seven child views
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by id and constructs the binding
 * only when all of them are present; otherwise it throws, naming the first absent id. getRoot
 * returns the RelativeLayout that bind was given, which must be the layout's root.
 */
package com.lorrero.dascom.module_community.databinding;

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
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_community.R;

public final class ItemCommentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollGridView gvTalkImg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final CircleImageView rvMemberHead;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final TextView tvTalkTime;

  /**
   * Private, so instances come only from bind, which calls it only after every argument was found
   * as a non-null view under the root.
   */
  private ItemCommentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollGridView gvTalkImg, @NonNull ImageView ivComment,
      @NonNull RelativeLayout rlUserInfo, @NonNull CircleImageView rvMemberHead,
      @NonNull TextView tvCommentContent, @NonNull TextView tvNicename,
      @NonNull TextView tvTalkTime) {
    this.rootView = rootView;
    this.gvTalkImg = gvTalkImg;
    this.ivComment = ivComment;
    this.rlUserInfo = rlUserInfo;
    this.rvMemberHead = rvMemberHead;
    this.tvCommentContent = tvCommentContent;
    this.tvNicename = tvNicename;
    this.tvTalkTime = tvTalkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout parameters, while passing false defers
    // attaching. When attachToParent is true the parent must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.item_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order, and id is updated before each lookup. For example, if
    // gv_talk_img is found but iv_comment is not, id still holds R.id.iv_comment at the break, so
    // the message names that view and the later lookups never run.
    missingId: {
      id = R.id.gv_talk_img;
      NoScrollGridView gvTalkImg = ViewBindings.findChildViewById(rootView, id);
      if (gvTalkImg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_member_head;
      CircleImageView rvMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      return new ItemCommentDetailsBinding((RelativeLayout) rootView, gvTalkImg, ivComment,
          rlUserInfo, rvMemberHead, tvCommentContent, tvNicename, tvTalkTime);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the
    // exception reports a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
