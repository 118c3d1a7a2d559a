/*
 * Binds the layout_ai_record layout, a LinearLayout root, to typed fields: two TextViews, two
 * nested LinearLayouts, two WheelViews, and lyMyinfoChangeaddress, which refers to the root itself
 * rather than to a child. bind checks the six children in a fixed order and builds the object only
 * after every lookup succeeds. The inflate methods reach the same result by inflating the layout
 * first.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public final class LayoutAiRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout lyChild;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root, not by finding an
   * id.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  private LayoutAiRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout llAi, @NonNull LinearLayout lyChild,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llAi = llAi;
    this.lyChild = lyChild;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_record, parent, false);
    // attachToParent true needs a non-null parent; the inflater was told not to attach, so the
    // view is added here exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiRecordBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to that child's id, and the code
    // after the block turns it into its resource name for the NullPointerException message; for
    // example, if ll_ai is absent, btn_cancel and btn_sure pass and the exception names ll_ai.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ly_child;
      LinearLayout lyChild = ViewBindings.findChildViewById(rootView, id);
      if (lyChild == null) {
        break missingId;
      }

      // The root layout itself is the address container.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      // The root cast above sets no id, so each later failure is reported under its own id, not
      // under the container's.
      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (wvBirthYear == null) {
        break missingId;
      }

      return new LayoutAiRecordBinding((LinearLayout) rootView, btnCancel, btnSure, llAi, lyChild,
          lyMyinfoChangeaddress, wvBirthMonth, wvBirthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
