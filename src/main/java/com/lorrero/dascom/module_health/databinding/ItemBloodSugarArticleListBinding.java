/*
 * Binds the R.layout.item_blood_sugar_article_list layout: a RelativeLayout root with two images,
 * a plain View named as a line, and time and title text views. inflate creates the hierarchy and
 * delegates to bind, the one place where children are resolved. bind checks the five IDs in a
 * fixed order and constructs the binding only when every lookup succeeds, so a returned instance
 * never holds a null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemBloodSugarArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivWeightLeft;

  @NonNull
  public final View lineItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemBloodSugarArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArticle, @NonNull ImageView ivWeightLeft, @NonNull View lineItem,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.ivWeightLeft = ivWeightLeft;
    this.lineItem = lineItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself. With attachToRoot
    // true it would return parent, and bind would then search the wrong view tree.
    View root = inflater.inflate(R.layout.item_blood_sugar_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarArticleListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // A failed lookup leaves id holding the ID just tried, which the code after the block reports.
    // For example, a missing line_item means the tv_time and tv_title lookups never run.
    missingId: {
      id = R.id.iv_article;
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_weight_left;
      ImageView ivWeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightLeft == null) {
        break missingId;
      }

      id = R.id.line_item;
      // lineItem is typed as a plain View, so a view of any class with the line_item ID satisfies
      // this lookup.
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBloodSugarArticleListBinding((RelativeLayout) rootView, ivArticle, ivWeightLeft,
          lineItem, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
