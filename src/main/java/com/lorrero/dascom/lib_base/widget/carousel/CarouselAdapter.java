/*
 * Shows a list of ready-made ImageViews as ViewPager pages. Each page's key is the view itself: it
 * is added to the pager container when the pager asks for that position and removed when the pager
 * discards it. updateDatas swaps the list and tells the pager to refresh.
 */
package com.lorrero.dascom.lib_base.widget.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends PagerAdapter {
    private List<ImageView>  mImgList = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up here once the pager is told to refresh.
     */
    public CarouselAdapter(Context context, List<ImageView> imgList){
        mContext = context;
        mImgList = imgList;
    }


    /*更新数据*/
    public void updateDatas(List<ImageView> imgList){
        mImgList = imgList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same ImageView instance is handed out each time, and a view can have only one
        // parent, so destroyItem must remove it before this position is created again.
        ImageView view = mImgList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
