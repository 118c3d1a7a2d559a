/*
 * Holds the LinearLayout root of the item_subtitle layout with its ll_bullet layout and
 * tv_bullet_content text view. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both routes end in bind, which builds the holder only
 * when both children are found.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBullet;

  @NonNull
  public final TextView tvBulletContent;

  private ItemSubtitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBullet,
      @NonNull TextView tvBulletContent) {
    this.rootView = rootView;
    this.llBullet = llBullet;
    this.tvBulletContent = tvBulletContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets attachToParent be chosen separately from
    // parent. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // ll_bullet is searched before tv_bullet_content, so when both are absent the exception
      // names ll_bullet.
      id = R.id.ll_bullet;
      LinearLayout llBullet = ViewBindings.findChildViewById(rootView, id);
      if (llBullet == null) {
        break missingId;
      }

      id = R.id.tv_bullet_content;
      TextView tvBulletContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletContent == null) {
        break missingId;
      }

      return new ItemSubtitleBinding((LinearLayout) rootView, llBullet, tvBulletContent);
    }
    // This is reached only through a break, with id still set to the lookup that failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
