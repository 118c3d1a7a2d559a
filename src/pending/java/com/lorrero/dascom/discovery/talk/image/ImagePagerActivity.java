/*
 * Shows full-size images from the URL array passed in the intent in a swipeable pager, one
 * ImageDetailFragment per URL, and keeps a "current of total" indicator up to date as pages
 * change. The start page comes from the image_index extra, or from saved state when there is any.
 * On destroy it empties the image loader's memory cache and recycles every bitmap in the shared
 * static bitmapList.
 */
package com.lorrero.dascom.discovery.talk.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.logic.MainService;

import java.util.ArrayList;

/**
 * 放大的图片
 */
public class ImagePagerActivity extends FragmentActivity {

	private static final String STATE_POSITION = "STATE_POSITION";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";

	/**
	 * Static, so it is shared by all instances; the onDestroy of any one of them recycles and
	 * clears every bitmap in it.
	 */
	public static ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
	private HackyViewPager mPager;
	private int pagerPosition;
	private TextView indicator;
	/**
	 * Set by the ImagePagerAdapter constructor, which writes this outer field.
	 */
	public String[] fileList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		MainService.addActivity(this);
		// Defaults to the first page when the extra is missing.
		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
		mPager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		mPager.setAdapter(mAdapter);
		indicator = (TextView) findViewById(R.id.indicator);
		// The indicator always starts by showing page 1; later changes are written by
		// onPageSelected.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		indicator.setText(text);
		// 圖片计数
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Page indexes start at 0, hence the +1 for display.
				CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}

		});
		if (savedInstanceState != null) {
			// The saved position wins over the intent extra; getInt returns 0 when the key is
			// absent.
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		mPager.setCurrentItem(pagerPosition);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageLoader iamgeLoader = LorreroApplication.getImageLoaderIntance();
		iamgeLoader.clearMemoryCache();
		if (bitmapList != null && bitmapList.size() > 0) {
			for (Bitmap bit : bitmapList) {
				if (bit != null && !bit.isRecycled()) {
					bit.recycle();
				}
			}
			bitmapList.clear();
		}
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ImagePagerAdapter(FragmentManager fm, String[] fileLists) {
			super(fm);
			fileList = fileLists;
		}

		@Override
		public int getCount() {
			// A missing URL array gives an empty pager rather than a crash.
			return fileList == null ? 0 : fileList.length;
		}

		@Override
		public Fragment getItem(int position) {
			String url = fileList[position];
			// Fragments are created on demand as pages come into range, each from its own URL.
			return ImageDetailFragment.newInstance(url);
		}

	}
}
