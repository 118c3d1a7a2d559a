/*
 * Builds a row of tabs from a string array, each tab a title over an indicator line. setData
 * inflates one tab per title, shows the first as selected, and may report an initial selection to
 * the listener. Tab clicks only notify the listener; colours and mLastPosition change through
 * setTabSelect. When animation is switched on before tabs are built or titles updated, a tab whose
 * text is exactly the measure prompt pulses its title and background. The pulse uses two animator
 * sets that restart each other until isGoOn is cleared.
 */
package com.lorrero.dascom.lib_base.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 功能:通用的指示灯TabLayout控件，标题+横向滚动条，平分效果
 */
public class TabLayoutView extends LinearLayout {

    /*线宽*/
    private final int LINE_HEIGHT = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    private String[] mTitles;
    /**
     * Title TextViews keyed by tab index 0..n-1. layoutViews fills this map; setTabTitleColor and
     * updateTitleInfo read it.
     */
    private SparseArray<View> mTitleViews;
    /**
     * Indicator lines, keyed by the same indexes as mTitleViews.
     */
    private SparseArray<View> mLineViews;
    private OnTabSelectListener mListener;
    private int mLastPosition = 0;    //当前选中的位置,防止重复点击
    private boolean isOpenAnimator = false;//是否开启动画效果
    /**
     * Set 1 grows the title and background to 1.2x and fades the background in. Set 2 shrinks them
     * back and fades it out. Each set's end listener starts the other.
     */
    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;
    /**
     * While true, each set's end starts the other, which keeps the pulse going. cancel() and a
     * text change on the pulsed tab clear it.
     */
    private boolean isGoOn = false;
    /** The background the two sets pulse; only its own tab's new text stops the pulse. */
    private View pulseBg;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mTitleViews = new SparseArray<>();
        mLineViews = new SparseArray<>();
        setOrientation(LinearLayout.HORIZONTAL);        //布局方向设置水平
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 布局初始化
     */
    public void setData(String[] titles, int selecttxtColorId, int normaltxtColorId, int selectLinebgColorId, int normalLinebgColorId, int selectIndex) {
        mTitles = titles;
        layoutViews(selecttxtColorId, normaltxtColorId, selectLinebgColorId, normalLinebgColorId);
        // The listener hears of selectIndex only when it is set and the index is in 0..length-1,
        // and mLastPosition changes only then. The colours still show tab 0 as selected until
        // setTabSelect is called.
        if (mListener != null && selectIndex >= 0 && mTitles != null && selectIndex < mTitles.length) {
            mListener.onTabSelect(selectIndex);
            mLastPosition = selectIndex;
        }
    }

