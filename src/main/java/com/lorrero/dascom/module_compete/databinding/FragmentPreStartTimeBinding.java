/*
 * Binds the fragment_pre_start_time layout, rooted in a RelativeLayout, to four children: a
 * LinearLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind, which checks
 * ll_content, rv_list, tv_comfirm and tv_desc_title in that order and throws NullPointerException
 * naming the first one missing. Only a complete set reaches the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class FragmentPreStartTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvDescTitle;

  /**
   * Only assigns the fields; bind has already proven every argument non-null.
   */
  private FragmentPreStartTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvList, @NonNull TextView tvComfirm,
      @NonNull TextView tvDescTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvComfirm = tvComfirm;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pre_start_time, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreStartTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each search is limited to this root, so R.id.rv_list and R.id.tv_comfirm, which
      // FragmentSelectStartTimeBinding also uses, still resolve to this layout's own views.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all four lookups succeed.
      return new FragmentPreStartTimeBinding((RelativeLayout) rootView, llContent, rvList,
          tvComfirm, tvDescTitle);
    }
    // id holds the first id in lookup order that was not found; for example, with both rv_list and
    // tv_desc_title absent, the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
