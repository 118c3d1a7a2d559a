/*
 * Binds the item_empty_list layout, a RelativeLayout root holding a LinearLayout and a text view,
 * to final fields. Both inflate methods create the view and pass it to bind, which finds both
 * children or throws for the first absent one.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHealthCoinTitle;

  @NonNull
  public final TextView tvEmpty;

  private ItemEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHealthCoinTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llHealthCoinTitle = llHealthCoinTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls parent.addView when attachToParent is true, so a true flag
   * requires a non-null parent.
   */
  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_health_coin_title is missing, the block exits before tv_empty is searched, so id still
    // holds ll_health_coin_title for the message below.
    missingId: {
      id = R.id.ll_health_coin_title;
      LinearLayout llHealthCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHealthCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemEmptyListBinding((RelativeLayout) rootView, llHealthCoinTitle, tvEmpty);
    }
    // getResourceName maps the int id back to a readable name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
