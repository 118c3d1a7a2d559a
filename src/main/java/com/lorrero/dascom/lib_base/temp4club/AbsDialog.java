/*
 * A Dialog base class whose setContentView overloads, after installing the content, run initView,
 * initData and setListener in that order. Subclasses can therefore find views first, then fill
 * them, then attach listeners. The hooks run again on every later setContentView call.
 */
package com.lorrero.dascom.lib_base.temp4club;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 对话框基类：设置内容布局后依次调用initView、initData、setListener。
 */
public abstract class AbsDialog extends Dialog {

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initAll();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initAll();
    }

    /**
     * The order matters: initData and setListener may use views that initView looked up.
     */
    private void initAll() {
        initView();
        initData();
        setListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();
}
