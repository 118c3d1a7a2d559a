/*
 * Binds the food list layout: a RelativeLayout root with a default text, a plain ListView, a
 * PullToRefreshListView and a divider view, each exposed as a final field. Either inflate overload
 * builds the view tree and passes it to bind. bind resolves the four children in declaration order
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * missing id.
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

public final class LayoutFoodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultText;

  /**
   * Kept as a field separate from pull2refresh, and bind requires both views to be present beneath
   * the root.
   */
  @NonNull
  public final ListView haveEverTableListview;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final View verticalLine;

  private LayoutFoodListBinding(@NonNull RelativeLayout rootView, @NonNull TextView defaultText,
      @NonNull ListView haveEverTableListview, @NonNull PullToRefreshListView pull2refresh,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.haveEverTableListview = haveEverTableListview;
    this.pull2refresh = pull2refresh;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if any, only lends layout
    // parameters, and addView below attaches when asked. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any miss skip straight to error reporting. For example, with
    // default_text and have_ever_table_listview found but pull_2refresh absent, id equals
    // R.id.pull_2refresh, vertical_line is never searched, and the message carries that id's
    // resource name.
    missingId: {
      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.have_ever_table_listview;
      ListView haveEverTableListview = ViewBindings.findChildViewById(rootView, id);
      if (haveEverTableListview == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LayoutFoodListBinding((RelativeLayout) rootView, defaultText,
          haveEverTableListview, pull2refresh, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
