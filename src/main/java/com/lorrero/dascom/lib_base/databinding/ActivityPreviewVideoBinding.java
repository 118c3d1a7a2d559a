/*
 * Binds the views of the activity_preview_video layout to typed final fields so callers reach them
 * without their own lookups. Callers either go through one of the two inflate overloads, both of
 * which end in bind, or hand an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and builds the object only when every one is present.
 * Otherwise it throws an exception naming the first id it could not find. The title block is held
 * as a nested TempVideoLayoutTitleBinding rather than as a bare view.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoView;

/**
 * The constructor is private and is called only from bind after every lookup succeeded, so each
 * public field is non-null once an instance exists.
 */
public final class ActivityPreviewVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts it to RelativeLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final Button btnStartPause;

  @NonNull
  public final ImageView coverImage;

  /**
   * A binding object rather than a view: bind finds the view with id layout_title and wraps it, so
   * the raw view is reached through this nested binding.
   */
  @NonNull
  public final TempVideoLayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView restartVideo;

  @NonNull
  public final SeekBar seekbarVideo;

  @NonNull
  public final CheckBox selectOn;

  @NonNull
  public final View sp2;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final LinearLayout videoPreview;

  @NonNull
  public final VideoView vv;

  @NonNull
  public final RelativeLayout vvImageRl;

  /**
   * Only stores its arguments; the null checks happen in bind beforehand, and the argument order
   * here must match the single call at the end of bind.
   */
  private ActivityPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRl, @NonNull Button btnStartPause,
      @NonNull ImageView coverImage, @NonNull TempVideoLayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llBottom, @NonNull ImageView restartVideo,
      @NonNull SeekBar seekbarVideo, @NonNull CheckBox selectOn, @NonNull View sp2,
      @NonNull LinearLayout titleLl, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull TextView tvStatusBar, @NonNull LinearLayout videoPreview, @NonNull VideoView vv,
      @NonNull RelativeLayout vvImageRl) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.btnStartPause = btnStartPause;
    this.coverImage = coverImage;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.restartVideo = restartVideo;
    this.seekbarVideo = seekbarVideo;
    this.selectOn = selectOn;
    this.sp2 = sp2;
    this.titleLl = titleLl;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvStatusBar = tvStatusBar;
    this.videoPreview = videoPreview;
    this.vv = vv;
    this.vvImageRl = vvImageRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; parent serves only for layout params here.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves id holding
    // the id that failed.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.btn_start_pause;
      Button btnStartPause = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPause == null) {
        break missingId;
      }

      // Example: if bottom_rl and btn_start_pause are found but cover_image is not, the block is
      // left here with id = R.id.cover_image, and that name appears in the message.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title view is found as a plain View and only then wrapped by its own binding; if it is
      // absent, it is reported like any other id.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TempVideoLayoutTitleBinding binding_layoutTitle = TempVideoLayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.restart_video;
      ImageView restartVideo = ViewBindings.findChildViewById(rootView, id);
      if (restartVideo == null) {
        break missingId;
      }

      id = R.id.seekbar_video;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class fails with ClassCastException, not with the missing-id exception.
      SeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = R.id.select_on;
      CheckBox selectOn = ViewBindings.findChildViewById(rootView, id);
      if (selectOn == null) {
        break missingId;
      }

      id = R.id.sp2;
      View sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.video_preview;
      LinearLayout videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.vv_image_rl;
      RelativeLayout vvImageRl = ViewBindings.findChildViewById(rootView, id);
      if (vvImageRl == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityPreviewVideoBinding((RelativeLayout) rootView, bottomRl, btnStartPause,
          coverImage, binding_layoutTitle, llBottom, restartVideo, seekbarVideo, selectOn, sp2,
          titleLl, tvCurrentTime, tvDuration, tvStatusBar, videoPreview, vv, vvImageRl);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
