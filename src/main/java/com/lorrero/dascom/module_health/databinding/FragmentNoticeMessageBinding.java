/*
 * Binds the fragment_notice_message layout, a RelativeLayout with a pull-to-refresh list and a
 * text view. inflate loads the layout and bind finds both children by ID. A missing child ends in
 * a NullPointerException that names it, and no binding is returned.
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

public final class FragmentNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView noticeRefresh;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private FragmentNoticeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView noticeRefresh, @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.noticeRefresh = noticeRefresh;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notice_message, parent, false);
    // Attachment happens only after inflation so that root stays the layout root; a null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // noticeRefresh uses a camel-case ID while tv_no_message uses underscores. Each lookup must
    // match its ID exactly as declared in the layout.
    missingId: {
      id = R.id.noticeRefresh;
      PullToRefreshListView noticeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (noticeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new FragmentNoticeMessageBinding((RelativeLayout) rootView, noticeRefresh,
          tvNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
