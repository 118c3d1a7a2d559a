/*
 * Singleton that replaces any showing dialog with a new one from the recipe update layout on each
 * watchRecipe call. Callers fill the exposed list view and tip text after the call, and the
 * acknowledge button closes the dialog.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 手表处方更新提示框（单例）：更新说明加处方任务列表，"我知道了"关闭。
 */
public class WatchRecipeDialog {

    private static WatchRecipeDialog instance;

    private Dialog dialog;
    public ListView recipe_task_listview;
    public TextView tv_update_tip;

    public static synchronized WatchRecipeDialog getInstance() {
        if (instance == null) {
            instance = new WatchRecipeDialog();
        }
        return instance;
    }

    private WatchRecipeDialog() {
    }

    /**
     * @param type 只有一种样式，传0
     */
    public void watchRecipe(Context context, int type) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.commonDialog_style);
        dialog.setContentView(R.layout.dialog_watch_update_recipe_base);
        dialog.setCanceledOnTouchOutside(false);
        recipe_task_listview = dialog.findViewById(R.id.recipe_task_listview);
        tv_update_tip = dialog.findViewById(R.id.tv_update_tip);
        // The lambda reads the field at click time, so it closes whichever dialog is current then.
        dialog.findViewById(R.id.dialog_I_know).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
