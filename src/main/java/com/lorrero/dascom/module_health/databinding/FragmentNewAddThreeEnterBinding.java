/*
 * Binds the fragment_new_add_three_enter layout, a LinearLayout root whose nine descendants are
 * three LinearLayouts, three ImageViews and three TextViews named for assessment, consultation and
 * train. The inflate overloads load the layout and pass the root to bind. bind checks all nine
 * children in a fixed order and stops at the first missing one. The resulting object only holds
 * references: it keeps no other state and never changes the views.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentNewAddThreeEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers read the views directly and the references cannot be reassigned
   * after bind.
   */
  @NonNull
  public final LinearLayout assessment;

  @NonNull
  public final ImageView assessmentImg;

  @NonNull
  public final TextView assessmentText;

  @NonNull
  public final LinearLayout consultation;

  @NonNull
  public final ImageView consultationImg;

  @NonNull
  public final TextView consultationText;

  /**
   * Bound to R.id.tarin_img, spelled that way and not train_img; code looking for this image must
   * use this field name.
   */
  @NonNull
  public final ImageView tarinImg;

  @NonNull
  public final LinearLayout train;

  @NonNull
  public final TextView trainText;

  /**
   * Called only from bind, after each of the nine lookups has returned a view.
   */
  private FragmentNewAddThreeEnterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assessment, @NonNull ImageView assessmentImg,
      @NonNull TextView assessmentText, @NonNull LinearLayout consultation,
      @NonNull ImageView consultationImg, @NonNull TextView consultationText,
      @NonNull ImageView tarinImg, @NonNull LinearLayout train, @NonNull TextView trainText) {
    this.rootView = rootView;
    this.assessment = assessment;
    this.assessmentImg = assessmentImg;
    this.assessmentText = assessmentText;
    this.consultation = consultation;
    this.consultationImg = consultationImg;
    this.consultationText = consultationText;
    this.tarinImg = tarinImg;
    this.train = train;
    this.trainText = trainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddThreeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddThreeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_new_add_three_enter, parent, false);
    // A null parent with attachToParent true throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddThreeEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. When several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.assessment;
      LinearLayout assessment = ViewBindings.findChildViewById(rootView, id);
      if (assessment == null) {
        break missingId;
      }

      id = R.id.assessment_img;
      ImageView assessmentImg = ViewBindings.findChildViewById(rootView, id);
      if (assessmentImg == null) {
        break missingId;
      }

      id = R.id.assessment_text;
      TextView assessmentText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentText == null) {
        break missingId;
      }

      id = R.id.consultation;
      LinearLayout consultation = ViewBindings.findChildViewById(rootView, id);
      if (consultation == null) {
        break missingId;
      }

      id = R.id.consultation_img;
      ImageView consultationImg = ViewBindings.findChildViewById(rootView, id);
      if (consultationImg == null) {
        break missingId;
      }

      id = R.id.consultation_text;
      TextView consultationText = ViewBindings.findChildViewById(rootView, id);
      if (consultationText == null) {
        break missingId;
      }

      id = R.id.tarin_img;
      ImageView tarinImg = ViewBindings.findChildViewById(rootView, id);
      if (tarinImg == null) {
        break missingId;
      }

      id = R.id.train;
      LinearLayout train = ViewBindings.findChildViewById(rootView, id);
      if (train == null) {
        break missingId;
      }

      id = R.id.train_text;
      TextView trainText = ViewBindings.findChildViewById(rootView, id);
      if (trainText == null) {
        break missingId;
      }

      // The LinearLayout cast is first checked here; a different root type fails with
      // ClassCastException even though every child was found.
      return new FragmentNewAddThreeEnterBinding((LinearLayout) rootView, assessment, assessmentImg,
          assessmentText, consultation, consultationImg, consultationText, tarinImg, train,
          trainText);
    }
    // id is read only after a break, so it always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
