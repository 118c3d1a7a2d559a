/*
 * Builds a picker dialog anchored to the bottom of the screen around a BodyDataWheelView and hands
 * the picked wheel value to a caller-supplied listener. An integer type code chooses one of six
 * measurement setups. The constructor sets the title, unit, range and starting position, then
 * wires the wheel's change callback into chooseBody. Pressing the confirm view reports chooseBody
 * through OnBodyChangedListener and closes the dialog, while cancel only closes it.
 */
package com.lorrero.dascom.module_health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.BodyDataWheelView;

public class BodyDataDialog extends Dialog implements View.OnClickListener {

    /**
     * Starts at the wheel's centered value and follows the wheel's reported changes afterwards.
     */
    private int chooseBody;
    /**
     * Optional: when it is null, confirming still dismisses the dialog but nothing is reported.
     */
    private OnBodyChangedListener bodyListener;

    /**
     * type 0 through 5 each set the title, unit, max size, wheel type and center position, and
     * seed chooseBody with the same center value, so confirming without scrolling with type 1
     * reports 200. Any other type skips all of this, leaving the layout defaults in place and
     * chooseBody at 0.
     */
    public BodyDataDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        Window window = getWindow();
        View dView = View.inflate(context, R.layout.setting_body_data, null);
        TextView tv_sure = (TextView) dView.findViewById(R.id.body_sure);
        TextView tv_cancel = (TextView) dView.findViewById(R.id.body_cancel);
        TextView tv_body_title = (TextView) dView.findViewById(R.id.body_title);
        BodyDataWheelView bodyWheelView = (BodyDataWheelView) dView.findViewById(R.id.body_wwv_style);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        if (type == 0) {
            //体重值
            tv_body_title.setText("体重值");
            bodyWheelView.setUnit("kg");
            bodyWheelView.setMaxSize(2000);
            bodyWheelView.setType(0);
            bodyWheelView.setCenterPositions(600);
            chooseBody = 600;

        } else if (type == 1) {
            // 体脂率
            tv_body_title.setText("体脂率");
            bodyWheelView.setUnit("%");
            bodyWheelView.setMaxSize(800);
            bodyWheelView.setType(1);
            bodyWheelView.setCenterPositions(200);
            chooseBody = 200;

        } else if (type == 2) {
            // 收缩压/高压
            tv_body_title.setText("收缩压/高压");
            bodyWheelView.setUnit("mmHg");
            bodyWheelView.setMaxSize(300);
            bodyWheelView.setType(2);
            bodyWheelView.setCenterPositions(120);
            chooseBody = 120;
        }else if (type == 3) {
            // 舒张压/低压
            tv_body_title.setText("舒张压/低压");
            bodyWheelView.setUnit("mmHg");
            bodyWheelView.setMaxSize(300);
            bodyWheelView.setType(3);
            bodyWheelView.setCenterPositions(80);
            chooseBody = 80;
        }else if (type == 4) {
            // 脉搏
            tv_body_title.setText("脉搏");
            bodyWheelView.setUnit("次/分钟");
            bodyWheelView.setMaxSize(200);
            bodyWheelView.setType(4);
            bodyWheelView.setCenterPositions(70);
            chooseBody = 70;
        }else if (type == 5) {
            // 血糖
            tv_body_title.setText("血糖值");
            bodyWheelView.setUnit("mmol/L");
            bodyWheelView.setMaxSize(333);
            bodyWheelView.setType(5);
            bodyWheelView.setCenterPositions(50);
            chooseBody = 50;
        }

        // After the initial centered value, the wheel's callback updates chooseBody; the value
        // passed is whatever the wheel reports, in its own units.
        bodyWheelView.setOnWeightChangedListener(i -> chooseBody = i);

        setContentView(dView);
        //消除dialog显示时边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The layout params below replace the MATCH_PARENT height set here with WRAP_CONTENT, so
        // the dialog spans the full width but takes only its content's height. It is pinned to the
        // bottom and uses the BottomMenuAnim animation.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnim);

    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in the constructor route here. Confirm reports the last
        // value the wheel sent before dismissing, while cancel discards it.
        int mCurrentNumId = v.getId();
        if (mCurrentNumId == R.id.body_cancel) {
            dismiss();
        } else if (mCurrentNumId == R.id.body_sure) {
            if (bodyListener != null) {
                bodyListener.bodyData(chooseBody);
            }
            dismiss();
        }
    }

    /**
     * Receives the picked value exactly as the wheel reported it, with no conversion by this
     * dialog.
     */
    public interface OnBodyChangedListener {
        void bodyData(int i);
    }

    public void setOnBodyChangedListener(OnBodyChangedListener listener) {
        bodyListener = listener;
    }
}
