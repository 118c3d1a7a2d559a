/*
 * Holds direct references to the root and eight child views of the item_message_list layout, so
 * callers can reach them without repeated lookups. Both inflate methods inflate the layout and
 * then pass the result to bind, and bind can also be called on a view that already exists. bind
 * looks up each child id in a fixed order, then either builds the object or throws
 * NullPointerException naming the first id it did not find.
 */
package com.lorrero.dascom.module_health.databinding;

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
import com.lorrero.dascom.module_health.R;

public final class ItemMessageListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the RelativeLayout that
   * bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idPartMess;

  @NonNull
  public final CircleImageView ivAvatarHead;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final TextView tvAvatarContent;

  @NonNull
  public final TextView tvAvatarNick;

  @NonNull
  public final TextView tvAvatarTime;

  @NonNull
  public final TextView tvUnreadmsg;

  @NonNull
  public final TextView tvUnreadmsgDisturb;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ItemMessageListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idPartMess,
      @NonNull CircleImageView ivAvatarHead, @NonNull ImageView ivDisturb,
      @NonNull TextView tvAvatarContent, @NonNull TextView tvAvatarNick,
      @NonNull TextView tvAvatarTime, @NonNull TextView tvUnreadmsg,
      @NonNull TextView tvUnreadmsgDisturb) {
    this.rootView = rootView;
    this.idPartMess = idPartMess;
    this.ivAvatarHead = ivAvatarHead;
    this.ivDisturb = ivDisturb;
    this.tvAvatarContent = tvAvatarContent;
    this.tvAvatarNick = tvAvatarNick;
    this.tvAvatarTime = tvAvatarTime;
    this.tvUnreadmsg = tvUnreadmsg;
    this.tvUnreadmsgDisturb = tvUnreadmsgDisturb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters can be built. Attaching is left to
    // the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return. Because lookups run in order, if iv_disturb and tv_unreadmsg are both
    // absent, the error names only iv_disturb.
    missingId: {
      id = R.id.id_part_mess;
      LinearLayout idPartMess = ViewBindings.findChildViewById(rootView, id);
      if (idPartMess == null) {
        break missingId;
      }

      id = R.id.iv_avatar_head;
      CircleImageView ivAvatarHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHead == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturb == null) {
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

      id = R.id.tv_unreadmsg;
      TextView tvUnreadmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadmsg == null) {
        break missingId;
      }

      id = R.id.tv_unreadmsg_disturb;
      TextView tvUnreadmsgDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadmsgDisturb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemMessageListBinding((RelativeLayout) rootView, idPartMess, ivAvatarHead,
          ivDisturb, tvAvatarContent, tvAvatarNick, tvAvatarTime, tvUnreadmsg, tvUnreadmsgDisturb);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
