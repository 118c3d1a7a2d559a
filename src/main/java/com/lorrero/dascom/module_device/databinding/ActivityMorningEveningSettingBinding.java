/*
 * Binds the activity_morning_evening_setting layout, which has a morning section and an evening
 * section, each holding icons, title text views and two included child rows. inflate builds the
 * tree from the resource and always finishes in bind. bind resolves thirteen view references, four
 * of them nested bindings of the same row layout, and hands them together to the private
 * constructor. The root doubles as the main field, so getRoot and main give the same object.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityMorningEveningSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four item fields share one binding type; they differ only by the include id they were
   * found under, so each row's inner views are reached through its own binding.
   */
  @NonNull
  public final ItemWatchManageChildrenBinding itemEveningStep;

  @NonNull
  public final ItemWatchManageChildrenBinding itemEveningTime;

  @NonNull
  public final ItemWatchManageChildrenBinding itemMorningStep;

  @NonNull
  public final ItemWatchManageChildrenBinding itemMorningTime;

  @NonNull
  public final ImageView ivEveningIcon;

  @NonNull
  public final ImageView ivMorningBack;

  @NonNull
  public final ImageView ivMorningIcon;

  /**
   * Not a separate child: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlMorningTitle;

  @NonNull
  public final TextView tvEveningTitle;

  @NonNull
  public final TextView tvMorningEveningTitle;

  @NonNull
  public final TextView tvMorningTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Every argument has already been checked for null or produced by a nested bind, which is what
   * makes the NonNull annotations on the public fields hold.
   */
  private ActivityMorningEveningSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemWatchManageChildrenBinding itemEveningStep,
      @NonNull ItemWatchManageChildrenBinding itemEveningTime,
      @NonNull ItemWatchManageChildrenBinding itemMorningStep,
      @NonNull ItemWatchManageChildrenBinding itemMorningTime, @NonNull ImageView ivEveningIcon,
      @NonNull ImageView ivMorningBack, @NonNull ImageView ivMorningIcon,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlMorningTitle,
      @NonNull TextView tvEveningTitle, @NonNull TextView tvMorningEveningTitle,
      @NonNull TextView tvMorningTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.itemEveningStep = itemEveningStep;
    this.itemEveningTime = itemEveningTime;
    this.itemMorningStep = itemMorningStep;
    this.itemMorningTime = itemMorningTime;
    this.ivEveningIcon = ivEveningIcon;
    this.ivMorningBack = ivMorningBack;
    this.ivMorningIcon = ivMorningIcon;
    this.main = main;
    this.rlMorningTitle = rlMorningTitle;
    this.tvEveningTitle = tvEveningTitle;
    this.tvMorningEveningTitle = tvMorningEveningTitle;
    this.tvMorningTitle = tvMorningTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningEveningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorningEveningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent is used only for layout parameters. When
    // attachToParent is true, the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_morning_evening_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningEveningSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the view that was
      // missing; the checks run in field order and stop at the first gap.
      id = R.id.item_evening_step;
      View itemEveningStep = ViewBindings.findChildViewById(rootView, id);
      if (itemEveningStep == null) {
        break missingId;
      }
      // Each included row is wrapped by its own bind as soon as it is found, so a broken row
      // layout fails here before the later ids are checked.
      ItemWatchManageChildrenBinding binding_itemEveningStep = ItemWatchManageChildrenBinding.bind(itemEveningStep);

      id = R.id.item_evening_time;
      View itemEveningTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEveningTime == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemEveningTime = ItemWatchManageChildrenBinding.bind(itemEveningTime);

      id = R.id.item_morning_step;
      View itemMorningStep = ViewBindings.findChildViewById(rootView, id);
      if (itemMorningStep == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemMorningStep = ItemWatchManageChildrenBinding.bind(itemMorningStep);

      // Worked case: if item_morning_time and tv_status_bar are both absent, the first three
      // lookups pass, this one breaks, and the exception names item_morning_time.
      id = R.id.item_morning_time;
      View itemMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMorningTime == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemMorningTime = ItemWatchManageChildrenBinding.bind(itemMorningTime);

      id = R.id.iv_evening_icon;
      ImageView ivEveningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEveningIcon == null) {
        break missingId;
      }

      id = R.id.iv_morning_back;
      ImageView ivMorningBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningBack == null) {
        break missingId;
      }

      id = R.id.iv_morning_icon;
      ImageView ivMorningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningIcon == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. The cast runs only when the seven earlier
      // lookups succeed; if any of them breaks, a missing id is reported instead of a wrong root
      // type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_morning_title;
      RelativeLayout rlMorningTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMorningTitle == null) {
        break missingId;
      }

      id = R.id.tv_evening_title;
      TextView tvEveningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningTitle == null) {
        break missingId;
      }

      id = R.id.tv_morning_evening_title;
      TextView tvMorningEveningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningEveningTitle == null) {
        break missingId;
      }

      id = R.id.tv_morning_title;
      TextView tvMorningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as main, which was
      // already cast successfully above, so this cast cannot fail.
      return new ActivityMorningEveningSettingBinding((RelativeLayout) rootView,
          binding_itemEveningStep, binding_itemEveningTime, binding_itemMorningStep,
          binding_itemMorningTime, ivEveningIcon, ivMorningBack, ivMorningIcon, main,
          rlMorningTitle, tvEveningTitle, tvMorningEveningTitle, tvMorningTitle, tvStatusBar);
    }
    // Reached only by a break, with id set to the missing view's id; getResourceName turns that
    // number into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
