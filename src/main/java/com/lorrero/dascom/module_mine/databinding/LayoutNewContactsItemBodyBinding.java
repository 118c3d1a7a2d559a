/*
 * Binds the layout_new_contacts_item_body tree: a RelativeLayout root holding a letter text, logo
 * and name views, two RoundAngleImageView views, an ImageView, a LinearLayout and a plain divider
 * view. bind looks up all eight children by ID and only then calls the private constructor, so
 * every public field of a constructed binding is non-null. getRoot returns the root, and the
 * inflate overloads build the tree before delegating to bind.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class LayoutNewContactsItemBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChum;

  @NonNull
  public final CircleImageView vipFriendItemLogo;

  @NonNull
  public final TextView vipFriendItemName;

  @NonNull
  public final RoundAngleImageView vipFriendItemNew;

  @NonNull
  public final RoundAngleImageView vipFriendItemTeamactivelogo;

  @NonNull
  public final TextView vipFriendLetter;

  @NonNull
  public final LinearLayout vipFriendRlItem2;

  /**
   * Typed as plain View, so any view class carrying lorrero_new_contacts_item_line satisfies the
   * lookup.
   */
  @NonNull
  public final View lorreroNewContactsItemLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutNewContactsItemBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChum, @NonNull CircleImageView vipFriendItemLogo,
      @NonNull TextView vipFriendItemName, @NonNull RoundAngleImageView vipFriendItemNew,
      @NonNull RoundAngleImageView vipFriendItemTeamactivelogo, @NonNull TextView vipFriendLetter,
      @NonNull LinearLayout vipFriendRlItem2, @NonNull View lorreroNewContactsItemLine) {
    this.rootView = rootView;
    this.ivChum = ivChum;
    this.vipFriendItemLogo = vipFriendItemLogo;
    this.vipFriendItemName = vipFriendItemName;
    this.vipFriendItemNew = vipFriendItemNew;
    this.vipFriendItemTeamactivelogo = vipFriendItemTeamactivelogo;
    this.vipFriendLetter = vipFriendLetter;
    this.vipFriendRlItem2 = vipFriendRlItem2;
    this.lorreroNewContactsItemLine = lorreroNewContactsItemLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewContactsItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewContactsItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, which is
    // what bind must receive. The optional attach follows through addView.
    View root = inflater.inflate(R.layout.layout_new_contacts_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewContactsItemBodyBinding bind(@NonNull View rootView) {
    int id;
    // On a break out of this block, id names the view that was not found. For example, if seven
    // views resolve and the divider does not, the exception reports
    // lorrero_new_contacts_item_line.
    missingId: {
      id = R.id.iv_chum;
      ImageView ivChum = ViewBindings.findChildViewById(rootView, id);
      if (ivChum == null) {
        break missingId;
      }

      id = R.id.vip_friend_item_logo;
      CircleImageView vipFriendItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendItemLogo == null) {
        break missingId;
      }

      id = R.id.vip_friend_item_name;
      TextView vipFriendItemName = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendItemName == null) {
        break missingId;
      }

      id = R.id.vip_friend_item_new;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails here with ClassCastException rather than returning null.
      RoundAngleImageView vipFriendItemNew = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendItemNew == null) {
        break missingId;
      }

      id = R.id.vip_friend_item_teamactivelogo;
      RoundAngleImageView vipFriendItemTeamactivelogo = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendItemTeamactivelogo == null) {
        break missingId;
      }

      id = R.id.vip_friend_letter;
      TextView vipFriendLetter = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendLetter == null) {
        break missingId;
      }

      id = R.id.vip_friend_rl_item_2;
      LinearLayout vipFriendRlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vipFriendRlItem2 == null) {
        break missingId;
      }

      id = R.id.lorrero_new_contacts_item_line;
      View lorreroNewContactsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (lorreroNewContactsItemLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips rootView itself.
      return new LayoutNewContactsItemBodyBinding((RelativeLayout) rootView, ivChum,
          vipFriendItemLogo, vipFriendItemName, vipFriendItemNew, vipFriendItemTeamactivelogo,
          vipFriendLetter, vipFriendRlItem2, lorreroNewContactsItemLine);
    }
    // Reached only after a break, so a NullPointerException carrying the resolved resource name is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
