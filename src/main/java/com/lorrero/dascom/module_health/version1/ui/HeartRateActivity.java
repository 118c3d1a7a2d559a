package com.lorrero.dascom.module_health.version1.ui;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.SimpleBannerAdapter;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.watch.Exist;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Map;

/**
 * Heart rate (health card 7). It asks the server whether the user has heart rate data at all:
 * without any it shows HeartRateNoDataFragment, otherwise day, week and month tabs, each a
 * HeartRateFragment ("1", "2", "3"). The promotion pictures (recon) and the first day with data
 * (startTime) of that answer serve the fragments.
 */
@Route(path = "/module_health/version1/ui/HeartRateActivity")
public class HeartRateActivity extends BaseActivity {
    /**
     * The "type" of the exist query that stands for heart rate.
     */
    private static final int EXIST_TYPE_HEART = 1;
    private static final String[] TAB_TITLES = {"日", "周", "月"};

    private TabLayout tlTitle;
    private List<Exist.Recon> recon;
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate);
        initView();
        initData();
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.heart_rate));
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        View backgroundView = findViewById(R.id.heart_rate_background_view);
        ImageView backgroundImage = findViewById(R.id.heart_rate_background_image);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, backgroundView, backgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, backgroundView, backgroundImage);
            }
        });
        tlTitle = findViewById(R.id.tl_title);
        for (String title : TAB_TITLES) {
            tlTitle.addTab(tlTitle.newTab().setText(title));
        }
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(HeartRateFragment.newInstance(String.valueOf(tab.getPosition() + 1), ""));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tlTitle.setVisibility(View.GONE);
    }

    private void initData() {
        Map<String, Object> request = HttpReqParaCommon.getJavaRequest(this);
        request.put("type", EXIST_TYPE_HEART);
        new ApiImpl().exist(new BaseCallBack<Exist>(this) {
            @Override
            public void onSuccess(Exist exist) {
                recon = exist.getRecon();
                startTime = exist.getStartTime();
                if (exist.getFlag()) {
                    tlTitle.setVisibility(View.VISIBLE);
                    showPage(HeartRateFragment.newInstance("1", ""));
                } else {
                    tlTitle.setVisibility(View.GONE);
                    showPage(new HeartRateNoDataFragment());
                }
            }
        }, request);
    }

    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    /**
     * Shown again after a first measurement, when the no-data page learns there is data now.
     */
    public void showHeartRateData() {
        tlTitle.setVisibility(View.VISIBLE);
        TabLayout.Tab first = tlTitle.getTabAt(0);
        if (first != null && !first.isSelected()) {
            first.select();
        } else {
            showPage(HeartRateFragment.newInstance("1", ""));
        }
    }

    public List<Exist.Recon> getRecon() {
        return recon;
    }

    /**
     * The first day with heart rate data, as the server gives it; the calendar starts there.
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Shows the promotion pictures in the banner; a tap opens the promoted goods.
     */
    public void initBanner(Banner banner, List<Exist.Recon> reconList) {
        banner.setAdapter(new SimpleBannerAdapter<>(reconList))
                .setOnBannerListener((data, position) -> Utils.goToGoodsDetail(((Exist.Recon) data).getArg()))
                .isAutoLoop(true)
                .start();
        banner.addBannerLifecycleObserver(this);
    }

    /**
     * Runs onReady once Bluetooth is on and its permissions are granted; with Bluetooth off it
     * asks for the permission and switches Bluetooth on instead.
     */
    public void checkBlueAndPermission(Runnable onReady) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.showShortToast("该设备不支持蓝牙...");
            return;
        }
        if (!adapter.isEnabled()) {
            XxPermissionsUtil.getInstance().XxBluetoothPermission(this, granted -> WDKBTUtil.openBT(this));
            return;
        }
        XxPermissionsUtil.getInstance().XxBluetoothPermission(this, granted -> onReady.run());
    }
}
