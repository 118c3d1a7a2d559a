/*
 * Binds activity_nickname_search: a RelativeLayout root holding a search ImageView and an
 * EditTextWithDel. It is used on its own through inflate, and ActivityMyFriendsBinding also uses
 * it through bind on that screen's contacts_search view. Any view passed to bind must be a
 * RelativeLayout with both children, or it throws.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.module_mine.R;

public final class ActivityNicknameSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchButton;

  /**
   * An EditTextWithDel from lib_base, kept under its own type so its methods are callable without
   * a cast.
   */
  @NonNull
  public final EditTextWithDel searchname;

  private ActivityNicknameSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchButton, @NonNull EditTextWithDel searchname) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchname = searchname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result for bind. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_nickname_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameSearchBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      // searchButton is checked first, so when both children are absent the message names
      // searchButton only.
      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchname;
      EditTextWithDel searchname = ViewBindings.findChildViewById(rootView, id);
      if (searchname == null) {
        break missingId;
      }

      // When called from ActivityMyFriendsBinding, this cast applies to the included
      // contacts_search view, so that view must be a RelativeLayout.
      return new ActivityNicknameSearchBinding((RelativeLayout) rootView, searchButton, searchname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
