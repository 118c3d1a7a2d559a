/*
 * Inflates or wraps the mine_item_label layout and keeps typed references to its image, its text
 * view and its RelativeLayout root. Both inflate overloads end in bind, which looks up each
 * required child and builds the holder only when all are found. A missing child becomes a
 * NullPointerException that names its resource.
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

public final class MineItemLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVipBenefits;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVipLabelContent;

  private MineItemLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageVipBenefits, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvVipLabelContent) {
    this.rootView = rootView;
    this.imageVipBenefits = imageVipBenefits;
    this.rlItem = rlItem;
    this.tvVipLabelContent = tvVipLabelContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the view comes back detached and is
    // inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout's own root comes back rather than the parent.
    // A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.mine_item_label, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing child
    // for the error below.
    missingId: {
      id = R.id.image_vip_benefits;
      ImageView imageVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (imageVipBenefits == null) {
        break missingId;
      }

      // rlItem is the root itself rather than a looked-up child, so it and getRoot() return the
      // same view.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_vip_label_content;
      TextView tvVipLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabelContent == null) {
        break missingId;
      }

      return new MineItemLabelBinding((RelativeLayout) rootView, imageVipBenefits, rlItem,
          tvVipLabelContent);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_vip_label_content gives
    // a message ending in id/tv_vip_label_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
