/*
 * Wraps the repeat-selection layout, a LinearLayout root holding cancel, save and title texts and
 * a ListView, exposing each child as a final field. inflate creates the layout and delegates to
 * bind, which resolves the children in order and throws on the first missing id, naming it.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutWatchEventRepeatBinding implements ViewBinding {
  /**
   * Same object as rootLayout, which bind takes from the root view instead of a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout repeatSelectLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ListView wvRepeat;

  private LayoutWatchEventRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout repeatSelectLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull ListView wvRepeat) {
    this.rootView = rootView;
    this.repeatSelectLayout = repeatSelectLayout;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.wvRepeat = wvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchEventRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchEventRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only shapes the root's layout params, and the
    // optional addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_watch_event_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchEventRepeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing child jumps past the constructor call with id still holding its id, e.g. a layout
    // without tv_save ends with id set to R.id.tv_save.
    missingId: {
      id = R.id.repeat_select_layout;
      LinearLayout repeatSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatSelectLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_repeat;
      // Assigned to a ListView, so the view under wv_repeat must be a ListView or this line throws
      // ClassCastException.
      ListView wvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (wvRepeat == null) {
        break missingId;
      }

      return new LayoutWatchEventRepeatBinding((LinearLayout) rootView, repeatSelectLayout,
          rootLayout, tvCancel, tvSave, tvTitle, wvRepeat);
    }
    // Reached only through a break; the resource name gives a readable id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
