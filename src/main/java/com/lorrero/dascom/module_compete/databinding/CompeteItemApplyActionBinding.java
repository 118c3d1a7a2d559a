/*
 * Wraps the compete_item_apply_action layout, a RelativeLayout holding the theme_rule_image_1,
 * theme_rule_selected_1 and theme_rule_tv_1 views, each exposed as a final field. inflate builds
 * the view tree and passes its root to bind. bind finds the three children and constructs the
 * object through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemApplyActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView themeRuleImage1;

  @NonNull
  public final ImageView themeRuleSelected1;

  @NonNull
  public final TextView themeRuleTv1;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private CompeteItemApplyActionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView themeRuleImage1, @NonNull ImageView themeRuleSelected1,
      @NonNull TextView themeRuleTv1) {
    this.rootView = rootView;
    this.themeRuleImage1 = themeRuleImage1;
    this.themeRuleSelected1 = themeRuleSelected1;
    this.themeRuleTv1 = themeRuleTv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemApplyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemApplyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compete_item_apply_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemApplyActionBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.theme_rule_image_1;
      // The lookup casts to RoundAngleImageView, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-view path.
      RoundAngleImageView themeRuleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (themeRuleImage1 == null) {
        break missingId;
      }

      id = R.id.theme_rule_selected_1;
      ImageView themeRuleSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (themeRuleSelected1 == null) {
        break missingId;
      }

      id = R.id.theme_rule_tv_1;
      TextView themeRuleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (themeRuleTv1 == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new CompeteItemApplyActionBinding((RelativeLayout) rootView, themeRuleImage1,
          themeRuleSelected1, themeRuleTv1);
    }
    // For example, with theme_rule_selected_1 absent, the image lookup succeeds, id is then
    // R.id.theme_rule_selected_1, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
