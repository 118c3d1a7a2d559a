/*
 * Shows goods in a RecyclerView, where each entry is either a GoodsListResponse.GoodslistBean or a
 * ShopHomeRecommendResponse.RecommendListBean; an entry of any other type gets an empty name,
 * picture and price. onBindViewHolder reads the name, picture, prices and discount from whichever
 * bean it finds, then sets up two clicks. A tap on the row opens the goods detail screen. The buy
 * button first asks the server to claim all coupons for the goods through receiveAllCoupon, and
 * opens the order screen through startOrder only when that request reports flag "1". Both coupon
 * requests run through ApiImpl and report through the OnReceiveCoupon callback, which gets "0" on
 * errors.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GoodsListResponse;
import com.lorrero.dascom.lib_http.response.ReceiveCoupon;
import com.lorrero.dascom.lib_http.response.ShopHomeRecommendResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;
import java.util.Map;

public class ClassifyGoodsAdapter extends RecyclerView.Adapter<ClassifyGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds beans of the two types above. The adapter stores the caller's reference as given, so
     * changes the caller makes appear only after a notify call.
     */
    private List<Object> goodsList;

    /**
     * The inflater is made once from the context and reused for every row.
     */
    public ClassifyGoodsAdapter(Context mContext, List<Object> goodsList) {
        this.mContext = mContext;
        this.goodsList = goodsList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps in a new list reference and redraws every row. Passing null gives zero rows, because
     * getItemCount checks for null.
     */
    public void updateDatas(List<Object> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching, since RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.health_item_classify_goods, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Both click listeners below capture this object, so each click acts on the bean bound at
        // this moment, not on whatever the row shows later.
        Object object = goodsList.get(position);
        String goodsName = "";
        String goodsImg = "";
        String goodsOldPrice = "";
        String goodsNewPrice = "";
        // Rows are reused, so every bind hides the coupon label and resets the button text before
        // the bean decides otherwise.
        viewHolder.tv_card_coupon_num.setVisibility(View.GONE);
        viewHolder.tv_buy_now.setText("立即购买");

        if (object instanceof GoodsListResponse.GoodslistBean) {
            GoodsListResponse.GoodslistBean goodsEntity = (GoodsListResponse.GoodslistBean) object;
            goodsName = goodsEntity.getGoodsname();
            goodsImg = goodsEntity.getPicurl();
            // For this bean the new price comes from getPirce and the old price from getCoin.
            goodsNewPrice = goodsEntity.getPirce();
            goodsOldPrice = goodsEntity.getCoin();

            // Only values 1 and 0 are handled; any other value keeps the coupon label hidden and
            // the default button text.
            int isseckill = goodsEntity.getIsseckill();
            // A value of 1 shows the fixed flash-sale label and skips the discount lookup. The
            // button keeps the default text.
            if (isseckill == 1) {//限时抢购
                viewHolder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                viewHolder.tv_card_coupon_num.setText("限时抢购");
            } else if (isseckill == 0) {
                GoodsListResponse.GoodslistBean.RedutionBean redution = goodsEntity.getRedution();
                if (redution != null) {
                    // Types other than 0, 1 and 2, or a null redution, also keep the label hidden
                    // and the default button text.
                    switch (redution.getType()) {
                        case 0://没有优惠
                            viewHolder.tv_card_coupon_num.setVisibility(View.GONE);
                            break;
                        case 1://优惠券
                            viewHolder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                            // The label shows the price after the coupon. For example, a yhprice
                            // of 59 shows 券后¥59.
                            viewHolder.tv_card_coupon_num.setText("券后¥" + redution.getYhprice());
                            // Case 0 keeps the default button text set before the type checks, so
                            // a reused row does not keep the coupon wording for an item with no
                            // discount.
                            viewHolder.tv_buy_now.setText("领券购买");
                            break;
                        case 2://优惠价
                            viewHolder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                            // Type 2 shows the final price, for example 到手价¥59, and sets the
                            // default button text again.
                            viewHolder.tv_card_coupon_num.setText("到手价¥" + redution.getYhprice());
                            viewHolder.tv_buy_now.setText("立即购买");

                            break;
                    }
                }
            }
        } else if (object instanceof ShopHomeRecommendResponse.RecommendListBean) {
            // Recommended goods have no flash-sale flag, so only the discount type decides the
            // label and the button. The three types are handled the same way as in the branch
            // above.
            ShopHomeRecommendResponse.RecommendListBean goodsEntity = (ShopHomeRecommendResponse.RecommendListBean) object;
            ShopHomeRecommendResponse.RecommendListBean.RedutionBean redution = goodsEntity.getRedution();
            if (redution != null) {
                switch (redution.getType()) {
                    case 0:
                        viewHolder.tv_card_coupon_num.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewHolder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_card_coupon_num.setText("券后¥" + redution.getYhprice());
                        viewHolder.tv_buy_now.setText("领券购买");
                        break;
                    case 2:
                        viewHolder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_card_coupon_num.setText("到手价¥" + redution.getYhprice());
                        viewHolder.tv_buy_now.setText("立即购买");
                        break;
                }
            }
            goodsName = goodsEntity.getGoodsName();
            goodsImg = goodsEntity.getGoodsPicUrl();
            //商品最终价格
            goodsNewPrice = goodsEntity.getGoodsPrice();
            //商品积分
            goodsOldPrice = null;

        }
        viewHolder.tv_name.setText(goodsName);
        GlideUtils.displayCustomIcon(mContext, viewHolder.iv_img, goodsImg, R.drawable.common_image);

        // The price view is rebuilt on every bind, so the old child is removed first. Without
        // this, a reused row would stack one more price view per bind.
        if (viewHolder.ll_price.getChildCount() > 0) {
            viewHolder.ll_price.removeAllViews();
        }
        // ShopUtil.handlePrice gets the new price, the old price and the ints 16 and 12, and the
        // view it returns becomes the only child. For recommended goods the old price is null, not
        // a string.
        viewHolder.ll_price.addView(ShopUtil.handlePrice(mContext, goodsNewPrice, goodsOldPrice, 16, 12));

        viewHolder.tv_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids start as null so that only a known bean type leads to a request. Any
                // other type returns before anything is sent.
                String storeId = null;
                String salePricesId = null;
                String storageId = null;
                if (object instanceof GoodsListResponse.GoodslistBean) {
                    storeId = ((GoodsListResponse.GoodslistBean) object).getStoreId();
                    // Appending "" turns whatever getGoodsid returns into text.
                    salePricesId = ((GoodsListResponse.GoodslistBean) object).getGoodsid() + "";
                    storageId = ((GoodsListResponse.GoodslistBean) object).getStorageId();
                    ((GoodsListResponse.GoodslistBean) object).getRedution();
                } else if (object instanceof ShopHomeRecommendResponse.RecommendListBean) {
                    storeId = ((ShopHomeRecommendResponse.RecommendListBean) object).getStoreId();
                    salePricesId = ((ShopHomeRecommendResponse.RecommendListBean) object).getGoodsId();
                    storageId = ((ShopHomeRecommendResponse.RecommendListBean) object).getStorageId();
                    ((ShopHomeRecommendResponse.RecommendListBean) object).getRedution();
                } else {
                    return;
                }

                // These copies exist for the lambda, which can only capture effectively final
                // locals.
                String finalStoreId = storeId;
                String finalStorageId = storageId;
                // The goods id goes to receiveAllCoupon. The order screen opens only when the
                // callback receives "1", so a refused or failed claim stops the purchase at this
                // point.
                receiveAllCoupon(salePricesId, result -> {
                    if (result.equals("1")) {
                        startOrder(finalStoreId, finalStorageId);
                    }
                });

            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goodsId = null;
                if (object instanceof GoodsListResponse.GoodslistBean) {
                    goodsId = ((GoodsListResponse.GoodslistBean) object).getGoodsid() + "";
                } else if (object instanceof ShopHomeRecommendResponse.RecommendListBean) {
                    goodsId = ((ShopHomeRecommendResponse.RecommendListBean) object).getGoodsId();
                }
                // goodsId stays null for a row holding neither bean type. Navigation happens only
                // when Utils.isEmpty reports the id as not empty.
                if (!Utils.isEmpty(goodsId)) {
                    // Opens the detail screen by route path. The goods id is sent as goodsCode and
                    // isFromWhere is set to 2, the same source value that startOrder sends.
                    ARouter.getInstance().build("/module_health/shop/activity/NewGoodsDetailActivity")
                            .withString("goodsCode", goodsId)
                            .withInt("isFromWhere", 2)
                            .navigation();
                }
            }
        });
    }

    /**
     * Runs only when Utils.isEmpty reports storeId as not empty. An empty store id means no event
     * is logged and no screen opens.
     */
    private void startOrder(String storeId, String storageId) {
        if (!Utils.isEmpty(storeId)) {
            //统计点击立即购买的点击量
            StatService.onEvent(mContext, "buy_now", "立即购买", 1);
            // Opens the order screen for a single item: storeId is sent as choseIds, count is the
            // string "1" and type is 0.
            ARouter.getInstance().build("/module_health/shop/activity/OrderActivity")
                    .withString("choseIds", storeId)
                    .withString("storageId", storageId)
                    .withInt("type", 0)
                    .withString("count", "1")
                    .withInt("isFromWhere", 2)
                    .navigation();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return null != goodsList ? goodsList.size() : 0;
    }

    /**
     * Finds each view of an inflated health_item_classify_goods row once, so binds do not search
     * the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CustomRoundImageView iv_img;
        TextView tv_name;
        LinearLayout ll_price;
        TextView tv_card_coupon_num;
        TextView tv_buy_now;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_price = itemView.findViewById(R.id.ll_price);
            tv_card_coupon_num = itemView.findViewById(R.id.tv_card_coupon_num);
            tv_buy_now = itemView.findViewById(R.id.tv_buy_now);
        }
    }


    /**
     * Callback for both coupon requests. It carries the flag returned by the server, or "0" when
     * the request fails or its reply cannot be read.
     */
    interface OnReceiveCoupon {
        void onSuccess(String cid);
    }

    /**
     * Claims one coupon by id. Unlike receiveAllCoupon, the callback runs only when the first
     * reply item has flag "1"; any other flag shows that item's message as a toast and the
     * callback is not called.
     */
    public void receiveCoupon(String couponId, OnReceiveCoupon receiveCoupon) {
        Api api = new ApiImpl();
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("couponID", couponId);
        api.receiveCoupon(new BaseCallBack<List<ReceiveCoupon>>(mContext) {
            @Override
            public void onSuccess(List<ReceiveCoupon> result) {
                try {
                    // Only the first item of the reply list is read. An empty or null list throws
                    // here and ends in the catch, which reports "0".
                    String cid = result.get(0).getFlag();
                    if ("1".equals(cid)) {
                        if (null != receiveCoupon) {
                            receiveCoupon.onSuccess(cid);
                        }
                    } else {
                        ToastUtils.showShortToastSafe(result.get(0).getMsg());
                    }
                } catch (Exception e) {
                    // The try also covers the callback call, so if the callback itself throws, it
                    // is called again with "0".
                    e.printStackTrace();
                    if (null != receiveCoupon) {
                        receiveCoupon.onSuccess("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseCallBack's own error handling runs first, and then the caller hears "0".
                super.onError(e);
                if (null != receiveCoupon) {
                    receiveCoupon.onSuccess("0");
                }
            }
        }, request);
    }

    /**
     * 领取一键优惠券
     */
    public void receiveAllCoupon(String gid, OnReceiveCoupon receiveCoupon) {
        // Asks the server to claim every coupon for goods gid. Any reply that can be read passes
        // its flag on, whatever it is, and a flag other than "1" also shows the reply's message as
        // a toast; request errors pass "0".
        Api api = new ApiImpl();
        Log.e("领取优惠券1  ", gid + " ");
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("gid", gid);
        api.getAllGoodsTicket(new BaseCallBack<ReceiveCoupon>(mContext) {
            @Override
            public void onSuccess(ReceiveCoupon bean) {
                try {
                    String cid = bean.getFlag();
                    Log.e("领取优惠券  ", cid + " ");
                    if (null != receiveCoupon) {
                        // The callback runs before the toast, so the caller reacts to the flag
                        // even when the claim was refused.
                        receiveCoupon.onSuccess(cid);
                    }
                    if (!"1".equals(cid)) {
                        ToastUtils.showShortToastSafe(bean.getMsg());
                    }
                } catch (Exception e) {
                    // A null reply ends here before the callback runs. If the callback itself
                    // throws, this path calls it a second time, now with "0".
                    e.printStackTrace();
                    if (null != receiveCoupon) {
                        receiveCoupon.onSuccess("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != receiveCoupon) {
                    receiveCoupon.onSuccess("0");
                }
            }
        }, request);
    }
}
