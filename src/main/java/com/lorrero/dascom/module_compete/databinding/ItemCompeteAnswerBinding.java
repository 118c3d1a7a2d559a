/*
 * Binds the item_compete_answer layout, whose LinearLayout root is also exposed as llItem,
 * alongside a CustomRoundImageView, an ImageView and two TextViews. bind resolves the children by
 * id and reuses the root for llItem. inflate creates the layout and then calls bind, so both entry
 * points validate the same set of views.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundImageView ivAnswer;

  /**
   * Refers to the same object as getRoot(), because the root carries this id and the child search
   * does not match the root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView selectedStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOption;

  private ItemCompeteAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundImageView ivAnswer, @NonNull LinearLayout llItem,
      @NonNull ImageView selectedStatus, @NonNull TextView tvContent, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.llItem = llItem;
    this.selectedStatus = selectedStatus;
    this.tvContent = tvContent;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compete_answer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteAnswerBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iv_answer;
      CustomRoundImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // No lookup and no break: the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      // id is reassigned after the cast, so a later break still names the correct missing view.
      id = R.id.selected_status;
      ImageView selectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemCompeteAnswerBinding((LinearLayout) rootView, ivAnswer, llItem, selectedStatus,
          tvContent, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
