/*
 * Binds the four text views of the activity_connect_help layout, whose root is a LinearLayout, to
 * final fields. inflate hands the root to bind, which looks up each view in turn and then either
 * builds the holder or throws, naming the first id that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityConnectHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notConnectContent;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvOpenWay;

  /**
   * Only bind calls this, and only after all four lookups have returned views.
   */
  private ActivityConnectHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notConnectContent, @NonNull TextView tvCheckItem, @NonNull TextView tvKnow,
      @NonNull TextView tvOpenWay) {
    this.rootView = rootView;
    this.notConnectContent = notConnectContent;
    this.tvCheckItem = tvCheckItem;
    this.tvKnow = tvKnow;
    this.tvOpenWay = tvOpenWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but does not attach. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_connect_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The root itself is not bound to a field here, so only the four child lookups can fail. The
    // first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.not_connect_content;
      TextView notConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (notConnectContent == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_way;
      TextView tvOpenWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWay == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds. A root of the wrong type
      // whose children are all present therefore fails here with a ClassCastException.
      return new ActivityConnectHelpBinding((LinearLayout) rootView, notConnectContent, tvCheckItem,
          tvKnow, tvOpenWay);
    }
    // Resolves the failing numeric id to its resource name for the exception message, so a missing
    // tv_know, for example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
