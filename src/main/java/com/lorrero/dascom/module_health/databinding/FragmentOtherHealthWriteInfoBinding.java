/*
 * Gives typed access to the views of the fragment_other_health_write_info layout, whose root is a
 * NestedScrollView. The inflate overloads create the tree from that resource and hand its root to
 * bind, which resolves twenty-nine required children by id before calling the private constructor.
 * Lookup stops at the first absent child and throws a NullPointerException naming its id, so a
 * returned binding has every field set. The binding only finds views; it sets no text, listeners
 * or adapters on them.
 */
package com.lorrero.dascom.module_health.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentOtherHealthWriteInfoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind, and getRoot returns this object; as a
   * scroll container it holds a single direct child, so the bound views all lie beneath that
   * child.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only Button in the binding; the layout must declare a Button or a subclass under
   * but_upData, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Button butUpData;

  @NonNull
  public final ImageView ivAgainIcon;

  @NonNull
  public final ImageView ivAgainUserHead;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llClickState;

  @NonNull
  public final LinearLayout llOtherHealth;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Only found here, not configured: this class gives it no adapter or layout manager, so it shows
   * no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final RelativeLayout rlAgainName;

  @NonNull
  public final RelativeLayout rlAgainNickname;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvAgainName;

  @NonNull
  public final TextView tvAgainNameHint;

  @NonNull
  public final TextView tvAgainNickname;

  @NonNull
  public final TextView tvAgainNicknameHint;

  @NonNull
  public final TextView tvAgainPoint1;

  @NonNull
  public final TextView tvAgainPoint2;

  @NonNull
  public final TextView tvAgainScanCode;

  @NonNull
  public final TextView tvAgainStartMeasure;

  @NonNull
  public final TextView tvAgainTextHint1;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNextUser;

  @NonNull
  public final TextView tvNicknameHint;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private, so instances come only from bind after all twenty-nine lookups succeed; the argument
   * order is fixed and mirrors the field order, and swapping two same-typed arguments, such as two
   * TextViews, would still compile but wire the wrong views.
   */
  private FragmentOtherHealthWriteInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button butUpData, @NonNull ImageView ivAgainIcon,
      @NonNull ImageView ivAgainUserHead, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llClickState, @NonNull LinearLayout llOtherHealth,
      @NonNull LinearLayout llUser, @NonNull RecyclerView recyData,
      @NonNull RelativeLayout rlAgainName, @NonNull RelativeLayout rlAgainNickname,
      @NonNull RelativeLayout rlName, @NonNull TextView tvAgainName,
      @NonNull TextView tvAgainNameHint, @NonNull TextView tvAgainNickname,
      @NonNull TextView tvAgainNicknameHint, @NonNull TextView tvAgainPoint1,
      @NonNull TextView tvAgainPoint2, @NonNull TextView tvAgainScanCode,
      @NonNull TextView tvAgainStartMeasure, @NonNull TextView tvAgainTextHint1,
      @NonNull TextView tvDownloadData, @NonNull TextView tvNameHint, @NonNull TextView tvNextUser,
      @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1, @NonNull TextView tvPoint2,
      @NonNull TextView tvState, @NonNull TextView tvUserName, @NonNull TextView tvUserNickname) {
    // Plain field assignments; no view is altered, so each view keeps exactly the state inflation
    // gave it.
    this.rootView = rootView;
    this.butUpData = butUpData;
    this.ivAgainIcon = ivAgainIcon;
    this.ivAgainUserHead = ivAgainUserHead;
    this.ivUserHead = ivUserHead;
    this.llClickState = llClickState;
    this.llOtherHealth = llOtherHealth;
    this.llUser = llUser;
    this.recyData = recyData;
    this.rlAgainName = rlAgainName;
    this.rlAgainNickname = rlAgainNickname;
    this.rlName = rlName;
    this.tvAgainName = tvAgainName;
    this.tvAgainNameHint = tvAgainNameHint;
    this.tvAgainNickname = tvAgainNickname;
    this.tvAgainNicknameHint = tvAgainNicknameHint;
    this.tvAgainPoint1 = tvAgainPoint1;
    this.tvAgainPoint2 = tvAgainPoint2;
    this.tvAgainScanCode = tvAgainScanCode;
    this.tvAgainStartMeasure = tvAgainStartMeasure;
    this.tvAgainTextHint1 = tvAgainTextHint1;
    this.tvDownloadData = tvDownloadData;
    this.tvNameHint = tvNameHint;
    this.tvNextUser = tvNextUser;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind, narrowed to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentOtherHealthWriteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are created for the root and its layout_
    // attributes are dropped; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherHealthWriteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching: the parent only shapes the root's layout
    // params, and the inflater returns the inflated root instead of the parent, which bind needs
    // as its argument.
    View root = inflater.inflate(R.layout.fragment_other_health_write_info, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtherHealthWriteInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource id can be reported.
    int id;
    // Children are checked in alphabetical id order with id reassigned before each lookup, so the
    // error names the first absent id: if tv_state and but_upData were both absent, but_upData
    // would be reported and tv_state never checked.
    missingId: {
      id = R.id.but_upData;
      // findChildViewById returns null when no view under rootView has the id; the generic result
      // is cast here, so a view of the wrong class surfaces as ClassCastException rather than as
      // null.
      Button butUpData = ViewBindings.findChildViewById(rootView, id);
      if (butUpData == null) {
        break missingId;
      }

      id = R.id.iv_again_icon;
      ImageView ivAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainIcon == null) {
        break missingId;
      }

      id = R.id.iv_again_user_head;
      ImageView ivAgainUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_click_state;
      LinearLayout llClickState = ViewBindings.findChildViewById(rootView, id);
      if (llClickState == null) {
        break missingId;
      }

      id = R.id.ll_other_health;
      LinearLayout llOtherHealth = ViewBindings.findChildViewById(rootView, id);
      if (llOtherHealth == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.recy_data;
      // Typed as the androidx RecyclerView, so the layout must use that class or a subclass under
      // recy_data.
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.rl_again_name;
      RelativeLayout rlAgainName = ViewBindings.findChildViewById(rootView, id);
      if (rlAgainName == null) {
        break missingId;
      }

      id = R.id.rl_again_nickname;
      RelativeLayout rlAgainNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlAgainNickname == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_again_name;
      TextView tvAgainName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainName == null) {
        break missingId;
      }

      id = R.id.tv_again_name_hint;
      TextView tvAgainNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainNameHint == null) {
        break missingId;
      }

      id = R.id.tv_again_nickname;
      TextView tvAgainNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainNickname == null) {
        break missingId;
      }

      id = R.id.tv_again_nickname_hint;
      TextView tvAgainNicknameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainNicknameHint == null) {
        break missingId;
      }

      id = R.id.tv_again_point_1;
      TextView tvAgainPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_again_point_2;
      TextView tvAgainPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_again_scan_code;
      TextView tvAgainScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScanCode == null) {
        break missingId;
      }

      id = R.id.tv_again_start_measure;
      TextView tvAgainStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainStartMeasure == null) {
        break missingId;
      }

      id = R.id.tv_again_text_hint_1;
      TextView tvAgainTextHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTextHint1 == null) {
        break missingId;
      }

      id = R.id.tv_download_data;
      TextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_next_user;
      TextView tvNextUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUser == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint;
      TextView tvNicknameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup; an absent child anywhere in the list is caught before the constructor runs.
      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast demands a NestedScrollView root element
      // and throws ClassCastException otherwise, after all children were already found.
      return new FragmentOtherHealthWriteInfoBinding((NestedScrollView) rootView, butUpData,
          ivAgainIcon, ivAgainUserHead, ivUserHead, llClickState, llOtherHealth, llUser, recyData,
          rlAgainName, rlAgainNickname, rlName, tvAgainName, tvAgainNameHint, tvAgainNickname,
          tvAgainNicknameHint, tvAgainPoint1, tvAgainPoint2, tvAgainScanCode, tvAgainStartMeasure,
          tvAgainTextHint1, tvDownloadData, tvNameHint, tvNextUser, tvNicknameHint, tvPoint1,
          tvPoint2, tvState, tvUserName, tvUserNickname);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message shows
    // which view is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
