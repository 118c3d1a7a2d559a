/*
 * Binds the compete_item_zone_share layout, a LinearLayout root with two text views. inflate
 * builds the tree unattached, adds it to the parent on request, and passes it to bind. bind finds
 * both children by id, tip first and content second, and throws on the first one absent.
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

public final class CompeteItemZoneShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zoneShareTipOne;

  @NonNull
  public final TextView zoneShareTipOneContent;

  private CompeteItemZoneShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zoneShareTipOne, @NonNull TextView zoneShareTipOneContent) {
    this.rootView = rootView;
    this.zoneShareTipOne = zoneShareTipOne;
    this.zoneShareTipOneContent = zoneShareTipOneContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemZoneShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemZoneShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compete_item_zone_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemZoneShareBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.zone_share_tip_one;
      TextView zoneShareTipOne = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareTipOne == null) {
        break missingId;
      }

      id = R.id.zone_share_tip_one_content;
      TextView zoneShareTipOneContent = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareTipOneContent == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both children are found; a root of another
      // type fails here with a ClassCastException.
      return new CompeteItemZoneShareBinding((LinearLayout) rootView, zoneShareTipOne,
          zoneShareTipOneContent);
    }
    // If zone_share_tip_one is present but its content view is not, id is
    // R.id.zone_share_tip_one_content and that entry's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
