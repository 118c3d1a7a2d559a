/*
 * Binds a mixed list of shopping-cart rows into a RecyclerView, choosing each row's layout from
 * the runtime class of its list element: a purchasable goods bean, a plain title string, an
 * invalid goods bean, or a channel hint. On purchasable rows, a CounterView callback posts an
 * add-to-cart request; on success it updates the counter, the bean's goods number, the listener's
 * totals through changeCalculate, and the cart badge on ShopActivity. Both goods row kinds have a
 * left-swipe delete that calls the delete API and then updateCart, which removes the row and posts
 * an EventBus string so the cart can refresh. Only one LeftSlideView is tracked as open at a time,
 * so touching another row closes it.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddShopCartResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.response.ShopCarResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.entity.ShopCartBean;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.CounterView;
import com.lorrero.dascom.module_health.shop.view.IChangeCoutCallback;
import com.lorrero.dascom.module_health.view.LeftSlideView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城购物车
 */

public class ShopCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LeftSlideView.OnSlideViewListener {
    /**
     * Used to inflate rows, start activities and show the HUD. After a count change it is cast to
     * ShopActivity inside a try block, so another host only loses that badge update.
     */
    private Context mContext;
    /**
     * Heterogeneous rows: each element's class, not a separate field, picks the view type and the
     * bind branch. Network callbacks index this list by position, and updateCart removes from it
     * in place.
     */
    private List<Object> mList;
    private LayoutInflater mInflater;
    private OnShopCarAdapterListener mOnShopCarAdapterListener;

    /**
     * The row whose delete panel is currently slid open, or null. onSlideViewIsOpen sets it and
     * closeSlideView clears it.
     */
    private LeftSlideView mLefSlideView = null;

