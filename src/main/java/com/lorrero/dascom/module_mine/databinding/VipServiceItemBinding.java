/*
 * Gives typed references to the views of the vip_service_item layout. The inflate methods build
 * the tree and hand its root to bind, which resolves six children by id in a fixed order. It
 * returns a holder whose getRoot is the RelativeLayout root, or it throws with the first id not
 * found.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class VipServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout rlServiceImg;

  @NonNull
  public final RelativeLayout rlVipItem;

  @NonNull
  public final TextView tvRightsContent;

  @NonNull
  public final TextView tvRightsTitle;

  /**
   * Private, so every instance has passed bind's lookups and none of the fields can be null.
   */
  private VipServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageView rightImage, @NonNull RelativeLayout rlServiceImg,
      @NonNull RelativeLayout rlVipItem, @NonNull TextView tvRightsContent,
      @NonNull TextView tvRightsTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rightImage = rightImage;
    this.rlServiceImg = rlServiceImg;
    this.rlVipItem = rlVipItem;
    this.tvRightsContent = tvRightsContent;
    this.tvRightsTitle = tvRightsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, not the parent. That keeps
    // bind and the RelativeLayout cast working on the right view.
    View root = inflater.inflate(R.layout.vip_service_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipServiceItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so the layout can use any view class for it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rl_service_img;
      RelativeLayout rlServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceImg == null) {
        break missingId;
      }

      id = R.id.rl_vip_item;
      // The id name rl_vip_item also appears in the plans item. The lookup stays within this
      // rootView, so the two items do not clash.
      RelativeLayout rlVipItem = ViewBindings.findChildViewById(rootView, id);
      if (rlVipItem == null) {
        break missingId;
      }

      id = R.id.tv_rights_content;
      TextView tvRightsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsContent == null) {
        break missingId;
      }

      id = R.id.tv_rights_title;
      TextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      // The root is not looked up by id. It is only cast, which fails with ClassCastException if
      // it is not a RelativeLayout.
      return new VipServiceItemBinding((RelativeLayout) rootView, line, rightImage, rlServiceImg,
          rlVipItem, tvRightsContent, tvRightsTitle);
    }
    // Only the break statements reach this point, with id set to the failing lookup. For example,
    // if right_image is missing, the message names right_image and the later title and content
    // views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
