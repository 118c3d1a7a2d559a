/*
 * Turns a list of prize-package beans into selectable rows in a RecyclerView. onCreateViewHolder
 * inflates item_prize_package, and ViewHolder caches the row's child views. onBindViewHolder then
 * styles each row from the bean's status and shows either a coin price or a symbol-and-price pair.
 * It also checks stock and the free flag to decide whether the row can be tapped. Taps leave the
 * adapter only as a position passed to the one OnItemSingleClickListener, and setPackageData swaps
 * in a new list and rebinds every row.
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.PersonalInfoConfirmResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

//个人赛奖品包列表
public class PrizePackageAdapter extends RecyclerView.Adapter<PrizePackageAdapter.ViewHolder> {
    /**
     * Used for inflating rows, resolving drawables and colors, and loading images through
     * GlideUtils.
     */
    private final Context mContext;
    /**
     * Not final because setPackageData replaces it. The caller's list reference is stored as is,
     * so getItemCount and binding read that list directly, and a null list throws in getItemCount.
     */
    private List<PersonalInfoConfirmResponse.PackageBean> dataList;

    /**
     * Looks each child view up once so that rebinding a recycled row skips findViewById. Every id
     * must exist in item_prize_package, or the field is null and binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout prize_item_rl;
        private final CustomRoundImageView package_image;
        private final TextView package_name;
        private final LinearLayout prize_price_ll;
        private final TextView no_package;
        private final TextView package_price;
        private final ImageView select_image;
        private final View invalid_click;
        private final ImageView image_health_coin;
        private final TextView tv_fuhao;

        public ViewHolder(View view) {
            super(view);
            prize_item_rl = view.findViewById(R.id.prize_item_rl);
            prize_price_ll = view.findViewById(R.id.prize_price_ll);
            package_image = view.findViewById(R.id.package_image);
            package_name = view.findViewById(R.id.package_name);
            no_package = view.findViewById(R.id.no_package);
            package_price = view.findViewById(R.id.package_price);
            select_image = view.findViewById(R.id.select_image);
            invalid_click = view.findViewById(R.id.invalid_click);
            image_health_coin = view.findViewById(R.id.image_health_coin);
            tv_fuhao = view.findViewById(R.id.tv_fuhao);
        }
    }

    public PrizePackageAdapter(Context mContext, List<PersonalInfoConfirmResponse.PackageBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public PrizePackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item root's layout params apply, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prize_package, parent, false);
        return new PrizePackageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrizePackageAdapter.ViewHolder holder, int position) {
        PersonalInfoConfirmResponse.PackageBean bean = dataList.get(position);

        holder.package_name.setText(bean.getPname());
        //加载图片
        GlideUtils.displayNormal(mContext,holder.package_image,bean.getPimg());
        // Literal-first equals means a null status matches neither branch. Only "0" or "1"
        // restyles the row, so any other value leaves the background, icon and colors from
        // whatever bean the recycled holder showed last.
        if ("0".equals(bean.getStatus())) {
            holder.prize_item_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prize_item_rl_bg, null));
            holder.select_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.not_selected, null));
            holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.package_price.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else if ("1".equals(bean.getStatus())){
            holder.prize_item_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prize_item_rl_bg_selected, null));
            holder.select_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prize_selected, null));
            holder.tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
            holder.package_price.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
        }
        // A value of "1" shows the coin icon with the coin price and hides the symbol. Any other
        // value, null included, shows the symbol with the regular price.
        if ("1".equals(bean.getIscoins())){

            holder.image_health_coin.setVisibility(View.VISIBLE);
            holder.tv_fuhao.setVisibility(View.GONE);
            holder.package_price.setText(bean.getCoinprice());
        }else {
            holder.image_health_coin.setVisibility(View.GONE);
            holder.tv_fuhao.setVisibility(View.VISIBLE);
            holder.package_price.setText(bean.getPrice());
        }

        List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> pgoods = bean.getPgoods();
        String isfree = bean.getIsfree();

        // Works as a flag despite its name. It stays 0 only when every goods entry has a nonzero
        // gnum, so gnums 3, 0, 5 give 1, while an empty pgoods list leaves 0 and counts as in
        // stock. pgoods must not be null, or size() throws.
        int priceIsZero = 0;//如果有一个等于0为无库存

        // The loop does not stop at the first zero, but the result is the same because the flag is
        // only ever set to 1.
        for (int i = 0; i < pgoods.size(); i++) {
            if (pgoods.get(i).getGnum() == 0){
                priceIsZero = 1;
            }
        }

        // An in-stock row shows its price and selection icon, hides the invalid_click overlay and
        // no_package label, and forwards taps.
        if (priceIsZero == 0) {
            //有库存
            holder.prize_price_ll.setVisibility(View.VISIBLE);
            holder.select_image.setVisibility(View.VISIBLE);
            holder.invalid_click.setVisibility(View.GONE);
            holder.no_package.setVisibility(View.GONE);

            //绑定点击事件
            holder.prize_item_rl.setOnClickListener(v -> {
                // The listener field is read at tap time rather than at bind time, so a listener
                // set after binding still gets taps. With none set, a tap does nothing.
                if (listener != null) {
                    //赛事外设奖品包选择
                    listener.onItemSingleClick(position);
                }
            });

        }else {
            //无库存 先判断是否免费 如果不免费则不许选择
            if ("1".equals(isfree)) {
                //无库存但免费
                holder.prize_price_ll.setVisibility(View.VISIBLE);
                // When any goods entry is at zero but isfree is "1", the row stays selectable and
                // looks exactly like an in-stock row.
                holder.select_image.setVisibility(View.VISIBLE);
                holder.invalid_click.setVisibility(View.GONE);
                holder.no_package.setVisibility(View.GONE);

                //绑定点击事件
                holder.prize_item_rl.setOnClickListener(v -> {
                    if (listener != null) {
                        //赛事外设奖品包选择
                        listener.onItemSingleClick(position);
                    }
                });
            }else {
                //无库存&不免费
                holder.prize_price_ll.setVisibility(View.GONE);
                // When stock is out and the package is not free, the price and selection icon are
                // hidden and the overlay and label are shown. No click listener is attached in
                // this branch.
                holder.select_image.setVisibility(View.GONE);
                holder.invalid_click.setVisibility(View.VISIBLE);
                holder.no_package.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts whatever list is currently held, so it matches the list last passed to the
        // constructor or setPackageData.
        return dataList.size();
    }

    /**
     * 更新全部数据集
     *
     */
    public void setPackageData(List<PersonalInfoConfirmResponse.PackageBean> dataList) {
        // Replaces the reference rather than merging, then notifyDataSetChanged rebinds every
        // visible row with no diffing or item animations.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so an item's id changes whenever the list is reordered or
        // replaced.
        return i;
    }

    /**
     * 单项点击事件
     */
    private OnItemSingleClickListener listener;

    /**
     * Only the adapter position is delivered, so the receiver must look up the matching bean in
     * its own copy of the list.
     */
    public interface OnItemSingleClickListener {
        void onItemSingleClick(int position);
    }

    public void setOnItemSingleClickListener(OnItemSingleClickListener listener) {
        // Holds one listener only; a later call replaces the earlier one, and passing null
        // disables taps.
        this.listener = listener;
    }

}
