/*
 * Inflates the pop_friend_circle_more layout and holds typed references to its LinearLayout root
 * and seven child views found by id: one CheckBox, two ImageViews, two plain Views and two
 * RelativeLayouts. Both inflate overloads lead into bind, which checks every id and only then
 * calls the private constructor, so an instance never exists with a null field. The references are
 * final and set once, and nothing is shared between instances.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class PopFriendCircleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineThree;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final RelativeLayout llForward;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only views it has
   * already null-checked.
   */
  private PopFriendCircleMoreBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ImageView ivComment, @NonNull ImageView ivForward, @NonNull View lineFour,
      @NonNull View lineThree, @NonNull RelativeLayout llComment,
      @NonNull RelativeLayout llForward) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivComment = ivComment;
    this.ivForward = ivForward;
    this.lineFour = lineFour;
    this.lineThree = lineThree;
    this.llComment = llComment;
    this.llForward = llForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFriendCircleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFriendCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent, and
    // attaching is left to addView below; parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_friend_circle_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFriendCircleMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both iv_comment and ll_forward are absent, id
      // still holds R.id.iv_comment at the break and only that one is reported.
      id = R.id.cb_like;
      CheckBox cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.line_four;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.line_three;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      RelativeLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      RelativeLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException.
      return new PopFriendCircleMoreBinding((LinearLayout) rootView, cbLike, ivComment, ivForward,
          lineFour, lineThree, llComment, llForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
