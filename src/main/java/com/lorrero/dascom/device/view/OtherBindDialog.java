/*
 * A dialog that lists entries from an OtherBindAdapter built on a CusmDisplayDevice. Its only
 * control is a close icon, which dismisses it.
 */
package com.lorrero.dascom.device.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.adapter.OtherBindAdapter;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;

public class OtherBindDialog extends Dialog implements View.OnClickListener {

    private OtherBindAdapter mBindAdapter;
    private ListView mListView;
    private ImageView ivDismiss;
    private View mContainer;

    public OtherBindDialog(Context context, CusmDisplayDevice cusmDisplayDevice) {
        super(context, R.style.myDialog2);
        // The adapter must exist before initUI runs, because initUI hands it to the ListView; the
        // dialog itself is passed in as the third argument.
        mBindAdapter = new OtherBindAdapter(context, cusmDisplayDevice, this);
        initUI(context);
    }

    private void initUI(Context context) {
        // The layout is inflated with no parent and then set as the dialog content, so the dialog
        // window decides its final size.
        mContainer = LayoutInflater.from(context).inflate(R.layout.dialog_otherbind_layout, null);
        ivDismiss = (ImageView) mContainer.findViewById(R.id.dialog_otherbind_iv_dismiss);
        mListView = (ListView) mContainer.findViewById(R.id.dialog_otherbind_listview);
        mListView.setAdapter(mBindAdapter);
        ivDismiss.setOnClickListener(this);
        setContentView(mContainer);
    }

    @Override
    public void onClick(View v) {
        // Any click other than on the close icon is ignored.
        switch (v.getId()) {

            case R.id.dialog_otherbind_iv_dismiss:
                dismiss();
                break;

            default:
                break;
        }
    }
}
