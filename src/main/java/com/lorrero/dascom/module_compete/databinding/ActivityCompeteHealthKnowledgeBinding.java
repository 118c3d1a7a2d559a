/*
 * Holds typed references to the health-knowledge layout: a LinearLayout root with a TabLayout, a
 * ViewPager, two text views and an included title. inflate inflates the layout and passes its root
 * to bind. bind resolves each id in turn and throws a NullPointerException that names the first
 * one missing. The included title is wrapped in its own Title2Binding, so callers reach its views
 * through that object.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityCompeteHealthKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held as the included layout's binding and not as a View, so the title's own views are reached
   * through this object.
   */
  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTvNoData;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, with every argument already found and non-null.
   */
  private ActivityCompeteHealthKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Title2Binding topTitle, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTvNoData, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topTitle = topTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvTvNoData = tvTvNoData;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompeteHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompeteHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach; the root is
    // added to parent below only when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_compete_health_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompeteHealthKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Any break skips construction and falls through to the throw, with id naming the view that
    // failed.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Looked up as a plain View because the id marks an included layout, and Title2Binding
      // supplies the typed access.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so it runs even if a later id turns out
      // to be missing.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tv_no_data;
      TextView tvTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTvNoData == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all ids
      // were found.
      return new ActivityCompeteHealthKnowledgeBinding((LinearLayout) rootView, tabLayout,
          binding_topTitle, tvStatusBar, tvTvNoData, viewPager);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
