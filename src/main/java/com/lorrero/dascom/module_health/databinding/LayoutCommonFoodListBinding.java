/*
 * Binds the views of the layout_common_food_list layout, whose root is a RelativeLayout, to four
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * the four children by ID and returns a binding only if all are present; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

/**
 * 功能描述：常吃食物tab.
 */
public final class LayoutCommonFoodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView commonFoodTableListview;

  @NonNull
  public final TextView defaultCommonText;

  /**
   * The field type comes from the project's own pull-to-refresh widget, so the view in the layout
   * must be of that class for the typed lookup to succeed.
   */
  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final View verticalLine;

  private LayoutCommonFoodListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView commonFoodTableListview, @NonNull TextView defaultCommonText,
      @NonNull PullToRefreshListView pull2refresh, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.commonFoodTableListview = commonFoodTableListview;
    this.defaultCommonText = defaultCommonText;
    this.pull2refresh = pull2refresh;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to the parent below when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_common_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFoodListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is updated before each one, so leaving this block leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.common_food_table_listview;
      ListView commonFoodTableListview = ViewBindings.findChildViewById(rootView, id);
      if (commonFoodTableListview == null) {
        break missingId;
      }

      id = R.id.default_common_text;
      TextView defaultCommonText = ViewBindings.findChildViewById(rootView, id);
      if (defaultCommonText == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      // Only the ID is checked here; any View subclass is accepted because the field is typed as
      // plain View.
      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is of
      // another type.
      return new LayoutCommonFoodListBinding((RelativeLayout) rootView, commonFoodTableListview,
          defaultCommonText, pull2refresh, verticalLine);
    }
    // The resource name, not the integer ID, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
