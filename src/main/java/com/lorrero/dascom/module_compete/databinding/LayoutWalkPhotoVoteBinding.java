/*
 * Binds the layout_walk_photo_vote layout, whose root is a LinearLayout, to six children found by
 * id plus the root itself. The root is stored twice, as rootView and as llWalkPhotoVote. Both
 * inflate overloads build the tree and pass its root to bind. bind runs the lookups in field order
 * and returns the binding only if all succeed. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutWalkPhotoVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreWalkPhoto;

  @NonNull
  public final LinearLayout llShowPicWalk;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout llWalkPhotoVote;

  @NonNull
  public final RecyclerView photoWallRecycler;

  @NonNull
  public final RelativeLayout rlWalkPhotoTitle;

  @NonNull
  public final RelativeLayout rvDefaultWalkPhoto;

  @NonNull
  public final TextView tvWalkPhotoTitle;

  /**
   * Both rootView and llWalkPhotoVote receive the same root object from bind, so either reference
   * reaches the whole tree.
   */
  private LayoutWalkPhotoVoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreWalkPhoto, @NonNull LinearLayout llShowPicWalk,
      @NonNull LinearLayout llWalkPhotoVote, @NonNull RecyclerView photoWallRecycler,
      @NonNull RelativeLayout rlWalkPhotoTitle, @NonNull RelativeLayout rvDefaultWalkPhoto,
      @NonNull TextView tvWalkPhotoTitle) {
    this.rootView = rootView;
    this.ivMoreWalkPhoto = ivMoreWalkPhoto;
    this.llShowPicWalk = llShowPicWalk;
    this.llWalkPhotoVote = llWalkPhotoVote;
    this.photoWallRecycler = photoWallRecycler;
    this.rlWalkPhotoTitle = rlWalkPhotoTitle;
    this.rvDefaultWalkPhoto = rvDefaultWalkPhoto;
    this.tvWalkPhotoTitle = tvWalkPhotoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkPhotoVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkPhotoVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever attachToParent says; a true value adds the root by
    // hand below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_walk_photo_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalkPhotoVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if iv_more_walk_photo is found but ll_show_pic_walk is not, the break leaves id at
    // ll_show_pic_walk and no later view is checked.
    missingId: {
      id = R.id.iv_more_walk_photo;
      ImageView ivMoreWalkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreWalkPhoto == null) {
        break missingId;
      }

      id = R.id.ll_show_pic_walk;
      LinearLayout llShowPicWalk = ViewBindings.findChildViewById(rootView, id);
      if (llShowPicWalk == null) {
        break missingId;
      }

      // The root stands in for llWalkPhotoVote, so no lookup or id change happens. The cast runs
      // in the middle of the sequence: a non-LinearLayout root throws ClassCastException here,
      // after two lookups have passed and before photo_wall_recycler is checked.
      LinearLayout llWalkPhotoVote = (LinearLayout) rootView;

      id = R.id.photo_wall_recycler;
      RecyclerView photoWallRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoWallRecycler == null) {
        break missingId;
      }

      id = R.id.rl_walk_photo_title;
      RelativeLayout rlWalkPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWalkPhotoTitle == null) {
        break missingId;
      }

      id = R.id.rv_default_walk_photo;
      RelativeLayout rvDefaultWalkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultWalkPhoto == null) {
        break missingId;
      }

      id = R.id.tv_walk_photo_title;
      TextView tvWalkPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkPhotoTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, because the cast above has already succeeded
      // for this object.
      return new LayoutWalkPhotoVoteBinding((LinearLayout) rootView, ivMoreWalkPhoto, llShowPicWalk,
          llWalkPhotoVote, photoWallRecycler, rlWalkPhotoTitle, rvDefaultWalkPhoto, tvWalkPhotoTitle);
    }
    // id names whichever of the six lookups broke out first; the root is never named, because it
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