    /**
     * create and init sub views
     */
    private void layoutViews(int selecttxtColorId, final int normaltxtColorId, int selectLinebgColorId, int normalLinebgColorId) {
        // Null or empty titles add no tabs, so the later loops over mTitleViews do nothing.
        if (mTitles == null || mTitles.length == 0) {
            return;
        }
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            // Inflated with attachToRoot false so the layout's own params are kept; addView below
            // attaches it.
            View tabView = mInflater.inflate(R.layout.tab_layout_view, this, false);
            TextView tv_title = (TextView) tabView.findViewById(R.id.hotel_tab_tv_title);
            TextView tv_line = (TextView) tabView.findViewById(R.id.tv_line);
            TextView tv_bg = tabView.findViewById(R.id.tv_bg);
            tv_title.setTextColor(mContext.getResources().getColor(normaltxtColorId));
            tv_line.setBackgroundColor(mContext.getResources().getColor(normalLinebgColorId));
            // Tab 0 starts with the selected text colour and a visible line. Other tabs keep the
            // normal colours and whatever line visibility the layout declares.
            if (i == 0) {
                tv_title.setTextColor(mContext.getResources().getColor(selecttxtColorId));
                tv_line.setVisibility(View.VISIBLE);
                tv_line.setBackgroundColor(mContext.getResources().getColor(selectLinebgColorId));
            }
            tv_title.setText(mTitles[i]);
            // Only applies if setOpenAnimator(true) ran before this call.
            if (isOpenAnimator) {
                setAnimator(tv_bg, tv_title, mTitles[i]);
            }
            addView(tabView);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the stored position is ignored. mLastPosition changes only in
                    // setData and setTabSelect, so a click alone does not block a second click on
                    // the same tab.
                    if (mListener != null && mLastPosition != position) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            mTitleViews.put(i, tv_title);
            mLineViews.put(i, tv_line);
        }
    }

    /**
     * set title color
     */
    private void setTabTitleColor(int curSelectIndex, int selectTxtColorId, int normalTxtColorId, int selectLinebgColorId, int normalLinebgColorId) {
        if (mTitleViews == null || mTitleViews.size() == 0) {
            return;
        }
        // i matches the keys put in layoutViews. A curSelectIndex outside 0..size-1 leaves every
        // tab in normal colours with its line hidden.
        for (int i = 0; i < mTitleViews.size(); i++) {
            TextView title = (TextView) mTitleViews.get(i);
            TextView line = (TextView) mLineViews.get(i);
            title.setTextColor(curSelectIndex == i ? mContext.getResources().getColor(selectTxtColorId) : mContext.getResources().getColor(normalTxtColorId));
            line.setVisibility(curSelectIndex == i ? View.VISIBLE : View.GONE);
            line.setBackgroundColor(curSelectIndex == i ? mContext.getResources().getColor(selectLinebgColorId) : mContext.getResources().getColor(normalLinebgColorId));
        }
    }

    /**
     * set select tab
     *
     * @param index
     */
    public void setTabSelect(int index, int selectTxtColorId, int normalTxtColorId, int selectLinebgColorId, int normalLinebgColorId) {
        setTabTitleColor(index, selectTxtColorId, normalTxtColorId, selectLinebgColorId, normalLinebgColorId);
        // Stored so that later clicks on this tab are ignored.
        mLastPosition = index;
    }

    /**
     * update title
     *
     * @param ID    title Index
     * @param title
     */
    public void updateTitleInfo(int ID, String selectTitle, String title) {
        if (mTitleViews == null || mTitleViews.size() == 0) {
            return;
        }
        for (int i = 0; i < mTitleViews.size(); i++) {
            TextView title1 = (TextView) mTitleViews.get(i);
            // Tab ID gets selectTitle and every other tab gets title. For example, ID 1 of three
            // tabs gives title, selectTitle, title.
            title1.setText(ID == i ? selectTitle : title);
            try {
                if (isOpenAnimator) {
                    // The background is child 0 of the title's parent, cast to RelativeLayout. A
                    // different parent type throws, and the catch only logs it.
                    setAnimator((TextView) ((RelativeLayout) title1.getParent()).getChildAt(0), title1, title1.getText().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否开启闪动动画效果
     *
     * @param openAnimator
     */
    public void setOpenAnimator(boolean openAnimator) {
        // Read only when tabs are built or titles updated; changing it does not start or stop a
        // running pulse.
        isOpenAnimator = openAnimator;
    }

    /**
     * 设置动画运行
     *
     * @param bg1
     */
    public void setAnimator(final TextView bg1, final TextView title, String string) {
        // Only the exact text "点击测量" starts the pulse; any other text clears the background, and
        // stops both sets if they pulse this tab.
        if (TextUtils.equals("点击测量", string)) {
            // New sets replace the fields. pulseBg records this background so that only its own
            // tab's later text change stops the pulse.
            animatorSet1 = null;
            animatorSet2 = null;
            animatorSet1 = new AnimatorSet();
            animatorSet2 = new AnimatorSet();
            isGoOn = true;
            pulseBg = bg1;
            bg1.setBackgroundResource(R.drawable.base_measure_click);
            ObjectAnimator move1 = ObjectAnimator.ofFloat(title,
                    "scaleX", 1, 1.2f);
            ObjectAnimator move2 = ObjectAnimator.ofFloat(title,
                    "scaleY", 1, 1.2f);
            ObjectAnimator move3 = ObjectAnimator.ofFloat(title,
                    "scaleX", 1.2f, 1);
            ObjectAnimator move4 = ObjectAnimator.ofFloat(title,
                    "scaleY", 1.2f, 1);
            ObjectAnimator movebg1 = ObjectAnimator.ofFloat(bg1,
                    "scaleX", 1, 1.2f);
            ObjectAnimator move5 = ObjectAnimator.ofFloat(bg1,
                    "scaleY", 1, 1.2f);
            ObjectAnimator movebg2 = ObjectAnimator.ofFloat(bg1,
                    "scaleX", 1.2f, 1);
            ObjectAnimator movebg3 = ObjectAnimator.ofFloat(bg1,
                    "scaleY", 1.2f, 1);

            ObjectAnimator moveAlpaha1 = ObjectAnimator.ofFloat(bg1, "alpha", 0.0f, 1.0f);
            ObjectAnimator moveAlpaha2 = ObjectAnimator.ofFloat(bg1, "alpha", 1.0f, 0.0f);
            animatorSet1.playTogether(move1, move2, movebg1, move5, moveAlpaha1);
            animatorSet2.playTogether(move3, move4, movebg2, movebg3, moveAlpaha2);
            // Duration 0 makes each set jump at once, and the 500 ms start delay sets the rhythm.
            // The views flip between 1x and 1.2x about every half second.
            animatorSet1.setStartDelay(500);
            animatorSet1.setDuration(0);
            animatorSet1.start();
            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isGoOn) {
                        // Cancelled before restarting so that any pending run is cleared first,
                        // then started again with the same delay.
                        animatorSet2.cancel();
                        animatorSet2.setStartDelay(500);
                        animatorSet2.setDuration(0);
                        animatorSet2.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isGoOn) {
                        animatorSet1.cancel();
                        animatorSet1.setStartDelay(500);
                        animatorSet1.setDuration(0);
                        animatorSet1.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Clears the drawable that was set when the pulse began.
            bg1.setBackgroundColor(Color.TRANSPARENT);
            if (pulseBg == bg1) {
                isGoOn = false;
                cancel();
            }
        }

    }

    /**
     * Stops whichever sets exist. The views keep the scale and alpha that the last finished run
     * left.
     */
    public void cancel() {
        // Cleared first: a cancelled set still reports its end, which would restart the other set.
        isGoOn = false;
        if (animatorSet1 != null) {
            animatorSet1.cancel();
        }
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
    }

    /**
     * Receives the 0-based tab index, from the initial selection in setData and from clicks.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int index);
    }
}
