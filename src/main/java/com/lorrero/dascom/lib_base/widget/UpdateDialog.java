/*
 * An untitled update prompt with an update button and a do-not-update button, each of which
 * forwards its click to the registered UpdialogListener. If NetworkUtils reports a connection when
 * the dialog is built, the do-not-update button is hidden and only the update choice remains. The
 * check runs once, in the constructor. setText replaces the message text.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;

/**
 *版本更新提示
 */

public class UpdateDialog extends Dialog {
    private UpdialogListener lister;
    private RelativeLayout update;
    private RelativeLayout not_update;
    private TextView update_text;
    public UpdateDialog(Context context) {
        super(context, R.style.commonDialog_style);
        // Must come before setContentView in initView, because Android throws if window features
        // are requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(context);
        isneedupdate(NetworkUtils.isConnected());
    }
    public void setText(String text){
        update_text.setText(text);
    }

    private void initView(Context context) {
        setContentView(R.layout.layout_update_dialog);
        update=(RelativeLayout)findViewById(R.id.layout_update);
        not_update=(RelativeLayout)findViewById(R.id.layout_not_update);
        update_text=(TextView)findViewById(R.id.update_text);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the click does nothing, and neither button closes the
                // dialog itself.
                if (lister!=null){
                    lister.setOnclickUpdate();
                }
            }
        });
        not_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister!=null){
                    lister.setOnclickNoUpdate();
                }
            }
        });
    }
    public void setOnOtemListener(UpdialogListener listener){
        this.lister=listener;
    }

    private void isneedupdate(boolean connect){
        // When offline, the button keeps the visibility the layout declares.
        if (connect){
            not_update.setVisibility(View.GONE);
        }
    }

    /**
     * 定义监听事件
     */
    public interface UpdialogListener {
        //立即更新
        abstract void setOnclickUpdate();

        //不再通知
        abstract void setOnclickNoUpdate();
    }
}
