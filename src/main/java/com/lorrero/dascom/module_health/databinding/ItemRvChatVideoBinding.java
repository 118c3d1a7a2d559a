/*
 * Wraps an inflated chat-video item in an object holding typed references to its root and eleven
 * child views, so callers reach each view without repeated lookups. Creation goes through inflate,
 * which builds the view tree from item_rv_chat_video, or through bind on an existing tree. Both
 * routes end in bind, which resolves every child by id in a fixed order and stops at the first one
 * that is absent. The constructor is private, so a binding exists only when all lookups succeeded,
 * and every field is final, so the references never change for the binding's life.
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
import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemRvChatVideoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeVideo;

  @NonNull
  public final ImageView sendFailVideo;

  @NonNull
  public final ImageView sendingVideo;

  @NonNull
  public final CustomRadiusImageView serviceChatVideo;

  @NonNull
  public final CircleImageView serviceHeaderVideo;

  @NonNull
  public final RelativeLayout serviceRlVideo;

  @NonNull
  public final RelativeLayout serviceVideoRl;

  @NonNull
  public final CustomRadiusImageView userChatVideo;

  @NonNull
  public final CircleImageView userHeaderVideo;

  @NonNull
  public final LinearLayout userRlVideo;

  @NonNull
  public final RelativeLayout userVideoRl;

  private ItemRvChatVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordTimeVideo, @NonNull ImageView sendFailVideo,
      @NonNull ImageView sendingVideo, @NonNull CustomRadiusImageView serviceChatVideo,
      @NonNull CircleImageView serviceHeaderVideo, @NonNull RelativeLayout serviceRlVideo,
      @NonNull RelativeLayout serviceVideoRl, @NonNull CustomRadiusImageView userChatVideo,
      @NonNull CircleImageView userHeaderVideo, @NonNull LinearLayout userRlVideo,
      @NonNull RelativeLayout userVideoRl) {
    this.rootView = rootView;
    this.recordTimeVideo = recordTimeVideo;
    this.sendFailVideo = sendFailVideo;
    this.sendingVideo = sendingVideo;
    this.serviceChatVideo = serviceChatVideo;
    this.serviceHeaderVideo = serviceHeaderVideo;
    this.serviceRlVideo = serviceRlVideo;
    this.serviceVideoRl = serviceVideoRl;
    this.userChatVideo = userChatVideo;
    this.userHeaderVideo = userHeaderVideo;
    this.userRlVideo = userRlVideo;
    this.userVideoRl = userVideoRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it only supplies the root's
   * layout params. Adding the root to parent, when asked, happens by addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView and returns a binding over them. rootView must be a
   * RelativeLayout; it is cast only after all lookups succeed, so a wrong root type shows as
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ItemRvChatVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its id.
    int id;
    // Lookups run in field order, so when several views are absent the message names only the
    // first, e.g. record_time_video before send_fail_video.
    missingId: {
      id = R.id.record_time_video;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null drives each break below.
      TextView recordTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeVideo == null) {
        break missingId;
      }

      id = R.id.send_fail_video;
      ImageView sendFailVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendFailVideo == null) {
        break missingId;
      }

      id = R.id.sending_video;
      ImageView sendingVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendingVideo == null) {
        break missingId;
      }

      id = R.id.service_chat_video;
      CustomRadiusImageView serviceChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatVideo == null) {
        break missingId;
      }

      id = R.id.service_header_video;
      CircleImageView serviceHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderVideo == null) {
        break missingId;
      }

      id = R.id.service_rl_video;
      RelativeLayout serviceRlVideo = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlVideo == null) {
        break missingId;
      }

      id = R.id.service_video_rl;
      RelativeLayout serviceVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceVideoRl == null) {
        break missingId;
      }

      id = R.id.user_chat_video;
      CustomRadiusImageView userChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (userChatVideo == null) {
        break missingId;
      }

      id = R.id.user_header_video;
      CircleImageView userHeaderVideo = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderVideo == null) {
        break missingId;
      }

      id = R.id.user_rl_video;
      LinearLayout userRlVideo = ViewBindings.findChildViewById(rootView, id);
      if (userRlVideo == null) {
        break missingId;
      }

      id = R.id.user_video_rl;
      RelativeLayout userVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (userVideoRl == null) {
        break missingId;
      }

      // The root cast happens here, after all eleven children were found.
      return new ItemRvChatVideoBinding((RelativeLayout) rootView, recordTimeVideo, sendFailVideo,
          sendingVideo, serviceChatVideo, serviceHeaderVideo, serviceRlVideo, serviceVideoRl,
          userChatVideo, userHeaderVideo, userRlVideo, userVideoRl);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a readable name ending in, for example, id/record_time_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
