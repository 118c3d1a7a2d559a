/*
 * Exposes the views of a layout_search_contacts_item_body row, whose root is a LinearLayout, as
 * eight final fields: logo, name and value texts, an inner LinearLayout parent, an ImageView, a
 * divider view, and the wanbucell layout with its wanburatename text. inflate produces the tree
 * and hands it to bind. bind resolves each field by ID in order and throws on the first one
 * missing.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class LayoutSearchContactsItemBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView searchItemLogo;

  @NonNull
  public final TextView searchItemName;

  /**
   * A descendant LinearLayout found by ID, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout searchItemParent;

  @NonNull
  public final TextView searchItemValue;

  @NonNull
  public final ImageView searchIvChum;

  /**
   * Uses the same R.id constant as the divider in the new contacts item layout, because IDs in
   * this R class are shared by name across layouts. The lookup is still scoped to this root.
   */
  @NonNull
  public final View lorreroNewContactsItemLine;

  @NonNull
  public final LinearLayout wanbucell;

  @NonNull
  public final TextView wanburatename;

  private LayoutSearchContactsItemBodyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView searchItemLogo, @NonNull TextView searchItemName,
      @NonNull LinearLayout searchItemParent, @NonNull TextView searchItemValue,
      @NonNull ImageView searchIvChum, @NonNull View lorreroNewContactsItemLine,
      @NonNull LinearLayout wanbucell, @NonNull TextView wanburatename) {
    this.rootView = rootView;
    this.searchItemLogo = searchItemLogo;
    this.searchItemName = searchItemName;
    this.searchItemParent = searchItemParent;
    this.searchItemValue = searchItemValue;
    this.searchIvChum = searchIvChum;
    this.lorreroNewContactsItemLine = lorreroNewContactsItemLine;
    this.wanbucell = wanbucell;
    this.wanburatename = wanburatename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchContactsItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchContactsItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_search_contacts_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchContactsItemBodyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's ID, so the later lookups are
    // skipped and only the first absent view is reported.
    missingId: {
      id = R.id.search_item_logo;
      CircleImageView searchItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLogo == null) {
        break missingId;
      }

      id = R.id.search_item_name;
      TextView searchItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchItemName == null) {
        break missingId;
      }

      id = R.id.search_item_parent;
      LinearLayout searchItemParent = ViewBindings.findChildViewById(rootView, id);
      if (searchItemParent == null) {
        break missingId;
      }

      id = R.id.search_item_value;
      TextView searchItemValue = ViewBindings.findChildViewById(rootView, id);
      if (searchItemValue == null) {
        break missingId;
      }

      id = R.id.search_iv_chum;
      ImageView searchIvChum = ViewBindings.findChildViewById(rootView, id);
      if (searchIvChum == null) {
        break missingId;
      }

      id = R.id.lorrero_new_contacts_item_line;
      View lorreroNewContactsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (lorreroNewContactsItemLine == null) {
        break missingId;
      }

      id = R.id.wanbucell;
      LinearLayout wanbucell = ViewBindings.findChildViewById(rootView, id);
      if (wanbucell == null) {
        break missingId;
      }

      id = R.id.wanburatename;
      TextView wanburatename = ViewBindings.findChildViewById(rootView, id);
      if (wanburatename == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type, and any other root class throws
      // ClassCastException.
      return new LayoutSearchContactsItemBodyBinding((LinearLayout) rootView, searchItemLogo,
          searchItemName, searchItemParent, searchItemValue, searchIvChum, lorreroNewContactsItemLine,
          wanbucell, wanburatename);
    }
    // getResourceName gives the full package:id/entry form, so a missing wanbucell is reported
    // with wanbucell as its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
