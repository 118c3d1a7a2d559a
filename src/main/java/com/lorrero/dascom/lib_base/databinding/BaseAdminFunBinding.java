/*
 * Binds the base_admin_fun layout, a LinearLayout root holding five text views, to typed final
 * fields. Callers inflate through one of the inflate overloads or pass an existing root to bind.
 * bind finds the five views by id in a fixed order. When one is absent it stops at once, turns
 * that id into its resource name and throws a NullPointerException, so no partly filled instance
 * is returned.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * getRoot returns a LinearLayout here, so the layout's root must be a LinearLayout for bind's cast
 * to succeed.
 */
public final class BaseAdminFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvPrettyPictures;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private and called only from bind, so all five fields are non-null.
   */
  private BaseAdminFunBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEssence, @NonNull TextView tvHide, @NonNull TextView tvPrettyPictures,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEssence = tvEssence;
    this.tvHide = tvHide;
    this.tvPrettyPictures = tvPrettyPictures;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAdminFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdminFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so the value
    // handed to bind is the inflated root and not the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.base_admin_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tv_cancel, tv_essence, tv_hide, tv_pretty_pictures, tv_recommend. Example: if
   * only tv_hide is missing, the first two lookups succeed and the third breaks out with id =
   * R.id.tv_hide.
   */
  @NonNull
  public static BaseAdminFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_essence;
      TextView tvEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvEssence == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_pretty_pictures;
      TextView tvPrettyPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyPictures == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast to LinearLayout fails for any other root
      // type.
      return new BaseAdminFunBinding((LinearLayout) rootView, tvCancel, tvEssence, tvHide,
          tvPrettyPictures, tvRecommend);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
