/*
 * Shows a paged grid of meal photos for FoodRecordActivity.currentDate inside a pull-to-refresh
 * scroll view. reload resets the page counter, bumps loadGeneration, empties photoList and
 * requests page 0. Pull-up requests the next page. A date change through onChangedListener and the
 * "Food:FoodPictureActivity" broadcast both go through reload. Each accepted response appends to
 * photoList, advances Constants.PHOTO_PAGE and writes the whole list to preferences; finishLoading
 * then stops the pull indicators, toggles the empty text and redraws the grid.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.FoodPictureActivity;
import com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 饮食照片墙：所选日期起的餐盘照片，15张一页，上拉加载更多；点开看大图（可删除）。
 * 已加载的照片按用户存起来，大图页从中读取并接着翻页。
 */
public class FoodPhotoWallFragment extends BaseFragment {
    /**
     * Serves both as the "num" sent with each request and as the pull-up threshold: a page of
     * exactly 15 keeps loading enabled, and a page of 14 ends it.
     */
    private static final int PAGE_SIZE = 15;

    public interface OnChangedListener {
        void dateChanged(String date);
    }

    /**
     * Public so the host can report a date change; the listener set in onCreateView ignores its
     * argument and reloads from FoodRecordActivity.currentDate.
     */
    public OnChangedListener onChangedListener;

    private PullToRefreshScrollView mPullScrollView;
    private TextView default_background_gray_text;
    private final List<FoodPhotoWallDataResponse.PhotoWallBean> photoList = new ArrayList<>();
    /**
     * Total photo count as the server sends it, kept as a string and passed unchanged to the
     * picture screen; a response with a null sum keeps the previous value.
     */
    private String photoSum = "0";
    private PhotoAdapter photoAdapter;
    /**
     * Incremented by every reload; each request captures the value at send time, so a page
     * arriving after a reload is dropped instead of being appended to the new list.
     */
    private int loadGeneration;

    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_photo_wall, container, false);
        default_background_gray_text = view.findViewById(R.id.default_background_gray_text);
        mPullScrollView = view.findViewById(R.id.pull_2refresh);
        ScrollView scrollView = mPullScrollView.getRefreshableView();
        // The grid layout is inflated separately and added as the scroll view's child, because the
        // refreshable ScrollView itself is created by the pull-to-refresh widget.
        View wall = inflater.inflate(R.layout.layout_food_photo_wall, scrollView, false);
        scrollView.addView(wall);
        MyGridView gv_photo = wall.findViewById(R.id.gv_photo);
        photoAdapter = new PhotoAdapter();
        gv_photo.setAdapter(photoAdapter);
        // position indexes photoList directly, so the grid has to be redrawn whenever the list
        // changes.
        gv_photo.setOnItemClickListener((parent, v, position, id) -> {
            Constants.PHOTO_POSITION = position;
            Intent intent = new Intent(mActivity, FoodPictureActivity.class);
            intent.putExtra("fromWhere", "FoodPhotoWallFragment");
            intent.putExtra("photoPosition", position);
            intent.putExtra("photoSum", photoSum);
            intent.putExtra("pictureId", photoList.get(position).getPictureId());
            intent.putExtra("currentDate", FoodRecordActivity.currentDate);
            startActivity(intent);
        });
        // Enabled at first; each response then sets it from the size of the page it received.
        mPullScrollView.setPullLoadEnabled(true);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getFoodPhotoWallData();
            }
        });

        // Set only after photoAdapter exists, because reload calls notifyDataSetChanged on it.
        onChangedListener = date -> reload();
        IntentFilter filter = new IntentFilter("Food:FoodPictureActivity");
        // From API 33 a receiver registered at runtime must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(deleteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(deleteReceiver, filter);
        }
        reload();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView; each new view registers again, so without this
        // the old receiver would stay registered on the activity.
        mActivity.unregisterReceiver(deleteReceiver);
        super.onDestroyView();
    }

    private void reload() {
        // The counter returns to 0 and the generation moves on before the new request, so a reply
        // still in flight is discarded and the first accepted page is page 0.
        Constants.PHOTO_PAGE = 0;
        loadGeneration++;
        photoList.clear();
        photoAdapter.notifyDataSetChanged();
        getFoodPhotoWallData();
    }

    /**
     * 饮食照片墙数据
     */
    private void getFoodPhotoWallData() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // An empty page leaves the counter unchanged, so page 2 is sent only after pages 0 and 1
        // both came back non-empty.
        map.put("page", Constants.PHOTO_PAGE);
        map.put("num", PAGE_SIZE);
        map.put("time", FoodRecordActivity.currentDate);
        final int generation = loadGeneration;
        new ApiImpl().getFoodPhotoWallData(new CallBack<FoodPhotoWallDataResponse>(mActivity) {
            @Override
            public void onNext(FoodPhotoWallDataResponse response) {
                // A stale response is ignored here, though onComplete still runs finishLoading,
                // which only ends the indicators and redraws from the current list.
                if (generation != loadGeneration) {
                    return;
                }
                List<FoodPhotoWallDataResponse.PhotoWallBean> page = response.getPhotoWall();
                if (response.getSum() != null) {
                    photoSum = response.getSum();
                }
                // The counter advances only on a non-empty page, so an empty reply makes the next
                // pull-up ask for the same page.
                if (page != null && page.size() > 0) {
                    photoList.addAll(page);
                    Constants.PHOTO_PAGE++;
                }
                // A null or short page disables pull-up. For example, pages of 15, 15 and 6 give
                // 36 photos and no further pull-up until a reload.
                mPullScrollView.setPullLoadEnabled(page != null && page.size() >= PAGE_SIZE);
                // Saves the whole accumulated list as JSON under a per-user key in the "food_diet"
                // preferences, rewritten after every accepted response, even an empty one.
                PreferenceHelper.put(mActivity, "food_diet", "photoData:" + LoginInfoSp.getInstance(mActivity).getUserId(), GsonUtil.GsonString(photoList));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both ending paths stop the indicators, so a failed pull does not leave a spinner
                // showing; the page counter is not touched.
                finishLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishLoading();
            }
        }, map);
    }

    /**
     * Ends both pull directions whichever one started the load, and shows the grey empty text only
     * while photoList has no entries.
     */
    private void finishLoading() {
        mPullScrollView.onPullDownRefreshComplete();
        mPullScrollView.onPullUpRefreshComplete();
        default_background_gray_text.setVisibility(photoList.isEmpty() ? View.VISIBLE : View.GONE);
        // The grid is redrawn here rather than in onNext, so appended photos appear once the
        // request finishes.
        photoAdapter.notifyDataSetChanged();
    }

    /** 照片：缩略图和拍摄日期 */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.food_photo_wall_list, parent, false);
            }
            FoodPhotoWallDataResponse.PhotoWallBean photo = photoList.get(position);
            GlideUtils.displayCustomIcon(mActivity, (ImageView) view.findViewById(R.id.iv_food), photo.getPictureUrl(), R.drawable.icon_food_default);
            ((TextView) view.findViewById(R.id.tv_data)).setText(photo.getPictureDate());
            return view;
        }
    }
}
