/*
 * Shows one of six full-screen, non-cancellable watch prompt dialogs, all through one shared
 * instance obtained with getInstance. description picks a layout by type, inflates it into the
 * shared AlertDialog and stores its views in public fields that callers can fill in after the
 * call. onClick sends the buttons to cancelDialog and, for confirming buttons, to a registered
 * listener. The bind, restore and find listeners live on the singleton and persist between
 * dialogs, so a caller should set the one it needs before showing. The factory-reset prompt stays
 * open while a device command runs, and its callback changes the dialog's content.
 */
package com.lorrero.dascom.module_device.watch.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.sdk.watch.WatchCommandUtil;

/**
 * 功能描述
 */
public class DescriptionDialog implements View.OnClickListener {
    /**
     * Public view references for whichever layout was inflated last; fields that belong to other
     * types keep stale views or stay null, so callers should only touch the fields of the type
     * they just showed.
     */
    public TextView tv_dialog_title, tv_description_blue_content, know, tv_back, tv_answer_result, tv_continue, tv_cancel_audio, tv_connected_audio;
    public TextView tv_update_tip, tv_description_content, dialog_I_know;
    public TextView tv_dialog_blue_title;//音频蓝牙
    public ListView recipe_task_listview;
    public TextView tv_reset_cancel, tv_reset_continue, tv_restore_know, tv_reset_tip, tv_open_bluetooth;
    public TextView tv_open_bluetooth_cancel, tv_open_bluetooth_tip;//开启蓝牙
    private LinearLayout ll_button;
    private AlertDialog dialog;
    private View view;
    /**
     * Context captured at construction from Utils.getContext(); it is used only to read the
     * restore-done string in onClick.
     */
    private Context context;
    /**
     * Context that the current AlertDialog was built with; a call with a different context builds
     * a new dialog.
     */
    private Context dialogContext;
    /**
     * Shared by the confirming buttons of types 1, 3, 4 and 5, so whichever caller set it last
     * receives sure() from all of them.
     */
    private WatchBindTipListener bindTipListener;//绑定手表
    private WatchRestoreTipListener restoreTipListener;//恢复出厂设置
    private WatchFindListener findWatchListener;//查找手表弹窗回调

    /**
     * 私有构造器，单例
     *
     * @param context 上下文
     */
    private DescriptionDialog(Context context) {
        this.context = context;
    }

    /**
     * The instance is created on the first call, through the holder class, which the JVM
     * initialises only once.
     */
    public static DescriptionDialog getInstance() {
        return SingleTaskResultDialog.instance;
    }

