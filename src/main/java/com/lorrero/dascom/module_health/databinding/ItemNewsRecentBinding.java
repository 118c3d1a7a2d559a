/*
 * Binds the item_news_recent layout: a RelativeLayout root holding a CircleImageView and three
 * TextViews. Either inflate method creates the views and calls bind; bind also accepts a view
 * inflated elsewhere. Lookups run in a fixed order and stop at the first missing id, which is then
 * named in a NullPointerException.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemNewsRecentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeMessageContent;

  @NonNull
  public final CircleImageView homeMessageImage;

  @NonNull
  public final TextView homeMessageName;

  @NonNull
  public final TextView homeMessageTime;

  private ItemNewsRecentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeMessageContent, @NonNull CircleImageView homeMessageImage,
      @NonNull TextView homeMessageName, @NonNull TextView homeMessageTime) {
    this.rootView = rootView;
    this.homeMessageContent = homeMessageContent;
    this.homeMessageImage = homeMessageImage;
    this.homeMessageName = homeMessageName;
    this.homeMessageTime = homeMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes go unused until the
    // caller adds the view with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only; the later addView needs it
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks here with id naming the missing view. For example, if
    // home_message_name is absent, neither the time lookup nor the return below runs.
    missingId: {
      id = R.id.home_message_content;
      TextView homeMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageContent == null) {
        break missingId;
      }

      id = R.id.home_message_image;
      CircleImageView homeMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageImage == null) {
        break missingId;
      }

      id = R.id.home_message_name;
      TextView homeMessageName = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageName == null) {
        break missingId;
      }

      id = R.id.home_message_time;
      TextView homeMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageTime == null) {
        break missingId;
      }

      // The four child references are non-null at this point. The cast is the last way bind can
      // fail.
      return new ItemNewsRecentBinding((RelativeLayout) rootView, homeMessageContent,
          homeMessageImage, homeMessageName, homeMessageTime);
    }
    // Turns the id held at the break into its resource name, and throws with it appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
