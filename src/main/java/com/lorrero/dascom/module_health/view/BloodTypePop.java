/*
 * A popup half the screen wide that lists three blood reading options and sends clicks on them,
 * and on their container, to the supplied listener. It drops down below an anchor view, shifted
 * right by a quarter of the screen width. showPopupWindow toggles it open or closed. A finger
 * lifted below the content area closes it.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class BloodTypePop extends PopupWindow {

    public TextView tv_baseBlood, tv_morningBlood, tv_nightBlood;
    private View view;
    private int h, w;
    private LinearLayout ll_bloodType;

    public BloodTypePop(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.temp_blood_type_popup, null);
        // The display's height and width are read in pixels. The width sets both the popup's size
        // and its horizontal offset.
        h = context.getWindowManager().getDefaultDisplay().getHeight();
        w = context.getWindowManager().getDefaultDisplay().getWidth();
        ll_bloodType = view.findViewById(R.id.ll_bloodType);
        tv_baseBlood = view.findViewById(R.id.tv_baseBlood);
        tv_morningBlood = view.findViewById(R.id.tv_morningBlood);
        tv_nightBlood = view.findViewById(R.id.tv_nightBlood);
        ll_bloodType.setOnClickListener(itemsOnClick);
        tv_baseBlood.setOnClickListener(itemsOnClick);
        tv_morningBlood.setOnClickListener(itemsOnClick);
        tv_nightBlood.setOnClickListener(itemsOnClick);
        this.setOutsideTouchable(false);

        this.setContentView(view);
        this.setWidth(w / 2);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back while it is showing.
        this.setFocusable(true);
        // The colour has a zero alpha byte, so the background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0xffffff);
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容下方的区域时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The touch y is compared with ll_bloodType's bottom edge; getBottom is measured
                // relative to that view's parent.
                int height = view.findViewById(R.id.ll_bloodType).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including ACTION_DOWN, so
                // that ACTION_UP reaches this handler.
                return true;
            }
        });

    }

    /**
     * 显示popupwindow
     */
    public void showPopupWindow(View parent) {
        // A second call while the popup is open closes it instead of reopening it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, w / 4, 0);
        } else {
            this.dismiss();
        }
    }

}
