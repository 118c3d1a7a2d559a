/*
 * Gives typed access to the activity_questionnaire layout: a LinearLayout root and the WebView
 * inside it. Both inflate overloads build the view tree and pass it to bind, which finds the
 * WebView and builds the instance. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes it for both, because
   * the root is this layout itself and is never looked up as a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WebView webview;

  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull WebView webview) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view to it. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityQuestionnaireBinding((LinearLayout) rootView, llRoot, webview);
    }
    // Turns the numeric id into its resource name, such as "<package>:id/webview", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
