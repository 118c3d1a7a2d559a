/*
 * Binds four child views of the item_add_member layout, a CircleImageView and three TextViews,
 * under a RelativeLayout root. inflate creates the root and passes it to bind, which resolves the
 * ids in the order cv_header, tv_agree, tv_name, tv_refuse. The first id not found aborts the
 * build with a NullPointerException naming it, so a returned instance always has all four fields
 * set.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id must be a CircleImageView or a subclass of it, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  private ItemAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvHeader, @NonNull TextView tvAgree, @NonNull TextView tvName,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams. The attach below then requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberBinding bind(@NonNull View rootView) {
    int id;
    // If cv_header is absent, the very first check breaks out and the message names cv_header,
    // even when the other three ids are present.
    missingId: {
      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemAddMemberBinding((RelativeLayout) rootView, cvHeader, tvAgree, tvName,
          tvRefuse);
    }
    // Turns the failed id into its resource name so that the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
