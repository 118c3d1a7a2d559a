/*
 * Holds typed references to the views of the login screen layout so callers can use fields instead
 * of repeated id lookups. A caller gets an instance either from an inflate overload, which creates
 * the view tree and passes its root to bind, or by calling bind on a root it already has. bind
 * looks up each required id in a fixed order and stops at the first one that is not found,
 * throwing a NullPointerException that names it. Otherwise it hands every view to the private
 * constructor.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

/**
 * Instances are only created by bind, so the public fields are final and filled once. Each field
 * is the view found for one id in the login layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; rlLogin refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView changeHost;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivDelPwd;

  @NonNull
  public final ImageView ivDelUsername;

  @NonNull
  public final ImageView ivHulu;

  @NonNull
  public final ImageView ivPopWindow;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final CheckBox rbEasy;

  /**
   * Not searched for by id: bind casts the root itself into this field, so rlLogin and getRoot()
   * return the same view.
   */
  @NonNull
  public final LinearLayout rlLogin;

  @NonNull
  public final RelativeLayout rlLoginType;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so construction goes through bind, which calls this only after every id lookup has
   * returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView changeHost, @NonNull EditText etPwd, @NonNull EditText etUsername,
      @NonNull ImageView ivDelPwd, @NonNull ImageView ivDelUsername, @NonNull ImageView ivHulu,
      @NonNull ImageView ivPopWindow, @NonNull ImageView ivWeixinLogin,
      @NonNull LinearLayout llUsername, @NonNull LinearLayout lyLogin, @NonNull CheckBox rbEasy,
      @NonNull LinearLayout rlLogin, @NonNull RelativeLayout rlLoginType,
      @NonNull RelativeLayout rlRule, @NonNull TextView tvForgetPwd, @NonNull TextView tvReg,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.changeHost = changeHost;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.ivDelPwd = ivDelPwd;
    this.ivDelUsername = ivDelUsername;
    this.ivHulu = ivHulu;
    this.ivPopWindow = ivPopWindow;
    this.ivWeixinLogin = ivWeixinLogin;
    this.llUsername = llUsername;
    this.lyLogin = lyLogin;
    this.rbEasy = rbEasy;
    this.rlLogin = rlLogin;
    this.rlLoginType = rlLoginType;
    this.rlRule = rlRule;
    this.tvForgetPwd = tvForgetPwd;
    this.tvReg = tvReg;
    this.tvRule = tvRule;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container against which to resolve the root's layout
   * attributes, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent is used only to build
    // layout params, and the add is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the throw below,
    // with id still set to the id that failed.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById returns null when no descendant has the id. If a view with this id has
      // another class, the assignment throws a ClassCastException instead.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.change_host;
      TextView changeHost = ViewBindings.findChildViewById(rootView, id);
      if (changeHost == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_del_pwd;
      ImageView ivDelPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPwd == null) {
        break missingId;
      }

      id = R.id.iv_del_username;
      ImageView ivDelUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivDelUsername == null) {
        break missingId;
      }

      id = R.id.iv_hulu;
      ImageView ivHulu = ViewBindings.findChildViewById(rootView, id);
      if (ivHulu == null) {
        break missingId;
      }

      id = R.id.iv_pop_window;
      ImageView ivPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopWindow == null) {
        break missingId;
      }

      id = R.id.iv_weixin_login;
      ImageView ivWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.rb_easy;
      CheckBox rbEasy = ViewBindings.findChildViewById(rootView, id);
      if (rbEasy == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws a ClassCastException if it is given
      // a root that is not a LinearLayout.
      LinearLayout rlLogin = (LinearLayout) rootView;

      id = R.id.rl_login_type;
      RelativeLayout rlLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginType == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, changeHost, etPwd,
          etUsername, ivDelPwd, ivDelUsername, ivHulu, ivPopWindow, ivWeixinLogin, llUsername,
          lyLogin, rbEasy, rlLogin, rlLoginType, rlRule, tvForgetPwd, tvReg, tvRule);
    }
    // Example: if btn_login and change_host are found but et_pwd is not, id is R.id.et_pwd here,
    // and the message ends with that id's full resource name in package:id/et_pwd form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
