/*
 * Holds the views of the layout_add_friend_success layout, whose root is a RelativeLayout, as
 * final fields: the TextViews addSuccess, btnYes and tvTitle and a plain View named line. Both
 * inflate methods inflate that layout and pass the root to bind. bind looks up all four children
 * and builds the object only when every one is found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutAddFriendSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSuccess;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private LayoutAddFriendSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSuccess, @NonNull TextView btnYes, @NonNull View line,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addSuccess = addSuccess;
    this.btnYes = btnYes;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFriendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFriendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_friend_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFriendSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id at the first child not found, in the order add_success, btn_yes, line, tv_title;
    // if two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.add_success;
      TextView addSuccess = ViewBindings.findChildViewById(rootView, id);
      if (addSuccess == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type gives a
      // ClassCastException here.
      return new LayoutAddFriendSuccessBinding((RelativeLayout) rootView, addSuccess, btnYes, line,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
