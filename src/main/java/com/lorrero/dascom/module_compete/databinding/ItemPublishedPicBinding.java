/*
 * Wraps the item_published_pic view tree, a LinearLayout root with three required ImageViews:
 * cover_video, item_grid_delete and item_grid_image. inflate builds the tree and passes it to
 * bind. bind looks up the three children in that order and throws, naming the first one missing,
 * or builds the holder. The constructor is private and used only by bind, so all three fields are
 * non-null on any instance.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemPublishedPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverVideo;

  @NonNull
  public final ImageView itemGridDelete;

  @NonNull
  public final ImageView itemGridImage;

  /**
   * All three parameters are ImageViews, so their order must match the call in bind; a swap would
   * compile and mix up the cover, delete and image views.
   */
  private ItemPublishedPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverVideo,
      @NonNull ImageView itemGridDelete, @NonNull ImageView itemGridImage) {
    this.rootView = rootView;
    this.coverVideo = coverVideo;
    this.itemGridDelete = itemGridDelete;
    this.itemGridImage = itemGridImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishedPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishedPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false applies its layout params without adding the view;
    // addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_published_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishedPicBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported in the exception below.
    int id;
    missingId: {
      // If cover_video is present but item_grid_delete and item_grid_image are both absent, id
      // stops at item_grid_delete, so only that name is reported.
      id = R.id.cover_video;
      ImageView coverVideo = ViewBindings.findChildViewById(rootView, id);
      if (coverVideo == null) {
        break missingId;
      }

      id = R.id.item_grid_delete;
      ImageView itemGridDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemGridDelete == null) {
        break missingId;
      }

      id = R.id.item_grid_image;
      ImageView itemGridImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGridImage == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemPublishedPicBinding((LinearLayout) rootView, coverVideo, itemGridDelete,
          itemGridImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
