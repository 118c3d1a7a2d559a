/*
 * Holds typed references to the views of the activity_health_consulting layout, so callers can use
 * them without doing their own lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree and pass it to bind, or by calling bind on a tree that is
 * already inflated. bind looks up each required id in turn and wraps the included
 * expression_download view in its own ExpressionDownloadBinding. It calls the private constructor
 * only after every lookup has succeeded, so each public field refers to a found view. If a view is
 * missing, binding stops with a NullPointerException that names the missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

/**
 * Every field is final and assigned once in a private constructor, and bind is the only caller of
 * that constructor. An instance therefore either exists with every reference set or is never
 * created.
 */
public final class ActivityHealthConsultingBinding implements ViewBinding {
  /**
   * The root is kept as CustomRelativeLayout rather than as a plain View, so getRoot can return it
   * with that type and callers need no cast of their own.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView afterEnd;

  @NonNull
  public final TextView againConsult;

  @NonNull
  public final RelativeLayout chatPager;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final RelativeLayout consultChatRl;

  @NonNull
  public final RelativeLayout consultEndRl;

  @NonNull
  public final LinearLayout consultationDownTime;

  @NonNull
  public final TextView consultationOver;

  @NonNull
  public final TextView deleteExpression;

  @NonNull
  public final TextView downTime;

  @NonNull
  public final TextView endText;

  /**
   * Holds a binding for the included layout rather than a raw view, so the views inside
   * expression_download are reached through this object's own fields.
   */
  @NonNull
  public final ExpressionDownloadBinding expressionDownload;

  @NonNull
  public final ImageView expressionList;

  @NonNull
  public final TextView gourdHoliday;

  @NonNull
  public final TextView gourdSystem;

  @NonNull
  public final TextView gourdTian;

  @NonNull
  public final TextView healthManagerName;

  @NonNull
  public final GridView holidayGridView;

  @NonNull
  public final EditText inputChatText;

  @NonNull
  public final RelativeLayout inputTextRl;

  @NonNull
  public final ImageView ivHealthConsultationBack;

  @NonNull
  public final LinearLayout managerDown;

  @NonNull
  public final CircleImageView managerPic;

  @NonNull
  public final RelativeLayout phonePictureRl;

  @NonNull
  public final RelativeLayout rlHealthConsultationTitle;

  @NonNull
  public final TextView sendExpression;

  @NonNull
  public final ImageView sendPictureShot;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RelativeLayout systemExpressionRl;

  @NonNull
  public final GridView systemGridView;

