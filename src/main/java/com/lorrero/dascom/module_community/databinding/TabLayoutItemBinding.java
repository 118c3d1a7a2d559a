/*
 * Inflates tab_layout_item and holds its RelativeLayout root with three TextViews found by id,
 * including tv_line, which is typed as a TextView here. inflate produces the view tree and hands
 * it to bind. bind checks hotel_tab_tv_first_bill, hotel_tab_tv_title and tv_line in that order,
 * and either throws for the first absent one or builds the instance.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotelTabTvFirstBill;

  @NonNull
  public final TextView hotelTabTvTitle;

  @NonNull
  public final TextView tvLine;

  private TabLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotelTabTvFirstBill, @NonNull TextView hotelTabTvTitle,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.hotelTabTvFirstBill = hotelTabTvFirstBill;
    this.hotelTabTvTitle = hotelTabTvTitle;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.hotel_tab_tv_first_bill;
      TextView hotelTabTvFirstBill = ViewBindings.findChildViewById(rootView, id);
      if (hotelTabTvFirstBill == null) {
        break missingId;
      }

      id = R.id.hotel_tab_tv_title;
      TextView hotelTabTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelTabTvTitle == null) {
        break missingId;
      }

      // tv_line is checked last, so it is reported only when both title views were found.
      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's type; a root of another class fails here.
      return new TabLayoutItemBinding((RelativeLayout) rootView, hotelTabTvFirstBill,
          hotelTabTvTitle, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
