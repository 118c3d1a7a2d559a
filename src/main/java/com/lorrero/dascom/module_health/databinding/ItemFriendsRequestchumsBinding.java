/*
 * Binds the item_friends_requestchums layout to eleven typed fields plus the root. inflate creates
 * the view tree and passes it to bind, which finds ten children by id in a fixed order and throws
 * on the first one missing. The field requirefriendItemid is not looked up: it is the root itself,
 * so it and getRoot return the same RelativeLayout. Instances come only from bind, so every field
 * holds a non-null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemFriendsRequestchumsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView companyname;

  @NonNull
  public final CircleImageView headphoto;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RelativeLayout infoInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView requestTime;

  /**
   * Same object as rootView, so changes made through it apply to the item's root layout.
   */
  @NonNull
  public final RelativeLayout requirefriendItemid;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only route in. bind passes rootView twice: once as the root and once
   * as requirefriendItemid.
   */
  private ItemFriendsRequestchumsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextView companyname,
      @NonNull CircleImageView headphoto, @NonNull LinearLayout info,
      @NonNull RelativeLayout infoInfo, @NonNull TextView name, @NonNull TextView note,
      @NonNull TextView requestTime, @NonNull RelativeLayout requirefriendItemid,
      @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.companyname = companyname;
    this.headphoto = headphoto;
    this.info = info;
    this.infoInfo = infoInfo;
    this.name = name;
    this.note = note;
    this.requestTime = requestTime;
    this.requirefriendItemid = requirefriendItemid;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsRequestchumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsRequestchumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is returned and bound; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_friends_requestchums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsRequestchumsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom;
      // Lookups search the root's children, so each of these ids must belong to a view inside the
      // layout, not to the root.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.companyname;
      TextView companyname = ViewBindings.findChildViewById(rootView, id);
      if (companyname == null) {
        break missingId;
      }

      id = R.id.headphoto;
      CircleImageView headphoto = ViewBindings.findChildViewById(rootView, id);
      if (headphoto == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_info;
      RelativeLayout infoInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.request_time;
      TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      // The root view itself carries the requirefriend_itemid id.
      RelativeLayout requirefriendItemid = (RelativeLayout) rootView;

      // The root step cannot fail and leaves id untouched, so the checks resume here with state as
      // if no step sat between.
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both this cast and the earlier requirefriendItemid cast need a RelativeLayout root. The
      // earlier one runs before state and title are checked, so a wrong root type throws
      // ClassCastException even if those children are missing.
      return new ItemFriendsRequestchumsBinding((RelativeLayout) rootView, bottom, companyname,
          headphoto, info, infoInfo, name, note, requestTime, requirefriendItemid, state, title);
    }
    // A missing name view, for example, ends here with a message holding the full resource name
    // ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
