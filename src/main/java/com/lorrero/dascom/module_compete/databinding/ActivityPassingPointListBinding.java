/*
 * Wraps the activity_passing_point_list layout: a RelativeLayout root holding an ImageView, two
 * TextViews, a ListView and a RelativeLayout. The inflate overloads build the view tree and pass
 * it to bind. bind resolves the five child ids in order and either returns an instance with every
 * field set or throws a NullPointerException naming the first id it could not find.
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

import com.lorrero.dascom.module_compete.R;

public final class ActivityPassingPointListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListBack;

  @NonNull
  public final TextView listStatusBar;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ListView passingPointList;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityPassingPointListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListBack, @NonNull TextView listStatusBar, @NonNull TextView listTitle,
      @NonNull ListView passingPointList, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivListBack = ivListBack;
    this.listStatusBar = listStatusBar;
    this.listTitle = listTitle;
    this.passingPointList = passingPointList;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassingPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, and so with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassingPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches. When attachToParent is true, the explicit addView does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passing_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassingPointListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null result at any step breaks to the error path below. The lookups after that step are
    // skipped.
    missingId: {
      id = R.id.iv_list_back;
      ImageView ivListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivListBack == null) {
        break missingId;
      }

      id = R.id.list_status_bar;
      TextView listStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (listStatusBar == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.passing_point_list;
      ListView passingPointList = ViewBindings.findChildViewById(rootView, id);
      if (passingPointList == null) {
        break missingId;
      }

      // rl_title shares its id constant with other layouts that declare the same name. The search
      // only covers this root's tree, so it finds this layout's view.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other type throws
      // ClassCastException.
      return new ActivityPassingPointListBinding((RelativeLayout) rootView, ivListBack,
          listStatusBar, listTitle, passingPointList, rlTitle);
    }
    // For example, if iv_list_back and list_status_bar are found but list_title is absent, id is
    // R.id.list_title here and the message ends with id/list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
