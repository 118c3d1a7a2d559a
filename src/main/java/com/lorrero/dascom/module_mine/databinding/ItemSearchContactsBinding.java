/*
 * Wraps the item_search_contacts layout, whose root is a RelativeLayout. inflate builds the view
 * tree and hands it to bind, which finds five required child views by id and stores them with the
 * root. Callers read the public final fields instead of calling findViewById each time.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemSearchContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionField;

  @NonNull
  public final ImageView addition;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  private ItemSearchContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionField, @NonNull ImageView addition, @NonNull ImageView arrow,
      @NonNull TextView name, @NonNull TextView tag) {
    this.rootView = rootView;
    this.actionField = actionField;
    this.addition = addition;
    this.arrow = arrow;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater take layout params from parent without
    // attaching. Attaching inside the inflater would return parent instead of the new row, so
    // addView is called here instead, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a failed lookup can break out of the labeled
    // block with id naming that view. For example, if action_field and addition exist but arrow
    // does not, id stays at R.id.arrow and the message names arrow.
    int id;
    missingId: {
      id = R.id.action_field;
      LinearLayout actionField = ViewBindings.findChildViewById(rootView, id);
      if (actionField == null) {
        break missingId;
      }

      id = R.id.addition;
      ImageView addition = ViewBindings.findChildViewById(rootView, id);
      if (addition == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; control reaches this line only
      // when all five lookups succeed.
      return new ItemSearchContactsBinding((RelativeLayout) rootView, actionField, addition, arrow,
          name, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
