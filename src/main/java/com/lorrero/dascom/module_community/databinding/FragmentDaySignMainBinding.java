/*
 * Binds the fragment_day_sign_main layout, whose LinearLayout root holds twenty required children.
 * Nineteen of them are single views. The one with id share is an included layout, wrapped in its
 * own ShareCommonDialogBinding. Either inflate overload inflates the layout and hands its root to
 * bind. bind runs the twenty lookups in a fixed order, stops at the first one that fails, and
 * reports that id in a NullPointerException. Otherwise it passes every result to the private
 * constructor. Callers can therefore rely on every public field being set, and reach views inside
 * the include through the share field.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.databinding.ShareCommonDialogBinding;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class FragmentDaySignMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvUserHeader;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDayContinuous;

  @NonNull
  public final LinearLayout llDayCount;

  @NonNull
  public final LinearLayout llDayStep;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final LinearLayout rlNiceName;

  @NonNull
  public final RelativeLayout rlShareContent;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds a binding object rather than a view, so the included layout's children are reached as
   * fields of share, and share.getRoot() gives the included root view.
   */
  @NonNull
  public final ShareCommonDialogBinding share;

  @NonNull
  public final TextView tvDayContinuous;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDayStep;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNiceName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvLorreroDay;

  /**
   * Does no checking of its own; it is private and only reached from bind after every lookup has
   * returned a non-null view.
   */
  private FragmentDaySignMainBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvUserHeader, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llData, @NonNull LinearLayout llDayContinuous,
      @NonNull LinearLayout llDayCount, @NonNull LinearLayout llDayStep,
      @NonNull RelativeLayout rlInfo, @NonNull LinearLayout rlNiceName,
      @NonNull RelativeLayout rlShareContent, @NonNull RelativeLayout rlUserHeader,
      @NonNull RecyclerView rvList, @NonNull ShareCommonDialogBinding share,
      @NonNull TextView tvDayContinuous, @NonNull TextView tvDayCount, @NonNull TextView tvDayStep,
      @NonNull TextView tvDesc, @NonNull TextView tvNiceName, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull TextView tvLorreroDay) {
    this.rootView = rootView;
    this.cvUserHeader = cvUserHeader;
    this.ivBackground = ivBackground;
    this.llData = llData;
    this.llDayContinuous = llDayContinuous;
    this.llDayCount = llDayCount;
    this.llDayStep = llDayStep;
    this.rlInfo = rlInfo;
    this.rlNiceName = rlNiceName;
    this.rlShareContent = rlShareContent;
    this.rlUserHeader = rlUserHeader;
    this.rvList = rvList;
    this.share = share;
    this.tvDayContinuous = tvDayContinuous;
    this.tvDayCount = tvDayCount;
    this.tvDayStep = tvDayStep;
    this.tvDesc = tvDesc;
    this.tvNiceName = tvNiceName;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvLorreroDay = tvLorreroDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's layout
   * attributes in the layout file do not take effect until it is added somewhere that supplies
   * params.
   */
  @NonNull
  public static FragmentDaySignMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and attaching is done below, so the value given to
    // bind is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.fragment_day_sign_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySignMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves the first missing one in
    // it; for example, if cv_user_header and iv_background exist but ll_data does not, the
    // remaining seventeen lookups are skipped and ll_data is reported.
    missingId: {
      // findChildViewById searches only the descendants of rootView, so none of these ids can
      // match the root itself.
      id = R.id.cv_user_header;
      CircleImageView cvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_day_continuous;
      LinearLayout llDayContinuous = ViewBindings.findChildViewById(rootView, id);
      if (llDayContinuous == null) {
        break missingId;
      }

      id = R.id.ll_day_count;
      LinearLayout llDayCount = ViewBindings.findChildViewById(rootView, id);
      if (llDayCount == null) {
        break missingId;
      }

      id = R.id.ll_day_step;
      LinearLayout llDayStep = ViewBindings.findChildViewById(rootView, id);
      if (llDayStep == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_nice_name;
      LinearLayout rlNiceName = ViewBindings.findChildViewById(rootView, id);
      if (rlNiceName == null) {
        break missingId;
      }

      id = R.id.rl_share_content;
      RelativeLayout rlShareContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContent == null) {
        break missingId;
      }

      id = R.id.rl_user_header;
      RelativeLayout rlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.share;
      // The include is looked up as a plain View, because its concrete type comes from the
      // included layout rather than from this one.
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup starts; if this call throws, the exception leaves
      // bind directly, because the missingId code below is reached only by break.
      ShareCommonDialogBinding binding_share = ShareCommonDialogBinding.bind(share);

      id = R.id.tv_day_continuous;
      TextView tvDayContinuous = ViewBindings.findChildViewById(rootView, id);
      if (tvDayContinuous == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_day_step;
      TextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nice_name;
      TextView tvNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when all nineteen earlier lookups have
      // succeeded.
      id = R.id.tv_lorrero_day;
      TextView tvLorreroDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLorreroDay == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type, such as four LinearLayouts
      // in a row and eight TextViews at the end, so swapping two of them would still compile but
      // bind the wrong views.
      return new FragmentDaySignMainBinding((LinearLayout) rootView, cvUserHeader, ivBackground,
          llData, llDayContinuous, llDayCount, llDayStep, rlInfo, rlNiceName, rlShareContent,
          rlUserHeader, rvList, binding_share, tvDayContinuous, tvDayCount, tvDayStep, tvDesc,
          tvNiceName, tvTime, tvTime1, tvLorreroDay);
    }
    // getResourceName gives the full resource name of the id left by the break, for example ending
    // in id/rv_list when only rv_list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
