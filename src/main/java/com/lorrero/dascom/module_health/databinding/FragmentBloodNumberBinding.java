/*
 * Binds the fragment_blood_number layout: a LinearLayout root with an EditText, an ImageView and
 * two TextViews. inflate delegates to bind, which finds the four children by id in order and
 * passes them to the private constructor. Every field of a returned instance therefore refers to a
 * view that was present.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentBloodNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound under R.id.et_num. The view there must be an EditText, or bind fails with
   * ClassCastException on the assignment.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText1;

  private FragmentBloodNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView ivIcon, @NonNull TextView tvConfirm, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blood_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodNumberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in the order et_num, iv_icon, tv_confirm, tv_text_1. If et_num is present but
    // iv_icon is not, the block exits with id at R.id.iv_icon.
    missingId: {
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // Reached only when all four lookups return views. The cast requires the root to be a
      // LinearLayout.
      return new FragmentBloodNumberBinding((LinearLayout) rootView, etNum, ivIcon, tvConfirm,
          tvText1);
    }
    // Uses the last id tried to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
