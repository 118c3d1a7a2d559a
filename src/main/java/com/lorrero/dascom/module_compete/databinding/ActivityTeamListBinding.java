/*
 * Binds the activity_team_list layout: inflate creates the view tree, and bind looks up a
 * pull-to-refresh list, an included title, three step labels and a status bar label by id before
 * building the binding. The included title is turned into its own Title2Binding, so this class
 * holds a nested binding rather than the raw view. Lookups stop at the first absent id, which is
 * reported by resource name in a NullPointerException.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PullToRefreshListView, so the view declared under rl_team_list must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView rlTeamList;

  /**
   * Nested binding for the included title; its child views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tv3Step;

  @NonNull
  public final TextView tv6Step;

  @NonNull
  public final TextView tv9Step;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView rlTeamList,
      @NonNull Title2Binding title, @NonNull TextView tv3Step, @NonNull TextView tv6Step,
      @NonNull TextView tv9Step, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.rlTeamList = rlTeamList;
    this.title = title;
    this.tv3Step = tv3Step;
    this.tv6Step = tv6Step;
    this.tv9Step = tv9Step;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_team_list;
      PullToRefreshListView rlTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamList == null) {
        break missingId;
      }

      id = R.id.title;
      // Held as a plain View and passed to Title2Binding.bind, so anything that call throws
      // surfaces before tv_3_step and the later ids are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_3_step;
      TextView tv3Step = ViewBindings.findChildViewById(rootView, id);
      if (tv3Step == null) {
        break missingId;
      }

      id = R.id.tv_6_step;
      TextView tv6Step = ViewBindings.findChildViewById(rootView, id);
      if (tv6Step == null) {
        break missingId;
      }

      id = R.id.tv_9_step;
      TextView tv9Step = ViewBindings.findChildViewById(rootView, id);
      if (tv9Step == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; by this point all six child references
      // are non-null.
      return new ActivityTeamListBinding((LinearLayout) rootView, rlTeamList, binding_title, tv3Step,
          tv6Step, tv9Step, tvStatusBar);
    }
    // id still holds the value that failed, so the message names that view. For example, it reads
    // package:id/tv_6_step if that label is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
