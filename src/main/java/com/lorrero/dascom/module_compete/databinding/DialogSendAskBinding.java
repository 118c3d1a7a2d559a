/*
 * Binds the dialog_send_ask layout: a RelativeLayout holding a plain View, an ImageView, an
 * ImageOverlapView from this module, a LinearLayout and four TextViews. The two inflate overloads
 * create the tree and defer to bind. bind looks up the eight children in a fixed order and stops
 * at the first missing one, throwing with its resource name. Otherwise it builds a holder whose
 * final public fields point straight into the tree.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.view.ImageOverlapView;

public final class DialogSendAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying insider_line.
   */
  @NonNull
  public final View insiderLine;

  @NonNull
  public final ImageView ivCompetePic;

  /**
   * Bound from iv_header. The view with that id must be an ImageOverlapView or a subclass;
   * otherwise the assignment from the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final ImageOverlapView ivHeader;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCompeteName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSend;

  /**
   * Takes every child already resolved and does no checks of its own, since bind calls it only
   * once all eight lookups have succeeded.
   */
  private DialogSendAskBinding(@NonNull RelativeLayout rootView, @NonNull View insiderLine,
      @NonNull ImageView ivCompetePic, @NonNull ImageOverlapView ivHeader,
      @NonNull LinearLayout llUsers, @NonNull TextView tvCancle, @NonNull TextView tvCompeteName,
      @NonNull TextView tvNickName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.insiderLine = insiderLine;
    this.ivCompetePic = ivCompetePic;
    this.ivHeader = ivHeader;
    this.llUsers = llUsers;
    this.tvCancle = tvCancle;
    this.tvCompeteName = tvCompeteName;
    this.tvNickName = tvNickName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For attaching, addView places the root as parent's last child; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_send_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendAskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each found view's local is in scope only inside this block, so the constructor call sits at
    // the block's end, where all eight are visible.
    missingId: {
      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.iv_compete_pic;
      ImageView ivCompetePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetePic == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageOverlapView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_users;
      LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_compete_name;
      TextView tvCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogSendAskBinding((RelativeLayout) rootView, insiderLine, ivCompetePic,
          ivHeader, llUsers, tvCancle, tvCompeteName, tvNickName, tvSend);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so the exception
    // names, for example, id/tv_send rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
