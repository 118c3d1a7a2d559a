/*
 * Binds the dialog_ai_feed_back layout under a RelativeLayout root: a title TextView, an EditText,
 * a Button, an iv_close ImageView, a RadioGroup and three RadioButtons. inflate builds the tree,
 * and bind resolves all eight views by id in declaration order. Bind stops at the first view not
 * found and throws with its resource name. Callers receive the views through final public fields,
 * and each RadioButton is looked up by its own id anywhere below the root, whatever its parent.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogAiFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbBzq;

  @NonNull
  public final RadioButton rbMybz;

  @NonNull
  public final RadioButton rbQt;

  @NonNull
  public final RadioGroup rgFlag;

  private DialogAiFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogButton,
      @NonNull EditText dialogInput, @NonNull TextView dialogTitle, @NonNull ImageView ivClose,
      @NonNull RadioButton rbBzq, @NonNull RadioButton rbMybz, @NonNull RadioButton rbQt,
      @NonNull RadioGroup rgFlag) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogInput = dialogInput;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.rbBzq = rbBzq;
    this.rbMybz = rbMybz;
    this.rbQt = rbQt;
    this.rgFlag = rgFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids mix camelCase (dialogButton) and snake_case (iv_close), and each field name follows
    // its id, so renaming an id in the layout changes the lookup here.
    missingId: {
      id = R.id.dialogButton;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialogInput;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The three RadioButtons are looked up before their RadioGroup, so a layout missing both a
      // button and rg_flag reports the button.
      id = R.id.rb_bzq;
      RadioButton rbBzq = ViewBindings.findChildViewById(rootView, id);
      if (rbBzq == null) {
        break missingId;
      }

      id = R.id.rb_mybz;
      RadioButton rbMybz = ViewBindings.findChildViewById(rootView, id);
      if (rbMybz == null) {
        break missingId;
      }

      id = R.id.rb_qt;
      RadioButton rbQt = ViewBindings.findChildViewById(rootView, id);
      if (rbQt == null) {
        break missingId;
      }

      id = R.id.rg_flag;
      RadioGroup rgFlag = ViewBindings.findChildViewById(rootView, id);
      if (rgFlag == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root must be a RelativeLayout for
      // this cast to work.
      return new DialogAiFeedBackBinding((RelativeLayout) rootView, dialogButton, dialogInput,
          dialogTitle, ivClose, rbBzq, rbMybz, rbQt, rgFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
