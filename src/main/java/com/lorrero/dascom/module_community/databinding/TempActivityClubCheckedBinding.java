/*
 * Inflates temp_activity_club_checked and keeps its LinearLayout root plus seventeen child views
 * found by id: a Button, a MyGridView, three ImageViews, a plain View, a LinearLayout, two
 * RelativeLayouts and eight TextViews. inflate builds the tree and hands it to bind, which checks
 * all seventeen ids in a fixed order and throws for the first one absent. Only when every lookup
 * succeeds does the private constructor receive the views. Each inflate or bind call yields a new,
 * independent instance.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_community.R;

public final class TempActivityClubCheckedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  /**
   * MyGridView comes from the base library; bind assigns the lookup result to that type, so the
   * layout must use that class under gv_member.
   */
  @NonNull
  public final MyGridView gvMember;

  @NonNull
  public final ImageView iv2next;

  @NonNull
  public final ImageView ivActivityBg;

  /**
   * Typed only as View, so any view class under line_broadcast is accepted.
   */
  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final LinearLayout llClubMember;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAllChartInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressAfter;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPrompt;

  /**
   * Typed ImageView, unlike the TextView fields around it; bind assigns tv_address_scan's lookup
   * to ImageView, so the layout must keep an ImageView or subclass under that id.
   */
  @NonNull
  public final ImageView tvAddressScan;

  @NonNull
  public final TextView tvClubMemberNumber;

  @NonNull
  public final TextView tvClubNobody1;

  @NonNull
  public final TextView tvTimeAfter;

  @NonNull
  public final TextView tvTimePrompt;

  /**
   * Eighteen parameters in the same order as the fields; bind must pass them in this order, and
   * since eight of them are TextViews, a swapped argument would compile but bind the wrong view.
   */
  private TempActivityClubCheckedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheck, @NonNull MyGridView gvMember, @NonNull ImageView iv2next,
      @NonNull ImageView ivActivityBg, @NonNull View lineBroadcast,
      @NonNull LinearLayout llClubMember, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlAllChartInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressAfter, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPrompt, @NonNull ImageView tvAddressScan,
      @NonNull TextView tvClubMemberNumber, @NonNull TextView tvClubNobody1,
      @NonNull TextView tvTimeAfter, @NonNull TextView tvTimePrompt) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.gvMember = gvMember;
    this.iv2next = iv2next;
    this.ivActivityBg = ivActivityBg;
    this.lineBroadcast = lineBroadcast;
    this.llClubMember = llClubMember;
    this.rlAddress = rlAddress;
    this.rlAllChartInfo = rlAllChartInfo;
    this.tvAddress = tvAddress;
    this.tvAddressAfter = tvAddressAfter;
    this.tvAddressName = tvAddressName;
    this.tvAddressPrompt = tvAddressPrompt;
    this.tvAddressScan = tvAddressScan;
    this.tvClubMemberNumber = tvClubMemberNumber;
    this.tvClubNobody1 = tvClubNobody1;
    this.tvTimeAfter = tvTimeAfter;
    this.tvTimePrompt = tvTimePrompt;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityClubCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_activity_club_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubCheckedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      // btn_check is checked first, so its absence is reported even when later ids are missing
      // too.
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.gv_member;
      // findChildViewById's generic result is cast on assignment; a view of another class under
      // gv_member throws ClassCastException rather than breaking out.
      MyGridView gvMember = ViewBindings.findChildViewById(rootView, id);
      if (gvMember == null) {
        break missingId;
      }

      id = R.id.iv_2next;
      ImageView iv2next = ViewBindings.findChildViewById(rootView, id);
      if (iv2next == null) {
        break missingId;
      }

      id = R.id.iv_activity_bg;
      ImageView ivActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBg == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_club_member;
      LinearLayout llClubMember = ViewBindings.findChildViewById(rootView, id);
      if (llClubMember == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_all_chart_info;
      RelativeLayout rlAllChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAllChartInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_after;
      TextView tvAddressAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAfter == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_prompt;
      TextView tvAddressPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPrompt == null) {
        break missingId;
      }

      id = R.id.tv_address_scan;
      ImageView tvAddressScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressScan == null) {
        break missingId;
      }

      id = R.id.tv_club_member_number;
      TextView tvClubMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_club_nobody1;
      TextView tvClubNobody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNobody1 == null) {
        break missingId;
      }

      id = R.id.tv_time_after;
      TextView tvTimeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAfter == null) {
        break missingId;
      }

      id = R.id.tv_time_prompt;
      TextView tvTimePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrompt == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the argument order must match the
      // constructor's parameter list.
      return new TempActivityClubCheckedBinding((LinearLayout) rootView, btnCheck, gvMember,
          iv2next, ivActivityBg, lineBroadcast, llClubMember, rlAddress, rlAllChartInfo, tvAddress,
          tvAddressAfter, tvAddressName, tvAddressPrompt, tvAddressScan, tvClubMemberNumber,
          tvClubNobody1, tvTimeAfter, tvTimePrompt);
    }
    // When only tv_time_prompt is absent, id still holds R.id.tv_time_prompt here and the message
    // ends with its entry name, id/tv_time_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
