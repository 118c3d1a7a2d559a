/*
 * Binds the three child views of the item_action_infomation layout (a CustomRoundImageView and two
 * TextViews) to public final fields under a RelativeLayout root. Both inflate methods end in bind,
 * which looks up the three ids in order and either builds the instance or throws, naming the first
 * id it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemActionInfomationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id must be a CustomRoundImageView or a subclass of it; otherwise the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRoundImageView ivRoundPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemActionInfomationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivRoundPic, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRoundPic = ivRoundPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes LayoutParams and bind receives the
    // layout's own root. The attach step below requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_action_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionInfomationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_round_pic and tv_time are found but tv_title is not, id still equals
    // tv_title at the break, and that name goes into the exception.
    missingId: {
      id = R.id.iv_round_pic;
      CustomRoundImageView ivRoundPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout.
      return new ItemActionInfomationBinding((RelativeLayout) rootView, ivRoundPic, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
