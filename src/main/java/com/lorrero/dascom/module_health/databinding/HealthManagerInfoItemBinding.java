/*
 * Binds the health_manager_info_item layout, a LinearLayout root holding seven children: a
 * CusTextView, a TagFlowLayout, a CircleImageView, a plain View and three TextViews. inflate
 * builds the tree from the layout and hands it to bind, and bind can also be called on a tree
 * built elsewhere. bind looks the children up one at a time in a fixed order and gives up at the
 * first one that is absent. It reports that child by resource name, so the result either has every
 * field set or is never created.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HealthManagerInfoItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTextView briefInfo;

  @NonNull
  public final TagFlowLayout goodAtList;

  @NonNull
  public final CircleImageView managerHeader;

  /**
   * Typed as a plain View, so a view of any class with the manager_line id satisfies the lookup.
   */
  @NonNull
  public final View managerLine;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView rightOffConsulting;

  @NonNull
  public final TextView singlePrice;

  private HealthManagerInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull CusTextView briefInfo, @NonNull TagFlowLayout goodAtList,
      @NonNull CircleImageView managerHeader, @NonNull View managerLine,
      @NonNull TextView managerName, @NonNull TextView rightOffConsulting,
      @NonNull TextView singlePrice) {
    this.rootView = rootView;
    this.briefInfo = briefInfo;
    this.goodAtList = goodAtList;
    this.managerHeader = managerHeader;
    this.managerLine = managerLine;
    this.managerName = managerName;
    this.rightOffConsulting = rightOffConsulting;
    this.singlePrice = singlePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthManagerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthManagerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.health_manager_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthManagerInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order is brief_info, goodAtList, manager_header, manager_line, manager_name,
      // right_off_consulting, single_price, and the reported id is the first absent one in this
      // order.
      id = R.id.brief_info;
      CusTextView briefInfo = ViewBindings.findChildViewById(rootView, id);
      if (briefInfo == null) {
        break missingId;
      }

      id = R.id.goodAtList;
      // The lookup's return type follows the variable it is assigned to. A view that has this id
      // but is not a TagFlowLayout therefore throws ClassCastException on assignment, not the
      // missing-view NullPointerException.
      TagFlowLayout goodAtList = ViewBindings.findChildViewById(rootView, id);
      if (goodAtList == null) {
        break missingId;
      }

      id = R.id.manager_header;
      CircleImageView managerHeader = ViewBindings.findChildViewById(rootView, id);
      if (managerHeader == null) {
        break missingId;
      }

      id = R.id.manager_line;
      View managerLine = ViewBindings.findChildViewById(rootView, id);
      if (managerLine == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.right_off_consulting;
      TextView rightOffConsulting = ViewBindings.findChildViewById(rootView, id);
      if (rightOffConsulting == null) {
        break missingId;
      }

      id = R.id.single_price;
      TextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HealthManagerInfoItemBinding((LinearLayout) rootView, briefInfo, goodAtList,
          managerHeader, managerLine, managerName, rightOffConsulting, singlePrice);
    }
    // getResourceName expands the int id into the full resource name, so a missing price view
    // yields a message ending in id/single_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
