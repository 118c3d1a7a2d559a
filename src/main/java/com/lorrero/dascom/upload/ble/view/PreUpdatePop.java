/*
 * Shows a dialog that cannot be cancelled and lists RecipeL2Entity items through a
 * PreNoticAdapter, with cancel and update actions. The constructor builds everything through
 * initView, so the list must be ready when the dialog is created. Both buttons first dismiss the
 * dialog and then forward to the OnTvClicklistener. Update also puts up a loading HUD before
 * calling listener.update().
 */
package com.lorrero.dascom.upload.ble.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.interfaces.OnTvClicklistener;
import com.lorrero.dascom.upload.otg.PreNoticAdapter;

import java.util.List;

public class PreUpdatePop extends Dialog {

    private TextView mCancel;
    private TextView mUpdate;
    private OnTvClicklistener listener;
    private List<RecipeL2Entity> mListpre;
    private Context context;
    private View mView;
    private ListView mListView;
    private PreNoticAdapter adapter;

    public PreUpdatePop(Context context, OnTvClicklistener listener, List<RecipeL2Entity> list) {
        super(context, R.style.myDialog2);
        this.context = context;
        this.listener = listener;
        mListpre = list;
        initView();
    }

    /**
     * Inflates the layout without a parent and wires the adapter and both button handlers, then
     * sets the content view last. The constructor calls it, so a second call would inflate new
     * views and create a new adapter.
     */
    public void initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.pre_update_dialog, null);
        mListView = (ListView) mView.findViewById(R.id.pre_listview);
        mCancel = (TextView) mView.findViewById(R.id.id_tv_cancel);
        mUpdate = (TextView) mView.findViewById(R.id.id_tv_update);
        adapter = new PreNoticAdapter(context, mListpre);
        mListView.setAdapter(adapter);
        setCancelable(false);
        // Back cannot close the dialog because of setCancelable(false). The search key is consumed
        // by returning true, and every other key gets normal handling.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();

            }
        });
        mUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is already gone when the HUD appears, so the loading message stays on
                // screen while listener.update() runs.
                dismiss();
                SimpleHUD.showLoadingMessage(context, "正在更新...", false);
                listener.update();


            }
        });
        setContentView(mView);
    }
}
