/*
 * Collects the RelativeLayout root of the item_my_prize_list layout and its eight named children
 * into one final holder: four text views, an image view, two layouts and a plain view. Either
 * inflate overload produces a root and passes it to bind. bind searches for each child id in field
 * order and builds the holder only after all eight are found. A missing id stops binding with a
 * NullPointerException that names that id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemMyPrizeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyPrizeHead;

  @NonNull
  public final View lineBroadcast;

  /**
   * bind casts the view found under rl_head to LinearLayout when it assigns it. A different view
   * type there throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final RelativeLayout rlImageHead;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemMyPrizeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyPrizeHead, @NonNull View lineBroadcast, @NonNull LinearLayout rlHead,
      @NonNull RelativeLayout rlImageHead, @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMyPrizeHead = ivMyPrizeHead;
    this.lineBroadcast = lineBroadcast;
    this.rlHead = rlHead;
    this.rlImageHead = rlImageHead;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so it still gets layout params from parent, then added
    // only when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_prize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrizeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each search, so after a break it
      // holds the id that failed. For example, if tv_code and tv_time are both absent, the message
      // names tv_code because the search never reaches tv_time.
      id = R.id.iv_my_prize_head;
      ImageView ivMyPrizeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPrizeHead == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_image_head;
      RelativeLayout rlImageHead = ViewBindings.findChildViewById(rootView, id);
      if (rlImageHead == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMyPrizeListBinding((RelativeLayout) rootView, ivMyPrizeHead, lineBroadcast,
          rlHead, rlImageHead, tvCode, tvName, tvNum, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a readable id/name and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
