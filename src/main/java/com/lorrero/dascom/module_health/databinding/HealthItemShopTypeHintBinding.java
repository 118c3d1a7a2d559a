/*
 * Binds the health_item_shop_type_hint layout: a RelativeLayout root, also exposed as rlChannel,
 * with an image view ivImg and a text view tvChannelHint. inflate creates the tree and hands it to
 * bind. bind finds iv_img, then tv_channel_hint, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class HealthItemShopTypeHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The same RelativeLayout as the root.
   */
  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final TextView tvChannelHint;

  private HealthItemShopTypeHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlChannel, @NonNull TextView tvChannelHint) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlChannel = rlChannel;
    this.tvChannelHint = tvChannelHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemShopTypeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemShopTypeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back. It is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.health_item_shop_type_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemShopTypeHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // rlChannel is the root, taken by cast because findChildViewById searches only below the
      // root.
      RelativeLayout rlChannel = (RelativeLayout) rootView;

      id = R.id.tv_channel_hint;
      TextView tvChannelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelHint == null) {
        break missingId;
      }

      // The root is cast a second time here. A root that is not a RelativeLayout would already
      // have failed at the cast above.
      return new HealthItemShopTypeHintBinding((RelativeLayout) rootView, ivImg, rlChannel,
          tvChannelHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
