/*
 * Holds typed references to the views of the item_dynamic_mvp_talk layout, so an adapter or screen
 * can reach them without repeating id lookups. Both inflate overloads build the view tree from
 * that layout and hand it to bind; bind can also be called directly on a tree inflated elsewhere.
 * bind resolves eighteen children by id in a fixed order and takes one more field from the root
 * itself. It builds a binding only if every lookup succeeds and the root is a RelativeLayout;
 * otherwise it throws and returns nothing. All references are final, so a binding stays tied to
 * the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;

/**
 * 模块动态-item闲聊
 */
public final class ItemDynamicMvpTalkBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it through getRoot, or through
   * rlMemberTalk, which is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView gvTalkPics3;

  @NonNull
  public final MyGridView gvTalkPics4;

  /**
   * 评论列表
   */
  @NonNull
  public final HeightFixedListview hlCommentList;

  @NonNull
  public final ImageView ivLeft;

  /**
   * 底部分隔线
   */
  @NonNull
  public final View lineBottom;

  /**
   * 点赞上面线
   */
  @NonNull
  public final View lineThumb;

  @NonNull
  public final LinearLayout llTalkContent;

  /**
   * 点赞列表
   */
  @NonNull
  public final LinearLayout llThumb;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlMemberTalk;

  @NonNull
  public final RelativeLayout rlTalkOperation;

  @NonNull
  public final RelativeLayout rlTalkPics;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final CircleImageView rvMemberHead;

  /**
   * 删除
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * 更多动态
   */
  @NonNull
  public final TextView tvMoreTalk;

  @NonNull
  public final TextView tvNicename;

  @NonNull
  public final CollapsibleTextView tvTalk;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvThumbPeople;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private ItemDynamicMvpTalkBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvTalkPics3,
      @NonNull MyGridView gvTalkPics4, @NonNull HeightFixedListview hlCommentList,
      @NonNull ImageView ivLeft, @NonNull View lineBottom, @NonNull View lineThumb,
      @NonNull LinearLayout llTalkContent, @NonNull LinearLayout llThumb,
      @NonNull RelativeLayout rlMemberTalk, @NonNull RelativeLayout rlTalkOperation,
      @NonNull RelativeLayout rlTalkPics, @NonNull RelativeLayout rlUserInfo,
      @NonNull CircleImageView rvMemberHead, @NonNull TextView tvDelete,
      @NonNull TextView tvMoreTalk, @NonNull TextView tvNicename,
      @NonNull CollapsibleTextView tvTalk, @NonNull TextView tvTalkTime,
      @NonNull TextView tvThumbPeople) {
    this.rootView = rootView;
    this.gvTalkPics3 = gvTalkPics3;
    this.gvTalkPics4 = gvTalkPics4;
    this.hlCommentList = hlCommentList;
    this.ivLeft = ivLeft;
    this.lineBottom = lineBottom;
    this.lineThumb = lineThumb;
    this.llTalkContent = llTalkContent;
    this.llThumb = llThumb;
    this.rlMemberTalk = rlMemberTalk;
    this.rlTalkOperation = rlTalkOperation;
    this.rlTalkPics = rlTalkPics;
    this.rlUserInfo = rlUserInfo;
    this.rvMemberHead = rvMemberHead;
    this.tvDelete = tvDelete;
    this.tvMoreTalk = tvMoreTalk;
    this.tvNicename = tvNicename;
    this.tvTalk = tvTalk;
    this.tvTalkTime = tvTalkTime;
    this.tvThumbPeople = tvThumbPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMvpTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMvpTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout's own root
    // rather than the parent, which is what bind needs. The parent is still passed so the root
    // gets layout parameters made for that container. Attachment, if asked for, happens next
    // through addView.
    View root = inflater.inflate(R.layout.item_dynamic_mvp_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMvpTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block acts as a forward jump: a failed check breaks out with id still holding
    // the id just searched, and only a full pass reaches the return inside. Lookups run in the
    // written order, so when several views are missing only the first is reported. For example,
    // with both tv_delete and tv_talk absent, the message names tv_delete.
    missingId: {
      // id is set before each lookup, not after, because the code after the block reads it to
      // report which view was missing.
      id = R.id.gv_talk_pics3;
      MyGridView gvTalkPics3 = ViewBindings.findChildViewById(rootView, id);
      if (gvTalkPics3 == null) {
        break missingId;
      }

      id = R.id.gv_talk_pics4;
      MyGridView gvTalkPics4 = ViewBindings.findChildViewById(rootView, id);
      if (gvTalkPics4 == null) {
        break missingId;
      }

      id = R.id.hl_comment_list;
      HeightFixedListview hlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (hlCommentList == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_thumb;
      View lineThumb = ViewBindings.findChildViewById(rootView, id);
      if (lineThumb == null) {
        break missingId;
      }

      id = R.id.ll_talk_content;
      LinearLayout llTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (llTalkContent == null) {
        break missingId;
      }

      id = R.id.ll_thumb;
      LinearLayout llThumb = ViewBindings.findChildViewById(rootView, id);
      if (llThumb == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so this field is
      // taken by casting rootView. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlMemberTalk = (RelativeLayout) rootView;

      id = R.id.rl_talk_operation;
      RelativeLayout rlTalkOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlTalkOperation == null) {
        break missingId;
      }

      id = R.id.rl_talk_pics;
      RelativeLayout rlTalkPics = ViewBindings.findChildViewById(rootView, id);
      if (rlTalkPics == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_member_head;
      CircleImageView rvMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_more_talk;
      TextView tvMoreTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTalk == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = ViewBindings.findChildViewById(rootView, id);
      if (tvNicename == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      CollapsibleTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      id = R.id.tv_thumb_people;
      TextView tvThumbPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbPeople == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the private root and once, through the cast
      // above, as rlMemberTalk.
      return new ItemDynamicMvpTalkBinding((RelativeLayout) rootView, gvTalkPics3, gvTalkPics4,
          hlCommentList, ivLeft, lineBottom, lineThumb, llTalkContent, llThumb, rlMemberTalk,
          rlTalkOperation, rlTalkPics, rlUserInfo, rvMemberHead, tvDelete, tvMoreTalk, tvNicename,
          tvTalk, tvTalkTime, tvThumbPeople);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare no throws clause and
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
