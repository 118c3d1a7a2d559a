/*
 * Binds the layout_camera layout, a FrameLayout root, to a SurfaceView, a TextView and a
 * ViewfinderView found by id, plus flParen, which is the root itself. The inflate methods inflate
 * the layout and forward it to bind, and bind returns an instance only when all three children are
 * present.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.scan.view.ViewfinderView;

public final class LayoutCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind casts the root rather than finding a child,
   * so there is no flParen id check.
   */
  @NonNull
  public final FrameLayout flParen;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvSweepSkip;

  @NonNull
  public final ViewfinderView viewfinderView;

  private LayoutCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParen,
      @NonNull SurfaceView previewView, @NonNull TextView tvSweepSkip,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.flParen = flParen;
    this.previewView = previewView;
    this.tvSweepSkip = tvSweepSkip;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes first and assigns no id, so only preview_view, tv_sweep_skip and
    // viewfinder_view, checked in that order, can break to the throw; if preview_view is absent,
    // the message names preview_view even when the others are missing too.
    missingId: {
      FrameLayout flParen = (FrameLayout) rootView;

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_sweep_skip;
      TextView tvSweepSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSweepSkip == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new LayoutCameraBinding((FrameLayout) rootView, flParen, previewView, tvSweepSkip,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
