/*
 * Binds the fragment_data_list layout, in which eleven included rows each get their own
 * ItemDataListBinding. bind finds each include's root under the LinearLayout root and wraps it
 * through ItemDataListBinding.bind. It then passes the eleven nested bindings to the private
 * constructor. Callers reach a row's inner views through the matching field rather than through
 * this binding directly. Lookups stop at the first absent id, and no partial binding is returned.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eleven fields share the ItemDataListBinding type, so code that fills one row can take any
   * of them.
   */
  @NonNull
  public final ItemDataListBinding itemDataListBlood;

  @NonNull
  public final ItemDataListBinding itemDataListDiet;

  @NonNull
  public final ItemDataListBinding itemDataListHeart;

  @NonNull
  public final ItemDataListBinding itemDataListHeightValue;

  @NonNull
  public final ItemDataListBinding itemDataListLipidsData;

  @NonNull
  public final ItemDataListBinding itemDataListOtherData;

  @NonNull
  public final ItemDataListBinding itemDataListSleep;

  @NonNull
  public final ItemDataListBinding itemDataListSugar;

  @NonNull
  public final ItemDataListBinding itemDataListTemperature;

  @NonNull
  public final ItemDataListBinding itemDataListUricAcidData;

  @NonNull
  public final ItemDataListBinding itemDataListWeight;

  /**
   * Takes the nested bindings in the same order bind builds them. Each is stored as given, so the
   * fields stay tied to views under this root.
   */
  private FragmentDataListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDataListBinding itemDataListBlood, @NonNull ItemDataListBinding itemDataListDiet,
      @NonNull ItemDataListBinding itemDataListHeart,
      @NonNull ItemDataListBinding itemDataListHeightValue,
      @NonNull ItemDataListBinding itemDataListLipidsData,
      @NonNull ItemDataListBinding itemDataListOtherData,
      @NonNull ItemDataListBinding itemDataListSleep,
      @NonNull ItemDataListBinding itemDataListSugar,
      @NonNull ItemDataListBinding itemDataListTemperature,
      @NonNull ItemDataListBinding itemDataListUricAcidData,
      @NonNull ItemDataListBinding itemDataListWeight) {
    this.rootView = rootView;
    this.itemDataListBlood = itemDataListBlood;
    this.itemDataListDiet = itemDataListDiet;
    this.itemDataListHeart = itemDataListHeart;
    this.itemDataListHeightValue = itemDataListHeightValue;
    this.itemDataListLipidsData = itemDataListLipidsData;
    this.itemDataListOtherData = itemDataListOtherData;
    this.itemDataListSleep = itemDataListSleep;
    this.itemDataListSugar = itemDataListSugar;
    this.itemDataListTemperature = itemDataListTemperature;
    this.itemDataListUricAcidData = itemDataListUricAcidData;
    this.itemDataListWeight = itemDataListWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the parent is used only for layout parameters. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Eleven ids are tried in order, blood first and weight last. If item_data_list_sleep and
    // item_data_list_weight are both missing, the first six rows are bound and then dropped, and
    // the message names item_data_list_sleep.
    missingId: {
      id = R.id.item_data_list_blood;
      // The include is fetched as a plain View because only its root is needed here; its inner
      // views are resolved by ItemDataListBinding.bind below.
      View itemDataListBlood = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListBlood == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it only receives a view that was
      // found. Any exception it throws propagates out of this method unchanged and never reaches
      // the missing-id report.
      ItemDataListBinding binditemDataListBlood = ItemDataListBinding.bind(itemDataListBlood);

      id = R.id.item_data_list_diet;
      View itemDataListDiet = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListDiet == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListDiet = ItemDataListBinding.bind(itemDataListDiet);

      id = R.id.item_data_list_heart;
      View itemDataListHeart = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListHeart == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListHeart = ItemDataListBinding.bind(itemDataListHeart);

      // The later ids keep their mixed case, such as item_data_list_heightValue, and that exact
      // entry name appears in any error message.
      id = R.id.item_data_list_heightValue;
      View itemDataListHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListHeightValue == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListHeightValue = ItemDataListBinding.bind(itemDataListHeightValue);

      id = R.id.item_data_list_lipidsData;
      View itemDataListLipidsData = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListLipidsData == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListLipidsData = ItemDataListBinding.bind(itemDataListLipidsData);

      id = R.id.item_data_list_otherData;
      View itemDataListOtherData = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListOtherData == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListOtherData = ItemDataListBinding.bind(itemDataListOtherData);

      id = R.id.item_data_list_sleep;
      View itemDataListSleep = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListSleep == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListSleep = ItemDataListBinding.bind(itemDataListSleep);

      id = R.id.item_data_list_sugar;
      View itemDataListSugar = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListSugar == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListSugar = ItemDataListBinding.bind(itemDataListSugar);

      id = R.id.item_data_list_temperature;
      View itemDataListTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListTemperature == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListTemperature = ItemDataListBinding.bind(itemDataListTemperature);

      id = R.id.item_data_list_uricAcidData;
      View itemDataListUricAcidData = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListUricAcidData == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListUricAcidData = ItemDataListBinding.bind(itemDataListUricAcidData);

      id = R.id.item_data_list_weight;
      View itemDataListWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemDataListWeight == null) {
        break missingId;
      }
      ItemDataListBinding binditemDataListWeight = ItemDataListBinding.bind(itemDataListWeight);

      // This is reached only after all eleven rows are found and bound. The cast requires the root
      // to be a LinearLayout or throws ClassCastException.
      return new FragmentDataListBinding((LinearLayout) rootView, binditemDataListBlood,
          binditemDataListDiet, binditemDataListHeart, binditemDataListHeightValue,
          binditemDataListLipidsData, binditemDataListOtherData, binditemDataListSleep,
          binditemDataListSugar, binditemDataListTemperature, binditemDataListUricAcidData,
          binditemDataListWeight);
    }
    // id still holds the last id tried, which is the one whose lookup failed, and getResourceName
    // turns it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
