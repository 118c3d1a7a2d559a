/*
 * Binds a recommended-goods item layout whose root is a RelativeLayout, exposing an image view,
 * two text views and the root a second time as rlRecommend. inflate creates the tree, and bind
 * checks the three looked-up children in order. bind returns the holder only when each one is
 * found and otherwise throws with the missing id's name.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecommendPic;

  /**
   * Same object as the root returned by getRoot(); bind takes it from rootView instead of doing a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPris;

  private ItemRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecommendPic, @NonNull RelativeLayout rlRecommend,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPris) {
    this.rootView = rootView;
    this.ivRecommendPic = ivRecommendPic;
    this.rlRecommend = rlRecommend;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPris = tvGoodsPris;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_recommend_pic;
      ImageView ivRecommendPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendPic == null) {
        break missingId;
      }

      // Between the lookups the root is cast directly. This step cannot break out of the block,
      // but it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRecommend = (RelativeLayout) rootView;

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_pris;
      TextView tvGoodsPris = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPris == null) {
        break missingId;
      }

      // Reached only when ivRecommendPic, tvGoodsName and tvGoodsPris were all found, so the
      // holder never holds null views.
      return new ItemRecommendBinding((RelativeLayout) rootView, ivRecommendPic, rlRecommend,
          tvGoodsName, tvGoodsPris);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
