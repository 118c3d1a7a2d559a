/*
 * Shows the shop's personal page: the user's avatar and nickname, entries for addresses and
 * coupons, and four order rows that all open AllOrderActivity with a different order type. Views
 * are looked up in onViewCreated, and the two count badges are built in onActivityCreated, after
 * the icons they attach to have been found. onResume then fills the badges from counts stored
 * under the "health_shop" preferences, so they are read again each time the page comes back into
 * view. Clicks from every row go to the one onClick, which picks the target by view id.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.AllOrderActivity;
import com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.ShopCouponActivity;

import q.rorbin.badgeview.QBadgeView;

public class MyselfFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvNiceName;
    private LinearLayout llMineAddress;
    private RelativeLayout rlAllOrder;
    private RelativeLayout rlUnPaid;
    private RelativeLayout rlWaitReceived;
    private RelativeLayout rlAlreadyClose;
    private CircleImageView cvMineHeader;
    private RelativeLayout rlShopCoupon;//优惠券

    /**
     * Count badges for the unpaid and awaiting-receipt rows; both stay null until
     * onActivityCreated, so code that runs earlier must not use them.
     */
    private QBadgeView unPaidQBadgeView;
    private QBadgeView waitReceivedQBadgeView;
    /**
     * Icons the two badges are bound to, found in initView.
     */
    private ImageView iv_unpaid;
    private ImageView iv_wait_received;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopmine, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initQBadgeView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null checks cover a resume before initQBadgeView has run; a count that was never
        // stored reads as 0.
        if (unPaidQBadgeView != null) {
            int badgeNum = PreferenceHelper.getSpData("health_shop", "shop_un_pay", 0);
            unPaidQBadgeView.setBadgeNumber(badgeNum);
        }

        if (waitReceivedQBadgeView != null) {
            int badgeNum2 = PreferenceHelper.getSpData("health_shop", "shop_wait_receive", 0);
            waitReceivedQBadgeView.setBadgeNumber(badgeNum2);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Must run before initQBadgeView, which binds the badges to iv_unpaid and iv_wait_received
     * found here. The nickname and avatar are read once per view creation, so a change made
     * elsewhere only shows once the view is rebuilt.
     */
    private void initView(View view) {
        llMineAddress = view.findViewById(R.id.ll_mine_address);
        llMineAddress.setOnClickListener(this);
        rlShopCoupon = view.findViewById(R.id.rl_shop_coupon);
        rlShopCoupon.setOnClickListener(this);
        cvMineHeader = view.findViewById(R.id.cv_mine_header);
        setHeadPicIcon();
        tvNiceName = (TextView) view.findViewById(R.id.tv_mine_nicename);
        tvNiceName.setText(LoginInfoSp.getInstance(mActivity).getNickName());


        rlAllOrder = view.findViewById(R.id.rl_all_order);
        rlUnPaid = view.findViewById(R.id.rl_unPaid);
        rlWaitReceived = view.findViewById(R.id.rl_wait_received);
        rlAlreadyClose = view.findViewById(R.id.rl_already_close);

        iv_unpaid = view.findViewById(R.id.iv_unpaid);
        iv_wait_received = view.findViewById(R.id.iv_wait_received);

        rlAllOrder.setOnClickListener(this);
        rlUnPaid.setOnClickListener(this);
        rlWaitReceived.setOnClickListener(this);
        rlAlreadyClose.setOnClickListener(this);


    }

    private void initQBadgeView() {
        unPaidQBadgeView = new QBadgeView(mActivity);
        unPaidQBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        unPaidQBadgeView.setBadgeTextSize(11f, true);
        // Both badges share this background colour, white text, text size and top-end placement,
        // so they look the same on either icon.
        int redtesecolor = getResources().getColor(R.color.color_c82814);
        unPaidQBadgeView.setBadgeTextColor(Color.WHITE);
        unPaidQBadgeView.setBadgeBackgroundColor(redtesecolor);
        unPaidQBadgeView.bindTarget(iv_unpaid);

        // 待收货
        waitReceivedQBadgeView = new QBadgeView(mActivity);
        waitReceivedQBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitReceivedQBadgeView.setBadgeTextSize(11f, true);
        waitReceivedQBadgeView.setBadgeTextColor(Color.WHITE);
        waitReceivedQBadgeView.setBadgeBackgroundColor(redtesecolor);
        waitReceivedQBadgeView.bindTarget(iv_wait_received);
    }


    /**
     * 设置头像
     */
    private void setHeadPicIcon() {
        // The avatar is a file named after the user id, so a user id of 42 reads Config.path() +
        // "42_big.jpg".
        String account = String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        String filePath = Config.path() + account + "_big.jpg";
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        // decodeFile returns null when the file is missing or cannot be decoded, and the bundled
        // default head image is shown instead.
        if (bm != null) {
            cvMineHeader.setImageBitmap(bm);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_default_head);
            cvMineHeader.setImageDrawable(drawable);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the six ids below are handled; a click from any other view does nothing.
        int id = v.getId();
        if (id == R.id.ll_mine_address) {//地址管理
            Intent it = new Intent(getLifecycleActivity(), ManageAddressActivity.class);
            startActivity(it);
        } else if (id == R.id.rl_shop_coupon) {//优惠券
            Intent it = new Intent(getLifecycleActivity(), ShopCouponActivity.class);
            startActivity(it);
        } else if (id == R.id.rl_all_order) {//全部订单
            goAllOrder(0);
        } else if (id == R.id.rl_unPaid) {//待支付
            goAllOrder(1);
        } else if (id == R.id.rl_wait_received) {//待收货
            goAllOrder(2);
        } else if (id == R.id.rl_already_close) {//已关闭
            goAllOrder(3);
        }
    }

    /**
     * index becomes the "orderType" extra: 0 all orders, 1 unpaid, 2 awaiting receipt, 3 closed,
     * as chosen in onClick.
     */
    private void goAllOrder(int index) {
        Intent it = new Intent(getLifecycleActivity(), AllOrderActivity.class);
        it.putExtra("orderType", index);
        startActivity(it);
    }
}
