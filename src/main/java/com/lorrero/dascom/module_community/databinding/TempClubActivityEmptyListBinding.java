/*
 * Binds a layout with a LinearLayout and a TextView under a RelativeLayout root to two typed
 * fields. Inflating it or passing an existing root both lead to bind, which finds
 * ll_health_coin_title and then tv_empty, throwing on the first one missing.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempClubActivityEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHealthCoinTitle;

  @NonNull
  public final TextView tvEmpty;

  private TempClubActivityEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHealthCoinTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llHealthCoinTitle = llHealthCoinTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubActivityEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubActivityEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView call below does any attaching, so
    // bind gets this layout's own root.
    View root = inflater.inflate(R.layout.temp_club_activity_empty_list, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubActivityEmptyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_health_coin_title is missing, tv_empty is not searched, and the exception names
    // ll_health_coin_title even when tv_empty is absent too.
    missingId: {
      id = R.id.ll_health_coin_title;
      LinearLayout llHealthCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHealthCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new TempClubActivityEmptyListBinding((RelativeLayout) rootView, llHealthCoinTitle,
          tvEmpty);
    }
    // This is reached only after a break; it names the first missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
