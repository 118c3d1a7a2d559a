/*
 * Binds the health_item_height layout, whose root is a CardView. The CardView holds a LinearLayout
 * llHeight, text views tvHeight and tvTime, and a plain View viewLeft. inflate builds the tree and
 * delegates to bind, which fetches the four children in order and throws a NullPointerException
 * naming the first missing id. getRoot returns the CardView so it can be added to a container.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class HealthItemHeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class under view_left satisfies bind.
   */
  @NonNull
  public final View viewLeft;

  private HealthItemHeightBinding(@NonNull CardView rootView, @NonNull LinearLayout llHeight,
      @NonNull TextView tvHeight, @NonNull TextView tvTime, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.llHeight = llHeight;
    this.tvHeight = tvHeight;
    this.tvTime = tvTime;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the CardView without attaching it. addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.health_item_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemHeightBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just searched. For example, a missing tv_time leaves id at
    // R.id.tv_time, and the message names it.
    missingId: {
      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // The root must be a CardView. A root of any other class throws ClassCastException here.
      return new HealthItemHeightBinding((CardView) rootView, llHeight, tvHeight, tvTime, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
