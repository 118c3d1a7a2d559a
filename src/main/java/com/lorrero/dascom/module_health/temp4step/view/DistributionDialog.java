/*
 * Shows a title-less dialog from dialog_distribution with three buttons, each forwarding its click
 * to a different method of one DialogListener, plus a prompt line filled by setPromptingText. No
 * click dismisses the dialog; the listener decides.
 */
package com.lorrero.dascom.module_health.temp4step.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

/**
 * 多天未打开万步健康时的步数分配提示弹窗
 */
public class DistributionDialog extends Dialog {
    private DialogListener mListener;
    private TextView tv_left,tv_right,tv_known,update_text;
    public DistributionDialog(Context context) {
        super(context, R.style.update_dialog_style);
        // Must precede setContentView in initView, because window features can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_distribution);
        // The left field is bound to view tv_2 and the right field to tv_1, so setOnclickLeft
        // fires for tv_2 and setOnclickRight for tv_1.
        tv_left = findViewById(R.id.tv_2);
        tv_right = findViewById(R.id.tv_1);
        tv_known = findViewById(R.id.tv_known);
        update_text = findViewById(R.id.tv_show_text);
        tv_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is silently dropped.
                if(mListener!=null){
                          mListener.setOnclickCenter();
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.setOnclickLeft();
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.setOnclickRight();
                }
            }
        });
    }

    public void setPromptingText(String days){
        // The days string is inserted exactly as given, with no parsing, so "3" yields a sentence
        // about three days; update_text exists once the constructor has run initView.
        update_text.setText("您已经"+days+"天没有打开万步健康了，产生了未知日期的步数，是否保留这些步数并分配到所跨各天？");
    }

    public void setDialogClickListener(DialogListener listener) {
        mListener = listener;
    }
    public interface DialogListener{
        void setOnclickRight();
         void setOnclickLeft();
         void setOnclickCenter();
    }
}
