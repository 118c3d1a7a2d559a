/*
 * Binds shopping-cart items to RecyclerView rows, each with a select checkbox, a quantity counter
 * and a swipe-to-reveal delete button. Quantity changes and deletions go to the server through
 * ApiImpl with a CallBack that shows and later dismisses a loading HUD. The local list and row are
 * changed only in the success handler. Selection and quantity changes both end in changeCalculate,
 * which multiplies a price by a count and reports it to the OnShopCarAdapterListener, while every
 * bind also asks that listener to recompute the total. The adapter also listens to each row's
 * LeftSlideView so that touching another row closes the one left open.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddShopCartResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.response.ShopCarRedutionsBean;
import com.lorrero.dascom.lib_http.response.ShopCarResponse2;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.CounterView;
import com.lorrero.dascom.module_health.view.LeftSlideView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.ViewHolder> implements LeftSlideView.OnSlideViewListener {
    private Context mContext;
    /**
     * Cart rows, set by setData; this may be null until then, which getItemCount treats as empty.
     */
    private List<ShopCarResponse2.GoodsListBean.ListsBean> mList;
    private OnShopCarAdapterListener mOnShopCarAdapterListener;
    /**
     * The row whose delete area was last opened, kept so it can be closed when another row is
     * touched; null when none is tracked.
     */
    private LeftSlideView mLefSlideView = null;
    private HashMap<String, ShopCarRedutionsBean> goodsList = new HashMap<>();

    public GoodAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ShopCarResponse2.GoodsListBean.ListsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final ShopCarResponse2.GoodsListBean.ListsBean listsBean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = viewHolder.mRootLayout.getLayoutParams();
        // Stretches the row's root layout to the full screen width on each bind, whatever width
        // the parent would give it.
        layoutParams.width = PhoneParamUtil.getScreenWidth(mContext);
        viewHolder.mMainLayout.setTag(listsBean.getGoodsId());

        ShopUtil.displayImageList(listsBean.getPicUrl(), viewHolder.mGoodsPic, R.drawable.common_image);
        viewHolder.mGoodsName.setText(listsBean.getDesc());
        viewHolder.mGoodsColor.setText(listsBean.getColor());
        viewHolder.cv_counter.setGoodsCount(listsBean.getGoodsNum());
        viewHolder.mGoodsPrice.setText(listsBean.getPrice());

        // 是否折扣 1：折扣
        String discount = listsBean.getIsDec();
        // Only the exact value "1" marks a discounted item. The coupon line is shown by giving it
        // a 15dp height and hidden by setting its height to 0, not by changing visibility.
        if (!TextUtils.isEmpty(discount) && discount.equals("1")) {
            viewHolder.mTvCardCouponNum.getLayoutParams().height = Utils.dp2Px(15);
            viewHolder.mTvCardCouponNum.setText("优惠价 " + listsBean.getCouponPrice());
        } else {
            viewHolder.mTvCardCouponNum.getLayoutParams().height = 0;
        }

        // The raw price just set is read back. When it has a decimal point, e.g. "99.50" with the
        // dot at index 2, ShopUtil.handlePrice reformats it around that index. Later reads of this
        // view's text by the counter and checkbox handlers receive the reformatted text as their
        // price.
        String goodsPText = viewHolder.mGoodsPrice.getText().toString();
        if (goodsPText.contains(".")) {
            int index = goodsPText.indexOf('.');
            CharSequence handlePrice = ShopUtil.handlePrice(goodsPText, index, 18, 12);
            viewHolder.mGoodsPrice.setText(handlePrice);
        }
        //  绑定是否可以结算
        viewHolder.iv_unselect.setVisibility(View.GONE);
        viewHolder.mCbSelect.setVisibility(View.VISIBLE);
        viewHolder.cv_counter.setAllEnable();

        // The checkbox mirrors the item's stored check flag, which changeCalculate keeps in step
        // with clicks, so recycled rows show the right state.
        viewHolder.mCbSelect.setChecked(listsBean.isCheck());
        // Runs on every bind, so the total is recomputed whenever rows are bound, not only after a
        // user action.
        if (mOnShopCarAdapterListener != null) {
            mOnShopCarAdapterListener.calculateTotalMoney();
        }

        // Only the last row hides its divider; the else branch restores it because holders are
        // recycled between positions.
        if (position == getItemCount() - 1) {
            viewHolder.mItemLine.setVisibility(View.GONE);
        } else {
            viewHolder.mItemLine.setVisibility(View.VISIBLE);
        }

        // The number the counter passes is handed on as the operation flag: in the response
        // handler 0 adds one and 1 removes one. The position and holder captured here are those of
        // this bind.
        viewHolder.cv_counter.setCallback(count -> {
            changeShopCartCount(viewHolder.mGoodsPrice.getText().toString(), "1", position, viewHolder.mCbSelect.isChecked(), count, viewHolder.cv_counter);
        });
        //  多选点击监听
        viewHolder.mCbSelect.setOnClickListener(view -> changeCalculate(viewHolder.mGoodsPrice.getText().toString(), viewHolder.cv_counter.getGoodsCount(), position, viewHolder.mCbSelect.isChecked(), 2));

        // Opens the product detail screen with the goods id and the item's can-buy value as
        // extras.
        viewHolder.mMainLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
            intent.putExtra("goodsCode", listsBean.getGoodsId());
            intent.putExtra("isNotBuy", listsBean.getCanBuy());
            mContext.startActivity(intent);
        });

        viewHolder.mTvDelete.setOnClickListener(view -> {
            // Fast repeated taps are dropped so a burst of taps sends only one delete request.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // Uses the holder's layout position at click time rather than the position captured at
            // bind time.
            deleteGoods(viewHolder.ls_view, viewHolder.getLayoutPosition());
        });
    }

    // 删除商品
    private void deleteGoods(LeftSlideView ls_view, int layoutPosition) {

        // The request carries the user id and the item's storeId. The same index is read again
        // when the response arrives, so it must still point at this item then.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        maps.put("storeId", mList.get(layoutPosition).getStoreId());
        CallBack<MessageRespose> callBack = new CallBack<MessageRespose>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
            }

            @Override
            public void onNext(MessageRespose respose) {
                super.onNext(respose);
                if (respose == null) {
                    return;
                }
                try {
                    ToastUtils.showShortToast(respose.getMessage());
                    // On success the removed item's count is saved with a submit flag under
                    // "lorrero_sp", and the shop screen refreshes its cart count when it is the
                    // host. The row's slide is then closed before the item is removed and the list
                    // redrawn.
                    ShopCarResponse2.GoodsListBean.ListsBean listsBean = mList.get(layoutPosition);
                    String goodsNum = listsBean.getGoodsNum();
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_submit", true);
                    PreferenceHelper.putSpData("lorrero_sp", "health_shop_order_num", goodsNum);
                    if (mContext instanceof ShopActivity) {
                        ((ShopActivity) mContext).updateSpCartNum();
                    }
                    ls_view.closeItem();
                    mList.remove(layoutPosition);
                    notifyDataSetChanged();
                    // When the last item is removed, the string event "dascom_shopCart_update" is
                    // posted on the default EventBus.
                    if (mList.size() == 0) {
                        EventBus.getDefault().post("dascom_shopCart_update");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The HUD is dismissed in onComplete or onError, not in onNext.
            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        };
        new ApiImpl().delCartGoods(callBack, maps);
    }

    /**
     * 修改购物车商品数量
     */
    private void changeShopCartCount(String price, String goodsCount, int position, Boolean check, int flag, CounterView cv_counter) {
        // Each call changes the cart by one unit: goodsNumber is always 1 and cartStyle is flag +
        // 1, so flag 0 sends 1 and flag 1 sends 2. If building an entry throws, the remaining
        // entries stay missing.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            map.put("goodsId", mList.get(position).getGoodsId());
            map.put("goodsTypeId", mList.get(position).getStoreId());
            map.put("goodsNumber", 1);
            map.put("cartStyle", flag + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallBack<AddShopCartResponse> callBack = new CallBack<AddShopCartResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
            }

            @Override
            public void onNext(AddShopCartResponse response) {
                super.onNext(response);
                SimpleHUD.dismiss();
                try {
                    // The new count comes from the counter's displayed value: e.g. "3" becomes 4
                    // with flag 0 and 2 with flag 1, and any other flag leaves it unchanged. The
                    // counter and the stored item are both updated before the total is
                    // recalculated.
                    int goodsCount = Integer.parseInt(cv_counter.getGoodsCount());
                    if (flag == 0) {
                        goodsCount += 1;
                    } else if (flag == 1) {
                        goodsCount = goodsCount - 1;
                    }
                    cv_counter.setGoodsCount(String.valueOf(goodsCount));

                    mList.get(position).setGoodsNum(String.valueOf(goodsCount));
                    // Passing buyNum "1" gives the listener a single unit price, with flag telling
                    // whether to add or subtract it.
                    changeCalculate(price, "1", position, check, flag);

                    // An empty cart number falls back to "0". The host context must be a
                    // ShopActivity here; otherwise the cast throws and is caught below.
                    String cartNumber = response.getCart().getCartNumber();
                    if (TextUtils.isEmpty(cartNumber)) {
                        cartNumber = "0";
                    }
                    ((ShopActivity) mContext).updateShopCartNum(DataParseUtil.StringToInt(cartNumber));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        };
        new ApiImpl().getAddShopCartData(callBack, map);
    }

    /**
     * @param price   单价
     * @param buyNum  数量
     * @param mIntPos 位置
     * @param check   是否选中
     * @param flag    操作类型
     */
    private void changeCalculate(String price, String buyNum, int mIntPos, Boolean check, int flag) {
        // Does nothing when either string is empty. Otherwise the product uses exact decimal
        // arithmetic, e.g. "12.50" × "2" gives "25.00", and the item's check flag is stored before
        // the listener is told. Text that is not a plain number makes the BigDecimal constructor
        // throw.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(buyNum)) {
            BigDecimal bigDecimalPrice = new BigDecimal(price);
            BigDecimal bigDecimalNum = new BigDecimal(buyNum);
            String multiplyPrice = bigDecimalPrice.multiply(bigDecimalNum).toString();
            mList.get(mIntPos).setCheck(check);
            if (mOnShopCarAdapterListener != null) {
                mOnShopCarAdapterListener.onSelect(multiplyPrice, mIntPos, check, flag);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the adapter can be attached before setData.
        return (mList != null && mList.size() > 0 ? mList.size() : 0);
    }

    @Override
    public void onSlideViewIsOpen(View view) {
        mLefSlideView = (LeftSlideView) view;
    }

    /**
     * Called when a row is pressed or dragged. If a different row was left open, it is closed and
     * forgotten, so only the touched row can stay open.
     */
    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        if (mLefSlideView != null && mLefSlideView != leftSlideView) {
            mLefSlideView.closeItem();
            mLefSlideView = null;
        }
    }

    /**
     * Holds the row's views and registers the adapter as the row's LeftSlideView listener, so
     * every created row reports opening and touches back to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRootLayout;
        public View mItemLine;
        public RelativeLayout mMainLayout;
        public CheckBox mCbSelect;
        public ImageView mGoodsPic;
        public ImageView iv_unselect;
        public TextView mGoodsName;
        public TextView mGoodsColor;
        public TextView mGoodsPriceUnit;
        public TextView mGoodsPrice;
        public TextView mGoodsCount;
        public TextView mTvDelete;
        public LeftSlideView ls_view;
        public TextView mTvCardCouponNum;
        public CounterView cv_counter;

        public ViewHolder(View itemView) {
            super(itemView);
            ls_view = (LeftSlideView) itemView.findViewById(R.id.ls_view);
            ls_view.setOnSlideViewListener(GoodAdapter.this);
            mRootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            mMainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            mCbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
            mGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            iv_unselect = (ImageView) itemView.findViewById(R.id.iv_unselect);
            mGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mGoodsColor = (TextView) itemView.findViewById(R.id.tv_goods_color);
            mGoodsPriceUnit = (TextView) itemView.findViewById(R.id.tv_goods_price_unit);
            mGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mGoodsCount = (TextView) itemView.findViewById(R.id.tv_goods_count);
            mTvCardCouponNum = (TextView) itemView.findViewById(R.id.tv_card_coupon_num);
            mItemLine = itemView.findViewById(R.id.line);
            mTvDelete = itemView.findViewById(R.id.textView);
            cv_counter = (CounterView) itemView.findViewById(R.id.cv_counter);
        }
    }


    public void setOnShopCarAdapterListener(OnShopCarAdapterListener onShopCarAdapterListener) {
        mOnShopCarAdapterListener = onShopCarAdapterListener;
    }

    /**
     * Receives per-row amounts from changeCalculate and requests to recompute the full total. type
     * carries the flag given to changeCalculate: 2 for checkbox clicks, otherwise the counter's
     * flag.
     */
    public interface OnShopCarAdapterListener {
        void onSelect(String totalPrice, int position, boolean isCheck, int type);

        void calculateTotalMoney();
    }

}
