/*
 * Holds typed references to the views of the activity_action_infomation layout: a pull-to-refresh
 * list, an included title bound as a Title2Binding, and the text views tvNoNetwork and
 * tvStatusBar. Both inflate methods end in bind, which looks each required view up under the root.
 * If any is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityActionInfomationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView refreshListView;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityActionInfomationBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView refreshListView, @NonNull Title2Binding title,
      @NonNull TextView tvNoNetwork, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.refreshListView = refreshListView;
    this.title = title;
    this.tvNoNetwork = tvNoNetwork;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_action_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found; e.g. a
    // missing tv_no_network ends with id = R.id.tv_no_network and the message names it.
    missingId: {
      id = R.id.refresh_list_view;
      PullToRefreshListView refreshListView = ViewBindings.findChildViewById(rootView, id);
      if (refreshListView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so its root is found as a plain View and wrapped in its
      // own binding.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityActionInfomationBinding((RelativeLayout) rootView, refreshListView,
          binding_title, tvNoNetwork, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
