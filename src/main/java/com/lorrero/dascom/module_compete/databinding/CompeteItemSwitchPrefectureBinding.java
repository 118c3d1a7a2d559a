/*
 * Binds the compete_item_switch_prefecture layout, a RelativeLayout root around one
 * RoundAngleImageView, to typed fields. Only iv_img is searched for. rlItem is the root itself, so
 * it and getRoot return the same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemSwitchPrefectureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImg;

  /**
   * Same object as rootView, because bind assigns the root to both, so this field can never be
   * missing.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private CompeteItemSwitchPrefectureBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemSwitchPrefectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemSwitchPrefectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root rather than parent.
    // Attachment, if asked for, is done by addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.compete_item_switch_prefecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemSwitchPrefectureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup here: rlItem is the root view itself, cast once more, so it cannot trigger the
      // missing-view path.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new CompeteItemSwitchPrefectureBinding((RelativeLayout) rootView, ivImg, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
