/*
 * Shows three rounded health-topic images from bundled resources in a two-column grid that does
 * not scroll, and replaces them with downloaded images when data arrives. onCreate sets the loader
 * options and converts the corner radius to pixels. onCreateView builds the local drawables before
 * the adapter that uses them. updateDatas collects each item's address and downloads the images
 * off the main thread. Failed downloads are dropped, and the adapter is updated only if at least
 * one image arrives.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.HealthKnowledgeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康知识
 */

public class HealthKnowledgeFragment extends BaseFragment {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private HealthKnowledgeAdapter mAdapter;

    /**
     * 5 dp, converted to pixels in onCreate before initData and the download task read it.
     */
    private float mCorner = 5;  // 定义BitmapDrawable的属性：圆角
    /**
     * Local images given to the adapter when it is created; downloaded images go straight to the
     * adapter and do not change this list.
     */
    private List<Drawable> mDatas = new ArrayList<>();

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;// 图片下载配置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The download task uses the shared loader with these options. Disc caching is on, memory
        // caching is off, and failures fall back to img_default.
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
        View rootView = inflater.inflate(R.layout.fragment_health_knowledge, null, false);
        // initData must run first because initView passes mDatas to the adapter.
        initData();
        initView(rootView);
        return rootView;
    }

    private void initData() {
        // Clearing first keeps the list at three entries when the view is created again. Each
        // bundled image is then decoded and rounded with the same radius.
        mDatas.clear();
        // 科学运动
        Bitmap scientificBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.img_scientific_walk);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), scientificBitmap);
        roundedDrawable.setCornerRadius(mCorner); // 设置圆角弧度
        roundedDrawable.setAntiAlias(true);
        mDatas.add(roundedDrawable);
        // 慢病养生
        Bitmap manbingBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.img_manbing_yangsheng);
        RoundedBitmapDrawable manbingDrawable = RoundedBitmapDrawableFactory.create(getResources(), manbingBitmap);
        manbingDrawable.setCornerRadius(mCorner); // 设置圆角弧度
        manbingDrawable.setAntiAlias(true);
        mDatas.add(manbingDrawable);
        // 健康问答
        Bitmap askBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.img_health_ask);
        RoundedBitmapDrawable askDrawable = RoundedBitmapDrawableFactory.create(getResources(), askBitmap);
        askDrawable.setCornerRadius(mCorner); // 设置圆角弧度
        askDrawable.setAntiAlias(true);
        mDatas.add(askDrawable);
    }

    private void initView(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Two vertical columns, and overriding canScrollVertically keeps the grid fixed inside its
        // parent.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;  // 不支持滚动
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true); // 固定高度

        mAdapter = new HealthKnowledgeAdapter(mContext,mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void updateDatas(List<HealthResponse.HealthknowledgeBean> list) {
        // A null list keeps the local images. An empty list downloads nothing and so changes
        // nothing.
        if (null == list) {
            return;
        }
        Object[] objects = new Object[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Addresses keep the items' order, so the images that do download appear in the same
            // relative order.
            objects[i] = list.get(i).getAddress();
        }
        downloadImage(objects);
    }

    /**
     * 从网络中下载所有的图片
     *
     * @param urls 图片资源路径
     */
    private void downloadImage(Object[] urls) {
        new AsyncTask<Object, Void, List<Drawable>>() {
            @Override
            protected List<Drawable> doInBackground(Object... params) {
                List<Drawable> tmpList = new ArrayList<>();
                for (int i = 0; i < params.length; i++) {
                    String url = params[i].toString();
                    Bitmap bitmap = mImageLoader.loadImageSync(url, mOptions);
                    // Failed downloads are skipped, so the result can be shorter than the address
                    // list. For example, if 1 of 3 images fails, the adapter gets 2.
                    if (null != bitmap) {
                        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        roundedDrawable.setCornerRadius(mCorner); // 设置圆角弧度
                        roundedDrawable.setAntiAlias(true);
                        tmpList.add(roundedDrawable);
                    }
                }
                return tmpList;
            }

            @Override
            protected void onPostExecute(List<Drawable> list) {
                // If no download succeeds, the adapter keeps whatever it already shows, such as
                // the three local images.
                if (list.size() > 0) {
                    mAdapter.updateDatas(list);
                }
            }
        }.execute(urls);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the local drawables held by the fragment.
        mDatas.clear();
        if (null != mImageLoader) {
            mImageLoader.clearDiscCache();
            mImageLoader.clearDiscCache();
        }
    }
}
