/*
 * Holds references to the item_compete_article layout: a RelativeLayout root containing a
 * FrameLayout, an ImageView, a RoundAngleImageView, two TextViews and two plain Views. The static
 * inflate methods build the tree and pass its root to bind. bind looks up all seven children by
 * id, in declaration order, before calling the private constructor. Any missing id aborts the
 * binding with a NullPointerException naming that id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RoundAngleImageView ivRoundPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type: the lookup accepts whatever view class carries view_line_bottom.
   */
  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private ItemCompeteArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivPic,
      @NonNull RoundAngleImageView ivRoundPic, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivPic = ivPic;
    this.ivRoundPic = ivRoundPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compete_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteArticleBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, so this FrameLayout may
      // sit at any depth below the root.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_round_pic;
      RoundAngleImageView ivRoundPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only when all seven views were found; ClassCastException results if the layout's
      // root is not a RelativeLayout.
      return new ItemCompeteArticleBinding((RelativeLayout) rootView, frameLayout, ivPic,
          ivRoundPic, tvTime, tvTitle, viewLineBottom, viewLineTop);
    }
    // Example: if view_line_top alone is absent, the block breaks after the last lookup, id equals
    // R.id.view_line_top, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
