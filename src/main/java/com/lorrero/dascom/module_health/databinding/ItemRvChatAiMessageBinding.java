/*
 * Gives typed access to the views of one AI chat message row whose root is a LinearLayout: eight
 * image views, four nested LinearLayouts, a RelativeLayout and four text views, seventeen children
 * in all. Each inflate overload builds the tree from the item_rv_chat_ai_message layout and passes
 * it to bind, which finds every child by id in a fixed order and throws on the first absent one.
 * The private constructor therefore only ever receives seventeen non-null references. Since every
 * field is final, the holder stays bound to the same views for its lifetime.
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

public final class ItemRvChatAiMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are public and final: callers read them directly but cannot swap in another
   * view after bind.
   */
  @NonNull
  public final ImageView ivAiExpand;

  @NonNull
  public final ImageView ivAiRetract;

  @NonNull
  public final ImageView ivCai;

  @NonNull
  public final ImageView ivCxsc;

  @NonNull
  public final ImageView ivFz;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llAiFankui;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llThink;

  @NonNull
  public final LinearLayout llThinkState;

  @NonNull
  public final TextView recordTimeAutoReply;

  @NonNull
  public final RelativeLayout rlAiContent;

  @NonNull
  public final ImageView serviceHeaderAutoReply;

  @NonNull
  public final TextView tvAiMessage;

  @NonNull
  public final TextView tvAiThink;

  @NonNull
  public final TextView tvState;

  /**
   * Takes the seventeen children in the same order bind passes them. Several share a type, so
   * swapping two ImageView or TextView arguments would still compile yet bind fields to the wrong
   * views.
   */
  private ItemRvChatAiMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiExpand, @NonNull ImageView ivAiRetract, @NonNull ImageView ivCai,
      @NonNull ImageView ivCxsc, @NonNull ImageView ivFz, @NonNull ImageView ivWait,
      @NonNull ImageView ivZan, @NonNull LinearLayout llAiFankui, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llThink, @NonNull LinearLayout llThinkState,
      @NonNull TextView recordTimeAutoReply, @NonNull RelativeLayout rlAiContent,
      @NonNull ImageView serviceHeaderAutoReply, @NonNull TextView tvAiMessage,
      @NonNull TextView tvAiThink, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivAiExpand = ivAiExpand;
    this.ivAiRetract = ivAiRetract;
    this.ivCai = ivCai;
    this.ivCxsc = ivCxsc;
    this.ivFz = ivFz;
    this.ivWait = ivWait;
    this.ivZan = ivZan;
    this.llAiFankui = llAiFankui;
    this.llContent = llContent;
    this.llThink = llThink;
    this.llThinkState = llThinkState;
    this.recordTimeAutoReply = recordTimeAutoReply;
    this.rlAiContent = rlAiContent;
    this.serviceHeaderAutoReply = serviceHeaderAutoReply;
    this.tvAiMessage = tvAiMessage;
    this.tvAiThink = tvAiThink;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View that ViewBinding declares, so
    // callers get layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemRvChatAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no container layout params and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, only shapes the root's layout
    // params, and the addView below attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_chat_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatAiMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check breaks out of this labeled block on a null result, skipping the return. Because
    // id is assigned just before each lookup, the throw below reports exactly the view that was
    // missing, and only the first such one in this order.
    missingId: {
      id = R.id.iv_ai_expand;
      ImageView ivAiExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAiExpand == null) {
        break missingId;
      }

      id = R.id.iv_ai_retract;
      ImageView ivAiRetract = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRetract == null) {
        break missingId;
      }

      id = R.id.iv_cai;
      ImageView ivCai = ViewBindings.findChildViewById(rootView, id);
      if (ivCai == null) {
        break missingId;
      }

      id = R.id.iv_cxsc;
      ImageView ivCxsc = ViewBindings.findChildViewById(rootView, id);
      if (ivCxsc == null) {
        break missingId;
      }

      id = R.id.iv_fz;
      ImageView ivFz = ViewBindings.findChildViewById(rootView, id);
      if (ivFz == null) {
        break missingId;
      }

      id = R.id.iv_wait;
      ImageView ivWait = ViewBindings.findChildViewById(rootView, id);
      if (ivWait == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_ai_fankui;
      LinearLayout llAiFankui = ViewBindings.findChildViewById(rootView, id);
      if (llAiFankui == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_think;
      LinearLayout llThink = ViewBindings.findChildViewById(rootView, id);
      if (llThink == null) {
        break missingId;
      }

      id = R.id.ll_think_state;
      LinearLayout llThinkState = ViewBindings.findChildViewById(rootView, id);
      if (llThinkState == null) {
        break missingId;
      }

      id = R.id.record_time_auto_reply;
      TextView recordTimeAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeAutoReply == null) {
        break missingId;
      }

      id = R.id.rl_ai_content;
      // The result is assigned to a RelativeLayout, so the view with the rl_ai_content id must be
      // a RelativeLayout or a subclass, or the implicit cast throws ClassCastException.
      RelativeLayout rlAiContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAiContent == null) {
        break missingId;
      }

      id = R.id.service_header_auto_reply;
      ImageView serviceHeaderAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderAutoReply == null) {
        break missingId;
      }

      id = R.id.tv_ai_message;
      TextView tvAiMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMessage == null) {
        break missingId;
      }

      id = R.id.tv_ai_think;
      TextView tvAiThink = ViewBindings.findChildViewById(rootView, id);
      if (tvAiThink == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ItemRvChatAiMessageBinding((LinearLayout) rootView, ivAiExpand, ivAiRetract, ivCai,
          ivCxsc, ivFz, ivWait, ivZan, llAiFankui, llContent, llThink, llThinkState,
          recordTimeAutoReply, rlAiContent, serviceHeaderAutoReply, tvAiMessage, tvAiThink, tvState);
    }
    // getResourceName converts the int id into its resource name, for example one ending in
    // id/tv_state if that was the missing view, so the exception identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
