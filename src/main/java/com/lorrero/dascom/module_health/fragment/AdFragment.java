/*
 * Shows a rotating banner of rounded images in a pager whose first and last pages are previews and
 * whose middle pages are ads. updateDatas starts a background download of a fixed five-address
 * list, handleData wraps the bitmaps as rounded ImageViews in mImgList, and updateUI hands them to
 * the adapter, builds one indicator dot per page and starts a timer. The timer posts MSG_EMPTY
 * every PERIOD to mHandler, which steps the pager forward. When a scroll ends on a preview page,
 * the page-change listener jumps to the ad at the other end, so the ads loop. Touching the pager
 * pauses the timer, and releasing it restarts the timer.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.AdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告、预告片
 */

public class AdFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message the timer thread sends to ask mHandler to move forward one page.
     */
    private static final int MSG_EMPTY = 1;
    private static final int MSG_UPDATE_UI = 2;

    /**
     * Delay before the first auto-advance and the interval between later ones, in milliseconds.
     */
    private static final long PERIOD = 3000;
    private Context mContext;
    /**
     * Starts as 5 in dp and onCreate converts it to pixels, so at density 2.0 it becomes 10;
     * handleData reads it only after that.
     */
    private float mCorner = 5;  // 定义BitmapDrawable的属性：圆角
    private List<ImageView> mImgList = new ArrayList<>();
    private NoScrollViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private AdAdapter mAdAdapter;

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;// 图片下载配置
    private Timer mTimer;
    /**
     * Index of the dot that is currently enabled; setCurrentDot compares against it to skip
     * needless updates and to know which dot to turn off.
     */
    private int mPreIndex;// 前一页pager的下标值,默认为0

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        // The shared loader and these options are used by the background task in downloadImage.
        // Disc caching is on, memory caching is off, and empty or failed addresses fall back to
        // img_default.
        mImageLoader = BaseApplication.getImageLoaderIntance();
        // 1.设置下载的图片格式
        mOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        // 2.设置圆角弧度
        mCorner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mCorner, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ad, null, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mViewPager = (NoScrollViewPager) rootView.findViewById(R.id.viewPager);
        mRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);

        // The adapter is given mImgList itself, so pages change only when handleData refills that
        // list and updateUI passes it on; swiping stays off until updateUI finds more than three
        // pages.
        mAdAdapter = new AdAdapter(mContext, mImgList);
        mViewPager.setAdapter(mAdAdapter);
        mViewPager.setPagerEnabled(false);  // 不允许滑动
    }

    /**
     * Builds one dot per pager page, previews included, so dot index equals page index. The first
     * and last dots are hidden so only the ad dots show. Dots start disabled, and setCurrentDot
     * marks the current one by enabling it.
     */
    private void initRadioButton(int count) {
        mRadioGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView rb = new ImageView(mContext);
            rb.setImageResource(R.drawable.selector_indicator);
            rb.setEnabled(false);
            // 10 dp of left padding spaces the dots apart.
            rb.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, mContext.getResources().getDisplayMetrics()),0,0,0);
            if (i == 0 || i == count - 1) {
                rb.setVisibility(View.INVISIBLE);
            }
            mRadioGroup.addView(rb, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mRadioGroup.getChildAt(0).setEnabled(true);
        }
    }

    /**
     * 开启循环特效
     */
    private void startTimerTask() {
        // Only one timer is kept, and a call while one exists does nothing; that is why updateUI
        // stops the timer first to force a fresh schedule.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so it only posts a message and
                    // lets mHandler move the pager.
                    mHandler.sendEmptyMessage(MSG_EMPTY);
                }
            }, PERIOD, PERIOD);
        }
    }

    /**
     * 停止循环特效
     */
    private void stopTimerTask() {
        // With no timer this does nothing. Nulling mTimer lets startTimerTask build a new one,
        // because a cancelled java.util.Timer cannot take new tasks.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * 数据顺序：第一张和最后一张为预告片，中间为广告图片
     */
    public void updateDatas(List<HealthResponse.AdlistBean> list) {
        // A null list leaves the pager unchanged. Otherwise the list's contents are not read: a
        // fixed array of five addresses is downloaded, and the first and last images become the
        // previews.
        if (null == list) {
            return;
        }
        Object[] objects = {"http://h.hiphotos.baidu.com/image/pic/item/b999a9014c086e0652c2cc5808087bf40ad1cbbf.jpg",
                "http://e.hiphotos.baidu.com/image/h%3D300/sign=d5909ee29e2bd4075dc7d5fd4b8b9e9c/9f2f070828381f3035908d63a0014c086f06f06b.jpg",
                "http://e.hiphotos.baidu.com/image/pic/item/4bed2e738bd4b31c53ac94718ed6277f9f2ff86c.jpg",
                "http://h.hiphotos.baidu.com/image/pic/item/b999a9014c086e0652c2cc5808087bf40ad1cbbf.jpg",
                "http://e.hiphotos.baidu.com/image/h%3D300/sign=d5909ee29e2bd4075dc7d5fd4b8b9e9c/9f2f070828381f3035908d63a0014c086f06f06b.jpg"
        };
        downloadImage(objects);
    }

    /**
     * Created with the fragment, so it handles messages on the thread that created it, where the
     * pager may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EMPTY:
                    // Advances one page and wraps with modulo: with 5 pages, 2 goes to 3 and 4
                    // goes to 0. The timer is only started from updateUI and from the touch
                    // listener, and both are set up after more than three pages exist.
                    int nextItem = (mViewPager.getCurrentItem() + 1) % (mImgList.size());
                    mViewPager.setCurrentItem(nextItem);
                    break;
            }
        }
    };
    private ViewPager.OnPageChangeListener mOnPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_SETTLING:  // 2.自动滑向最终位置
                case ViewPager.SCROLL_STATE_DRAGGING:  // 1.拖动中
                    break;
                case ViewPager.SCROLL_STATE_IDLE:  // 0. 滚动结束
                    // When a scroll settles on a preview page, the pager jumps without animation
                    // to the matching ad at the other end. With 5 pages, landing on 0 moves to 3
                    // and landing on 4 moves to 1, so both auto-advance and swipes loop over ads 1
                    // to 3.
                    if (mViewPager.getCurrentItem() == 0) {
                        mViewPager.setCurrentItem(mImgList.size() - 2, false);
                    } else if (mViewPager.getCurrentItem() == mAdAdapter.getCount() - 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                    // Runs after any jump so the dot follows the final page.
                    setCurrentDot(mViewPager.getCurrentItem());
                    break;
            }
        }
    };

    /**
     * 当前中心点显示
     */
    private void setCurrentDot(int position) {
        // Nothing changes when the page is the same. Otherwise the new page's dot is enabled and
        // the previous one disabled, and mPreIndex moves on only when the previous dot exists.
        if (mPreIndex == position) {
            return;
        }
        View currentView = mRadioGroup.getChildAt(position);
        if (currentView != null) {
            currentView.setEnabled(true);
        }
        View ivChooseType = mRadioGroup.getChildAt(mPreIndex);
        if (ivChooseType != null) {
            ivChooseType.setEnabled(false);
            mPreIndex = position;
        }
    }
    /**
     * 从网络中下载所有的图片
     *
     * @param urls 图片资源路径
     */
    private void downloadImage(Object[] urls) {
        // The downloads run one after another on a background thread, and the result list is
        // passed to onPostExecute on the main thread.
        new AsyncTask<Object, Void, List<Bitmap>>() {
            @Override
            protected List<Bitmap> doInBackground(Object... params) {
                List<Bitmap> tmpList = new ArrayList<>();
                for (int i = 0; i < params.length; i++) {
                    String url = params[i].toString();
                    Bitmap drawable = mImageLoader.loadImageSync(url, mOptions);
                    if (null != drawable) {
                        tmpList.add(drawable);
                    } else {  // 下载失败时使用默认图片
                        tmpList.add(BitmapFactory.decodeResource(getResources(), com.lorrero.dascom.lib_base.R.drawable.img_default));
                    }
                }
                return tmpList;
            }

            @Override
            protected void onPostExecute(List<Bitmap> list) {
                // Order matters: handleData rebuilds mImgList, updateUI gives it to the adapter
                // and starts the loop, and showUI then reveals the fragment.
                handleData(list);
                updateUI();
                showUI();
            }
        }.execute(urls);
    }

    /**
     * 处理图片
     */
    private void handleData(List<Bitmap> list) {
        // mImgList is rebuilt from scratch, so a later download replaces every page.
        mImgList.clear();
        for (int i = 0; i < list.size(); i++) {
            Bitmap bmp = list.get(i);
            RoundedBitmapDrawable roundedDrawable =
                    RoundedBitmapDrawableFactory.create(getResources(), bmp);
            roundedDrawable.setCornerRadius(mCorner); // 设置圆角弧度
            roundedDrawable.setAntiAlias(true);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(roundedDrawable);
            // Only the middle images get the click listener and an id equal to their index, for
            // example ids 1 to 3 with 5 images; the previews get neither.
            if (i > 0 && i < list.size() - 1) {  // 广告图片
                imageView.setOnClickListener(this);  // 预告片不用处理点击事件
                imageView.setId(i);
            }
            mImgList.add(imageView);
        }
    }

    /**
     * With three or fewer pages there is no ad between the two previews. The adapter still gets
     * the pages, but the dots, swiping, listeners and timer stay off.
     */
    private void updateUI() {    mAdAdapter.updateDatas(mImgList);
        if (mImgList.size() > 3) {  // 当有2个预告片和一张并以上广告
            // Reset before the dots are built, so that setCurrentDot(1) below turns dot 1 on and
            // dot 0 off.
            mPreIndex = 0;
            initRadioButton(mImgList.size());
            mViewPager.setPagerEnabled(true);
            // Removing before adding keeps a single registration when updateUI runs again.
            mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.addOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.setOnTouchListener(mOnTouchListener);
            // Starts on the first ad, not on the leading preview, without animation.
            mViewPager.setCurrentItem(1, false);
            setCurrentDot(mViewPager.getCurrentItem());
            // Stopping and then starting restarts the timer, so the first auto-advance comes a
            // full PERIOD after this point.
            stopTimerTask();
            startTimerTask();
        }
    }

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Down and move pause auto-advance so it does not fight a drag. Any other action, such
            // as release or cancel, restarts the timer with a fresh PERIOD delay.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopTimerTask();
                    break;
                default:
                    stopTimerTask();
                    startTimerTask();
                    break;
            }
            return false;  // 不消费事件，交由ViewPager继续处理
        }
    };
    /**
     * 显示出来
     */
    private void showUI() {
        // Makes this fragment visible with a fade once its pages are ready.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .show(this).commit();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops any queued advance, so no message reaches the pager after the
        // fragment is destroyed.
        stopTimerTask();
        mHandler.removeMessages(MSG_EMPTY);
        super.onDestroy();
        if (null != mImageLoader) {
            mImageLoader.clearDiscCache();
            mImageLoader.clearDiscCache();
        }
    }
}
