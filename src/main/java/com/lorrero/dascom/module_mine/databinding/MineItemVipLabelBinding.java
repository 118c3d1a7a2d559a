/*
 * Inflates or wraps the mine_item_vip_label layout and keeps typed references to an image, a text
 * view and the RelativeLayout root. The root appears twice, as rootView and as rlItem. Both
 * inflate overloads end in bind, which builds the holder only when the image and text are found
 * and otherwise throws a NullPointerException naming the missing one.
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

public final class MineItemVipLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVipBenefits;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVipLabelContent;

  private MineItemVipLabelBinding(@NonNull RelativeLayout rootView,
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
  public static MineItemVipLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemVipLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout root. The addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_vip_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemVipLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_vip_benefits;
      ImageView imageVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (imageVipBenefits == null) {
        break missingId;
      }

      // rlItem is taken from the root by cast rather than looked up, so rlItem and getRoot() are
      // one view. It sits between the two lookups without changing id.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_vip_label_content;
      TextView tvVipLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabelContent == null) {
        break missingId;
      }

      return new MineItemVipLabelBinding((RelativeLayout) rootView, imageVipBenefits, rlItem,
          tvVipLabelContent);
    }
    // A missing image_vip_benefits gives a message ending in id/image_vip_benefits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
