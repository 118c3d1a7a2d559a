/*
 * Binds the inflated temp_activity_club_track layout, whose root is a FrameLayout, to an object
 * with one final field per required child: image views, layout containers and text views. The
 * inflate overloads inflate that layout and pass the result to bind. bind fetches every child by
 * id in a fixed order and hands them all to the private constructor in a single call. A successful
 * bind therefore yields an instance with no null fields; the first child that cannot be found
 * stops the process with a NullPointerException naming its id. Unlike the header fields in this
 * package that hold nested bindings, layoutTitle here is a plain RelativeLayout.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempActivityClubTrackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns it and flTrack from the same cast, so the two always refer
   * to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Never looked up among the children: bind takes it by casting the root, so it cannot be null
   * once the root is a FrameLayout.
   */
  @NonNull
  public final FrameLayout flTrack;

  @NonNull
  public final ImageView ivClubCheck;

  @NonNull
  public final ImageView ivClubRight;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCutMapPic;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTrack;

  /**
   * A plain RelativeLayout found by id, not a nested binding, so nothing inside it is bound
   * through this field.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAllScreen;

  @NonNull
  public final RelativeLayout rlSharePic;

  @NonNull
  public final RelativeLayout rlTrack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCancelTrack;

  @NonNull
  public final TextView tvCloseSurface;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvOverTrack;

  @NonNull
  public final TextView tvPauseTrack;

  @NonNull
  public final TextView tvPicAddress;

  @NonNull
  public final TextView tvPicDistance;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvPicTime;

  @NonNull
  public final TextView tvPicUnit;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShareTrack;

  @NonNull
  public final TextView tvStartTrack;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTimeTrack;

  /**
   * Only bind calls this constructor, after every looked-up argument has been checked for null.
   * Many parameters share the TextView or ImageView type, so a swapped argument would still
   * compile and silently bind the wrong widget; the order here must match the call at the end of
   * bind exactly.
   */
  private TempActivityClubTrackBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout flTrack, @NonNull ImageView ivClubCheck, @NonNull ImageView ivClubRight,
      @NonNull ImageView ivComment, @NonNull ImageView ivCutMapPic, @NonNull ImageView ivMiddle,
      @NonNull ImageView ivRight, @NonNull ImageView ivTrack, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llPause, @NonNull LinearLayout llShare, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlAllScreen, @NonNull RelativeLayout rlSharePic,
      @NonNull RelativeLayout rlTrack, @NonNull TextView title, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvCancelTrack,
      @NonNull TextView tvCloseSurface, @NonNull TextView tvNearby, @NonNull TextView tvOverTrack,
      @NonNull TextView tvPauseTrack, @NonNull TextView tvPicAddress,
      @NonNull TextView tvPicDistance, @NonNull TextView tvPicName, @NonNull TextView tvPicTime,
      @NonNull TextView tvPicUnit, @NonNull TextView tvRight, @NonNull TextView tvShareTrack,
      @NonNull TextView tvStartTrack, @NonNull TextView tvStatusBar, @NonNull TextView tvTimeTrack) {
    this.rootView = rootView;
    this.back = back;
    this.flTrack = flTrack;
    this.ivClubCheck = ivClubCheck;
    this.ivClubRight = ivClubRight;
    this.ivComment = ivComment;
    this.ivCutMapPic = ivCutMapPic;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.ivTrack = ivTrack;
    this.layoutTitle = layoutTitle;
    this.llPause = llPause;
    this.llShare = llShare;
    this.rlAddress = rlAddress;
    this.rlAllScreen = rlAllScreen;
    this.rlSharePic = rlSharePic;
    this.rlTrack = rlTrack;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvCancelTrack = tvCancelTrack;
    this.tvCloseSurface = tvCloseSurface;
    this.tvNearby = tvNearby;
    this.tvOverTrack = tvOverTrack;
    this.tvPauseTrack = tvPauseTrack;
    this.tvPicAddress = tvPicAddress;
    this.tvPicDistance = tvPicDistance;
    this.tvPicName = tvPicName;
    this.tvPicTime = tvPicTime;
    this.tvPicUnit = tvPicUnit;
    this.tvRight = tvRight;
    this.tvShareTrack = tvShareTrack;
    this.tvStartTrack = tvStartTrack;
    this.tvStatusBar = tvStatusBar;
    this.tvTimeTrack = tvTimeTrack;
  }

  /**
   * Returns the root already narrowed to FrameLayout, so callers need no cast; it is the same
   * object as flTrack.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static TempActivityClubTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, when given, only shapes
    // the root's layout parameters. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.temp_activity_club_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubTrackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block has one normal exit, the return at its end; every failed check breaks out
    // to the throw below with id still set to the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Taken by cast, with no null check, so it can never be the reported missing view; a root
      // that is not a FrameLayout throws ClassCastException here, before any later lookup.
      FrameLayout flTrack = (FrameLayout) rootView;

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

      id = R.id.iv_cut_map_pic;
      ImageView ivCutMapPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCutMapPic == null) {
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

      // The generic lookup is cast to RelativeLayout at this assignment, so a layout_title child
      // of another view type fails with ClassCastException rather than the missing-id exception.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_pause;
      LinearLayout llPause = ViewBindings.findChildViewById(rootView, id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_all_screen;
      RelativeLayout rlAllScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlAllScreen == null) {
        break missingId;
      }

      id = R.id.rl_share_pic;
      RelativeLayout rlSharePic = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePic == null) {
        break missingId;
      }

      id = R.id.rl_track;
      RelativeLayout rlTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlTrack == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several children are absent only the earliest in
      // this sequence is reported; for example, if both title and tv_time_track are missing, the
      // message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_track;
      TextView tvCancelTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTrack == null) {
        break missingId;
      }

      id = R.id.tv_close_surface;
      TextView tvCloseSurface = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSurface == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_over_track;
      TextView tvOverTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTrack == null) {
        break missingId;
      }

      id = R.id.tv_pause_track;
      TextView tvPauseTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTrack == null) {
        break missingId;
      }

      id = R.id.tv_pic_address;
      TextView tvPicAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPicAddress == null) {
        break missingId;
      }

      id = R.id.tv_pic_distance;
      TextView tvPicDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDistance == null) {
        break missingId;
      }

      id = R.id.tv_pic_name;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tv_pic_time;
      TextView tvPicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTime == null) {
        break missingId;
      }

      id = R.id.tv_pic_unit;
      TextView tvPicUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPicUnit == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_share_track;
      TextView tvShareTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTrack == null) {
        break missingId;
      }

      id = R.id.tv_start_track;
      TextView tvStartTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTrack == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_time_track;
      TextView tvTimeTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTrack == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is cast again here, which is
      // why flTrack and the root are one object.
      return new TempActivityClubTrackBinding((FrameLayout) rootView, back, flTrack, ivClubCheck,
          ivClubRight, ivComment, ivCutMapPic, ivMiddle, ivRight, ivTrack, layoutTitle, llPause,
          llShare, rlAddress, rlAllScreen, rlSharePic, rlTrack, title, tvAddress, tvAddressName,
          tvCancelTrack, tvCloseSurface, tvNearby, tvOverTrack, tvPauseTrack, tvPicAddress,
          tvPicDistance, tvPicName, tvPicTime, tvPicUnit, tvRight, tvShareTrack, tvStartTrack,
          tvStatusBar, tvTimeTrack);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, with iv_comment absent, back, iv_club_check and iv_club_right are found first, the
    // break leaves id at iv_comment's id, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
