/*
 * Gives typed access to the four views of the item_dynamic_new_action layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind looks up three
 * children by id, takes llNewAction from the root itself, and throws, naming the first id it
 * cannot find.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.module_community.R;

/**
 * 模块动态-新的活动
 */
public final class ItemDynamicNewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * The same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llNewAction;

  @NonNull
  public final HeightFixedListview lvActivity;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemDynamicNewActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llNewAction, @NonNull HeightFixedListview lvActivity,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llNewAction = llNewAction;
    this.lvActivity = lvActivity;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind receives the layout's own root. The parent only
    // supplies layout parameters until addView attaches the view, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_new_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNewActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed check breaks out with id still naming the lookup that failed, so the message
    // after the block can report it. If iv_left is found but the root is not a LinearLayout, the
    // cast below fails with ClassCastException instead.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      LinearLayout llNewAction = (LinearLayout) rootView;

      id = R.id.lv_activity;
      HeightFixedListview lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemDynamicNewActionBinding((LinearLayout) rootView, ivLeft, llNewAction,
          lvActivity, tvActivityTitle);
    }
    // Turns the numeric id into its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
