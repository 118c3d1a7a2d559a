/*
 * Shows the user's delivery addresses from the server in a list, lets them pick one, and posts the
 * choice as a Bundle on the default EventBus. onCreate reads the preselected "position" extra,
 * then initView sends the first list request and registers a receiver whose broadcasts store the
 * isHkDesc flag and fetch the list again. Each successful response builds a fresh adapter marked
 * with the current selection and attaches the item click handler. Pressing the back key with a
 * valid selection invokes the adapter's listener, so the caller still receives an address. The
 * add-address row is hidden once three or more addresses exist.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.SelectAddressAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址页面
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView ivBack;
    private TextView tvManageAddress;
    private RecyclerView rvAddress;
    private RelativeLayout rlAddAddress;
    /**
     * Replaced on every successful response; the click handler and the back-key check both index
     * into it.
     */
    private List<MemberAddressListResponse.AddressInfoBean> addressList;
    private SelectAddressAdapter mAdapter;
    /**
     * Initial selection from the launching intent, 0 if absent. Item clicks use their own
     * parameter and never update this field, so a rebuild after a broadcast marks this index
     * again.
     */
    private int position;
    /**
     * Stays false until a broadcast carries the extra; it is forwarded unchanged in the posted
     * bundle.
     */
    private boolean mIsHkDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_select_address);
        // Turns the status-bar spacer into a full-width bar exactly as tall as the system status
        // bar.
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(mContext);
        tvStatusBar.setLayoutParams(layoutParams);
        StatusBarCompat.setStatusTextColor(true, this);
        position = getIntent().getIntExtra("position", 0);
        initView();
    }

    private void initView() {
        tvManageAddress = findViewById(R.id.tv_manage_title);
        tvManageAddress.setText("选择收货地址");
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        rvAddress = findViewById(R.id.rv_address);
        rvAddress.setHasFixedSize(true);
        getServerData();
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.addItemDecoration(new SpaceItemDecoration(8));
        rlAddAddress = findViewById(R.id.ll_add_address);
        rlAddAddress.setOnClickListener(this);

        IntentFilter mIntentFilter = new IntentFilter();
        // Only intents with this exact action reach mReceiver.
        mIntentFilter.addAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity");//获取刷新消息
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, mIntentFilter);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                // The extra defaults to false, so a broadcast without it resets the flag.
                mIsHkDesc = intent.getBooleanExtra("isHkDesc", false);
            }
            getServerData();
        }
    };

    private void getServerData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The list is requested for the logged-in user's id stored in LoginInfoSp.
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        new ApiImpl().getAddressList(new CallBack<MemberAddressListResponse>(mContext) {
            @Override
            public void onNext(MemberAddressListResponse response) {
                super.onNext(response);
                addressList = response.getAddressInfo();
                // With 2 addresses the add row stays visible; with 3 or more it is hidden.
                if (addressList.size() >= 3) {
                    rlAddAddress.setVisibility(View.GONE);
                } else {
                    rlAddAddress.setVisibility(View.VISIBLE);
                }
                // A new adapter is created per response rather than updating the old one, and its
                // selection comes from the position field.
                mAdapter = new SelectAddressAdapter(mContext, addressList);
                mAdapter.setSelect(position);
                rvAddress.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener(new OnItemClickListener());
            }

            // These overrides only delegate to CallBack, so errors get whatever handling the base
            // class provides.
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) { // 只处理首次按下，忽略长按产生的重复事件
                    // Fires only for an index inside the current list; for example, with 2
                    // addresses and selection 2 nothing is posted. Either way, super then handles
                    // back normally.
                    if (mAdapter != null && addressList != null && mAdapter.getSelect() >= 0 && addressList.size() > mAdapter.getSelect()) {
                        mAdapter.getListener().OnItemClick(mAdapter.getSelect());
                    }
                    return super.onKeyDown(keyCode, event);
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike the back key, the back icon closes without posting a selection.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_add_address) {
            Intent intent = new Intent(SelectAddressActivity.this, AddAddressActivity.class);
            // Tells AddAddressActivity which screen opened it.
            intent.putExtra("fromWhere", "SelectAddressActivity");
            startActivity(intent);
        }
    }

    /**
     * Gives every item the same inset on all four sides. Because neighbouring insets add up, 8 px
     * yields a 16 px gap between items and 8 px at the list edges.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //注意不是view.getLeft()之类的
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }

    /**
     * Marks the tapped row, copies its fields into a Bundle, posts it on EventBus and then calls
     * ViewManager.finishActivity().
     */
    private class OnItemClickListener implements SelectAddressAdapter.OnItemClickListener {

        @Override
        public void OnItemClick(int position) {
            if (mAdapter != null) {
                mAdapter.setSelect(position);
                mAdapter.notifyDataSetChanged();
                MemberAddressListResponse.AddressInfoBean selectAddress = addressList.get(position);
                Bundle bundle = new Bundle();
                // A constant flag of 1 goes out with every selection posted from this page.
                bundle.putInt("submit_order_flag", 1);
                bundle.putInt("position", position);
                bundle.putString("name", selectAddress.getAddressName());
                bundle.putString("phone", selectAddress.getAddressTel());
                bundle.putString("address", selectAddress.getAddressContent());
                bundle.putString("city", selectAddress.getCity());
                bundle.putString("province", selectAddress.getProvince());
                bundle.putInt("prefix", selectAddress.getPrefix());
                // Id and style are sent as strings by concatenating with "".
                bundle.putString("addressId", "" + selectAddress.getAddressId());
                bundle.putString("addressStyle", "" + selectAddress.getAddressStyle());
                bundle.putBoolean("isHkDesc", mIsHkDesc);
                EventBus.getDefault().post(bundle);
                ViewManager.getInstance().finishActivity();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Registration went through mContext, which is this activity, so unregistering on the
        // activity matches it.
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
