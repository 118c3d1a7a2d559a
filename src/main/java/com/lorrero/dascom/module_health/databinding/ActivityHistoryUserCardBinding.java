/*
 * Binds the activity_history_user_card layout to typed view references. The inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * hands them all to the private constructor. The views form three parallel groups numbered 1 to 3,
 * plus a back image. Each group has a container, a head image, name, name hint, nickname, nickname
 * hint and scan-time text. Every reference is final, so a binding stays tied to the tree it was
 * built from. A missing child, or a root that is not a LinearLayout, makes bind throw instead of
 * returning a partial binding.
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

/**
 * Instances come only from bind, since the constructor is private, so every field is filled from
 * one checked lookup pass.
 */
public final class ActivityHistoryUserCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Field names follow the layout ids with underscores dropped, and the trailing 1, 2 or 3 picks
   * the group; for example tv_scan_time2 becomes tvScanTime2.
   */
  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final ImageView ivUserHead2;

  @NonNull
  public final ImageView ivUserHead3;

  @NonNull
  public final LinearLayout llUser1;

  @NonNull
  public final LinearLayout llUser2;

  @NonNull
  public final LinearLayout llUser3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvNameHint1;

  @NonNull
  public final TextView tvNameHint2;

  @NonNull
  public final TextView tvNameHint3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvNicknameHint1;

  @NonNull
  public final TextView tvNicknameHint2;

  @NonNull
  public final TextView tvNicknameHint3;

  @NonNull
  public final TextView tvScanTime1;

  @NonNull
  public final TextView tvScanTime2;

  @NonNull
  public final TextView tvScanTime3;

  /**
   * Only stores references, and bind has already rejected any null lookup, so no field is ever
   * null after construction.
   */
  private ActivityHistoryUserCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUserHead1, @NonNull ImageView ivUserHead2,
      @NonNull ImageView ivUserHead3, @NonNull LinearLayout llUser1, @NonNull LinearLayout llUser2,
      @NonNull LinearLayout llUser3, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvNameHint1, @NonNull TextView tvNameHint2,
      @NonNull TextView tvNameHint3, @NonNull TextView tvNickname1, @NonNull TextView tvNickname2,
      @NonNull TextView tvNickname3, @NonNull TextView tvNicknameHint1,
      @NonNull TextView tvNicknameHint2, @NonNull TextView tvNicknameHint3,
      @NonNull TextView tvScanTime1, @NonNull TextView tvScanTime2, @NonNull TextView tvScanTime3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserHead1 = ivUserHead1;
    this.ivUserHead2 = ivUserHead2;
    this.ivUserHead3 = ivUserHead3;
    this.llUser1 = llUser1;
    this.llUser2 = llUser2;
    this.llUser3 = llUser3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvNameHint1 = tvNameHint1;
    this.tvNameHint2 = tvNameHint2;
    this.tvNameHint3 = tvNameHint3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvNicknameHint1 = tvNicknameHint1;
    this.tvNicknameHint2 = tvNicknameHint2;
    this.tvNicknameHint3 = tvNicknameHint3;
    this.tvScanTime1 = tvScanTime1;
    this.tvScanTime2 = tvScanTime2;
    this.tvScanTime3 = tvScanTime3;
  }

  /**
   * Returns the exact view passed to bind; all the other fields are descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach it
   * themselves.
   */
  @NonNull
  public static ActivityHistoryUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHistoryUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.activity_history_user_card, parent, false);
    // Attaching by hand after inflation keeps root as the layout root in both cases, so bind
    // receives the same view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for 22 required children in a fixed order and stops at the first one
   * that is absent.
   */
  @NonNull
  public static ActivityHistoryUserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: break skips the constructor call and falls to the
    // error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_head1;
      ImageView ivUserHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      id = R.id.iv_user_head2;
      ImageView ivUserHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead2 == null) {
        break missingId;
      }

      id = R.id.iv_user_head3;
      ImageView ivUserHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead3 == null) {
        break missingId;
      }

      id = R.id.ll_user1;
      LinearLayout llUser1 = ViewBindings.findChildViewById(rootView, id);
      if (llUser1 == null) {
        break missingId;
      }

      id = R.id.ll_user2;
      LinearLayout llUser2 = ViewBindings.findChildViewById(rootView, id);
      if (llUser2 == null) {
        break missingId;
      }

      id = R.id.ll_user3;
      LinearLayout llUser3 = ViewBindings.findChildViewById(rootView, id);
      if (llUser3 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_hint1;
      TextView tvNameHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint1 == null) {
        break missingId;
      }

      id = R.id.tv_name_hint2;
      TextView tvNameHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint2 == null) {
        break missingId;
      }

      id = R.id.tv_name_hint3;
      TextView tvNameHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname3;
      TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint1;
      TextView tvNicknameHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint2;
      TextView tvNicknameHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint3;
      TextView tvNicknameHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint3 == null) {
        break missingId;
      }

      id = R.id.tv_scan_time1;
      TextView tvScanTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime1 == null) {
        break missingId;
      }

      id = R.id.tv_scan_time2;
      TextView tvScanTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime2 == null) {
        break missingId;
      }

      id = R.id.tv_scan_time3;
      TextView tvScanTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime3 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityHistoryUserCardBinding((LinearLayout) rootView, ivBack, ivUserHead1,
          ivUserHead2, ivUserHead3, llUser1, llUser2, llUser3, tvName1, tvName2, tvName3,
          tvNameHint1, tvNameHint2, tvNameHint3, tvNickname1, tvNickname2, tvNickname3,
          tvNicknameHint1, tvNicknameHint2, tvNicknameHint3, tvScanTime1, tvScanTime2, tvScanTime3);
    }
    // Only the first missing id in lookup order is named. For example, if iv_user_head1 and
    // tv_name3 are both absent, id still holds iv_user_head1 from the second lookup.
    // getResourceName gives the full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the same type as an ordinary null
    // dereference, so only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
