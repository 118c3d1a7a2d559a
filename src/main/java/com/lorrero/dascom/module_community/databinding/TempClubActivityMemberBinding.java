/*
 * Gives typed access to the three views of the temp_club_activity_member layout, held in a binding
 * rooted at a RelativeLayout. Both inflate overloads end in bind, which finds iv_header,
 * line_broadcast and tv_name in that order and throws, naming the first one not found, so a
 * binding exists only when all three are present.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class TempClubActivityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CircleImageView, so bind throws ClassCastException if the layout holds another
   * view class at iv_header.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final TextView tvName;

  private TempClubActivityMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull View lineBroadcast, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.lineBroadcast = lineBroadcast;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so that bind receives the new root rather than the
    // parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.temp_club_activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubActivityMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if line_broadcast alone is missing, id still holds R.id.line_broadcast at the
    // break, tv_name is never searched, and the message names line_broadcast.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TempClubActivityMemberBinding((RelativeLayout) rootView, ivHeader, lineBroadcast,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
