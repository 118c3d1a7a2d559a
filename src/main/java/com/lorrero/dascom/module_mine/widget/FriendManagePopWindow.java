/*
 * Builds a wrap-content popup from layout_friend_pop with two rows, add-friend and blacklist. Both
 * rows report to one caller-supplied click listener, so the caller tells them apart by view id.
 * The popup is focusable and outside-touchable, so a tap elsewhere closes it.
 */
package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lorrero.dascom.module_mine.R;

public class FriendManagePopWindow extends PopupWindow {
    private LinearLayout addFriend;
    private LinearLayout blackList;
    public FriendManagePopWindow(Context context, View.OnClickListener clickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_friend_pop,null);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        addFriend = view.findViewById(R.id.ll_add_friend);
        blackList = view.findViewById(R.id.ll_black_list);
        addFriend.setOnClickListener(clickListener);
        blackList.setOnClickListener(clickListener);
        // A fully transparent background keeps the layout's own look while still giving the window
        // a background, which older Android releases need before outside touches dismiss a popup.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
    }
}
