/*
 * Wraps layout_rest_countdown, binding its RelativeLayout root plus an ImageView and a TextView
 * found under it. The root is exposed twice, through getRoot and as rlRestCountdown. bind checks
 * iv_skip, then casts the root, then checks tv_countdown, and throws naming the first missing id.
 * As a result, every returned binding has all fields set.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class LayoutRestCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final RelativeLayout rlRestCountdown;

  @NonNull
  public final TextView tvCountdown;

  private LayoutRestCountdownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSkip,
      @NonNull RelativeLayout rlRestCountdown, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.rlRestCountdown = rlRestCountdown;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. It must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_rest_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestCountdownBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id it was looking for.
    int id;
    missingId: {
      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing iv_skip is reported before a wrong
      // root type is noticed. If iv_skip is present but the root is not a RelativeLayout, the cast
      // fails with ClassCastException.
      RelativeLayout rlRestCountdown = (RelativeLayout) rootView;

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new LayoutRestCountdownBinding((RelativeLayout) rootView, ivSkip, rlRestCountdown,
          tvCountdown);
    }
    // For example, if iv_skip is found and tv_countdown is missing, id is left as
    // R.id.tv_countdown, which getResourceName turns into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
