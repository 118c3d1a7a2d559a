/*
 * Binds the talklist_head layout, whose root is a LinearLayout, by finding eight required child
 * views once and keeping them in public final fields. Callers then set the cover, the user name
 * and the empty-state texts without searching the tree again. inflate builds the view and
 * delegates to bind, which checks each id in a fixed order and either returns a complete binding
 * or throws, so a returned instance never holds a null field. The private constructor leaves bind
 * as the only way to create instances.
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

import com.lorrero.dascom.module_health.R;

public final class TalklistHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationiamge;

  @NonNull
  public final RelativeLayout headContentlayout;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final RelativeLayout noTalkLayout;

  @NonNull
  public final ImageView talklistCover;

  @NonNull
  public final TextView tvNothing;

  @NonNull
  public final TextView tvSaysomething;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after every view has been found, so each argument is non-null by
   * construction.
   */
  private TalklistHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView animationiamge,
      @NonNull RelativeLayout headContentlayout, @NonNull RelativeLayout image,
      @NonNull RelativeLayout noTalkLayout, @NonNull ImageView talklistCover,
      @NonNull TextView tvNothing, @NonNull TextView tvSaysomething, @NonNull TextView username) {
    this.rootView = rootView;
    this.animationiamge = animationiamge;
    this.headContentlayout = headContentlayout;
    this.image = image;
    this.noTalkLayout = noTalkLayout;
    this.talklistCover = talklistCover;
    this.tvNothing = tvNothing;
    this.tvSaysomething = tvSaysomething;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalklistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalklistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachment happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.talklist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalklistHeadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. The first
    // missing view in this order ends the checks, so the exception names that view even if later
    // ones are missing too. For example, with both image and username absent, the message names
    // image.
    missingId: {
      id = R.id.animationiamge;
      ImageView animationiamge = ViewBindings.findChildViewById(rootView, id);
      if (animationiamge == null) {
        break missingId;
      }

      id = R.id.head_contentlayout;
      RelativeLayout headContentlayout = ViewBindings.findChildViewById(rootView, id);
      if (headContentlayout == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_talk_layout;
      RelativeLayout noTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTalkLayout == null) {
        break missingId;
      }

      id = R.id.talklist_cover;
      ImageView talklistCover = ViewBindings.findChildViewById(rootView, id);
      if (talklistCover == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      id = R.id.tv_saysomething;
      TextView tvSaysomething = ViewBindings.findChildViewById(rootView, id);
      if (tvSaysomething == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // even when all eight children were found.
      return new TalklistHeadBinding((LinearLayout) rootView, animationiamge, headContentlayout,
          image, noTalkLayout, talklistCover, tvNothing, tvSaysomething, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
