/*
 * Binds only the RelativeLayout root of the fragment_bua_connect layout. inflate loads it, and
 * bind checks it for null and casts it, with no children to look up.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class FragmentBuaConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentBuaConnectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuaConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuaConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. Attaching follows only if
    // requested.
    View root = inflater.inflate(R.layout.fragment_bua_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuaConnectBinding bind(@NonNull View rootView) {
    // Null is rejected here with an exception naming rootView, the single failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBuaConnectBinding((RelativeLayout) rootView);
  }
}
