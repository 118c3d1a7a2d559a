/*
 * Binds the bottom_choose_goods layout, a LinearLayout root with thirteen required descendants: an
 * EditText, two ImageViews, a bare View, a LinearLayout, two TagFlowLayouts and six TextViews.
 * Both inflate overloads funnel into bind, which resolves the thirteen IDs one after another and
 * stops at the first missing one, throwing with its resource name. The private constructor then
 * stores every view in a final public field.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class BottomChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in this binding, so it is the one field whose text can be read and edited
   * directly as input.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsPic;

  /**
   * Typed as plain View, the widest type, so any widget in the layout with this ID passes the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * TagFlowLayout is from the imported com.zhy.view.flowlayout package; the binding only stores
   * the instance and does not configure it.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout1;

  /**
   * Looked up separately from tagFlowLayout1; both must exist for bind to succeed.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout2;

  @NonNull
  public final TextView tvAddFlag;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvChooseType1;

  @NonNull
  public final TextView tvChooseType2;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvMinus;

  private BottomChooseGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodsPic, @NonNull View line,
      @NonNull LinearLayout llPrice, @NonNull TagFlowLayout tagFlowLayout1,
      @NonNull TagFlowLayout tagFlowLayout2, @NonNull TextView tvAddFlag,
      @NonNull TextView tvBuyCount, @NonNull TextView tvChooseType1,
      @NonNull TextView tvChooseType2, @NonNull TextView tvInventory, @NonNull TextView tvMinus) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivClose = ivClose;
    this.ivGoodsPic = ivGoodsPic;
    this.line = line;
    this.llPrice = llPrice;
    this.tagFlowLayout1 = tagFlowLayout1;
    this.tagFlowLayout2 = tagFlowLayout2;
    this.tvAddFlag = tvAddFlag;
    this.tvBuyCount = tvBuyCount;
    this.tvChooseType1 = tvChooseType1;
    this.tvChooseType2 = tvChooseType2;
    this.tvInventory = tvInventory;
    this.tvMinus = tvMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share one exit. If every view up to tagFlowLayout1 is present but
    // tagFlowLayout2 is not, id holds the tagFlowLayout2 ID when the block exits, that name
    // appears in the message, and the six text view lookups are skipped.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // Unlike the other IDs in this layout, these two are camelCase, and the lookup must use that
      // exact spelling.
      id = R.id.tagFlowLayout1;
      TagFlowLayout tagFlowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout1 == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout2;
      TagFlowLayout tagFlowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_add_flag;
      TextView tvAddFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFlag == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_choose_type1;
      TextView tvChooseType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType1 == null) {
        break missingId;
      }

      id = R.id.tv_choose_type2;
      TextView tvChooseType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType2 == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      // Fourteen constructor arguments with the root first; several share the type TextView, so
      // their order must match the parameter list exactly.
      return new BottomChooseGoodsBinding((LinearLayout) rootView, etCount, ivClose, ivGoodsPic,
          line, llPrice, tagFlowLayout1, tagFlowLayout2, tvAddFlag, tvBuyCount, tvChooseType1,
          tvChooseType2, tvInventory, tvMinus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
