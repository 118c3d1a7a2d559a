/*
 * Binds the activity_passing_point_detail layout, whose root is a CustomRelativeLayout, to
 * thirty-one public view fields: ImageViews, TextViews, two ListViews, one EditText, several
 * RelativeLayouts, one plain View and the root itself. Both inflate overloads create the view tree
 * and pass it to bind. bind resolves each child id in a fixed order and stops at the first absent
 * one with a NullPointerException that names it. Only when every lookup succeeds does bind call
 * the private constructor with the root and all found views, so a constructed binding always has
 * every reference filled.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPassingPointDetailBinding implements ViewBinding {
  /**
   * This is the same object as pointCustomRl. getRoot exposes it with its CustomRelativeLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView closePointMessageInput;

  @NonNull
  public final ImageView ivPointBack;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ListView leaveMessageList;

  @NonNull
  public final TextView leaveMessageMore;

  @NonNull
  public final TextView messageBoardName;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final RelativeLayout notDataRl;

  @NonNull
  public final TextView passingPointDescribe;

  @NonNull
  public final TextView passingPointName;

  /**
   * This field is not filled by a child lookup. bind assigns the root view itself here, so this
   * field and getRoot refer to one and the same view.
   */
  @NonNull
  public final CustomRelativeLayout pointCustomRl;

  @NonNull
  public final ImageView pointImgUrl;

  @NonNull
  public final EditText pointInputChatEdittext;

  @NonNull
  public final RelativeLayout pointInputModelRl;

  @NonNull
  public final RelativeLayout pointInputTextRl;

  @NonNull
  public final TextView pointStatusBar;

  @NonNull
  public final ListView pointTemplateListView;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TextView rewardContent;

  @NonNull
  public final RelativeLayout rlPointDescribe;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView seeAllDescribe;

  @NonNull
  public final TextView sendMessageBtn;

  @NonNull
  public final RelativeLayout thirdRl;

  /**
   * Declared only as View, so whatever widget class carries the tran_bg id satisfies the binding
   * without a narrower type.
   */
  @NonNull
  public final View tranBg;

  @NonNull
  public final TextView unlockMileageNumber;

  @NonNull
  public final TextView unlockMileageText;

  @NonNull
  public final TextView unlockReward;

  @NonNull
  public final TextView unlockedNumberPeople;

  @NonNull
  public final TextView unlockedText;

  @NonNull
  public final TextView wantLeaveMessage;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameter order must match the argument order in bind's return statement, because most
   * neighbours share a type and a swap would still compile.
   */
  private ActivityPassingPointDetailBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView closePointMessageInput, @NonNull ImageView ivPointBack,
      @NonNull TextView learnMore, @NonNull ListView leaveMessageList,
      @NonNull TextView leaveMessageMore, @NonNull TextView messageBoardName,
      @NonNull ImageView noImg, @NonNull RelativeLayout notDataRl,
      @NonNull TextView passingPointDescribe, @NonNull TextView passingPointName,
      @NonNull CustomRelativeLayout pointCustomRl, @NonNull ImageView pointImgUrl,
      @NonNull EditText pointInputChatEdittext, @NonNull RelativeLayout pointInputModelRl,
      @NonNull RelativeLayout pointInputTextRl, @NonNull TextView pointStatusBar,
      @NonNull ListView pointTemplateListView, @NonNull TextView pointTitle,
      @NonNull TextView rewardContent, @NonNull RelativeLayout rlPointDescribe,
      @NonNull RelativeLayout rlTitle, @NonNull TextView seeAllDescribe,
      @NonNull TextView sendMessageBtn, @NonNull RelativeLayout thirdRl, @NonNull View tranBg,
      @NonNull TextView unlockMileageNumber, @NonNull TextView unlockMileageText,
      @NonNull TextView unlockReward, @NonNull TextView unlockedNumberPeople,
      @NonNull TextView unlockedText, @NonNull TextView wantLeaveMessage) {
    this.rootView = rootView;
    this.closePointMessageInput = closePointMessageInput;
    this.ivPointBack = ivPointBack;
    this.learnMore = learnMore;
    this.leaveMessageList = leaveMessageList;
    this.leaveMessageMore = leaveMessageMore;
    this.messageBoardName = messageBoardName;
    this.noImg = noImg;
    this.notDataRl = notDataRl;
    this.passingPointDescribe = passingPointDescribe;
    this.passingPointName = passingPointName;
    this.pointCustomRl = pointCustomRl;
    this.pointImgUrl = pointImgUrl;
    this.pointInputChatEdittext = pointInputChatEdittext;
    this.pointInputModelRl = pointInputModelRl;
    this.pointInputTextRl = pointInputTextRl;
    this.pointStatusBar = pointStatusBar;
    this.pointTemplateListView = pointTemplateListView;
    this.pointTitle = pointTitle;
    this.rewardContent = rewardContent;
    this.rlPointDescribe = rlPointDescribe;
    this.rlTitle = rlTitle;
    this.seeAllDescribe = seeAllDescribe;
    this.sendMessageBtn = sendMessageBtn;
    this.thirdRl = thirdRl;
    this.tranBg = tranBg;
    this.unlockMileageNumber = unlockMileageNumber;
    this.unlockMileageText = unlockMileageText;
    this.unlockReward = unlockReward;
    this.unlockedNumberPeople = unlockedNumberPeople;
    this.unlockedText = unlockedText;
    this.wantLeaveMessage = wantLeaveMessage;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a
   * CustomRelativeLayout without casting.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassingPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassingPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while this method
    // decides separately whether to add the root. Either way, the same root reaches bind.
    View root = inflater.inflate(R.layout.activity_passing_point_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassingPointDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out of this labeled block to the error path after it. The
    // block ends in a return, so the error path runs only after a break.
    missingId: {
      // Lookups run in this order. When several ids are absent, only the first one reached is
      // reported: close_point_message_input before iv_point_back, and so on down the list.
      id = R.id.close_point_message_input;
      ImageView closePointMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (closePointMessageInput == null) {
        break missingId;
      }

      id = R.id.iv_point_back;
      ImageView ivPointBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBack == null) {
        break missingId;
      }

      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.leave_message_list;
      ListView leaveMessageList = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessageList == null) {
        break missingId;
      }

      id = R.id.leave_message_more;
      TextView leaveMessageMore = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessageMore == null) {
        break missingId;
      }

      id = R.id.message_board_name;
      TextView messageBoardName = ViewBindings.findChildViewById(rootView, id);
      if (messageBoardName == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.not_data_rl;
      RelativeLayout notDataRl = ViewBindings.findChildViewById(rootView, id);
      if (notDataRl == null) {
        break missingId;
      }

      id = R.id.passing_point_describe;
      TextView passingPointDescribe = ViewBindings.findChildViewById(rootView, id);
      if (passingPointDescribe == null) {
        break missingId;
      }

      id = R.id.passing_point_name;
      TextView passingPointName = ViewBindings.findChildViewById(rootView, id);
      if (passingPointName == null) {
        break missingId;
      }

      // The root is taken as pointCustomRl without a lookup or null check. If the root is not a
      // CustomRelativeLayout, this cast throws ClassCastException before point_img_url and the
      // later ids are checked.
      @NonNull
      CustomRelativeLayout pointCustomRl = (CustomRelativeLayout) rootView;

      id = R.id.point_img_url;
      ImageView pointImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (pointImgUrl == null) {
        break missingId;
      }

      id = R.id.point_input_chat_edittext;
      EditText pointInputChatEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pointInputChatEdittext == null) {
        break missingId;
      }

      id = R.id.point_input_model_rl;
      RelativeLayout pointInputModelRl = ViewBindings.findChildViewById(rootView, id);
      if (pointInputModelRl == null) {
        break missingId;
      }

      id = R.id.point_input_text_rl;
      RelativeLayout pointInputTextRl = ViewBindings.findChildViewById(rootView, id);
      if (pointInputTextRl == null) {
        break missingId;
      }

      id = R.id.point_status_bar;
      TextView pointStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (pointStatusBar == null) {
        break missingId;
      }

      id = R.id.point_template_list_view;
      ListView pointTemplateListView = ViewBindings.findChildViewById(rootView, id);
      if (pointTemplateListView == null) {
        break missingId;
      }

      id = R.id.point_title;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.reward_content;
      TextView rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rl_point_describe;
      RelativeLayout rlPointDescribe = ViewBindings.findChildViewById(rootView, id);
      if (rlPointDescribe == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.see_all_describe;
      TextView seeAllDescribe = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDescribe == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      TextView sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.third_rl;
      RelativeLayout thirdRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdRl == null) {
        break missingId;
      }

      id = R.id.tran_bg;
      // tran_bg is fetched as a plain View, so the lookup places no constraint on its widget
      // class.
      View tranBg = ViewBindings.findChildViewById(rootView, id);
      if (tranBg == null) {
        break missingId;
      }

      id = R.id.unlock_mileage_number;
      TextView unlockMileageNumber = ViewBindings.findChildViewById(rootView, id);
      if (unlockMileageNumber == null) {
        break missingId;
      }

      id = R.id.unlock_mileage_text;
      TextView unlockMileageText = ViewBindings.findChildViewById(rootView, id);
      if (unlockMileageText == null) {
        break missingId;
      }

      id = R.id.unlock_reward;
      TextView unlockReward = ViewBindings.findChildViewById(rootView, id);
      if (unlockReward == null) {
        break missingId;
      }

      id = R.id.unlocked_number_people;
      TextView unlockedNumberPeople = ViewBindings.findChildViewById(rootView, id);
      if (unlockedNumberPeople == null) {
        break missingId;
      }

      id = R.id.unlocked_text;
      TextView unlockedText = ViewBindings.findChildViewById(rootView, id);
      if (unlockedText == null) {
        break missingId;
      }

      id = R.id.want_leave_message;
      TextView wantLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (wantLeaveMessage == null) {
        break missingId;
      }

      // This cast of rootView repeats the cast already done for pointCustomRl, so it cannot fail
      // at this point.
      return new ActivityPassingPointDetailBinding((CustomRelativeLayout) rootView,
          closePointMessageInput, ivPointBack, learnMore, leaveMessageList, leaveMessageMore,
          messageBoardName, noImg, notDataRl, passingPointDescribe, passingPointName,
          pointCustomRl, pointImgUrl, pointInputChatEdittext, pointInputModelRl,
          pointInputTextRl, pointStatusBar, pointTemplateListView, pointTitle, rewardContent,
          rlPointDescribe, rlTitle, seeAllDescribe, sendMessageBtn, thirdRl, tranBg,
          unlockMileageNumber, unlockMileageText, unlockReward, unlockedNumberPeople, unlockedText,
          wantLeaveMessage);
    }
    // id still holds the resource of the lookup that failed. For example, a layout that has every
    // id up to third_rl but lacks tran_bg produces a message ending in id/tran_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
