/*
 * Binds a header layout of seven ImageViews and three TextViews under a RelativeLayout root to
 * typed public fields. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated view to bind. Both routes end in bind, which looks up each child by id
 * and throws on the first one that is absent. TempClubActivityDetailBinding also calls bind on a
 * header embedded in its own layout.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

/**
 * The constructor is private, so instances come only from bind, and every field is fixed once the
 * object is built.
 */
public final class TempActivityHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivClubCheck;

  @NonNull
  public final ImageView ivClubRight;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCloseSurface;

  @NonNull
  public final TextView tvRight;

  private TempActivityHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivClubCheck, @NonNull ImageView ivClubRight,
      @NonNull ImageView ivComment, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight,
      @NonNull ImageView ivTrack, @NonNull TextView title, @NonNull TextView tvCloseSurface,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.back = back;
    this.ivClubCheck = ivClubCheck;
    this.ivClubRight = ivClubRight;
    this.ivComment = ivComment;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.ivTrack = ivTrack;
    this.title = title;
    this.tvCloseSurface = tvCloseSurface;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to any
    // hierarchy; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching on it would return the
    // parent instead of this layout's root. The parent is passed only so the root gets matching
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.temp_activity_head, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in the shared variable before searching, so a break leaves id
    // holding exactly the missing view's id. Lookups run in field order, so with both iv_comment
    // and title absent the error names iv_comment.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_club_check;
      ImageView ivClubCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCheck == null) {
        break missingId;
      }

      id = R.id.iv_club_right;
      ImageView ivClubRight = ViewBindings.findChildViewById(rootView, id);
      if (ivClubRight == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close_surface;
      TextView tvCloseSurface = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSurface == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The bound root must itself be a RelativeLayout, or this cast throws ClassCastException
      // even though all ten children were found.
      return new TempActivityHeadBinding((RelativeLayout) rootView, back, ivClubCheck, ivClubRight,
          ivComment, ivMiddle, ivRight, ivTrack, title, tvCloseSurface, tvRight);
    }
    // This is reached only through a break; the numeric id is turned into its resource name so the
    // message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
