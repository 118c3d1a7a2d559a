/*
 * Wraps the activity_request_addfriends layout, which shows a single friend request, in an object
 * that holds typed references to its views. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each child id in a fixed order and builds the binding only when all of
 * them are found. One field is not looked up: it is the root view itself, so it shares the object
 * held in rootView.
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

/**
 * 请求添加用户好友信息
 */
public final class ActivityRequestAddfriendsBinding implements ViewBinding {
  /**
   * Same object as requirefriendItemid, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView companyname;

  /**
   * Typed as the library CircleImageView, so the layout element with the headphoto id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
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
   * Refers to the same RelativeLayout as rootView, because bind assigns the root directly instead
   * of searching for this id.
   */
  @NonNull
  public final RelativeLayout requirefriendItemid;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ActivityRequestAddfriendsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityRequestAddfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams and no attachment, so the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAddfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams suited to that
    // parent; it is attached explicitly below only when asked, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_request_addfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAddfriendsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Ten child lookups run in field order from bottom to title, so the first absent id in that
    // order is the one reported.
    missingId: {
      id = R.id.bottom;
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

      // No lookup is made here: findChildViewById searches only beneath the root, so the root
      // itself is used and this step can never break out.
      RelativeLayout requirefriendItemid = (RelativeLayout) rootView;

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

      // rootView appears twice in this call, once as the root and once as requirefriendItemid, so
      // both fields point to one view.
      return new ActivityRequestAddfriendsBinding((RelativeLayout) rootView, bottom, companyname,
          headphoto, info, infoInfo, name, note, requestTime, requirefriendItemid, state, title);
    }
    // The id still holds the failed lookup, for example R.id.note if only the note view is
    // missing, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
