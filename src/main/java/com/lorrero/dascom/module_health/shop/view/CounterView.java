package com.lorrero.dascom.module_health.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quantity of a cart row: "-", the count, "+". A tap on "-" or "+" does not change the count
 * itself; it tells the callback (0 add, 1 subtract), and the owner sets the new count with
 * setGoodsCount once the cart has been changed. "-" does nothing at a count of 1.
 */
public class CounterView extends LinearLayout implements View.OnClickListener {

    private final TextView mTvMinus;
    private final TextView mTvCount;
    private final TextView mTvPlus;
    private IChangeCoutCallback mCallback;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvMinus = addText("-");
        mTvCount = addText("1");
        mTvPlus = addText("+");
        mTvMinus.setOnClickListener(this);
        mTvPlus.setOnClickListener(this);
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
        return textView;
    }

    public void setCallback(IChangeCoutCallback callback) {
        mCallback = callback;
    }

    public void setGoodsCount(String count) {
        mTvCount.setText(count);
    }

    public String getGoodsCount() {
        return mTvCount.getText().toString();
    }

    /** The row can be bought: "-" and "+" answer taps. */
    public void setAllEnable() {
        mTvMinus.setEnabled(true);
        mTvPlus.setEnabled(true);
    }

    /** The row cannot be bought: the count stays as it is. */
    public void setAllUnEnable() {
        mTvMinus.setEnabled(false);
        mTvPlus.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (mCallback == null) {
            return;
        }
        if (v == mTvPlus) {
            mCallback.change(0);
        } else if (v == mTvMinus) {
            int count;
            try {
                count = Integer.parseInt(getGoodsCount());
            } catch (NumberFormatException e) {
                count = 1;
            }
            if (count > 1) {
                mCallback.change(1);
            }
        }
    }
}
