/*
 * Gives typed access to the views of the item_message_center layout, including a CircleImageView
 * from lib_base. Both inflate overloads end in bind. bind finds all five exposed child views by id
 * lookup and uses the root only as the binding's root; no field aliases the root. A binding is
 * returned only when every lookup succeeds, and otherwise an exception names the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

/**
 * The constructor is private, so every instance comes from bind and holds five views found under
 * the same root.
 */
public final class ItemMessageCenterBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idPartMess;

  @NonNull
  public final CircleImageView ivAvatarHead;

  @NonNull
  public final TextView tvAvatarContent;

  @NonNull
  public final TextView tvAvatarNick;

  @NonNull
  public final TextView tvAvatarTime;

  /**
   * Assigns the arguments with no checks. Their order must match the call in bind.
   */
  private ItemMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idPartMess, @NonNull CircleImageView ivAvatarHead,
      @NonNull TextView tvAvatarContent, @NonNull TextView tvAvatarNick,
      @NonNull TextView tvAvatarTime) {
    this.rootView = rootView;
    this.idPartMess = idPartMess;
    this.ivAvatarHead = ivAvatarHead;
    this.tvAvatarContent = tvAvatarContent;
    this.tvAvatarNick = tvAvatarNick;
    this.tvAvatarTime = tvAvatarTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves this block before the constructor call and falls to the throw, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.id_part_mess;
      LinearLayout idPartMess = ViewBindings.findChildViewById(rootView, id);
      if (idPartMess == null) {
        break missingId;
      }

      id = R.id.iv_avatar_head;
      // If a view with this id exists but is not a CircleImageView, the assignment throws
      // ClassCastException instead of the missing-id exception.
      CircleImageView ivAvatarHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHead == null) {
        break missingId;
      }

      id = R.id.tv_avatar_content;
      TextView tvAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarContent == null) {
        break missingId;
      }

      id = R.id.tv_avatar_nick;
      TextView tvAvatarNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarNick == null) {
        break missingId;
      }

      id = R.id.tv_avatar_time;
      TextView tvAvatarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTime == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // only after all five lookups succeed.
      return new ItemMessageCenterBinding((RelativeLayout) rootView, idPartMess, ivAvatarHead,
          tvAvatarContent, tvAvatarNick, tvAvatarTime);
    }
    // For example, a layout lacking tv_avatar_time gives the message "Missing required view with
    // ID: <package>:id/tv_avatar_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
