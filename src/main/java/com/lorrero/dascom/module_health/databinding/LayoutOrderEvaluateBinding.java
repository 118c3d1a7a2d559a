/*
 * Binds the order-evaluation form: a LinearLayout root holding an EditText, an ImageView, a
 * RatingBar, a RecyclerView and two TextViews, all found by ID. inflate creates the view tree and
 * passes it to bind, which checks the six children in a fixed order. It either returns a binding
 * with every field set or throws naming the first missing ID, and getRoot gives the root for
 * placing the form on screen.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutOrderEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShare;

  @NonNull
  public final ImageView ivOrderEvaluate;

  @NonNull
  public final RatingBar rbGoodMatch;

  @NonNull
  public final RecyclerView rvSelectPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMun;

  private LayoutOrderEvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText etShare,
      @NonNull ImageView ivOrderEvaluate, @NonNull RatingBar rbGoodMatch,
      @NonNull RecyclerView rvSelectPic, @NonNull TextView tvGoodsName, @NonNull TextView tvMun) {
    this.rootView = rootView;
    this.etShare = etShare;
    this.ivOrderEvaluate = ivOrderEvaluate;
    this.rbGoodMatch = rbGoodMatch;
    this.rvSelectPic = rvSelectPic;
    this.tvGoodsName = tvGoodsName;
    this.tvMun = tvMun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params but never attaches; attaching is done by
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that failed; if rb_good_match
    // and tv_mun are both missing, rb_good_match is reported because it is checked third and
    // tv_mun last.
    missingId: {
      id = R.id.et_share;
      EditText etShare = ViewBindings.findChildViewById(rootView, id);
      if (etShare == null) {
        break missingId;
      }

      id = R.id.iv_order_evaluate;
      ImageView ivOrderEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderEvaluate == null) {
        break missingId;
      }

      id = R.id.rb_good_match;
      RatingBar rbGoodMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbGoodMatch == null) {
        break missingId;
      }

      id = R.id.rv_select_pic;
      RecyclerView rvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_mun;
      TextView tvMun = ViewBindings.findChildViewById(rootView, id);
      if (tvMun == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded; the root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutOrderEvaluateBinding((LinearLayout) rootView, etShare, ivOrderEvaluate,
          rbGoodMatch, rvSelectPic, tvGoodsName, tvMun);
    }
    // getResourceName expands the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
