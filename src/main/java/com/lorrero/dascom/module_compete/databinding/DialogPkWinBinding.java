/*
 * Binds the dialog_pk_win layout: a RelativeLayout root holding a CircleImageView, a LinearLayout
 * and two TextViews, each exposed as a final public field. inflate creates the view tree and hands
 * it to bind. bind can also be called on a tree inflated elsewhere, as long as all four ids are
 * found under its root.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.module_compete.R;

public final class DialogPkWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the lib_base CircleImageView. If the view carrying img_head is of another class, the
   * assignment from the generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReward;

  private DialogPkWinBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull LinearLayout llView, @NonNull TextView tvNickName, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.llView = llView;
    this.tvNickName = tvNickName;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pk_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkWinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order img_head, ll_view, tv_nick_name, tv_reward. For example, with the
    // first three present and tv_reward absent, the break leaves id equal to R.id.tv_reward, and
    // the message ends in id/tv_reward.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new DialogPkWinBinding((RelativeLayout) rootView, imgHead, llView, tvNickName,
          tvReward);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
