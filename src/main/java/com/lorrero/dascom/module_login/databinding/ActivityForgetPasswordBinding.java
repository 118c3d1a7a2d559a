/*
 * Binds the forget-password screen layout to typed fields, so an activity can reach its phone and
 * verification code inputs, the background image and view, the title bar pieces, the seek bar and
 * the text views without searching the tree. inflate builds the tree from the layout and hands it
 * to bind. bind resolves thirteen required children in a fixed order, stops at the first one that
 * is absent and throws with that id's resource name. The private constructor only stores the
 * references, so every field of an existing binding is non-null.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhotoNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView forgetPasswordBackgroundImage;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View forgetPasswordBackgroundView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAskServer;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlForgetPasswordTitle;

  /**
   * Bound from the id seekBar, the only lookup here whose id is already in camel case.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Private, so a binding is only ever created by bind after all thirteen lookups succeeded.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhotoNum, @NonNull EditText etVerificationCode,
      @NonNull ImageView forgetPasswordBackgroundImage, @NonNull View forgetPasswordBackgroundView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAskServer,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlForgetPasswordTitle,
      @NonNull SeekBar seekBar, @NonNull TextView tvCenter, @NonNull TextView tvStatusBar,
      @NonNull TextView tvSure, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.etPhotoNum = etPhotoNum;
    this.etVerificationCode = etVerificationCode;
    this.forgetPasswordBackgroundImage = forgetPasswordBackgroundImage;
    this.forgetPasswordBackgroundView = forgetPasswordBackgroundView;
    this.ivBack = ivBack;
    this.llAskServer = llAskServer;
    this.llTitleBar = llTitleBar;
    this.rlForgetPasswordTitle = rlForgetPasswordTitle;
    this.seekBar = seekBar;
    this.tvCenter = tvCenter;
    this.tvStatusBar = tvStatusBar;
    this.tvSure = tvSure;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params are applied to the root;
    // adding to the parent happens next, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so a break leaves it naming the view that was
    // not found. With a layout lacking tv_sure, the first eleven lookups pass and the loop exits
    // holding tv_sure's id.
    missingId: {
      id = R.id.et_photo_num;
      EditText etPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhotoNum == null) {
        break missingId;
      }

      // The id keeps its capitalised segment, which is why the field name differs in case from the
      // id.
      id = R.id.et_Verification_Code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.forget_password_background_image;
      ImageView forgetPasswordBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBackgroundImage == null) {
        break missingId;
      }

      id = R.id.forget_password_background_view;
      // The lookup is typed as View to match the field, so any view class with this id satisfies
      // it.
      View forgetPasswordBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ask_server;
      LinearLayout llAskServer = ViewBindings.findChildViewById(rootView, id);
      if (llAskServer == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_forget_password_title;
      RelativeLayout rlForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_Verification_Code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast relies on the layout's root being
      // a RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, etPhotoNum,
          etVerificationCode, forgetPasswordBackgroundImage, forgetPasswordBackgroundView, ivBack,
          llAskServer, llTitleBar, rlForgetPasswordTitle, seekBar, tvCenter, tvStatusBar, tvSure,
          tvVerificationCode);
    }
    // Turns the failing id into its resource name and appends it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
