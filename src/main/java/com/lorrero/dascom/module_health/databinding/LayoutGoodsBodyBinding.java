/*
 * Holds typed references to the views of the layout_goods_body layout so callers can reach them
 * without repeated lookups. Both inflate overloads produce the root view and hand it to bind. Bind
 * looks up each required child once, in a fixed order, and constructs the binding only when all of
 * them are present; otherwise it throws, naming the first absent ID. All fields are final and set
 * once by the private constructor, so a binding keeps pointing at the one view tree it was built
 * from.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutGoodsBodyBinding implements ViewBinding {
  /**
   * The root of the tree is typed LinearLayout because bind casts the given view to it, so a root
   * of another class fails with ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthShop;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llNoBody;

  @NonNull
  public final TextView tvAllEvaluation;

  @NonNull
  public final TextView tvEvaluationCount;

  @NonNull
  public final TextView tvGoodsEvaluation;

  @NonNull
  public final TextView tvIntoShop;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvLorreroShop;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found and is non-null.
   */
  private LayoutGoodsBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHealthShop,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llNoBody,
      @NonNull TextView tvAllEvaluation, @NonNull TextView tvEvaluationCount,
      @NonNull TextView tvGoodsEvaluation, @NonNull TextView tvIntoShop, @NonNull TextView tvRating,
      @NonNull TextView tvRatingValue, @NonNull TextView tvLorreroShop, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivHealthShop = ivHealthShop;
    this.llBody = llBody;
    this.llNoBody = llNoBody;
    this.tvAllEvaluation = tvAllEvaluation;
    this.tvEvaluationCount = tvEvaluationCount;
    this.tvGoodsEvaluation = tvGoodsEvaluation;
    this.tvIntoShop = tvIntoShop;
    this.tvRating = tvRating;
    this.tvRatingValue = tvRatingValue;
    this.tvLorreroShop = tvLorreroShop;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same object that was passed to bind; this is the view callers add to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static LayoutGoodsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout parameters
    // from the parent without adding the view. Attaching separately below means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_goods_body, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID among the descendants of rootView. A missing view ends binding with
   * an exception rather than leaving a null field.
   */
  @NonNull
  public static LayoutGoodsBodyBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the first missing view.
    int id;
    missingId: {
      id = R.id.iv_health_shop;
      ImageView ivHealthShop = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthShop == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_no_body;
      LinearLayout llNoBody = ViewBindings.findChildViewById(rootView, id);
      if (llNoBody == null) {
        break missingId;
      }

      id = R.id.tv_all_evaluation;
      TextView tvAllEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_count;
      TextView tvEvaluationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_evaluation;
      TextView tvGoodsEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_into_shop;
      TextView tvIntoShop = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoShop == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_value;
      TextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_lorrero_shop;
      TextView tvLorreroShop = ViewBindings.findChildViewById(rootView, id);
      if (tvLorreroShop == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutGoodsBodyBinding((LinearLayout) rootView, ivHealthShop, llBody, llNoBody,
          tvAllEvaluation, tvEvaluationCount, tvGoodsEvaluation, tvIntoShop, tvRating,
          tvRatingValue, tvLorreroShop, view1, view2);
    }
    // Turns the numeric ID into its package-qualified resource name. For example, if ll_body is
    // absent, the message ends with that name instead of an integer. If iv_health_shop is also
    // absent, it is reported instead, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
