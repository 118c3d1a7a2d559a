/*
 * Binds the item_collection row to typed fields, so callers reach its title, time and description
 * text views, its round head image and two RelativeLayouts without repeated id lookups. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves every child once, and the private
 * constructor stores them in final fields, so a built binding never changes which views it holds.
 * The root view doubles as rlCollectionItem, so those two references point to the same
 * RelativeLayout.
 */
package com.lorrero.dascom.module_mine.databinding;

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
import com.lorrero.dascom.module_mine.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView essayTitle;

  @NonNull
  public final CustomRoundImageView ivCollectionHead;

  @NonNull
  public final RelativeLayout rlCollectionInfo;

  /**
   * Same object as the root returned by getRoot, because bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rlCollectionItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEssayTime;

  private ItemCollectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView essayTitle,
      @NonNull CustomRoundImageView ivCollectionHead, @NonNull RelativeLayout rlCollectionInfo,
      @NonNull RelativeLayout rlCollectionItem, @NonNull TextView tvDescription,
      @NonNull TextView tvEssayTime) {
    this.rootView = rootView;
    this.essayTitle = essayTitle;
    this.ivCollectionHead = ivCollectionHead;
    this.rlCollectionInfo = rlCollectionInfo;
    this.rlCollectionItem = rlCollectionItem;
    this.tvDescription = tvDescription;
    this.tvEssayTime = tvEssayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params. When
   * attachToParent is true the view is added by hand afterwards, which needs a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a failed lookup leaves the missing id in
    // place when break leaves the block. For example, if essay_title and iv_collection_head are
    // found but rl_collection_info is not, the exception names rl_collection_info and the later
    // views are never searched.
    missingId: {
      id = R.id.essay_title;
      TextView essayTitle = ViewBindings.findChildViewById(rootView, id);
      if (essayTitle == null) {
        break missingId;
      }

      id = R.id.iv_collection_head;
      CustomRoundImageView ivCollectionHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionHead == null) {
        break missingId;
      }

      id = R.id.rl_collection_info;
      RelativeLayout rlCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectionInfo == null) {
        break missingId;
      }

      // The root itself carries this role, so it is cast instead of searched. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlCollectionItem = (RelativeLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_essay_time;
      TextView tvEssayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayTime == null) {
        break missingId;
      }

      return new ItemCollectionBinding((RelativeLayout) rootView, essayTitle, ivCollectionHead,
          rlCollectionInfo, rlCollectionItem, tvDescription, tvEssayTime);
    }
    // Reached only after a break; turns the numeric id into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
