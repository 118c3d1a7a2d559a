/*
 * Binds the item_contacts_common row, a RelativeLayout holding a name text view, an image view and
 * a circular image, to final fields. inflate builds the view and hands it to bind, which looks
 * each child up once and reports the first one absent. The resulting binding keeps the same views
 * for its whole life.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

public final class ItemContactsCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nevigition;

  @NonNull
  public final CircleImageView tag;

  private ItemContactsCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView nevigition, @NonNull CircleImageView tag) {
    this.rootView = rootView;
    this.name = name;
    this.nevigition = nevigition;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so a parent only shapes the layout params. When attachToParent is
   * true this method adds the view itself, which requires parent to be non-null.
   */
  @NonNull
  public static ItemContactsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order name, nevigition, tag. The id variable holds whichever lookup
    // failed first when break exits, so only that view is named in the exception.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nevigition;
      ImageView nevigition = ViewBindings.findChildViewById(rootView, id);
      if (nevigition == null) {
        break missingId;
      }

      id = R.id.tag;
      CircleImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemContactsCommonBinding((RelativeLayout) rootView, name, nevigition, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
