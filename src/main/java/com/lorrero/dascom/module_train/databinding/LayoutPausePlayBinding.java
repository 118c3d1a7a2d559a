/*
 * Wraps layout_pause_play, a RelativeLayout tree with one ImageView, two LinearLayouts and five
 * TextViews, and hands them out as final fields. The root is also exposed as flPause, so flPause
 * and getRoot refer to the same view. Both inflate overloads lead into bind, which looks up the
 * children one by one in a fixed order. When one is missing, bind throws a NullPointerException
 * carrying that resource's name, so it never returns a partial binding.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class LayoutPausePlayBinding implements ViewBinding {
  /**
   * This is the same object as flPause, kept separately so getRoot can return it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flPause;

  @NonNull
  public final ImageView ivActionPics;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llLookDetail;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvDetailText;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvNow;

  private LayoutPausePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flPause, @NonNull ImageView ivActionPics, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llLookDetail, @NonNull TextView tvActionName,
      @NonNull TextView tvDetailText, @NonNull TextView tvExit, @NonNull TextView tvGoOn,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.flPause = flPause;
    this.ivActionPics = ivActionPics;
    this.llBtn = llBtn;
    this.llLookDetail = llLookDetail;
    this.tvActionName = tvActionName;
    this.tvDetailText = tvDetailText;
    this.tvExit = tvExit;
    this.tvGoOn = tvGoOn;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPausePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPausePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields params suited to that parent. When
    // attachToParent is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pause_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPausePlayBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id it was looking for.
    int id;
    missingId: {
      // The root doubles as flPause. For a root that is not a RelativeLayout, this cast throws
      // ClassCastException before any child lookup runs, bypassing the missing-id message.
      RelativeLayout flPause = (RelativeLayout) rootView;

      // Order matters for the error message. If iv_action_pics is present but ll_btn and tv_now
      // are both missing, id ends as R.id.ll_btn and only that name is reported.
      id = R.id.iv_action_pics;
      ImageView ivActionPics = ViewBindings.findChildViewById(rootView, id);
      if (ivActionPics == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_look_detail;
      LinearLayout llLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_detail_text;
      TextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      return new LayoutPausePlayBinding((RelativeLayout) rootView, flPause, ivActionPics, llBtn,
          llLookDetail, tvActionName, tvDetailText, tvExit, tvGoOn, tvNow);
    }
    // id holds whichever lookup failed last, so the message names exactly that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
