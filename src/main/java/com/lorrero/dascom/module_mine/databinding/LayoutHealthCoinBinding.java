/*
 * Binds layout_health_coin, a LinearLayout root holding four TextViews: expire_text, tv_coinState,
 * tv_currenCount and tv_time. Both inflate overloads end in bind, which finds the four ids in that
 * order and builds the binding only when all are present. A missing id makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class LayoutHealthCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView tvCoinState;

  @NonNull
  public final TextView tvCurrenCount;

  @NonNull
  public final TextView tvTime;

  private LayoutHealthCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView expireText,
      @NonNull TextView tvCoinState, @NonNull TextView tvCurrenCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.expireText = expireText;
    this.tvCoinState = tvCoinState;
    this.tvCurrenCount = tvCurrenCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, never to the inflater; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_health_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The first absent id in lookup order ends the search; with tv_coinState and tv_time both
    // missing, the message names tv_coinState.
    missingId: {
      id = R.id.expire_text;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.tv_coinState;
      TextView tvCoinState = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinState == null) {
        break missingId;
      }

      id = R.id.tv_currenCount;
      TextView tvCurrenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrenCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the four TextViews were all
      // found before it runs.
      return new LayoutHealthCoinBinding((LinearLayout) rootView, expireText, tvCoinState,
          tvCurrenCount, tvTime);
    }
    // Converts the integer in id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