  @NonNull
  public final GridView tianGridView;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Takes every view already resolved by bind, in the same order as the field declarations. It
   * does no checks of its own, so the non-null guarantee on the fields rests entirely on bind.
   */
  private ActivityHealthConsultingBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView afterEnd, @NonNull TextView againConsult, @NonNull RelativeLayout chatPager,
      @NonNull RecyclerView chatRecyclerView, @NonNull RelativeLayout consultChatRl,
      @NonNull RelativeLayout consultEndRl, @NonNull LinearLayout consultationDownTime,
      @NonNull TextView consultationOver, @NonNull TextView deleteExpression,
      @NonNull TextView downTime, @NonNull TextView endText,
      @NonNull ExpressionDownloadBinding expressionDownload, @NonNull ImageView expressionList,
      @NonNull TextView gourdHoliday, @NonNull TextView gourdSystem, @NonNull TextView gourdTian,
      @NonNull TextView healthManagerName, @NonNull GridView holidayGridView,
      @NonNull EditText inputChatText, @NonNull RelativeLayout inputTextRl,
      @NonNull ImageView ivHealthConsultationBack, @NonNull LinearLayout managerDown,
      @NonNull CircleImageView managerPic, @NonNull RelativeLayout phonePictureRl,
      @NonNull RelativeLayout rlHealthConsultationTitle, @NonNull TextView sendExpression,
      @NonNull ImageView sendPictureShot, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull RelativeLayout systemExpressionRl, @NonNull GridView systemGridView,
      @NonNull GridView tianGridView, @NonNull LinearLayout titleLl,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.afterEnd = afterEnd;
    this.againConsult = againConsult;
    this.chatPager = chatPager;
    this.chatRecyclerView = chatRecyclerView;
    this.consultChatRl = consultChatRl;
    this.consultEndRl = consultEndRl;
    this.consultationDownTime = consultationDownTime;
    this.consultationOver = consultationOver;
    this.deleteExpression = deleteExpression;
    this.downTime = downTime;
    this.endText = endText;
    this.expressionDownload = expressionDownload;
    this.expressionList = expressionList;
    this.gourdHoliday = gourdHoliday;
    this.gourdSystem = gourdSystem;
    this.gourdTian = gourdTian;
    this.healthManagerName = healthManagerName;
    this.holidayGridView = holidayGridView;
    this.inputChatText = inputChatText;
    this.inputTextRl = inputTextRl;
    this.ivHealthConsultationBack = ivHealthConsultationBack;
    this.managerDown = managerDown;
    this.managerPic = managerPic;
    this.phonePictureRl = phonePictureRl;
    this.rlHealthConsultationTitle = rlHealthConsultationTitle;
    this.sendExpression = sendExpression;
    this.sendPictureShot = sendPictureShot;
    this.srlRefresh = srlRefresh;
    this.systemExpressionRl = systemExpressionRl;
    this.systemGridView = systemGridView;
    this.tianGridView = tianGridView;
    this.titleLl = titleLl;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the top view that all lookups were made beneath. When the binding was made without
   * attaching, this is the view the caller must place on screen itself.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root are not resolved against any
   * container and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityHealthConsultingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityHealthConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when attaching is requested. The parent is
    // then used only to build layout parameters for the root, and LayoutInflater returns the
    // layout's own root rather than the parent. That root is what bind needs to search from and to
    // cast.
    View root = inflater.inflate(R.layout.activity_health_consulting, parent, false);
    if (attachToParent) {
      // The explicit addView does the attaching before bind runs. bind searches from root, so
      // attaching does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, not only one made by inflate. Lookups use
   * ViewBindings.findChildViewById, which searches the views beneath rootView. The ids are checked
   * in a fixed order, so the exception reports the first missing id even if later ones are also
   * absent.
   */
  @NonNull
  public static ActivityHealthConsultingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before the labeled block so that after any break it still holds the id whose
    // lookup returned null. For example, if chat_recyclerView is absent, the first three lookups
    // succeed, the fourth breaks, and id equals R.id.chat_recyclerView when the error path runs.
    missingId: {
      id = R.id.after_end;
      // findChildViewById is generic, so the found view is cast to the declared local type at this
      // assignment. A view of a different class under this id would throw ClassCastException here
      // instead of breaking to the error path.
      TextView afterEnd = ViewBindings.findChildViewById(rootView, id);
      if (afterEnd == null) {
        break missingId;
      }

      id = R.id.again_consult;
      TextView againConsult = ViewBindings.findChildViewById(rootView, id);
      if (againConsult == null) {
        break missingId;
      }

      id = R.id.chat_pager;
      RelativeLayout chatPager = ViewBindings.findChildViewById(rootView, id);
      if (chatPager == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.consult_chat_rl;
      RelativeLayout consultChatRl = ViewBindings.findChildViewById(rootView, id);
      if (consultChatRl == null) {
        break missingId;
      }

      id = R.id.consult_end_rl;
      RelativeLayout consultEndRl = ViewBindings.findChildViewById(rootView, id);
      if (consultEndRl == null) {
        break missingId;
      }

      id = R.id.consultation_down_time;
      LinearLayout consultationDownTime = ViewBindings.findChildViewById(rootView, id);
      if (consultationDownTime == null) {
        break missingId;
      }

      id = R.id.consultation_over;
      TextView consultationOver = ViewBindings.findChildViewById(rootView, id);
      if (consultationOver == null) {
        break missingId;
      }

      id = R.id.delete_expression;
      TextView deleteExpression = ViewBindings.findChildViewById(rootView, id);
      if (deleteExpression == null) {
        break missingId;
      }

      id = R.id.down_time;
      TextView downTime = ViewBindings.findChildViewById(rootView, id);
      if (downTime == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The include is first located as a plain View, so if it is absent the failure is reported
      // under expression_download before any of its inner views are considered.
      id = R.id.expression_download;
      View expressionDownload = ViewBindings.findChildViewById(rootView, id);
      if (expressionDownload == null) {
        break missingId;
      }
      // The nested binding is made in the middle of the sequence, so the lookups below run only
      // after ExpressionDownloadBinding.bind has returned.
      ExpressionDownloadBinding binding_expressionDownload = ExpressionDownloadBinding.bind(expressionDownload);

      id = R.id.expression_list;
      ImageView expressionList = ViewBindings.findChildViewById(rootView, id);
      if (expressionList == null) {
        break missingId;
      }

      id = R.id.gourd_holiday;
      TextView gourdHoliday = ViewBindings.findChildViewById(rootView, id);
      if (gourdHoliday == null) {
        break missingId;
      }

      id = R.id.gourd_system;
      TextView gourdSystem = ViewBindings.findChildViewById(rootView, id);
      if (gourdSystem == null) {
        break missingId;
      }

      id = R.id.gourd_tian;
      TextView gourdTian = ViewBindings.findChildViewById(rootView, id);
      if (gourdTian == null) {
        break missingId;
      }

      id = R.id.health_manager_name;
      TextView healthManagerName = ViewBindings.findChildViewById(rootView, id);
      if (healthManagerName == null) {
        break missingId;
      }

      id = R.id.holiday_grid_view;
      GridView holidayGridView = ViewBindings.findChildViewById(rootView, id);
      if (holidayGridView == null) {
        break missingId;
      }

      id = R.id.input_chat_text;
      EditText inputChatText = ViewBindings.findChildViewById(rootView, id);
      if (inputChatText == null) {
        break missingId;
      }

      id = R.id.input_text_rl;
      RelativeLayout inputTextRl = ViewBindings.findChildViewById(rootView, id);
      if (inputTextRl == null) {
        break missingId;
      }

      id = R.id.iv_health_consultation_back;
      ImageView ivHealthConsultationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthConsultationBack == null) {
        break missingId;
      }

      id = R.id.manager_down;
      LinearLayout managerDown = ViewBindings.findChildViewById(rootView, id);
      if (managerDown == null) {
        break missingId;
      }

      id = R.id.manager_pic;
      CircleImageView managerPic = ViewBindings.findChildViewById(rootView, id);
      if (managerPic == null) {
        break missingId;
      }

      id = R.id.phone_picture_rl;
      RelativeLayout phonePictureRl = ViewBindings.findChildViewById(rootView, id);
      if (phonePictureRl == null) {
        break missingId;
      }

      id = R.id.rl_health_consultation_title;
      RelativeLayout rlHealthConsultationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConsultationTitle == null) {
        break missingId;
      }

      id = R.id.send_expression;
      TextView sendExpression = ViewBindings.findChildViewById(rootView, id);
      if (sendExpression == null) {
        break missingId;
      }

      id = R.id.send_picture_shot;
      ImageView sendPictureShot = ViewBindings.findChildViewById(rootView, id);
      if (sendPictureShot == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.system_expression_rl;
      RelativeLayout systemExpressionRl = ViewBindings.findChildViewById(rootView, id);
      if (systemExpressionRl == null) {
        break missingId;
      }

      id = R.id.system_grid_view;
      GridView systemGridView = ViewBindings.findChildViewById(rootView, id);
      if (systemGridView == null) {
        break missingId;
      }

      id = R.id.tian_grid_view;
      GridView tianGridView = ViewBindings.findChildViewById(rootView, id);
      if (tianGridView == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // tv_status_bar is the last lookup, so a tree missing only this view fails after every
      // earlier lookup and the nested bind have already run.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast to CustomRelativeLayout
      // happens here, so a tree whose top view is another class fails with ClassCastException even
      // though all its children were found.
      return new ActivityHealthConsultingBinding((CustomRelativeLayout) rootView, afterEnd,
          againConsult, chatPager, chatRecyclerView, consultChatRl, consultEndRl,
          consultationDownTime, consultationOver, deleteExpression, downTime, endText,
          binding_expressionDownload, expressionList, gourdHoliday, gourdSystem, gourdTian,
          healthManagerName, holidayGridView, inputChatText, inputTextRl, ivHealthConsultationBack,
          managerDown, managerPic, phonePictureRl, rlHealthConsultationTitle, sendExpression,
          sendPictureShot, srlRefresh, systemExpressionRl, systemGridView, tianGridView, titleLl,
          tvStatusBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either returns a complete object or throws. There is no partial result that has some
    // fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
