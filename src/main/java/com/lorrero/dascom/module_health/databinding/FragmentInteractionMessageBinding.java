/*
 * Binds the fragment_interaction_message layout, giving a fragment direct access to its
 * pull-to-refresh list and a text view. The inflate overloads load the layout and pass its root to
 * bind, which looks up both children by ID and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentInteractionMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView interactionRefresh;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * Private, so instances come only from bind, with both references already checked for null.
   */
  private FragmentInteractionMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView interactionRefresh, @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.interactionRefresh = interactionRefresh;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interaction_message, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps root as the layout's own root,
    // which bind needs. A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the list is found but tv_no_message is not, id still holds R.id.tv_no_message at the
    // break, so the message names that view.
    missingId: {
      id = R.id.interactionRefresh;
      PullToRefreshListView interactionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (interactionRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here, even when both children were found.
      return new FragmentInteractionMessageBinding((RelativeLayout) rootView, interactionRefresh,
          tvNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
