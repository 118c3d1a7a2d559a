/*
 * Reads the image list and start index from the intent and builds one full-size ImageView per page
 * in a ViewPager adapter. A page-change listener keeps the counter text in step with the visible
 * page.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.databinding.ActivityGalleryBinding;

import java.util.ArrayList;

/**
 * The pictures of a review, full screen: opens on "position" of the "imagePath" list, pages
 * through the others and shows which one of how many is on screen; a tap closes it.
 */
@Route(path = "/module_health/shop/activity/GalleryActivity")
public class GalleryActivity extends BaseActivity {

    private ActivityGalleryBinding mBinding;
    private ArrayList<String> mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mImagePath = getIntent().getStringArrayListExtra("imagePath");
        // Without the extra the list is empty: the total reads "/0" and the pager has no pages.
        if (mImagePath == null) {
            mImagePath = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // The total is shown as "/N" next to tvCurrent's 1-based index, together reading, e.g.,
        // "3/5".
        mBinding.tvAllImg.setText("/" + mImagePath.size());
        mBinding.imagesView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImagePath.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // common_image is the drawable handed to the loader for this picture.
                GlideUtils.displayCustomIcon(GalleryActivity.this, imageView, mImagePath.get(pos), R.drawable.common_image);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                // The key object is the page view, so it can be removed directly.
                container.removeView((View) object);
            }
        });
        mBinding.imagesView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The pager index is 0-based; page 2 shows "3".
                mBinding.tvCurrent.setText(String.valueOf(pos + 1));
            }
        });
        // Set directly because selecting the already-current page 0 does not fire onPageSelected.
        mBinding.tvCurrent.setText(String.valueOf(position + 1));
        // Without animation, so the gallery opens straight on the chosen picture.
        mBinding.imagesView.setCurrentItem(position, false);
    }
}
