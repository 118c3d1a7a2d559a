/*
 * Wraps the item_collect_talk_pic layout, whose LinearLayout root holds one RoundAngleImageView.
 * Either inflate overload builds the tree and hands it to bind, which checks for that single child
 * and returns a holder exposing it through albumImage and the root through getRoot.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_mine.R;

public final class ItemCollectTalkPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView albumImage;

  private ItemCollectTalkPicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView albumImage) {
    this.rootView = rootView;
    this.albumImage = albumImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTalkPicBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTalkPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params to the root here; adding it to the parent is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.item_collect_talk_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTalkPicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_image;
      RoundAngleImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      // With a single required child, this is the only failure path, and the message always names
      // album_image.
      if (albumImage == null) {
        break missingId;
      }

      return new ItemCollectTalkPicBinding((LinearLayout) rootView, albumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
