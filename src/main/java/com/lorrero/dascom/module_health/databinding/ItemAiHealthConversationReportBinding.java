/*
 * Binds the conversation report item layout to typed fields, so callers reach its avatar, figure
 * and ruler images, metrics list, answer list and text views without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each of the fourteen
 * children under the root and only then calls the private constructor, so no instance ever holds a
 * null field. All fields are final, which ties each instance to one view tree for its whole life.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemAiHealthConversationReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivReportAvatar;

  @NonNull
  public final ImageView ivReportFigure;

  @NonNull
  public final ImageView ivReportRuler;

  @NonNull
  public final LinearLayout llReportRight;

  @NonNull
  public final ListView lvReportMetrics;

  @NonNull
  public final RelativeLayout rlReportRuler;

  @NonNull
  public final RecyclerView rvReportAnswerFinal;

  @NonNull
  public final TextView tvReportAnswerDisclaimer;

  @NonNull
  public final TextView tvReportAnswerStream;

  @NonNull
  public final TextView tvReportBmiValue;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportUserDesc;

  @NonNull
  public final TextView tvReportWeightValue;

  @NonNull
  public final ImageView weightDot;

  /**
   * Private, so only bind creates instances, and it passes each argument only after finding it;
   * the constructor itself checks nothing.
   */
  private ItemAiHealthConversationReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivReportAvatar, @NonNull ImageView ivReportFigure,
      @NonNull ImageView ivReportRuler, @NonNull LinearLayout llReportRight,
      @NonNull ListView lvReportMetrics, @NonNull RelativeLayout rlReportRuler,
      @NonNull RecyclerView rvReportAnswerFinal, @NonNull TextView tvReportAnswerDisclaimer,
      @NonNull TextView tvReportAnswerStream, @NonNull TextView tvReportBmiValue,
      @NonNull TextView tvReportName, @NonNull TextView tvReportUserDesc,
      @NonNull TextView tvReportWeightValue, @NonNull ImageView weightDot) {
    this.rootView = rootView;
    this.ivReportAvatar = ivReportAvatar;
    this.ivReportFigure = ivReportFigure;
    this.ivReportRuler = ivReportRuler;
    this.llReportRight = llReportRight;
    this.lvReportMetrics = lvReportMetrics;
    this.rlReportRuler = rlReportRuler;
    this.rvReportAnswerFinal = rvReportAnswerFinal;
    this.tvReportAnswerDisclaimer = tvReportAnswerDisclaimer;
    this.tvReportAnswerStream = tvReportAnswerStream;
    this.tvReportBmiValue = tvReportBmiValue;
    this.tvReportName = tvReportName;
    this.tvReportUserDesc = tvReportUserDesc;
    this.tvReportWeightValue = tvReportWeightValue;
    this.weightDot = weightDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthConversationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item: with no parent, the inflater builds no parent-specific layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthConversationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit its type.
    // Attachment is always false here and is done by hand below, because inflating with attachment
    // returns the parent, and bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_ai_health_conversation_report, parent, false);
    // If attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthConversationReportBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its id is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the child that was not
    // found. For example, if tv_report_name and weight_dot are both absent, the message names
    // tv_report_name, because it is checked first.
    missingId: {
      id = R.id.iv_report_avatar;
      // The generic result is cast to the declared type, so a child with this id but another view
      // class throws a ClassCastException instead of giving null.
      CircleImageView ivReportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReportAvatar == null) {
        break missingId;
      }

      id = R.id.iv_report_figure;
      ImageView ivReportFigure = ViewBindings.findChildViewById(rootView, id);
      if (ivReportFigure == null) {
        break missingId;
      }

      id = R.id.iv_report_ruler;
      ImageView ivReportRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivReportRuler == null) {
        break missingId;
      }

      id = R.id.ll_report_right;
      LinearLayout llReportRight = ViewBindings.findChildViewById(rootView, id);
      if (llReportRight == null) {
        break missingId;
      }

      id = R.id.lv_report_metrics;
      ListView lvReportMetrics = ViewBindings.findChildViewById(rootView, id);
      if (lvReportMetrics == null) {
        break missingId;
      }

      id = R.id.rl_report_ruler;
      RelativeLayout rlReportRuler = ViewBindings.findChildViewById(rootView, id);
      if (rlReportRuler == null) {
        break missingId;
      }

      id = R.id.rv_report_answer_final;
      RecyclerView rvReportAnswerFinal = ViewBindings.findChildViewById(rootView, id);
      if (rvReportAnswerFinal == null) {
        break missingId;
      }

      id = R.id.tv_report_answer_disclaimer;
      TextView tvReportAnswerDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAnswerDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_report_answer_stream;
      TextView tvReportAnswerStream = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAnswerStream == null) {
        break missingId;
      }

      id = R.id.tv_report_bmi_value;
      TextView tvReportBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_user_desc;
      TextView tvReportUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_weight_value;
      TextView tvReportWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportWeightValue == null) {
        break missingId;
      }

      id = R.id.weight_dot;
      ImageView weightDot = ViewBindings.findChildViewById(rootView, id);
      if (weightDot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the layout's top view to
      // be a LinearLayout.
      return new ItemAiHealthConversationReportBinding((LinearLayout) rootView, ivReportAvatar,
          ivReportFigure, ivReportRuler, llReportRight, lvReportMetrics, rlReportRuler,
          rvReportAnswerFinal, tvReportAnswerDisclaimer, tvReportAnswerStream, tvReportBmiValue,
          tvReportName, tvReportUserDesc, tvReportWeightValue, weightDot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
