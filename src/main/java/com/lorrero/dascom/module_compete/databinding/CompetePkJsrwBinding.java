/*
 * Binds the compete_pk_jsrw layout to six typed fields under a RelativeLayout root: an image, a
 * text view, a nested RelativeLayout, a RecyclerView and an InterceptView from lib_base. inflate
 * builds the views and hands the root to bind, which finds five ids in order and reuses the root
 * as rlJsrw. The first missing id aborts with a NullPointerException carrying its resource name.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.InterceptView;
import com.lorrero.dascom.module_compete.R;

public final class CompetePkJsrwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJsrwMore;

  /**
   * Named llView but typed InterceptView; the view under ll_view must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InterceptView llView;

  /**
   * Set to the root by bind, so it and getRoot always return one object.
   */
  @NonNull
  public final RelativeLayout rlJsrw;

  @NonNull
  public final RelativeLayout rlJsrwTitile;

  @NonNull
  public final RecyclerView rvJsrwItem;

  @NonNull
  public final TextView tvJsrwTitle;

  private CompetePkJsrwBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJsrwMore,
      @NonNull InterceptView llView, @NonNull RelativeLayout rlJsrw,
      @NonNull RelativeLayout rlJsrwTitile, @NonNull RecyclerView rvJsrwItem,
      @NonNull TextView tvJsrwTitle) {
    this.rootView = rootView;
    this.ivJsrwMore = ivJsrwMore;
    this.llView = llView;
    this.rlJsrw = rlJsrw;
    this.rlJsrwTitile = rlJsrwTitile;
    this.rvJsrwItem = rvJsrwItem;
    this.tvJsrwTitle = tvJsrwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetePkJsrwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetePkJsrwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root instead of parent because attachment is left to the addView
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.compete_pk_jsrw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetePkJsrwBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_jsrw_more;
      ImageView ivJsrwMore = ViewBindings.findChildViewById(rootView, id);
      if (ivJsrwMore == null) {
        break missingId;
      }

      id = R.id.ll_view;
      InterceptView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // No search for the root: it is cast again and id is left at ll_view, which was already
      // found. The next lookup resets id before any break can happen.
      RelativeLayout rlJsrw = (RelativeLayout) rootView;

      id = R.id.rl_jsrw_titile;
      RelativeLayout rlJsrwTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlJsrwTitile == null) {
        break missingId;
      }

      id = R.id.rv_jsrw_item;
      RecyclerView rvJsrwItem = ViewBindings.findChildViewById(rootView, id);
      if (rvJsrwItem == null) {
        break missingId;
      }

      id = R.id.tv_jsrw_title;
      TextView tvJsrwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJsrwTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if
      // bind was given a view that is not a RelativeLayout.
      return new CompetePkJsrwBinding((RelativeLayout) rootView, ivJsrwMore, llView, rlJsrw,
          rlJsrwTitile, rvJsrwItem, tvJsrwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
