/*
 * Shows the server's world-clock city list and adds a tapped city to the watch's world clocks.
 * onCreate wires the tap handler first, then initData fetches cities for the logged-in user into
 * cityList, whose order matches the adapter's data, so a tapped position maps to its city. Each
 * tap re-reads the watch's current city ids into cityIdList, rejects a duplicate or a full list,
 * then sends the whole list back with the new id appended.
 */
package com.lorrero.dascom.module_device.watch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WorldClockCity;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.WorldClockCityAdapter;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class AddWorldClockActivity extends BaseActivity implements View.OnClickListener {

    private AddWorldClockActivity mContext;
    private ImageView iv_world_city_back;
    private ListView city_list;
    /**
     * Holds the same cities as the adapter so that cityList.get(position) finds the tapped city;
     * it stays empty if the request brings back null.
     */
    private List<WorldClockCity> cityList = new ArrayList<>();
    /**
     * Scratch list of the watch's city ids, cleared and refilled from the watch on each tap before
     * it is checked or sent.
     */
    private List<Integer> cityIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_world_clock);
        mContext = this;
        initView();
        initData();
    }

    private void initView(){
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_world_city_back = findViewById(R.id.iv_world_city_back);
        city_list = findViewById(R.id.city_list);
        city_list.setOnItemClickListener((parent, view, position, id) -> {
            WorldClockCity worldClockCity = cityList.get(position);
            Integer cityId = worldClockCity.getId();

            //获取已保存世界时钟
            WatchCommandUtil.getInstance().getWorldClocks(data -> {
                cityIdList.clear();
                cityIdList.addAll(data.getCitysList());

                //判断城市是否重复
                if (cityIdList.contains(cityId)) {
                    ToastUtils.showToastBlackBg("您已添加该城市");
                } else {
                    // Up to 10 ids are allowed: with 9 on the watch the new city makes 10 and is
                    // sent, while with 10 already present the tap is refused.
                    if (cityIdList.size() < 10) {
                        SimpleHUD.showLoadingMessage(AddWorldClockActivity.this, "加载中...", true);
                        cityIdList.add(cityId);
                        // The full id list is sent, not just the new id.
                        WatchCommandUtil.getInstance().setWorldClocks(cityIdList, reply -> {
                            if (reply.getStatus() == 0) {
                                SimpleHUD.dismiss();
                                ToastUtils.showToastBlackBg("已添加");
                                new Handler().postDelayed(() -> finish(), 500);
                            } else {
                                SimpleHUD.dismiss();
                                ToastUtils.showToastBlackBg("添加失败");
                                // cityId is a boxed Integer, so List.remove(Object) drops it by
                                // value; a primitive int here would pick the remove(int) overload
                                // and remove by index.
                                cityIdList.remove(cityId);
                            }
                        });
                    } else {
                        ToastUtils.showToastBlackBg("超出上限，不可添加");
                    }
                }
            });
        });
    }

    private void initData(){
        iv_world_city_back.setOnClickListener(this);
        int loginUserId = LoginInfoSp.getInstance(mContext).getUserId();
        new ApiImpl().worldClockCityList(new BaseCallBack<List<WorldClockCity>>(mContext) {
            @Override
            public void onSuccess(List<WorldClockCity> worldClockCities) {
                cityList.clear();
                if (worldClockCities != null) {
                    cityList.addAll(worldClockCities);
                }

                // With a null or empty result no adapter is set, so the list shows nothing and no
                // row can be tapped.
                if (worldClockCities != null && !worldClockCities.isEmpty()) {
                    WorldClockCityAdapter worldClockCityAdapter = new WorldClockCityAdapter(mContext, worldClockCities);
                    city_list.setAdapter(worldClockCityAdapter);
                }
            }
        }, loginUserId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_world_city_back) {
            finish();
        }
    }
}
