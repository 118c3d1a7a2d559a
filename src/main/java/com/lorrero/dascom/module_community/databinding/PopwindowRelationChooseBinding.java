/*
 * Inflates popwindow_relation_choose and keeps its LinearLayout root and three TextViews,
 * tv_active, tv_article and tv_good, in final fields. inflate hands the new root to bind. bind
 * looks up the three ids in that order, stops at the first one absent and reports it by name, and
 * otherwise passes all three to the private constructor.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class PopwindowRelationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvGood;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private PopwindowRelationChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActive, @NonNull TextView tvArticle, @NonNull TextView tvGood) {
    this.rootView = rootView;
    this.tvActive = tvActive;
    this.tvArticle = tvArticle;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowRelationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowRelationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being attached; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.popwindow_relation_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowRelationChooseBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new PopwindowRelationChooseBinding((LinearLayout) rootView, tvActive, tvArticle,
          tvGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
