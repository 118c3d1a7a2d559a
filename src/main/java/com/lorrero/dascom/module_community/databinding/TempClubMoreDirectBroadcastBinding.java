/*
 * Binds the temp_club_more_direct_broadcast layout, a RelativeLayout root holding one MyGridView,
 * and is built only after bind finds that grid by ID.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_community.R;

public final class TempClubMoreDirectBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView gvBroadcast;

  private TempClubMoreDirectBroadcastBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView gvBroadcast) {
    this.rootView = rootView;
    this.gvBroadcast = gvBroadcast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubMoreDirectBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMoreDirectBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below only on request; parent must then be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.temp_club_more_direct_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMoreDirectBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean gv_broadcast is missing, and id already holds it.
    missingId: {
      id = R.id.gv_broadcast;
      MyGridView gvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (gvBroadcast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TempClubMoreDirectBroadcastBinding((RelativeLayout) rootView, gvBroadcast);
    }
    // Turns gv_broadcast's numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
