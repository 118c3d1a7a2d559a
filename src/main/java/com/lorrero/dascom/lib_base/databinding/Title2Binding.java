/*
 * Binds the title2 layout: a RelativeLayout root holding the back and share icons and the title
 * text. bind looks up iv_back, iv_share and tv_title in that order and throws a
 * NullPointerException naming the first one not found. rlTitle2 is the root view itself.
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

public final class Title2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitle2;

  @NonNull
  public final TextView tvTitle;

  private Title2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTitle2 = rlTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Title2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the title bar itself, not the parent.
    View root = inflater.inflate(R.layout.title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title2Binding bind(@NonNull View rootView) {
    int id;
    // At each break, id still holds the view that failed. For example, if iv_share is absent, the
    // message names iv_share, even if tv_title is absent as well.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is bound by a cast
      // instead of a lookup.
      RelativeLayout rlTitle2 = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Title2Binding((RelativeLayout) rootView, ivBack, ivShare, rlTitle2, tvTitle);
    }
    // The message carries the full resource name, for example "…:id/iv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
