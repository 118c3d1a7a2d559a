/*
 * Fills the coin screen from two sources. The balance text comes straight from the launching
 * Intent, while the expiring-coin notice is filled by a request started at the end of onCreate.
 * The two tabs pair the titles array with the fragments list by index, so the order of both must
 * stay matched. One click handler serves the back arrow, the rules link, the shop link and the
 * notice's close button, telling them apart by view id.
 */
package com.lorrero.dascom.module_mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthCoinExpireResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.CollectPagerAdapter;
import com.lorrero.dascom.module_mine.databinding.ActivityHealthCoinBinding;
import com.lorrero.dascom.module_mine.fragment.HealthCoinExpireFragment;
import com.lorrero.dascom.module_mine.fragment.HealthCoinFullDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康币: the balance handed over by the Mine tab ("count"), the coin records and the coins about
 * to expire in two tabs, a notice of how many coins expire soon, the coin rules and the way to
 * the coin shop.
 */
public class HealthCoinActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHealthCoinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, binding.healthCoinBackgroundView, binding.healthCoinBackgroundImage);
        binding.fragmentHead.tvCenter.setText("健康币");
        binding.fragmentHead.ivBack.setOnClickListener(this);
        binding.healthCoinRule.setOnClickListener(this);
        binding.toCoinShop.setOnClickListener(this);
        binding.rlClose.setOnClickListener(this);
        // The balance is not fetched here; it shows whatever string the caller passed as "count".
        binding.tvCount.setText(getIntent().getStringExtra("count"));
        // The notice stays hidden unless loadExpiring finds a positive total, so a failed, null or
        // empty response leaves it hidden.
        binding.rlLayoutNotice.setVisibility(View.GONE);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HealthCoinFullDetailFragment());
        fragments.add(new HealthCoinExpireFragment());
        // Titles and fragments match by index: tab 0 is the full record list and tab 1 the
        // expiring coins.
        binding.viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(),
                new String[]{"收支明细", "即将过期"}, fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        loadExpiring();
    }

    /** Shows the notice when coins are about to expire, with how many. */
    private void loadExpiring() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(this).getUserId());
        map.put("accessToken", Config.ACCESSTOKEN);
        new ApiImpl().getUserExpireCoin(new BaseCallBack<HealthCoinExpireResponse>(this, false) {
            @Override
            public void onSuccess(HealthCoinExpireResponse response) {
                // Sums the num field of every record. For example, records with num "5" and "3"
                // give 8, and the notice reads 您有8个健康币即将过期. A null response or a null record list
                // counts as 0.
                int expiring = 0;
                if (response != null && response.getRecord() != null) {
                    for (HealthCoinExpireResponse.RecordBean record : response.getRecord()) {
                        expiring += Integer.parseInt(record.getNum());
                    }
                }
                if (expiring > 0) {
                    binding.tvNotice.setText("您有" + expiring + "个健康币即将过期，请尽快使用");
                    binding.rlLayoutNotice.setVisibility(View.VISIBLE);
                }
            }
        }, map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.health_coin_rule) {
            // The rules URL carries the user id, client version, client name and access token as
            // path segments, each written as a name segment followed by its value.
            String url = UrlContanier.lorrero_php + "Shop/coinRule/userid/" + LoginInfoSp.getInstance(this).getUserId()
                    + "/clientVersion/" + Config.CLIENTVERSION + "/clientName/iLorreroAndroid_/accessToken/"
                    + Config.ACCESSTOKEN + "/version/1.0";
            // Opens the rules in the shared web page screen by its route path, with the URL in
            // "param_url", the same extra ScanDetailActivity fills before that screen starts.
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", url)
                    .withString("from", "1")
                    .navigation();
        } else if (id == R.id.to_coin_shop) {
            ARouter.getInstance().build("/module_health/shop/activity/HealthCurrencyActivity").navigation();
        } else if (id == R.id.rl_close) {
            // Closing only hides the notice for this screen instance; a new visit runs
            // loadExpiring again and shows it while the total is still positive.
            binding.rlLayoutNotice.setVisibility(View.GONE);
        }
    }
}
