/*
 * Binds the five views of the activity_heart_hint layout to final fields. The inflate overloads
 * and bind work in the same way as in the other holders: inflate creates the layout and then calls
 * bind, and bind looks up each id in turn before building the holder.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityHeartHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHasKnow;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvNotHint;

  /**
   * Only bind calls this, after each of the five views has been found.
   */
  private ActivityHeartHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull TextView tvHasKnow, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvNotHint) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvHasKnow = tvHasKnow;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvNotHint = tvNotHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the caller's attachToParent choice is
    // honoured only through the addView below.
    View root = inflater.inflate(R.layout.activity_heart_hint, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tv_hint_1 and tv_not_hint are both absent, the break happens at tv_hint_1,
    // so only that id is named.
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_has_know;
      TextView tvHasKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvHasKnow == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_not_hint;
      TextView tvNotHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all five lookups have succeeded.
      return new ActivityHeartHintBinding((LinearLayout) rootView, ivHint, tvHasKnow, tvHint1,
          tvHint2, tvNotHint);
    }
    // Reached only through a break, since the block above otherwise ends in return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
