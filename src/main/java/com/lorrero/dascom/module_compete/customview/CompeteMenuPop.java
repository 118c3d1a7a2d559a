/*
 * A full-screen popup over a half-transparent dark backdrop, holding five entries that each
 * forward their click to the caller's listener. Tapping the content outside an entry dismisses it.
 * showPopupWindow toggles: it drops the popup below the anchor when hidden and dismisses it when
 * shown.
 */
package com.lorrero.dascom.module_compete.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorrero.dascom.module_compete.R;

/**
 * The billboard's menu (check-in card, full-score card, rules, share, tasks), dropped below an
 * anchor; each entry reports to the given click listener, which closes the menu itself.
 */
public class CompeteMenuPop extends PopupWindow {

    public CompeteMenuPop(Activity context, View.OnClickListener itemOnClick) {
        super(context);
        // Inflated without a parent, so the layout root's own size attributes are not applied; the
        // size comes from setWidth and setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_compete_menu_popup, null);
        contentView.findViewById(R.id.tv_card).setOnClickListener(itemOnClick);
        contentView.findViewById(R.id.tv_full_card).setOnClickListener(itemOnClick);
        contentView.findViewById(R.id.tv_regulation).setOnClickListener(itemOnClick);
        contentView.findViewById(R.id.tv_share).setOnClickListener(itemOnClick);
        contentView.findViewById(R.id.tv_task).setOnClickListener(itemOnClick);
        // Entries consume their own clicks, so only taps elsewhere on the content reach this
        // handler and close the menu.
        contentView.setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives key events, which lets the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // ARGB black at half alpha dims the screen behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showPopupWindow(View parent) {
        // Toggling lets one anchor button both open and close the menu.
        if (!isShowing()) {
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }
}
