/*
 * Wraps the dialog_apply_commit layout in an object with direct references to its title, content
 * and confirm views. Both inflate overloads end in bind, which checks the three required children
 * in order and throws on the first one that is absent. Only when all are found is the
 * RelativeLayout root stored with them through the private constructor.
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

import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class DialogApplyCommitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final TextView tvFeedContent;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so that every instance comes through bind, which guarantees all references are
   * non-null.
   */
  private DialogApplyCommitBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedTitle,
      @NonNull TextView tvFeedContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.feedTitle = feedTitle;
    this.tvFeedContent = tvFeedContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only resolves layout params; attachment happens afterwards through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apply_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyCommitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // id is reassigned before each lookup so that, on break, it names the failing view; with
      // feed_title present but tv_feed_content missing, the message names tv_feed_content.
      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.tv_feed_content;
      TextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all lookups pass; another root type throws
      // ClassCastException.
      return new DialogApplyCommitBinding((RelativeLayout) rootView, feedTitle, tvFeedContent,
          tvSure);
    }
    // getResourceName needs the id to exist in the resources reached from the root, which holds
    // here because the id came from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
