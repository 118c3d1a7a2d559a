/*
 * Binds the notice strip layout, whose RelativeLayout root holds two images and a MarqueeTextView.
 * inflate creates the tree from R.layout.layout_compete_notice and passes it to bind. bind looks
 * up ivNext, ivSign and tvNotice by id and throws with the name of the first one not found.
 * rlMarquee is the root itself, so it and getRoot return the same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MarqueeTextView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final RelativeLayout rlMarquee;

  @NonNull
  public final MarqueeTextView tvNotice;

  private LayoutCompeteNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivSign, @NonNull RelativeLayout rlMarquee,
      @NonNull MarqueeTextView tvNotice) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivSign = ivSign;
    this.rlMarquee = rlMarquee;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, is returned. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_compete_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout only fails once both
      // image views were found; the result aliases rootView.
      RelativeLayout rlMarquee = (RelativeLayout) rootView;

      id = R.id.tv_notice;
      MarqueeTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new LayoutCompeteNoticeBinding((RelativeLayout) rootView, ivNext, ivSign, rlMarquee,
          tvNotice);
    }
    // id is the last id assigned before the break, which is the lookup that returned null; if
    // iv_sign is absent, the message names iv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
