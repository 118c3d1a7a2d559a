/*
 * Binds the my-prize layout, whose root is a FrameLayout holding a title bar, a pull-to-refresh
 * scroll view and two text views. Both inflate overloads go through bind, which finds the four
 * children by id in a fixed order. bind builds the binding through the private constructor or
 * throws naming the first id it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMyPrizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout myPrizeTitle;

  /**
   * Unlike the list bindings beside it, this field is a PullToRefreshScrollView, although it uses
   * the same pull_2refresh id.
   */
  @NonNull
  public final PullToRefreshScrollView pull2refresh;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompeteTimeout;

  private ActivityMyPrizeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout myPrizeTitle, @NonNull PullToRefreshScrollView pull2refresh,
      @NonNull TextView tvClose, @NonNull TextView tvCompeteTimeout) {
    this.rootView = rootView;
    this.myPrizeTitle = myPrizeTitle;
    this.pull2refresh = pull2refresh;
    this.tvClose = tvClose;
    this.tvCompeteTimeout = tvCompeteTimeout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here, my_prize_title, pull_2refresh, tv_close and then tv_compete_timeout,
      // decides which id is reported when more than one view is missing.
      id = R.id.my_prize_title;
      RelativeLayout myPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeTitle == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_compete_timeout;
      TextView tvCompeteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteTimeout == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The root must be a FrameLayout, otherwise the
      // cast throws ClassCastException.
      return new ActivityMyPrizeBinding((FrameLayout) rootView, myPrizeTitle, pull2refresh, tvClose,
          tvCompeteTimeout);
    }
    // The full resource name, for example package:id/tv_close, turns the failing int id into a
    // readable message for the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
