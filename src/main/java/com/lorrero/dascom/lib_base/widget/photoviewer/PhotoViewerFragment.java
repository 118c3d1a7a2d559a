/*
 * Shows a row of images in a ViewPager, either local drawables or network URLs, and reveals the
 * fragment with a fade transaction. For URLs only the current page is loaded: from an LruCache
 * first, otherwise by an AsyncTask that fetches synchronously through ImageLoader and sets a
 * rounded drawable. onCreate must run before updateData or setCornerRadius, because it sets
 * mContext and the cache, and onCreateView must run before initAll, which needs mViewPager. A
 * listener hears each selected page as a 1-based id, and hears a leftward swipe made on the last
 * page.
 */
package com.lorrero.dascom.lib_base.widget.photoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoViewerFragment extends BaseFragment {
    private Context mContext;
    private FragmentManager mFragmentManager; // fragment 管理器
    private PhotoViewerAdapter mAdAdapter; // 图片适配器

    /**
     * One ImageView per image, in page order. The adapter shares this list, and each view's tag
     * holds the path or URL that loadImage uses as its cache key.
     */
    private List<ImageView> mImgList = new ArrayList<ImageView>();
    private float mCornerRadius = 5; // 默认5
    private int mIndicatorPadding = 5; // 默认5

    private int mStartPosition = 0; // 默认从索引0开始显示
    private FrameLayout mLayoutContainer;
    private NoScrollViewPager mViewPager;

    /**
     * Keyed by the image URL; only successful downloads are stored.
     */
    private LruCache<String, Bitmap> mCaches; // 图片缓存
    private Set<ImageAsyncTask> mAsyncTaskSet = new HashSet<>(); // 存放Task的集合

    /**
     * When true, pages load their bitmaps lazily on selection; when false, the drawables are
     * already set when the views are built.
     */
    private boolean mIsNetWorkImg; // 是否是网络图片
    /**
     * 图片加载引擎
     */
    private ImageLoader mImageLoader;
    /**
     * 缓存设置
     */
    private DisplayImageOptions mOptions;

    private PhotoPositionChangeListener photoPositionChangeListener;//图片位置变化监听

    /**
     * The x position at ACTION_DOWN, compared at ACTION_UP against mTouchSlop to detect a leftward
     * swipe.
     */
    private float lastX;
    private float mTouchSlop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        BaseApplication.initImageLoader(mContext);
        //分配一个最大内存调整值
        int maxMemory = (int) Runtime.getRuntime().maxMemory(); // 返回虚拟机试图使用的最大内存量
        // The cap is measured in bytes because sizeOf returns the bitmap byte count; for example a
        // 256 MB heap limit gives a 64 MB cache.
        int maxSize = maxMemory / 4; // 内存调整值
        mCaches = new LruCache<String, Bitmap>(maxSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount(); // Bitmap字节数
            }

        };
        mTouchSlop= ViewConfiguration.get(mContext).getScaledTouchSlop();
        mImageLoader = BaseApplication.getImageLoaderIntance();
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 缓存在内存
                .cacheOnDisc(true) // 缓存在磁盘
                .showImageOnLoading(R.drawable.icon_food_default)
                .showImageForEmptyUri(R.drawable.icon_food_default)
                .showImageOnFail(R.drawable.icon_food_default)
                .considerExifParams(true) // 图片旋转
                .bitmapConfig(Bitmap.Config.RGB_565) // 图片解码格式
                .imageScaleType(ImageScaleType.EXACTLY) // 图片缩放大小
                .build();
        // 圆角
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mCornerRadius,
                mContext.getResources().getDisplayMetrics());
        // Both defaults are given in dp and become pixels here; at density 3, a radius of 5
        // becomes 15 px.
        mIndicatorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mIndicatorPadding, mContext.getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_viewer, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mLayoutContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.viewPager);
        mAdAdapter = new PhotoViewerAdapter(mContext, mImgList);
        mViewPager.setAdapter(mAdAdapter);
        // Paging stays off until initAll finds more than one image.
        mViewPager.setPagerEnabled(false);//设置viewpager不可滚动
    }

    //本地图片
    public void updateData(List<String> paths, List<Drawable> drawables) {
        // handleData indexes paths by the drawables' positions, so paths must be at least as long
        // as drawables.
        if (paths == null || paths.size() < 1 || drawables == null || drawables.size() < 1) {
            return;
        }
        mIsNetWorkImg = false;
        SimpleHUD.dismiss();
        handleData(paths, drawables);
        initAll();
        showUI();
    }

    private void handleData(List<String> paths, List<Drawable> drawables) {
        mImgList.clear();
        for (int i = 0; i < drawables.size(); i++) {
            String path = paths.get(i);
            Drawable drawable = drawables.get(i);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setTag(path);
            // Ids start at 1, and this id is what the position listener receives.
            iv.setId(i + 1);
            iv.setImageDrawable(drawable);
            mImgList.add(iv);
        }
    }

    //网络图片
    public void updateData(List<String> list, boolean isNeedHandlePosition) {
        if (list == null || list.size() < 1) {
            return;
        }
        mIsNetWorkImg = true;
        SimpleHUD.dismiss();
        // This branch keeps the current adapter and listeners: it only swaps in the new views,
        // returns to mStartPosition and loads that one image. It skips showUI and relies on
        // mStartPosition being within the new list.
        if (isNeedHandlePosition) {
            handleData(list);
            if (mAdAdapter != null) {
                mAdAdapter.updateDatas(mImgList);
            }
            if (mViewPager != null) {
                if (mStartPosition < mImgList.size()) {
                    mViewPager.setCurrentItem(mStartPosition, false); // 切换当前页面
                    loadImage(mStartPosition);
                }
            }
        } else {
            handleData(list);
            initAll();
            showUI();
        }
    }

    private void handleData(List<String> datas) {
        mImgList.clear();
        for (int i = 0; i < datas.size(); i++) {
            String url = datas.get(i);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setTag(url);
            iv.setId(i + 1);
            mImgList.add(iv);
        }
    }

    private void initAll() {
        // Builds a new adapter over mImgList. The page listener and swipe listener are attached
        // only when there is more than one image; removing the listener first keeps repeated calls
        // from adding it twice.
        mViewPager.removeAllViews();
        mAdAdapter = new PhotoViewerAdapter(mContext, mImgList);
        mViewPager.setAdapter(mAdAdapter);
        if (mImgList.size() > 1) {
            mViewPager.setPagerEnabled(true);
            // 设置ViewPager的页面改变监听器
            mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.addOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.setOnTouchListener(mOnTouchListener);
        } else {
            mViewPager.setPagerEnabled(false);
            mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
            mViewPager.setOnTouchListener(null);
        }
        mViewPager.setCurrentItem(mStartPosition, false);

        //初始化获取当前页面图片
        if (mStartPosition == 0) {
            //加载当前图片
            if (mIsNetWorkImg) {
                loadImage(mStartPosition);
            }
            if (photoPositionChangeListener != null) {
                photoPositionChangeListener.photoPosition(mImgList.get(mStartPosition).getId());
            }
        }

    }

    private void showUI() {
        // Shows the fragment only if it is hidden and its activity is still alive.
        // commitAllowingStateLoss avoids an exception when state has already been saved, and any
        // other exception is printed rather than thrown.
        if (!isVisible() && getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed()) {
            try {
                if (mFragmentManager == null) {
                    mFragmentManager = getFragmentManager();
                }
                mFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .show(this)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 页面选择器
    private ViewPager.OnPageChangeListener mOnPagerChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (mIsNetWorkImg) {
                // Remembering the page lets a later updateData(list, true) return to it.
                mStartPosition = position;
                // 先从缓存中拿Bitmap
                loadImage(position);
                // cancel(false) lets a running download finish its background work, but AsyncTask
                // then skips onPostExecute, so only the selected page receives a bitmap.
                cancelAllTask(position);
            }
            if (photoPositionChangeListener != null) {
                photoPositionChangeListener.photoPosition(mImgList.get(position).getId());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    float currentX = event.getX();
                    //上一个位置大于当前位置，说明是向左滑动
                    if ((lastX - currentX) > mTouchSlop) {
                        int currentItem = mViewPager.getCurrentItem();
                        if (currentItem == mAdAdapter.getCount() - 1 && Constants.GET_PHOTO_STATE) {
                            Constants.GET_PHOTO_STATE = false;
                            photoPositionChangeListener.positionLast();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the ViewPager, so paging still works.
            return false;
        }
    };

    private void loadImage(int index) {
        // The tag holds the URL that handleData stored, and it is used as both the cache key and
        // the download source.
        String url = mImgList.get(index).getTag().toString();
        // 先从缓存中拿Bitmap
        Bitmap bitmap = null;
        if (mCaches != null) {
            bitmap = mCaches.get(url);
            if (bitmap != null) {
                mImgList.get(index).setImageBitmap(bitmap);
            } else {
                downloadImage(url, index);
            }
        } else {
            downloadImage(url, index);
        }
    }

    // 取消正在下载的任务
    private void cancelAllTask(int position) {
        for (ImageAsyncTask task : mAsyncTaskSet) {
            if (task != null) {
                if (position != task.getPosition()) {
                    task.cancel(false);
                }
            }
        }
    }

    //下载图片
    private void downloadImage(String url, int index) {
        //异步下载图片
        if (this.getLifecycleActivity() == null || this.getLifecycleActivity().isDestroyed()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        ImageAsyncTask task = new ImageAsyncTask(index);
        // execute runs on AsyncTask's serial executor, so downloads queue one after another.
        task.execute(url);
        mAsyncTaskSet.add(task);
    }


    /**
     * 自定义AsyncTask: 异步下载图片
     */
    private class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * mPosition is the index into mImgList whose view receives the result, and cancelAllTask
         * compares it against the selected page.
         */
        int mPosition;
        boolean mIsFallback;

        public ImageAsyncTask(int position) {
            this.mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String url = null;
            Bitmap bitmap = null;
            if (params != null) {
                url = params[0];
            }
            if (url != null) {
                bitmap = mImageLoader.loadImageSync(url, mOptions);
                // If the fragment was removed during the load, the bitmap is returned without a
                // fallback, and onPostExecute will ignore it.
                if (!isAdded()) {
                    return bitmap;
                }
                if (bitmap == null) {
                    // A failed load shows the default food icon, which is not cached under the
                    // URL.
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_food_default);
                    mIsFallback = true;
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (!isAdded()) {
                return;
            }
            if (result != null) {
                // Every downloaded or fallback image is shown rounded with the current corner
                // radius in pixels.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), result);
                drawable.setCornerRadius(mCornerRadius);
                drawable.setAntiAlias(true);
                mImgList.get(mPosition).setImageDrawable(drawable); // 设置图片
                // 下载成功后保存到缓存中
                String key = mImgList.get(mPosition).getTag().toString();
                // Stores only real downloads, and only when the key is absent, so an existing
                // entry is not replaced.
                if (!mIsFallback && mCaches != null && mCaches.get(key) == null) {
                    mCaches.put(key, result);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Takes dp and sets pixels. It requires onCreateView to have run, and the container's parent
     * must use LinearLayout params or the cast fails.
     */
    public void setImgHeight(int height) {
        int heightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                mContext.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        params.height = heightDp;
        mLayoutContainer.setLayoutParams(params);
    }

    /**
     * Applies the same dp-to-pixel value to the left and right margins; the same ordering and
     * parent-type rules as setImgHeight apply.
     */
    public void setImgMargin(int margin) {
        int marginInt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                mContext.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        params.leftMargin = marginInt;
        params.rightMargin = marginInt;
        mLayoutContainer.setLayoutParams(params);
    }


    /**
     * 设置圆角半径
     *
     * @param cornerRadius
     */
    public void setCornerRadius(float cornerRadius) {
        // Affects only images set after this call, because each rounded drawable copies the radius
        // when it is created.
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * 作用:设置从哪个位置开始显示 <br/>
     *
     * @param startPosition 默认是 0, 依次从左到右 0, 1, 2, 3
     */
    public void setStartPosition(int startPosition) {
        // Read by the next updateData. It must be below the number of images, since initAll and
        // loadImage index mImgList with it.
        this.mStartPosition = startPosition;
    }

    public void setPhotoPositionChangeListener(PhotoPositionChangeListener photoPositionChangeListener) {
        this.photoPositionChangeListener = photoPositionChangeListener;
    }

    /**
     * photoPosition receives a view id, which is the page index plus one; positionLast is called
     * on a leftward swipe on the last page.
     */
    public interface PhotoPositionChangeListener {
        void photoPosition(int position);

        void positionLast();
    }
}
