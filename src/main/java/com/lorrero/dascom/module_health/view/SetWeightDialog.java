/*
 * Shows a bottom sheet with a weight wheel and returns the picked value as a decimal string. The
 * constructor inflates the layout, wires the cancel and ok taps to onClick, sets the title and the
 * wheel unit from the from argument, and centers the wheel on the starting value. The wheel
 * callback then rewrites dueWeight on every change. Ok passes dueWeight to the
 * WeightChangeListener, so one is expected to be set through setWeightChangeListener before that
 * tap, while the back key checks for null first.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class SetWeightDialog extends Dialog implements View.OnClickListener {

    private final TextView tv_cancel;
    private final TextView tv_title;
    private final TextView tv_ok;
    private final WeightWheelView wwv_weight;
    private final int position;
    private final View view;
    /**
     * Value delivered on ok; starts as the oldDate text or the default, then each wheel change
     * replaces it with whole part, dot and one tenths digit.
     */
    private String dueWeight;
    private String mOldDate = "0";
    private String mFromWhere;
    private final Context mContext;
    private WeightChangeListener mWeightChangeListener;

    public SetWeightDialog(Context context, String oldDate, int themeResId,String from) {
        super(context, themeResId);
        Window window = getWindow();
        mContext = context;
        mOldDate = oldDate;
        mFromWhere = from;
        view = LayoutInflater.from(context).inflate(R.layout.bottom_set_weight, null);

        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_title = view.findViewById(R.id.tv_title);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        // Only the exact string "kg" picks the first title and the 60 default below; any other
        // value, null included, takes the other branch.
        if ("kg".equals(from)) {
            tv_title.setText("目标体重");
        } else {
            tv_title.setText("体围记录");
        }
        wwv_weight = view.findViewById(R.id.wwv_weight);
        wwv_weight.setUnit(from);
        wwv_weight.setOnWeightWheelChangedListener(new WeightWheelView.OnWeightWheelChangedListener() {
            @Override
            public void weightWheelChanged(int tenths) {
                // The wheel reports tenths of a unit, so 605 becomes "60.5".
                dueWeight = tenths / 10 + "." + (tenths % 10);
            }
        });

        // A null oldDate fails the second test and gets the defaults. Otherwise position is in
        // tenths: "72.5" gives (int)(72.5f * 10) = 725. Text that is not a number makes parseFloat
        // throw.
        if (!"".equals(mOldDate)&& mOldDate!=null) {
            position = (int) (Float.parseFloat(mOldDate) * 10);
            dueWeight = mOldDate;
        } else {
            if ("kg".equals(from)) {
                position = 600;
                dueWeight = "60";
            } else {
                position = 0;
                dueWeight = "0";
            }

        }
        // Runs after position is chosen, so the wheel opens on the starting value.
        wwv_weight.setCenterPosition(position);

        setContentView(view);
        // The decor padding is cleared so the sheet reaches the screen edges; the attributes below
        // then switch the height to wrap content and pin the sheet to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnim);
    }

    public void setWeightChangeListener(WeightChangeListener weightChangeListener) {
        mWeightChangeListener = weightChangeListener;
    }

    public interface WeightChangeListener {

        void weight(String weight);

        void keyBack();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Cancel dismisses without calling the listener.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            mWeightChangeListener.weight(dueWeight);
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held back key act once; returning true stops the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mWeightChangeListener != null) {
                mWeightChangeListener.keyBack();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
