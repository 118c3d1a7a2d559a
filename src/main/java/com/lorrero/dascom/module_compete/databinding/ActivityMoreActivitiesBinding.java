/*
 * Provides typed references for a screen with a RelativeLayout root: a title row with a back
 * button and title text, a status-bar spacer, a ListView, and a SmartRefreshLayout container.
 * inflate builds the layout unattached, adds it to the parent when asked, and passes the root to
 * bind. bind resolves six views in a fixed order and either returns a complete binding or throws
 * naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMoreActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moreBack;

  @NonNull
  public final ListView moreList;

  /**
   * A third-party pull-to-refresh layout; the view under more_refresh_layout must be this class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout moreRefreshLayout;

  @NonNull
  public final RelativeLayout moreTitle;

  @NonNull
  public final TextView tvMoreBar;

  @NonNull
  public final TextView tvMoreTitle;

  private ActivityMoreActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moreBack, @NonNull ListView moreList,
      @NonNull SmartRefreshLayout moreRefreshLayout, @NonNull RelativeLayout moreTitle,
      @NonNull TextView tvMoreBar, @NonNull TextView tvMoreTitle) {
    this.rootView = rootView;
    this.moreBack = moreBack;
    this.moreList = moreList;
    this.moreRefreshLayout = moreRefreshLayout;
    this.moreTitle = moreTitle;
    this.tvMoreBar = tvMoreBar;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the RelativeLayout itself, because the inflater is not asked to
    // attach.
    View root = inflater.inflate(R.layout.activity_more_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreActivitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order more_back, more_list, more_refresh_layout, more_title, tv_more_bar,
    // tv_more_title; the first null breaks out, and the code after the block reports that id.
    missingId: {
      id = R.id.more_back;
      ImageView moreBack = ViewBindings.findChildViewById(rootView, id);
      if (moreBack == null) {
        break missingId;
      }

      id = R.id.more_list;
      ListView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.more_refresh_layout;
      SmartRefreshLayout moreRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreRefreshLayout == null) {
        break missingId;
      }

      id = R.id.more_title;
      RelativeLayout moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_bar;
      TextView tvMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBar == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root is cast to RelativeLayout to match
      // getRoot.
      return new ActivityMoreActivitiesBinding((RelativeLayout) rootView, moreBack, moreList,
          moreRefreshLayout, moreTitle, tvMoreBar, tvMoreTitle);
    }
    // Example: with more_title absent, id holds R.id.more_title when the break happens, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
