/*
 * Renders the goods of one package as rows in which the user may pick up to two spec levels: a
 * first level (maxl) and a second level (minl) whose options depend on the first. onBindViewHolder
 * fills each row from its PgoodsBean and wires click handlers to requestSelGoodsDetail. That
 * method fetches spec options, shows a bottom picker and hands the chosen
 * SportSouvenirGoodsDetailResponse to a per-click callback, which updates the bean, redraws the
 * row and notifies the listeners set through the three setters. Fixed rows (isonly "1") instead
 * write their spec sid straight into the static PersonalSportInfoConfirmActivity.prizeMap under
 * the key "sportIndex&position".
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.PersonalInfoConfirmResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportSouvenirGoodsDetailResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalSportInfoConfirmActivity;
import com.lorrero.dascom.module_compete.sport_entries.utils.CustomOptionsPickerView;
import com.lorrero.dascom.module_compete.sport_entries.utils.SportBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PackageDetailAdapter extends RecyclerView.Adapter<PackageDetailAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Beans from this list are changed in place when a spec is picked, so whoever holds the same
     * list sees the chosen values and quantities.
     */
    private List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> dataList;
    private OnParamClick onParamClick;
    private ColorSelectClick colorSelectClick;
    private SizeSelectClick sizeSelectClick;
    /**
     * Index of the sport this package belongs to. It is joined with the row position to form the
     * "sportIndex&position" keys given to prizeMap and to the listeners.
     */
    private int sportIndex;

    public PackageDetailAdapter(Context mContext, List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> dataList, int sportIndex) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.sportIndex = sportIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_package_deatail_goods, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalInfoConfirmResponse.PackageBean.PgoodsBean pgoodsBean = dataList.get(position);
        holder.tv_title.setText(pgoodsBean.getGoodsname());
        holder.tv_num.setText("×"+pgoodsBean.getGnum());
        GlideUtils.displayNormal(mContext,holder.iv_img, pgoodsBean.getGoodsimg());
        // These are captured by the click lambdas below, so they reflect the bean as it was when
        // the row was bound.
        PersonalInfoConfirmResponse.PackageBean.PgoodsBean.MinlBean minl = pgoodsBean.getMinl();
        PersonalInfoConfirmResponse.PackageBean.PgoodsBean.MaxlBean maxl = pgoodsBean.getMaxl();
        // Visibility and texts of the two spec rows are set only when isonly is "1" or "0".
        if (pgoodsBean.getIsonly() != null) {
            // Fixed spec: each present level shows its value in grey, with no background, and its
            // sid goes into prizeMap. Both levels write the same key, so when both are present the
            // second-level sid is the one left in the map.
            if ("1".equals(pgoodsBean.getIsonly())) {
                if (maxl == null || TextUtils.isEmpty(maxl.getDlname())) {
                    holder.big_type_all.setVisibility(View.GONE);
                }else {
                    holder.big_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_to_key.setText(maxl.getDlname()+": ");
                    holder.tv_param_to_value.setText(maxl.getDlval());
                    holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.big_type_Linear.setBackground(null);
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    PersonalSportInfoConfirmActivity.prizeMap.put(sportIndex+"&"+position,String.valueOf(maxl.getSid()));
                }

                if (minl == null || TextUtils.isEmpty(minl.getDlname())) {
                    holder.small_type_all.setVisibility(View.GONE);
                }else {
                    holder.small_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_key.setText(minl.getDlname()+": ");
                    holder.tv_param_value.setText(minl.getDlval());
                    holder.tv_param_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.small_type_Linear.setBackground(null);
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    PersonalSportInfoConfirmActivity.prizeMap.put(sportIndex+"&"+position,String.valueOf(minl.getSid()));
                }
            }else if ("0".equals(pgoodsBean.getIsonly())) {
                if (maxl == null || TextUtils.isEmpty(maxl.getDlname())) {
                    holder.big_type_all.setVisibility(View.GONE);
                }else {
                    holder.big_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_to_key.setText(maxl.getDlname()+": ");
                    holder.tv_param_to_value.setText("请选择");
                    holder.tv_param_to_value.setTextColor(Color.WHITE);
                    holder.big_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                }

                if (minl == null || TextUtils.isEmpty(minl.getDlname())) {
                    holder.small_type_all.setVisibility(View.GONE);
                }else {
                    holder.small_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_key.setText(minl.getDlname()+": ");
                    holder.tv_param_value.setText("请选择");
                    holder.tv_param_value.setTextColor(Color.WHITE);
                    holder.small_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                }
            }
        }

        // Tapping the first level fetches type "1" options with no mval, so that list depends on
        // no other choice. The row position is passed to the picker as selectIndex.
        holder.big_type_all.setOnClickListener(v -> requestSelGoodsDetail(pgoodsBean.getGoodsid(),pgoodsBean.getMaxl().getDlname(),"1","", String.valueOf(position), new OnParamClick() {
            @Override
            public void onClick(SportSouvenirGoodsDetailResponse selectParam) {

                // With no second level, the first-level pick is final. The bean takes the chosen
                // value and gnum, the row shows them as picked, and sizeSelectClick gets the row
                // key with the chosen sid.
                if (minl == null || TextUtils.isEmpty(minl.getDlname())) {
                    pgoodsBean.getMaxl().setDlval(selectParam.getDlval());
                    pgoodsBean.setGnum(selectParam.getGnum());
                    dataList.get(position).setMaxl(pgoodsBean.getMaxl());
                    holder.small_type_all.setVisibility(View.GONE);
                    holder.tv_num.setText("×"+selectParam.getGnum());
                    holder.tv_param_to_key.setText(pgoodsBean.getMaxl().getDlname()+": ");
                    holder.tv_param_to_value.setText(selectParam.getDlval());
                    holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.big_type_Linear.setBackground(null);
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    if (sizeSelectClick!= null) {
                        sizeSelectClick.onSizeClick(sportIndex+"&"+position,String.valueOf(selectParam.getSid()));
                    }
                }else {
                    holder.small_type_all.setVisibility(View.VISIBLE);
                    // The pick is compared with the text currently shown. Example: dlname "Color"
                    // is shown as "Color: " plus "Red". Picking Red again gives "Color: Red",
                    // which matches, so nothing changes. Picking Blue clears minl's value to "",
                    // puts the second level back to its placeholder, stores Blue and its gnum, and
                    // sends the row key to colorSelectClick.
                    String nameValue = pgoodsBean.getMaxl().getDlname()+": "+selectParam.getDlval();
                    // Only reset the second-level choice when the first-level value actually changed
                    if (!nameValue.equals(holder.tv_param_to_key.getText().toString()+holder.tv_param_to_value.getText().toString())) {
                        dataList.get(position).getMinl().setDlval("");
                        holder.tv_param_key.setText(minl.getDlname()+": ");
                        holder.tv_param_value.setText("请选择");
                        holder.tv_param_value.setTextColor(Color.WHITE);
                        holder.small_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                        holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                        holder.tv_param_to_key.setText(pgoodsBean.getMaxl().getDlname()+": ");
                        holder.tv_param_to_value.setText(selectParam.getDlval());
                        holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                        holder.big_type_Linear.setBackground(null);
                        holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                        pgoodsBean.getMaxl().setDlval(selectParam.getDlval());
                        pgoodsBean.setGnum(selectParam.getGnum());
                        dataList.get(position).setMaxl(pgoodsBean.getMaxl());
                        holder.tv_num.setText("×"+selectParam.getGnum());
                        if (colorSelectClick != null) {
                            colorSelectClick.onColorClick(sportIndex+"&"+position);
                        }
                    }
                }

                // onParamClick hears of every first-level pick, whether or not it changed
                // anything.
                if (onParamClick != null) {
                    onParamClick.onClick(selectParam);
                }

            }
        },true));

        holder.small_type_all.setOnClickListener(v -> {
            // The second level is blocked while the first level still shows its placeholder. That
            // check is key text plus value text equal to dlname + ": 请选择". Example: "Color: " and
            // "请选择" match, so a toast asks the user to pick Color first.
            if (maxl != null && (maxl.getDlname()+": 请选择").equals(holder.tv_param_to_key.getText().toString()+holder.tv_param_to_value.getText().toString())){
               ToastUtils.showToastBlackBg("请先选择" + maxl.getDlname());
               return;
            }
            // Second-level options are requested as type "2", with the current first-level value
            // as mval so they match it. A missing maxl gives "", and requestSelGoodsDetail then
            // leaves mval out.
            requestSelGoodsDetail(pgoodsBean.getGoodsid(),pgoodsBean.getMinl().getDlname(),"2",pgoodsBean.getMaxl() == null ? "" : pgoodsBean.getMaxl().getDlval(), String.valueOf(position), new OnParamClick() {
                @Override
                public void onClick(SportSouvenirGoodsDetailResponse selectParam) {
                    // The pick is shown as chosen and stored in minl along with its gnum. It is
                    // then reported both to onParamClick and to sizeSelectClick, as row key plus
                    // sid.
                    holder.tv_param_key.setText(pgoodsBean.getMinl().getDlname()+": ");
                    holder.tv_param_value.setText(selectParam.getDlval());
                    holder.tv_param_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.small_type_Linear.setBackground(null);
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    pgoodsBean.getMinl().setDlval(selectParam.getDlval());
                    pgoodsBean.setGnum(selectParam.getGnum());
                    holder.tv_num.setText("×"+selectParam.getGnum());
                    dataList.get(position).setMinl(pgoodsBean.getMinl());
                    if (onParamClick != null) {
                        onParamClick.onClick(selectParam);
                    }
                    if (sizeSelectClick!= null) {
                        sizeSelectClick.onSizeClick(sportIndex+"&"+position,String.valueOf(selectParam.getSid()));
                    }
                }
            },true);
        });

        // isonly "1" rows are fixed: their values are not picked again.
        if ("1".equals(pgoodsBean.getIsonly())) {
            // Listeners were attached above for every row, so they must be removed here. Otherwise
            // a tap on a fixed row would still open the picker.
            holder.big_type_all.setOnClickListener(null);
            holder.small_type_all.setOnClickListener(null);
        }

        // Tapping the image opens the detail images in the image pager, starting at the first one.
        // With no detail images, the tap does nothing.
        holder.iv_img.setOnClickListener(v -> {
            if (pgoodsBean.getDetailimg()!=null && pgoodsBean.getDetailimg().size()>0) {
                List<String> detailimg = pgoodsBean.getDetailimg();
                String[] urls = new String[detailimg.size()];
                for (int i = 0; i < detailimg.size(); i++) {
                    urls[i] = detailimg.get(i);
                }
              ARouter.getInstance()
                      .build("/module_community/activity/ImagePagerActivity")
                      .withInt("image_index", 0)
                      .withCharSequenceArray("image_urls", urls)
                      .navigation();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever rows shift.
        return position;
    }


    /**
     * Looks up the row's views once. The big_* views serve the first spec level and the small_*
     * views the second.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private final CustomRoundImageView iv_img;
        private final TextView tv_title;
        private final LinearLayout big_type_all;
        private final TextView tv_param_to_key;
        private final LinearLayout big_type_Linear;
        private final TextView tv_param_to_value;
        private final ImageView big_image;
        private final LinearLayout small_type_all;
        private final TextView tv_param_key;
        private final LinearLayout small_type_Linear;
        private final TextView tv_param_value;
        private final ImageView small_image;
        private final TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            big_type_all = itemView.findViewById(R.id.big_type_all);
            tv_param_to_key = itemView.findViewById(R.id.tv_param_to_key);
            big_type_Linear = itemView.findViewById(R.id.big_type_Linear);
            tv_param_to_value = itemView.findViewById(R.id.tv_param_to_value);
            big_image = itemView.findViewById(R.id.big_image);
            small_type_all = itemView.findViewById(R.id.small_type_all);
            tv_param_key = itemView.findViewById(R.id.tv_param_key);
            small_type_Linear = itemView.findViewById(R.id.small_type_Linear);
            tv_param_value = itemView.findViewById(R.id.tv_param_value);
            small_image = itemView.findViewById(R.id.small_image);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }


    /**
     * Swaps in a new list and sportIndex and rebinds every row. Fixed rows then rewrite their
     * prizeMap entries under the new keys.
     */
    public void setDetailData(List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> dataList,int sportIndex) {
         this.dataList = dataList;
         this.sportIndex = sportIndex;
         notifyDataSetChanged();
    }

    /**
     * The request carries goodsid and type on top of the base parameters, and mval only when it is
     * non-empty. title is used only as the picker heading and is not sent.
     */
    private void requestSelGoodsDetail(String goodsId,String title,String type,String mval,String selectIndex,OnParamClick onParamClick,Boolean isShow){
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("goodsid",goodsId);
        request.put("type",type);
        if (!TextUtils.isEmpty(mval)) {
            request.put("mval",mval);
        }
        new ApiImpl().getGoodsSpecsDetails(new BaseCallBack<List<SportSouvenirGoodsDetailResponse>>(mContext) {
            @Override
            public void onSuccess(List<SportSouvenirGoodsDetailResponse> listBeans) {
                // A null list shows nothing. Each option's dlval becomes one picker line in server
                // order, so the picked index options1 maps straight back into listBeans.
                if (listBeans!=null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (SportSouvenirGoodsDetailResponse detailResponse : listBeans) {
                        list.add(detailResponse.getDlval());
                    }
                    // Picks are handled through setPickerViewClick below; the listener given here
                    // does nothing.
                    CustomOptionsPickerView optionsPickerView = SportBottomDialog.INSTANCE.showGoodsDetail(PackageDetailAdapter.this.mContext, title, list, selectIndex,
                            (options1, option2, options3, v) -> {

                            });
                    optionsPickerView.setPickerViewClick((options1, option2, options3) -> {
                        // An option with gnum 0 is out of stock: a toast asks for another choice
                        // and the picker stays open. Any other option goes to the callback and
                        // closes the picker.
                        if (listBeans.get(options1).getGnum() == 0) {
                            ToastUtils.showToastBgShort("选择的商品无货请重新选择");
                        } else {
                            onParamClick.onClick(listBeans.get(options1));
                            optionsPickerView.dismiss();
                        }

                    });
                    if (isShow) {
                        optionsPickerView.show();
                    }else {
                        // When the picker is not shown, the first option whose gnum is exactly 1
                        // is chosen, and none is chosen if no option has 1. Every caller in this
                        // adapter passes true.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (listBeans.get(i).getGnum() == 1) {
                                onParamClick.onClick(listBeans.get(i));
                                return;
                            }
                        }
                    }
                }
            }
        },request);
    }

    /**
     * Receives every spec the user picks at either level.
     */
    public void setOnParamClick(OnParamClick onParamClick){
         this.onParamClick = onParamClick;
    }

    /**
     * Receives the row key when a changed first-level pick resets the second level.
     */
    public void setColorSelectClickClick(ColorSelectClick colorSelectClick) {
        this.colorSelectClick = colorSelectClick;
    }

    /**
     * Receives the row key and sid when a final spec is picked: a first level that has no second
     * level, or a second level.
     */
    public void setSizeSelectClick(SizeSelectClick sizeSelectClick) {
        this.sizeSelectClick = sizeSelectClick;
    }

    public interface  ColorSelectClick{
        void onColorClick(String position);
    }

    public interface  SizeSelectClick{
        void onSizeClick(String position,String sid);
    }

    public interface  OnParamClick{
        void onClick(SportSouvenirGoodsDetailResponse selectParam);
    }

}
