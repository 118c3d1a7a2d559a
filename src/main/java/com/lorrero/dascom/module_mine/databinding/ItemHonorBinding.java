/*
 * Binds the item_honor layout, a RelativeLayout root holding two image views and a name text view,
 * to final fields, with the root doubling as relativeLayout1. inflate builds the view and calls
 * bind. bind resolves iv_img, tv_name and tv_new_flag in that order and throws for the first one
 * absent.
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

public final class ItemHonorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView and found under the id tv_new_flag.
   */
  @NonNull
  public final ImageView tvNewFlag;

  private ItemHonorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView tvName,
      @NonNull ImageView tvNewFlag) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.relativeLayout1 = relativeLayout1;
    this.tvName = tvName;
    this.tvNewFlag = tvNewFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a true attachToParent adds the view with parent.addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup and no id update happen here: the root is cast, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If only tv_new_flag is missing, id equals tv_new_flag at the break and the exception names
      // it.
      id = R.id.tv_new_flag;
      ImageView tvNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFlag == null) {
        break missingId;
      }

      return new ItemHonorBinding((RelativeLayout) rootView, ivImg, relativeLayout1, tvName,
          tvNewFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
