/*
 * Wraps layout_train_camp, binding its LinearLayout root plus a NoScrollListview and a TextView
 * found under it. The root is also published as llTrainCamp, so that field and getRoot are the
 * same object. inflate routes through bind, which checks the list and then the text view and
 * throws with the first missing name. It never returns a binding with an unset field.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutTrainCampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainCamp;

  @NonNull
  public final NoScrollListview lvTrainCamp;

  @NonNull
  public final TextView tvTrainCamp;

  private LayoutTrainCampBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainCamp, @NonNull NoScrollListview lvTrainCamp,
      @NonNull TextView tvTrainCamp) {
    this.rootView = rootView;
    this.llTrainCamp = llTrainCamp;
    this.lvTrainCamp = lvTrainCamp;
    this.tvTrainCamp = tvTrainCamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent supplies layout params only. When attachToParent is true, the parent is needed
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_train_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCampBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id it was looking for.
    int id;
    missingId: {
      // The root itself is the llTrainCamp view, so there is nothing to look up. A root that is
      // not a LinearLayout fails here with ClassCastException before either child is searched.
      LinearLayout llTrainCamp = (LinearLayout) rootView;

      // lv_train_camp is checked first, so if it and tv_train_camp are both absent the exception
      // names only lv_train_camp.
      id = R.id.lv_train_camp;
      NoScrollListview lvTrainCamp = ViewBindings.findChildViewById(rootView, id);
      if (lvTrainCamp == null) {
        break missingId;
      }

      id = R.id.tv_train_camp;
      TextView tvTrainCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCamp == null) {
        break missingId;
      }

      return new LayoutTrainCampBinding((LinearLayout) rootView, llTrainCamp, lvTrainCamp,
          tvTrainCamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
