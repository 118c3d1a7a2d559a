/*
 * Holds references to the child views of one questionnaire-item layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each of the six children by
 * id and throws on the first one that is absent. The private constructor therefore only ever
 * receives a complete set, and every field stays fixed afterwards.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemQuestionNaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuestionnaireType;

  @NonNull
  public final ImageView ivTonext;

  @NonNull
  public final TextView tvQuestionnaireContent;

  @NonNull
  public final TextView tvQuestionnaireItemDetail;

  @NonNull
  public final TextView tvQuestionnaireTime;

  @NonNull
  public final TextView unfinished;

  /**
   * Private, so bind is the only way to build an instance; it copies the references without
   * checking them and relies on bind's lookups.
   */
  private ItemQuestionNaireBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQuestionnaireType, @NonNull ImageView ivTonext,
      @NonNull TextView tvQuestionnaireContent, @NonNull TextView tvQuestionnaireItemDetail,
      @NonNull TextView tvQuestionnaireTime, @NonNull TextView unfinished) {
    this.rootView = rootView;
    this.ivQuestionnaireType = ivQuestionnaireType;
    this.ivTonext = ivTonext;
    this.tvQuestionnaireContent = tvQuestionnaireContent;
    this.tvQuestionnaireItemDetail = tvQuestionnaireItemDetail;
    this.tvQuestionnaireTime = tvQuestionnaireTime;
    this.unfinished = unfinished;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNaireBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params from a container, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only to size the root's layout
    // params, and the addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_naire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the view
    // that was not found; lookups run top to bottom, so only the first missing child is reported.
    missingId: {
      id = R.id.iv_questionnaire_type;
      ImageView ivQuestionnaireType = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionnaireType == null) {
        break missingId;
      }

      id = R.id.iv_tonext;
      ImageView ivTonext = ViewBindings.findChildViewById(rootView, id);
      if (ivTonext == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire_content;
      TextView tvQuestionnaireContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireContent == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire_item_detail;
      TextView tvQuestionnaireItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireItemDetail == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire_time;
      TextView tvQuestionnaireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireTime == null) {
        break missingId;
      }

      id = R.id.unfinished;
      TextView unfinished = ViewBindings.findChildViewById(rootView, id);
      if (unfinished == null) {
        break missingId;
      }

      return new ItemQuestionNaireBinding((RelativeLayout) rootView, ivQuestionnaireType, ivTonext,
          tvQuestionnaireContent, tvQuestionnaireItemDetail, tvQuestionnaireTime, unfinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
