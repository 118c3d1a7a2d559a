/*
 * Binds an activity_check_in hierarchy whose root is a RelativeLayout, holding thirteen typed
 * child references, including a custom MyGridView and a ScrollView. The inflate overloads build
 * the view tree without attaching it, add it to a parent only when asked, and hand the root to
 * bind. bind checks the thirteen ids in a fixed sequence, stops at the first one absent, and
 * reports it by resource name. A binding exists only if every lookup succeeded, so none of its
 * public fields is ever null. The private constructor sets each field exactly once, and callers
 * reach the tree only through these fields and getRoot.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_health.R;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTips;

  @NonNull
  public final MyGridView gvPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ScrollView pull2refresh;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView tvCancelCheck;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTips,
      @NonNull MyGridView gvPhoto, @NonNull ImageView ivBack, @NonNull ImageView ivSuccessIcon,
      @NonNull RelativeLayout layoutTitle, @NonNull ScrollView pull2refresh,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView tvCancelCheck, @NonNull TextView tvColor,
      @NonNull TextView tvEasy, @NonNull TextView tvSend, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTips = etTips;
    this.gvPhoto = gvPhoto;
    this.ivBack = ivBack;
    this.ivSuccessIcon = ivSuccessIcon;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.rlSuccess = rlSuccess;
    this.tvCancelCheck = tvCancelCheck;
    this.tvColor = tvColor;
    this.tvEasy = tvEasy;
    this.tvSend = tvSend;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The returned root has
    // no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. If it were true, inflate
    // would return parent, and bind would search from the parent and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      // Manual attachment mirrors attachToRoot true but keeps the inflated root in hand. A null
      // parent here would throw before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_tips;
      // Each lookup walks the root's descendants. With thirteen required ids, the first one
      // missing from the layout, in this order, is the only one reported, even if later ones are
      // missing too.
      EditText etTips = ViewBindings.findChildViewById(rootView, id);
      if (etTips == null) {
        break missingId;
      }

      id = R.id.gv_photo;
      // The custom grid type must match the class declared in XML, because the generic lookup
      // casts its result to the variable's type.
      MyGridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The resource id pull_2refresh is looked up here and stored in the field pull2refresh.
      id = R.id.pull_2refresh;
      ScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.tv_cancel_check;
      TextView tvCancelCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCheck == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen children were found. The cast to RelativeLayout throws ClassCastException if
      // the layout's root element is another ViewGroup.
      return new ActivityCheckInBinding((RelativeLayout) rootView, etTips, gvPhoto, ivBack,
          ivSuccessIcon, layoutTitle, pull2refresh, rlSuccess, tvCancelCheck, tvColor, tvEasy,
          tvSend, tvStatusBar, tvTitle);
    }
    // Only reached by a break, so id is the failing lookup. For example, a missing tv_send yields
    // a message ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
