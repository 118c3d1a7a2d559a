/*
 * Inflates or wraps the dialog_pk_rule layout and exposes its root RelativeLayout plus five child
 * views as final public fields. Both inflate overloads end in bind, which looks up every child by
 * id and either builds the holder through the private constructor or throws, naming the first id
 * it cannot find. Callers keep the returned object and read the fields directly; nothing is looked
 * up again after bind returns.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class DialogPkRuleBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view it is given to RelativeLayout only
   * after all five lookups succeed, so a root of another type fails with a ClassCastException
   * rather than a NullPointerException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreRule;

  @NonNull
  public final TextView pkNewRule;

  @NonNull
  public final TextView pkSquareRule;

  @NonNull
  public final RelativeLayout rlRuleContent;

  @NonNull
  public final ImageView ruleKnow;

  private DialogPkRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView moreRule,
      @NonNull TextView pkNewRule, @NonNull TextView pkSquareRule,
      @NonNull RelativeLayout rlRuleContent, @NonNull ImageView ruleKnow) {
    this.rootView = rootView;
    this.moreRule = moreRule;
    this.pkNewRule = pkNewRule;
    this.pkSquareRule = pkSquareRule;
    this.rlRuleContent = rlRuleContent;
    this.ruleKnow = ruleKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when not attaching, so the root gets the layout
    // params that parent would generate; attaching is done separately below. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pk_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkRuleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.more_rule;
      TextView moreRule = ViewBindings.findChildViewById(rootView, id);
      if (moreRule == null) {
        break missingId;
      }

      id = R.id.pk_new_rule;
      TextView pkNewRule = ViewBindings.findChildViewById(rootView, id);
      if (pkNewRule == null) {
        break missingId;
      }

      id = R.id.pk_square_rule;
      TextView pkSquareRule = ViewBindings.findChildViewById(rootView, id);
      if (pkSquareRule == null) {
        break missingId;
      }

      id = R.id.rl_rule_content;
      RelativeLayout rlRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRuleContent == null) {
        break missingId;
      }

      id = R.id.rule_know;
      ImageView ruleKnow = ViewBindings.findChildViewById(rootView, id);
      if (ruleKnow == null) {
        break missingId;
      }

      return new DialogPkRuleBinding((RelativeLayout) rootView, moreRule, pkNewRule, pkSquareRule,
          rlRuleContent, ruleKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
