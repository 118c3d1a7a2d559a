/*
 * Binds a head row made of a checkbox, a text view and the root LinearLayout itself. bind requires
 * cb_head_select and tv_head_name under the root and throws naming whichever is missing first; the
 * remaining reference needs no search. Both inflate overloads create the layout and pass it to
 * bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutShopCarTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHeadSelect;

  /**
   * Same object as the root returned by getRoot; bind takes it from rootView itself rather than a
   * lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout layoutShopCarTop;

  @NonNull
  public final TextView tvHeadName;

  private LayoutShopCarTopBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHeadSelect, @NonNull LinearLayout layoutShopCarTop,
      @NonNull TextView tvHeadName) {
    this.rootView = rootView;
    this.cbHeadSelect = cbHeadSelect;
    this.layoutShopCarTop = layoutShopCarTop;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopCarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopCarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_shop_car_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopCarTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the exception after the block reports the exact missing
    // view.
    missingId: {
      id = R.id.cb_head_select;
      CheckBox cbHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbHeadSelect == null) {
        break missingId;
      }

      // No id is assigned for this step because nothing is searched; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutShopCarTop = (LinearLayout) rootView;

      id = R.id.tv_head_name;
      TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      return new LayoutShopCarTopBinding((LinearLayout) rootView, cbHeadSelect, layoutShopCarTop,
          tvHeadName);
    }
    // Reached only through a break, so id is always cb_head_select or tv_head_name here, never the
    // root's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
