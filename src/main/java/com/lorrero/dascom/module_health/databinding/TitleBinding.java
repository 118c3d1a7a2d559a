/*
 * Binds the six required children of the title layout, under a RelativeLayout root, to typed
 * fields. Both inflate overloads finish in bind. bind looks up the children by ID in order and
 * builds the binding only when all are present; otherwise it throws with the name of the first
 * missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field typed ImageButton; bind requires the view with R.id.ib_scan to be one.
   */
  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvAtmosphere;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTitle;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibScan,
      @NonNull ImageView ivLoading, @NonNull ImageView ivMessage, @NonNull TextView tvAtmosphere,
      @NonNull TextView tvQuality, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibScan = ibScan;
    this.ivLoading = ivLoading;
    this.ivMessage = ivMessage;
    this.tvAtmosphere = tvAtmosphere;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. The parent, if any, only provides
    // layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block knows which ID failed.
    int id;
    // Any null lookup breaks out to the throw; only a full pass through all six lookups reaches
    // the return.
    missingId: {
      id = R.id.ib_scan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_atmosphere;
      TextView tvAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphere == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new TitleBinding((RelativeLayout) rootView, ibScan, ivLoading, ivMessage,
          tvAtmosphere, tvQuality, tvTitle);
    }
    // For example, a layout whose earlier IDs all exist but which lacks tv_quality yields a
    // message ending in id/tv_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
