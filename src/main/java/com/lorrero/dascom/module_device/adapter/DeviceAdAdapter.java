/*
 * Shows a list of advertisement images in a RecyclerView and opens a detail screen when one is
 * tapped. onBindViewHolder loads each bean's address into the rounded image through GlideUtils,
 * with a default mipmap as fallback, and copies the bean's url, address and share flag into the
 * holder. The holder's click handler later reads those copies and passes them as string extras to
 * the ARouter route. The list is held by reference and replaced wholesale by updateDatas.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;

import java.util.List;

public class DeviceAdAdapter extends RecyclerView.Adapter<DeviceAdAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<UserDeviceResponse.DeviceAdBean> mDatas;
    private Context mContext;

    public DeviceAdAdapter(Context context, List<UserDeviceResponse.DeviceAdBean> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
    }

    /**
     * Replaces the whole list and redraws every row; the list must not be null, since getItemCount
     * calls size on it.
     */
    public void updateDatas(List<UserDeviceResponse.DeviceAdBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ad, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserDeviceResponse.DeviceAdBean adBean = mDatas.get(position);
        GlideUtils.displayCustomIcon(mContext, holder.mImgAd, adBean.getAddress(), R.mipmap.img_device_ad_default);
        // Must run on every bind: holders are reused, so without it a recycled row would open the
        // page of the ad it showed before.
        holder.setUrl(adBean.getUrl(), adBean.getAddress(), adBean.getIsShare());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundAngleImageView mImgAd;
        private String mUrl;
        private String mAdress;
        private String isShare;

        public ViewHolder(View view) {
            super(view);
            // The whole row is the click target, so the holder listens on the root view rather
            // than on the image alone.
            view.setOnClickListener(this);
            mImgAd = (RoundAngleImageView) view.findViewById(R.id.iv_ad);
        }

        public void setUrl(String url, String adress,String string) {
            mUrl = url;
            mAdress = adress;
            isShare = string;

        }

        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/module_device/activity/AdDetailActivity")
                    .withString("url", mUrl)
                    .withString("adress", mAdress)
                    .withString("adress", mAdress)
                    .withString("isShare", isShare)
                    .navigation();
        }
    }
}
