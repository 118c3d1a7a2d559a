/*
 * Binds the activity_train_camp_introduce layout: a RelativeLayout root with btn_start, rl_bottom,
 * rv_header and tv_join_num. inflate creates the tree and delegates to bind. bind resolves the
 * four children in a fixed order and fails on the first one absent. The private constructor
 * receives only views that were found, and getRoot returns the root as a RelativeLayout.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityTrainCampIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as the androidx RecyclerView. bind's generic lookup casts to it, so a different view
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvJoinNum;

  /**
   * Reachable only through bind, which calls it after all four lookups returned non-null.
   */
  private ActivityTrainCampIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStart, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvHeader,
      @NonNull TextView tvJoinNum) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rlBottom = rlBottom;
    this.rvHeader = rvHeader;
    this.tvJoinNum = tvJoinNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainCampIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainCampIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params without adding the view.
    // Attaching is left to the next line.
    View root = inflater.inflate(R.layout.activity_train_camp_introduce, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainCampIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search means that after a break it holds the constant of the view
      // that was not found.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      // For example, if only tv_join_num is missing, the three earlier lookups succeed and the
      // message ends with "id/tv_join_num".
      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityTrainCampIntroduceBinding((RelativeLayout) rootView, btnStart, rlBottom,
          rvHeader, tvJoinNum);
    }
    // Converts the failed id to its resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
