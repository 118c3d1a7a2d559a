/*
 * Binds the activity_video_player layout: a LinearLayout root with controll_surfaceView,
 * fl_controller, time_current, top_bar and tv_change_size. Both inflate overloads funnel into
 * bind, which resolves each child in that order. The first lookup that returns null ends the
 * search with an exception naming that id. Otherwise the five views go to the private constructor
 * and are exposed as public final fields.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.view.TopSeekBar;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned as found. Drawing on it has to wait until its SurfaceHolder reports that the surface
   * exists.
   */
  @NonNull
  public final SurfaceView controllSurfaceView;

  @NonNull
  public final FrameLayout flController;

  @NonNull
  public final TextView timeCurrent;

  /**
   * Typed as the module's TopSeekBar. The lookup in bind casts to this class.
   */
  @NonNull
  public final TopSeekBar topBar;

  /**
   * Holds an ImageView. The lookup below casts to ImageView, so TextView methods are not available
   * on it.
   */
  @NonNull
  public final ImageView tvChangeSize;

  /**
   * Private, so instances come only from bind, which calls it after all five lookups succeeded.
   */
  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView controllSurfaceView, @NonNull FrameLayout flController,
      @NonNull TextView timeCurrent, @NonNull TopSeekBar topBar, @NonNull ImageView tvChangeSize) {
    this.rootView = rootView;
    this.controllSurfaceView = controllSurfaceView;
    this.flController = flController;
    this.timeCurrent = timeCurrent;
    this.topBar = topBar;
    this.tvChangeSize = tvChangeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. Manual attaching follows and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id keeps its mixed-case resource name. id is updated before each lookup so the break
      // leaves it naming the missing view.
      id = R.id.controll_surfaceView;
      SurfaceView controllSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (controllSurfaceView == null) {
        break missingId;
      }

      id = R.id.fl_controller;
      FrameLayout flController = ViewBindings.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopSeekBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // For example, if only tv_change_size is absent, the four earlier lookups succeed and the
      // message ends with "id/tv_change_size".
      id = R.id.tv_change_size;
      ImageView tvChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, controllSurfaceView,
          flController, timeCurrent, topBar, tvChangeSize);
    }
    // The resource name replaces the bare integer so the exception message says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
