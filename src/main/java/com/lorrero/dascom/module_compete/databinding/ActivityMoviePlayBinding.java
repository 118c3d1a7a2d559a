/*
 * Binds the movie-play layout, a RelativeLayout root holding a back image, a SurfaceView for
 * playback and a time label. The inflate overloads inflate the layout and delegate to bind. bind
 * checks each of the three ids and returns the binding only when all are present.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityMoviePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The SurfaceView found under id sv_play; its surface belongs to the view, and the binding only
   * holds the reference.
   */
  @NonNull
  public final SurfaceView svPlay;

  @NonNull
  public final TextView tvVideoTime;

  private ActivityMoviePlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull SurfaceView svPlay, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.svPlay = svPlay;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_movie_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order iv_back, sv_play, tv_video_time; for example, a missing sv_play is
      // reported even if tv_video_time is also absent.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sv_play;
      SurfaceView svPlay = ViewBindings.findChildViewById(rootView, id);
      if (svPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root has a different
      // type.
      return new ActivityMoviePlayBinding((RelativeLayout) rootView, ivBack, svPlay, tvVideoTime);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
