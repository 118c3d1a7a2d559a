/*
 * Binds activity_my_friends: a RelativeLayout root holding a TalkListView, an OwnListView side
 * bar, a background image and a background view, an empty-state frame and text, a title bar, a
 * status-bar text, and an included search bar bound through ActivityNicknameSearchBinding. inflate
 * builds the tree and passes its root to bind. bind resolves the children by id in a fixed order
 * and returns a fully set instance or throws on the first missing id. The search bar is bound as
 * soon as its container is found, so a failure inside it surfaces before the later lookups run.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.widget.OwnListView;
import com.lorrero.dascom.module_mine.widget.TalkListView;

public final class ActivityMyFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the search widgets are reached through it, for
   * example contactsSearch.searchname.
   */
  @NonNull
  public final ActivityNicknameSearchBinding contactsSearch;

  @NonNull
  public final TalkListView lvContact;

  @NonNull
  public final ImageView myFriendsBackgroundImage;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View myFriendsBackgroundView;

  @NonNull
  public final FrameLayout noMessage;

  @NonNull
  public final OwnListView sideBar;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvNoMsg;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityMyFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityNicknameSearchBinding contactsSearch, @NonNull TalkListView lvContact,
      @NonNull ImageView myFriendsBackgroundImage, @NonNull View myFriendsBackgroundView,
      @NonNull FrameLayout noMessage, @NonNull OwnListView sideBar,
      @NonNull LinearLayout topbar2, @NonNull TextView tvNoMsg, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.contactsSearch = contactsSearch;
    this.lvContact = lvContact;
    this.myFriendsBackgroundImage = myFriendsBackgroundImage;
    this.myFriendsBackgroundView = myFriendsBackgroundView;
    this.noMessage = noMessage;
    this.sideBar = sideBar;
    this.topbar2 = topbar2;
    this.tvNoMsg = tvNoMsg;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind then casts to
    // RelativeLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.contacts_search;
      // Fetched as a plain View because the nested binding resolves the typed children beneath it.
      View contactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearch == null) {
        break missingId;
      }
      // ActivityNicknameSearchBinding.bind casts this view to RelativeLayout and requires
      // searchButton and searchname under it. If either is absent it throws naming that inner id
      // rather than contacts_search, and none of the lookups below run.
      ActivityNicknameSearchBinding binding_contactsSearch = ActivityNicknameSearchBinding.bind(contactsSearch);

      id = R.id.lvContact;
      TalkListView lvContact = ViewBindings.findChildViewById(rootView, id);
      if (lvContact == null) {
        break missingId;
      }

      id = R.id.my_friends_background_image;
      ImageView myFriendsBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (myFriendsBackgroundImage == null) {
        break missingId;
      }

      id = R.id.my_friends_background_view;
      View myFriendsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (myFriendsBackgroundView == null) {
        break missingId;
      }

      id = R.id.noMessage;
      FrameLayout noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }

      id = R.id.sideBar;
      OwnListView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.topbar2;
      LinearLayout topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }

      id = R.id.tv_no_msg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The arguments follow the constructor's parameter order,
      // and swapping the two TextViews would still compile.
      return new ActivityMyFriendsBinding((RelativeLayout) rootView, binding_contactsSearch,
          lvContact, myFriendsBackgroundImage, myFriendsBackgroundView, noMessage, sideBar,
          topbar2, tvNoMsg, tvStatusBar);
    }
    // id holds the last id tried. For example, if lvContact is found but
    // my_friends_background_image is missing, the message names my_friends_background_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
