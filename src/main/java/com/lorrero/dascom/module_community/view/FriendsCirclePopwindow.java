package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.lorrero.dascom.module_community.R;

/**
 * The "more" menu of a friend-circle row, shown left of its button: like, comment, forward,
 * report and block. A newer form of home.widget.FriendsCirclePopwindow: the row says which entries
 * it offers, and the like entry reports whether the post was already liked (1) or not (0).
 * Report and block are left out for the user's own posts (oneself "1") and for rows that hide
 * them (dynamic rows, made by the system).
 */
public class FriendsCirclePopwindow extends PopupWindow {

    private final CheckBox thumbsUp;
    private boolean praised;
    public PopwindowInterface popwindowInterface;

    public FriendsCirclePopwindow(Context context, String oneself, boolean hideReportAndBlock, boolean showComment, boolean showForward) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_friend_circle_more, null);
        thumbsUp = contentView.findViewById(R.id.cb_like);
        View comment = contentView.findViewById(R.id.ll_comment);
        View forward = contentView.findViewById(R.id.ll_forward);
        View report = contentView.findViewById(R.id.tv_report);
        View block = contentView.findViewById(R.id.tv_block);

        comment.setVisibility(showComment ? View.VISIBLE : View.GONE);
        forward.setVisibility(showForward ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.line_three).setVisibility(showForward ? View.VISIBLE : View.GONE);
        boolean showReport = !hideReportAndBlock && !"1".equals(oneself);
        report.setVisibility(showReport ? View.VISIBLE : View.GONE);
        block.setVisibility(showReport ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.line_four).setVisibility(showReport ? View.VISIBLE : View.GONE);

        // The box shows the post's state; a tap only asks, so it is put back to that state.
        thumbsUp.setOnClickListener(view -> {
            thumbsUp.setChecked(praised);
            popwindowInterface.onThumbUpClick(praised ? 1 : 0);
        });
        comment.setOnClickListener(view -> popwindowInterface.onCommentClick());
        forward.setOnClickListener(view -> popwindowInterface.onForWardClick());
        report.setOnClickListener(view -> popwindowInterface.onReportClick());
        block.setOnClickListener(view -> popwindowInterface.onBlockClick());

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.PopupAnimation);
    }

    /** Checks the like entry when the post is already liked by the user. */
    public void setThumbState(boolean praised) {
        this.praised = praised;
        thumbsUp.setChecked(praised);
    }

    public void showPopWindow(View parent) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - getContentView().getMeasuredWidth() - 20, location[1] - 40);
    }

    public void setPopwindowInterface(PopwindowInterface popwindowInterface) {
        this.popwindowInterface = popwindowInterface;
    }

    public interface PopwindowInterface {
        void onCommentClick();

        /** state: 1 when the post is already liked, 0 when not. */
        void onThumbUpClick(int state);

        void onForWardClick();

        void onReportClick();

        void onBlockClick();
    }
}
