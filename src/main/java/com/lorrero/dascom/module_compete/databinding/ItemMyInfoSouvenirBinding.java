/*
 * Binds the item_my_info_souvenir layout: a ConstraintLayout root holding a RecyclerView and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind resolves each child
 * by id in a fixed order and throws, naming the id, if any child is missing.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemMyInfoSouvenirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes this RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView goodsRecy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvSouvenir;

  private ItemMyInfoSouvenirBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsRecy, @NonNull TextView textView2, @NonNull TextView tvSouvenir) {
    this.rootView = rootView;
    this.goodsRecy = goodsRecy;
    this.textView2 = textView2;
    this.tvSouvenir = tvSouvenir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInfoSouvenirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to give the root fitting layout params even when not attaching. A true
   * attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemMyInfoSouvenirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_info_souvenir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInfoSouvenirBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first absent view. For
    // example, a missing textView2 is reported after goodsRecy resolved.
    missingId: {
      id = R.id.goodsRecy;
      RecyclerView goodsRecy = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecy == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_souvenir;
      TextView tvSouvenir = ViewBindings.findChildViewById(rootView, id);
      if (tvSouvenir == null) {
        break missingId;
      }

      // Reached only once all three children are found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemMyInfoSouvenirBinding((ConstraintLayout) rootView, goodsRecy, textView2,
          tvSouvenir);
    }
    // getResourceName yields the readable package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
