/*
 * Binds the item_zone_article_list layout to typed fields for its author, title, image, divider
 * and container views. Either inflate overload produces the layout root and passes it to bind.
 * bind resolves the five children in declaration order and builds an instance only if none is
 * missing. Otherwise it throws before any object exists, naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * Article s list 资源文件
 */
public final class ItemZoneArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleAuthor;

  @NonNull
  public final View articleLine;

  @NonNull
  public final CustomRoundImageView articleRoundImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RelativeLayout rlArticle;

  private ItemZoneArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleAuthor, @NonNull View articleLine,
      @NonNull CustomRoundImageView articleRoundImage, @NonNull TextView articleTitle,
      @NonNull RelativeLayout rlArticle) {
    this.rootView = rootView;
    this.articleAuthor = articleAuthor;
    this.articleLine = articleLine;
    this.articleRoundImage = articleRoundImage;
    this.articleTitle = articleTitle;
    this.rlArticle = rlArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching happens on
    // the next lines, and only on request.
    View root = inflater.inflate(R.layout.item_zone_article_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneArticleListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a break leaves it pointing at the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.article_author;
      TextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.article_line;
      View articleLine = ViewBindings.findChildViewById(rootView, id);
      if (articleLine == null) {
        break missingId;
      }

      id = R.id.article_round_image;
      CustomRoundImageView articleRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (articleRoundImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.rl_article;
      RelativeLayout rlArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlArticle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the declared type of
      // getRoot.
      return new ItemZoneArticleListBinding((RelativeLayout) rootView, articleAuthor, articleLine,
          articleRoundImage, articleTitle, rlArticle);
    }
    // For example, if article_round_image is absent, the message ends in id/article_round_image,
    // because the earlier lookups succeeded and id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
