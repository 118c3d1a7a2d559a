/*
 * Shows a chosen number of leading child rows and fills them with a title, an image and content
 * text by reaching into fixed child positions inside each row. setShowNum hides the rows past the
 * count and records it in mVisableNum, which both setContent methods then read to pick the layout
 * of the first row and to place the last row's divider, so setShowNum should come before them.
 * Images go through FinalBitmap.display. setOnChildClickListener tags every child with its index
 * so that onClick can report the position to a ChildClick callback.
 */
package com.lorrero.dascom.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.util.PictureUtil;

import net.tsz.afinal.FinalBitmap;

public class MyMulitLineLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Count of leading rows currently shown; init records the child count at construction time,
     * and setShowNum overwrites it.
     */
    private int mVisableNum;
    ChildClick               mChilcClick;

    public MyMulitLineLayout(Context context) {
        super(context);
        init();
    }
    
    public MyMulitLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyMulitLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    private void init() {
        mVisableNum = getChildCount();
    }
    
    /**
     * Example: with 5 children, num 3 leaves children 0 to 2 VISIBLE and 3 to 4 GONE and stores 3;
     * num 7 makes all five visible and stores 5; a negative num hides every child and stores the
     * negative value.
     */
    public void setShowNum(int num) {
        int children = getChildCount();
        if(num > children) {
            for (int i = 0; i < children; i++) {
                getChildAt(i).setVisibility(View.VISIBLE);
            }
            num = children;
        }else {
            for (int i = 0; i < children; i++) {
                if(i<num) {
                    getChildAt(i).setVisibility(View.VISIBLE);
                }else {
                    getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        mVisableNum = num;
    }
    
   @Deprecated
    public void setContent(String content, String image , int index, FinalBitmap fBitmap ,String title) {
        // Indexes outside the shown rows are ignored without any effect.
        if(index <= mVisableNum-1) {
            View child =  getChildAt(index);
            // Row 0 is a group: child 0 title text, child 1 a group of image and caption, child 2
            // content text, child 3 a further view. A single shown row displays title and content
            // with the caption hidden; otherwise the caption carries the title and children 2 and
            // 3 are hidden.
            if(index == 0) {
                ViewGroup innParent = (ViewGroup)child;
                if(mVisableNum == 1) {
                    innParent.getChildAt(0).setVisibility(View.VISIBLE);
                    ((TextView)innParent.getChildAt(0)).setText(title);
                    ViewGroup inninnParent = (ViewGroup)innParent.getChildAt(1);
                    fBitmap.display(inninnParent.getChildAt(0), image ,null , PictureUtil.readBitMap(getContext(), R.drawable.logo_group));
                    inninnParent.getChildAt(1).setVisibility(View.INVISIBLE);
                    innParent.getChildAt(2).setVisibility(View.VISIBLE);
                    ((TextView)innParent.getChildAt(2)).setText(content);
                    
                    innParent.getChildAt(3).setVisibility(View.VISIBLE);
                }else {
                    innParent.getChildAt(0).setVisibility(View.INVISIBLE);
                    ViewGroup inninnParent = (ViewGroup)innParent.getChildAt(1);
                    fBitmap.display(inninnParent.getChildAt(0), image ,null ,PictureUtil.readBitMap(getContext(), R.drawable.logo_group));
                    inninnParent.getChildAt(1).setVisibility(View.VISIBLE);
                    ((TextView)inninnParent.getChildAt(1)).setText(title);
                    innParent.getChildAt(2).setVisibility(View.INVISIBLE);
                    innParent.getChildAt(3).setVisibility(View.INVISIBLE);
                }
            }else {
                ((TextView)((ViewGroup)child).getChildAt(0)).setText(content);
                fBitmap.display(((ViewGroup)child).getChildAt(1), image ,null , PictureUtil.readBitMap(getContext(), R.drawable.logo_group));
            }
        }
    }
    
    /**
     * Loops over images.length with no check against mVisableNum, so titles and the child count
     * must be at least that long.
     */
    public void setContent(String[] titles, String[] images , FinalBitmap fBitmap ,String content) {
        for (int i = 0; i < images.length; i++) {
            ViewGroup innParent = (ViewGroup)getChildAt(i);
            if(i == 0) {
                // Single-row mode shows group 0 with its title and second child, hides the image
                // caption and shows group 2 with the content; otherwise groups 0 and 2 are GONE
                // and the caption shows the title.
                if(mVisableNum == 1) {
                    ViewGroup iParent = (ViewGroup)innParent.getChildAt(0);
                    iParent.setVisibility(View.VISIBLE);
                    ((TextView)iParent.getChildAt(0)).setText(titles[i]);
                    iParent.getChildAt(1).setVisibility(View.VISIBLE);

                    iParent = (ViewGroup)innParent.getChildAt(1);
                    fBitmap.display(iParent.getChildAt(0), images[i] ,null , null);
                    iParent.getChildAt(1).setVisibility(View.INVISIBLE);
                    
                    iParent = (ViewGroup)innParent.getChildAt(2);
                    iParent.setVisibility(View.VISIBLE);
                    ((TextView)iParent.getChildAt(0)).setText(content);
                    
                }else {
                    ((ViewGroup)innParent.getChildAt(0)).setVisibility(View.GONE);
                    ViewGroup iParent = (ViewGroup)innParent.getChildAt(1);
                    fBitmap.display(iParent.getChildAt(0), images[i] ,null ,null);
                    iParent.getChildAt(1).setVisibility(View.VISIBLE);
                    ((TextView)iParent.getChildAt(1)).setText(titles[i]);
                    ((ViewGroup)innParent.getChildAt(2)).setVisibility(View.GONE);
                }
            }else {
                ((TextView)innParent.getChildAt(0)).setText(titles[i]);
                fBitmap.display(innParent.getChildAt(1), images[i] ,null , null);
                // Child 2 acts as a separator: hidden on the row at position mVisableNum - 1 and
                // shown on the others, e.g. with 3 shown rows row 2 hides it and row 1 shows it.
                if(i+1 == mVisableNum) {
                    innParent.getChildAt(2).setVisibility(View.INVISIBLE);
                }else {
                    innParent.getChildAt(2).setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /**
     * Only children present at this call are tagged and wired; the tag is the index that onClick
     * casts back to Integer.
     */
    public void setOnChildClickListener(ChildClick mChilcClick) {
        this.mChilcClick = mChilcClick;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view =  getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(mChilcClick != null) {
            mChilcClick.onChidlClick(v ,(Integer)v.getTag());
        }
    }
    
    /**
     * Receives the clicked child and its index among the layout's children.
     */
    public interface ChildClick {
        void onChidlClick(View view, int position);
    }
}
