/*
 * Holds typed references to the views of the fragment_history_track layout so a fragment can reach
 * its step, track, time, image and navigation widgets without repeated lookups. Either inflate
 * overload loads the layout and hands the resulting root to bind, which resolves every required
 * child by ID and builds the immutable holder through the private constructor. bind can also be
 * called directly on a view that was inflated elsewhere. If any required view is absent, no
 * instance is created and bind throws a NullPointerException naming the missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class FragmentHistoryTrackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; rlCutScenes
   * refers to this same object rather than to a separate child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DINCondTextView ctvStepNum;

  @NonNull
  public final DINCondTextView ctvStepSpeed;

  @NonNull
  public final DINCondTextView ctvTrackNum;

  @NonNull
  public final DINCondTextView ctvTrackTime;

  @NonNull
  public final TextView defaultBackgroundText;

  @NonNull
  public final View historyLine;

  @NonNull
  public final ImageView ivTrackUpload;

  @NonNull
  public final ImageView ivTurn2Next;

  @NonNull
  public final ImageView ivTurn2Pre;

  @NonNull
  public final RoundAngleImageView ivWallGallery;

  @NonNull
  public final LinearLayout llHistoryWalk;

  @NonNull
  public final LinearLayout llWalk;

  /**
   * Same object as rootView, cast to RelativeLayout in bind instead of being searched for.
   */
  @NonNull
  public final RelativeLayout rlCutScenes;

  @NonNull
  public final RelativeLayout rlHistoryData;

  @NonNull
  public final RelativeLayout rlHistoryWalk;

  @NonNull
  public final RelativeLayout rlRecordWalk;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final View upLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
   * instance exists.
   */
  private FragmentHistoryTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull DINCondTextView ctvStepNum, @NonNull DINCondTextView ctvStepSpeed,
      @NonNull DINCondTextView ctvTrackNum, @NonNull DINCondTextView ctvTrackTime,
      @NonNull TextView defaultBackgroundText, @NonNull View historyLine,
      @NonNull ImageView ivTrackUpload, @NonNull ImageView ivTurn2Next,
      @NonNull ImageView ivTurn2Pre, @NonNull RoundAngleImageView ivWallGallery,
      @NonNull LinearLayout llHistoryWalk, @NonNull LinearLayout llWalk,
      @NonNull RelativeLayout rlCutScenes, @NonNull RelativeLayout rlHistoryData,
      @NonNull RelativeLayout rlHistoryWalk, @NonNull RelativeLayout rlRecordWalk,
      @NonNull TextView tvHistoryTime, @NonNull View upLine) {
    this.rootView = rootView;
    this.ctvStepNum = ctvStepNum;
    this.ctvStepSpeed = ctvStepSpeed;
    this.ctvTrackNum = ctvTrackNum;
    this.ctvTrackTime = ctvTrackTime;
    this.defaultBackgroundText = defaultBackgroundText;
    this.historyLine = historyLine;
    this.ivTrackUpload = ivTrackUpload;
    this.ivTurn2Next = ivTurn2Next;
    this.ivTurn2Pre = ivTurn2Pre;
    this.ivWallGallery = ivWallGallery;
    this.llHistoryWalk = llHistoryWalk;
    this.llWalk = llWalk;
    this.rlCutScenes = rlCutScenes;
    this.rlHistoryData = rlHistoryData;
    this.rlHistoryWalk = rlHistoryWalk;
    this.rlRecordWalk = rlRecordWalk;
    this.tvHistoryTime = tvHistoryTime;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no container to apply to
   * and nothing is attached.
   */
  @NonNull
  public static FragmentHistoryTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated for the root. Attachment
    // stays false here and is handled below, because with true inflate would return the parent and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_history_track, parent, false);
    // A null parent together with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, such as a root inflated by other
   * code; the root itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHistoryTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming exactly the first view that was not found. For example, with ctv_step_num
    // present but ctv_step_speed absent, id holds R.id.ctv_step_speed when the message is built.
    missingId: {
      id = R.id.ctv_step_num;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and returns null when nothing matches.
      DINCondTextView ctvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvStepNum == null) {
        break missingId;
      }

      id = R.id.ctv_step_speed;
      DINCondTextView ctvStepSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ctvStepSpeed == null) {
        break missingId;
      }

      id = R.id.ctv_track_num;
      DINCondTextView ctvTrackNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvTrackNum == null) {
        break missingId;
      }

      id = R.id.ctv_track_time;
      DINCondTextView ctvTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (ctvTrackTime == null) {
        break missingId;
      }

      id = R.id.default_background_text;
      TextView defaultBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundText == null) {
        break missingId;
      }

      id = R.id.history_line;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.iv_track_upload;
      ImageView ivTrackUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackUpload == null) {
        break missingId;
      }

      id = R.id.iv_turn_2_next;
      ImageView ivTurn2Next = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn2Next == null) {
        break missingId;
      }

      id = R.id.iv_turn_2_pre;
      ImageView ivTurn2Pre = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn2Pre == null) {
        break missingId;
      }

      id = R.id.iv_wall_gallery;
      RoundAngleImageView ivWallGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivWallGallery == null) {
        break missingId;
      }

      id = R.id.ll_history_walk;
      LinearLayout llHistoryWalk = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryWalk == null) {
        break missingId;
      }

      id = R.id.ll_walk;
      LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
      if (llWalk == null) {
        break missingId;
      }

      // Taken as the root itself because a child search could never return it; id is not updated
      // since this step cannot produce a null, only a ClassCastException for a wrong root type.
      RelativeLayout rlCutScenes = (RelativeLayout) rootView;

      id = R.id.rl_history_data;
      RelativeLayout rlHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryData == null) {
        break missingId;
      }

      id = R.id.rl_history_walk;
      RelativeLayout rlHistoryWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryWalk == null) {
        break missingId;
      }

      id = R.id.rl_record_walk;
      RelativeLayout rlRecordWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordWalk == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // Reached only when all seventeen searched views were found; the root cast here repeats the
      // one used for rlCutScenes.
      return new FragmentHistoryTrackBinding((RelativeLayout) rootView, ctvStepNum, ctvStepSpeed,
          ctvTrackNum, ctvTrackTime, defaultBackgroundText, historyLine, ivTrackUpload, ivTurn2Next,
          ivTurn2Pre, ivWallGallery, llHistoryWalk, llWalk, rlCutScenes, rlHistoryData,
          rlHistoryWalk, rlRecordWalk, tvHistoryTime, upLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
