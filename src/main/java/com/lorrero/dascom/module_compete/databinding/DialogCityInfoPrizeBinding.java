/*
 * Wraps the dialog_city_info_prize layout, whose RelativeLayout root holds a set of buttons,
 * images, linear containers and text views, in an object with one final field per view. Either
 * inflate overload inflates the layout and passes its root to bind. bind searches the root for
 * each required child in a fixed order and leaves at the first miss, so only that one id is
 * reported in the NullPointerException. When every lookup succeeds, the private constructor stores
 * the root and all children, so a caller holding an instance can rely on every field being
 * non-null.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class DialogCityInfoPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three Button fields follow; each lookup result is cast to Button on assignment, so a view with
   * the right id but another class fails with ClassCastException.
   */
  @NonNull
  public final Button btnCkxq;

  @NonNull
  public final Button btnKxsx;

  @NonNull
  public final Button btnQcj;

  /**
   * The ImageView fields are looked up after the buttons, so a missing button is reported before
   * any missing image.
   */
  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivJpxx;

  @NonNull
  public final ImageView ivTjd;

  /**
   * These LinearLayout references point at containers inside the root; the root itself is held
   * separately in rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJpff;

  @NonNull
  public final LinearLayout llQcj;

  @NonNull
  public final LinearLayout llTjd;

  /**
   * Text fields come last in the lookup order, after buttons, images and containers.
   */
  @NonNull
  public final TextView tvCjcs;

  @NonNull
  public final TextView tvCjjh;

  @NonNull
  public final TextView tvJpmc;

  @NonNull
  public final TextView tvLiteTitle;

  @NonNull
  public final TextView tvSysl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that every instance comes through bind and every argument has already been checked
   * for null.
   */
  private DialogCityInfoPrizeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCkxq,
      @NonNull Button btnKxsx, @NonNull Button btnQcj, @NonNull ImageView ivGb,
      @NonNull ImageView ivImg, @NonNull ImageView ivJpxx, @NonNull ImageView ivTjd,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llJpff, @NonNull LinearLayout llQcj,
      @NonNull LinearLayout llTjd, @NonNull TextView tvCjcs, @NonNull TextView tvCjjh,
      @NonNull TextView tvJpmc, @NonNull TextView tvLiteTitle, @NonNull TextView tvSysl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCkxq = btnCkxq;
    this.btnKxsx = btnKxsx;
    this.btnQcj = btnQcj;
    this.ivGb = ivGb;
    this.ivImg = ivImg;
    this.ivJpxx = ivJpxx;
    this.ivTjd = ivTjd;
    this.llContent = llContent;
    this.llJpff = llJpff;
    this.llQcj = llQcj;
    this.llTjd = llTjd;
    this.tvCjcs = tvCjcs;
    this.tvCjjh = tvCjjh;
    this.tvJpmc = tvJpmc;
    this.tvLiteTitle = tvLiteTitle;
    this.tvSysl = tvSysl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrowed RelativeLayout type required by the ViewBinding contract without a cast
    // at the call site.
    return rootView;
  }

  @NonNull
  public static DialogCityInfoPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, so whatever hosts the view
    // must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityInfoPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case, so attaching is a separate addView that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_city_info_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityInfoPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // Lookups run in declaration order; if btn_qcj and tv_title are both missing, the block is
      // left at btn_qcj and tv_title is never searched.
      id = R.id.btn_ckxq;
      Button btnCkxq = ViewBindings.findChildViewById(rootView, id);
      if (btnCkxq == null) {
        break missingId;
      }

      id = R.id.btn_kxsx;
      Button btnKxsx = ViewBindings.findChildViewById(rootView, id);
      if (btnKxsx == null) {
        break missingId;
      }

      id = R.id.btn_qcj;
      Button btnQcj = ViewBindings.findChildViewById(rootView, id);
      if (btnQcj == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_jpxx;
      ImageView ivJpxx = ViewBindings.findChildViewById(rootView, id);
      if (ivJpxx == null) {
        break missingId;
      }

      id = R.id.iv_tjd;
      ImageView ivTjd = ViewBindings.findChildViewById(rootView, id);
      if (ivTjd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_jpff;
      LinearLayout llJpff = ViewBindings.findChildViewById(rootView, id);
      if (llJpff == null) {
        break missingId;
      }

      id = R.id.ll_qcj;
      LinearLayout llQcj = ViewBindings.findChildViewById(rootView, id);
      if (llQcj == null) {
        break missingId;
      }

      id = R.id.ll_tjd;
      LinearLayout llTjd = ViewBindings.findChildViewById(rootView, id);
      if (llTjd == null) {
        break missingId;
      }

      // At this point all eleven button, image and container lookups have succeeded; only the text
      // views remain.
      id = R.id.tv_cjcs;
      TextView tvCjcs = ViewBindings.findChildViewById(rootView, id);
      if (tvCjcs == null) {
        break missingId;
      }

      id = R.id.tv_cjjh;
      TextView tvCjjh = ViewBindings.findChildViewById(rootView, id);
      if (tvCjjh == null) {
        break missingId;
      }

      id = R.id.tv_jpmc;
      TextView tvJpmc = ViewBindings.findChildViewById(rootView, id);
      if (tvJpmc == null) {
        break missingId;
      }

      id = R.id.tv_lite_title;
      TextView tvLiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_sysl;
      TextView tvSysl = ViewBindings.findChildViewById(rootView, id);
      if (tvSysl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // arguments share a type and a swap would still compile.
      return new DialogCityInfoPrizeBinding((RelativeLayout) rootView, btnCkxq, btnKxsx, btnQcj,
          ivGb, ivImg, ivJpxx, ivTjd, llContent, llJpff, llQcj, llTjd, tvCjcs, tvCjjh, tvJpmc,
          tvLiteTitle, tvSysl, tvTitle);
    }
    // The resource name has the package:type/entry form, so a missing tv_sysl yields a message
    // ending in ":id/tv_sysl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
