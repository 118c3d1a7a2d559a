/*
 * Binds the item_dynamic_commodity_adv layout to its LinearLayout root and three
 * RoundAngleImageView children. bind resolves the children in the order first, second, third and
 * returns a binding only when all three exist. Otherwise it throws with the resource name of the
 * first absent id. The inflate overloads build the tree and delegate to bind.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class ItemDynamicCommodityAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other two image fields are non-null in every instance, because the private
   * constructor is called only after each of the three lookups succeeded.
   */
  @NonNull
  public final RoundAngleImageView riAdveFirst;

  @NonNull
  public final RoundAngleImageView riAdveSecond;

  @NonNull
  public final RoundAngleImageView riAdveThird;

  private ItemDynamicCommodityAdvBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView riAdveFirst, @NonNull RoundAngleImageView riAdveSecond,
      @NonNull RoundAngleImageView riAdveThird) {
    this.rootView = rootView;
    this.riAdveFirst = riAdveFirst;
    this.riAdveSecond = riAdveSecond;
    this.riAdveThird = riAdveThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommodityAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommodityAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters but never attaches; attaching is done only
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_commodity_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommodityAdvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With ri_adve_first present and ri_adve_second missing, id is R.id.ri_adve_second at the
    // break, and the third lookup never runs.
    missingId: {
      id = R.id.ri_adve_first;
      RoundAngleImageView riAdveFirst = ViewBindings.findChildViewById(rootView, id);
      if (riAdveFirst == null) {
        break missingId;
      }

      id = R.id.ri_adve_second;
      RoundAngleImageView riAdveSecond = ViewBindings.findChildViewById(rootView, id);
      if (riAdveSecond == null) {
        break missingId;
      }

      id = R.id.ri_adve_third;
      RoundAngleImageView riAdveThird = ViewBindings.findChildViewById(rootView, id);
      if (riAdveThird == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException rather than with the missing-view exception.
      return new ItemDynamicCommodityAdvBinding((LinearLayout) rootView, riAdveFirst, riAdveSecond,
          riAdveThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
