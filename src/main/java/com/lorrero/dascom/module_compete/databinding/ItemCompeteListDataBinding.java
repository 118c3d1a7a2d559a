/*
 * Binds the item_compete_list_data layout, a LinearLayout root with one ImageView and one
 * TextView, so list code can reach both children without repeated id searches. inflate creates the
 * row and calls bind, which either returns a fully populated instance or throws.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

/**
 * 赛事列表item
 * Item for competition list
 */
public final class ItemCompeteListDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView in the layout; a different view class with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivCompeteSelected;

  @NonNull
  public final TextView tvCompeteName;

  private ItemCompeteListDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompeteSelected, @NonNull TextView tvCompeteName) {
    this.rootView = rootView;
    this.ivCompeteSelected = ivCompeteSelected;
    this.tvCompeteName = tvCompeteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the row is not attached to it at this call.
    View root = inflater.inflate(R.layout.item_compete_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteListDataBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // If both views are missing, only iv_compete_selected is reported, since it is checked
      // first.
      id = R.id.iv_compete_selected;
      ImageView ivCompeteSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCompeteSelected == null) {
        break missingId;
      }

      id = R.id.tv_compete_name;
      TextView tvCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteName == null) {
        break missingId;
      }

      return new ItemCompeteListDataBinding((LinearLayout) rootView, ivCompeteSelected,
          tvCompeteName);
    }
    // Resolves the id to its resource name; this call can itself throw Resources.NotFoundException
    // if the id is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
