/*
 * Binds the activity_personal_info_show layout, with its RelativeLayout root, to thirteen public
 * view fields. These include TextViews, an ImageView, several LinearLayouts, a NoScrollListview
 * and a RecyclerView. Callers get an instance through inflate, which builds the view tree and
 * passes it to bind, or by calling bind on an existing root. bind checks each child id in a fixed
 * order, throws a NullPointerException naming the first missing one, and otherwise hands all the
 * views to the private constructor. A constructed binding therefore never holds a null field.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPersonalInfoShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llPersonalSignTime;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout personalSignInfoLl;

  /**
   * Declared with the NoScrollListview class, so the layout's view under personal_sign_list_view
   * must be of that class for the typed lookup to return it.
   */
  @NonNull
  public final NoScrollListview personalSignListView;

  @NonNull
  public final TextView personalSignTime;

  /**
   * Declared as the androidx RecyclerView, so the layout must use that class under
   * prize_souvenir_rc_view.
   */
  @NonNull
  public final RecyclerView prizeSouvenirRcView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGoodsTags;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private, so bind is the only caller. The argument order in bind's return statement must follow
   * this parameter list, because many neighbouring parameters share a type and a swap would
   * compile unnoticed.
   */
  private ActivityPersonalInfoShowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billboardTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llPersonalSignTime, @NonNull LinearLayout llTarget,
      @NonNull LinearLayout personalSignInfoLl,
      @NonNull NoScrollListview personalSignListView, @NonNull TextView personalSignTime,
      @NonNull RecyclerView prizeSouvenirRcView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvGoodsTags, @NonNull TextView tvStatusBar, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.ivBack = ivBack;
    this.llInvite = llInvite;
    this.llPersonalSignTime = llPersonalSignTime;
    this.llTarget = llTarget;
    this.personalSignInfoLl = personalSignInfoLl;
    this.personalSignListView = personalSignListView;
    this.personalSignTime = personalSignTime;
    this.prizeSouvenirRcView = prizeSouvenirRcView;
    this.rlTitle = rlTitle;
    this.tvGoodsTags = tvGoodsTags;
    this.tvStatusBar = tvStatusBar;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the parent only supplies layout params. The
    // addView below attaches when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_personal_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoShowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the error path. Reaching the return inside
    // means all thirteen lookups found a view.
    missingId: {
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_personal_sign_time;
      LinearLayout llPersonalSignTime = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalSignTime == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.personal_sign_info_ll;
      LinearLayout personalSignInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (personalSignInfoLl == null) {
        break missingId;
      }

      id = R.id.personal_sign_list_view;
      NoScrollListview personalSignListView = ViewBindings.findChildViewById(rootView, id);
      if (personalSignListView == null) {
        break missingId;
      }

      id = R.id.personal_sign_time;
      TextView personalSignTime = ViewBindings.findChildViewById(rootView, id);
      if (personalSignTime == null) {
        break missingId;
      }

      id = R.id.prize_souvenir_rc_view;
      RecyclerView prizeSouvenirRcView = ViewBindings.findChildViewById(rootView, id);
      if (prizeSouvenirRcView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_goodsTags;
      TextView tvGoodsTags = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTags == null) {
        break missingId;
      }

      // tv_status_bar is the same id used in the activity_passing_point layout. The lookup only
      // searches this root, so it returns this layout's view.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have already passed.
      return new ActivityPersonalInfoShowBinding((RelativeLayout) rootView, billboardTitle, ivBack,
          llInvite, llPersonalSignTime, llTarget, personalSignInfoLl, personalSignListView,
          personalSignTime, prizeSouvenirRcView, rlTitle, tvGoodsTags, tvStatusBar, tvTarget);
    }
    // For example, if every id up to prize_souvenir_rc_view resolves but rl_title does not, id is
    // R.id.rl_title here and the message ends with id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
