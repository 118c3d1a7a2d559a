/*
 * Wraps the activity_contacts_search_name layout and exposes its four required children as final
 * fields next to the RelativeLayout root. Both inflate overloads build the view tree and then call
 * bind, so a binding made either way passes the same checks. bind fails on the first missing
 * child, which means a returned binding never holds a null field.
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

public final class ActivityContactsSearchNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included search layout rather than a plain View. bind builds it from
   * the child found under R.id.search.
   */
  @NonNull
  public final ActivityNicknameSearchBinding search;

  @NonNull
  public final ListView teamlistview;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityContactsSearchNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityNicknameSearchBinding search, @NonNull ListView teamlistview,
      @NonNull LinearLayout topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.search = search;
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
  public static ActivityContactsSearchNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSearchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, but passing parent still lets the inflater build
    // layout params that suit it. Attaching is then done by hand, so attachToParent set to true
    // needs a non-null parent at addView.
    View root = inflater.inflate(R.layout.activity_contacts_search_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSearchNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      ActivityNicknameSearchBinding binding_search = ActivityNicknameSearchBinding.bind(search);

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

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityContactsSearchNameBinding((RelativeLayout) rootView, binding_search,
          teamlistview, topbar2, tvStatusBar);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, a missing tv_status_bar gives a message ending in the package-qualified name
    // :id/tv_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
