/*
 * Gives typed access to the views of the activity_person_cirlce layout, so callers don't repeat id
 * lookups. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also be called directly on a tree that already exists. bind resolves each required view in a
 * fixed order and calls the private constructor only after all of them are found. As a result,
 * every field of a returned binding is non-null, and a missing view fails the whole call instead
 * of producing a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

public final class ActivityPersonCirlceBinding implements ViewBinding {
  /**
   * This holds the root that bind received. bind casts it to CustomRelativeLayout, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final View closeInput;

  @NonNull
  public final ImageView imgV;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final CustomRelativeLayout rlTalkParent;

  @NonNull
  public final CircleImageView rvMemberHead;

  @NonNull
  public final TextView sendControl;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ContainsEmojiEditText textInput;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ActivityPersonCirlceBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull View closeInput, @NonNull ImageView imgV, @NonNull LinearLayout inputField,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recyclerView,
      @NonNull CustomRelativeLayout rlTalkParent, @NonNull CircleImageView rvMemberHead,
      @NonNull TextView sendControl, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull ContainsEmojiEditText textInput, @NonNull TextView tvFollow,
      @NonNull TextView tvFriend, @NonNull TextView tvNoData, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.closeInput = closeInput;
    this.imgV = imgV;
    this.inputField = inputField;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.rlTalkParent = rlTalkParent;
    this.rvMemberHead = rvMemberHead;
    this.sendControl = sendControl;
    this.srlRefresh = srlRefresh;
    this.textInput = textInput;
    this.tvFollow = tvFollow;
    this.tvFriend = tvFriend;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * tree stays detached until the caller places it.
   */
  @NonNull
  public static ActivityPersonCirlceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPersonCirlceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root instead of the
    // parent, and bind needs that root. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_person_cirlce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is generic. A view that has the right id but the wrong class throws
   * ClassCastException at its assignment, not the missing-id exception.
   */
  @NonNull
  public static ActivityPersonCirlceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id breaks out and is reported.
    int id;
    // id is set before each lookup and left unchanged on break, so after the block it holds the id
    // that was not found. When several views are missing, the order decides which one is reported;
    // for example, close_input is reported ahead of tv_username.
    missingId: {
      id = R.id.close_input;
      View closeInput = ViewBindings.findChildViewById(rootView, id);
      if (closeInput == null) {
        break missingId;
      }

      id = R.id.img_v;
      ImageView imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.input_field;
      LinearLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This view is the root itself, so there is no search. The cast runs before rv_member_head
      // is checked, so a root of the wrong class fails here even if later views are also missing.
      CustomRelativeLayout rlTalkParent = (CustomRelativeLayout) rootView;

      id = R.id.rv_member_head;
      CircleImageView rvMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.send_control;
      TextView sendControl = ViewBindings.findChildViewById(rootView, id);
      if (sendControl == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.text_input;
      ContainsEmojiEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded.
      return new ActivityPersonCirlceBinding((CustomRelativeLayout) rootView, closeInput, imgV,
          inputField, ivBack, layoutTitle, nestedScroll, recyclerView, rlTalkParent, rvMemberHead,
          sendControl, srlRefresh, textInput, tvFollow, tvFriend, tvNoData, tvStatusBar, tvTitle,
          tvUsername);
    }
    // getResourceName turns the stored int back into its package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
