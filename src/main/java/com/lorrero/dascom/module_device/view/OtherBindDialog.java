/*
 * A dialog that lists other bindings of a device (OtherbindBean items) in a ListView through
 * OtherBindAdapter, which is also handed this dialog. Only the cancel icon closes it, because
 * touches outside are set not to cancel.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.OtherBindAdapter;

import java.util.ArrayList;

public class OtherBindDialog extends Dialog implements View.OnClickListener{
    private View mContainer;//总布局
    private ImageView ivCancel;
    private ListView mListView;
    private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mOtherBind;
    private OtherBindAdapter mBindAdapter;
    public OtherBindDialog(Context context, ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> otherbindList) {
        super(context, R.style.myDialog2);
        // The adapter is built before initUI because initUI attaches it to the list.
        mBindAdapter = new OtherBindAdapter(context, this,otherbindList);
        initUI(context);
    }

    private void initUI(Context context) {
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // setContentView.
        mContainer = LayoutInflater.from(context).inflate(R.layout.dialog_otherbind_layout,null);
        ivCancel = (ImageView)mContainer.findViewById(R.id.iv_cancel);
        mListView = (ListView) mContainer.findViewById(R.id.listView);
        mListView.setAdapter(mBindAdapter);
        ivCancel.setOnClickListener(this);
        setContentView(mContainer);
        setCanceledOnTouchOutside(false);//外部点击不取消
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            this.dismiss();
        }
    }


}
