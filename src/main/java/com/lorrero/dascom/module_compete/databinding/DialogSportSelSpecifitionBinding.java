/*
 * Binds the dialog_sport_sel_specifition layout: a ConstraintLayout root containing an ImageView,
 * a NestedScrollView, two RecyclerViews and ten TextViews, each kept in a final public field.
 * Inflating goes through either inflate overload into bind, and bind can also wrap a tree built
 * elsewhere. bind performs fourteen lookups in a fixed order. It either passes all of the views to
 * the private constructor or throws a NullPointerException naming the first id that returned null.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class DialogSportSelSpecifitionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after every child
   * is found, so a tree with the right children but another root class fails with a
   * ClassCastException rather than a NullPointerException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * recData and recDataChild are two separate RecyclerView instances, bound from rec_data and
   * rec_dataChild; no adapter or layout manager is set on either here.
   */
  @NonNull
  public final RecyclerView recData;

  @NonNull
  public final RecyclerView recDataChild;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvGsubtype;

  @NonNull
  public final TextView tvGtype;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private DialogSportSelSpecifitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull NestedScrollView nsView, @NonNull RecyclerView recData,
      @NonNull RecyclerView recDataChild, @NonNull TextView textView, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView8, @NonNull TextView tvAffirm,
      @NonNull TextView tvAllNum, @NonNull TextView tvGsubtype, @NonNull TextView tvGtype,
      @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.nsView = nsView;
    this.recData = recData;
    this.recDataChild = recDataChild;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvAffirm = tvAffirm;
    this.tvAllNum = tvAllNum;
    this.tvGsubtype = tvGsubtype;
    this.tvGtype = tvGtype;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportSelSpecifitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportSelSpecifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is always false here. A given parent
    // only supplies layout params for the ConstraintLayout root, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sport_sel_specifition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportSelSpecifitionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The mixed-case ids rec_dataChild and tv_allNum are looked up exactly as written. tv_allNum
    // is the tenth lookup, so if it is missing after nine views are found, id is left at
    // R.id.tv_allNum.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rec_data;
      RecyclerView recData = ViewBindings.findChildViewById(rootView, id);
      if (recData == null) {
        break missingId;
      }

      id = R.id.rec_dataChild;
      RecyclerView recDataChild = ViewBindings.findChildViewById(rootView, id);
      if (recDataChild == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_allNum;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_gsubtype;
      TextView tvGsubtype = ViewBindings.findChildViewById(rootView, id);
      if (tvGsubtype == null) {
        break missingId;
      }

      id = R.id.tv_gtype;
      TextView tvGtype = ViewBindings.findChildViewById(rootView, id);
      if (tvGtype == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. Argument order must match
      // parameter order exactly: ten of the arguments share the TextView type, so a swap would
      // still compile but bind the wrong fields.
      return new DialogSportSelSpecifitionBinding((ConstraintLayout) rootView, ivPic, nsView,
          recData, recDataChild, textView, textView5, textView6, textView8, tvAffirm, tvAllNum,
          tvGsubtype, tvGtype, tvNum, tvPrice);
    }
    // If the lookup for tv_price fails, for instance, the thirteen views already found are
    // discarded; nothing is kept from a failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
