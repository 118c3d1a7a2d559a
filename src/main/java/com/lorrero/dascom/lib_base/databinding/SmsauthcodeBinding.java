/*
 * Binds the smsauthcode layout, whose LinearLayout root holds a Button and an EditText; the root
 * itself is also exposed as llMes. bind looks up the two children by id and throws, naming the
 * first one that is absent. Both inflate overloads end in bind.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class SmsauthcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMes;

  @NonNull
  public final EditText etMesPassword;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final LinearLayout llMes;

  private SmsauthcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnMes,
      @NonNull EditText etMesPassword, @NonNull LinearLayout llMes) {
    this.rootView = rootView;
    this.btnMes = btnMes;
    this.etMesPassword = etMesPassword;
    this.llMes = llMes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsauthcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsauthcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smsauthcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsauthcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_mes;
      Button btnMes = ViewBindings.findChildViewById(rootView, id);
      if (btnMes == null) {
        break missingId;
      }

      id = R.id.et_mesPassword;
      EditText etMesPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMesPassword == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, because findChildViewById searches only the
      // root's children. A root that is not a LinearLayout throws ClassCastException here, and no
      // id is reported.
      LinearLayout llMes = (LinearLayout) rootView;

      return new SmsauthcodeBinding((LinearLayout) rootView, btnMes, etMesPassword, llMes);
    }
    // id holds R.id.btn_mes if the button was absent, otherwise R.id.et_mesPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
