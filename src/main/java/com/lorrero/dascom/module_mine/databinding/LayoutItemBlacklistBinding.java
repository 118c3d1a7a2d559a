/*
 * Binds layout_item_blacklist: a LinearLayout root holding a CircleImageView, three TextViews, a
 * nested LinearLayout and one untyped View. bind looks up the six child ids in the order the
 * fields are declared and builds the binding only when all are present; both inflate overloads
 * inflate the layout and delegate to bind. The fields are final and set once, so a binding can be
 * kept alongside its root and reused for as long as that root lives.
 */
package com.lorrero.dascom.module_mine.databinding;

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
import com.lorrero.dascom.module_mine.R;

/**
 * Holds the views of layout_item_blacklist; lorreroNewContactsItemLine is bound as a plain View, so
 * any view type with that id satisfies it.
 */
public final class LayoutItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CircleImageView widget from lib_base; the lookup in bind casts to that class, so
   * the view under search_item_logo must be that widget or a subclass.
   */
  @NonNull
  public final CircleImageView searchItemLogo;

  @NonNull
  public final TextView searchItemName;

  @NonNull
  public final LinearLayout searchItemParent;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView vipFriendLetter;

  @NonNull
  public final View lorreroNewContactsItemLine;

  private LayoutItemBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView searchItemLogo, @NonNull TextView searchItemName,
      @NonNull LinearLayout searchItemParent, @NonNull TextView tvRemove,
      @NonNull TextView vipFriendLetter, @NonNull View lorreroNewContactsItemLine) {
    this.rootView = rootView;
    this.searchItemLogo = searchItemLogo;
    this.searchItemName = searchItemName;
    this.searchItemParent = searchItemParent;
    this.tvRemove = tvRemove;
    this.vipFriendLetter = vipFriendLetter;
    this.lorreroNewContactsItemLine = lorreroNewContactsItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.layout_item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Order is search_item_logo, search_item_name, search_item_parent, tv_remove,
    // vip_friend_letter, lorrero_new_contacts_item_line. If only search_item_logo is absent, the
    // break here leaves id at it and none of the other five is searched.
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

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.vip_friend_letter;
      TextView vipFriendLetter = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendLetter == null) {
        break missingId;
      }

      id = R.id.lorrero_new_contacts_item_line;
      // Assigned to plain View, so this step can fail only when the id is absent, never by type.
      View lorreroNewContactsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (lorreroNewContactsItemLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutItemBlacklistBinding((LinearLayout) rootView, searchItemLogo, searchItemName,
          searchItemParent, tvRemove, vipFriendLetter, lorreroNewContactsItemLine);
    }
    // id holds the first failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
