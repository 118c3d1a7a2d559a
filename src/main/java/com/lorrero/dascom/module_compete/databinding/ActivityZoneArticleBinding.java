/*
 * Gives typed access to the views of the activity_zone_article layout. inflate builds that layout,
 * and bind looks up each child by id, throwing on the first one that is missing, before calling
 * the private constructor. The root RelativeLayout is held twice, in the private rootView field
 * behind getRoot and in the public main field, and both refer to the same object. No state is kept
 * beyond these final fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityZoneArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleBack;

  @NonNull
  public final ListView articleList;

  @NonNull
  public final SmartRefreshLayout articleSrfLayout;

  @NonNull
  public final RelativeLayout articleTitle;

  /**
   * Same object as rootView. bind assigns the root to it instead of searching, so main and
   * getRoot() always return one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvArticleBar;

  @NonNull
  public final TextView tvArticleTitle;

  private ActivityZoneArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleBack, @NonNull ListView articleList,
      @NonNull SmartRefreshLayout articleSrfLayout, @NonNull RelativeLayout articleTitle,
      @NonNull RelativeLayout main, @NonNull TextView tvArticleBar,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.articleBack = articleBack;
    this.articleList = articleList;
    this.articleSrfLayout = articleSrfLayout;
    this.articleTitle = articleTitle;
    this.main = main;
    this.tvArticleBar = tvArticleBar;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoneArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching, then attaches by hand only if
   * asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityZoneArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zone_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoneArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the error path can name whichever view was missing
    // first. The order is article_back, article_list, article_srf_layout, article_title, then the
    // two TextViews.
    missingId: {
      id = R.id.article_back;
      ImageView articleBack = ViewBindings.findChildViewById(rootView, id);
      if (articleBack == null) {
        break missingId;
      }

      id = R.id.article_list;
      ListView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.article_srf_layout;
      // Typed as SmartRefreshLayout from the refresh library. A view of another class under this
      // id fails with ClassCastException at this assignment.
      SmartRefreshLayout articleSrfLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleSrfLayout == null) {
        break missingId;
      }

      id = R.id.article_title;
      RelativeLayout articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. A root that is not a RelativeLayout
      // fails here with ClassCastException before tv_article_bar and tv_article_title are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_article_bar;
      TextView tvArticleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleBar == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ActivityZoneArticleBinding((RelativeLayout) rootView, articleBack, articleList,
          articleSrfLayout, articleTitle, main, tvArticleBar, tvArticleTitle);
    }
    // Reached only through a break. id still holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
