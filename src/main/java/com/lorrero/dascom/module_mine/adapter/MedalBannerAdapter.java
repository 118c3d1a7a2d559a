/*
 * Feeds medal images to a banner view: each TypeMedal becomes one page whose ImageView loads the
 * medal's picture URL, with a default medal drawable passed to the image loader as a fallback.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.mine.TypeMedal;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.MineItemMedalBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MedalBannerAdapter extends BannerAdapter<TypeMedal, MedalBannerAdapter.BannerViewHolder> {

    public MedalBannerAdapter(List<TypeMedal> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public MedalBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, since the banner's RecyclerView
        // attaches each page itself.
        MineItemMedalBannerBinding binding = MineItemMedalBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BannerViewHolder viewHolder = new BannerViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindView(MedalBannerAdapter.BannerViewHolder holder, TypeMedal data, int position, int size) {
        // Only the picture URL is bound; position and size play no part, so pages differ only by
        // their image.
        GlideUtils.displayCustomIcon(holder.imageView.getContext(), holder.imageView,data.getPicurl(),R.drawable.base_default_xunzhang);
    }

    /**
     * Holds just the binding's image view, which is all onBindView touches.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(MineItemMedalBannerBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.ivImg;
        }
    }
}
