/*
 * Vertical layout with a fixed-height tab row above a frame that stacks the content, a dimming
 * mask and a panel holder, in that z-order. setDropDownMenu builds all of it and must run before
 * any tab is tapped. Tab i opens panel i, and tapping the open tab or the mask closes it.
 * currentTabPosition tracks which panel is open.
 */
package com.lorrero.dascom.lib_base.widget.dropDownMenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 顶部一排筛选页签，点页签在内容上方展开对应的筛选面板，再点或点遮罩收起。
 * setTabText改当前展开页签的文字。
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_TEXT_COLOR = Color.parseColor("#333333");
    private static final int TAB_SELECTED_COLOR = Color.parseColor("#f58c28");
    private static final int MASK_COLOR = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** 当前展开的页签位置，-1为都收起 */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // Converts 44dp to pixels, e.g. 132 px at density 3.0.
        int tabHeight = (int) (44 * getResources().getDisplayMetrics().density);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts    页签文字
     * @param popupViews  每个页签展开的面板，与页签一一对应
     * @param contentView 页签下面的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Old tabs and the content frame are cleared, so calling this again replaces the whole
        // menu.
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.removeAllViews();
        // Index 0 is bottom-most, so the content lies under the mask at 1 and the panels at 2.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Panels are added in list order, so child i of popupMenuViews belongs to tab i.
        // popupViews must be at least as long as tabTexts, or switchMenu gets null for a missing
        // panel.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TAB_TEXT_COLOR);
        tab.setText(text);
        tab.setOnClickListener(v -> switchMenu(position));
        // Zero width with weight 1 splits the row evenly among the tabs.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void switchMenu(int position) {
        // Tapping the tab that is already open closes it instead of reopening it.
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        // One pass highlights the chosen tab and shows only its panel, so switching tabs needs no
        // close first.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean selected = i == position;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(selected ? TAB_SELECTED_COLOR : TAB_TEXT_COLOR);
            popupMenuViews.getChildAt(i).setVisibility(selected ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    /**
     * 设置当前展开页签的文字
     */
    public void setTabText(String text) {
        // With nothing open the new text is dropped, so callers must set it while the panel is
        // still open, e.g. before closeMenu.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // The early return makes repeated calls, such as a mask tap after a close, do nothing.
        if (currentTabPosition == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TAB_TEXT_COLOR);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }
}
