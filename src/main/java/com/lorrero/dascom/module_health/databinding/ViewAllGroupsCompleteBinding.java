/*
 * Binds the view_all_groups_complete layout, a FrameLayout root holding image views, a button,
 * layouts, text views and five report rows. inflate builds the tree and passes it to bind, which
 * looks up sixteen children in a fixed order and stops at the first missing one. The five report
 * rows are included sub-layouts, so bind wraps each row it finds in its own ItemReportDataBinding,
 * giving callers typed access to the views inside every row. A successful bind yields an instance
 * whose fields are all non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ViewAllGroupsCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiBottomImage;

  @NonNull
  public final ImageView aiSquatView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout dataCard;

  /**
   * Each of the five ItemReportDataBinding fields wraps a separate subtree bound by the same
   * binding class. The same field inside two of them therefore refers to two different views.
   */
  @NonNull
  public final ItemReportDataBinding itemCalories;

  @NonNull
  public final ItemReportDataBinding itemCoins;

  @NonNull
  public final ItemReportDataBinding itemDuration;

  @NonNull
  public final ItemReportDataBinding itemGroupCount;

  @NonNull
  public final ItemReportDataBinding itemScore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlGroupFinish;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView tvSquatNum;

  @NonNull
  public final TextView tvSquatTitle;

  @NonNull
  public final TextView tvSquatUnit;

  private ViewAllGroupsCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView aiBottomImage, @NonNull ImageView aiSquatView, @NonNull Button btnSave,
      @NonNull RelativeLayout contentContainer, @NonNull LinearLayout dataCard,
      @NonNull ItemReportDataBinding itemCalories, @NonNull ItemReportDataBinding itemCoins,
      @NonNull ItemReportDataBinding itemDuration, @NonNull ItemReportDataBinding itemGroupCount,
      @NonNull ItemReportDataBinding itemScore, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlGroupFinish, @NonNull ImageView sportIcon,
      @NonNull TextView tvSquatNum, @NonNull TextView tvSquatTitle, @NonNull TextView tvSquatUnit) {
    this.rootView = rootView;
    this.aiBottomImage = aiBottomImage;
    this.aiSquatView = aiSquatView;
    this.btnSave = btnSave;
    this.contentContainer = contentContainer;
    this.dataCard = dataCard;
    this.itemCalories = itemCalories;
    this.itemCoins = itemCoins;
    this.itemDuration = itemDuration;
    this.itemGroupCount = itemGroupCount;
    this.itemScore = itemScore;
    this.ivClose = ivClose;
    this.rlGroupFinish = rlGroupFinish;
    this.sportIcon = sportIcon;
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
  public static ViewAllGroupsCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllGroupsCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout parameters to the root.
    // Attachment is done explicitly below, so the inflated FrameLayout is what reaches bind.
    View root = inflater.inflate(R.layout.view_all_groups_complete, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllGroupsCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it holding the first id whose view was
    // not found.
    missingId: {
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

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.data_card;
      LinearLayout dataCard = ViewBindings.findChildViewById(rootView, id);
      if (dataCard == null) {
        break missingId;
      }

      id = R.id.item_calories;
      // Found as a plain View because it is not stored itself; the row's binding is built from it
      // on the next step.
      View itemCalories = ViewBindings.findChildViewById(rootView, id);
      if (itemCalories == null) {
        break missingId;
      }
      // The row is bound as soon as it is found. Any failure inside ItemReportDataBinding.bind
      // therefore surfaces here, before the later outer lookups run.
      ItemReportDataBinding binding_itemCalories = ItemReportDataBinding.bind(itemCalories);

      id = R.id.item_coins;
      View itemCoins = ViewBindings.findChildViewById(rootView, id);
      if (itemCoins == null) {
        break missingId;
      }
      ItemReportDataBinding binding_itemCoins = ItemReportDataBinding.bind(itemCoins);

      id = R.id.item_duration;
      View itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }
      ItemReportDataBinding binding_itemDuration = ItemReportDataBinding.bind(itemDuration);

      id = R.id.item_group_count;
      View itemGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupCount == null) {
        break missingId;
      }
      ItemReportDataBinding binding_itemGroupCount = ItemReportDataBinding.bind(itemGroupCount);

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

      // Runs only after all sixteen lookups succeed. The row views are kept only through their
      // bindings, whose getRoot returns each row. The cast requires a FrameLayout root.
      return new ViewAllGroupsCompleteBinding((FrameLayout) rootView, aiBottomImage, aiSquatView,
          btnSave, contentContainer, dataCard, binding_itemCalories, binding_itemCoins,
          binding_itemDuration, binding_itemGroupCount, binding_itemScore, ivClose, rlGroupFinish,
          sportIcon, tvSquatNum, tvSquatTitle, tvSquatUnit);
    }
    // For example, if data_card is missing, the four earlier views are found, no row binding is
    // built, and the message names data_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
