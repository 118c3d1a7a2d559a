/*
 * Binds the activity_search_contacts layout, exposing a ListView, a top bar and a status-bar
 * TextView under a RelativeLayout root. inflate creates the tree and passes it to bind. bind looks
 * up the three ids in turn and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class ActivitySearchContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list shown on this screen; bind never leaves it null.
   */
  @NonNull
  public final ListView teamlistview;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySearchContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView teamlistview, @NonNull LinearLayout topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.teamlistview = teamlistview;
    this.topbar2 = topbar2;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // First of three checks; the id variable is updated before each lookup so the error always
      // names the view just tried.
      id = R.id.teamlistview;
      ListView teamlistview = ViewBindings.findChildViewById(rootView, id);
      if (teamlistview == null) {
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

      // Requires the layout's root element to be a RelativeLayout for the cast.
      return new ActivitySearchContactsBinding((RelativeLayout) rootView, teamlistview, topbar2,
          tvStatusBar);
    }
    // Turns the failing id into its resource name; a missing topbar2 yields a message ending in
    // ":id/topbar2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
