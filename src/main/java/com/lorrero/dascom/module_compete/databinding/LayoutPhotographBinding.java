/*
 * Binds the views of layout_photograph. inflate builds the tree and passes its root to bind, which
 * locates seven required children by id and returns an immutable holder for them plus the
 * LinearLayout root. llTakePhoto is the root itself rather than a child, so it is the same object
 * as getRoot. A missing child makes bind throw an exception naming that child's resource.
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

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutPhotographBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillboardNext;

  @NonNull
  public final RoundAngleImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llShowPic;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final RelativeLayout rlPhotoTitle;

  /**
   * Holds a RoundAngleImageView, not a RecyclerView; of these fields only rvTakePhoto is a
   * RecyclerView.
   */
  @NonNull
  public final RoundAngleImageView rvDefaultPhoto;

  @NonNull
  public final RecyclerView rvTakePhoto;

  @NonNull
  public final TextView tvTrendsTitle;

  private LayoutPhotographBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBillboardNext, @NonNull RoundAngleImageView ivTakePhoto,
      @NonNull LinearLayout llShowPic, @NonNull LinearLayout llTakePhoto,
      @NonNull RelativeLayout rlPhotoTitle, @NonNull RoundAngleImageView rvDefaultPhoto,
      @NonNull RecyclerView rvTakePhoto, @NonNull TextView tvTrendsTitle) {
    this.rootView = rootView;
    this.ivBillboardNext = ivBillboardNext;
    this.ivTakePhoto = ivTakePhoto;
    this.llShowPic = llShowPic;
    this.llTakePhoto = llTakePhoto;
    this.rlPhotoTitle = rlPhotoTitle;
    this.rvDefaultPhoto = rvDefaultPhoto;
    this.rvTakePhoto = rvTakePhoto;
    this.tvTrendsTitle = tvTrendsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below so bind gets this
    // layout's root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotographBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_billboard_next;
      ImageView ivBillboardNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboardNext == null) {
        break missingId;
      }

      // The result is cast to RoundAngleImageView through the generic return type, so a plain
      // ImageView with this id throws ClassCastException instead of reaching the break.
      id = R.id.iv_take_photo;
      RoundAngleImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_show_pic;
      LinearLayout llShowPic = ViewBindings.findChildViewById(rootView, id);
      if (llShowPic == null) {
        break missingId;
      }

      // Uses rootView directly, since child lookup searches only below the root; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout llTakePhoto = (LinearLayout) rootView;

      id = R.id.rl_photo_title;
      RelativeLayout rlPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      id = R.id.rv_default_photo;
      RoundAngleImageView rvDefaultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultPhoto == null) {
        break missingId;
      }

      id = R.id.rv_take_photo;
      RecyclerView rvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_trends_title;
      TextView tvTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTitle == null) {
        break missingId;
      }

      return new LayoutPhotographBinding((LinearLayout) rootView, ivBillboardNext, ivTakePhoto,
          llShowPic, llTakePhoto, rlPhotoTitle, rvDefaultPhoto, rvTakePhoto, tvTrendsTitle);
    }
    // For example, if ll_show_pic is missing after the first two lookups succeed, id is
    // R.id.ll_show_pic and the exception message ends with id/ll_show_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
