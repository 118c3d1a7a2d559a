/*
 * Binds the some_account_login_item layout, a RelativeLayout holding a content container, a
 * selection image and two text views, to typed fields. inflate always routes through bind, which
 * finds each of the four children by ID in order. The first missing child stops the lookup and
 * raises a NullPointerException naming that ID.
 */
package com.lorrero.dascom.module_login.databinding;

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

import com.lorrero.dascom.module_login.R;

public final class SomeAccountLoginItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView selectAccount;

  @NonNull
  public final TextView userLoginTime;

  @NonNull
  public final TextView userNickName;

  private SomeAccountLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ImageView selectAccount,
      @NonNull TextView userLoginTime, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.selectAccount = selectAccount;
    this.userLoginTime = userLoginTime;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SomeAccountLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SomeAccountLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only when attachToParent is
    // true, which requires a non-null parent; passing the parent still lets it supply layout
    // params.
    View root = inflater.inflate(R.layout.some_account_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SomeAccountLoginItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing; for example, if user_login_time is absent, user_nick_name is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.select_account;
      ImageView selectAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectAccount == null) {
        break missingId;
      }

      id = R.id.user_login_time;
      TextView userLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (userLoginTime == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // The root must be the layout's RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new SomeAccountLoginItemBinding((RelativeLayout) rootView, llContent, selectAccount,
          userLoginTime, userNickName);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
