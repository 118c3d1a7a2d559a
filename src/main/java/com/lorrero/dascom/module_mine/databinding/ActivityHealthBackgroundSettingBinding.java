/*
 * Gives typed access to the views of the activity_health_background_setting layout, so callers
 * don't have to search the hierarchy by id themselves. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child in a fixed order and stops
 * at the first one that is absent. If every view is found, it hands all of them to the private
 * constructor, which stores them in final fields that are set once and never change. getRoot
 * returns the root FrameLayout that the activity or a parent container displays. A layout lacking
 * any of the ids makes bind throw rather than return a half-filled object.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

/**
 * Implementing ViewBinding lets generic screen code reach the root through getRoot without knowing
 * this concrete type.
 */
public final class ActivityHealthBackgroundSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind sets rootLayout to the same object, so
   * both refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGradientType;

  @NonNull
  public final TextView btnImageType;

  @NonNull
  public final TextView btnReselect;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView gradientRecyclerView;

  @NonNull
  public final FrameLayout gradientSelectionCard;

  @NonNull
  public final FrameLayout imagePickerContainer;

  @NonNull
  public final LinearLayout imagePlaceholder;

  @NonNull
  public final FrameLayout imageSelectionCard;

  @NonNull
  public final FrameLayout navBarContainer;

  @NonNull
  public final View previewBackground;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  /**
   * Unlike the other fields, this is not found by id: bind fills it by casting the root view
   * itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final FrameLayout selectedImageContainer;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores the references.
   */
  private ActivityHealthBackgroundSettingBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundGradient, @NonNull ImageView btnBack, @NonNull TextView btnGradientType,
      @NonNull TextView btnImageType, @NonNull TextView btnReselect, @NonNull Button btnSave,
      @NonNull RecyclerView gradientRecyclerView, @NonNull FrameLayout gradientSelectionCard,
      @NonNull FrameLayout imagePickerContainer, @NonNull LinearLayout imagePlaceholder,
      @NonNull FrameLayout imageSelectionCard, @NonNull FrameLayout navBarContainer,
      @NonNull View previewBackground, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewImage, @NonNull FrameLayout rootLayout,
      @NonNull ImageView selectedImage, @NonNull FrameLayout selectedImageContainer,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.btnBack = btnBack;
    this.btnGradientType = btnGradientType;
    this.btnImageType = btnImageType;
    this.btnReselect = btnReselect;
    this.btnSave = btnSave;
    this.gradientRecyclerView = gradientRecyclerView;
    this.gradientSelectionCard = gradientSelectionCard;
    this.imagePickerContainer = imagePickerContainer;
    this.imagePlaceholder = imagePlaceholder;
    this.imageSelectionCard = imageSelectionCard;
    this.navBarContainer = navBarContainer;
    this.previewBackground = previewBackground;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.rootLayout = rootLayout;
    this.selectedImage = selectedImage;
    this.selectedImageContainer = selectedImageContainer;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * attaches getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityHealthBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that layout params are generated for the root,
   * while attach is always false. Attaching is done separately below because an inflate with
   * attach true would return the parent, and bind would then receive the parent instead of this
   * layout's root.
   */
  @NonNull
  public static ActivityHealthBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_background_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthBackgroundSettingBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and the block is left, id still
    // holds exactly the id that was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below. The block otherwise
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.backgroundGradient;
      // findChildViewById searches the children of rootView, not rootView itself. Lookups run in
      // this fixed order, and the first absent view is the one that gets reported.
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGradientType;
      TextView btnGradientType = ViewBindings.findChildViewById(rootView, id);
      if (btnGradientType == null) {
        break missingId;
      }

      id = R.id.btnImageType;
      TextView btnImageType = ViewBindings.findChildViewById(rootView, id);
      if (btnImageType == null) {
        break missingId;
      }

      id = R.id.btnReselect;
      TextView btnReselect = ViewBindings.findChildViewById(rootView, id);
      if (btnReselect == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.gradientRecyclerView;
      RecyclerView gradientRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradientRecyclerView == null) {
        break missingId;
      }

      id = R.id.gradientSelectionCard;
      FrameLayout gradientSelectionCard = ViewBindings.findChildViewById(rootView, id);
      if (gradientSelectionCard == null) {
        break missingId;
      }

      id = R.id.imagePickerContainer;
      FrameLayout imagePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerContainer == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      LinearLayout imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.imageSelectionCard;
      FrameLayout imageSelectionCard = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionCard == null) {
        break missingId;
      }

      id = R.id.navBarContainer;
      FrameLayout navBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarContainer == null) {
        break missingId;
      }

      id = R.id.previewBackground;
      View previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a search over children would not match the
      // root's own id. If the root is not a FrameLayout, this line throws ClassCastException even
      // though all the lookups above succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.selectedImageContainer;
      FrameLayout selectedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for rootView, so rootView and rootLayout end up as
      // one object.
      return new ActivityHealthBackgroundSettingBinding((FrameLayout) rootView, backgroundGradient,
          btnBack, btnGradientType, btnImageType, btnReselect, btnSave, gradientRecyclerView,
          gradientSelectionCard, imagePickerContainer, imagePlaceholder, imageSelectionCard,
          navBarContainer, previewBackground, previewContainer, previewImage, rootLayout,
          selectedImage, selectedImageContainer, tvStatusBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If btnSave was
    // the missing view, the message names that resource instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the NullPointerException, so callers of inflate or bind see a missing
    // view as a failure at binding time rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
