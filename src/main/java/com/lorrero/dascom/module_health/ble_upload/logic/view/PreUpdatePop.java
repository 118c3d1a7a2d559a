/*
 * Shows a dialog that lists RecipeL2Entity items through PreNoticAdapter and has two text buttons.
 * The constructor builds the whole view, so the dialog is ready to show once it is created. Cancel
 * dismisses the dialog and then calls listener.cancel(). Update dismisses it, shows a loading HUD
 * and then calls listener.update(). The back key does not close the dialog, so the two buttons are
 * the only way out.
 */
package com.lorrero.dascom.module_health.ble_upload.logic.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.logic.adapter.PreNoticAdapter;
import com.lorrero.dascom.module_health.ble_upload.logic.listener.OnTvClicklistener;

import java.util.List;

public class PreUpdatePop extends Dialog {

    private Context context;
    /**
     * This list is handed straight to the adapter; the dialog does not copy it.
     */
    private List<RecipeL2Entity> mListpre;

    private PreNoticAdapter adapter;
    private OnTvClicklistener listener;

    private TextView mCancel, mUpdate;
    private View mView;
    private ListView mListView;

    public PreUpdatePop(Context context, OnTvClicklistener listener, List<RecipeL2Entity> mListpre) {
        super(context, R.style.myDialog2);
        this.context = context;
        this.listener = listener;
        this.mListpre = mListpre;
        // initView runs inside the constructor, so the content view is set before any call to
        // show().
        initView();
    }

    public void initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_pre_update, null);

        mListView = (ListView) mView.findViewById(R.id.pre_listview);
        mCancel = (TextView) mView.findViewById(R.id.id_tv_cancel);
        mUpdate = (TextView) mView.findViewById(R.id.id_tv_update);

        adapter = new PreNoticAdapter(context, mListpre);

        mListView.setAdapter(adapter);

        // With cancelable off, neither the back key nor a tap outside cancels the dialog; it
        // closes only through dismiss() in the button handlers.
        setCancelable(false);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows the search key so it cannot act while the dialog is up;
                // every other key returns false and is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else
                    return false;
            }
        });
        //取消更新
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes even when no listener was given.
                dismiss();

                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        //开始更新
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The loading message appears only after the dialog is gone and before the
                // listener's update work begins.
                SimpleHUD.showLoadingMessage(context, "正在更新...", true);
                if (listener != null) {
                    listener.update();
                }

            }
        });

        setContentView(mView);
    }


}
