/*
 * Shows souvenir and merchandise beans as selectable rows in a RecyclerView. onCreateViewHolder
 * inflates item_souvenir_around, ViewHolder caches its views, and onBindViewHolder sets the name,
 * price and image. It styles the row from the status string and uses stock and the free flag to
 * decide whether the row is tappable. Taps are reported as positions to the one
 * OnItemSingleClickListener, and setSouvenirData replaces the list and redraws every row.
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

//个人赛纪念品外设周边
public class SouvenirAroundAdapter extends RecyclerView.Adapter<SouvenirAroundAdapter.ViewHolder> {
    /**
     * Supplies the inflater, drawable and color lookups, and the context for GlideUtils image
     * loading.
     */
    private final Context mContext;
    /**
     * Reassigned by setSouvenirData. The list passed in is held by reference, so the caller's
     * later edits only show after a notify, and a null list throws in getItemCount.
     */
    private List<PersonalInfoConfirmResponse.SouvenirBean> dataList;

    /**
     * Unlike the package row, this holder has no coin icon, so every souvenir shows a plain price.
     * All ids must be present in item_souvenir_around.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout prize_item_rl;
        private final CustomRoundImageView package_image;
        private final TextView package_name;
        private final LinearLayout prize_price_ll;
        private final TextView no_package;
        private final TextView package_price;
        private final ImageView select_image;
        private final TextView tv_fuHao;
        private final View invalid_click;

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
            tv_fuHao = view.findViewById(R.id.tv_fuhao);
        }
    }

    public SouvenirAroundAdapter(Context mContext, List<PersonalInfoConfirmResponse.SouvenirBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public SouvenirAroundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the root's layout params apply while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_souvenir_around, parent, false);

        return new SouvenirAroundAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SouvenirAroundAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and must fall inside the current dataList.
        PersonalInfoConfirmResponse.SouvenirBean bean = dataList.get(position);
        
        //设置product_name商品名称
        holder.package_name.setText(bean.getPname());

        //设置价格
        holder.package_price.setText(bean.getPrice());
        //加载图片
        GlideUtils.displayNormal(mContext,holder.package_image,bean.getPimg());
        // Unselected rows use the souvenir background and the shared not_selected icon, and
        // selected rows use the shared selected background with souvenir_selected. A null or other
        // status changes none of these, so a recycled row keeps its earlier styling.
        if ("0".equals(bean.getStatus())) {
            holder.prize_item_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.souvenir_item_rl_bg, null));
            holder.select_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.not_selected, null));
            holder.tv_fuHao.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.package_price.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else if ("1".equals(bean.getStatus())){
            holder.prize_item_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prize_item_rl_bg_selected, null));
            holder.select_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.souvenir_selected, null));
            holder.tv_fuHao.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
            holder.package_price.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
        }


        // pgoods must be non-null, because the loop below calls size() on it.
        List<PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean> pgoods = bean.getPgoods();
        String isfree = bean.getIsfree();

        // Becomes 1 if at least one goods entry has a gnum of 0. For example, gnums 2, 0 give 1,
        // and an empty list keeps 0, which counts as in stock.
        int priceIsZero = 0;//如果有一个等于0为无库存

        for (int i = 0; i < pgoods.size(); i++) {
            if (pgoods.get(i).getGnum() == 0){
                priceIsZero = 1;
            }
        }

        // A row with every goods entry in stock is fully visible and selectable.
        if (priceIsZero == 0) {
            //有库存
            holder.prize_price_ll.setVisibility(View.VISIBLE);
            holder.select_image.setVisibility(View.VISIBLE);
            holder.invalid_click.setVisibility(View.GONE);
            holder.no_package.setVisibility(View.GONE);

            //绑定点击事件
            holder.prize_item_rl.setOnClickListener(v -> {
                // The lambda reads the listener when tapped, so registering it after the first
                // bind still works, and with no listener a tap is ignored.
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
                // A free souvenir stays selectable even with a zero-stock entry, using the same
                // visibility as an in-stock row.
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
                //无库存
                holder.prize_price_ll.setVisibility(View.GONE);
                // Out of stock and not free: price and selection icon are hidden, the overlay and
                // no_package label appear, and no click listener is attached here.
                holder.select_image.setVisibility(View.GONE);
                holder.invalid_click.setVisibility(View.VISIBLE);
                holder.no_package.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the list currently held, not a copy.
        return dataList.size();
    }

    /**
     * 更新全部数据集
     *
     */
    public void setSouvenirData(List<PersonalInfoConfirmResponse.SouvenirBean> dataList) {
        // Swaps in the new list and calls notifyDataSetChanged, so every visible row rebinds with
        // no per-item animation.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, so ids follow positions rather than items.
        return i;
    }

    /**
     * 单项点击事件
     */
    private OnItemSingleClickListener listener;

    /**
     * Receivers get only the position and must map it to a bean in their own list.
     */
    public interface OnItemSingleClickListener {
        void onItemSingleClick(int position);
    }

    public void setOnItemSingleClickListener(OnItemSingleClickListener listener) {
        // Single slot: setting again replaces the previous listener, and null turns taps into
        // no-ops.
        this.listener = listener;
    }

}
