/*
 * Binds the dialog_recipe layout to seven typed child references under a RelativeLayout root. The
 * children are a close image, a divider view, a LinearLayout and four text views. Both inflate
 * overloads build the tree and delegate to bind, which resolves every id in field order and calls
 * the private constructor only when all of them are present. Callers read the public final fields
 * and get the top-level view from getRoot. A missing id makes bind throw a NullPointerException
 * that names the first id it could not find.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

/**
 * 处方弹窗
 */
public final class DialogRecipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held only as a View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A LinearLayout found inside the root, typed so that its layout methods need no cast.
   */
  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvRecipeContent;

  @NonNull
  public final TextView tvRecipePhone;

  @NonNull
  public final TextView tvTitle;

  private DialogRecipeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llPhoneNum, @NonNull TextView tvLookDetails,
      @NonNull TextView tvRecipeContent, @NonNull TextView tvRecipePhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llPhoneNum = llPhoneNum;
    this.tvLookDetails = tvLookDetails;
    this.tvRecipeContent = tvRecipeContent;
    this.tvRecipePhone = tvRecipePhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachment is delayed; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecipeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups each break out on null with id left at the id just tried, so a partly
    // found layout never reaches the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_look_details;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tv_recipe_content;
      TextView tvRecipeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeContent == null) {
        break missingId;
      }

      id = R.id.tv_recipe_phone;
      TextView tvRecipePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipePhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout as the layout root; another root type throws ClassCastException
      // at this cast.
      return new DialogRecipeBinding((RelativeLayout) rootView, ivClose, line, llPhoneNum,
          tvLookDetails, tvRecipeContent, tvRecipePhone, tvTitle);
    }
    // e.g. if ll_phone_num and tv_title are both missing, the third lookup breaks first, so the
    // message names only ll_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
