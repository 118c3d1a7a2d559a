/*
 * Gives typed access to the views of the activity_health_coin layout. inflate builds the view
 * tree, and bind resolves each required child into a final field. The included title bar is
 * wrapped in its own LayoutMineTitleBarBinding instead of being kept as a plain view. Lookups run
 * in a fixed order, and the first missing id stops binding with an exception that names it, so a
 * returned instance never holds a null view. getRoot exposes the RelativeLayout root, and callers
 * reach the title bar's views through fragmentHead.
 */
package com.lorrero.dascom.module_mine.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.widget.MarqueeTextViewNew;
import com.lorrero.dascom.module_mine.R;

public final class ActivityHealthCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a view: the included layout found at fragment_head is wrapped, and
   * its children are reached through this binding's own fields.
   */
  @NonNull
  public final LayoutMineTitleBarBinding fragmentHead;

  @NonNull
  public final ImageView healthCoinBackgroundImage;

  @NonNull
  public final View healthCoinBackgroundView;

  @NonNull
  public final TextView healthCoinDetailText;

  @NonNull
  public final TextView healthCoinRule;

  @NonNull
  public final RelativeLayout healthCoinShow;

  @NonNull
  public final RelativeLayout llSwitch;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlLayoutNotice;

  @NonNull
  public final RelativeLayout rlLoudspeaker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toCoinShop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final MarqueeTextViewNew tvNotice;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every view has been found; it stores the references and does no
   * checks of its own.
   */
  private ActivityHealthCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMineTitleBarBinding fragmentHead,
      @NonNull ImageView healthCoinBackgroundImage, @NonNull View healthCoinBackgroundView,
      @NonNull TextView healthCoinDetailText, @NonNull TextView healthCoinRule,
      @NonNull RelativeLayout healthCoinShow, @NonNull RelativeLayout llSwitch,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlLayoutNotice, @NonNull RelativeLayout rlLoudspeaker,
      @NonNull TabLayout tabLayout, @NonNull TextView toCoinShop, @NonNull TextView tvCount,
      @NonNull TextView tvLeft, @NonNull MarqueeTextViewNew tvNotice, @NonNull TextView tvStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentHead = fragmentHead;
    this.healthCoinBackgroundImage = healthCoinBackgroundImage;
    this.healthCoinBackgroundView = healthCoinBackgroundView;
    this.healthCoinDetailText = healthCoinDetailText;
    this.healthCoinRule = healthCoinRule;
    this.healthCoinShow = healthCoinShow;
    this.llSwitch = llSwitch;
    this.llTitleBar = llTitleBar;
    this.rlClose = rlClose;
    this.rlLayoutNotice = rlLayoutNotice;
    this.rlLoudspeaker = rlLoudspeaker;
    this.tabLayout = tabLayout;
    this.toCoinShop = toCoinShop;
    this.tvCount = tvCount;
    this.tvLeft = tvLeft;
    this.tvNotice = tvNotice;
    this.tvStatusBar = tvStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout params only. Attaching is done separately so
   * the inflater returns the new root, and bind receives this layout's root rather than the
   * parent.
   */
  @NonNull
  public static ActivityHealthCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_coin, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCoinBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.fragment_head;
      // fragment_head is resolved first and wrapped right away, before any of the remaining views
      // are checked.
      View fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }
      // The found include root is handed to LayoutMineTitleBarBinding.bind, and this class keeps
      // only the resulting binding object, not the raw view.
      LayoutMineTitleBarBinding binding_fragmentHead = LayoutMineTitleBarBinding.bind(fragmentHead);

      id = R.id.health_coin_background_image;
      ImageView healthCoinBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_coin_background_view;
      View healthCoinBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinBackgroundView == null) {
        break missingId;
      }

      id = R.id.health_coin_detail_text;
      TextView healthCoinDetailText = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinDetailText == null) {
        break missingId;
      }

      id = R.id.health_coin_rule;
      TextView healthCoinRule = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinRule == null) {
        break missingId;
      }

      id = R.id.health_coin_show;
      RelativeLayout healthCoinShow = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinShow == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      RelativeLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_layout_notice;
      RelativeLayout rlLayoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutNotice == null) {
        break missingId;
      }

      id = R.id.rl_loudspeaker;
      RelativeLayout rlLoudspeaker = ViewBindings.findChildViewById(rootView, id);
      if (rlLoudspeaker == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.to_coin_shop;
      TextView toCoinShop = ViewBindings.findChildViewById(rootView, id);
      if (toCoinShop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // The generic lookup casts to the declared type. A view of another class at tv_notice
      // therefore throws ClassCastException instead of taking the missing-id path.
      MarqueeTextViewNew tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here. A root of another type fails with
      // ClassCastException after all the lookups have passed.
      return new ActivityHealthCoinBinding((RelativeLayout) rootView, binding_fragmentHead,
          healthCoinBackgroundImage, healthCoinBackgroundView, healthCoinDetailText, healthCoinRule,
          healthCoinShow, llSwitch, llTitleBar, rlClose, rlLayoutNotice, rlLoudspeaker, tabLayout,
          toCoinShop, tvCount, tvLeft, tvNotice, tvStatusBar, viewPager);
    }
    // Converts the recorded numeric id into its resource name. If only viewPager was missing, the
    // message ends with the full name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any earlier lookup that succeeded is discarded; no partial binding escapes this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
