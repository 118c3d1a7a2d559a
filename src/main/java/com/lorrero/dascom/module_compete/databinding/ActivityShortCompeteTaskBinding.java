/*
 * Binds the activity_short_compete_task layout. inflate builds the view tree and passes its root
 * to bind, which finds six required children by ID, in order, and returns them together with the
 * root. One child, title_text, is an included header: its view is wrapped in its own
 * TempPageHead2Binding before it is stored, so that field exposes nested views instead of a plain
 * View. Any missing child aborts binding with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityShortCompeteTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView shortRefreshListview;

  @NonNull
  public final LinearLayout titleTask;

  /**
   * Holds a nested binding built from the title_text view, not the view itself. The header's
   * children are reached through it.
   */
  @NonNull
  public final TempPageHead2Binding titleText;

  @NonNull
  public final TextView tvNoAnyTask;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityShortCompeteTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView shortRefreshListview, @NonNull LinearLayout titleTask,
      @NonNull TempPageHead2Binding titleText, @NonNull TextView tvNoAnyTask,
      @NonNull TextView tvNoNetwork, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.shortRefreshListview = shortRefreshListview;
    this.titleTask = titleTask;
    this.titleText = titleText;
    this.tvNoAnyTask = tvNoAnyTask;
    this.tvNoNetwork = tvNoNetwork;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortCompeteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortCompeteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred to the check below so
    // that the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_short_compete_task, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortCompeteTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the
    // missing view's ID.
    missingId: {
      id = R.id.short_refresh_listview;
      PullToRefreshListView shortRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (shortRefreshListview == null) {
        break missingId;
      }

      id = R.id.title_task;
      LinearLayout titleTask = ViewBindings.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding.
      View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Runs only after title_text was found, so the nested bind always receives a non-null view.
      // The remaining lookups follow it.
      TempPageHead2Binding binding_titleText = TempPageHead2Binding.bind(titleText);

      id = R.id.tv_no_any_task;
      TextView tvNoAnyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnyTask == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a RelativeLayout, which matches getRoot's return
      // type.
      return new ActivityShortCompeteTaskBinding((RelativeLayout) rootView, shortRefreshListview,
          titleTask, binding_titleText, tvNoAnyTask, tvNoNetwork, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
