/*
 * Binds the activity_goods_list_body layout into one object that holds a non-null reference to
 * each required child view. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind looks up three ids in a fixed order and builds the holder only if all three
 * are found. Otherwise it throws, naming the first id it could not find. bind can also be called
 * directly on a tree that was inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityGoodsListBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TextView tvNoGoods;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGoodsListBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlList,
      @NonNull TextView tvNoGoods) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlList = rlList;
    this.tvNoGoods = tvNoGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root, while attaching is left to the addView below.
   * A call with attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityGoodsListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is the view that bind expects.
    View root = inflater.inflate(R.layout.activity_goods_list_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBodyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_no_goods;
      TextView tvNoGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGoods == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityGoodsListBodyBinding((LinearLayout) rootView, recyclerView, rlList,
          tvNoGoods);
    }
    // id still holds the value of the failed lookup, so if only rl_list is absent the message ends
    // with a name of the form package:id/rl_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
