/*
 * Binds the four required child views of the view_group_share layout to final fields. inflate
 * builds the layout and hands its root to bind, or bind can be called on an existing hierarchy.
 * bind returns a complete instance or throws naming the missing id, and it never gives a partial
 * result.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewGroupShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnShareSquat;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSaveSuccess;

  private ViewGroupShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnShareSquat,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSaveSuccess) {
    this.rootView = rootView;
    this.btnShareSquat = btnShareSquat;
    this.contentContainer = contentContainer;
    this.ivClose = ivClose;
    this.llSaveSuccess = llSaveSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the absent
    // view, and later views are not checked.
    missingId: {
      id = R.id.btn_share_squat;
      ImageView btnShareSquat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSquat == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_save_success;
      LinearLayout llSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSuccess == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a FrameLayout.
      return new ViewGroupShareBinding((FrameLayout) rootView, btnShareSquat, contentContainer,
          ivClose, llSaveSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
