/*
 * Shared prompt dialog whose layout is chosen by a type string given to the constructor.
 * getLayoutId maps the type to a layout. initView looks up the common views, rebinds the hint and
 * button fields to a layout's own ids for a few types, and then wires the two buttons to onClick.
 * onClick forwards confirm and cancel to whichever of the two listener kinds are set, and passes
 * the trimmed input text on confirm. The setters write straight into the bound views, so each one
 * needs a layout that contains its view.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.R;

/**
 * 通用提示框：按type选用不同布局（删除确认、权限提示、退出训练等），
 * 提示文字放在tv_result_hint，按钮tv_start为确认、tv_end为取消。
 * "personal"类型是带标题和输入框的对话框，确认时回调输入的内容。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Public so that callers can pass it as the type for the disclaimer layout.
     */
    public static final String disclaimer = "disclaimer";

    /**
     * Callers may change these public views directly after construction. Any of them is null when
     * the chosen layout lacks its id.
     */
    public TextView tv_result_hint;
    public TextView tv_start;
    public TextView tv_end;
    public View insider_line;
    public CheckBox noMore;
    public ImageView iv_signal;
    public TextView prompt_text;

    private TextView tv_title;
    private EditText et_inputInfo;
    private TextView tv_movie;
    /**
     * Fixed at construction. A switch on a null String throws, so a type must be given.
     */
    private final String type;
    private CallBackListener listener;
    private CallBackListener2 listener2;
    /**
     * Only stored and returned here; callers use it to carry a value along with the dialog.
     */
    private int videoDataType;

    /**
     * Plain callback. Confirm receives the input text, which is empty for layouts that have no
     * input field.
     */
    public interface CallBackListener {

        void confirmListener(String inputString);

        void cancleListener();
    }

    /**
     * 回调里带上对话框本身
     */
    public abstract static class CallBackListener2 {

        public abstract void cancelListener(CommonDialog dialog);

        public abstract void confirmListener(CommonDialog dialog, Object object);
    }

    public CommonDialog(Context context, String type) {
        super(context, R.style.commonDialog_style);
        this.type = type;
        initView();
    }

    /**
     * Unknown types, including "HeightMeasureActivity", fall through to the delete-weight layout.
     */
    private static int getLayoutId(String type) {
        switch (type) {
            case "addFriendSuccess":
                return R.layout.layout_add_friend_success;
            case "backPlay":
                return R.layout.layout_backplay_dialog;
            case "block":
                return R.layout.layout_block_dialog;
            case "check_in":
                return R.layout.layout_check_in_dialog;
            case "consultReturnCoin":
                return R.layout.layout_consult_return_cion;
            case "exitRecipe":
                return R.layout.layout_exit_recipe;
            case "flower_request":
                return R.layout.layout_flower_request_dialog;
            case "flower_result":
                return R.layout.layout_flower_result_dialog;
            case "food_record":
                return R.layout.layout_food_record_dialog;
            case "health_farm":
                return R.layout.layout_health_farm_dialog;
            case "location_permission":
                return R.layout.layout_location_permission_dialog;
            case "logistics":
                return R.layout.layout_logistics_dialog;
            case "netChange":
                return R.layout.layout_net_change_dialog;
            case "noCanSubmit":
                return R.layout.layout_nocansubmit_dialog;
            case "open_permission":
                return R.layout.layout_open_permission_dialog;
            case "personal":
                return R.layout.layout_common_dialog;
            case "train_camp_custom":
                return R.layout.layout_exit_train_dialog;
            case disclaimer:
                return R.layout.layout_disclaimer;
            default:
                return R.layout.layout_delweight_dialog;
        }
    }

    private void initView() {
        // The layout must be set before the findViewById calls, which return null for ids the
        // layout does not contain.
        setContentView(getLayoutId(type));
        tv_result_hint = findViewById(R.id.tv_result_hint);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        insider_line = findViewById(R.id.insider_line);
        noMore = findViewById(R.id.cb_no_more);
        iv_signal = findViewById(R.id.iv_signal);
        prompt_text = findViewById(R.id.prompt_text);
        tv_movie = findViewById(R.id.tv_movie);
        // Runs after the common lookups, so these types overwrite the fields with their own
        // layout's views; e.g. "personal" uses tv_ok as confirm and tv_cancle as cancel.
        switch (type) {
            case "addFriendSuccess":
                tv_result_hint = findViewById(R.id.add_success);
                tv_end = findViewById(R.id.btn_yes);
                break;
            case "consultReturnCoin":
                tv_result_hint = findViewById(R.id.return_coin_text);
                break;
            case "personal":
                tv_title = findViewById(R.id.tv_title);
                et_inputInfo = findViewById(R.id.et_inputInfo);
                tv_start = findViewById(R.id.tv_ok);
                tv_end = findViewById(R.id.tv_cancle);
                break;
            case "HeightMeasureActivity":
                // Relies on the default layout having the hint view and both button views.
                tv_result_hint.setText(R.string.lib_base_measure_leave_hint);
                tv_end.setText(R.string.lib_base_measure_leave);
                tv_start.setText(R.string.lib_base_measure_stay);
                break;
            default:
                break;
        }
        // The null checks cover layouts that lack one of the buttons; only these two views get
        // this click listener.
        if (tv_start != null) {
            tv_start.setOnClickListener(this);
        }
        if (tv_end != null) {
            tv_end.setOnClickListener(this);
        }
    }

    /**
     * Both listener kinds can be set at the same time, and each one is called on a click.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setListener(CallBackListener2 listener2) {
        this.listener2 = listener2;
    }

    public void setOnClickOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setHintResult(String result) {
        tv_result_hint.setText(result);
    }

    /**
     * 大号提示文字（"addFriendSuccess"类型）
     */
    public void setBigButtonText(String text) {
        tv_result_hint.setText(text);
    }

    public void setStartHintTitle(String title) {
        tv_start.setText(title);
    }

    /**
     * 确认按钮用警示色（删除、清除等操作）
     */
    public void setStartTextColor() {
        tv_start.setTextColor(ContextCompat.getColor(getContext(), R.color.lib_base_dialog_warn_text));
    }

    /**
     * 流量提示里的数据量，如"25M"
     */
    public void setContent(String content) {
        // Needs a layout with tv_movie; otherwise tv_movie is null.
        tv_movie.setText(content);
    }

    public void setVideoDataType(int videoDataType) {
        this.videoDataType = videoDataType;
    }

    public int getVideoDataType() {
        return videoDataType;
    }

    /**
     * "personal"类型：flag直接用作标题的可见性
     */
    public void setTiltle(String text, int flag) {
        // flag goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        // tv_title is bound only for the "personal" type.
        tv_title.setText(text);
        tv_title.setVisibility(flag);
    }

    public void setHintInfo(String text) {
        // et_inputInfo is bound only for the "personal" type.
        et_inputInfo.setHint(text);
    }

    public void setCancleText(String text) {
        tv_end.setText(text);
    }

    public void setConfirmText(String text) {
        tv_start.setText(text);
    }

    /**
     * 按钮只回调监听，不自己关闭对话框
     */
    @Override
    public void onClick(View v) {
        if (v == tv_start) {
            // The input is trimmed, so "  abc " reaches listeners as "abc"; types without an input
            // field pass "".
            String input = et_inputInfo == null ? "" : et_inputInfo.getText().toString().trim();
            if (listener != null) {
                listener.confirmListener(input);
            }
            if (listener2 != null) {
                listener2.confirmListener(this, input);
            }
        } else if (v == tv_end) {
            if (listener != null) {
                listener.cancleListener();
            }
            if (listener2 != null) {
                listener2.cancelListener(this);
            }
        }
    }
}
