/*
 * Holds typed references to the views of the comment-collection list item: a LinearLayout root, an
 * image grid, a RelativeLayout row and a content text view. Both inflate overloads end in bind,
 * which finds each child by id and stops at the first one that is absent. The instance keeps only
 * references into the view tree it was built from, so its fields stay valid for as long as that
 * tree is in use.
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

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_mine.R;

public final class ItemTrendCommentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvTalkImg;

  @NonNull
  public final RelativeLayout llCommentItem;

  @NonNull
  public final TextView tvCommentContent;

  private ItemTrendCommentCollectBinding(@NonNull LinearLayout rootView,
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
  public static ItemTrendCommentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendCommentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent instead of the
    // inflated view, and bind needs the inflated root; the parent still supplies layout params,
    // and attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trend_comment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendCommentCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with the failing id still in hand,
    // and only the first missing child in this order is reported.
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

      return new ItemTrendCommentCollectBinding((LinearLayout) rootView, gvTalkImg, llCommentItem,
          tvCommentContent);
    }
    // getResourceName turns the int id back into "package:id/name", so a missing
    // tv_comment_content gives a message ending in ":id/tv_comment_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
