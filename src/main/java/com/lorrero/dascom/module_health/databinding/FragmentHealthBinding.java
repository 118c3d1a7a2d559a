/*
 * Binds fragment_health, rooted at a SmartRefreshLayout that contains a nested scroll view, a
 * data-refresh row, a close row, notice and loudspeaker rows, a sport row and a marquee text. Both
 * inflate overloads produce the tree and call bind. bind resolves seven descendants by id and
 * reuses the root as the refresh layout. It then builds the holder, or throws naming the first
 * missing view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.MarqueeTextViewNew;
import com.lorrero.dascom.module_health.R;

public final class FragmentHealthBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; healthRefresh refers to the same SmartRefreshLayout object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView headZoomScrollView;

  @NonNull
  public final SmartRefreshLayout healthRefresh;

  @NonNull
  public final LinearLayout llRefreshData;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlLayoutNotice;

  @NonNull
  public final RelativeLayout rlLoudspeaker;

  @NonNull
  public final RelativeLayout rlSport;

  @NonNull
  public final MarqueeTextViewNew tvNotice;

  private FragmentHealthBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView headZoomScrollView, @NonNull SmartRefreshLayout healthRefresh,
      @NonNull LinearLayout llRefreshData, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlLayoutNotice, @NonNull RelativeLayout rlLoudspeaker,
      @NonNull RelativeLayout rlSport, @NonNull MarqueeTextViewNew tvNotice) {
    this.rootView = rootView;
    this.headZoomScrollView = headZoomScrollView;
    this.healthRefresh = healthRefresh;
    this.llRefreshData = llRefreshData;
    this.rlClose = rlClose;
    this.rlLayoutNotice = rlLayoutNotice;
    this.rlLoudspeaker = rlLoudspeaker;
    this.rlSport = rlSport;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below attaches it, and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    // Order is head_zoom_scrollView, then the root cast, then ll_refresh_data, rl_close,
    // rl_layout_notice, rl_loudspeaker, rl_sport and tv_notice; a break leaves id at the first
    // missing one.
    missingId: {
      id = R.id.head_zoom_scrollView;
      NestedScrollView headZoomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headZoomScrollView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no id lookup; because the cast comes
      // after the scroll view check, a missing scroll view is reported before a wrong root type
      // raises ClassCastException.
      SmartRefreshLayout healthRefresh = (SmartRefreshLayout) rootView;

      id = R.id.ll_refresh_data;
      LinearLayout llRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshData == null) {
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

      id = R.id.rl_sport;
      RelativeLayout rlSport = ViewBindings.findChildViewById(rootView, id);
      if (rlSport == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // The lookup's generic result is checked against MarqueeTextViewNew on assignment, so
      // another view type with this id throws ClassCastException.
      MarqueeTextViewNew tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as healthRefresh.
      return new FragmentHealthBinding((SmartRefreshLayout) rootView, headZoomScrollView,
          healthRefresh, llRefreshData, rlClose, rlLayoutNotice, rlLoudspeaker, rlSport, tvNotice);
    }
    // Reached only through a break; the failing id becomes its full resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
