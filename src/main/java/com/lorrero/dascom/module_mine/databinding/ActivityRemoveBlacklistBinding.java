/*
 * Binds the activity_remove_blacklist layout. It exposes a nested ActivityNicknameSearchBinding
 * for the included search bar, a contact ListView, an OwnListView side bar, a top bar and a
 * status-bar TextView. inflate feeds the new tree to bind, which resolves the ids in order and
 * delegates the search subtree to ActivityNicknameSearchBinding.bind. The first missing id stops
 * the process with a NullPointerException carrying its resource name, so a returned binding has
 * every field set.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.widget.OwnListView;

public final class ActivityRemoveBlacklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the search bar as its own binding, so its widgets are reached as contactsSearch.<field>.
   */
  @NonNull
  public final ActivityNicknameSearchBinding contactsSearch;

  @NonNull
  public final ListView lvContact;

  /**
   * Declared as OwnListView, so the view with id sideBar must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final OwnListView sideBar;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityRemoveBlacklistBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityNicknameSearchBinding contactsSearch, @NonNull ListView lvContact,
      @NonNull OwnListView sideBar, @NonNull LinearLayout topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.contactsSearch = contactsSearch;
    this.lvContact = lvContact;
    this.sideBar = sideBar;
    this.topbar2 = topbar2;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; addView below does the actual attaching
    // when asked.
    View root = inflater.inflate(R.layout.activity_remove_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveBlacklistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.contacts_search;
      // Found as a plain View first so a missing include is reported by this method under
      // contacts_search.
      View contactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearch == null) {
        break missingId;
      }
      // Runs before lvContact is looked up, so any exception from the nested bind surfaces before
      // the remaining checks.
      ActivityNicknameSearchBinding binding_contactsSearch = ActivityNicknameSearchBinding.bind(contactsSearch);

      id = R.id.lvContact;
      ListView lvContact = ViewBindings.findChildViewById(rootView, id);
      if (lvContact == null) {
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

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout.
      return new ActivityRemoveBlacklistBinding((RelativeLayout) rootView, binding_contactsSearch,
          lvContact, sideBar, topbar2, tvStatusBar);
    }
    // Turns the id of the first missing view into "package:id/name". For example, a missing
    // sideBar gives ":id/sideBar" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
