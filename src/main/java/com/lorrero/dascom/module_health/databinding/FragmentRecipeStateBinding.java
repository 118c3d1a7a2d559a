/*
 * Binds the fragment_recipe_state layout, whose root is a NestedScrollView, to typed references: a
 * status image, grouping LinearLayouts, and text views for the recipe name, state, upload state
 * and several values. inflate creates the tree, and bind resolves eighteen children by id in field
 * order before building the object through the private constructor. The root also fills the
 * nslScroll field, so that field and getRoot return the same view. If any lookup fails, bind
 * throws with the name of the first absent id and returns no binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentRecipeStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to the id _tv_pjbs_value, which is looked up first. A layout missing several ids
   * therefore reports this one before the others.
   */
  @NonNull
  public final TextView TvPjbsValue;

  @NonNull
  public final ImageView ivStatue;

  @NonNull
  public final LinearLayout llCfsc;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llPjbs;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTo;

  /**
   * Not a child: bind fills this field with the root view, so it is the same NestedScrollView that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView nslScroll;

  @NonNull
  public final TextView tvCfscValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipeState;

  @NonNull
  public final TextView tvUploadState;

  @NonNull
  public final TextView tvUploadSuccess;

  @NonNull
  public final TextView tvYqbsValue;

  @NonNull
  public final TextView tvYxbsName;

  @NonNull
  public final TextView tvYxbsValue;

  @NonNull
  public final TextView tvZysValue;

  /**
   * Parameters follow the field order one for one, and bind passes them by position. Reordering
   * them without updating the call in bind would silently swap views of the same type, such as the
   * many TextViews.
   */
  private FragmentRecipeStateBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView TvPjbsValue, @NonNull ImageView ivStatue, @NonNull LinearLayout llCfsc,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llPjbs, @NonNull LinearLayout llResult,
      @NonNull LinearLayout llTo, @NonNull NestedScrollView nslScroll,
      @NonNull TextView tvCfscValue, @NonNull TextView tvConfirm, @NonNull TextView tvReady,
      @NonNull TextView tvRecipeName, @NonNull TextView tvRecipeState,
      @NonNull TextView tvUploadState, @NonNull TextView tvUploadSuccess,
      @NonNull TextView tvYqbsValue, @NonNull TextView tvYxbsName, @NonNull TextView tvYxbsValue,
      @NonNull TextView tvZysValue) {
    this.rootView = rootView;
    this.TvPjbsValue = TvPjbsValue;
    this.ivStatue = ivStatue;
    this.llCfsc = llCfsc;
    this.llOne = llOne;
    this.llPjbs = llPjbs;
    this.llResult = llResult;
    this.llTo = llTo;
    this.nslScroll = nslScroll;
    this.tvCfscValue = tvCfscValue;
    this.tvConfirm = tvConfirm;
    this.tvReady = tvReady;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeState = tvRecipeState;
    this.tvUploadState = tvUploadState;
    this.tvUploadSuccess = tvUploadSuccess;
    this.tvYqbsValue = tvYqbsValue;
    this.tvYxbsName = tvYxbsName;
    this.tvYxbsValue = tvYxbsValue;
    this.tvZysValue = tvZysValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not turned into
    // layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params during inflation. Attaching happens afterwards,
    // so the view handed to bind is the scroll-view root, not the parent.
    View root = inflater.inflate(R.layout.fragment_recipe_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id._tv_pjbs_value;
      TextView TvPjbsValue = ViewBindings.findChildViewById(rootView, id);
      if (TvPjbsValue == null) {
        break missingId;
      }

      id = R.id.iv_statue;
      ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatue == null) {
        break missingId;
      }

      id = R.id.ll_cfsc;
      LinearLayout llCfsc = ViewBindings.findChildViewById(rootView, id);
      if (llCfsc == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_pjbs;
      LinearLayout llPjbs = ViewBindings.findChildViewById(rootView, id);
      if (llPjbs == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      // Taken from the root without a lookup, between ll_to and tv_cfsc_value, so no id is set and
      // this step cannot trigger the missing-view path. A root that is not a NestedScrollView
      // fails with ClassCastException.
      NestedScrollView nslScroll = (NestedScrollView) rootView;

      id = R.id.tv_cfsc_value;
      TextView tvCfscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCfscValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_state;
      TextView tvRecipeState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeState == null) {
        break missingId;
      }

      id = R.id.tv_upload_state;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      id = R.id.tv_upload_success;
      TextView tvUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSuccess == null) {
        break missingId;
      }

      id = R.id.tv_yqbs_value;
      TextView tvYqbsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYqbsValue == null) {
        break missingId;
      }

      id = R.id.tv_yxbs_name;
      TextView tvYxbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvYxbsName == null) {
        break missingId;
      }

      id = R.id.tv_yxbs_value;
      TextView tvYxbsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYxbsValue == null) {
        break missingId;
      }

      // tv_zys_value is the last check. The binding is constructed only after it passes, so
      // reaching the return means all eighteen lookups found a view.
      id = R.id.tv_zys_value;
      TextView tvZysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZysValue == null) {
        break missingId;
      }

      return new FragmentRecipeStateBinding((NestedScrollView) rootView, TvPjbsValue, ivStatue,
          llCfsc, llOne, llPjbs, llResult, llTo, nslScroll, tvCfscValue, tvConfirm, tvReady,
          tvRecipeName, tvRecipeState, tvUploadState, tvUploadSuccess, tvYqbsValue, tvYxbsName,
          tvYxbsValue, tvZysValue);
    }
    // id holds whichever lookup failed. For example, when every id up to tv_confirm resolves but
    // tv_ready does not, id is R.id.tv_ready and the message ends with its package:id/tv_ready
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
