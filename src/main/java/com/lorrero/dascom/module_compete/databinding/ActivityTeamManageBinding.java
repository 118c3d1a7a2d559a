/*
 * Wraps the activity_team_manage layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every required child by id, wraps the title child in its own Title2Binding,
 * and builds the instance through the private constructor. The fields are set once and never
 * change, so a binding stays tied to the one view tree it was built from. Any absent view stops
 * construction with an exception naming its id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityTeamManageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which exposes it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultText;

  @NonNull
  public final RecyclerView lvMember;

  @NonNull
  public final NestedScrollView nsvDelete;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  /**
   * Holds a nested binding built from the title child rather than the raw view, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final LinearLayout tvLoadMore;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTeamManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultText, @NonNull RecyclerView lvMember,
      @NonNull NestedScrollView nsvDelete, @NonNull PullToRefreshListView pull2refresh,
      @NonNull Title2Binding title, @NonNull LinearLayout tvLoadMore,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.lvMember = lvMember;
    this.nsvDelete = nsvDelete;
    this.pull2refresh = pull2refresh;
    this.title = title;
    this.tvLoadMore = tvLoadMore;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters; attaching, if
    // asked, happens once in the next step, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall through to the
    // throw, with id still holding the resource that was not found.
    missingId: {
      id = R.id.default_text;
      RelativeLayout defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.lv_member;
      RecyclerView lvMember = ViewBindings.findChildViewById(rootView, id);
      if (lvMember == null) {
        break missingId;
      }

      id = R.id.nsv_delete;
      NestedScrollView nsvDelete = ViewBindings.findChildViewById(rootView, id);
      if (nsvDelete == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the title view is known to exist, so the nested bind never receives null.
      Title2Binding titleBinding = Title2Binding.bind(title);

      id = R.id.tv_load_more;
      LinearLayout tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type fails
      // here with a ClassCastException.
      return new ActivityTeamManageBinding((LinearLayout) rootView, defaultText, lvMember,
          nsvDelete, pull2refresh, titleBinding, tvLoadMore, tvStatusBar);
    }
    // For example, a missing lv_member leaves id at R.id.lv_member, so the message ends with its
    // full resource name, of the form package:id/lv_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
