/*
 * Binds the item_message_notice layout, holding its RelativeLayout root and eleven child views as
 * final fields. inflate builds the view tree, optionally adds it to a parent, and hands it to
 * bind. bind checks every id in declaration order and builds the object only when all eleven are
 * present. Otherwise it throws NullPointerException that names the first id not found.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemMessageNoticeBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out. bind casts the inflated root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout will satisfy the
   * lookup. The same applies to unreadRedDot.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final LinearLayout noticeLl;

  @NonNull
  public final ImageView noticeMore;

  @NonNull
  public final TextView noticeName;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final RelativeLayout rlGoDetail;

  @NonNull
  public final TextView seeDetail;

  @NonNull
  public final View unreadRedDot;

  /**
   * Private, so an instance can only come from bind, after all eleven lookups succeed.
   */
  private ItemMessageNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull View line, @NonNull TextView noticeContent,
      @NonNull LinearLayout noticeLl, @NonNull ImageView noticeMore, @NonNull TextView noticeName,
      @NonNull TextView noticeTime, @NonNull TextView noticeTitle,
      @NonNull RelativeLayout rlGoDetail, @NonNull TextView seeDetail,
      @NonNull View unreadRedDot) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.line = line;
    this.noticeContent = noticeContent;
    this.noticeLl = noticeLl;
    this.noticeMore = noticeMore;
    this.noticeName = noticeName;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.rlGoDetail = rlGoDetail;
    this.seeDetail = seeDetail;
    this.unreadRedDot = unreadRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_ attributes then have no container to
    // resolve against, which can matter when the view is placed in a list later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label gives a single exit for every failed lookup: break skips the return, and id is
    // left holding the offending id. For example, a layout without notice_more but with every
    // later id reports notice_more.
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_ll;
      LinearLayout noticeLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeLl == null) {
        break missingId;
      }

      id = R.id.notice_more;
      ImageView noticeMore = ViewBindings.findChildViewById(rootView, id);
      if (noticeMore == null) {
        break missingId;
      }

      id = R.id.notice_name;
      TextView noticeName = ViewBindings.findChildViewById(rootView, id);
      if (noticeName == null) {
        break missingId;
      }

      id = R.id.notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.rl_go_detail;
      RelativeLayout rlGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlGoDetail == null) {
        break missingId;
      }

      id = R.id.see_detail;
      TextView seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      id = R.id.unread_red_dot;
      View unreadRedDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadRedDot == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the view bind received. If the root
      // is not a RelativeLayout, this throws ClassCastException.
      return new ItemMessageNoticeBinding((RelativeLayout) rootView, headImage, line, noticeContent,
          noticeLl, noticeMore, noticeName, noticeTime, noticeTitle, rlGoDetail, seeDetail,
          unreadRedDot);
    }
    // Only reached after a break. getResourceName also throws if id is unknown to these resources,
    // so the message depends on id belonging to this app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
