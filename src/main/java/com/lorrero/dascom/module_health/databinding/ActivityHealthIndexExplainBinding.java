/*
 * Binds the activity_health_index_explain layout, whose root is a RelativeLayout, to a ScrollView,
 * a TextView, and the included title layout wrapped in its own BehaviorTitleBinding. inflate
 * builds the tree and passes it to bind. bind resolves behavior_scroll, title and tv_status_bar in
 * that order, and throws a NullPointerException naming the first id that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityHealthIndexExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView behaviorScroll;

  /**
   * Exposed as a nested binding rather than as a View, so the views inside the included title
   * layout are reached through its fields.
   */
  @NonNull
  public final BehaviorTitleBinding title;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityHealthIndexExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView behaviorScroll, @NonNull BehaviorTitleBinding title,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.behaviorScroll = behaviorScroll;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthIndexExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthIndexExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_index_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthIndexExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.behavior_scroll;
      ScrollView behaviorScroll = ViewBindings.findChildViewById(rootView, id);
      if (behaviorScroll == null) {
        break missingId;
      }

      // The include is located as a plain View before BehaviorTitleBinding.bind resolves its inner
      // views. A missing include is therefore reported under title, and tv_status_bar is looked up
      // only after that nested bind returns.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      BehaviorTitleBinding binding_title = BehaviorTitleBinding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the tree's top view is another
      // class, even though all three lookups succeeded.
      return new ActivityHealthIndexExplainBinding((RelativeLayout) rootView, behaviorScroll,
          binding_title, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
