/*
 * Wraps the item_collect_talk_img layout, whose LinearLayout root holds one ImageView. The inflate
 * overloads build the tree and pass it to bind, which confirms the image view exists and returns a
 * holder exposing it and the root.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemCollectTalkImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTalkImg;

  private ItemCollectTalkImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTalkImg) {
    this.rootView = rootView;
    this.ivTalkImg = ivTalkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTalkImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTalkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided here, not by the inflater. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_collect_talk_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTalkImgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_talk_img;
      ImageView ivTalkImg = ViewBindings.findChildViewById(rootView, id);
      // The image view is the only required child, so when it is absent the error always names
      // iv_talk_img.
      if (ivTalkImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even with the image view
      // present.
      return new ItemCollectTalkImgBinding((LinearLayout) rootView, ivTalkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
