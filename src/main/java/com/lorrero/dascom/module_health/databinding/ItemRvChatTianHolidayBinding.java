/*
 * Wraps the item_rv_chat_tian_holiday layout, exposing its root and eight child views as non-null
 * typed fields. inflate turns the layout into views and delegates to bind. bind resolves each
 * child by id in declaration order and constructs the binding only when every one is present;
 * otherwise it throws naming the first missing id. Unlike the text row, the two chat content views
 * here are ImageViews rather than TextViews.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemRvChatTianHolidayBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeTianHoliday;

  @NonNull
  public final ImageView sendFailTianHoliday;

  /**
   * Declared as an ImageView, so the layout element with this id must be an ImageView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView serviceChatTianHoliday;

  @NonNull
  public final CircleImageView serviceHeaderTianHoliday;

  @NonNull
  public final RelativeLayout serviceRlTianHoliday;

  @NonNull
  public final ImageView userChatTianHoliday;

  @NonNull
  public final CircleImageView userHeaderTianHoliday;

  @NonNull
  public final LinearLayout userRlTianHoliday;

  /**
   * Private; reached only from bind after every lookup returned a view.
   */
  private ItemRvChatTianHolidayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordTimeTianHoliday, @NonNull ImageView sendFailTianHoliday,
      @NonNull ImageView serviceChatTianHoliday, @NonNull CircleImageView serviceHeaderTianHoliday,
      @NonNull RelativeLayout serviceRlTianHoliday, @NonNull ImageView userChatTianHoliday,
      @NonNull CircleImageView userHeaderTianHoliday, @NonNull LinearLayout userRlTianHoliday) {
    this.rootView = rootView;
    this.recordTimeTianHoliday = recordTimeTianHoliday;
    this.sendFailTianHoliday = sendFailTianHoliday;
    this.serviceChatTianHoliday = serviceChatTianHoliday;
    this.serviceHeaderTianHoliday = serviceHeaderTianHoliday;
    this.serviceRlTianHoliday = serviceRlTianHoliday;
    this.userChatTianHoliday = userChatTianHoliday;
    this.userHeaderTianHoliday = userHeaderTianHoliday;
    this.userRlTianHoliday = userRlTianHoliday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatTianHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatTianHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated root, not the parent, is what bind receives;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_rv_chat_tian_holiday, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatTianHolidayBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block with id still set to that lookup's id.
    // Control then skips the constructor and goes to the throw below, so order decides which
    // missing view is reported.
    missingId: {
      id = R.id.record_time_tian_holiday;
      TextView recordTimeTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTianHoliday == null) {
        break missingId;
      }

      id = R.id.send_fail_tian_holiday;
      ImageView sendFailTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (sendFailTianHoliday == null) {
        break missingId;
      }

      id = R.id.service_chat_tian_holiday;
      ImageView serviceChatTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (serviceChatTianHoliday == null) {
        break missingId;
      }

      id = R.id.service_header_tian_holiday;
      CircleImageView serviceHeaderTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderTianHoliday == null) {
        break missingId;
      }

      id = R.id.service_rl_tian_holiday;
      RelativeLayout serviceRlTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (serviceRlTianHoliday == null) {
        break missingId;
      }

      id = R.id.user_chat_tian_holiday;
      ImageView userChatTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (userChatTianHoliday == null) {
        break missingId;
      }

      id = R.id.user_header_tian_holiday;
      CircleImageView userHeaderTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderTianHoliday == null) {
        break missingId;
      }

      id = R.id.user_rl_tian_holiday;
      LinearLayout userRlTianHoliday = ViewBindings.findChildViewById(rootView, id);
      if (userRlTianHoliday == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemRvChatTianHolidayBinding((RelativeLayout) rootView, recordTimeTianHoliday,
          sendFailTianHoliday, serviceChatTianHoliday, serviceHeaderTianHoliday,
          serviceRlTianHoliday, userChatTianHoliday, userHeaderTianHoliday, userRlTianHoliday);
    }
    // Turns the failing id into its package:id/entry name for the exception text, for example the
    // name of user_rl_tian_holiday when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
