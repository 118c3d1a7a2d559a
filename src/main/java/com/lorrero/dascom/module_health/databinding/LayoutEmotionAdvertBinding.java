/*
 * Binds the layout_emotion_advert layout to typed fields for its root, a selector container and a
 * title text. inflate builds the view tree and passes it to bind, which finds each required child
 * by ID and builds the binding, whose fields never change. A missing child becomes a
 * NullPointerException that names the absent ID, and a root that is not a RelativeLayout fails
 * with ClassCastException.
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

import com.lorrero.dascom.module_health.R;

public final class LayoutEmotionAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdvert;

  @NonNull
  public final RelativeLayout rlSelectEmotion;

  @NonNull
  public final TextView tvEmotionTitle;

  private LayoutEmotionAdvertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdvert, @NonNull RelativeLayout rlSelectEmotion,
      @NonNull TextView tvEmotionTitle) {
    this.rootView = rootView;
    this.rlAdvert = rlAdvert;
    this.rlSelectEmotion = rlSelectEmotion;
    this.tvEmotionTitle = tvEmotionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view; addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emotion_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionAdvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as rlAdvert instead of being looked up, because findChildViewById
      // searches only the root's descendants and never matches the root's own ID.
      RelativeLayout rlAdvert = (RelativeLayout) rootView;

      id = R.id.rl_select_emotion;
      RelativeLayout rlSelectEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectEmotion == null) {
        break missingId;
      }

      id = R.id.tv_emotion_title;
      TextView tvEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTitle == null) {
        break missingId;
      }

      return new LayoutEmotionAdvertBinding((RelativeLayout) rootView, rlAdvert, rlSelectEmotion,
          tvEmotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
