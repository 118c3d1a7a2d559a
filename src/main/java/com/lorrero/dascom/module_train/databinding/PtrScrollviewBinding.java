/*
 * Holds a typed reference to the ptr_scrollview layout, whose root is the PullToRefreshScrollView
 * exposed as ptrTrain. The inflate overloads inflate that layout and hand it to bind, which only
 * checks the root for null and casts it.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_train.R;

public final class PtrScrollviewBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshScrollView rootView;

  @NonNull
  public final PullToRefreshScrollView ptrTrain;

  private PtrScrollviewBinding(@NonNull PullToRefreshScrollView rootView,
      @NonNull PullToRefreshScrollView ptrTrain) {
    this.rootView = rootView;
    this.ptrTrain = ptrTrain;
  }

  @Override
  @NonNull
  public PullToRefreshScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually afterwards so that root is the layout's own view, not
    // the parent.
    View root = inflater.inflate(R.layout.ptr_scrollview, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrScrollviewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a PullToRefreshScrollView; ptrTrain and getRoot
    // return the same object.
    PullToRefreshScrollView ptrTrain = (PullToRefreshScrollView) rootView;

    return new PtrScrollviewBinding((PullToRefreshScrollView) rootView, ptrTrain);
  }
}
