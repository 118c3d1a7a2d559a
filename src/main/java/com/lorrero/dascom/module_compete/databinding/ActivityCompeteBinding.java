/*
 * Gives typed access to the four required children of the activity_compete layout under a
 * RelativeLayout root. Both inflate overloads forward the inflated root to bind, which looks up
 * content, tv_login, tv_password and tv_user in that order and only then calls the private
 * constructor. A missing id stops bind with a NullPointerException naming the first id not found.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class ActivityCompeteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUser;

  private ActivityCompeteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView tvLogin, @NonNull TextView tvPassword, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.content = content;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params; a
    // true flag needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompeteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If tv_login and tv_user are both absent, the break after tv_login skips the rest and the
    // message names tv_login.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after all four children were found.
      return new ActivityCompeteBinding((RelativeLayout) rootView, content, tvLogin, tvPassword,
          tvUser);
    }
    // id still holds the failed lookup's id here, and getResourceName shows it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
