/*
 * A dialog without a title, built from dialog_custom, with a message line and up to three buttons:
 * left, right and a centre one. Each button's click goes to the single CustomdialogListener, if
 * one has been set. The text setters also control the layout: an empty string hides that button,
 * left or right text hides the centre button, and centre text shows it. Calling setLeftText or
 * setRightText after setCenterText therefore hides the centre button again.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class CustomDialog extends Dialog {
    private TextView tv_left, tv_right, tv_known,update_text;
    private CustomdialogListener lister;
    private RelativeLayout rl_left, rl_right, layout_known;

    public CustomDialog(Context context) {
        super(context, R.style.update_dialog_style);
        // The window feature is requested before initView sets the content view, because Android
        // requires features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(context);
    }

    public void setText(String text){
        update_text.setText(text);
    }


    public void setLeftText(String text) {
        // An empty string hides the button, and a null text throws NullPointerException here. Any
        // text switches the dialog to two buttons by hiding the centre one.
        if (text.equals("")) {
            tv_left.setVisibility(View.GONE);
        } else {
            tv_known.setVisibility(View.GONE);
            tv_left.setText(text);
        }
    }

    public void setRightText(String text) {
        if (text.equals("")) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_known.setVisibility(View.GONE);
            tv_right.setText(text);
        }
    }

    public void setCenterText(String text) {
        // Centre text sets visibility itself, so it can show the button again after a left or
        // right text has hidden it.
        if (text.equals("")) {
            tv_known.setVisibility(View.GONE);
        } else {
            tv_known.setVisibility(View.VISIBLE);
            tv_known.setText(text);
        }
    }
    /**
     * Expects View visibility constants such as View.VISIBLE or View.GONE for each button.
     */
    public void setButtonVisibility(int left,int right) {
        tv_left.setVisibility(left);
        tv_right.setVisibility(right);
    }

    private void initView(Context context) {

        setContentView(R.layout.dialog_custom);

        tv_left = (TextView) findViewById(R.id.tv_2);
        tv_right = (TextView) findViewById(R.id.tv_1);

        layout_known = (RelativeLayout) findViewById(R.id.layout_known);
        tv_known = (TextView) findViewById(R.id.tv_known);
        update_text= (TextView) findViewById(R.id.tv_show_text);

        tv_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clicks made before setOnOtemListener is called are ignored.
                if(lister!=null){
                    lister.setOnclickCenter();
                }
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(lister!=null){
                    lister.setOnclickLeft();
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(lister!=null){
                    lister.setOnclickRight();
                }
            }
        });


    }
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setOnOtemListener(CustomdialogListener lister) {
        this.lister = lister;
    }


    public interface CustomdialogListener {
        void setOnclickCenter();
        void setOnclickLeft();
        void setOnclickRight();
    }

}
