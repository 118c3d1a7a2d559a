/*
 * Binds the layout_title_bar layout, whose root is a RelativeLayout, to seven required children:
 * two ImageViews and five TextViews. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id in field order and builds the object only if every lookup
 * succeeds. Otherwise it reports the first id that is absent in a NullPointerException.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

/**
 * Fields are assigned once in the private constructor, which only bind calls.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreList;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoreList;

  @NonNull
  public final TextView tvZan;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreList, @NonNull TextView textView1, @NonNull TextView tvCenter,
      @NonNull TextView tvComment, @NonNull TextView tvMoreList, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMoreList = ivMoreList;
    this.textView1 = textView1;
    this.tvCenter = tvCenter;
    this.tvComment = tvComment;
    this.tvMoreList = tvMoreList;
    this.tvZan = tvZan;
  }

  /**
   * The return type is RelativeLayout rather than View, matching the cast in bind, so callers get
   * the concrete root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies the root's layout parameters; when
    // attachToParent is true the root is added separately, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if iv_back, iv_more_list and textView1 are present but tv_center is not, the fourth
    // break leaves id at tv_center, and tv_comment, tv_more_list and tv_zan are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_list;
      ImageView ivMoreList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreList == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_more_list;
      TextView tvMoreList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreList == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all seven lookups; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, ivBack, ivMoreList, textView1,
          tvCenter, tvComment, tvMoreList, tvZan);
    }
    // getResourceName yields the "package:id/entry" form, for example "<package>:id/tv_center",
    // which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
