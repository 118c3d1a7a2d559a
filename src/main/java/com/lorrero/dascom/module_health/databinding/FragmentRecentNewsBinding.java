/*
 * Binds the fragment_recent_news layout: a LinearLayout root holding a news list, an unread-count
 * text and a view used as a red dot. bind takes the root itself as llRecent, then looks up the
 * other four children by id in order. It stops at the first missing one and throws with its
 * resource name. Both inflate overloads end in bind, so the same checks apply however the tree was
 * made.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentRecentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot. It is taken from the root view, not
   * looked up by id.
   */
  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llRecentNews;

  @NonNull
  public final ListView newsListView;

  @NonNull
  public final TextView unReadNews;

  @NonNull
  public final View unreadRedDot;

  private FragmentRecentNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecent,
      @NonNull LinearLayout llRecentNews, @NonNull ListView newsListView,
      @NonNull TextView unReadNews, @NonNull View unreadRedDot) {
    this.rootView = rootView;
    this.llRecent = llRecent;
    this.llRecentNews = llRecentNews;
    this.newsListView = newsListView;
    this.unReadNews = unReadNews;
    this.unreadRedDot = unreadRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The root is used as llRecent without a lookup, so no id is set here and this step can
      // never lead to the missing-view exception. A root that is not a LinearLayout fails with
      // ClassCastException instead.
      LinearLayout llRecent = (LinearLayout) rootView;

      id = R.id.ll_recent_news;
      LinearLayout llRecentNews = ViewBindings.findChildViewById(rootView, id);
      if (llRecentNews == null) {
        break missingId;
      }

      id = R.id.news_listView;
      ListView newsListView = ViewBindings.findChildViewById(rootView, id);
      if (newsListView == null) {
        break missingId;
      }

      id = R.id.unRead_news;
      TextView unReadNews = ViewBindings.findChildViewById(rootView, id);
      if (unReadNews == null) {
        break missingId;
      }

      // unreadRedDot is kept as a plain View, so a view of any type with this id passes the check.
      id = R.id.unread_red_dot;
      View unreadRedDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadRedDot == null) {
        break missingId;
      }

      return new FragmentRecentNewsBinding((LinearLayout) rootView, llRecent, llRecentNews,
          newsListView, unReadNews, unreadRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
