/*
 * Binds the views of the activity_video_view layout to typed final fields over a RelativeLayout
 * root. Both inflate overloads inflate that layout and then call bind, which can also be given a
 * root inflated elsewhere. bind finds nine children by id in a fixed order and builds the object
 * only when all of them are found. Otherwise the first missing id is turned into a resource name
 * and thrown in a NullPointerException. Unlike the preview binding, there is no nested binding
 * here: each field is a plain view.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoView;

/**
 * Every public field is non-null once built, because the private constructor is called only from
 * bind after all checks pass.
 */
public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartPause;

  @NonNull
  public final ImageView closeVideo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView restartVideo;

  @NonNull
  public final SeekBar seekbarVideo;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final VideoView vv;

  /**
   * Stores references only; the argument order must match the single call in bind.
   */
  private ActivityVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartPause, @NonNull ImageView closeVideo, @NonNull ImageView coverImage,
      @NonNull LinearLayout llBottom, @NonNull ImageView restartVideo,
      @NonNull SeekBar seekbarVideo, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull VideoView vv) {
    this.rootView = rootView;
    this.btnStartPause = btnStartPause;
    this.closeVideo = closeVideo;
    this.coverImage = coverImage;
    this.llBottom = llBottom;
    this.restartVideo = restartVideo;
    this.seekbarVideo = seekbarVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.vv = vv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. parent supplies layout params
    // and, when attachToParent is true, receives the view via addView, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with a root whose close_video child is missing, the first lookup succeeds and the
   * second breaks out with id = R.id.close_video, so the exception message names close_video's
   * resource.
   */
  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_pause;
      Button btnStartPause = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPause == null) {
        break missingId;
      }

      id = R.id.close_video;
      ImageView closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.restart_video;
      ImageView restartVideo = ViewBindings.findChildViewById(rootView, id);
      if (restartVideo == null) {
        break missingId;
      }

      id = R.id.seekbar_video;
      SeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityVideoViewBinding((RelativeLayout) rootView, btnStartPause, closeVideo,
          coverImage, llBottom, restartVideo, seekbarVideo, tvCurrentTime, tvDuration, vv);
    }
    // Runs only after a break, so id is the first id in check order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
