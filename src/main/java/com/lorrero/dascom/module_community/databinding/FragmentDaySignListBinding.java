/*
 * Binds the fragment_day_sign_list layout, whose RelativeLayout root holds a text view, a
 * rounded-corner image view and an inner RelativeLayout. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the three children by id and builds the holder only after
 * all of them are found. If any child is absent, it throws a NullPointerException that names the
 * missing id.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class FragmentDaySignListBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which narrows the interface's View
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final RelativeLayout rlNickname;

  private FragmentDaySignListBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull RoundAngleImageView ivImg, @NonNull RelativeLayout rlNickname) {
    this.rootView = rootView;
    this.content = content;
    this.ivImg = ivImg;
    this.rlNickname = rlNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaySignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is done separately by addView below; when attachToParent is true the parent must
    // not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_day_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySignListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first view that was not
    // found; for example, if content exists but iv_img does not, the error names iv_img and
    // rl_nickname is never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a layout whose root is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      return new FragmentDaySignListBinding((RelativeLayout) rootView, content, ivImg,
          rlNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
