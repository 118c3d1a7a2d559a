/*
 * Wraps the activity_admin layout, whose root is a LinearLayout, and holds typed references to its
 * title include, list, refresh layout and nickname text. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each required child by id and throws on the first one
 * it can't find. Calling bind on an existing view skips inflation. All references are resolved
 * once, when the object is built, so callers read the public fields instead of searching the view
 * tree again.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.module_community.R;

public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Title8Binding adminTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final TextView tvAdminNickname;

  private ActivityAdminBinding(@NonNull LinearLayout rootView, @NonNull Title8Binding adminTitle,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull TextView tvAdminNickname) {
    this.rootView = rootView;
    this.adminTitle = adminTitle;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.tvAdminNickname = tvAdminNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params, while false keeps the root
    // unattached for now; attaching happens only in the next step, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if admin_title is found but rv_list is not, id still holds R.id.rv_list at the
    // break, the exception names rv_list, and the later ids are never checked.
    missingId: {
      View adminTitle;
      id = R.id.admin_title;
      adminTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminTitle == null) {
        break missingId;
      }
      Title8Binding binding_adminTitle = Title8Binding.bind(adminTitle);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.tv_admin_nickname;
      TextView tvAdminNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityAdminBinding((LinearLayout) rootView, binding_adminTitle, rvList, srfLayout,
          tvAdminNickname);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
