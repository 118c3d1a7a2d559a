/*
 * Binds the bottom_goods_gift_info_item layout: a LinearLayout root with one required TextView,
 * tv_desc. Both inflate overloads end in bind, which looks up the child and throws when it is
 * absent.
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

public final class BottomGoodsGiftInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private BottomGoodsGiftInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGoodsGiftInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGoodsGiftInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while still returning the
    // row itself; it is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.bottom_goods_gift_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGoodsGiftInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block carries the id of the first absent view to the throw below.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails with ClassCastException.
      return new BottomGoodsGiftInfoItemBinding((LinearLayout) rootView, tvDesc);
    }
    // getResourceName gives a "package:id/tv_desc" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
