/*
 * Inflates or wraps the item_temphistory layout and keeps its RelativeLayout root plus an
 * ImageView, a nested RelativeLayout and two TextViews. bind resolves iv_state, rl_bg, tv_temp and
 * tv_time in order. It constructs the binding only after all four are found, so each field is
 * non-null.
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

public final class ItemTemphistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ItemTemphistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.rlBg = rlBg;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root rather than the parent. Attaching
    // through addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_temphistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemphistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup so that the throw after the block reports the child that was
    // absent.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Unlike the root, rl_bg is obtained by lookup and can therefore be missing, which stops
      // binding here.
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemTemphistoryBinding((RelativeLayout) rootView, ivState, rlBg, tvTemp, tvTime);
    }
    // Example: with iv_state and rl_bg found but tv_temp absent, the message ends in "id/tv_temp"
    // and tv_time is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
