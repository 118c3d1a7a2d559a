/*
 * Binds one item_talk_comment_list row under a LinearLayout root: an image grid, a RelativeLayout
 * container and a comment text view. inflate builds the tree and passes the root to bind. bind
 * looks up gv_talk_img, ll_comment_item and tv_comment_content in that order. It returns a binding
 * holding all three, or throws naming the first one it cannot find.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_community.R;

public final class ItemTalkCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvTalkImg;

  /**
   * Declared as a RelativeLayout, so the view found for ll_comment_item must be one or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCommentItem;

  @NonNull
  public final TextView tvCommentContent;

  private ItemTalkCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvTalkImg, @NonNull RelativeLayout llCommentItem,
      @NonNull TextView tvCommentContent) {
    this.rootView = rootView;
    this.gvTalkImg = gvTalkImg;
    this.llCommentItem = llCommentItem;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters stay unresolved until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is handled separately so that inflate
    // returns the row root.
    View root = inflater.inflate(R.layout.item_talk_comment_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkCommentListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: a tree with only tv_comment_content missing clears the first two lookups and breaks
    // with id set to R.id.tv_comment_content.
    missingId: {
      id = R.id.gv_talk_img;
      NoScrollGridView gvTalkImg = ViewBindings.findChildViewById(rootView, id);
      if (gvTalkImg == null) {
        break missingId;
      }

      id = R.id.ll_comment_item;
      RelativeLayout llCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (llCommentItem == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException here.
      return new ItemTalkCommentListBinding((LinearLayout) rootView, gvTalkImg, llCommentItem,
          tvCommentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
