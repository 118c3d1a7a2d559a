/*
 * Banner adapter that shows the medals or honours a user has received, one page per
 * GetActivityModel. Each page shows the image, the name and the receive time. The model type
 * chooses between an inline description (type "1") and a detail link (type "2"). Tapping the
 * detail area reports the bound position to a HonorDetailsListener, which callers register through
 * setHonorDetailsListener.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_http.response.compete.GetActivityModel;
import com.lorrero.dascom.module_compete.databinding.CompeteItemMedalBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CompeteMedalBannerAdapter extends BannerAdapter<GetActivityModel, CompeteMedalBannerAdapter.BannerViewHolder> {
    public CompeteMedalBannerAdapter(List<GetActivityModel> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CompeteItemMedalBannerBinding viewBinding = CompeteItemMedalBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(viewBinding);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GetActivityModel data, int position, int size) {
        // The image loads through GlideUtils with no placeholder argument, so a recycled holder
        // can show the previous picture until this one arrives.
        GlideUtils.displayNormal(holder.imageView.getContext(),holder.imageView, data.getImg());
        holder.tv_title.setText(data.getName());
        // Type "1" shows the description text and removes any tap handling.
        if ("1".equals(data.getType())){
            holder.see_detail.setVisibility(View.GONE);
            holder.ll_medal_detail.setOnClickListener(null);
            holder.tv_des.setVisibility(View.VISIBLE);
            holder.tv_des.setText(data.getDesc());
        }else if ("2".equals(data.getType())){
            holder.see_detail.setVisibility(View.VISIBLE);
            holder.tv_des.setVisibility(View.GONE);

            // This listener is only set for type "2" and cleared for type "1", so a recycled holder
            // of another type can still carry one from an earlier type "2" binding.
            holder.ll_medal_detail.setOnClickListener(v -> {
                // Taps for which isFastDoubleClick reports true are dropped, so a quick repeat
                // does not open the details twice.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // The listener is read at tap time, so it can be registered after the banner
                    // has been bound.
                    if (honorListener!=null){
                        honorListener.honorDetails(position);
                    }
                }
            });
        }
        // The receive time is followed by a suffix meaning "obtained"; a null time is shown as
        // "null".
        holder.tv_time.setText(data.getReceivetime()+"获得");
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_title;
        TextView tv_des;
        TextView tv_time;
        LinearLayout ll_medal_detail;
        TextView see_detail;

        public BannerViewHolder(CompeteItemMedalBannerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.imageView = viewBinding.ivImg;
            this.tv_title = viewBinding.tvTitle;
            this.tv_des = viewBinding.tvDes;
            this.tv_time = viewBinding.tvTime;
            this.ll_medal_detail = viewBinding.llMedalDetail;
            this.see_detail = viewBinding.seeCertificateDetail;
        }
    }

    /**
     * Public and possibly null until setHonorDetailsListener is called; taps before then do
     * nothing.
     */
    public HonorDetailsListener honorListener;

    public void setHonorDetailsListener(HonorDetailsListener honorListener){
        this.honorListener = honorListener;
    }

    public interface HonorDetailsListener{
        void honorDetails(int position);
    }
}
