/*
 * Shows one competition zone: its top picture and name, a pager with progress and overview
 * fragments, an entry grid, lottery prizes, a column of articles, and links to more screens.
 * onCreate builds every view and adapter empty, then zoneHomeData sends the intent's "zqid". Its
 * callback stops the pull-to-refresh animation and, for a non-null reply, updateUi pushes each
 * part of the reply into the fragments and adapters. Pulling to refresh runs the same request
 * again. The click listeners read zoneGridList, articleInfo and topicfidsBean when a click
 * happens, so they use what updateUi stored last.
 */
package com.lorrero.dascom.module_compete.compete_zone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.compete_zone.adapter.LotterySpecialAwardAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneArticleAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneGridAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneViewPagerAdapter;
import com.lorrero.dascom.module_compete.compete_zone.fragment.ZoneCompeteMyProgressFragment;
import com.lorrero.dascom.module_compete.compete_zone.fragment.ZoneCompeteOverviewFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A competition zone (专区) that is not a special zone: its picture, my progress and the
 * overview, the entry grid, the lottery prizes, the latest articles of its column (with "more"),
 * and all its activities ("more"). Its data come from the zone home request with the zone id
 * "zqid".
 */
public class CompeteZoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate, then sent with each request and handed to both "more" screens.
     */
    private String zqid;
    private SmartRefreshLayout refresh_scroll;
    private ImageView zone_background_image;
    private TextView zone_title;
    private ZoneGridAdapter zoneGridAdapter;
    private LotterySpecialAwardAdapter awardAdapter;
    private ListView activity_style_list;
    /**
     * Kept as fields so updateUi can feed the walk data into them after each reply.
     */
    private ZoneCompeteMyProgressFragment progressFragment;
    private ZoneCompeteOverviewFragment overviewFragment;
    /**
     * Starts empty, and the grid adapter is built around this same list. updateUi points the field
     * at the reply's list, which the click listener then indexes.
     */
    private List<ZoneHomeInfo.IconBean> zoneGridList = new ArrayList<>();
    /**
     * Indexed by row position in the article click listener, so it has to stay the list that the
     * current ZoneArticleAdapter shows.
     */
    private List<ZoneHomeInfo.TopicfidsBean.InfoBean> articleInfo = new ArrayList<>();
    /**
     * Null until a reply carrying a column arrives; onClick checks it before opening the article
     * list.
     */
    private ZoneHomeInfo.TopicfidsBean topicfidsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete_zone);
        zqid = getIntent().getStringExtra("zqid");
        StatusBarUtils.INSTANCE.setStatus(this, (TextView) findViewById(R.id.zone_status_bar), false);
        findViewById(R.id.iv_zone_back).setOnClickListener(this);
        findViewById(R.id.activity_style_more).setOnClickListener(this);
        findViewById(R.id.more_activity_progress).setOnClickListener(this);
        zone_background_image = findViewById(R.id.zone_background_image);
        zone_title = findViewById(R.id.zone_title);

        TabLayout zone_tabLayout = findViewById(R.id.zone_tabLayout);
        ViewPager zone_viewPager = findViewById(R.id.zone_viewPager);
        progressFragment = new ZoneCompeteMyProgressFragment();
        overviewFragment = new ZoneCompeteOverviewFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(progressFragment);
        fragments.add(overviewFragment);
        // The titles follow the fragment order: "我的进度" (my progress) goes with progressFragment
        // and "活动总览" (activity overview) with overviewFragment. Reordering one array without the
        // other mislabels the tabs.
        zone_viewPager.setAdapter(new ZoneViewPagerAdapter(getSupportFragmentManager(), new String[]{"我的进度", "活动总览"}, fragments));
        zone_tabLayout.setupWithViewPager(zone_viewPager);

        GridView zone_grid_view = findViewById(R.id.zone_grid_view);
        zoneGridAdapter = new ZoneGridAdapter(this, zoneGridList);
        zone_grid_view.setAdapter(zoneGridAdapter);
        // Reads zoneGridList at click time, so the click uses the latest reply's icons; an icon
        // with an empty URL does nothing.
        zone_grid_view.setOnItemClickListener((parent, view, position, id) -> {
            String url = zoneGridList.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                        .withString("AdvUrl", url)
                        .withString("fromActivity", "CompeteZoneActivity")
                        .navigation();
            }
        });

        androidx.recyclerview.widget.RecyclerView rv_lottery_award = findViewById(R.id.rv_lottery_award);
        rv_lottery_award.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // Starts with an empty list; updateUi gives it the prizes.
        awardAdapter = new LotterySpecialAwardAdapter(new ArrayList<>());
        rv_lottery_award.setAdapter(awardAdapter);

        activity_style_list = findViewById(R.id.activity_style_list);
        // The position indexes articleInfo. The list gets its adapter only in the updateUi branch
        // where topicfidsBean is non-null.
        activity_style_list.setOnItemClickListener((parent, view, position, id) -> {
            ZoneHomeInfo.TopicfidsBean.InfoBean infoBean = articleInfo.get(position);
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("fromActivity", "CompeteZoneActivity")
                    .withString("AdvUrl", infoBean.getUrl())
                    .withString("essayAid", infoBean.getAid())
                    .withString("shareUrl", infoBean.getUrl())
                    .withString("ShareImg", infoBean.getPicurl())
                    .withString("ShareInfo", infoBean.getTitle())
                    .withString("isShare", String.valueOf(topicfidsBean.getIsshare()))
                    .withString("isCollect", String.valueOf(topicfidsBean.getIscollec()))
                    .navigation();
        });

        refresh_scroll = findViewById(R.id.refresh_scroll);
        // A pull reruns the whole request, and finishRefresh in the callback ends the animation.
        refresh_scroll.setOnRefreshListener(refreshLayout -> zoneHomeData());
        // Runs last, so refresh_scroll, the fragments and the adapters already exist when the
        // callback touches them.
        zoneHomeData();
    }

    private void zoneHomeData() {
        // Starts from the common base request parameters and adds the zone id.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("zqid", zqid);
        new ApiImpl().zoneHomeInfo(new CallBack<ZoneHomeInfo>(this) {
            @Override
            public void onNext(ZoneHomeInfo zoneHomeInfo) {
                super.onNext(zoneHomeInfo);
                // Called before the null check, so the animation stops even for a null reply.
                refresh_scroll.finishRefresh();
                if (zoneHomeInfo != null) {
                    updateUi(zoneHomeInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors stop the animation too; nothing is cleared, so the screen keeps what the
                // last successful reply put there.
                refresh_scroll.finishRefresh();
            }
        }, params);
    }

    private void updateUi(ZoneHomeInfo zoneHomeInfo) {
        zone_title.setText(zoneHomeInfo.getActivename());
        // An empty topimg leaves the picture the view already had.
        if (!TextUtils.isEmpty(zoneHomeInfo.getTopimg())) {
            GlideUtils.displayNormal(this, zone_background_image, zoneHomeInfo.getTopimg());
        }
        // Without walkinfo, both fragments keep their previous data.
        if (zoneHomeInfo.getWalkinfo() != null) {
            progressFragment.setNewData(zoneHomeInfo.getWalkinfo(), zoneHomeInfo.getAid(), zoneHomeInfo.getAtype());
            overviewFragment.setNewData(zoneHomeInfo.getWalkinfo());
        }
        // A null icon list keeps the old grid. The field and the adapter are updated together, so
        // the click listener and the grid agree on positions.
        if (zoneHomeInfo.getIcon() != null) {
            zoneGridList = zoneHomeInfo.getIcon();
            zoneGridAdapter.setZoneData(zoneGridList);
        }
        List<ZoneHomeInfo.PrizeBean> prize = zoneHomeInfo.getPrize();
        // The section is hidden for a null or empty prize list, and setNewData still receives that
        // list as it is.
        findViewById(R.id.rl_zone_lottery).setVisibility(prize == null || prize.isEmpty() ? View.GONE : View.VISIBLE);
        awardAdapter.setNewData(prize);
        topicfidsBean = zoneHomeInfo.getTopicfids();
        // The column shows only when it has at least one article; otherwise it is hidden and
        // articleInfo keeps its old list.
        if (topicfidsBean != null && topicfidsBean.getInfo() != null && !topicfidsBean.getInfo().isEmpty()) {
            articleInfo = topicfidsBean.getInfo();
            ((TextView) findViewById(R.id.activity_style_center)).setText(topicfidsBean.getName());
            // A new ZoneArticleAdapter is built around the new list each time, so the list view
            // and articleInfo hold the same rows.
            activity_style_list.setAdapter(new ZoneArticleAdapter(this, articleInfo, 0));
            findViewById(R.id.rl_activity_style).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_activity_style).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_zone_back) {
            finish();
        } else if (id == R.id.activity_style_more && topicfidsBean != null) {
            Intent intent = new Intent(this, ZoneArticleActivity.class);
            intent.putExtra("zqid", zqid);
            intent.putExtra("fid", topicfidsBean.getFid());
            // The flags go as strings, the same way the article click passes them.
            intent.putExtra("isShare", String.valueOf(topicfidsBean.getIsshare()));
            intent.putExtra("isCollect", String.valueOf(topicfidsBean.getIscollec()));
            intent.putExtra("title", topicfidsBean.getName());
            startActivity(intent);
        } else if (id == R.id.more_activity_progress) {
            // The more-activities screen gets only the zone id.
            Intent intent = new Intent(this, MoreActivitiesActivity.class);
            intent.putExtra("zqid", zqid);
            startActivity(intent);
        }
    }
}
