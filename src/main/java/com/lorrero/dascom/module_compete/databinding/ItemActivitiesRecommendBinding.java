/*
 * Binds six child views of the item_activities_recommend layout to public final fields: three
 * TextViews, a CustomRoundImageView, a plain View and a nested RelativeLayout. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and hand it to bind.
 * bind resolves the ids in order and throws at the first one that is absent, so a returned
 * instance never holds a null field.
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

public final class ItemActivitiesRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView joinNow;

  @NonNull
  public final CustomRoundImageView recommendImage;

  /**
   * Declared as a plain View, so the view with this id may be of any class.
   */
  @NonNull
  public final View recommendLine;

  @NonNull
  public final RelativeLayout rlRecommendContent;

  @NonNull
  public final TextView subTitle;

  private ItemActivitiesRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headTitle, @NonNull TextView joinNow,
      @NonNull CustomRoundImageView recommendImage, @NonNull View recommendLine,
      @NonNull RelativeLayout rlRecommendContent, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.joinNow = joinNow;
    this.recommendImage = recommendImage;
    this.recommendLine = recommendLine;
    this.rlRecommendContent = rlRecommendContent;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the layout's own root and not parent;
    // parent, when given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_activities_recommend, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a null parent with attachToParent set to true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesRecommendBinding bind(@NonNull View rootView) {
    int id;
    // For example, when head_title and join_now resolve but recommend_image does not, the break
    // leaves id at recommend_image, and the remaining three ids are never looked up.
    missingId: {
      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.join_now;
      TextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.recommend_image;
      CustomRoundImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.recommend_line;
      View recommendLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendLine == null) {
        break missingId;
      }

      id = R.id.rl_recommend_content;
      RelativeLayout rlRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendContent == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemActivitiesRecommendBinding((RelativeLayout) rootView, headTitle, joinNow,
          recommendImage, recommendLine, rlRecommendContent, subTitle);
    }
    // getResourceName gives the package-qualified name of the id that failed, for use in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
