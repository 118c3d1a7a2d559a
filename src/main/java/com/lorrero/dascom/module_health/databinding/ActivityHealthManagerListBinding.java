/*
 * Gives typed access to the views of the activity_health_manager_list layout, whose root is a
 * RelativeLayout. The inflate methods create the tree from that layout and pass its root to bind.
 * bind runs sixteen id lookups in a fixed order and stops at the first null. When all succeed, the
 * views go into the private constructor and are exposed as final fields next to getRoot. If one is
 * missing, bind reports its resource name in a NullPointerException, so callers never see an
 * instance with an absent view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.MarqueeTextViewNew;
import com.lorrero.dascom.module_health.R;

public final class ActivityHealthManagerListBinding implements ViewBinding {
  /**
   * Receives the view given to bind after the cast to RelativeLayout; getRoot is its only
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView consultingAllNotice;

  @NonNull
  public final ListView consultingListView;

  @NonNull
  public final ImageView healthManagerBackgroundImage;

  /**
   * Typed as plain View, so its lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View healthManagerBackgroundView;

  @NonNull
  public final ImageView ivConsultBack;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Its type comes from the base library's widget package, and bind casts the looked-up view to
   * it.
   */
  @NonNull
  public final CircleImageView managerHeaderPic;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlConsultingTitle;

  @NonNull
  public final RelativeLayout rlLayoutNotice;

  @NonNull
  public final RelativeLayout rlLoudspeaker;

  @NonNull
  public final ImageView singleNotice;

  @NonNull
  public final TextView singleNoticeNumber;

  @NonNull
  public final RelativeLayout singleNoticeRl;

  @NonNull
  public final MarqueeTextViewNew tvNotice;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so that instances come only from bind. bind has already rejected a null result for
   * each of the sixteen views passed in.
   */
  private ActivityHealthManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView consultingAllNotice, @NonNull ListView consultingListView,
      @NonNull ImageView healthManagerBackgroundImage, @NonNull View healthManagerBackgroundView,
      @NonNull ImageView ivConsultBack, @NonNull LinearLayout llTitleBar,
      @NonNull CircleImageView managerHeaderPic, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlConsultingTitle, @NonNull RelativeLayout rlLayoutNotice,
      @NonNull RelativeLayout rlLoudspeaker, @NonNull ImageView singleNotice,
      @NonNull TextView singleNoticeNumber, @NonNull RelativeLayout singleNoticeRl,
      @NonNull MarqueeTextViewNew tvNotice, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.consultingAllNotice = consultingAllNotice;
    this.consultingListView = consultingListView;
    this.healthManagerBackgroundImage = healthManagerBackgroundImage;
    this.healthManagerBackgroundView = healthManagerBackgroundView;
    this.ivConsultBack = ivConsultBack;
    this.llTitleBar = llTitleBar;
    this.managerHeaderPic = managerHeaderPic;
    this.rlClose = rlClose;
    this.rlConsultingTitle = rlConsultingTitle;
    this.rlLayoutNotice = rlLayoutNotice;
    this.rlLoudspeaker = rlLoudspeaker;
    this.singleNotice = singleNotice;
    this.singleNoticeNumber = singleNoticeNumber;
    this.singleNoticeRl = singleNoticeRl;
    this.tvNotice = tvNotice;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the root's layout_* attributes get no layout params from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; parent, when given, only
    // decides which layout params that root receives.
    View root = inflater.inflate(R.layout.activity_health_manager_list, parent, false);
    // Attaching happens after inflation. When this flag is true, parent must be non-null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthManagerListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Each lookup stores its id first, so a break hands that id to the code after the block. The
    // lookups run in the order written, so with several ids absent only the earliest is reported.
    // For example, if both rl_close and tv_notice are missing, the exception names rl_close.
    missingId: {
      id = R.id.consulting_all_notice;
      ImageView consultingAllNotice = ViewBindings.findChildViewById(rootView, id);
      if (consultingAllNotice == null) {
        break missingId;
      }

      // The id is mixed-case (consulting_listView), and bind uses it exactly as declared in the
      // resources.
      id = R.id.consulting_listView;
      ListView consultingListView = ViewBindings.findChildViewById(rootView, id);
      if (consultingListView == null) {
        break missingId;
      }

      id = R.id.health_manager_background_image;
      ImageView healthManagerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthManagerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_manager_background_view;
      // Because the local is a plain View, this lookup only checks that something carries the id,
      // not what class it is.
      View healthManagerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthManagerBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_consult_back;
      ImageView ivConsultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.manager_header_pic;
      // The found view is cast to CircleImageView; a view of another class under this id throws
      // ClassCastException here.
      CircleImageView managerHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (managerHeaderPic == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_consulting_title;
      RelativeLayout rlConsultingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultingTitle == null) {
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

      id = R.id.single_notice;
      ImageView singleNotice = ViewBindings.findChildViewById(rootView, id);
      if (singleNotice == null) {
        break missingId;
      }

      id = R.id.single_notice_number;
      TextView singleNoticeNumber = ViewBindings.findChildViewById(rootView, id);
      if (singleNoticeNumber == null) {
        break missingId;
      }

      id = R.id.single_notice_rl;
      RelativeLayout singleNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (singleNoticeRl == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // The lookup casts to MarqueeTextViewNew, so this id must belong to that class or one
      // derived from it.
      MarqueeTextViewNew tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here,
      // after every lookup has passed.
      return new ActivityHealthManagerListBinding((RelativeLayout) rootView, consultingAllNotice,
          consultingListView, healthManagerBackgroundImage, healthManagerBackgroundView,
          ivConsultBack, llTitleBar, managerHeaderPic, rlClose, rlConsultingTitle, rlLayoutNotice,
          rlLoudspeaker, singleNotice, singleNoticeNumber, singleNoticeRl, tvNotice, tvStatusBar);
    }
    // Reached only by a break. getResourceName turns the id into a readable name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
