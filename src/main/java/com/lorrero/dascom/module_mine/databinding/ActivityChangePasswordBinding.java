/*
 * Exposes the views of R.layout.activity_change_password as typed fields. These are three
 * EditTexts, an ImageView, a CheckBox, a LinearLayout, a status bar TextView and the header
 * include wrapped in LayoutMineTitleBarBinding. A caller gets an instance from an inflate
 * overload, which inflates the layout and passes the root on, or from bind on an existing root.
 * bind checks the eight ids in order and constructs the instance only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPwd;

  /**
   * LayoutMineTitleBarBinding is in this class's own package, so it needs no import. It wraps the
   * view found under R.id.header.
   */
  @NonNull
  public final LayoutMineTitleBarBinding header;

  @NonNull
  public final CheckBox hintPwd;

  @NonNull
  public final EditText inputAgain;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final LinearLayout tlSetting;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only caller. bind calls it only after all eight lookups and the header
   * wrap have succeeded.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearPwd, @NonNull LayoutMineTitleBarBinding header,
      @NonNull CheckBox hintPwd, @NonNull EditText inputAgain, @NonNull EditText inputPwd,
      @NonNull EditText newPwd, @NonNull LinearLayout tlSetting, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clearPwd = clearPwd;
    this.header = header;
    this.hintPwd = hintPwd;
    this.inputAgain = inputAgain;
    this.inputPwd = inputPwd;
    this.newPwd = newPwd;
    this.tlSetting = tlSetting;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result leaves the missing id in place for the
    // exception after this block. For example, if clear_pwd and header are found but hint_pwd is
    // not, the message names hint_pwd.
    missingId: {
      id = R.id.clear_pwd;
      ImageView clearPwd = ViewBindings.findChildViewById(rootView, id);
      if (clearPwd == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped at once, before hint_pwd is checked. If a later id is missing,
      // the wrapper is discarded.
      LayoutMineTitleBarBinding binding_header = LayoutMineTitleBarBinding.bind(header);

      id = R.id.hint_pwd;
      CheckBox hintPwd = ViewBindings.findChildViewById(rootView, id);
      if (hintPwd == null) {
        break missingId;
      }

      id = R.id.input_again;
      EditText inputAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputAgain == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      EditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.tl_setting;
      LinearLayout tlSetting = ViewBindings.findChildViewById(rootView, id);
      if (tlSetting == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, clearPwd, binding_header,
          hintPwd, inputAgain, inputPwd, newPwd, tlSetting, tvStatusBar);
    }
    // Turns the integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