    /**
     * View type codes returned by getItemViewType: 1 goods row, 2 title string, 3 invalid goods, 4
     * channel hint.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;//上下架提示

    /**
     * The list is kept by reference; items added or removed by the caller show up only after a
     * notify.
     */
    public ShopCarAdapter(Context context, List<Object> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    // 提供set方法
    public void setOnShopCarAdapterListener(OnShopCarAdapterListener onShopCarAdapterListener) {
        this.mOnShopCarAdapterListener = onShopCarAdapterListener;
    }

    /**
     * Replaces the list reference and rebinds every row. mLefSlideView is not reset here, so a row
     * left open keeps its reference.
     */
    public void updateDatas(List<Object> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each of the four type codes to its own layout; any other code returns null.
        if (viewType == TYPE_ONE) {
            return new ViewHolder(mInflater.inflate(R.layout.item_shop_car, parent, false));
        } else if (viewType == TYPE_TWO) {
            return new TitleViewHolder(mInflater.inflate(R.layout.item_shop_title, parent, false));
        } else if (viewType == TYPE_THREE) {
            return new InvalidViewHolder(mInflater.inflate(R.layout.item_shop_car_invalid, parent, false));
        } else if (viewType == TYPE_FOUR) {
            return new ChannelViewHolder(mInflater.inflate(R.layout.health_item_shop_type_hint, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {//有效
            final ViewHolder holderContent = (ViewHolder) holder;
            // Sets the root width to the screen width on every bind, so recycled holders always
            // get the same width.
            holderContent.mRootLayout.getLayoutParams().width = PhoneParamUtil.getScreenWidth(mContext);
            Object item = mList.get(position);
            if (item instanceof ShopCarResponse.GoodsListBean) {
                final ShopCarResponse.GoodsListBean goodsListBean = (ShopCarResponse.GoodsListBean) item;
                holderContent.mMainLayout.setTag(goodsListBean.getGoodsId());
                ShopUtil.displayImageList(goodsListBean.getPicUrl(), holderContent.mGoodsPic, R.drawable.common_image);
                holderContent.mGoodsName.setText(goodsListBean.getDesc());
                holderContent.mGoodsColor.setText(goodsListBean.getColor());
                holderContent.cv_counter.setGoodsCount(goodsListBean.getGoodsNum());
                holderContent.mGoodsPrice.setText(goodsListBean.getPrice());
                //设置优惠券优惠价
                String isdec = goodsListBean.getIsdec();//0不使用，1使用
                // The coupon line is shown only when isdec is exactly "1". Otherwise its height is
                // set to 0 to collapse it. Both branches set the height, because a recycled holder
                // may carry the other state.
                if (!TextUtils.isEmpty(isdec) && isdec.equals("1")) {
                    holderContent.mTvCardCouponNum.getLayoutParams().height = Utils.dp2Px(15);
                    holderContent.mTvCardCouponNum.setText("优惠价 " + goodsListBean.getCouponPrice());
                } else {
                    holderContent.mTvCardCouponNum.getLayoutParams().height = 0;
                }
                // The price is read back from the TextView. When it has a decimal point it is
                // restyled by ShopUtil.handlePrice with the dot index (2 for "12.50") and the
                // values 18 and 12.
                String price = holderContent.mGoodsPrice.getText().toString();
                if (price.contains(".")) {//含有小数点
                    holderContent.mGoodsPrice.setText(ShopUtil.handlePrice(price, price.indexOf('.'), 18, 12));
                }
                //select
                String canBuy = goodsListBean.getCanBuy();//0-不可勾选，1-可勾选
                // Only canBuy "1" shows the checkbox and enables the counter. Any other value,
                // null included, shows iv_unselect and disables the counter. INVISIBLE keeps the
                // checkbox's space in the layout.
                if (TextUtils.equals("1", canBuy)){
                    holderContent.iv_unselect.setVisibility(View.GONE);
                    holderContent.mCbSelect.setVisibility(View.VISIBLE);
                    holderContent.cv_counter.setAllEnable();
                }else {
                    holderContent.iv_unselect.setVisibility(View.VISIBLE);
                    holderContent.mCbSelect.setVisibility(View.INVISIBLE);
                    holderContent.cv_counter.setAllUnEnable();
                }
                Boolean check = goodsListBean.isCheck();//默认服务器选上或不选上,如果是可勾选状态的话
                // The bean's flag is ANDed with canBuy, so an unbuyable row never appears checked
                // even when its bean is marked checked.
                holderContent.mCbSelect.setChecked(check && TextUtils.equals("1", canBuy));
                // The total is recalculated on every goods bind, so scrolling calls the listener
                // once per goods row bound.
                if (mOnShopCarAdapterListener != null) {
                    mOnShopCarAdapterListener.calculateTotalMoney();
                }
                // The divider is hidden only at the last adapter position, whatever type that row
                // is.
                if (position == getItemCount() - 1) {
                    holderContent.mItemLine.setVisibility(View.GONE);
                } else {
                    holderContent.mItemLine.setVisibility(View.VISIBLE);
                }
                // Each bind replaces the previous callback and captures this bind's position. The
                // counter reports flag 0 for increase and 1 for decrease. The request goes out
                // before the shown count changes.
                holderContent.cv_counter.setCallback(new IChangeCoutCallback() {
                    @Override
                    public void change(int flag/*0加，1减*/) {
                        String currentPrice = holderContent.mGoodsPrice.getText().toString();
                        changeShopCartCount(currentPrice, "1", position, holderContent.mCbSelect.isChecked(), flag, holderContent.cv_counter);
                    }
                });
                // A CheckBox toggles itself before onClick runs, so isChecked is already the new
                // state. The row subtotal (price × count) is reported with flag 2, which sets a
                // selection change apart from the count flags 0 and 1.
                holderContent.mCbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentPrice = holderContent.mGoodsPrice.getText().toString();
                        String goodsCount = holderContent.cv_counter.getGoodsCount();
                        Boolean ischecked = holderContent.mCbSelect.isChecked();
                        changeCalculate(currentPrice, goodsCount, position, ischecked, 2);
                    }
                });
                // Opens the detail page with this row's canBuy value as isNotBuy; invalid rows
                // always pass "0" instead.
                holderContent.mMainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转商品详情
                        Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                        intent.putExtra("goodsCode", goodsListBean.getGoodsId());
                        intent.putExtra("isNotBuy", goodsListBean.getCanBuy());//控制是否加入购物车
                        mContext.startActivity(intent);
                    }
                });
                holderContent.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time rather than the captured
                        // position, so the index still matches mList after earlier rows were
                        // removed.
                        deleteGoods(holderContent.ls_view, holderContent.getLayoutPosition());
                    }
                });
            }
        } else if (holder instanceof TitleViewHolder) {//失效商品title
            Object item = mList.get(position);
            // A title row shows its string element as the text.
            if (item instanceof String) {//头部
                TitleViewHolder mTitleViewHolder = (TitleViewHolder) holder;
                String s = (String) item;
                mTitleViewHolder.title.setText(s);
            }
        } else if (holder instanceof InvalidViewHolder) {
            final InvalidViewHolder holderContent = (InvalidViewHolder) holder;
            // Invalid rows get the same full-width root and price formatting as goods rows, but
            // have no checkbox or counter.
            holderContent.mRootLayout.getLayoutParams().width = PhoneParamUtil.getScreenWidth(mContext);
            Object item = mList.get(position);
            if (item instanceof ShopCarResponse.InvalidListBean) {
                final ShopCarResponse.InvalidListBean goodsListBean = (ShopCarResponse.InvalidListBean) item;
                ShopUtil.displayImageList(goodsListBean.getPicUrl(), holderContent.mGoodsPic, R.drawable.common_image);
                holderContent.mGoodsName.setText(goodsListBean.getDesc());
                holderContent.mGoodsColor.setText(goodsListBean.getColor());
                holderContent.mGoodsPrice.setText(goodsListBean.getPrice());
                String price = holderContent.mGoodsPrice.getText().toString();
                if (price.contains(".")) {//含有小数点
                    holderContent.mGoodsPrice.setText(ShopUtil.handlePrice(price, price.indexOf('.'), 18, 12));
                }
                // Shows the bean's invalid tag text in tv_invalid.
                holderContent.tv_invalid.setText(goodsListBean.getInvalidTag());
                if (position == getItemCount() - 1) {
                    holderContent.mItemLine.setVisibility(View.GONE);
                } else {
                    holderContent.mItemLine.setVisibility(View.VISIBLE);
                }
                holderContent.mMainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转商品详情
                        Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                        intent.putExtra("goodsCode", goodsListBean.getGoodsId());
                        intent.putExtra("isNotBuy", "0");//控制是否加入购物车
                        mContext.startActivity(intent);
                    }
                });
                holderContent.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGoods(holderContent.ls_view, holderContent.getLayoutPosition());
                    }
                });
            }
        }else if (holder instanceof ChannelViewHolder) {
            Object item = mList.get(position);
            if (item instanceof ShopCartBean.ChannelType) {
                ShopCartBean.ChannelType recomendBean = (ShopCartBean.ChannelType) item;
                // Builds two lines of HTML: the title in dark grey, then after a <br> the hint in
                // lighter, smaller text. Html.fromHtml turns this into styled text.
                String content_num = "<font color= \"#333333\">" + recomendBean.title + "</font>" +
                        " <font color= \"#666666\"><small>" + "<br>" + recomendBean.hint + "</small></font>";
                ((ChannelViewHolder) holder).tv_channel_hint.setText(Html.fromHtml(content_num));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by class, in the same order as the branches of onBindViewHolder.
        // Other classes fall back to the base type 0, which none of the four codes match.
        Object item = mList.get(position);
        if (item instanceof ShopCarResponse.GoodsListBean) {
            return TYPE_ONE;
        } else if (item instanceof String) {
            return TYPE_TWO;
        } else if (item instanceof ShopCarResponse.InvalidListBean) {
            return TYPE_THREE;
        }else if (item instanceof ShopCartBean.ChannelType) {
            return TYPE_FOUR;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onSlideViewIsOpen(View view) {
        // A LeftSlideView calls this when its panel opens. Remembering it lets the next touch on
        // another row close it.
        mLefSlideView = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // Touching a different row closes the open one first, so at most one row shows its delete
        // button. Touching the open row itself leaves it open.
        if (isSlideViewOpen() && mLefSlideView != slideView) {
            closeSlideView();
        }
    }

    private void closeSlideView() {
        // Does nothing when no row is open. Otherwise it closes the row and forgets it.
        if (mLefSlideView != null) {
            mLefSlideView.closeItem();
            mLefSlideView = null;
        }
    }

    /**
     * Open means a row reference is held; the view's actual slide state is not queried.
     */
    private Boolean isSlideViewOpen() {
        if (mLefSlideView != null) {
            return true;
        }
        return false;
    }


    /**
     * Views of a purchasable goods row. The adapter is registered as the slide listener once per
     * holder, which ties every inflated row into the single-open-row tracking.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mRootLayout;
        public RelativeLayout mMainLayout;
        public CheckBox mCbSelect;
        public ImageView iv_unselect;
        public ImageView mGoodsPic;
        public TextView mGoodsName;
        public TextView mGoodsColor;
        public TextView mGoodsPriceUnit;
        public TextView mGoodsPrice;
        public TextView mGoodsCount;
        public TextView mTvCardCouponNum;
        public View mItemLine;
        public TextView mTvDelete;
        public LeftSlideView ls_view;
        public CounterView cv_counter;

        public ViewHolder(View itemView) {
            super(itemView);
            ls_view = (LeftSlideView) itemView.findViewById(R.id.ls_view);
            ls_view.setOnSlideViewListener(ShopCarAdapter.this);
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
            mItemLine = (View) itemView.findViewById(R.id.line);
            mTvDelete = (TextView) itemView.findViewById(R.id.textView);
            ls_view = (LeftSlideView) itemView.findViewById(R.id.ls_view);
            cv_counter = itemView.findViewById(R.id.cv_counter);
        }
    }

    /**
     * The title text lives in the view with id tv_invalid inside item_shop_title.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_invalid);
        }
    }

    /**
     * Views of an invalid goods row. It also registers with the adapter's slide listener, so these
     * rows share the single-open-row rule.
     */
    public class InvalidViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mRootLayout;
        public RelativeLayout mMainLayout;
        public ImageView mGoodsPic;
        public TextView mGoodsName;
        public TextView mGoodsColor;
        public TextView mGoodsPriceUnit;
        public TextView mGoodsPrice;
        public TextView mGoodsCount;
        public View mItemLine;
        public TextView tv_invalid;

        public TextView mTvDelete;
        public LeftSlideView ls_view;

        public InvalidViewHolder(View itemView) {
            super(itemView);
            ls_view = (LeftSlideView) itemView.findViewById(R.id.ls_view);
            ls_view.setOnSlideViewListener(ShopCarAdapter.this);
            mRootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            mMainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            mGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            mGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mGoodsColor = (TextView) itemView.findViewById(R.id.tv_goods_color);
            mGoodsPriceUnit = (TextView) itemView.findViewById(R.id.tv_goods_price_unit);
            mGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mGoodsCount = (TextView) itemView.findViewById(R.id.tv_goods_count);
            mItemLine = (View) itemView.findViewById(R.id.line);
            mTvDelete = (TextView) itemView.findViewById(R.id.textView);
            ls_view = (LeftSlideView) itemView.findViewById(R.id.ls_view);
            tv_invalid = (TextView) itemView.findViewById(R.id.tv_invalid);
        }
    }

    /**
     * Holds only the hint TextView filled with the HTML built for channel rows.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tv_channel_hint;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            tv_channel_hint = (TextView)itemView.findViewById(R.id.tv_channel_hint);
        }
    }

    /**
     * Implemented by the host. onSelect gets the amount as a string, the position, the checked
     * state and a flag (0 increase, 1 decrease, 2 selection toggle). calculateTotalMoney is called
     * on each goods bind.
     */
    public interface OnShopCarAdapterListener {
        void onSelect(String goodsPrice, int position, boolean isChecked, int flagOpAdd);

        void calculateTotalMoney();
    }

    /**
     * 已选中种类以及商品数量
     * flag加减标记
     */
    private void changeCalculate(String goodsPrice, String goodsCount, int position, Boolean isChecked, int flag/*0加，1减*/) {
        // An empty price or count returns early, before the check state is stored on the bean.
        if (TextUtils.isEmpty(goodsPrice) || TextUtils.isEmpty(goodsCount)) {
            return;
        }
        // BigDecimal keeps the product exact: "12.50" × "3" gives "37.50". Non-numeric text throws
        // NumberFormatException. It is not caught here, but in the count-change success path the
        // surrounding try catches it.
        BigDecimal priceSingle = new BigDecimal(goodsPrice);
        BigDecimal bCount = new BigDecimal(goodsCount);
        BigDecimal total = priceSingle.multiply(bCount);
        String priceTotal = total.toString();
        ((ShopCarResponse.GoodsListBean) mList.get(position)).setCheck(isChecked);
        if (mOnShopCarAdapterListener != null) {
            mOnShopCarAdapterListener.onSelect(priceTotal, position, isChecked, flag);
        }
    }


    /**
     * 监听数量变化
     * 改变本地购物车数量
     */
    private void changeShopCartCount(final String goodsPrice, final String goodsCount, final int position, final Boolean isChecked, final int flag/*0加，1减*/,
                                     final CounterView cv_counter) {
        // The request body holds the user, the goods id, its store id as goodsTypeId, a fixed
        // quantity of 1, and cartStyle = flag + 1, so increase sends 1 and decrease sends 2.
        // Errors while filling the map are only printed, and the request is still sent.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            map.put("goodsId", ((ShopCarResponse.GoodsListBean) mList.get(position)).getGoodsId());
            map.put("goodsTypeId", ((ShopCarResponse.GoodsListBean) mList.get(position)).getStoreId());
            map.put("goodsNumber", 1);
            map.put("cartStyle", flag+1);//（1默认，2.数量减少）
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A loading HUD shows from onStart until onNext or onError dismisses it.
        new ApiImpl().getAddShopCartData(new CallBack<AddShopCartResponse>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
            }

            @Override
            public void onNext(AddShopCartResponse addShopCartResponse) {
                super.onNext(addShopCartResponse);
                SimpleHUD.dismiss();
                try {
                    // The new count is worked out from the counter's current text only after the
                    // server accepts the change: 3 becomes 4 for flag 0, or 2 for flag 1. The view
                    // and then the bean are updated, so a rebind shows the same value.
                    int currentNumber = Integer.parseInt(cv_counter.getGoodsCount());
                    if (flag == 0){
                        currentNumber++;
                    }else if (flag == 1){
                        currentNumber--;
                    }
                    //设置当前数量
                    cv_counter.setGoodsCount(String.valueOf(currentNumber));
                    //更新购物车项数量
                    if (mList.get(position) instanceof ShopCarResponse.GoodsListBean){
                        ((ShopCarResponse.GoodsListBean)mList.get(position)).setGoodsNum(String.valueOf(currentNumber));
                    }

                    // Reports the price with count "1", which is the amount the row changed by,
                    // together with the increase or decrease flag.
                    changeCalculate(goodsPrice, "1", position, isChecked, flag);


                    // An empty cart number becomes "0" before parsing. Any exception in this block
                    // is caught and printed, and the updates made before it stay in place.
                    String cartNumber = addShopCartResponse.getCart().getCartNumber();
                    if (TextUtils.isEmpty(cartNumber)) {
                        cartNumber = "0";
                    }
                    ((ShopActivity) mContext).updateShopCartNum(DataParseUtil.StringToInt(cartNumber));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SimpleHUD.dismiss();
            }
        }, map);
    }

    /**
     * 删除商品
     * @param ls_view
     * @param position
     */
    private void deleteGoods(final LeftSlideView ls_view, final int position) {
        // Takes the store id from whichever bean type sits at the position. Other element types
        // send an empty storeId.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            String storeId = "";
            if (mList.get(position) instanceof ShopCarResponse.GoodsListBean){
                storeId = ((ShopCarResponse.GoodsListBean) mList.get(position)).getStoreId();
            }else if (mList.get(position) instanceof ShopCarResponse.InvalidListBean){
                storeId = ((ShopCarResponse.InvalidListBean) mList.get(position)).getStoreId();
            }
            map.put("storeId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The HUD is dismissed in onError and onComplete. onNext returns without changes when the
        // response is null.
        new ApiImpl().delCartGoods(new CallBack<MessageRespose>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
            }

            @Override
            public void onNext(MessageRespose addShopCartResponse) {
                super.onNext(addShopCartResponse);
                if (addShopCartResponse == null) {
                    return;
                }
                String message = addShopCartResponse.getMessage();
                updateCart(position, ls_view, message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }
        }, map);
    }

    /**
     * 更新购物车数据
     * @param position
     * @param ls_view
     * @param message
     */
    private void updateCart(int position, LeftSlideView ls_view, String message) {
        try {
            // The server message is shown first. An invalid row is only removed from the list,
            // with no notify, and the posted event is the only signal sent.
            ToastUtils.showShortToast(message);
            //发送事件，更新购物车
            Object o = mList.get(position);
            if (o instanceof ShopCarResponse.InvalidListBean) {
                mList.remove(position);
                EventBus.getDefault().post("dascom_shopCart_update");
            } else if (o instanceof ShopCarResponse.GoodsListBean) {
                String goodsNum = ((ShopCarResponse.GoodsListBean) o).getGoodsNum();
                // For a goods row, a flag and the removed row's goods count are written to
                // preferences under these fixed names, then ShopActivity.updateSpCartNum is called
                // when the context is that activity.
                String spToday = "lorrero_sp";
                String spKey = "health_shop_order_submit";
                String spNumber = "health_shop_order_num";
                PreferenceHelper.putSpData(spToday, spKey, true);
                PreferenceHelper.putSpData(spToday, spNumber, goodsNum);
                if (mContext instanceof ShopActivity) {
                    ((ShopActivity) mContext).updateSpCartNum();
                }
                // The slide panel is closed before removal, so the recycled view is not left open.
                // The whole list is then rebound.
                ls_view.closeItem();
                mList.remove(position);
                ShopCarAdapter.this.notifyDataSetChanged();
                // A goods row that was not buyable (canBuy "0") also posts the refresh event.
                if (TextUtils.equals("0", ((ShopCarResponse.GoodsListBean) o).getCanBuy())) {
                    EventBus.getDefault().post("dascom_shopCart_update");
                }

            }
            // An emptied list always posts the event. For the same deletion this can follow an
            // event already posted above.
            if (mList.size() == 0) {
                EventBus.getDefault().post("dascom_shopCart_update");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
