/*
 * Binds the layout_popmenu_region_list layout. Either inflate overload builds the tree and hands
 * its root to bind, which finds three children by id and passes them, with the root, to the
 * private constructor. The root is stored twice, as rootView and as idRightMenu, because the root
 * itself is the view that field refers to.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutPopmenuRegionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageUp;

  /**
   * Refers to the same object that getRoot returns, not to a child view.
   */
  @NonNull
  public final LinearLayout idRightMenu;

  @NonNull
  public final ListView popMenuRegionList;

  @NonNull
  public final TextView textRegionTitle;

  private LayoutPopmenuRegionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageUp, @NonNull LinearLayout idRightMenu,
      @NonNull ListView popMenuRegionList, @NonNull TextView textRegionTitle) {
    this.rootView = rootView;
    this.idImageUp = idImageUp;
    this.idRightMenu = idRightMenu;
    this.popMenuRegionList = popMenuRegionList;
    this.textRegionTitle = textRegionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopmenuRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopmenuRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the add happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popmenu_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopmenuRegionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.id_imageUp;
      ImageView idImageUp = ViewBindings.findChildViewById(rootView, id);
      if (idImageUp == null) {
        break missingId;
      }

      // idRightMenu gets no lookup because the root is that view. id stays at id_imageUp, so the
      // error message can never name idRightMenu. A root that is not a LinearLayout throws
      // ClassCastException here, before pop_menu_region_list is looked up.
      LinearLayout idRightMenu = (LinearLayout) rootView;

      id = R.id.pop_menu_region_list;
      ListView popMenuRegionList = ViewBindings.findChildViewById(rootView, id);
      if (popMenuRegionList == null) {
        break missingId;
      }

      id = R.id.text_region_title;
      TextView textRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegionTitle == null) {
        break missingId;
      }

      return new LayoutPopmenuRegionListBinding((LinearLayout) rootView, idImageUp, idRightMenu,
          popMenuRegionList, textRegionTitle);
    }
    // Example: a tree with id_imageUp but no pop_menu_region_list ends here with id naming
    // pop_menu_region_list, so the message reads "Missing required view with ID:
    // <package>:id/pop_menu_region_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
