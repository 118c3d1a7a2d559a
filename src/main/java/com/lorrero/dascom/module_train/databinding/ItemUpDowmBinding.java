/*
 * Binds the item_up_dowm layout, a RelativeLayout root with one TextView, tvFoot, found by id in
 * bind; the inflate overloads route through bind as well.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ItemUpDowmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFoot;

  private ItemUpDowmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFoot) {
    this.rootView = rootView;
    this.tvFoot = tvFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpDowmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpDowmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent adds the view afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_up_dowm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpDowmBinding bind(@NonNull View rootView) {
    // There is one required child, so the missing case throws inline without a labeled block.
    int id = R.id.tv_foot;
    TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
    if (tvFoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects the layout root to be a RelativeLayout; tvFoot is already known to be
    // non-null.
    return new ItemUpDowmBinding((RelativeLayout) rootView, tvFoot);
  }
}