    /**
     * @param context 上下文
     * @param type    弹窗类型
     */
    public void description(Context context, int type) {
        // The single shared instance keeps one AlertDialog until cancelDialog clears it, so a
        // second call from the same context while it is showing reuses the same window and
        // replaces its content.
        if (dialog == null || dialogContext != context) {
            dialog = new AlertDialog.Builder(context).create();
            dialogContext = context;
        }
        //设置不可取消
        dialog.setCanceledOnTouchOutside(false);
        // Neither a back press nor an outside touch closes the dialog, so a layout has to offer a
        // button that leads to cancelDialog. A type outside 0 to 5 inflates no layout, which
        // leaves either an empty window or the previous content.
        dialog.setCancelable(false);
        //设置window背景
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //显示对话框
        dialog.show();

        //设置窗体大小，要放到show的后面
        Window window = dialog.getWindow();
        // Zero decor padding plus MATCH_PARENT width and height let the inflated layout fill the
        // whole screen over the transparent background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Each branch replaces the content view and rebinds its own fields and click handlers: 0
        // is a description, 1 a bind prompt, 2 a factory reset, 3 audio Bluetooth, 4 a new task
        // list and 5 turning Bluetooth on.
        if (type == 0) {
            view = View.inflate(context, R.layout.dialog_description, null);
            dialog.setContentView(view);
            tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
            tv_description_content = (TextView) view.findViewById(R.id.tv_description_content);
            know = (TextView) view.findViewById(R.id.tv_known);
            know.setOnClickListener(this);
        } else if (type == 1) {//绑定手表提示
            view = View.inflate(context, R.layout.dialog_watch_bind_tip, null);
            dialog.setContentView(view);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_answer_result = (TextView) view.findViewById(R.id.tv_answer_result);
            tv_continue = (TextView) view.findViewById(R.id.tv_continue);
            tv_back.setOnClickListener(this);
            tv_continue.setOnClickListener(this);
        } else if (type == 2) {//询问恢复出厂设置
            view = View.inflate(context, R.layout.dialog_watch_reset_tip, null);
            dialog.setContentView(view);
            tv_reset_tip = (TextView) view.findViewById(R.id.tv_reset_tip);
            ll_button = (LinearLayout) view.findViewById(R.id.ll_button);
            tv_reset_continue = (TextView) view.findViewById(R.id.tv_reset_continue);
            tv_reset_cancel = (TextView) view.findViewById(R.id.tv_reset_cancel);
            tv_restore_know = (TextView) view.findViewById(R.id.tv_restore_know);

            tv_reset_continue.setOnClickListener(this);
            tv_reset_cancel.setOnClickListener(this);
            tv_restore_know.setOnClickListener(this);
        } else if (type == 3) {//询问是否打开音频蓝牙
            view = View.inflate(context, R.layout.dialog_watch_audio_bluetooth, null);
            dialog.setContentView(view);
            tv_dialog_blue_title = (TextView) view.findViewById(R.id.tv_dialog_blue_title);
            tv_description_blue_content = (TextView) view.findViewById(R.id.tv_description_blue_content);
            tv_cancel_audio = (TextView) view.findViewById(R.id.tv_cancel_audio);
            tv_connected_audio = (TextView) view.findViewById(R.id.tv_connected_audio);
            tv_cancel_audio.setOnClickListener(this);
            tv_connected_audio.setOnClickListener(this);
        } else if (type == 4) {//新任务下发
            view = View.inflate(context, R.layout.dialog_watch_update_recipe, null);
            dialog.setContentView(view);
            tv_update_tip = (TextView) view.findViewById(R.id.tv_update_tip);
            recipe_task_listview = (ListView) view.findViewById(R.id.recipe_task_listview);
            dialog_I_know = (TextView) view.findViewById(R.id.dialog_I_know);
            dialog_I_know.setOnClickListener(this);
        } else if (type == 5) {//询问是否打开蓝牙
            view = View.inflate(context, R.layout.dialog_watch_open_bluetooth, null);
            dialog.setContentView(view);
            tv_open_bluetooth_tip = (TextView) view.findViewById(R.id.tv_open_bluetooth_tip);
            tv_open_bluetooth_cancel = (TextView) view.findViewById(R.id.tv_open_bluetooth_cancel);
            tv_open_bluetooth = (TextView) view.findViewById(R.id.tv_open_bluetooth);
            tv_open_bluetooth_cancel.setOnClickListener(this);
            tv_open_bluetooth.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_known) {
            // The tv_known button serves two cases, told apart by the label the caller put on it.
            // The first fixed label only closes the dialog, the second closes it and then calls
            // find(), and any other label leaves the dialog open.
            String tv_know = know.getText().toString();
            if ("我知道了".equals(tv_know)) {
                cancelDialog();
            } else if ("确定".equals(tv_know)) {
                cancelDialog();
                if (findWatchListener != null) {
                    findWatchListener.find();
                }
            }
        } else if (id == R.id.tv_back) {
            cancelDialog();
        } else if (id == R.id.tv_continue) {
            cancelDialog();
            if (bindTipListener != null) {
                bindTipListener.sure();
            }
        } else if (id == R.id.tv_reset_cancel) {
            cancelDialog();
        } else if (id == R.id.tv_reset_continue) {
            // This does not close the dialog. The reset command runs first, and its callback swaps
            // the buttons for the done message and the acknowledge button; until that happens,
            // tapping continue again sends the command again.
            WatchCommandUtil.getInstance().setWatchRestoreFactory(() -> {
                ll_button.setVisibility(View.GONE);
                tv_reset_tip.setText(context.getResources().getString(R.string.restore_factory_done));
                tv_restore_know.setVisibility(View.VISIBLE);
            });
        } else if (id == R.id.tv_restore_know) {
            // Once the finished reset is acknowledged, the dialog closes and restoreTipListener
            // receives know().
            cancelDialog();
            if (restoreTipListener != null) {
                restoreTipListener.know();
            }
        } else if (id == R.id.tv_cancel_audio) {
            cancelDialog();
        } else if (id == R.id.tv_connected_audio) {
            cancelDialog();
            if (bindTipListener != null) {
                bindTipListener.sure();
            }
        } else if (id == R.id.dialog_I_know) {
            cancelDialog();
            if (bindTipListener != null) {
                bindTipListener.sure();
            }
        } else if (id == R.id.tv_open_bluetooth_cancel) {
            cancelDialog();
        } else if (id == R.id.tv_open_bluetooth) {
            cancelDialog();
            if (bindTipListener != null) {
                bindTipListener.sure();
            }
        }
    }

    public void cancelDialog() {
        if (dialog == null) return;
        // Only a showing dialog is dismissed and forgotten. A dialog that exists but is hidden
        // keeps its references and is reused by the next description call with the same context.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            dialogContext = null;
        }
    }

    /**
     * 绑定手表弹窗1 回调接口
     */
    public interface WatchBindTipListener {
        void sure();
    }

    /**
     * 恢复出厂设置弹窗回调接口
     */
    public interface WatchRestoreTipListener {
        void know();
    }

    /**
     * 查找手表弹窗回调接口
     */
    public interface WatchFindListener {
        void find();
    }

    /**
     * Listeners are stored on the singleton and never cleared by cancelDialog, so a listener set
     * for one screen still fires for later dialogs until it is replaced or set to null.
     */
    public void setWatchBindTip(WatchBindTipListener listener) {
        this.bindTipListener = listener;
    }

    public void setWatchRestoreTip(WatchRestoreTipListener listener) {
        this.restoreTipListener = listener;
    }

    public void setWatchFindListener(WatchFindListener listener) {
        this.findWatchListener = listener;
    }

    private static class SingleTaskResultDialog {
        /**
         * Built with Utils.getContext() the first time getInstance reads this field.
         */
        private static final DescriptionDialog instance = new DescriptionDialog(Utils.getContext());
    }
}
