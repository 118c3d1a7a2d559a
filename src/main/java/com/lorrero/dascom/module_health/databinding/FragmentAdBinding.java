/*
 * Binds the fragment_ad layout: a LinearLayout root with a RadioGroup and a NoScrollViewPager from
 * lib_base. inflate builds the tree and passes it to bind, which finds radioGroup and then
 * viewPager by id and returns the holder, or throws naming the first one absent. Nothing here
 * links the radio group to the pager; any syncing between them goes through these fields.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;
import com.lorrero.dascom.module_health.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared as the lib_base NoScrollViewPager class, so the view with id viewPager must be of
   * that type.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentAdBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    // These resource ids use camelCase names. If radioGroup is absent, the error reports it even
    // when viewPager is missing too.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view of another class under this id raises ClassCastException at this assignment.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAdBinding((LinearLayout) rootView, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
