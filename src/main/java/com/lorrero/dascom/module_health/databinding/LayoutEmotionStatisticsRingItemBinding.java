/*
 * Wraps one inflated emotion-statistics ring item layout and exposes its four child views as final
 * fields, so callers read them without repeated lookups. Callers get an instance through either
 * inflate overload, which both end in bind, or by calling bind on a view already inflated from
 * that layout. The constructor is private, so bind is the only place an instance is made. bind
 * checks every required child before constructing, so a returned binding never holds a null field.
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

public final class LayoutEmotionStatisticsRingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View emotionColor;

  @NonNull
  public final TextView emotionStatisticsNum;

  @NonNull
  public final TextView emotionStatisticsPercent;

  @NonNull
  public final TextView tvStatisticsState;

  private LayoutEmotionStatisticsRingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View emotionColor, @NonNull TextView emotionStatisticsNum,
      @NonNull TextView emotionStatisticsPercent, @NonNull TextView tvStatisticsState) {
    this.rootView = rootView;
    this.emotionColor = emotionColor;
    this.emotionStatisticsNum = emotionStatisticsNum;
    this.emotionStatisticsPercent = emotionStatisticsPercent;
    this.tvStatisticsState = tvStatisticsState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionStatisticsRingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionStatisticsRingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and attachment happens explicitly below. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_emotion_statistics_ring_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionStatisticsRingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a miss breaks out with id holding the
    // first absent child. For example, if emotion_color exists but emotion_statistics_num does
    // not, the message names emotion_statistics_num and the later ids are never checked.
    missingId: {
      id = R.id.emotion_color;
      View emotionColor = ViewBindings.findChildViewById(rootView, id);
      if (emotionColor == null) {
        break missingId;
      }

      id = R.id.emotion_statistics_num;
      TextView emotionStatisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (emotionStatisticsNum == null) {
        break missingId;
      }

      id = R.id.emotion_statistics_percent;
      TextView emotionStatisticsPercent = ViewBindings.findChildViewById(rootView, id);
      if (emotionStatisticsPercent == null) {
        break missingId;
      }

      id = R.id.tv_statistics_state;
      TextView tvStatisticsState = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsState == null) {
        break missingId;
      }

      return new LayoutEmotionStatisticsRingItemBinding((RelativeLayout) rootView, emotionColor,
          emotionStatisticsNum, emotionStatisticsPercent, tvStatisticsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
