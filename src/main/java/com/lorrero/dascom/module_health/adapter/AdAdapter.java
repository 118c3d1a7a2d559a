/*
 * Pages a ViewPager through a caller-supplied list of ready-made ImageViews, one per page.
 * instantiateItem attaches the view at that position to the container and returns that same view
 * as the page key, isViewFromObject matches the key by identity, and destroyItem detaches it
 * again.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> mImgList = new ArrayList<>();

    public AdAdapter(Context context, List<ImageView> imgList) {
        this.mContext = context;
        this.mImgList = imgList;
    }

    public void updateDatas(List<ImageView> imgList) {
        // The reference is replaced rather than copied, and notifyDataSetChanged makes the pager
        // re-read getCount for the new list.
        this.mImgList = imgList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No view is created here, so a page that comes back reuses the same ImageView object it
        // had before.
        ImageView imageView = mImgList.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
