/*
 * Gives typed, non-null access to twenty-two child views of the shopping_order_goods_select layout
 * and to its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view tree they already hold. bind looks
 * up each view by id in a fixed order and builds an instance only when all of them are found;
 * otherwise it throws. After construction every field is final, so the binding keeps pointing at
 * the view objects found at bind time.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * Instances can only come from bind, because the constructor is private.
 */
public final class ShoppingOrderGoodsSelectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allTitle;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final ImageView cartNoImage;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText inputOrderSearch;

  @NonNull
  public final LinearLayout leftOrder;

  /**
   * Declared only as View, so callers get nothing beyond View methods without a cast; the same
   * holds for myOrderLine and separateLine.
   */
  @NonNull
  public final View myCartLine;

  @NonNull
  public final RelativeLayout myCartRl;

  @NonNull
  public final TextView myCartTitle;

  @NonNull
  public final View myOrderLine;

  @NonNull
  public final RelativeLayout myOrderRl;

  @NonNull
  public final TextView myOrderTitle;

  @NonNull
  public final RelativeLayout noCartData;

  @NonNull
  public final RelativeLayout noOrderData;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final ImageView orderNoImage;

  @NonNull
  public final LinearLayout rightCart;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final View separateLine;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only stores references and does no checks of its own; it relies on bind having already
   * rejected every null lookup.
   */
  private ShoppingOrderGoodsSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allTitle, @NonNull ListView cartListView,
      @NonNull ImageView cartNoImage, @NonNull ImageView closeDialog,
      @NonNull EditText inputOrderSearch, @NonNull LinearLayout leftOrder,
      @NonNull View myCartLine, @NonNull RelativeLayout myCartRl, @NonNull TextView myCartTitle,
      @NonNull View myOrderLine, @NonNull RelativeLayout myOrderRl, @NonNull TextView myOrderTitle,
      @NonNull RelativeLayout noCartData, @NonNull RelativeLayout noOrderData,
      @NonNull ListView orderListView, @NonNull ImageView orderNoImage,
      @NonNull LinearLayout rightCart, @NonNull TextView searchCancel, @NonNull ImageView searchImg,
      @NonNull RelativeLayout searchRl, @NonNull View separateLine,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.allTitle = allTitle;
    this.cartListView = cartListView;
    this.cartNoImage = cartNoImage;
    this.closeDialog = closeDialog;
    this.inputOrderSearch = inputOrderSearch;
    this.leftOrder = leftOrder;
    this.myCartLine = myCartLine;
    this.myCartRl = myCartRl;
    this.myCartTitle = myCartTitle;
    this.myOrderLine = myOrderLine;
    this.myOrderRl = myOrderRl;
    this.myOrderTitle = myOrderTitle;
    this.noCartData = noCartData;
    this.noOrderData = noOrderData;
    this.orderListView = orderListView;
    this.orderNoImage = orderNoImage;
    this.rightCart = rightCart;
    this.searchCancel = searchCancel;
    this.searchImg = searchImg;
    this.searchRl = searchRl;
    this.separateLine = separateLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build the root's
   * layout params, and the result is not attached anywhere.
   */
  @NonNull
  public static ShoppingOrderGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so that the root gets layout params suited to it, but
   * attachment is always declined there. With attachToRoot true, the inflater would return the
   * parent instead of the root, and bind would then cast and search the wrong view.
   */
  @NonNull
  public static ShoppingOrderGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_order_goods_select, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first view that cannot be found ends the labelled block, and the id still held at that
   * moment is reported. For example, if all_title is found but cart_list_view is not, id holds
   * R.id.cart_list_view at the break, and the message names that view. Later lookups never run.
   */
  @NonNull
  public static ShoppingOrderGoodsSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block cannot complete normally because it ends in a return, so reaching the code after
    // it always means one lookup broke out.
    missingId: {
      id = R.id.all_title;
      // findChildViewById searches only the children of rootView, never rootView itself, and it
      // returns null when rootView is not a ViewGroup. In that case the first lookup fails and
      // all_title is the id reported. If two children share an id, the match found in the earliest
      // child wins.
      LinearLayout allTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.cart_list_view;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cart_no_image;
      ImageView cartNoImage = ViewBindings.findChildViewById(rootView, id);
      if (cartNoImage == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.input_order_search;
      EditText inputOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputOrderSearch == null) {
        break missingId;
      }

      id = R.id.left_order;
      LinearLayout leftOrder = ViewBindings.findChildViewById(rootView, id);
      if (leftOrder == null) {
        break missingId;
      }

      id = R.id.my_cart_line;
      View myCartLine = ViewBindings.findChildViewById(rootView, id);
      if (myCartLine == null) {
        break missingId;
      }

      id = R.id.my_cart_rl;
      RelativeLayout myCartRl = ViewBindings.findChildViewById(rootView, id);
      if (myCartRl == null) {
        break missingId;
      }

      id = R.id.my_cart_title;
      TextView myCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCartTitle == null) {
        break missingId;
      }

      id = R.id.my_order_line;
      View myOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (myOrderLine == null) {
        break missingId;
      }

      id = R.id.my_order_rl;
      RelativeLayout myOrderRl = ViewBindings.findChildViewById(rootView, id);
      if (myOrderRl == null) {
        break missingId;
      }

      id = R.id.my_order_title;
      TextView myOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTitle == null) {
        break missingId;
      }

      id = R.id.no_cart_data;
      RelativeLayout noCartData = ViewBindings.findChildViewById(rootView, id);
      if (noCartData == null) {
        break missingId;
      }

      id = R.id.no_order_data;
      RelativeLayout noOrderData = ViewBindings.findChildViewById(rootView, id);
      if (noOrderData == null) {
        break missingId;
      }

      id = R.id.order_list_view;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.order_no_image;
      ImageView orderNoImage = ViewBindings.findChildViewById(rootView, id);
      if (orderNoImage == null) {
        break missingId;
      }

      id = R.id.right_cart;
      LinearLayout rightCart = ViewBindings.findChildViewById(rootView, id);
      if (rightCart == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.separate_line;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups pass, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than as the missing-view message.
      return new ShoppingOrderGoodsSelectBinding((RelativeLayout) rootView, allTitle, cartListView,
          cartNoImage, closeDialog, inputOrderSearch, leftOrder, myCartLine, myCartRl, myCartTitle,
          myOrderLine, myOrderRl, myOrderTitle, noCartData, noOrderData, orderListView,
          orderNoImage, rightCart, searchCancel, searchImg, searchRl, separateLine, title);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // instance ending in id/order_list_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
