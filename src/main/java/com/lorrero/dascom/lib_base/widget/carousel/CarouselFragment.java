/*
 * Shows a looping image banner with page indicators. updateDatas caps the addresses at nine and
 * wraps them with a copy of the last item in front and the first at the end. downloadImage then
 * loads and crops the bitmaps off the main thread, handleData builds rounded image views, updateUI
 * installs a new CarouselAdapter, indicators and the timer, and showUI reveals the fragment. A
 * Timer moves to the next page every PERIOD milliseconds through mHandler, and the page listener
 * jumps without animation from a copy page to its real twin, so scrolling never reaches an end.
 */
package com.lorrero.dascom.lib_base.widget.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.widget.CustomRadiusBannerImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarouselFragment extends BaseFragment implements View.OnClickListener {

    private FrameLayout mLayoutContainer;
    private NoScrollViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private CarouselAdapter mAdAdapter;
    private Timer mTimer;

    private Context mContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    /**
     * Interval in milliseconds for both the first delay and the repeat. It is read only when the
     * timer is created, so setIntervalTime takes effect at the next startTimerTask.
     */
    private long PERIOD = 3000;
    private float mCornerRadius = 5.0f;
    private int mIndicatorGravity = Gravity.BOTTOM | Gravity.CENTER;
    private int mIndicatorPadding = 5;
    /**
     * Pager item shown after each data update. The default 1 is the first real image, because item
     * 0 is the wrapped copy of the last image.
     */
    private int mStartPosition = 1;
    /**
     * Index of the indicator child that is currently enabled. setCurrentIndicator compares against
     * it to skip repeat calls.
     */
    private int mPreIndex;
    private List<ImageView>  mImgList = new ArrayList<>();

    private static final int MSG_EMPTY = 1;
    private static final int MAX_CAROUSEL_PICTURE = 9;
    /**
     * Any value other than 0, 1 or 2 makes doInBackground add a null bitmap for every loaded
     * image. Value 2 crops to a height of 762.
     */
    private int type = 0;//0 积分页面的轮播图  高度317   1成就轮播  高度1080

    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_EMPTY){
                int index = (mViewPager.getCurrentItem() + 1) % mImgList.size();
                mViewPager.setCurrentItem(index);
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPagerChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // Waits for idle so the jump happens only after the swipe or smooth scroll has
            // finished. Example: data A,B,C gives pages C,A,B,C,A. Resting on item 0 (copy of C)
            // jumps to item 3, and resting on item 4 (copy of A) jumps to item 1.
            if (i == ViewPager.SCROLL_STATE_IDLE){
                if (mViewPager.getCurrentItem() == 0){
                    mViewPager.setCurrentItem(mImgList.size()-2, false);
                }else if (mViewPager.getCurrentItem() == mAdAdapter.getCount()-1){
                    mViewPager.setCurrentItem(1, false);
                }
                setCurrentIndicator(mViewPager.getCurrentItem());
            }
        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener(){
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Down and move pause the timer while the finger is on the pager. Any other action,
            // such as up or cancel, restarts it with a fresh full delay.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopTimerTask();
                    break;
                default:
                    stopTimerTask();
                    startTimerTask();
                    break;
            }
            // Returning false lets the pager still receive and handle the touch for swiping.
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        // The loader and display options are created once here, before any download can use them
        // in doInBackground.
        BaseApplication.initImageLoader(mContext);
        mImageLoader = BaseApplication.getImageLoaderIntance();
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)                                //内存
                .cacheOnDisc(true)                                  //本地
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)       //空Uri
                .showImageOnFail(R.drawable.img_default)            //失败设置
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        // Converts the dp defaults to pixels, using the activity context obtained just above.
        mCornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mCornerRadius,
                mContext.getResources().getDisplayMetrics());
        mIndicatorPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mIndicatorPadding,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carousel, null, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        mLayoutContainer = view.findViewById(R.id.fl_container);
        mViewPager = view.findViewById(R.id.viewPager);
        mRadioGroup = view.findViewById(R.id.radioGroup);
        // Starts with the shared, still empty image list and with paging off until updateUI knows
        // how many pages there are.
        mAdAdapter = new CarouselAdapter(mContext, mImgList);
        mViewPager.setAdapter(mAdAdapter);
        mViewPager.setPagerEnabled(false);
    }

    /**
     * Makes one indicator for each pager page, including the two wrap copies. Hiding the first and
     * last keeps the visible dots equal to the real images while child indexes still match pager
     * items.
     */
    private void initRadioButton(int size, int indicatorResId){
        mRadioGroup.removeAllViews();
        for(int i=0 ; i<size ; i++){
            ImageView img = new ImageView(mContext);
            img.setImageResource(indicatorResId);
            img.setEnabled(false);
            img.setPadding(mIndicatorPadding, 0,mIndicatorPadding, 0);
            if (i == 0 || i == (size-1)){
                img.setVisibility(View.INVISIBLE);
            }
            mRadioGroup.addView(img, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Child 0 is enabled here but hidden, and mPreIndex is 0, so the first
            // setCurrentIndicator call disables it and enables the real current dot.
            mRadioGroup.getChildAt(0).setEnabled(true);

            /*设置指示器布局位置*/
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRadioGroup.getLayoutParams();
            params.gravity = mIndicatorGravity;
            mRadioGroup.setLayoutParams(params);
        }
    }

    /*开启定时任务*/
    private void startTimerTask(){
        // The null check stops a second timer from being created when startTimerTask is called
        // while one is already running.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_EMPTY);
                }
            }, PERIOD, PERIOD);
        }
    }

    /*关闭定时任务*/
    private void stopTimerTask(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            // Clearing the field is what lets startTimerTask create a new Timer, since a cancelled
            // Timer cannot be scheduled again.
            mTimer = null;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /*更新数据*/
    public void updateDatas(Object[] datas,int indicatorResId){
        // A null or empty array returns at once and leaves the current pages and timer as they
        // are.
        if (datas == null || datas.length < 1){
            return;
        }
        /*添加首尾两个图片*/
        if (datas.length > MAX_CAROUSEL_PICTURE) {
            Object[] data = new Object[MAX_CAROUSEL_PICTURE];
            System.arraycopy(datas, 0, data, 0, MAX_CAROUSEL_PICTURE);
            datas = data;
        }
        Object[] array = new Object[datas.length+2];
        array[0] = datas[datas.length-1];
        for(int i=0 ; i<datas.length ; i++){
            array[i+1] = datas[i];
        }
        array[array.length-1] = datas[0];

        /*下载图片操作*/
        downloadImage(array,indicatorResId);
    }

    private void downloadImage(Object[] datas,int indicatorResId){
        // The activity and attachment checks come before starting work that would later need
        // resources and views.
        if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()){
            return;
        }
        if (!isAdded()){
            return;
        }
        new AsyncTask<Object, Void, List<Bitmap>>(){
            @Override
            protected List<Bitmap> doInBackground(Object... params) {
                List<Bitmap> list = new ArrayList<>();
                for(int i=0 ; i<params.length ; i++){
                    // Null entries are skipped and add no bitmap, so the result list can be
                    // shorter than the array passed in.
                    if (params != null && params[i] != null){
                        String url = params[i].toString();
                        Bitmap bitmap = mImageLoader.loadImageSync(url, mOptions);
                        // Once the fragment is detached, it stops loading and returns what it has,
                        // and onPostExecute then discards the result.
                        if (!isAdded()){
                            return list;
                        }
                        if (bitmap != null) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            Log.e("CarouselFragment", "w  = " + bitmapWidth +"   , h = " + bitmapHeight);
                            if (CarouselFragment.this.type == 0) {
                                // Type 0 crops to at most 1080 by 317, type 1 to 1080 by 1080 and
                                // type 2 to 1080 by 762, each centred. Images already within the
                                // box are kept unchanged.
                                if (bitmapWidth > 1080 || bitmapHeight > 317) {
                                    bitmap = getBitmap(bitmap, 317);
                                }
                            }else if (CarouselFragment.this.type == 1){
                                if (bitmapWidth > 1080 || bitmapHeight > 1080) {
                                    bitmap = getBitmap(bitmap, 1080);
                                }
                            }else if (CarouselFragment.this.type == 2){
                                if (bitmapWidth > 1080 || bitmapHeight > 762) {
                                    bitmap = getBitmap(bitmap, 762);
                                }
                            }else {
                                bitmap = null;
                            }
                            list.add(bitmap);
                        }else {
                            // A failed load still adds a page with the default drawable, so the
                            // wrap copies stay in line with their real images.
                            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), com.lorrero.dascom.lib_base.R.drawable.img_default);
                            list.add(defaultBitmap);
                        }
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<Bitmap> bitmaps) {
                // Checked again on the main thread because the fragment may have been detached
                // while the download ran.
                if (!isAdded()){
                    return;
                }
                handleData(bitmaps);
                updateUI(indicatorResId);
                showUI();
            }
        }.execute(datas);
    }

    //得到中间的指定宽度的bitmap，也可以指定高度
    public static Bitmap getBitmap(Bitmap bitmap, int h) {
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        // Crops a centred window of at most 1080 wide and h high, and returns the input unchanged
        // if it fits both limits. Example: 1920 by 400 with h 317 starts at x 960-540=420 and y
        // 200-158=42, and takes 1080 by 317.
        int w = mWidth >= 1080 ? 1080 : mWidth;
        int h1 = mHeight >= h ? h : mHeight;
        // 借助Bitmap.createBitmap生成新的图片，其中，xStart + xWidth 值不能大于bitmap原有的像素
        if (mWidth > 1080 && mHeight <= h) {
            bitmap = Bitmap.createBitmap(bitmap, mWidth / 2 - 540, 0, w, h1, null, true);
        } else if (mHeight > h && mWidth <= 1080) {
            bitmap = Bitmap.createBitmap(bitmap, 0, mHeight / 2 - h / 2, w, h1, null, true);
        } else if (mWidth > 1080 && mHeight > h) {
            bitmap = Bitmap.createBitmap(bitmap, mWidth / 2 - 540, mHeight / 2 - h / 2, w, h1, null, true);
        }
        Log.e("CarouselFragment","图片宽度"+bitmap.getWidth()+", h="+bitmap.getHeight());
        return bitmap;
    }

    /**
     * Clears and refills the same list object the adapter was built with, then wraps each bitmap
     * in a rounded drawable.
     */
    private void handleData(List<Bitmap> bitmaps){
        mImgList.clear();
        for(int i=0 ; i<bitmaps.size() ; i++){
            Bitmap bitmap = bitmaps.get(i);
            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedDrawable.setCornerRadius(mCornerRadius);
            roundedDrawable.setAntiAlias(true);
            CustomRadiusBannerImageView img = new CustomRadiusBannerImageView(mContext, mCornerRadius);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageDrawable(roundedDrawable);
            // Only the real pages are clickable. Each gets its page index as view id, so the first
            // real image reports 1 to onClick.
            if (i>0 && i<(bitmaps.size()-1)){
                img.setOnClickListener(this);
                img.setId(i);
            }
            mImgList.add(img);
        }
    }

    private void updateUI(int indicatorResId){
        // The timer is stopped before the adapter is replaced, so no queued advance runs against
        // the old page set.
        stopTimerTask();
        mViewPager.removeAllViews();
        mAdAdapter = new CarouselAdapter(mContext, mImgList);
        mViewPager.setAdapter(mAdAdapter);
        mPreIndex = 0;
        initRadioButton(mImgList.size(), indicatorResId);
        // Three or fewer pages means one real image plus its two copies. It stays fixed on
        // mStartPosition with no swiping, listeners or timer.
        if (mImgList.size() <= 3){
            mViewPager.setPagerEnabled(false);
            mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.setOnTouchListener(null);
            mViewPager.setCurrentItem(mStartPosition, false);
        }else {
            mViewPager.setPagerEnabled(true);
            // Removing before adding ensures repeated updates never register the listener twice.
            mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.addOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.setOnTouchListener(mOnTouchListener);
            mViewPager.setCurrentItem(mStartPosition, false);
            setCurrentIndicator(mViewPager.getCurrentItem());
            startTimerTask();
        }
    }

    private FragmentManager fragmentManager;
    private void showUI() {
        // Does nothing unless setFragmentManager was called, and it commits even after state was
        // saved.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).show(this).commitAllowingStateLoss();
        }
    }

    /**
     * Static, like onPosChangedListener, so a value set through one instance applies to every
     * CarouselFragment.
     */
    private static String  mFrom;
    private void setCurrentIndicator(int index){
        // Returns early when the same index is set again.
        if (mPreIndex == index){
            return;
        }
        View currentView = mRadioGroup.getChildAt(index);
        if (currentView != null){
            currentView.setEnabled(true);
        }
        View preView = mRadioGroup.getChildAt(mPreIndex);
        if (preView != null){
            preView.setEnabled(false);
            // mPreIndex moves only when the previous indicator view exists.
            mPreIndex = index;
        }
        if (onPosChangedListener !=null && "NewCompeteFragment".equals(mFrom)) {
            // Subtracting 1 turns the pager item into the 0-based index of the real image, since
            // item 0 is a wrap copy.
            int pos = mViewPager.getCurrentItem() - 1;
            onPosChangedListener.PosChanged(pos);
        }


    }

    public void setmPreIndex(int mPreIndex) {
        // An argument of 1 reports position 0 to the listener at once. Any other value turns on
        // position reports in setCurrentIndicator by setting mFrom.
        if (mPreIndex==1 ){
            onPosChangedListener.PosChanged(0);

        }else {
            mFrom ="NewCompeteFragment";
        }

    }

    @Override
    public void onClick(View view) {
        if (mOnCarouselClickListener != null){
            mOnCarouselClickListener.onCarouselClick(view.getId());
        }
    }

    @Override
    public void onDestroy() {
        stopTimerTask();
        // Also drops an advance message that is already queued, so the handler does not move the
        // pager after destroy.
        mHandler.removeMessages(MSG_EMPTY);
        super.onDestroy();
    }

    public interface OnCarouselClickListener{
        void onCarouselClick(int pos);
    }
    public interface OnPosChangedListener{
        void PosChanged(int pos);
    }

    private OnCarouselClickListener mOnCarouselClickListener;
    private  static OnPosChangedListener onPosChangedListener;
    public void setOnClickListener(OnCarouselClickListener listener){
        mOnCarouselClickListener = listener;
    }

    /**
     * Needs onCreate for mContext and onCreateView for mLayoutContainer. The cast requires the
     * container's parent to be a LinearLayout.
     */
    public void setImgHeight(int height){
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                height,
                                                mContext.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        layoutParams.height = h;
        mLayoutContainer.setLayoutParams(layoutParams);
    }

    public void setImgMargin(int margin){
        int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                margin,
                                                mContext.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        layoutParams.leftMargin = m;
        layoutParams.rightMargin = m;
        mLayoutContainer.setLayoutParams(layoutParams);
    }

    /**
     * Converted from dp to pixels. It affects only image views built by the next handleData, not
     * those already shown.
     */
    public void setCornerRadius(float cornerRadius){
        this.mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            cornerRadius,
                                            mContext.getResources().getDisplayMetrics());
    }

    public void setIndicatorGravity(int indicatorGravity){
        this.mIndicatorGravity = indicatorGravity;
    }

    /**
     * Converted from dp to pixels and applied when initRadioButton next rebuilds the indicators.
     */
    public void setIndicatorPadding(int indicatorPadding){
        this.mIndicatorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                          indicatorPadding,
                                                          mContext.getResources().getDisplayMetrics());
    }

    public void setIntervalTime(long time){
        PERIOD = time;
    }

    public void setStartPosition(int startPosition){
        mStartPosition = startPosition;
    }
    public void setOnPosChangedListener(OnPosChangedListener li){
        // The listener is stored in a static field, so setting it on any instance replaces it for
        // all instances.
        CarouselFragment.onPosChangedListener=li;

    }
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
