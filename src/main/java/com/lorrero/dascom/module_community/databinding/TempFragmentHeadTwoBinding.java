/*
 * Wraps the temp_fragment_head_two layout, a RelativeLayout root with three image views, a
 * right-hand RelativeLayout, two text views and a plain View. inflate builds the tree and hands
 * the root to bind, which looks up seven children by ID and fails on the first absent one. The
 * rlTitle field is not looked up; it is the root itself, so getRoot() and rlTitle refer to the
 * same object.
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

public final class TempFragmentHeadTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommunicate;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadtaskmark;

  @NonNull
  public final View view;

  private TempFragmentHeadTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommunicate, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnreadtaskmark, @NonNull View view) {
    this.rootView = rootView;
    this.ivCommunicate = ivCommunicate;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRight = rlRight;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.tvUnreadtaskmark = tvUnreadtaskmark;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempFragmentHeadTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempFragmentHeadTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the new root; adding it to parent happens only
    // on request and needs parent non-null.
    View root = inflater.inflate(R.layout.temp_fragment_head_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempFragmentHeadTwoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Failed lookups jump to the code after the block with id naming the ID that was not found.
    missingId: {
      id = R.id.iv_communicate;
      ImageView ivCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunicate == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused, so this step can never trigger
      // the missing-view error, only a ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreadtaskmark;
      TextView tvUnreadtaskmark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadtaskmark == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget with ID view satisfies the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rlTitle.
      return new TempFragmentHeadTwoBinding((RelativeLayout) rootView, ivCommunicate, ivLeft,
          ivRight, rlRight, rlTitle, tvTitle, tvUnreadtaskmark, view);
    }
    // For example, a layout without tv_unreadtaskmark leaves that ID in id, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
