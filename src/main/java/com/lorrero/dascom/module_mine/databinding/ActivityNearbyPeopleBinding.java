/*
 * Binds activity_nearby_people: a RelativeLayout root holding a ListView, an empty-state
 * FrameLayout with a TextView, a LinearLayout title bar and a status-bar TextView. inflate creates
 * the tree and passes its root to bind. bind resolves the five children by id in a fixed order and
 * either returns an instance with all fields set or throws naming the first id it cannot find.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityNearbyPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ListView, so it is filled through a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ListView nearbyList;

  @NonNull
  public final FrameLayout noMessage;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvNoMsg;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityNearbyPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView nearbyList, @NonNull FrameLayout noMessage, @NonNull LinearLayout topbar2,
      @NonNull TextView tvNoMsg, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.nearbyList = nearbyList;
    this.noMessage = noMessage;
    this.topbar2 = topbar2;
    this.tvNoMsg = tvNoMsg;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root needed by bind's cast. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_nearby_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyPeopleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      // Order matters only for the error. If nearby_list and noMessage are both missing, only
      // nearby_list is reported, because the first failure exits the block.
      id = R.id.nearby_list;
      ListView nearbyList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyList == null) {
        break missingId;
      }

      id = R.id.noMessage;
      FrameLayout noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }

      id = R.id.topbar2;
      LinearLayout topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }

      id = R.id.tv_no_msg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The two TextView arguments are in parameter order, and
      // swapping them would compile silently.
      return new ActivityNearbyPeopleBinding((RelativeLayout) rootView, nearbyList, noMessage,
          topbar2, tvNoMsg, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
