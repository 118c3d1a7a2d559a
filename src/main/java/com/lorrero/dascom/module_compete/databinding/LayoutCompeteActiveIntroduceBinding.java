/*
 * Binds layout_compete_active_introduce, whose RelativeLayout root holds a WebView, two text views
 * and an included title bar, to typed fields. inflate creates the tree and calls bind. bind finds
 * each child by id and wraps the title bar include's root in its own LayoutTitleBarBinding. It
 * then builds the instance, or throws naming the first id it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteActiveIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView content;

  /**
   * A nested binding, not a view: its root is the view with id topbar2, and that include's
   * children are reached through the binding's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding topbar2;

  @NonNull
  public final TextView tvCompeteTimeout;

  @NonNull
  public final TextView tvStatusBar;

  private LayoutCompeteActiveIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView content, @NonNull LayoutTitleBarBinding topbar2,
      @NonNull TextView tvCompeteTimeout, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.content = content;
    this.topbar2 = topbar2;
    this.tvCompeteTimeout = tvCompeteTimeout;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteActiveIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteActiveIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually returns the layout root instead of
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_compete_active_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteActiveIntroduceBinding bind(@NonNull View rootView) {
    // Holds whichever id was last looked up, so the exception after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.topbar2;
      View topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tv_compete_timeout and tv_status_bar
      // are checked.
      LayoutTitleBarBinding binding_topbar2 = LayoutTitleBarBinding.bind(topbar2);

      id = R.id.tv_compete_timeout;
      TextView tvCompeteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteTimeout == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new LayoutCompeteActiveIntroduceBinding((RelativeLayout) rootView, content,
          binding_topbar2, tvCompeteTimeout, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
