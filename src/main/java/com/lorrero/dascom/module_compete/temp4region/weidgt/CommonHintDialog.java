/*
 * Shows a modal hint dialog with a title, an info line and cancel and confirm buttons, using one
 * of two layouts picked by the type code passed to the constructor. The constructor inflates the
 * layout and looks up the four views once, and both buttons send their clicks to this class's
 * onClick. onClick forwards them to the single CallBackListener. The text setters rely on those
 * views, so they need a type of 1 or 2.
 */
package com.lorrero.dascom.module_compete.temp4region.weidgt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.module_compete.R;

public class CommonHintDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancle,tv_ok,tv_title,tv_info;
    private CallBackListener listener;
    private int mType;
    private int layoutId;


    public void setListener(CallBackListener listener){
        this.listener = listener;

    }

    public interface CallBackListener{
        void Cancle();
        void Confirm();
    }

    public CommonHintDialog(Context context,int mType) {
        super(context, R.style.commonDialog_style);
        this.mType = mType;
        intView();
    }

    private void intView() {
        // Any type other than 1 or 2 matches no case and leaves layoutId at its default of zero.
        switch (mType){
            case 1:
                layoutId = R.layout.common_hint_layout_dialog;
                break;
            case 2:
                layoutId = R.layout.common_second_hint_dialog;
                break;
        }

        // Zero means no layout was chosen, so no content view is set and every view field stays
        // null.
        if(layoutId!=0){
            setContentView(layoutId);
            tv_title = (TextView)findViewById(R.id.tv_title);
            tv_info = (TextView)findViewById(R.id.tv_second);
            tv_cancle = (TextView)findViewById(R.id.tv_cancle);
            tv_ok = (TextView)findViewById(R.id.tv_ok);
            tv_cancle.setOnClickListener(this);
            tv_ok.setOnClickListener(this);
        }
    }

    /**
     * vis is a View visibility constant such as View.GONE, which lets a caller hide the title
     * instead of leaving it empty.
     */
    public void setTiltle(String msg , int vis){
        tv_title.setText(msg);
        tv_title.setVisibility(vis);
    }
    public void setInfo(String msg , int vis){
        tv_info.setText(msg);
        tv_info.setVisibility(vis);
    }
    public void setCancleText(String msg ){
        tv_cancle.setText(msg);
    }
    public void setConfirmText(String msg ){
        tv_ok.setText(msg);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id. With no listener set, a click does nothing, and this
        // method never dismisses the dialog itself.
        int id = view.getId();
        if (id == R.id.tv_cancle) {
            if(listener!=null){
                listener.Cancle();
            }
        } else if (id == R.id.tv_ok) {
            if(listener!=null){
                listener.Confirm();
            }
        }
    }
}
