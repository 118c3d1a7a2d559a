/*
 * Binds the behavior_title header layout: a back image, a right-side image and a title TextView
 * inside a RelativeLayout root. inflate produces the tree and passes it to bind, which checks for
 * each child and builds the binding. rlTitileBehavior is the root itself, so callers that style
 * the header and callers that read getRoot touch the same view.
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

import com.lorrero.dascom.module_health.R;

public final class BehaviorTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView: bind fills it from the root with a cast, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlTitileBehavior;

  @NonNull
  public final TextView tvTitle;

  private BehaviorTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitileBehavior,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.rlTitileBehavior = rlTitileBehavior;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive suitable layout params; the view is attached
    // below only on request.
    View root = inflater.inflate(R.layout.behavior_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img_right, iv_back, then tv_title. The first one that returns null decides which
    // ID the exception reports.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast runs before tv_title is searched, so a root that is not a RelativeLayout fails
      // with ClassCastException even when the title exists.
      RelativeLayout rlTitileBehavior = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BehaviorTitleBinding((RelativeLayout) rootView, imgRight, ivBack,
          rlTitileBehavior, tvTitle);
    }
    // id holds the ID of the lookup that broke out, turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
