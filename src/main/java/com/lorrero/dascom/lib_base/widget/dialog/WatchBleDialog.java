/*
 * Static singleton that builds a new Dialog on each watchBle call, picking the layout from the
 * type code after closing any dialog still showing. Buttons found in that layout get either a
 * close action, or a confirm action that closes the dialog and then calls the WatchBindTip
 * listener. watchBle clears that listener, so setWatchBindTip must be called after watchBle for
 * each dialog. The public TextView fields point into the current layout for callers to fill.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 设备、会员等场景的提示框（单例，同时只显示一个）：
 * 1 打开蓝牙，3 非好友不能发消息，5 微信小程序计步，6 竞赛中不能解绑，7 开通会员，8 AI提问次数用完。
 * 确认类按钮（打开蓝牙、开通会员、查看详细说明）关闭后回调setWatchBindTip设置的监听。
 */
public class WatchBleDialog {

    public interface WatchBindTip {
        void onTip();
    }

    private static WatchBleDialog instance;

    private Dialog dialog;
    private WatchBindTip watchBindTip;

    public TextView wechat_title;
    public TextView wechat_content1;
    public TextView wechat_content2;
    public TextView wechat_content3;
    public TextView go_wechat_mini;
    public TextView tv_unbind_tip;
    private TextView tv_count_tip;

    public static synchronized WatchBleDialog getInstance() {
        if (instance == null) {
            instance = new WatchBleDialog();
        }
        return instance;
    }

    private WatchBleDialog() {
    }

    /**
     * Only codes 1, 3, 5, 6, 7 and 8 are mapped. Any other code throws IllegalArgumentException
     * after the previous dialog has already been closed.
     */
    private static int layoutOf(int type) {
        switch (type) {
            case 1:
                return R.layout.dialog_watch_bluetooth;
            case 3:
                return R.layout.dialog_no_friend_relation;
            case 5:
                return R.layout.dialog_wechat_mini_step;
            case 6:
                return R.layout.dialog_donot_unbind;
            case 7:
                return R.layout.dialog_open_vip;
            case 8:
                return R.layout.dialog_ask_number;
            default:
                throw new IllegalArgumentException("unknown dialog type " + type);
        }
    }

    /**
     * 显示type对应的提示框（先关掉正在显示的）
     */
    public void watchBle(Context context, int type) {
        cancelDialog();
        // Reset so a listener set for an earlier dialog cannot fire from this one's confirm
        // button.
        watchBindTip = null;
        dialog = new Dialog(context, R.style.commonDialog_style);
        dialog.setContentView(layoutOf(type));
        dialog.setCanceledOnTouchOutside(false);
        // Each lookup returns null when the chosen layout lacks that id, so these fields can only
        // be used for types whose layout contains them.
        wechat_title = dialog.findViewById(R.id.wechat_title);
        wechat_content1 = dialog.findViewById(R.id.wechat_content1);
        wechat_content2 = dialog.findViewById(R.id.wechat_content2);
        wechat_content3 = dialog.findViewById(R.id.wechat_content3);
        go_wechat_mini = dialog.findViewById(R.id.go_wechat_mini);
        tv_unbind_tip = dialog.findViewById(R.id.tv_unbind_tip);
        tv_count_tip = dialog.findViewById(R.id.tv_count_tip);

        // confirm reads watchBindTip at click time, not when the lambda is built, so a listener
        // set after show still applies.
        View.OnClickListener close = v -> cancelDialog();
        View.OnClickListener confirm = v -> {
            cancelDialog();
            if (watchBindTip != null) {
                watchBindTip.onTip();
            }
        };
        setClick(R.id.tv_open_bluetooth_cancel, close);
        setClick(R.id.tv_open_bluetooth, confirm);
        setClick(R.id.tv_I_know, close);
        setClick(R.id.I_know_wechat, close);
        setClick(R.id.go_wechat_mini, close);
        setClick(R.id.see_detailed_desc, confirm);
        setClick(R.id.I_know_unbind, close);
        setClick(R.id.tv_open_cancel, close);
        setClick(R.id.tv_open, confirm);
        setClick(R.id.times_exhausted, close);
        dialog.show();
    }

    /**
     * Ids missing from the current layout are skipped, which lets one list of wiring calls serve
     * every type.
     */
    private void setClick(int id, View.OnClickListener listener) {
        View view = dialog.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setWatchBindTip(WatchBindTip watchBindTip) {
        this.watchBindTip = watchBindTip;
    }

    /**
     * AI提问次数用完时的提示文字
     */
    public void setAiHealthCount(String message) {
        tv_count_tip.setText(message);
    }

    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
