/*
 * Wraps the item_topic_all layout, rooted at a RelativeLayout, in a holder for two ImageViews and
 * four TextViews. Inflation passes the root to bind, which checks the six children in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names it. The
 * root is exposed twice, through getRoot() and as rlView, and both are the same object.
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

@SuppressWarnings("all")
public final class ItemTopicAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgPic;

  /**
   * Same object as rootView, not a separate child; bind takes it from the root cast.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWatch;

  private ItemTopicAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHot,
      @NonNull ImageView imgPic, @NonNull RelativeLayout rlView, @NonNull TextView tvBq,
      @NonNull TextView tvJoin, @NonNull TextView tvTopic, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.imgPic = imgPic;
    this.rlView = rlView;
    this.tvBq = tvBq;
    this.tvJoin = tvJoin;
    this.tvTopic = tvTopic;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_topic_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicAllBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so the reported id is always
      // the first missing view: if tv_join and tv_watch were both absent, the message names
      // tv_join.
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; a root that is not a RelativeLayout throws
      // ClassCastException here, after both image checks have passed.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_bq;
      TextView tvBq = ViewBindings.findChildViewById(rootView, id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new ItemTopicAllBinding((RelativeLayout) rootView, imgHot, imgPic, rlView, tvBq,
          tvJoin, tvTopic, tvWatch);
    }
    // Reached only via break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
