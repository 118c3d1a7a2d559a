/*
 * Wraps the fragment_honor_certificate layout, holding its RelativeLayout root, a RecyclerView and
 * a TextView. The inflate overloads build the tree and hand it to bind, which looks up both
 * children and fails fast if either is absent. The resulting holder exposes them as final public
 * fields alongside getRoot.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class FragmentHonorCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvNoData;

  private FragmentHonorCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMedal, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHonorCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still using the parent for layout
    // params. Attachment then happens only through the addView call below.
    View root = inflater.inflate(R.layout.fragment_honor_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorCertificateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      // The text view is looked up only after the list. If the list is present but this view is
      // missing, id now holds R.id.tv_no_data, so the error names it.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentHonorCertificateBinding((RelativeLayout) rootView, rvMedal, tvNoData);
    }
    // The final message is the fixed prefix plus the resource name, for example one ending in
    // id/rv_medal when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
