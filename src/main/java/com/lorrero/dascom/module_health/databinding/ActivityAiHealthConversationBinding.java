/*
 * Binds the activity_ai_health_conversation layout, whose root is a RelativeLayout also exposed as
 * main. inflate creates the root and passes it to bind. bind resolves each required child in a
 * fixed order and throws at the first missing id; otherwise it passes all the views, with the root
 * twice, to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityAiHealthConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAiTip;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llConversationTitleBar;

  /**
   * Same object as rootView; set from the root in bind, not looked up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlAiHealthTip;

  @NonNull
  public final RelativeLayout rlHealthNewTalk;

  @NonNull
  public final RelativeLayout rlSettingTitle;

  /**
   * Held as a RecyclerView: the lookup cast follows this declared type, so the view under
   * sv_ai_health_conversation must be a RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView svAiHealthConversation;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAiHealthConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAiTip, @NonNull ImageView ivSettingBack,
      @NonNull LinearLayout llConversationTitleBar, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlAiHealthTip, @NonNull RelativeLayout rlHealthNewTalk,
      @NonNull RelativeLayout rlSettingTitle, @NonNull RecyclerView svAiHealthConversation,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.imgAiTip = imgAiTip;
    this.ivSettingBack = ivSettingBack;
    this.llConversationTitleBar = llConversationTitleBar;
    this.main = main;
    this.rlAiHealthTip = rlAiHealthTip;
    this.rlHealthNewTalk = rlHealthNewTalk;
    this.rlSettingTitle = rlSettingTitle;
    this.svAiHealthConversation = svAiHealthConversation;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHealthConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHealthConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. attachToParent
    // is honoured by the addView after it, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_ai_health_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHealthConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a break id names the missing view. If
    // ll_conversation_title_bar is absent, the two image lookups pass and the error names
    // ll_conversation_title_bar.
    missingId: {
      id = R.id.img_ai_tip;
      ImageView imgAiTip = ViewBindings.findChildViewById(rootView, id);
      if (imgAiTip == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_conversation_title_bar;
      LinearLayout llConversationTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llConversationTitleBar == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is cast directly to serve as
      // main. A root of another type throws ClassCastException here, before any later lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_ai_health_tip;
      RelativeLayout rlAiHealthTip = ViewBindings.findChildViewById(rootView, id);
      if (rlAiHealthTip == null) {
        break missingId;
      }

      id = R.id.rl_health_new_talk;
      RelativeLayout rlHealthNewTalk = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthNewTalk == null) {
        break missingId;
      }

      id = R.id.rl_setting_title;
      RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTitle == null) {
        break missingId;
      }

      id = R.id.sv_ai_health_conversation;
      RecyclerView svAiHealthConversation = ViewBindings.findChildViewById(rootView, id);
      if (svAiHealthConversation == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityAiHealthConversationBinding((RelativeLayout) rootView, imgAiTip,
          ivSettingBack, llConversationTitleBar, main, rlAiHealthTip, rlHealthNewTalk,
          rlSettingTitle, svAiHealthConversation, tvStatusBar);
    }
    // Runs only after a break; converts the failing id to its resource name and throws, so no
    // partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
