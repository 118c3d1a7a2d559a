/*
 * Binds the title5 layout: a RelativeLayout root with a back icon and a title text. bind requires
 * iv_back and then tv_title, throwing on the first one absent. rlTitle2 is simply the root view.
 */
package com.lorrero.dascom.lib_base.databinding;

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
import com.lorrero.dascom.lib_base.R;

public final class Title5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle2;

  @NonNull
  public final TextView tvTitle;

  private Title5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle2 = rlTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Title5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by hand below so that bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.title5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title5Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if both views are absent, the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed: findChildViewById does not match the root, so the root itself becomes
      // rlTitle2.
      RelativeLayout rlTitle2 = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Title5Binding((RelativeLayout) rootView, ivBack, rlTitle2, tvTitle);
    }
    // id is the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
