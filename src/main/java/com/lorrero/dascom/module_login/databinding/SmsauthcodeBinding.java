/*
 * View binding for the SMS code layout, which holds a request button and a code input field.
 * inflate loads the layout and bind resolves the two required children. The LinearLayout root also
 * serves as llMes, so getRoot and llMes return the same view.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

public final class SmsauthcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnMes;

  public final EditText etMesPassword;

  public final LinearLayout llMes;

  private SmsauthcodeBinding(LinearLayout rootView, Button btnMes,
      EditText etMesPassword, LinearLayout llMes) {
    this.rootView = rootView;
    this.btnMes = btnMes;
    this.etMesPassword = etMesPassword;
    this.llMes = llMes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmsauthcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmsauthcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind gets the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.smsauthcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsauthcodeBinding bind(View rootView) {
    int id;
    // Children are checked in order, btn_mes then et_mesPassword. id is reassigned before each
    // lookup, so a failure reports the first missing one.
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

      // No lookup is done for llMes: the root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout llMes = (LinearLayout) rootView;

      return new SmsauthcodeBinding((LinearLayout) rootView, btnMes, etMesPassword, llMes);
    }
    // Converts the numeric ID of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
