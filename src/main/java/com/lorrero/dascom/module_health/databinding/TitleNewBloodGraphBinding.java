/*
 * Binds four children of the title_new_blood_graph layout to typed fields under a RelativeLayout
 * root. inflate delegates to bind. bind finds the four children by ID in order and throws, naming
 * the first absent ID, instead of returning a partial binding.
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

public final class TitleNewBloodGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a LinearLayout; the view under R.id.ll_blood_type must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final TextView tvBloodTitle;

  @NonNull
  public final TextView tvBloodType;

  private TitleNewBloodGraphBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBloodType, @NonNull TextView tvBloodTitle,
      @NonNull TextView tvBloodType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBloodType = llBloodType;
    this.tvBloodTitle = tvBloodTitle;
    this.tvBloodType = tvBloodType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNewBloodGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleNewBloodGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.title_new_blood_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleNewBloodGraphBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_blood_type;
      LinearLayout llBloodType = ViewBindings.findChildViewById(rootView, id);
      if (llBloodType == null) {
        break missingId;
      }

      id = R.id.tv_blood_title;
      TextView tvBloodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodTitle == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      return new TitleNewBloodGraphBinding((RelativeLayout) rootView, ivBack, llBloodType,
          tvBloodTitle, tvBloodType);
    }
    // With iv_back absent, for example, the first lookup breaks and the message ends in
    // id/iv_back, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
