/*
 * Inflates or wraps the mine_item_popularity_banner layout and keeps typed references to its
 * RelativeLayout root and seven children: two ImageViews, a CustomRadiusImageView, two
 * RelativeLayout groups and two text views. Both inflate overloads end in bind, which looks the
 * children up one by one in a fixed order. It stops at the first child missing and turns it into a
 * NullPointerException that names the resource.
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

import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;
import com.lorrero.dascom.module_mine.R;

public final class MineItemPopularityBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomRadiusImageView ivImg;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final RelativeLayout rlLimit;

  @NonNull
  public final RelativeLayout rlPopularity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLimitDesc;

  private MineItemPopularityBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CustomRadiusImageView ivImg,
      @NonNull ImageView ivInstructions, @NonNull RelativeLayout rlLimit,
      @NonNull RelativeLayout rlPopularity, @NonNull TextView tvDesc,
      @NonNull TextView tvLimitDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.ivInstructions = ivInstructions;
    this.rlLimit = rlLimit;
    this.rlPopularity = rlPopularity;
    this.tvDesc = tvDesc;
    this.tvLimitDesc = tvLimitDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPopularityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPopularityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mine_item_popularity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPopularityBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each of the seven lookups, so at a break it holds exactly the id that
    // failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // findChildViewById is generic, so the declared type CustomRadiusImageView sets the cast. A
      // view with this id but of another type throws ClassCastException.
      CustomRadiusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_instructions;
      ImageView ivInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructions == null) {
        break missingId;
      }

      id = R.id.rl_limit;
      RelativeLayout rlLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlLimit == null) {
        break missingId;
      }

      id = R.id.rl_popularity;
      RelativeLayout rlPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rlPopularity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      // All seven children have been found at this point; the root cast still requires a
      // RelativeLayout.
      return new MineItemPopularityBannerBinding((RelativeLayout) rootView, ivIcon, ivImg,
          ivInstructions, rlLimit, rlPopularity, tvDesc, tvLimitDesc);
    }
    // Example: if rl_limit is absent, the first three lookups pass, id is R.id.rl_limit, and the
    // message ends in id/rl_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
