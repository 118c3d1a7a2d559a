/*
 * Holds direct references to the views of the layout_zone_share_new layout, so callers reach each
 * view through a field instead of searching the tree again. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each required child by id in a fixed order and
 * passes all of them to the private constructor. A binding is returned only when every lookup
 * succeeds; the first id not found ends binding with a NullPointerException naming that id. The
 * root must be a RelativeLayout, because bind casts it to that type and also stores it as
 * zoneShareRl.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;

/**
 * Exposes 36 public view fields. 35 of them are children found by id, and zoneShareRl is the root
 * itself, so the root is reachable both through getRoot and through that field.
 */
public final class LayoutZoneShareNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying the bottom_line id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView canAlsoText;

  @NonNull
  public final ImageView closeShare;

  @NonNull
  public final CircleImageView headerPhotoZone;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final RecyclerView otherChannelRecycler;

  @NonNull
  public final LinearLayout popRankShareLayout;

  @NonNull
  public final TextView posterShareTv;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlCopyCode;

  @NonNull
  public final RelativeLayout rlHeadAndName;

  @NonNull
  public final RelativeLayout rlNewPopShare;

  @NonNull
  public final RelativeLayout rlOtherShareChannel;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final RelativeLayout rlSavePic;

  /**
   * Typed ImageView, unlike the RelativeLayout fields around it, so treating it as a container
   * would fail at the cast.
   */
  @NonNull
  public final ImageView rlTopBj;

  @NonNull
  public final RelativeLayout rlLorreroFriends;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWechatFriends;

  @NonNull
  public final RelativeLayout rlZone;

  @NonNull
  public final RelativeLayout rlZoneInfo;

  @NonNull
  public final RelativeLayout rlZoneShareCut;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView shareUserNameZone;

  @NonNull
  public final ImageView zoneCopyCode;

  @NonNull
  public final ImageView zoneSavePic;

  @NonNull
  public final TextView zoneShareContent;

  @NonNull
  public final ImageView zoneShareDownMark;

  @NonNull
  public final TextView zoneShareName;

  @NonNull
  public final CustomRadiusImageView zoneShareQrCode;

  /**
   * Not a child view: bind stores the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout zoneShareRl;

  @NonNull
  public final TextView zoneShareSignTime;

  @NonNull
  public final ImageView zoneShareUpMark;

  @NonNull
  public final ImageView zoneShareLorreroFriends;

  @NonNull
  public final ImageView zoneShareWechat;

  @NonNull
  public final ImageView zoneShareWechatFriends;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores
   * references and checks nothing, relying on bind to pass non-null views.
   */
  private LayoutZoneShareNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView canAlsoText, @NonNull ImageView closeShare,
      @NonNull CircleImageView headerPhotoZone, @NonNull TextView inviteCodeTv,
      @NonNull RecyclerView otherChannelRecycler, @NonNull LinearLayout popRankShareLayout,
      @NonNull TextView posterShareTv, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlCopyCode, @NonNull RelativeLayout rlHeadAndName,
      @NonNull RelativeLayout rlNewPopShare, @NonNull RelativeLayout rlOtherShareChannel,
      @NonNull RelativeLayout rlQrCode, @NonNull RelativeLayout rlSavePic,
      @NonNull ImageView rlTopBj, @NonNull RelativeLayout rlLorreroFriends,
      @NonNull RelativeLayout rlWechat, @NonNull RelativeLayout rlWechatFriends,
      @NonNull RelativeLayout rlZone, @NonNull RelativeLayout rlZoneInfo,
      @NonNull RelativeLayout rlZoneShareCut, @NonNull RecyclerView rvList,
      @NonNull TextView shareUserNameZone, @NonNull ImageView zoneCopyCode,
      @NonNull ImageView zoneSavePic, @NonNull TextView zoneShareContent,
      @NonNull ImageView zoneShareDownMark, @NonNull TextView zoneShareName,
      @NonNull CustomRadiusImageView zoneShareQrCode, @NonNull RelativeLayout zoneShareRl,
      @NonNull TextView zoneShareSignTime, @NonNull ImageView zoneShareUpMark,
      @NonNull ImageView zoneShareLorreroFriends, @NonNull ImageView zoneShareWechat,
      @NonNull ImageView zoneShareWechatFriends) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.canAlsoText = canAlsoText;
    this.closeShare = closeShare;
    this.headerPhotoZone = headerPhotoZone;
    this.inviteCodeTv = inviteCodeTv;
    this.otherChannelRecycler = otherChannelRecycler;
    this.popRankShareLayout = popRankShareLayout;
    this.posterShareTv = posterShareTv;
    this.rlClose = rlClose;
    this.rlCopyCode = rlCopyCode;
    this.rlHeadAndName = rlHeadAndName;
    this.rlNewPopShare = rlNewPopShare;
    this.rlOtherShareChannel = rlOtherShareChannel;
    this.rlQrCode = rlQrCode;
    this.rlSavePic = rlSavePic;
    this.rlTopBj = rlTopBj;
    this.rlLorreroFriends = rlLorreroFriends;
    this.rlWechat = rlWechat;
    this.rlWechatFriends = rlWechatFriends;
    this.rlZone = rlZone;
    this.rlZoneInfo = rlZoneInfo;
    this.rlZoneShareCut = rlZoneShareCut;
    this.rvList = rvList;
    this.shareUserNameZone = shareUserNameZone;
    this.zoneCopyCode = zoneCopyCode;
    this.zoneSavePic = zoneSavePic;
    this.zoneShareContent = zoneShareContent;
    this.zoneShareDownMark = zoneShareDownMark;
    this.zoneShareName = zoneShareName;
    this.zoneShareQrCode = zoneShareQrCode;
    this.zoneShareRl = zoneShareRl;
    this.zoneShareSignTime = zoneShareSignTime;
    this.zoneShareUpMark = zoneShareUpMark;
    this.zoneShareLorreroFriends = zoneShareLorreroFriends;
    this.zoneShareWechat = zoneShareWechat;
    this.zoneShareWechatFriends = zoneShareWechatFriends;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; the value is exactly the view that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutZoneShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static LayoutZoneShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, but the inflater returns the layout's own root rather than the parent, and bind
    // needs that root to search and cast.
    View root = inflater.inflate(R.layout.layout_zone_share_new, parent, false);
    if (attachToParent) {
      // Attaching as a separate step keeps root pointing at the inflated view while still adding
      // it to the parent.
      parent.addView(root);
    }
    // A layout file lacking any expected id makes this throw, so the mismatch surfaces when the
    // layout is inflated rather than later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, including one inflated elsewhere. Lookups
   * search the root's children, so the root's own id is never matched, which is why zoneShareRl is
   * taken by casting the root.
   */
  @NonNull
  public static LayoutZoneShareNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single error exit. Each failed lookup breaks out with id still
    // holding the id that was tried, so the code after the block knows which view was missing.
    missingId: {
      // id is set before each lookup so that, at any break, it names the lookup in progress.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        // Lookups stop at the first missing view. Later ids are never checked, so one failure
        // reports exactly one id even if several are absent.
        break missingId;
      }

      id = R.id.can_also_text;
      TextView canAlsoText = ViewBindings.findChildViewById(rootView, id);
      if (canAlsoText == null) {
        break missingId;
      }

      id = R.id.close_share;
      ImageView closeShare = ViewBindings.findChildViewById(rootView, id);
      if (closeShare == null) {
        break missingId;
      }

      id = R.id.header_photo_zone;
      CircleImageView headerPhotoZone = ViewBindings.findChildViewById(rootView, id);
      if (headerPhotoZone == null) {
        break missingId;
      }

      id = R.id.invite_code_tv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.other_channel_recycler;
      RecyclerView otherChannelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherChannelRecycler == null) {
        break missingId;
      }

      id = R.id.pop_rank_share_layout;
      LinearLayout popRankShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (popRankShareLayout == null) {
        break missingId;
      }

      id = R.id.poster_share_tv;
      TextView posterShareTv = ViewBindings.findChildViewById(rootView, id);
      if (posterShareTv == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_copy_code;
      RelativeLayout rlCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyCode == null) {
        break missingId;
      }

      id = R.id.rl_head_and_name;
      RelativeLayout rlHeadAndName = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAndName == null) {
        break missingId;
      }

      id = R.id.rl_new_pop_share;
      RelativeLayout rlNewPopShare = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPopShare == null) {
        break missingId;
      }

      id = R.id.rl_other_share_channel;
      RelativeLayout rlOtherShareChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherShareChannel == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_save_pic;
      RelativeLayout rlSavePic = ViewBindings.findChildViewById(rootView, id);
      if (rlSavePic == null) {
        break missingId;
      }

      id = R.id.rl_top_bj;
      ImageView rlTopBj = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBj == null) {
        break missingId;
      }

      id = R.id.rl_lorreroFriends;
      RelativeLayout rlLorreroFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlLorreroFriends == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_WechatFriends;
      RelativeLayout rlWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatFriends == null) {
        break missingId;
      }

      id = R.id.rl_zone;
      RelativeLayout rlZone = ViewBindings.findChildViewById(rootView, id);
      if (rlZone == null) {
        break missingId;
      }

      id = R.id.rl_zone_info;
      RelativeLayout rlZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneInfo == null) {
        break missingId;
      }

      id = R.id.rl_zone_share_cut;
      RelativeLayout rlZoneShareCut = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneShareCut == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.share_user_name_zone;
      TextView shareUserNameZone = ViewBindings.findChildViewById(rootView, id);
      if (shareUserNameZone == null) {
        break missingId;
      }

      id = R.id.zone_copy_code;
      ImageView zoneCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (zoneCopyCode == null) {
        break missingId;
      }

      id = R.id.zone_save_pic;
      ImageView zoneSavePic = ViewBindings.findChildViewById(rootView, id);
      if (zoneSavePic == null) {
        break missingId;
      }

      id = R.id.zone_share_content;
      TextView zoneShareContent = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareContent == null) {
        break missingId;
      }

      id = R.id.zone_share_down_mark;
      ImageView zoneShareDownMark = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareDownMark == null) {
        break missingId;
      }

      id = R.id.zone_share_name;
      TextView zoneShareName = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareName == null) {
        break missingId;
      }

      id = R.id.zone_share_qr_code;
      CustomRadiusImageView zoneShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareQrCode == null) {
        break missingId;
      }

      // Uses the root instead of a lookup. If the root is not a RelativeLayout, this cast throws
      // ClassCastException, but only after the first 30 lookups have succeeded.
      RelativeLayout zoneShareRl = (RelativeLayout) rootView;

      id = R.id.zone_share_sign_time;
      TextView zoneShareSignTime = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareSignTime == null) {
        break missingId;
      }

      id = R.id.zone_share_up_mark;
      ImageView zoneShareUpMark = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareUpMark == null) {
        break missingId;
      }

      id = R.id.zone_share_lorreroFriends;
      ImageView zoneShareLorreroFriends = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareLorreroFriends == null) {
        break missingId;
      }

      id = R.id.zone_share_wechat;
      ImageView zoneShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareWechat == null) {
        break missingId;
      }

      id = R.id.zone_share_WechatFriends;
      ImageView zoneShareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareWechatFriends == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. Argument order must match the constructor
      // exactly; many parameters share a type, so a swap would compile and bind the wrong views.
      return new LayoutZoneShareNewBinding((RelativeLayout) rootView, bottomLine, canAlsoText,
          closeShare, headerPhotoZone, inviteCodeTv, otherChannelRecycler, popRankShareLayout,
          posterShareTv, rlClose, rlCopyCode, rlHeadAndName, rlNewPopShare, rlOtherShareChannel,
          rlQrCode, rlSavePic, rlTopBj, rlLorreroFriends, rlWechat, rlWechatFriends, rlZone,
          rlZoneInfo, rlZoneShareCut, rvList, shareUserNameZone, zoneCopyCode, zoneSavePic,
          zoneShareContent, zoneShareDownMark, zoneShareName, zoneShareQrCode, zoneShareRl,
          zoneShareSignTime, zoneShareUpMark, zoneShareLorreroFriends, zoneShareWechat,
          zoneShareWechatFriends);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, if
    // bottom_line and can_also_text are found but close_share is not, id holds the close_share id
    // and the message ends with ":id/close_share".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it; the layout file and this
    // class must agree on every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
