/*
 * Binds the dialog_no_friend_relation layout, rooted in a LinearLayout, to two text views. An
 * inflate overload builds the tree and bind checks both ids before it constructs the holder. If
 * either id is missing, bind throws a NullPointerException that names it.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * 非好友关系提示弹窗
 */
public final class DialogNoFriendRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tvIKnow;

  private DialogNoFriendRelationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipContent, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFriendRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFriendRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.dialog_no_friend_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFriendRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tv_I_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogNoFriendRelationBinding((LinearLayout) rootView, tipContent, tvIKnow);
    }
    // Runs only after a break; e.g. with tip_content absent, id is R.id.tip_content and the
    // message reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
