/*
 * Binds the item_invite_friend layout, whose RelativeLayout root holds a selection CheckBox, a
 * CircleImageView and a name TextView. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and either returns a binding with all three set or throws
 * naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final TextView tvNickName;

  private ItemInviteFriendBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CircleImageView cvHeader, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cvHeader = cvHeader;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when it is not attached to. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup records its id before searching, so a null result breaks out with id naming that
    // view. For example, a missing cv_header is reported after cb_select has been found.
    missingId: {
      id = R.id.cb_select;
      // The generic result is cast to CheckBox here, so a view with this id of another type throws
      // ClassCastException instead.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemInviteFriendBinding((RelativeLayout) rootView, cbSelect, cvHeader, tvNickName);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
