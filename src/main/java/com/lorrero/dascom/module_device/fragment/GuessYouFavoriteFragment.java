/*
 * Shows device ad entries in a RecyclerView that does not scroll by itself, plus a "more" icon.
 * onCreate stores the context, onCreateView inflates the layout, and initView wires the list to a
 * DeviceAdAdapter backed by an initially empty list. updateDatas hands new entries straight to
 * that adapter, so it may only be called after onCreateView has run.
 */
package com.lorrero.dascom.module_device.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.DeviceAdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessYouFavoriteFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;

    private ImageView mImgAdMore;
    /**设备*/
    private RecyclerView mRecyclerView;
    private DeviceAdAdapter mDeviceAdapter;
    private List<UserDeviceResponse.DeviceAdBean> mDatas = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the value of getLifecycleActivity, which initView later passes to the layout
        // manager and the adapter, so onCreate must run first.
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from container.
        View root = inflater.inflate(R.layout.fragment_guess_you_favorite, null, false);
        initView(root);
        return root;
    }

    private void initView(View rootView) {
        mImgAdMore = rootView.findViewById(R.id.iv_ad_more);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mImgAdMore.setOnClickListener(this);

        //设置列表不可上下滚动
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize lets the RecyclerView skip measuring itself again when the adapter
        // contents change.
        mRecyclerView.setHasFixedSize(true);
        mDeviceAdapter = new DeviceAdAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mDeviceAdapter);
    }

    public void updateDatas(List<UserDeviceResponse.DeviceAdBean> datas) {
        // Forwards the list without checks; before onCreateView, mDeviceAdapter is still null and
        // this call throws.
        mDeviceAdapter.updateDatas(datas);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_ad_more) {
            // 点击“更多”目前不做任何处理
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
