/*
 * Holds typed references to the views of the view_group_complete layout, so callers can reach them
 * without repeated lookups. An inflate overload inflates the layout and passes its root to bind,
 * or callers run bind on a view that already holds that hierarchy. bind resolves every required
 * child by id and wraps three included subviews in ItemReportDataBinding objects. It then either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is final and set once in the private constructor, so an instance never changes after bind
 * returns.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewGroupCompleteBinding implements ViewBinding {
  /**
   * This is the bind argument after its cast to FrameLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiBottomImage;

  @NonNull
  public final ImageView aiSquatView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final LinearLayout dataCard;

  /**
   * itemCalories, itemDuration and itemScore share one binding type, and each wraps its own
   * included subtree, so lookups inside each stay within that item.
   */
  @NonNull
  public final ItemReportDataBinding itemCalories;

  @NonNull
  public final ItemReportDataBinding itemDuration;

  @NonNull
  public final ItemReportDataBinding itemScore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlGroupFinish;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView tvCountdownNumber;

  @NonNull
  public final TextView tvCountdownTip;

  @NonNull
  public final TextView tvSquatNum;

  @NonNull
  public final TextView tvSquatTitle;

  @NonNull
  public final TextView tvSquatUnit;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null.
   */
  private ViewGroupCompleteBinding(@NonNull FrameLayout rootView, @NonNull ImageView aiBottomImage,
      @NonNull ImageView aiSquatView, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout countdownContainer, @NonNull LinearLayout dataCard,
      @NonNull ItemReportDataBinding itemCalories, @NonNull ItemReportDataBinding itemDuration,
      @NonNull ItemReportDataBinding itemScore, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlGroupFinish, @NonNull ImageView sportIcon,
      @NonNull TextView tvCountdownNumber, @NonNull TextView tvCountdownTip,
      @NonNull TextView tvSquatNum, @NonNull TextView tvSquatTitle, @NonNull TextView tvSquatUnit) {
    this.rootView = rootView;
    this.aiBottomImage = aiBottomImage;
    this.aiSquatView = aiSquatView;
    this.contentContainer = contentContainer;
    this.countdownContainer = countdownContainer;
    this.dataCard = dataCard;
    this.itemCalories = itemCalories;
    this.itemDuration = itemDuration;
    this.itemScore = itemScore;
    this.ivClose = ivClose;
    this.rlGroupFinish = rlGroupFinish;
    this.sportIcon = sportIcon;
    this.tvCountdownNumber = tvCountdownNumber;
    this.tvCountdownTip = tvCountdownTip;
    this.tvSquatNum = tvSquatNum;
    this.tvSquatTitle = tvSquatTitle;
    this.tvSquatUnit = tvSquatUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below, so bind always gets the
    // layout's own root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.view_group_complete, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCompleteBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the id of the failed lookup survives the break
    // and can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that id is
      // reported even if several are absent.
      id = R.id.ai_bottom_image;
      ImageView aiBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomImage == null) {
        break missingId;
      }

      id = R.id.ai_squat_view;
      ImageView aiSquatView = ViewBindings.findChildViewById(rootView, id);
      if (aiSquatView == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.data_card;
      LinearLayout dataCard = ViewBindings.findChildViewById(rootView, id);
      if (dataCard == null) {
        break missingId;
      }

      id = R.id.item_calories;
      View itemCalories = ViewBindings.findChildViewById(rootView, id);
      if (itemCalories == null) {
        break missingId;
      }
      // The included item is bound at once, so its own lookups search only within itemCalories's
      // subtree, not the whole layout.
      ItemReportDataBinding binding_itemCalories = ItemReportDataBinding.bind(itemCalories);

      id = R.id.item_duration;
      View itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }
      ItemReportDataBinding binding_itemDuration = ItemReportDataBinding.bind(itemDuration);

      id = R.id.item_score;
      View itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }
      ItemReportDataBinding binding_itemScore = ItemReportDataBinding.bind(itemScore);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_group_finish;
      RelativeLayout rlGroupFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupFinish == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.tv_countdown_number;
      TextView tvCountdownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownNumber == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tip;
      TextView tvCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTip == null) {
        break missingId;
      }

      id = R.id.tv_squat_num;
      TextView tvSquatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSquatNum == null) {
        break missingId;
      }

      id = R.id.tv_squat_title;
      TextView tvSquatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquatTitle == null) {
        break missingId;
      }

      id = R.id.tv_squat_unit;
      TextView tvSquatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSquatUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ViewGroupCompleteBinding((FrameLayout) rootView, aiBottomImage, aiSquatView,
          contentContainer, countdownContainer, dataCard, binding_itemCalories, binding_itemDuration,
          binding_itemScore, ivClose, rlGroupFinish, sportIcon, tvCountdownNumber, tvCountdownTip,
          tvSquatNum, tvSquatTitle, tvSquatUnit);
    }
    // This is reached only through a break. For example, if every view up to tv_squat_num was
    // found but tv_squat_title was not, id still holds R.id.tv_squat_title, and getResourceName
    // turns it into the full name ending in id/tv_squat_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
