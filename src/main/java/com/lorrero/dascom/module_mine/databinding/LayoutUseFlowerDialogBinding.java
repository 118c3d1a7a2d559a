/*
 * Gives typed access to the layout_use_flower_dialog tree, which has a RelativeLayout root holding
 * a GridView, a ListView, close and ok images, a nested RelativeLayout and two texts. The seven
 * children are resolved in bind, which both inflate overloads call with the freshly inflated root.
 * The constructor runs only when every lookup returned a view.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class LayoutUseFlowerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvFlower;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  /**
   * Found by ID under the root, so it is a different view from rootView even though it shares its
   * class.
   */
  @NonNull
  public final RelativeLayout llFlower;

  @NonNull
  public final ListView lvLimit;

  @NonNull
  public final TextView tvFlowerTitle;

  @NonNull
  public final TextView tvNoFlower;

  private LayoutUseFlowerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvFlower, @NonNull ImageView ivClose, @NonNull ImageView ivOk,
      @NonNull RelativeLayout llFlower, @NonNull ListView lvLimit,
      @NonNull TextView tvFlowerTitle, @NonNull TextView tvNoFlower) {
    this.rootView = rootView;
    this.gvFlower = gvFlower;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.llFlower = llFlower;
    this.lvLimit = lvLimit;
    this.tvFlowerTitle = tvFlowerTitle;
    this.tvNoFlower = tvNoFlower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseFlowerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseFlowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind. The attach, if requested, is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_use_flower_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseFlowerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it identifies the child that was not
    // found. For example, with gv_flower, iv_close and iv_ok present but ll_flower absent, the
    // message names ll_flower.
    missingId: {
      id = R.id.gv_flower;
      GridView gvFlower = ViewBindings.findChildViewById(rootView, id);
      if (gvFlower == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ll_flower;
      RelativeLayout llFlower = ViewBindings.findChildViewById(rootView, id);
      if (llFlower == null) {
        break missingId;
      }

      id = R.id.lv_limit;
      // If a view with this ID exists but is not a ListView, the inferred cast throws
      // ClassCastException instead of breaking out.
      ListView lvLimit = ViewBindings.findChildViewById(rootView, id);
      if (lvLimit == null) {
        break missingId;
      }

      id = R.id.tv_flower_title;
      TextView tvFlowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_flower;
      TextView tvNoFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlower == null) {
        break missingId;
      }

      return new LayoutUseFlowerDialogBinding((RelativeLayout) rootView, gvFlower, ivClose, ivOk,
          llFlower, lvLimit, tvFlowerTitle, tvNoFlower);
    }
    // Reached only through break. The resource name makes the message readable instead of showing
    // a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
