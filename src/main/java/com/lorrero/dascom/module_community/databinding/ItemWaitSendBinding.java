/*
 * Wraps the item_wait_send layout, whose root is a LeftSlideView, in a holder for an ImageView, a
 * RelativeLayout and five TextViews. Inflation hands the root to bind, which checks seven child
 * ids in a fixed order and throws a NullPointerException naming the first one missing; otherwise
 * it builds the holder. The root is held twice, as rootView and as lsView, and both are the same
 * object.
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

import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_health.view.LeftSlideView;

@SuppressWarnings("all")
public final class ItemWaitSendBinding implements ViewBinding {
  @NonNull
  private final LeftSlideView rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LeftSlideView lsView;

  /**
   * This is not the layout root but a child RelativeLayout found under it by the id root_layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRevise;

  @NonNull
  public final TextView tvTime;

  private ItemWaitSendBinding(@NonNull LeftSlideView rootView, @NonNull ImageView ivPic,
      @NonNull LeftSlideView lsView, @NonNull RelativeLayout rootLayout, @NonNull TextView textView,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvRevise,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.lsView = lsView;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvRevise = tvRevise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LeftSlideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wait_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitSendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup stores its id first, so on failure the id left behind names the missing view:
      // with tv_revise absent, the message names tv_revise even if tv_time is absent too.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LeftSlideView; this happens only
      // after iv_pic has already been found.
      LeftSlideView lsView = (LeftSlideView) rootView;

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_revise;
      TextView tvRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvRevise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWaitSendBinding((LeftSlideView) rootView, ivPic, lsView, rootLayout, textView,
          tvContent, tvDelete, tvRevise, tvTime);
    }
    // getResourceName gives the full name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
