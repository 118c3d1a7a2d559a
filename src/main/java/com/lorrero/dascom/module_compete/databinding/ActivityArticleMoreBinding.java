/*
 * Binds the activity_article_more layout, which has a RelativeLayout root, a pull-to-refresh list,
 * an included title bar and two text views. inflate builds the tree and calls bind. bind resolves
 * each view by ID in turn and throws naming the first one absent. The title is not kept as a raw
 * view: its view is handed on to Title2Binding, and that nested binding is stored instead.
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

public final class ActivityArticleMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView refreshListView;

  /**
   * Holds a nested binding rather than a view; the title's widgets are reached through this
   * object's own fields.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityArticleMoreBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityArticleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is this layout's root and not the parent.
    // Attachment happens on the next lines only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_article_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.refresh_list_view;
      PullToRefreshListView refreshListView = ViewBindings.findChildViewById(rootView, id);
      if (refreshListView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its presence is checked here; resolving its inner
      // views is left to Title2Binding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view was found, so Title2Binding.bind always receives a non-null
      // view. Any failure inside it comes from that class, not from this method's missing-ID path.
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

      // The root cast requires a RelativeLayout and is applied only after all four lookups
      // succeed.
      return new ActivityArticleMoreBinding((RelativeLayout) rootView, refreshListView,
          binding_title, tvNoNetwork, tvStatusBar);
    }
    // Uses the ID left by the last assignment, which is the first lookup that failed, to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
