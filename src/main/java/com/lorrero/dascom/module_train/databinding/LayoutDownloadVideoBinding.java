/*
 * Binds the video-download layout: a FrameLayout root holding a GifImageView, an ImageView and a
 * DownloadProgressBar. Both inflate methods produce the root and pass it to bind. bind finds the
 * three children by id, reuses the root as layoutDownload, and constructs the binding only when
 * all three are present.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.view.DownloadProgressBar;

public final class LayoutDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifDefault;

  @NonNull
  public final ImageView ivDownloadPic;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final DownloadProgressBar pdDownload;

  private LayoutDownloadVideoBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView gifDefault, @NonNull ImageView ivDownloadPic,
      @NonNull FrameLayout layoutDownload, @NonNull DownloadProgressBar pdDownload) {
    this.rootView = rootView;
    this.gifDefault = gifDefault;
    this.ivDownloadPic = ivDownloadPic;
    this.layoutDownload = layoutDownload;
    this.pdDownload = pdDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-derived layout params.
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Lookups go in field order, and the first null stops the block. For example, if only
    // pd_download is absent, the gif and image lookups succeed and the message names pd_download.
    missingId: {
      id = R.id.gif_default;
      GifImageView gifDefault = ViewBindings.findChildViewById(rootView, id);
      if (gifDefault == null) {
        break missingId;
      }

      id = R.id.iv_download_pic;
      ImageView ivDownloadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPic == null) {
        break missingId;
      }

      // The root doubles as layoutDownload with no lookup, so id still holds iv_download_pic. The
      // next lookup overwrites id before anything can fail. A root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout layoutDownload = (FrameLayout) rootView;

      id = R.id.pd_download;
      DownloadProgressBar pdDownload = ViewBindings.findChildViewById(rootView, id);
      if (pdDownload == null) {
        break missingId;
      }

      // The same root object fills both rootView and layoutDownload.
      return new LayoutDownloadVideoBinding((FrameLayout) rootView, gifDefault, ivDownloadPic,
          layoutDownload, pdDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
