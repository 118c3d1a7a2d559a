/*
 * Binds the single child view of the item_activities_recommend_title layout, a LinearLayout, under
 * a RelativeLayout root. With only one required view, bind checks it directly instead of using a
 * labeled block, and throws with the id's resource name when the view is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemActivitiesRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRecommendTitle;

  private ItemActivitiesRecommendTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRecommendTitle) {
    this.rootView = rootView;
    this.llRecommendTitle = llRecommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_activities_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesRecommendTitleBinding bind(@NonNull View rootView) {
    int id = R.id.ll_recommend_title;
    LinearLayout llRecommendTitle = ViewBindings.findChildViewById(rootView, id);
    if (llRecommendTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout for this cast to succeed. The LinearLayout found above is
    // always a descendant of the root, never the root itself.
    return new ItemActivitiesRecommendTitleBinding((RelativeLayout) rootView, llRecommendTitle);
  }
}
