/*
 * Binds the other health index layout, which has a LinearLayout root, to six typed views, among
 * them a RecyclerView, a SmartRefreshLayout from the SmartRefreshLayout library and a TextView
 * named tvNoData. inflate produces the view tree and passes it to bind, which resolves each id in
 * order. bind constructs the binding only when all six views are present; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class ActivityOtherHealthIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final RelativeLayout rlBloodGenderTitle;

  /**
   * Typed to the library's SmartRefreshLayout, so the view with id smart must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityOtherHealthIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyData,
      @NonNull RelativeLayout rlBloodGenderTitle, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyData = recyData;
    this.rlBloodGenderTitle = rlBloodGenderTitle;
    this.smart = smart;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherHealthIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherHealthIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_other_health_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherHealthIndexBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // iv_back is checked first and tv_status_bar last, so only the earliest missing id in this
    // sequence appears in the error.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.rl_blood_gender_title;
      RelativeLayout rlBloodGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodGenderTitle == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a LinearLayout for
      // this cast.
      return new ActivityOtherHealthIndexBinding((LinearLayout) rootView, ivBack, recyData,
          rlBloodGenderTitle, smart, tvNoData, tvStatusBar);
    }
    // getResourceName resolves the saved id, the one whose lookup returned null, to a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
