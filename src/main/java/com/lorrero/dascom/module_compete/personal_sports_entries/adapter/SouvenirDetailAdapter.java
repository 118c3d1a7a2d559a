/*
 * Binds a RecyclerView of souvenir goods rows, each with a name, count, image and up to two spec
 * selectors, one for the max attribute and one for the min attribute. Rows whose isonly is "1"
 * show fixed values and write their spec sid into PersonalSportInfoConfirmActivity.souvenirMap
 * under the key "sportIndex&position". Rows with "0" show "请选择" prompts. Tapping a selector calls
 * requestSelGoodsDetail, which loads the options, shows a bottom picker and hands the picked row
 * to a callback that updates both the bean in dataList and the holder's views. The min selector
 * sends the chosen max value as mval, so it opens only after a max value is set, and picks are
 * reported outward through the optional OnParamClick, ColorSelectClick and SizeSelectClick
 * listeners.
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

public class SouvenirDetailAdapter extends RecyclerView.Adapter<SouvenirDetailAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The selection callbacks change these beans in place, so whoever holds this list also sees
     * the picked dlval and gnum.
     */
    private List<PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean> dataList;
    private OnParamClick onParamClick;
    private ColorSelectClick colorSelectClick;
    private SizeSelectClick sizeSelectClick;
    /**
     * Prefix of every key this adapter writes or reports: sportIndex 2 and position 3 give "2&3".
     */
    private int sportIndex;

    public SouvenirDetailAdapter(Context mContext, List<PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean> dataList, int sportIndex) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.sportIndex = sportIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_package_deatail_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the static fields of the row, then styles each selector by isonly, then attaches click
     * listeners that capture this position and bean, and finally drops the selector listeners
     * again for fixed rows.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean goodsBean = dataList.get(position);
        holder.tv_title.setText(goodsBean.getGoodsname());
        // Shows the quantity as "×" plus gnum, so gnum 2 gives "×2". A pick later replaces it with
        // the gnum of the chosen spec.
        holder.tv_num.setText("×" + goodsBean.getGnum());
        // With no image URL, the ImageView is cleared so a recycled holder shows no image.
        if (goodsBean.getGoodsimg() != null && !TextUtils.isEmpty(goodsBean.getGoodsimg())) {
            GlideUtils.displayNormal(mContext, holder.iv_img, goodsBean.getGoodsimg());
        } else {
            holder.iv_img.setImageDrawable(null);
        }
        PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean.MinlBean minlBean = goodsBean.getMinl();
        PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean.MaxlBean maxlBean = goodsBean.getMaxl();
        if (goodsBean.getIsonly() != null) {
            // For isonly "1" the values come already chosen: grey text, no background and the down
            // arrow, with the sid recorded in the shared map.
            if ("1".equals(goodsBean.getIsonly())) {
                if (maxlBean != null && !TextUtils.isEmpty(maxlBean.getDlname())) {//大属性有
                    holder.big_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_to_key.setText(maxlBean.getDlname() + ": ");
                    holder.tv_param_to_value.setText(maxlBean.getDlval());
                    holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.big_type_Linear.setBackground(null);
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    // Both the max and the min branch write the same key, so when a row has both
                    // attributes the min sid overwrites the max sid and is the one kept.
                    PersonalSportInfoConfirmActivity.souvenirMap.put(sportIndex + "&" + position, String.valueOf(maxlBean.getSid()));
                } else {//大属性无
                    holder.big_type_all.setVisibility(View.GONE);
                }
                if (minlBean != null && !TextUtils.isEmpty(minlBean.getDlname())) {//小属性有;
                    holder.small_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_key.setText(minlBean.getDlname() + ": ");
                    holder.tv_param_value.setText(minlBean.getDlval());
                    holder.tv_param_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.small_type_Linear.setBackground(null);
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    PersonalSportInfoConfirmActivity.souvenirMap.put(sportIndex + "&" + position, String.valueOf(minlBean.getSid()));
                } else {//小属性无
                    holder.small_type_all.setVisibility(View.GONE);
                }
            } else if ("0".equals(goodsBean.getIsonly())) {//未选择参数
                if (maxlBean != null && !TextUtils.isEmpty(maxlBean.getDlname())) {//大属性有
                    holder.big_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_to_key.setText(maxlBean.getDlname() + ": ");
                    holder.tv_param_to_value.setText("请选择");
                    holder.tv_param_to_value.setTextColor(Color.WHITE);
                    holder.big_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                } else {
                    holder.big_type_all.setVisibility(View.GONE);
                }
                if (minlBean != null && !TextUtils.isEmpty(minlBean.getDlname())) {//小属性有;
                    holder.small_type_all.setVisibility(View.VISIBLE);
                    holder.tv_param_key.setText(minlBean.getDlname() + ": ");
                    holder.tv_param_value.setText("请选择");
                    holder.tv_param_value.setTextColor(Color.WHITE);
                    holder.small_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                } else {
                    holder.small_type_all.setVisibility(View.GONE);
                }
            }
        }
        // Opens the max picker with type "1" and no mval. The position, as a string, is passed as
        // the picker's selectIndex.
        holder.big_type_all.setOnClickListener(view -> requestSelGoodsDetail(goodsBean.getGoodsid(), goodsBean.getMaxl().getDlname(), "1", "", String.valueOf(position), response -> {
            if (minlBean != null && !TextUtils.isEmpty(minlBean.getDlname())) {//小属性有；
                holder.small_type_all.setVisibility(View.VISIBLE);
                // Compares the new value with what is on screen. With name "Color", shown "Color:
                // " + "Red" and a pick of "Red", the strings match and the row is left unchanged.
                // A pick of "Blue" differs and runs the reset below.
                if (!(goodsBean.getMaxl().getDlname() + ": " + response.getDlval()).equals(holder.tv_param_to_key.getText().toString() + holder.tv_param_to_value.getText().toString())) {
                    // Min options are loaded with the max value as mval, so a new max value clears
                    // the stored min value and puts the min selector back to its prompt.
                    dataList.get(position).getMinl().setDlval("");
                    holder.tv_param_key.setText(minlBean.getDlname() + ": ");
                    holder.tv_param_value.setText( "请选择");
                    holder.tv_param_value.setTextColor(Color.WHITE);
                    holder.small_type_Linear.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.big_type_bg_shape, null));
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_goods_type_normal, null));
                    holder.tv_param_to_key.setText(goodsBean.getMaxl().getDlname() + ": ");
                    holder.tv_param_to_value.setText(response.getDlval());
                    holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.big_type_Linear.setBackground(null);
                    holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    goodsBean.getMaxl().setDlval(response.getDlval());
                    goodsBean.setGnum(response.getGnum());
                    dataList.get(position).setMaxl(goodsBean.getMaxl());
                    holder.tv_num.setText("×" + response.getGnum());
                    // The color listener gets only the row key, not a sid; the sid arrives later
                    // through sizeSelectClick once the min value is picked.
                    if (colorSelectClick != null) {
                        colorSelectClick.onColorClick(sportIndex + "&" + position);
                    }
                }
            } else {//小属性无
                // Without a min attribute the max pick completes the row, so its sid is reported
                // through sizeSelectClick right away.
                goodsBean.getMaxl().setDlval(response.getDlval());
                goodsBean.setGnum(response.getGnum());
                dataList.get(position).setMaxl(goodsBean.getMaxl());
                holder.small_type_all.setVisibility(View.GONE);
                holder.tv_num.setText("×" + response.getGnum());

                holder.tv_param_to_key.setText(goodsBean.getMaxl().getDlname() + ": ");
                holder.tv_param_to_value.setText(response.getDlval());
                holder.tv_param_to_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                holder.big_type_Linear.setBackground(null);
                holder.big_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                if (sizeSelectClick != null) {
                    sizeSelectClick.onSizeClick(sportIndex + "&" + position, String.valueOf(response.getSid()));
                }
            }
            // Runs after every max pick, including one equal to the value already shown.
            if (onParamClick != null) {
                onParamClick.onClick(response);
            }
        }, true));
        holder.small_type_all.setOnClickListener(view -> {
            // The small picker opens only after a big value has been chosen. The check compares
            // the displayed text with "<name>: 请选择", so it depends on the exact text set in
            // onBindViewHolder. With no max attribute, the small picker opens directly.
            if (maxlBean == null || !(maxlBean.getDlname() + ": " + "请选择").equals(holder.tv_param_to_key.getText().toString() + holder.tv_param_to_value.getText().toString())) {
                // Requests type "2" options filtered by the current max value. When there is no
                // max attribute, mval is empty and requestSelGoodsDetail leaves it out of the
                // request.
                requestSelGoodsDetail(goodsBean.getGoodsid(), goodsBean.getMinl().getDlname(), "2", goodsBean.getMaxl() == null ? "" : goodsBean.getMaxl().getDlval(), String.valueOf(position), response -> {
                    holder.tv_param_key.setText(goodsBean.getMinl().getDlname() + ": ");
                    holder.tv_param_value.setText(response.getDlval());
                    holder.tv_param_value.setTextColor(mContext.getResources().getColor(R.color.color_7d7c7c));
                    holder.small_type_Linear.setBackground(null);
                    holder.small_image.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compete_icon_arrow_down, null));
                    // Writes the pick into the bean and the dataList entry so a rebind shows it.
                    // Then onParamClick and sizeSelectClick both fire with the picked row and its
                    // sid.
                    goodsBean.getMinl().setDlval(response.getDlval());
                    goodsBean.setGnum(response.getGnum());
                    holder.tv_num.setText("×" + response.getGnum());
                    dataList.get(position).setMinl(goodsBean.getMinl());
                    if (onParamClick != null) {
                        onParamClick.onClick(response);
                    }
                    if (sizeSelectClick != null) {
                        sizeSelectClick.onSizeClick(sportIndex + "&" + position, String.valueOf(response.getSid()));
                    }
                }, true);
            } else {
                ToastUtils.showToastBlackBg("请先选择" + maxlBean.getDlname());
            }
        });

        // isonly "1" rows are fixed: their values are not picked again.
        if ("1".equals(goodsBean.getIsonly())) {
            // The listeners set just above are replaced with null, so tapping a fixed row's
            // selectors does nothing.
            holder.big_type_all.setOnClickListener(null);
            holder.small_type_all.setOnClickListener(null);
        }

        // Copies detailimg into a String array for the image pager route and opens it at the first
        // image. With a null or empty list the tap does nothing.
        holder.iv_img.setOnClickListener(view -> {
            if (goodsBean.getDetailimg() != null && goodsBean.getDetailimg().size() > 0) {
                List<String> list = goodsBean.getDetailimg();
                String[] ss = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ss[i] = list.get(i);
                }
                ARouter.getInstance().build("/module_community/activity/ImagePagerActivity")
                        .withInt("image_index", 0)
                        .withCharSequenceArray("image_urls", ss)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after setDetailData the count follows the new list.
        return dataList.size();
    }

    /**
     * Replaces the list and the key prefix and rebinds every row; later picks write into the new
     * list's beans.
     */
    public void setDetailData(List<PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean> list, int sportIndex) {
        dataList = list;
        this.sportIndex = sportIndex;
        notifyDataSetChanged();
    }

    /**
     * Loads the spec options for one attribute and shows them in a bottom picker titled dlName.
     * The onParamClick parameter hides the field of the same name, so the picked row goes to the
     * caller's callback and not to the adapter's listener. type "1" asks for max values and "2"
     * for min values, and mval is sent only when not empty.
     */
    private void requestSelGoodsDetail(String goodsId, String dlName, String type, String mval, String selectIndex, OnParamClick onParamClick, Boolean isShow) {
        Map<String, Object> requestParams = HttpReqParaCommon.getBasePhpRequest(mContext);
        requestParams.put("goodsid", goodsId);
        requestParams.put("type", type);
        if (!TextUtils.isEmpty(mval)) {
            requestParams.put("mval", mval);
        }
        // Every request uses a fresh ApiImpl. When the response is null no picker is built and the
        // callback never runs.
        new ApiImpl().getGoodsSpecsDetails(new BaseCallBack<List<SportSouvenirGoodsDetailResponse>>(mContext) {
            @Override
            public void onSuccess(List<SportSouvenirGoodsDetailResponse> response) {
                if (response != null) {
                    // The picker shows only the dlval texts, in response order, so a picker index
                    // maps straight back to response.get(index).
                    ArrayList<String> strings = new ArrayList<>();
                    for (SportSouvenirGoodsDetailResponse detailResponse : response) {
                        strings.add(detailResponse.getDlval());
                    }
                    // The selection callback given here is empty; picks are handled by
                    // setPickerViewClick below.
                    CustomOptionsPickerView pickerView = SportBottomDialog.INSTANCE.showGoodsDetail(SouvenirDetailAdapter.this.mContext, dlName, strings, selectIndex, (options1, option2, options3, v) -> {

                    });
                    pickerView.setPickerViewClick((options1, option2, options3) -> {
                        // A row with gnum 0 is refused with a toast and the picker stays open, so
                        // the callback never gets an out-of-stock spec.
                        if (response.get(options1).getGnum() == 0) {
                            ToastUtils.showToastBgShort("选择的商品无货请重新选择");
                        } else {
                            onParamClick.onClick(response.get(options1));
                            pickerView.dismiss();
                        }
                    });
                    // When isShow is false no picker is shown. The first row with gnum exactly 1
                    // is passed to the callback, and if none has gnum 1 nothing is picked.
                    if (!isShow) {
                        for (int i = 0; i < response.size(); i++) {
                            if (response.get(i).getGnum() == 1) {
                                onParamClick.onClick(response.get(i));
                                return;
                            }
                        }
                    } else {
                        pickerView.show();
                    }
                }
            }
        }, requestParams);
    }

    /**
     * Caches the row's views once per holder. The "to" views belong to the max attribute and the
     * plain "param" views to the min attribute.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
     * Receives every picked spec row from both selectors of every row.
     */
    public void setOnParamClick(OnParamClick onParamClick) {
        this.onParamClick = onParamClick;
    }

    /**
     * Called only when a max pick differs from the shown value on a row that also has a min
     * attribute.
     */
    public void setColorSelectClickClick(ColorSelectClick onParamClick) {
        this.colorSelectClick = onParamClick;
    }

    /**
     * Called with the row key and the picked sid when a row's selection is complete: a max pick on
     * a row without a min attribute, or any min pick.
     */
    public void setSizeSelectClick(SizeSelectClick onParamClick) {
        this.sizeSelectClick = onParamClick;
    }

    /**
     * Receives the spec row picked in the picker, with its dlval, gnum and sid.
     */
    public interface OnParamClick {
        void onClick(SportSouvenirGoodsDetailResponse response);
    }

    public interface ColorSelectClick {
        /**
         * indexs is the "sportIndex&position" key of the row whose max value changed.
         */
        void onColorClick(String indexs);
    }

    public interface SizeSelectClick {
        /**
         * index is the "sportIndex&position" key and sid is the picked spec's sid as a string.
         */
        void onSizeClick(String index, String sid);
    }

    /**
     * The id equals the position, so it follows the slot and not the goods item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
