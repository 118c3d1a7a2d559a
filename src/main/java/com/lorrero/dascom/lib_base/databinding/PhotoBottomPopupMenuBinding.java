/*
 * Wraps the photo_bottom_popup_menu layout: a LinearLayout root with four bound children, one
 * LinearLayout and three TextViews. inflate builds the view tree and passes its root to bind,
 * which finds the children in the fixed order ll_head_photo, tv_album, tv_cancel_new, tv_shot. Any
 * missing id stops binding with a NullPointerException naming it. The root is cast to LinearLayout
 * only after all four children have been found.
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

public final class PhotoBottomPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancelNew;

  @NonNull
  public final TextView tvShot;

  /**
   * Private, so a binding exists only once bind has found every child; it stores references and
   * checks nothing.
   */
  private PhotoBottomPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadPhoto, @NonNull TextView tvAlbum, @NonNull TextView tvCancelNew,
      @NonNull TextView tvShot) {
    this.rootView = rootView;
    this.llHeadPhoto = llHeadPhoto;
    this.tvAlbum = tvAlbum;
    this.tvCancelNew = tvCancelNew;
    this.tvShot = tvShot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBottomPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBottomPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated LinearLayout, not parent; if attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.photo_bottom_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBottomPopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id naming the
    // lookup that just failed.
    missingId: {
      id = R.id.ll_head_photo;
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel_new;
      TextView tvCancelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNew == null) {
        break missingId;
      }

      id = R.id.tv_shot;
      TextView tvShot = ViewBindings.findChildViewById(rootView, id);
      if (tvShot == null) {
        break missingId;
      }

      // Argument order must match the constructor. tvAlbum, tvCancelNew and tvShot share a type,
      // so a swap would compile but bind the wrong views.
      return new PhotoBottomPopupMenuBinding((LinearLayout) rootView, llHeadPhoto, tvAlbum,
          tvCancelNew, tvShot);
    }
    // Lookups stop at the first failure: if tv_album and tv_shot are both absent, only tv_album is
    // reported, giving a message ending with ":id/tv_album".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
