/*
 * Small popup with a comment icon and a like checkbox, shown to the left of an anchor view. The
 * constructor builds the content and wires both controls to a PopwindowInterface. That interface
 * must be set with setPopwindowInterface before either control is tapped, because neither handler
 * checks it for null.
 */
package com.lorrero.dascom.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorrero.dascom.R;

public class FriendsCirclePopwindow extends PopupWindow {

    private View contentView;
    private ImageView comment;
    private CheckBox thumbsUp;
    public PopwindowInterface popwindowInterface;
    public FriendsCirclePopwindow(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_friend_circle_more, null);
        comment = (ImageView) contentView.findViewById(R.id.iv_comment);
        thumbsUp = (CheckBox) contentView.findViewById(R.id.cb_like);

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindowInterface.onCommentClick();
            }
        });

        thumbsUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Re-checks the box on every change, so tapping cannot clear a like; the callback
                // runs on each change.
                thumbsUp.setChecked(true);
                popwindowInterface.onThumbUpClick();
            }
        });

        setContentView(contentView);
        // Fixed at 300 by 100 pixels; showPopWindow relies on getWidth returning this width.
        setWidth(300);
        setHeight(100);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.anim.pop_show);
    }

    public void showPopWindow(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The popup's right edge sits 20 px left of the anchor and its top 40 px above it. An
        // anchor at (700, 500) puts the popup at (380, 460).
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - getWidth() - 20, location[1] -40);
    }

    public void setPopwindowInterface(PopwindowInterface popwindowInterface) {
        this.popwindowInterface = popwindowInterface;
    }

    public interface PopwindowInterface{
        void onCommentClick();
        void onThumbUpClick();
    }
}
