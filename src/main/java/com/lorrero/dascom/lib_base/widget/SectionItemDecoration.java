/*
 * Draws sticky section headers for a RecyclerView from a list of section titles that lines up
 * index by index with the adapter positions. getItemOffsets leaves a header-height gap above
 * position 0 and above each item whose title differs from the one before it. onDraw paints a
 * header into each such gap, and onDrawOver paints the first visible item's title pinned at the
 * top. When the next section's header arrives, the pinned header is pushed upward. All three
 * methods read mData, and setData swaps that list, so it must stay aligned with the adapter's
 * items.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.R;

import java.util.List;
import java.util.regex.Pattern;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mBgPaint;
    private TextPaint mTextPaint;
    private Rect mBounds;
    private int mSectionHeight; //高度
    private int mTextColor;
    private int mTextSize;
    private int mBgColor; //背景色

    /**
     * Entry i is the section title of adapter item i; positions past the end, and null entries
     * after position 0, get no header.
     */
    private List<String> mData;

    public SectionItemDecoration(Context context, List<String> datas) {
        mData = datas;
        mBgColor = context.getResources().getColor(R.color.white);
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.size_32dp);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_15sp);
        mTextColor = context.getResources().getColor(R.color.color_999999);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();
    }

    public void setData(List<String> datas) {
        mData = datas;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // getViewLayoutPosition is the same position source getItemOffsets uses, so headers
            // are drawn exactly where gaps were reserved.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (mData == null) {
                continue;
            }
            if (mData.isEmpty() || (position > mData.size() - 1) || (position < 0)) {
                continue;
            }

            if (position == 0) {
                drawSection(c, left, right, child, params, position);
            } else {
                if (mData.get(position) == null) {
                    continue;
                }
                // Only the current entry has been null-checked; a null previous entry just
                // compares as different. Example: titles A, A, B give headers above items 0 and 2.
                if (!mData.get(position).equals(mData.get(position - 1))) {
                    //该item与上一个item标题不一致，表明是新的分类
                    drawSection(c, left, right, child, params, position);
                }
            }
        }
    }

    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // Fills the gap reserved by getItemOffsets, just above the child's top margin, across the
        // padded width. Example: child top 100, margin 0, header 32px gives a rect from y=68 to
        // y=100.
        c.drawRect(left, child.getTop() - params.topMargin - mSectionHeight, right, child.getTop() - params.topMargin, mBgPaint); //section背景的位置
        mTextPaint.getTextBounds(mData.get(position), 0, mData.get(position).length(), mBounds);
        // The baseline sits (half header height minus half text height) above the header's bottom,
        // which roughly centres the text. Example: header 32, text height 12 gives a baseline 10px
        // above the bottom.
        c.drawText(mData.get(position), child.getPaddingLeft() + 12, child.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other layout
        // manager throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Returns -1 (RecyclerView.NO_POSITION) when nothing is laid out, so the check below skips
        // drawing.
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        if (firstPos < 0) {
            return;
        }
        if (mData == null || mData.isEmpty() || firstPos > mData.size() - 1) {
            return;
        }
        String section = mData.get(firstPos);
        View child = parent.findViewHolderForLayoutPosition(firstPos).itemView;
        boolean flag = false; //flag用来判断当前是否对canvas进行了位移， 因为要在后面复原；没位移就不用复原了
        // Push-up only happens when a next title exists and differs, meaning the first visible
        // item ends its section.
        if ((firstPos + 1) < mData.size()) {
            if (mData.get(firstPos) != null
                    && !mData.get(firstPos).equals(mData.get(firstPos + 1))) {
                //当前第一个可见item是其所在分类的结束位
                if (child.getHeight() + child.getTop() < mSectionHeight) {
                    //判断当前容器的第一个item和其下一个item不属于同一个分类，则对canvas进行位移
                    c.save();
                    // The save is paired with the restore at the end, so the shift only affects
                    // this header. The shift is negative: with child top -20 and height 40, its
                    // bottom is 20 < 32, so the header moves up 12px. It then spans -12..20,
                    // meeting the next header drawn at 20-32.
                    flag = true;
                    /*
                     * 滑动(即位移)的距离计算
                     * 开始Y = 第一个可见的view.getHeight+view.getTop()
                     * 结束Y = section高度
                     *  dy = 开始Y-结束Y;
                     *
                     */
                    c.translate(0, child.getHeight() + child.getTop() - mSectionHeight);
                }
            }
        }
        //上面是部分吸顶判断和位移，下面是画section
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mSectionHeight, mBgPaint);
        // The pinned header is drawn from the top padding, whatever the first child's own offset
        // is.
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        c.drawText(section, child.getPaddingLeft() + 12, parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
        // Restores only when save was called, keeping save/restore calls balanced.
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (mData == null) {
            return;
        }
        if (mData.isEmpty()) {
            return;
        }
        if (pos > mData.size() - 1) {
            return;
        }
        if (pos < 0) {
            return;
        }
        if (pos == 0) {
            // Only the top edge is offset; items that share the previous title keep the zero rect
            // that super sets.
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            if (mData.get(pos) == null) {
                return;
            }
            if (!mData.get(pos).equals(mData.get(pos - 1))) {
                //不是同一组边上边界paddingtop
                outRect.set(0, mSectionHeight, 0, 0);
            }
        }
    }

    /**
     * Wraps a raw string and derives the section key that would fill the title list.
     */
    public static class SectionItemBean {
        private String letter;

        public SectionItemBean(String letter) {
            this.letter = letter;
        }

        /**
         * Returns the upper-cased first character for a Latin letter ("apple" gives "A"). Returns
         * the whole string when it starts with 定 or 热. Returns "#" for anything else, including
         * null or empty ("123" gives "#").
         */
        public String getSection() {
            if (TextUtils.isEmpty(letter)) {
                return "#";
            }
            String firstLetter = letter.substring(0, 1);
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            if (pattern.matcher(firstLetter).matches()) {
                return firstLetter.toUpperCase();
            } else if (TextUtils.equals(firstLetter, "定") || TextUtils.equals(firstLetter, "热")) {
                return letter;
            } else {
                return "#";
            }
        }


    }


}
