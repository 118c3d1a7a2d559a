/*
 * Wraps the inflated activity_health_walking_pk_mmessage layout, whose root is a RelativeLayout
 * rather than a LinearLayout. It exposes four required children, one of them a Title5Binding from
 * the lib_base module built from the common_title view. The inflate overloads inflate detached,
 * optionally attach, then call bind. bind throws on the first absent id, so a built object never
 * has a null field.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityHealthWalkingPkMmessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding made in bind from the view with id common_title, rather than that view itself.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final TextView messageStatusBar;

  @NonNull
  public final TextView noPkMessage;

  @NonNull
  public final PullToRefreshListView pkMessageRefresh;

  /**
   * Private; bind passes only children it has confirmed exist.
   */
  private ActivityHealthWalkingPkMmessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Title5Binding commonTitle, @NonNull TextView messageStatusBar,
      @NonNull TextView noPkMessage, @NonNull PullToRefreshListView pkMessageRefresh) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.messageStatusBar = messageStatusBar;
    this.noPkMessage = noPkMessage;
    this.pkMessageRefresh = pkMessageRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthWalkingPkMmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWalkingPkMmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent, if any, only shapes layout params, and attachToParent true needs
    // it non-null for addView.
    View root = inflater.inflate(R.layout.activity_health_walking_pk_mmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding all four ids, or NullPointerException or
   * ClassCastException is thrown.
   */
  @NonNull
  public static ActivityHealthWalkingPkMmessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup; for example, an absent no_pk_message breaks out with that id,
    // and pk_message_refresh is never searched.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.message_status_bar;
      TextView messageStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusBar == null) {
        break missingId;
      }

      id = R.id.no_pk_message;
      TextView noPkMessage = ViewBindings.findChildViewById(rootView, id);
      if (noPkMessage == null) {
        break missingId;
      }

      id = R.id.pk_message_refresh;
      PullToRefreshListView pkMessageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pkMessageRefresh == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ActivityHealthWalkingPkMmessageBinding((RelativeLayout) rootView,
          binding_commonTitle, messageStatusBar, noPkMessage, pkMessageRefresh);
    }
    // Reached only through a break; the message ends with the failing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
