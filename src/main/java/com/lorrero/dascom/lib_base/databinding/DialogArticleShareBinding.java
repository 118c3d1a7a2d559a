/*
 * Binds the dialog_article_share layout, a RelativeLayout root holding an image, an EditText for
 * content, title and button text views, a LinearLayout and two dividers. inflate builds the tree
 * unattached, optionally adds it to the parent, and passes it to bind. bind looks up the nine
 * children by id in the fixed order shown. It returns a binding with all nine or throws, naming
 * the first id it cannot find.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * Each public field refers directly to a view in the inflated tree, so reading or changing it, for
 * example the text in dialogContent, acts on the live view.
 */
public final class DialogArticleShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleShareImage;

  @NonNull
  public final TextView articleShareTitle;

  @NonNull
  public final EditText dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final View verticalLine;

  private DialogArticleShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleShareImage, @NonNull TextView articleShareTitle,
      @NonNull EditText dialogContent, @NonNull TextView dialogTitle,
      @NonNull View horizontalLine, @NonNull TextView leftBtn, @NonNull LinearLayout llArticle,
      @NonNull TextView rightBtn, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.articleShareImage = articleShareImage;
    this.articleShareTitle = articleShareTitle;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.horizontalLine = horizontalLine;
    this.leftBtn = leftBtn;
    this.llArticle = llArticle;
    this.rightBtn = rightBtn;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // it without adding it; addView below does the adding, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_article_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleShareBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.article_share_image;
      ImageView articleShareImage = ViewBindings.findChildViewById(rootView, id);
      if (articleShareImage == null) {
        break missingId;
      }

      id = R.id.article_share_title;
      TextView articleShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleShareTitle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // The lookup result is typed as EditText here, so a dialog_content view of another class
      // fails with a ClassCastException instead of reaching the missing-id path.
      EditText dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must itself be a RelativeLayout or
      // the cast throws.
      return new DialogArticleShareBinding((RelativeLayout) rootView, articleShareImage,
          articleShareTitle, dialogContent, dialogTitle, horizontalLine, leftBtn, llArticle,
          rightBtn, verticalLine);
    }
    // Example: with the first six children found and ll_article absent, id is R.id.ll_article and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
