/*
 * Binds layout_home_selected to typed fields: a LinearLayout root holding three parallel groups of
 * views suffixed One, Two and Three, plus ivLorreroSelect. inflate produces the tree, and bind
 * checks each of the sixteen child IDs in turn, stopping at the first absent one. Only when all
 * sixteen are present does it build the holder. The root itself is not looked up but cast, and it
 * is stored twice, as rootView and as llHomeSelected.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutHomeSelectedBinding implements ViewBinding {
private final LinearLayout rootView;

/**
 * Typed TextView, so callers set text on it; the same holds for ivNewTwo and ivNewThree.
 */
public final TextView ivNewOne;

public final TextView ivNewThree;

public final TextView ivNewTwo;

public final ImageView ivSelectOne;

public final ImageView ivSelectThree;

public final ImageView ivSelectTwo;

/**
 * ivLorreroSelect is the only view outside the three numbered groups.
 */
public final ImageView ivLorreroSelect;

/**
 * Refers to the same object as rootView, since bind assigns the cast root to both.
 */
public final LinearLayout llHomeSelected;

public final RelativeLayout rlSelectOne;

public final RelativeLayout rlSelectThree;

public final RelativeLayout rlSelectTwo;

public final TextView tvPriceOne;

public final TextView tvPriceThree;

public final TextView tvPriceTwo;

public final TextView tvSelectOne;

public final TextView tvSelectThree;

public final TextView tvSelectTwo;

/**
 * Private; the parameter order here must match the argument order in bind, because many parameters
 * share a type and a swap would still compile.
 */
private LayoutHomeSelectedBinding(LinearLayout rootView, TextView ivNewOne, TextView ivNewThree,
    TextView ivNewTwo, ImageView ivSelectOne, ImageView ivSelectThree, ImageView ivSelectTwo,
    ImageView ivLorreroSelect, LinearLayout llHomeSelected, RelativeLayout rlSelectOne,
    RelativeLayout rlSelectThree, RelativeLayout rlSelectTwo, TextView tvPriceOne,
    TextView tvPriceThree, TextView tvPriceTwo, TextView tvSelectOne, TextView tvSelectThree,
    TextView tvSelectTwo) {
  this.rootView = rootView;
  this.ivNewOne = ivNewOne;
  this.ivNewThree = ivNewThree;
  this.ivNewTwo = ivNewTwo;
  this.ivSelectOne = ivSelectOne;
  this.ivSelectThree = ivSelectThree;
  this.ivSelectTwo = ivSelectTwo;
  this.ivLorreroSelect = ivLorreroSelect;
  this.llHomeSelected = llHomeSelected;
  this.rlSelectOne = rlSelectOne;
  this.rlSelectThree = rlSelectThree;
  this.rlSelectTwo = rlSelectTwo;
  this.tvPriceOne = tvPriceOne;
  this.tvPriceThree = tvPriceThree;
  this.tvPriceTwo = tvPriceTwo;
  this.tvSelectOne = tvSelectOne;
  this.tvSelectThree = tvSelectThree;
  this.tvSelectTwo = tvSelectTwo;
}

/**
 * Returns the root that bind received; after inflate with attachToParent true, it is already a
 * child of parent.
 */
@Override
public LinearLayout getRoot() {
  return rootView;
}

/**
 * With a null parent and false, the result is detached; getRoot() can be added to a container
 * later.
 */
public static LayoutHomeSelectedBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static LayoutHomeSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_home_selected, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static LayoutHomeSelectedBinding bind(View rootView) {
  // A missing view breaks out with its ID left in "id".
  int id;
  missingId: {
    // Lookups run in a fixed order, so when several views are missing the error names the first in
    // this sequence, for example iv_new_one before tv_price_two.
    id = R.id.iv_new_one;
    TextView ivNewOne = ViewBindings.findChildViewById(rootView, id);
    if (ivNewOne == null) {
      break missingId;
    }

    id = R.id.iv_new_three;
    TextView ivNewThree = ViewBindings.findChildViewById(rootView, id);
    if (ivNewThree == null) {
      break missingId;
    }

    id = R.id.iv_new_two;
    TextView ivNewTwo = ViewBindings.findChildViewById(rootView, id);
    if (ivNewTwo == null) {
      break missingId;
    }

    id = R.id.iv_select_one;
    ImageView ivSelectOne = ViewBindings.findChildViewById(rootView, id);
    if (ivSelectOne == null) {
      break missingId;
    }

    id = R.id.iv_select_three;
    ImageView ivSelectThree = ViewBindings.findChildViewById(rootView, id);
    if (ivSelectThree == null) {
      break missingId;
    }

    id = R.id.iv_select_two;
    ImageView ivSelectTwo = ViewBindings.findChildViewById(rootView, id);
    if (ivSelectTwo == null) {
      break missingId;
    }

    id = R.id.iv_lorrero_select;
    ImageView ivLorreroSelect = ViewBindings.findChildViewById(rootView, id);
    if (ivLorreroSelect == null) {
      break missingId;
    }

    // The root cast sits after seven successful lookups, so a wrong root type surfaces as
    // ClassCastException only once those children are found.
    LinearLayout llHomeSelected = (LinearLayout) rootView;

    id = R.id.rl_select_one;
    RelativeLayout rlSelectOne = ViewBindings.findChildViewById(rootView, id);
    if (rlSelectOne == null) {
      break missingId;
    }

    id = R.id.rl_select_three;
    RelativeLayout rlSelectThree = ViewBindings.findChildViewById(rootView, id);
    if (rlSelectThree == null) {
      break missingId;
    }

    id = R.id.rl_select_two;
    RelativeLayout rlSelectTwo = ViewBindings.findChildViewById(rootView, id);
    if (rlSelectTwo == null) {
      break missingId;
    }

    id = R.id.tv_price_one;
    TextView tvPriceOne = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceOne == null) {
      break missingId;
    }

    id = R.id.tv_price_three;
    TextView tvPriceThree = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceThree == null) {
      break missingId;
    }

    id = R.id.tv_price_two;
    TextView tvPriceTwo = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceTwo == null) {
      break missingId;
    }

    id = R.id.tv_select_one;
    TextView tvSelectOne = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectOne == null) {
      break missingId;
    }

    id = R.id.tv_select_three;
    TextView tvSelectThree = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectThree == null) {
      break missingId;
    }

    id = R.id.tv_select_two;
    TextView tvSelectTwo = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectTwo == null) {
      break missingId;
    }

    // Argument order mirrors the constructor, with llHomeSelected placed between ivLorreroSelect
    // and rlSelectOne.
    return new LayoutHomeSelectedBinding((LinearLayout) rootView, ivNewOne, ivNewThree, ivNewTwo,
        ivSelectOne, ivSelectThree, ivSelectTwo, ivLorreroSelect, llHomeSelected, rlSelectOne,
        rlSelectThree, rlSelectTwo, tvPriceOne, tvPriceThree, tvPriceTwo, tvSelectOne,
        tvSelectThree, tvSelectTwo);
  }
  // getResourceName turns the integer ID into its package:type/entry name, so the message
  // identifies the view in the layout.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
