/*
 * Binds the temp_activity_image_main layout under a RelativeLayout root, looking up nine views by
 * id. The one found under R.id.layout_foot is wrapped in a nested TempImageLayoutFootBinding
 * instead of being stored as a view. bind walks the ids in declaration order, and the nested bind
 * runs between the layout_foot and layout_title lookups. Either every lookup resolves and an
 * instance is built, or a NullPointerException names the first id found missing here.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class TempActivityImageMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final GridView grid;

  /**
   * Holds a binding object rather than a view; it is built from the view found under
   * R.id.layout_foot.
   */
  @NonNull
  public final TempImageLayoutFootBinding layoutFoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView picNumber;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMask;

  private TempActivityImageMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull GridView grid,
      @NonNull TempImageLayoutFootBinding layoutFoot, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView picNumber, @NonNull TextView send, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle, @NonNull View viewMask) {
    this.rootView = rootView;
    this.back = back;
    this.grid = grid;
    this.layoutFoot = layoutFoot;
    this.layoutTitle = layoutTitle;
    this.picNumber = picNumber;
    this.send = send;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityImageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityImageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so bind always receives
    // the layout root. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.temp_activity_image_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityImageMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.layout_foot;
      // Found as a plain View because it is only passed on to the nested bind.
      View layoutFoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoot == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged; the lookups from layout_title
      // onward run only if it returns.
      TempImageLayoutFootBinding binding_layoutFoot = TempImageLayoutFootBinding.bind(layoutFoot);

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pic_number;
      TextView picNumber = ViewBindings.findChildViewById(rootView, id);
      if (picNumber == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast to RelativeLayout is reached only after all nine lookups and the nested bind have
      // succeeded.
      return new TempActivityImageMainBinding((RelativeLayout) rootView, back, grid,
          binding_layoutFoot, layoutTitle, picNumber, send, tvStatusBar, tvTitle, viewMask);
    }
    // If tv_title is the first missing view, id holds R.id.tv_title here, and the message ends
    // with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
