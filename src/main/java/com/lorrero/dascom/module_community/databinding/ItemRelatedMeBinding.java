/*
 * Gives typed access to the views of one item_related_me row under a RelativeLayout root. inflate
 * builds the tree and passes the root to bind. bind resolves seven children by id in field order:
 * an image, a nested RelativeLayout, a circular head image and four text views. It builds the
 * binding when all are present; otherwise it stops at the first gap and throws with that id's
 * resource name.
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
import com.lorrero.dascom.module_community.R;

public final class ItemRelatedMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Unlike the root, this RelativeLayout is a separate child found by the rl_view lookup.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final CircleImageView rvHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeDesc;

  private ItemRelatedMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout rlView, @NonNull CircleImageView rvHead, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.rlView = rlView;
    this.rvHead = rvHead;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root keeps unresolved layout parameters until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done separately so that inflate
    // returns the row root.
    View root = inflater.inflate(R.layout.item_related_me, parent, false);
    if (attachToParent) {
      // Only for a true attachToParent, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: with both tv_date and tv_title missing, the block breaks at
    // tv_date and tv_title is never checked.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rl_view;
      // findChildViewById returns the found view as the declared type, so a view with this id that
      // is not a RelativeLayout throws ClassCastException at this assignment.
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rv_head;
      CircleImageView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // The root cast is unchecked, so a non-RelativeLayout root throws ClassCastException here
      // after all seven lookups pass.
      return new ItemRelatedMeBinding((RelativeLayout) rootView, imgTitle, rlView, rvHead,
          tvContent, tvDate, tvTitle, tvTypeDesc);
    }
    // Example: a tree lacking only rv_head stops after rl_view succeeds, and the message names
    // rv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
