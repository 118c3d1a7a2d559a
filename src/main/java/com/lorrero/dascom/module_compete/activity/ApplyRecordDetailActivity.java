/*
 * Shows one application record: its review status, the reviewer's text and, for approved records,
 * activity details loaded from the server. onCreate, onNewIntent and onRestart each fill
 * reviewStatus, recordId and reviewContent (onRestart reuses the stored values) and then call
 * editCustomCompete. That method styles the status badge and chooses which of two panels is
 * visible. When the status is "1", it calls getActiveDescInfo, whose callback fills the detail
 * views and stores description, isJoin, bmId, bmEndMillis and the QR bitmap. The click handlers
 * later pass these stored values to the edit screens, and the long press saves the stored bitmap
 * to the album.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ActiveDescInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.Map;

/**
 * The activity is its own click and long-click listener. One onClick switches on the view id, and
 * only the QR image gets the long-click listener.
 */
public class ApplyRecordDetailActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Set to this in onCreate before initView runs. It is used for resources and as the callback's
     * context.
     */
    private Context mContext;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView review_status_detail;
    private TextView review_info;
    private TextView modify_apply_info;
    private RelativeLayout no_passed_rl;
    private LinearLayout formal_passed_ll;
    private TextView go_modify;
    private TextView action_name;
    private TextView go_modify_time;
    private TextView compete_time_desc;
    private TextView compete_time_detail;
    private TextView sign_up_time_desc;
    private TextView sign_up_time_detail;
    private TextView join_type_desc;
    private ImageView sign_up_QR_code;
    private TextView go_start_text;
    private TextView grouping_function_desc;
    private TextView grouping_text;
    private TextView grouping_function;
    private TextView go_modify_action_desc;
    private TextView fill_in_action_info_text;
    private TextView action_info_content;
    private TextView launch_more;
    /**
     * Holds a status code read from intent extras. It is null when the extra is absent, and then
     * no branch in editCustomCompete or onClick matches.
     */
    private String reviewStatus;
    private String reviewContent;
    private String recordId;
    /**
     * QRCodeBitmap stays null until Glide delivers the image, and onLongClick checks for that
     * case.
     */
    private String QRCodeUrl;
    private Bitmap QRCodeBitmap;
    /**
     * These four fields are filled only in getActiveDescInfo's success callback. Until it returns
     * they keep null or 0, and those are the values passed to SupplementExplainModifyActivity.
     */
    private String description;
    private long bmEndMillis;
    private String isJoin;
    private String bmId;
    private TextView tv_history;
    /**
     * The button's label from the layout, captured once so editCustomCompete can restore it after
     * status "3" replaced it with a different string.
     */
    private CharSequence modifyApplyInfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record_detail);
        mContext = this;
        // initView must run before initData, because initData and editCustomCompete use the view
        // fields it assigns.
        initView();
        initData();
    }

    private void initView() {
        //透明状态栏
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        // The cast requires the spacer's parent to be a LinearLayout. The spacer gets the status
        // bar's height because the bar is made transparent and content would otherwise sit under
        // it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(layoutParams);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        review_status_detail = findViewById(R.id.review_status_detail);
        review_info = findViewById(R.id.review_info);
        modify_apply_info = findViewById(R.id.modify_apply_info);
        // This is read before editCustomCompete first runs, so it is still the layout's own text.
        modifyApplyInfoText = modify_apply_info.getText();
        no_passed_rl = findViewById(R.id.no_passed_rl);
        formal_passed_ll = findViewById(R.id.formal_passed_ll);
        go_modify = findViewById(R.id.go_modify);
        action_name = findViewById(R.id.action_name);
        go_modify_time = findViewById(R.id.go_modify_time);
        compete_time_desc = findViewById(R.id.compete_time_desc);
        compete_time_detail = findViewById(R.id.compete_time_detail);
        sign_up_time_desc = findViewById(R.id.sign_up_time_desc);
        sign_up_time_detail = findViewById(R.id.sign_up_time_detail);
        join_type_desc = findViewById(R.id.join_type_desc);
        sign_up_QR_code = findViewById(R.id.sign_up_QR_code);
        go_start_text = findViewById(R.id.go_start_text);
        grouping_function_desc = findViewById(R.id.grouping_function_desc);
        grouping_text = findViewById(R.id.grouping_text);
        grouping_function = findViewById(R.id.grouping_function);
        go_modify_action_desc = findViewById(R.id.go_modify_action_desc);
        fill_in_action_info_text = findViewById(R.id.fill_in_action_info_text);
        action_info_content = findViewById(R.id.action_info_content);
        launch_more = findViewById(R.id.launch_more);
        tv_history = findViewById(R.id.tv_history);
        tv_history.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // The extras are read from the delivered intent, not getIntent(), and the screen is
        // re-rendered with them.
        recordId = intent.getStringExtra("recordId");
        reviewStatus = intent.getStringExtra("reviewStatus");
        reviewContent = intent.getStringExtra("reviewContent");
        editCustomCompete();
    }

    private void initData() {
        recordId = getIntent().getStringExtra("recordId");
        reviewStatus = getIntent().getStringExtra("reviewStatus");
        reviewContent = getIntent().getStringExtra("reviewContent");
        tv_title.setText(getResources().getString(R.string.apply_record_detail_title));
        iv_back.setOnClickListener(this);
        modify_apply_info.setOnClickListener(this);
        go_modify.setOnClickListener(this);
        go_modify_time.setOnClickListener(this);
        go_start_text.setOnClickListener(this);
        go_modify_action_desc.setOnClickListener(this);
        launch_more.setOnClickListener(this);
        //设置长按图片保存二维码
        sign_up_QR_code.setOnLongClickListener(this);
        editCustomCompete();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-rendering on restart refreshes the screen after returning from an edit screen. The
        // status is the stored one, but for status "1" the details are requested from the server
        // again.
        editCustomCompete();
    }

    private void editCustomCompete() {
        // 0 审核中，1 审核通过，2 正式审核未通过,3 艺编审核未通过
        modify_apply_info.setText(modifyApplyInfoText);
        // For a status outside "0"–"3", the badge and panel visibility keep their previous state
        // and only review_info is updated.
        if ("0".equals(reviewStatus)) {
            setStatusStyle(mContext.getResources().getString(R.string.review_text), mContext.getResources().getColor(R.color.color_f58c28), ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_review, null));
            no_passed_rl.setVisibility(View.VISIBLE);
            formal_passed_ll.setVisibility(View.GONE);
        } else if ("1".equals(reviewStatus)) {
            setStatusStyle(mContext.getResources().getString(R.string.passed_text), mContext.getResources().getColor(R.color.color_46aa32), ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_passed, null));
            no_passed_rl.setVisibility(View.GONE);
            formal_passed_ll.setVisibility(View.VISIBLE);
        } else if ("2".equals(reviewStatus)) {
            setStatusStyle(mContext.getResources().getString(R.string.no_passed_text), mContext.getResources().getColor(R.color.color_c11e1e), ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_no_passed, null));
            no_passed_rl.setVisibility(View.VISIBLE);
            formal_passed_ll.setVisibility(View.GONE);
        } else if ("3".equals(reviewStatus)) {
            setStatusStyle(mContext.getResources().getString(R.string.art_passed_text), mContext.getResources().getColor(R.color.color_f58c28), ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_review, null));
            no_passed_rl.setVisibility(View.VISIBLE);
            formal_passed_ll.setVisibility(View.GONE);
            modify_apply_info.setText(getResources().getString(R.string.see_apply_text));
        }
        // A null reviewContent shows as empty text, since TextView treats null as an empty string.
        review_info.setText(reviewContent);
        //审核通过后获取活动详情
        if ("1".equals(reviewStatus)) {
            // The request is made only for approved records; other statuses keep the detail panel
            // hidden and never request details.
            getActiveDescInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id1 = view.getId();
        if (id1 == R.id.iv_back) {
            finish();
        } else if (id1 == R.id.modify_apply_info) {
            // The fast double-click guard stops one tap burst from starting the edit screen twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // The mode sent depends on status: "0" and "2" send "1", "1" sends "2", and "3" sends
            // "3". Any other status starts nothing.
            if ("0".equals(reviewStatus) || "2".equals(reviewStatus)) {
                Intent intent1 = new Intent(this, ApplyActionActivity.class);
                intent1.putExtra("edit_or_modify", "1");//1：编辑报名参赛数据
                intent1.putExtra("recordId", recordId);
                this.startActivity(intent1);
            } else if ("1".equals(reviewStatus)) {
                Intent intent1 = new Intent(this, ApplyActionActivity.class);
                intent1.putExtra("edit_or_modify", "2");//2：通过后跳转的编辑界面
                intent1.putExtra("recordId", recordId);
                this.startActivity(intent1);
            } else if ("3".equals(reviewStatus)) {
                Intent intent1 = new Intent(this, ApplyActionActivity.class);
                intent1.putExtra("edit_or_modify", "3");//3：查看报名记录数据
                intent1.putExtra("recordId", recordId);
                this.startActivity(intent1);
            }
        } else if (id1 == R.id.go_start_text || id1 == R.id.go_modify_action_desc) {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // Both buttons open the same screen with the values cached from the last detail
            // response, so before that response arrives they carry null or 0.
            Intent intent = new Intent(this, SupplementExplainModifyActivity.class);
            intent.putExtra("isJoin", isJoin);
            intent.putExtra("recordId", recordId);
            intent.putExtra("description", description);
            intent.putExtra("bmId", bmId);
            intent.putExtra("endTime", bmEndMillis);
            startActivity(intent);
        } else if (id1 == R.id.launch_more) {
            // The button's current label is the state. If it reads the "launch" string, the full
            // description is shown; otherwise the full text is set again and setTextViewMaxLines
            // shortens it once layout is done.
            if (launch_more.getText().equals(getResources().getString(R.string.launch_text))) {
                String str = description + "\n";
                action_info_content.setText(str);
                launch_more.setText(getResources().getString(R.string.retract_text));
            } else {
                action_info_content.setText(description);
                setTextViewMaxLines(description);
                launch_more.setText(getResources().getString(R.string.launch_text));
            }
        } else if (id1 == R.id.go_modify || id1 == R.id.go_modify_time) {
            // Mode "4" is sent for both the name and the time edit buttons; getActiveDescInfo
            // hides each button by date.
            Intent intent1 = new Intent(this, ApplyActionActivity.class);
            intent1.putExtra("edit_or_modify", "4");
            intent1.putExtra("recordId", recordId);
            this.startActivity(intent1);
        } else if (id1 == R.id.tv_history) {
            ARouter.getInstance().build("/module_compete/activity/ApplyRecordActivity").navigation();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The loading HUD is dismissed in both the success and failure branches, so a failed save
        // does not leave it on screen.
        SimpleHUD.showLoadingMessage(ApplyRecordDetailActivity.this, "保存中...", true);
        if (QRCodeBitmap != null) {
            try {
                Utils.savePictureToAlbum(ApplyRecordDetailActivity.this, QRCodeBitmap);
                SimpleHUD.dismiss();
                ToastUtils.showToastBlackBg("保存成功");
            } catch (Exception e) {
                SimpleHUD.dismiss();
                ToastUtils.showToastBlackBg("保存失败");
                e.printStackTrace();
            }
        } else {
            // Without a loaded image, the bundled drawable is used. It is stored in QRCodeBitmap,
            // so later presses take the first branch, and the cast requires the resource to be a
            // bitmap drawable.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.icon_lorrero_compete_code, null);
            QRCodeBitmap = bitmapDrawable.getBitmap();
            try {
                Utils.savePictureToAlbum(ApplyRecordDetailActivity.this, QRCodeBitmap);
                SimpleHUD.dismiss();
                ToastUtils.showToastBlackBg("保存成功");
            } catch (Exception e) {
                SimpleHUD.dismiss();
                ToastUtils.showToastBlackBg("保存失败");
                e.printStackTrace();
            }
        }
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }

    private void getActiveDescInfo() {
        // The common base parameters plus this record's id form the request.
        Map<String, Object> requestParams = HttpReqParaCommon.getBasePhpRequest(mActivity);
        requestParams.put("id", recordId);
        new ApiImpl().getActiveDescInfo(new BaseCallBack<ActiveDescInfoResponse>(mContext) {
            @Override
            public void onSuccess(ActiveDescInfoResponse activeDescInfoResponse) {
                if (activeDescInfoResponse != null) {
                    action_name.setText(activeDescInfoResponse.getActivename());
                    String str_startTime = activeDescInfoResponse.getStarttime();
                    String str_endTime = activeDescInfoResponse.getEndtime();
                    String str_bmBeginTime = activeDescInfoResponse.getBmbegin();
                    String str_bmEndTime = activeDescInfoResponse.getBmend();
                    compete_time_detail.setText(str_startTime + "-" + str_endTime);
                    sign_up_time_detail.setText(str_bmBeginTime + "-" + str_bmEndTime);
                    // The start, end and sign-up end dates are each parsed with the same
                    // year-month-day pattern the text fields are expected to use, and each is
                    // compared with the current time below.
                    long competeEndMillis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", str_endTime);
                    long competeBeginMillis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", str_startTime);
                    bmEndMillis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", str_bmEndTime);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Once the event has ended, its name can no longer be modified. Once it has
                    // started, its time can no longer be modified. Otherwise these buttons are
                    // shown again.
                    if (currentTimeMillis > competeEndMillis) {
                        go_modify.setVisibility(View.GONE);
                    } else {
                        go_modify.setVisibility(View.VISIBLE);
                    }
                    if (currentTimeMillis > competeBeginMillis) {
                        go_modify_time.setVisibility(View.GONE);
                    } else {
                        go_modify_time.setVisibility(View.VISIBLE);
                    }
                    // The response's code field is used as the QR image URL that Glide loads.
                    QRCodeUrl = activeDescInfoResponse.getCode();
                    //加载图片必须判断页面是否被销毁
                    if (!isDestroyed()) {
                        GlideUtils.displayNormalCustomTarget(ApplyRecordDetailActivity.this, QRCodeUrl, new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The loaded bitmap is stored so a long press saves the same image
                                // that is displayed.
                                QRCodeBitmap = resource;
                                sign_up_QR_code.setImageBitmap(resource);
                            }
                        });
                    }
                    // The description is stored for the expand/collapse toggle and the supplement
                    // screen. It is set in full first, and setTextViewMaxLines may then shorten
                    // it.
                    description = activeDescInfoResponse.getDescription();
                    action_info_content.setText(activeDescInfoResponse.getDescription());
                    setTextViewMaxLines(description);
                    isJoin = activeDescInfoResponse.getIsjoin();
                    // isJoin "0" and "1" swap the three labels. Any other value leaves the labels
                    // as they were.
                    if ("0".equals(isJoin)) {
                        go_start_text.setText(getResources().getString(R.string.go_start_text));
                        grouping_function.setText(getResources().getString(R.string.grouping_function));
                        grouping_text.setText(getResources().getString(R.string.grouping_text));
                    } else if ("1".equals(isJoin)) {
                        go_start_text.setText(getResources().getString(R.string.go_close_text));
                        grouping_function.setText(getResources().getString(R.string.started_grouping));
                        grouping_text.setText(getResources().getString(R.string.grouping_ranking_text));
                    }
                    // After the sign-up end date passes, both buttons that open the supplement
                    // screen are hidden.
                    if (currentTimeMillis > bmEndMillis) {
                        go_start_text.setVisibility(View.GONE);
                        go_modify_action_desc.setVisibility(View.GONE);
                    } else {
                        go_start_text.setVisibility(View.VISIBLE);
                        go_modify_action_desc.setVisibility(View.VISIBLE);
                    }
                    bmId = activeDescInfoResponse.getBmid();
                }
            }
        }, requestParams);

    }

    /**
     * Applies the text, color and background of the status badge together, so each status sets all
     * three at once.
     */
    private void setStatusStyle(String review_status_detail_text, int text_color, Drawable background) {
        review_status_detail.setText(review_status_detail_text);
        review_status_detail.setTextColor(text_color);
        review_status_detail.setBackground(background);
    }

    /**
     * 操作步骤：用getLineCount()获取实际的行数，getLayout().getLineEnd() 获取每行效果后结束索引
     */
    private void setTextViewMaxLines(String allText) {
        // post defers the work until the text set just before has been laid out. Without it,
        // getLineCount could still reflect old text and getLayout could be null.
        action_info_content.post(() -> {
            // Text of five or more lines is cut to about five lines plus "......". Shorter text is
            // shown whole and the expand button is hidden.
            if (action_info_content.getLineCount() >= 5) {

                launch_more.setVisibility(View.VISIBLE);

                Layout layout = action_info_content.getLayout();
                //获取第五行显示效果的开始索引和结束索引
                int lineStart = layout.getLineStart(4);
                int lineEnd = layout.getLineEnd(4);

                //获取第四行显示效果的结束索引
                int fourLinesEnd = layout.getLineEnd(3);

                //第五行超过15个字符时只取前15个，否则显示整个第五行
                if (lineEnd - lineStart > 15) {
                    if (allText.contains("\n")) {
                        // Layout offsets count the newline characters, but they are removed here,
                        // so each one moves later text one place earlier. Math.min keeps the cut
                        // within the shortened string.
                        String text = allText.replaceAll("\n", "");
                        //取前四行所有数据及第五行前15个字符，然后后面加省略号
                        String ellipsized = text.subSequence(0, Math.min(fourLinesEnd + 15, text.length())) + "......";
                        action_info_content.setText(ellipsized);
                    } else {
                        //取前四行所有数据及第五行前15个字符，然后后面加省略号
                        String ellipsized = allText.subSequence(0, fourLinesEnd + 15) + "......";
                        action_info_content.setText(ellipsized);
                    }
                } else {
                    if (allText.contains("\n")) {
                        String text = allText.replaceAll("\n", "");
                        //取前五行所有数据，然后后面加省略号
                        String ellipsized = text.subSequence(0, Math.min(lineEnd, text.length())) + "......";
                        action_info_content.setText(ellipsized);
                    } else {
                        //取前五行所有数据，然后后面加省略号
                        String ellipsized = allText.subSequence(0, lineEnd) + "......";
                        action_info_content.setText(ellipsized);
                    }
                }
            } else {
                // The full text is set again and the expand button is hidden, undoing any earlier
                // truncation.
                action_info_content.setText(allText);
                launch_more.setVisibility(View.GONE);
            }
        });
    }
}
