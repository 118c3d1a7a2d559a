/*
 * Modal dialog that lists recipe tasks through PreNoticAdapter and offers cancel and update
 * buttons. The constructor builds the whole view at once, so the task list is bound before show()
 * is called. Each button dismisses the dialog first and then calls the matching OnTvClicklistener
 * method. Update also shows a SimpleHUD loading message before its callback runs.
 */
package com.lorrero.dascom.module_uploads.view;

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
import com.lorrero.dascom.module_uploads.R;
import com.lorrero.dascom.module_uploads.adapter.PreNoticAdapter;
import com.lorrero.dascom.module_uploads.listener.OnTvClicklistener;

import java.util.List;

public class PreUpdatePop extends Dialog {

    private Context context;

    private List<RecipeL2Entity> mListpre;
    private View mView;
    private TextView mCancel;
    private TextView mUpdate;
    private ListView mListView;
    private PreNoticAdapter adapter;
    private OnTvClicklistener listener;


    public PreUpdatePop(Context context, OnTvClicklistener listCancel, List<RecipeL2Entity> mListpre) {
        super(context, R.style.myDialog2);
        this.context = context;
        this.listener = listCancel;
        this.mListpre = mListpre;
        initView();
    }

    public void initView() {
        // Inflating with a null parent means the root view's own layout parameters are not
        // applied.
        mView = LayoutInflater.from(context).inflate(R.layout.pre_update_dialog, null);
        mListView = (ListView) mView.findViewById(R.id.pre_listview);
        mCancel = (TextView) mView.findViewById(R.id.id_tv_cancel);
        mUpdate = (TextView) mView.findViewById(R.id.id_tv_update);

        adapter = new PreNoticAdapter(context, mListpre);
        mListView.setAdapter(adapter);

        // Back cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed; every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;//搜索键
                }
                return false;
            }
        });

        mCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreUpdatePop.this.dismiss();
                // The listener may be null, and the dialog still closes.
                if (null != listener) {
                    listener.cancel();
                }
            }
        });
        mUpdate.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreUpdatePop.this.dismiss();
                // The loading message appears before listener.update runs.
                SimpleHUD.showLoadingMessage(context, "正在更新...", true);
                if (null != listener) {
                    listener.update();
                }
            }
        });

        // The content view is set only after the list and both buttons are wired.
        setContentView(mView);
    }
}
