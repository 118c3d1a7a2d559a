/*
 * Wraps the item_dynamic_advert layout, whose RelativeLayout root is the only view held, so the
 * holder exposes just getRoot. Inflation still passes through bind, which has no child lookup that
 * can fail.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.R;

public final class ItemDynamicAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemDynamicAdvertBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAdvertBinding bind(@NonNull View rootView) {
    // With no child search, nothing else would reject a null root, so it is checked here and
    // reported under the name rootView. A root that is not a RelativeLayout fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicAdvertBinding((RelativeLayout) rootView);
  }
}
