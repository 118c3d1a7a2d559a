/*
 * Shows a swipeable gallery of images whose URLs and starting index come in as intent extras. A
 * FragmentStatePagerAdapter builds one ImageDetailFragment per URL, and a text indicator shows
 * "current of total" after every page change. The save button downloads the current page's image
 * at original size through Glide on a background thread and writes it with FileUtils, showing a
 * toast on the UI thread if that succeeds. The current page index survives recreation through the
 * saved instance state. On destroy the Glide memory cache is cleared, and each non-recycled bitmap
 * in the static bitmapList is recycled before the list is emptied.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ImagePagerActivity extends FragmentActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * Static, so it is shared by every instance; onDestroy recycles its bitmaps and clears it, so
     * a bitmap added here must not be used after this activity is destroyed.
     */
    public static ArrayList<Bitmap> bitmapList=new ArrayList<>();
    private TextView indicator;
    private int pagerPosition;
    /**
     * Assigned by the adapter constructor to the same array as the imagePath extra, and read by
     * getCount and getItem.
     */
    public String[] fileList;
    private ViewPager mPager;
    private TextView tv_save;
    private Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_image_detail);
        mContext=this;
        StatusBarCompat.compat(this,0);
        // With no index extra the gallery opens on the first image.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String[] imagePath = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);

        mPager = (ViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),imagePath);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        tv_save= (TextView) findViewById(R.id.tv_save);

        tv_save.setOnClickListener(view -> {
            //保存图片
            if (imagePath == null || imagePath.length == 0) {
                return;
            }
            saveImgToLocal(imagePath[mPager.getCurrentItem()]);
        });
        // Starts at page 1; if setCurrentItem at the end of onCreate moves to a different page,
        // onPageSelected overwrites this text.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so selecting index 2 with five images shows 3 of 5.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter()
                        .getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // A restored position overrides the intent extra, so the gallery stays on the same page
        // after recreation.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * 保存图片
     * @param imageUrl
     */
    private void saveImgToLocal(final String imageUrl) {
        new Thread(() -> {
            try {
                // submit().get() blocks until the image is decoded, which is why this runs on its
                // own thread instead of the main thread.
                Bitmap bitmap = Glide.with(mContext).asBitmap().load(imageUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                // The file name is the current time in milliseconds, so each save gets a new name;
                // if the save reports failure, no message is shown.
                boolean isSuccess = FileUtils.saveBitmap(ImagePagerActivity.this, bitmap, String.valueOf(System.currentTimeMillis()));
                if(isSuccess){
                    runOnUiThread(() -> ToastUtils.showToastBgShort("保存成功"));
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        //清除Glide的内存缓存
        GlideUtils.clearMemory(mContext);
        if(bitmapList!=null&&bitmapList.size()>0){
            for (Bitmap bm:bitmapList){
                if(bm!=null&&!bm.isRecycled()){
                    bm.recycle();
                }
            }
            bitmapList.clear();
        }
        super.onDestroy();
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm,String[] fileList) {
            super(fm);
            // Writes the outer activity's field, not a field of the adapter.
            ImagePagerActivity.this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null URL array gives an empty pager with zero pages.
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            String url = ImagePagerActivity.this.fileList[position];
            return ImageDetailFragment.newInstance(url);
        }

    }
}
