/*
 * Binds the activity_bloodfat_uricacid layout, whose root is a LinearLayout, to eight final
 * fields, including a RecyclerView and a WebView. Both inflate methods create the view tree and
 * pass it to bind. bind looks up the eight IDs in a fixed order and constructs the object only
 * when all of them are found. The first absent ID ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityBloodfatUricacidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list and the web view are exposed as they are; this class only holds them and sets no
   * adapter, layout manager or web settings.
   */
  @NonNull
  public final RecyclerView bloodFatDetail;

  @NonNull
  public final WebView fatAcidWebView;

  @NonNull
  public final ImageView ivFatAcidBack;

  @NonNull
  public final RelativeLayout rlBloodFatAcidTitle;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusFatAcidBar;

  /**
   * Called only from bind once all eight lookups succeed; the argument order there must match this
   * parameter list.
   */
  private ActivityBloodfatUricacidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bloodFatDetail, @NonNull WebView fatAcidWebView,
      @NonNull ImageView ivFatAcidBack, @NonNull RelativeLayout rlBloodFatAcidTitle,
      @NonNull RelativeLayout rlNetworkState, @NonNull TextView titleText,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusFatAcidBar) {
    this.rootView = rootView;
    this.bloodFatDetail = bloodFatDetail;
    this.fatAcidWebView = fatAcidWebView;
    this.ivFatAcidBack = ivFatAcidBack;
    this.rlBloodFatAcidTitle = rlBloodFatAcidTitle;
    this.rlNetworkState = rlNetworkState;
    this.titleText = titleText;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusFatAcidBar = tvStatusFatAcidBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodfatUricacidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodfatUricacidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout root itself; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bloodfat_uricacid, parent, false);
    // Attachment is done by hand and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout containing all eight IDs.
   */
  @NonNull
  public static ActivityBloodfatUricacidBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.blood_fat_detail;
      RecyclerView bloodFatDetail = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatDetail == null) {
        break missingId;
      }

      id = R.id.fat_acid_webView;
      // The lookup result is cast to WebView at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of yielding null.
      WebView fatAcidWebView = ViewBindings.findChildViewById(rootView, id);
      if (fatAcidWebView == null) {
        break missingId;
      }

      id = R.id.iv_fat_acid_back;
      ImageView ivFatAcidBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFatAcidBack == null) {
        break missingId;
      }

      id = R.id.rl_blood_fat_acid_title;
      RelativeLayout rlBloodFatAcidTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodFatAcidTitle == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_status_fat_acid_bar;
      TextView tvStatusFatAcidBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFatAcidBar == null) {
        break missingId;
      }

      return new ActivityBloodfatUricacidBinding((LinearLayout) rootView, bloodFatDetail,
          fatAcidWebView, ivFatAcidBack, rlBloodFatAcidTitle, rlNetworkState, titleText,
          tvNetworkState, tvStatusFatAcidBar);
    }
    // Example: if rl_networkState is missing, the four lookups before it succeed, the block is
    // left there, and getResourceName supplies that ID's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
