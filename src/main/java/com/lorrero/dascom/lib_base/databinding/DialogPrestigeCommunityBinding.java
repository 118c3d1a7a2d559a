/*
 * Binds the dialog_prestige_community layout to two image views and one text view under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind verifies every id before it constructs the holder, which keeps the views it found in public
 * final fields. If an id is absent, bind throws a NullPointerException that names it.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * 社区荣誉值弹窗
 */
public final class DialogPrestigeCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHonorKnow;

  @NonNull
  public final ImageView iconPrestigeDialogBg;

  @NonNull
  public final TextView prestigeText;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or by way of inflate.
   */
  private DialogPrestigeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHonorKnow, @NonNull ImageView iconPrestigeDialogBg,
      @NonNull TextView prestigeText) {
    this.rootView = rootView;
    this.btnHonorKnow = btnHonorKnow;
    this.iconPrestigeDialogBg = iconPrestigeDialogBg;
    this.prestigeText = prestigeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrestigeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrestigeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching, so addView below runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_prestige_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrestigeCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btn_honor_know to prestige_text; the first that returns null
    // ends the block with its id still in id.
    missingId: {
      id = R.id.btn_honor_know;
      ImageView btnHonorKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnHonorKnow == null) {
        break missingId;
      }

      id = R.id.icon_prestige_dialog_bg;
      ImageView iconPrestigeDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (iconPrestigeDialogBg == null) {
        break missingId;
      }

      id = R.id.prestige_text;
      TextView prestigeText = ViewBindings.findChildViewById(rootView, id);
      if (prestigeText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogPrestigeCommunityBinding((RelativeLayout) rootView, btnHonorKnow,
          iconPrestigeDialogBg, prestigeText);
    }
    // e.g. if icon_prestige_dialog_bg is absent, the first lookup succeeds, the second breaks, and
    // the message names icon_prestige_dialog_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
