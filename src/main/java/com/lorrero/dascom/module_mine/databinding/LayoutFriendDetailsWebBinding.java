/*
 * Binds layout_friend_details_web: a RelativeLayout root holding a LinearLayout, three TextViews
 * and a WebView. inflate builds the tree and passes its root to bind, which resolves the five ids
 * in turn and passes them to the private constructor, so a binding exists only when all five were
 * found. The fields give direct access to those views and the class keeps no other state.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class LayoutFriendDetailsWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIsChums;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final WebView webView;

  private LayoutFriendDetailsWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIsChums, @NonNull TextView tvAddFriend,
      @NonNull TextView tvNetworkState, @NonNull TextView tvSendMsg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llIsChums = llIsChums;
    this.tvAddFriend = tvAddFriend;
    this.tvNetworkState = tvNetworkState;
    this.tvSendMsg = tvSendMsg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through the addView below;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_friend_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendDetailsWebBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Ids are checked in the order ll_isChums, tv_addFriend, tv_networkState, tv_sendMsg, webView.
    // If both tv_sendMsg and webView are absent, id stops at tv_sendMsg and webView is never
    // searched.
    missingId: {
      id = R.id.ll_isChums;
      LinearLayout llIsChums = ViewBindings.findChildViewById(rootView, id);
      if (llIsChums == null) {
        break missingId;
      }

      id = R.id.tv_addFriend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_sendMsg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup result is cast to WebView at this assignment, so a view under this id
      // of another type throws ClassCastException rather than leading to the missing-view message.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutFriendDetailsWebBinding((RelativeLayout) rootView, llIsChums, tvAddFriend,
          tvNetworkState, tvSendMsg, webView);
    }
    // id still holds the failed lookup, so the message names exactly one view, the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
