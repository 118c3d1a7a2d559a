/*
 * Inflates or wraps the mine_item_level_popularity layout and keeps typed references to its
 * RelativeLayout root, one image and one text view. Both inflate overloads end in bind, which
 * requires both children to be present and otherwise throws a NullPointerException naming the
 * first one missing.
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

public final class MineItemLevelPopularityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final TextView tvDesc;

  private MineItemLevelPopularityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg1, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemLevelPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLevelPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that bind receives the inflated root rather than the parent.
    // Attaching happens by hand only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mine_item_level_popularity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLevelPopularityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_img_1 and then tv_desc. If both are absent, the error names iv_img_1, because
    // the first failure breaks out.
    missingId: {
      id = R.id.iv_img_1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MineItemLevelPopularityBinding((RelativeLayout) rootView, ivImg1, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
