/*
 * Binds layout_message_delete_popmenu, a RelativeLayout root with a LinearLayout ll_delete and a
 * RelativeLayout rl_delete_message. Both inflate overloads end in bind, which finds ll_delete
 * first and rl_delete_message second and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id missing.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class LayoutMessageDeletePopmenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlDeleteMessage;

  private LayoutMessageDeletePopmenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout rlDeleteMessage) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rlDeleteMessage = rlDeleteMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageDeletePopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageDeletePopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_message_delete_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageDeletePopmenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // When both ids are absent, the break at ll_delete ends the search and rl_delete_message is
    // never looked up.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_delete_message;
      RelativeLayout rlDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMessageDeletePopmenuBinding((RelativeLayout) rootView, llDelete,
          rlDeleteMessage);
    }
    // Reached only through a break, so id names the failed lookup in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
