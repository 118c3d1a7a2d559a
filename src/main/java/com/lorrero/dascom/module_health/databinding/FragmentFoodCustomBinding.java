/*
 * Holds the views of the fragment_food_custom layout: a RelativeLayout root with a default text,
 * an add-food icon, row and label, and a pull-to-refresh list. The inflate overloads build the
 * view tree and pass it to bind. bind finds each child by id and either returns the holder or
 * throws naming the first view it could not find.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentFoodCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final ImageView ivAddFood;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlAddFood;

  @NonNull
  public final TextView tvAddFood;

  private FragmentFoodCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultText, @NonNull ImageView ivAddFood,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlAddFood,
      @NonNull TextView tvAddFood) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.ivAddFood = ivAddFood;
    this.pull2refresh = pull2refresh;
    this.rlAddFood = rlAddFood;
    this.tvAddFood = tvAddFood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflation; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only supplies layout params and the addView below
    // does the attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (default_text, iv_add_food, pull_2refresh, rl_add_food,
    // tv_add_food), and the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.iv_add_food;
      ImageView ivAddFood = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFood == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      // The generic lookup result is checked against PullToRefreshListView on assignment, so a
      // view of another type with this id throws ClassCastException.
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_add_food;
      RelativeLayout rlAddFood = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFood == null) {
        break missingId;
      }

      id = R.id.tv_add_food;
      TextView tvAddFood = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFood == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentFoodCustomBinding((RelativeLayout) rootView, defaultText, ivAddFood,
          pull2refresh, rlAddFood, tvAddFood);
    }
    // getResourceName maps the failing id to its full name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
