/*
 * Shows the user's devices through MyDeviceAdapter in a RecyclerView that does not scroll by
 * itself, with an add-new-device row that opens another screen by route. The host pushes data in
 * through updateDatas and connection state through setConnectedDeviceSerial. Both methods use
 * views and the adapter that onCreateView creates, so they depend on it having run. While a device
 * is connected the add row is disabled and restyled; disconnecting restores it.
 */
package com.lorrero.dascom.module_device.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.MyDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备
 */
public class MyDeviceFragment extends BaseFragment implements View.OnClickListener{
    private Context mContext;

    /**设备*/
    private RecyclerView mRecyclerView;
    private MyDeviceAdapter myDeviceAdapter;

    private LinearLayout mLayoutAddNewDevice;
    private View mLine;
    private List<UserDeviceResponse.DeviceBean> mDatas = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container is used only to supply layout params; attach is false because the fragment
        // manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_my_device, container, false);
        initView(root);
        return root;
    }

    private void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mLayoutAddNewDevice = rootView.findViewById(R.id.ll_add_new_device);
        mLine = rootView.findViewById(R.id.line);
        // initData needs the views just found, so it runs last.
        initData();
    }

    private void initData() {
        mLayoutAddNewDevice.setOnClickListener(this);
        //设置列表不可上下滚动
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        myDeviceAdapter = new MyDeviceAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(myDeviceAdapter);
    }

    public void updateDatas(List<UserDeviceResponse.DeviceBean> datas) {
        if (datas!=null && datas.size()>0){
            mLine.setVisibility(View.GONE);
        }else {
            mLine.setVisibility(View.GONE);
        }
        // Only the adapter update is guarded; mLine above is changed whether or not the fragment
        // is added.
        if (isAdded()){ // Fragment和Activity已经建立关联
            myDeviceAdapter.updateDatas(datas);
        }
    }

    /**
     * 设置已经连接的设备的串号
     * @param serialNumber 串号
     */
    public void setConnectedDeviceSerial(String serialNumber, boolean isConnect, String connectNumber) {
        // The adapter receives the serial first, whatever isConnect is. If isConnect is true, the
        // add row becomes unclickable and takes the gray background only while the fragment is
        // added. If it is false, the row becomes clickable and gets glass_card_bg with no isAdded
        // check.
        myDeviceAdapter.setConnectedDeviceSerial(serialNumber, isConnect, connectNumber);
        if (isConnect){
            mLayoutAddNewDevice.setClickable(false);
            if (isAdded()){
                mLayoutAddNewDevice.setBackgroundResource(R.drawable.shape_gray_f6_bg);
            }
        }else {
            mLayoutAddNewDevice.setClickable(true);
            mLayoutAddNewDevice.setBackgroundResource(R.drawable.glass_card_bg);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
            if (viewId == R.id.ll_add_new_device) {
                //绑定设备
                ARouter.getInstance().build("/module_device/activity/AddNewDeviceActivity")
                        .navigation();
            }

    }
}
