/*
 * Builds a transparent, focusable popup that lists eight glucose category TextViews and their
 * container, all sharing one click listener from the caller. The constructor looks up each view by
 * the ids in idArr and stores it at the same index in viewArr, so the two arrays must keep the
 * same length and order. showPopupWindow toggles the popup open at the anchor's screen position or
 * closed again. Releasing a touch below the list also closes it.
 */
package com.lorrero.dascom.module_health.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class GlucoseTypePop extends PopupWindow {

    public TextView tv_base;
    public TextView tv_night;
    public TextView tv_emptystomach;
    public TextView tv_afterbreakfast;
    public TextView tv_beforelunch;
    public TextView tv_afterlunch;
    public TextView tv_beforedinner;
    public TextView tv_afterdinner;

    private View view;
    private LinearLayout ll_glucoseType;


    public TextView[] viewArr = new TextView[8];

    /**
     * Listed in the same order as viewArr, so viewArr[i] is the view for idArr[i] and the shared
     * listener can tell items apart by index or by view id.
     */
    private int idArr[] = new int[]{ R.id.tv_base, R.id.tv_night, R.id.tv_emptystomach, R.id.tv_afterbreakfast,
            R.id.tv_beforelunch, R.id.tv_afterlunch, R.id.tv_beforedinner, R.id.tv_afterdinner};

    @SuppressLint("InflateParams")
    public GlucoseTypePop(Activity activity, View.OnClickListener itemsOnClick) {

        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.temp_glucose_type_popup, null);
        ll_glucoseType = (LinearLayout) view.findViewById(R.id.ll_glucoseType);
        ll_glucoseType.setOnClickListener(itemsOnClick);

        for(int i = 0; i < idArr.length; i++){
            viewArr[i] = (TextView) view.findViewById(idArr[i]);
        }
        for(int i = 0; i < viewArr.length; i++){
            viewArr[i].setOnClickListener(itemsOnClick);
        }
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        this.setBackgroundDrawable(dw);
        // Lifting a finger below the bottom edge of the list container, measured in the content
        // view's coordinates, dismisses the popup. Returning true consumes every touch that
        // reaches the content view itself.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.ll_glucoseType)
                        .getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Works as a toggle: when hidden, the popup opens with its top-left corner on the anchor's
     * top-left screen position and no gravity adjustment; when showing, it closes.
     */
    public void showPopupWindow(View parent) {

        if (!this.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1]);
        } else {
            this.dismiss();

        }

    }
}
