/*
 * Wraps the fragment_food_record layout: a RelativeLayout root containing a gray default text, a
 * plain View, a pull-to-refresh list and a tv_cal text view. Callers go through either inflate
 * overload, which routes the inflated root to bind. bind resolves the four children in a fixed
 * order and builds the holder only when all of them are present.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentFoodRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * Typed only as View, so any view type in the layout satisfies it and widget-specific calls need
   * a cast.
   */
  @NonNull
  public final View lineCat;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView tvCal;

  private FragmentFoodRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull View lineCat,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TextView tvCal) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.lineCat = lineCat;
    this.pull2refresh = pull2refresh;
    this.tvCal = tvCal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_food_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is default_background_gray_text, line_cat, pull_2refresh, tv_cal; a break keeps
    // the failing view's id in id.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.line_cat;
      View lineCat = ViewBindings.findChildViewById(rootView, id);
      if (lineCat == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new FragmentFoodRecordBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          lineCat, pull2refresh, tvCal);
    }
    // The failing id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
