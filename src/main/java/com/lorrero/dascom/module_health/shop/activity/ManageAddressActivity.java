/*
 * Lists the user's delivery addresses from the server and lets the user set a default, delete one,
 * or add a new one. getServerData fetches the list and rebuilds the adapter. Item taps call
 * setDefaultAdr and delete taps call deleteAdr; both send the same setDefaultAddress request, with
 * addressType 1 or 2. A receiver registered in initView and unregistered in onDestroy reloads the
 * list for either of two broadcast actions. One of these is the action deleteAdr sends itself, so
 * a deletion is followed by a full reload.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddAddressResponse;
import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.AddressAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理我的收货地址界面
 */
public class ManageAddressActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set in onCreate before initView, because every request, receiver call and adapter uses it.
     */
    private Context mContext;
    private TextView tvManageAddress;
    private RecyclerView rvAddress;
    private AddressAdapter mAdapter;
    private List<MemberAddressListResponse.AddressInfoBean> addressList;
    private RelativeLayout llAddAddress;
    private ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_manage_address);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(mContext);// 高度设为状态栏高度
        tv_status_bar.setLayoutParams(linearParams);//应用设置好的布局参数
        StatusBarCompat.setStatusTextColor(true, this);
        initView();
    }

    private void initView() {
        tvManageAddress = (TextView) findViewById(R.id.tv_manage_title);
        tvManageAddress.setText("管理我的收货地址");
        rvAddress = (RecyclerView) findViewById(R.id.rv_address);
        rvAddress.setHasFixedSize(true);
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // The 8 is in raw pixels, since item offsets are measured in pixels.
        rvAddress.addItemDecoration(new SpaceItemDecoration(8));
        getServerData();
        llAddAddress = (RelativeLayout) findViewById(R.id.ll_add_address);
        llAddAddress.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity");
        filter.addAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity");
        // From API 33 the exported flag can be passed at registration; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on the same context used for registration in initView.
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Any matching action triggers a full refetch; the intent's contents are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    getServerData();
                }
            };

    /**
     * 功能描述:获取服务器地址清单
     */
    private void getServerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        new ApiImpl().getAddressList(new CallBack<MemberAddressListResponse>(mContext) {
            @Override
            public void onNext(MemberAddressListResponse memberAddressListResponse) {
                super.onNext(memberAddressListResponse);
                // Each response replaces addressList and builds a new adapter and listener, so
                // click positions always refer to the newest list.
                addressList = memberAddressListResponse.getAddressInfo();
                // Three is the count at which the add entry is hidden: with 2 addresses it shows,
                // with 3 or more it is hidden.
                if (addressList.size() >= 3) {
                    llAddAddress.setVisibility(View.GONE);
                } else {
                    llAddAddress.setVisibility(View.VISIBLE);
                }
                mAdapter = new AddressAdapter(mContext, addressList);
                rvAddress.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        // The selection is shown in the list before the server request is sent.
                        mAdapter.setSelect(position);
                        setDefaultAdr(position);
                    }

                    @Override
                    public void deleteAddress(int position) {
                        deleteAdr(position);
                    }
                });

                mAdapter.notifyDataSetChanged();
            }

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

    /**
     * 功能描述:设置默认地址
     */
    private void setDefaultAdr(final int adrNum) {
        Map map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("addressId", addressList.get(adrNum).getAddressId() + "");
        map.put("addressType", "1");
        new ApiImpl().setDefaultAddress(new CallBack<AddAddressResponse>(mContext) {
            @Override
            public void onNext(AddAddressResponse addAddressResponse) {
                super.onNext(addAddressResponse);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mAdapter.changeDefaultAdr(true);
                mAdapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * 功能描述:删除收货地址
     */
    private void deleteAdr(final int adrNum) {
        // The entry is captured by reference, not by position, so onComplete removes this exact
        // object even if positions shift.
        final MemberAddressListResponse.AddressInfoBean deletedItem = addressList.get(adrNum);
        Map map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("addressId", addressList.get(adrNum).getAddressId() + "");
        // Deletion goes through the same setDefaultAddress call, told apart only by addressType 2.
        map.put("addressType", "2");
        new ApiImpl().setDefaultAddress(new CallBack<AddAddressResponse>(mContext) {
            @Override
            public void onNext(AddAddressResponse addAddressResponse) {
                super.onNext(addAddressResponse);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The entry captured at click time is removed locally after the request
                // completes. If the list has been reloaded in the meantime, nothing is removed here.
                addressList.remove(deletedItem);
                // A deletion can drop the count below three, so the add entry is shown again here;
                // it is never hidden here.
                if (addressList.size() < 3) {
                    llAddAddress.setVisibility(View.VISIBLE);
                }
                mAdapter.setData(addressList);
                mAdapter.notifyDataSetChanged();
                //发送广播通知更新地址列表
                Intent updateList = new Intent();
                // The receiver above listens for this action, so besides notifying other
                // registered screens, this broadcast makes this screen refetch the list from the
                // server.
                updateList.setAction("com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity");
                mContext.sendBroadcast(updateList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_add_address) {//添加地址
            Intent intent = new Intent(this, AddAddressActivity.class);
            // Tells AddAddressActivity through the fromWhere extra that this screen opened it.
            intent.putExtra("fromWhere", "ManageAddressActivity");
            startActivity(intent);
        } else if (id == R.id.iv_back) {//返回键
            finish();
        }
    }

    //定义RecyclerView格子之间的间隔
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int Space) {
            this.mSpace = Space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);


            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }
}
