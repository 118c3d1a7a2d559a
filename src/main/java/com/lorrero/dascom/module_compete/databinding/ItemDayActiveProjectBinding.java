/*
 * Inflates the item_day_active_project layout, or wraps a view already inflated from it, and
 * exposes its RelativeLayout root and four further fields. rlItem is not looked up: it is the root
 * view itself. bind looks up the three other views by id, stops at the first one it cannot find,
 * and throws NullPointerException naming it.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class ItemDayActiveProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActiveState;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final View viewLine;

  private ItemDayActiveProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActiveState, @NonNull RelativeLayout rlItem, @NonNull TextView tvActive,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivActiveState = ivActiveState;
    this.rlItem = rlItem;
    this.tvActive = tvActive;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayActiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayActiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_day_active_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayActiveProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set only before real lookups, so a break always reports iv_active_state, tv_active or
    // view_line, never the root.
    missingId: {
      id = R.id.iv_active_state;
      ImageView ivActiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveState == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id check. A root of another class throws
      // ClassCastException here, and only after iv_active_state has been found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDayActiveProjectBinding((RelativeLayout) rootView, ivActiveState, rlItem,
          tvActive, viewLine);
    }
    // Only reached through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
