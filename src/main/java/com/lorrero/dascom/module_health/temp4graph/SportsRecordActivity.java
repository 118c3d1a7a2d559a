/*
 * Shows a user's sports records: yearly totals, a paged list of records, and, when the first page
 * is empty, either a watch panel or a recommendation carousel. Pages come from getTotalData,
 * triggered by pull-to-refresh (page 0), load-more, and scrolling near the bottom (next page).
 * Each page-0 request bumps listGeneration, so responses from requests made before it are dropped.
 * totalList is shared by the response handler, the adapter and the item click handler. The latest
 * response is kept so carousel clicks can map a position to a recommendation.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SportsRecordTotalResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SportsRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动记录
 */
public class SportsRecordActivity extends BaseActivity {
    private SportsRecordActivity mContext;
    private TextView tv_status_bar;
    private ImageView iv_sports_back;
    private ImageView iv_sports_record_first;
    private SmartRefreshLayout refresh_scroll;
    private NestedScrollView sports_scroll;
    private TextView record_curr_year;
    private TextView tv_sports_text;
    private LinearLayout ll_sports_data;
    private TextView tv_sports_duration;
    private TextView tv_sports_num;
    private TextView tv_sports_kcal;
    private TextView tv_no_data;
    private NoScrollListview sports_record_listView;
    /**
     * Backs both the adapter and item clicks. It is replaced only when page 0 returns a non-empty
     * list; later pages append to it.
     */
    private ArrayList<SportsRecordTotalResponse.ListBean> totalList = new ArrayList<>();
    private SportsRecordAdapter sportsRecordAdapter;
    private RelativeLayout rl_curr_use_watch;
    private RelativeLayout rl_select_recommend;
    private CarouselFragment mAdFragment;
    private FragmentManager fragmentManager;
    /**
     * Index of the last requested page. It is set to 0 on refresh, incremented by load-more and by
     * scrolling, and rolled back on some errors.
     */
    private int page;
    /**
     * Incremented by each page-0 request. A response whose captured value differs is ignored, so a
     * refresh discards pages still in flight from before it.
     */
    private int listGeneration;
    /**
     * Null until the first current response arrives; read by carousel clicks.
     */
    private SportsRecordTotalResponse totalDataResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_record);
        mContext = this;

        initView();
    }

    private void initView() {
        tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        iv_sports_back = (ImageView) findViewById(R.id.iv_sports_back);
        initStatus(tv_status_bar);
        refresh_scroll = (SmartRefreshLayout) findViewById(R.id.refresh_scroll);
        sports_scroll = (NestedScrollView) findViewById(R.id.sports_scroll);
        iv_sports_record_first = (ImageView) findViewById(R.id.iv_sports_record_first);
        record_curr_year = (TextView) findViewById(R.id.record_curr_year);
        tv_sports_text = (TextView) findViewById(R.id.tv_sports_text);
        ll_sports_data = (LinearLayout) findViewById(R.id.ll_sports_data);
        tv_sports_duration = (TextView) findViewById(R.id.tv_sports_duration);
        tv_sports_num = (TextView) findViewById(R.id.tv_sports_num);
        tv_sports_kcal = (TextView) findViewById(R.id.tv_sports_kcal);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        sports_record_listView = (NoScrollListview) findViewById(R.id.sports_record_listView);
        rl_curr_use_watch = (RelativeLayout) findViewById(R.id.rl_curr_use_watch);
        rl_select_recommend = (RelativeLayout) findViewById(R.id.rl_select_recommend);


        // Keeps a 345:110 image ratio. Example: a 375 dp wide screen gives a width of 345 and a
        // height of 345*110/345 = 110; the multiply comes before the integer divide.
        int imgWidth = (int) Utils.getScreenWidthDp(mActivity) - 30;
        int imgHeight = imgWidth * 110 / 345;

        fragmentManager = getSupportFragmentManager();
        // Found in the layout by id and configured before being hidden below.
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_sports_ad);
        mAdFragment.setFragmentManager(fragmentManager);
        mAdFragment.setCornerRadius(10);
        mAdFragment.setImgMargin(0);
        mAdFragment.setImgHeight(imgHeight);
        mAdFragment.setOnClickListener(competeListener);

        // The ad carousel starts hidden; it is shown when recommendations are filled in.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(mAdFragment);
        fragmentTransaction.commitAllowingStateLoss();


        // Fires onRefresh after a 300 ms delay, loading page 0. The listener is installed by
        // initData right after this, within that delay.
        refresh_scroll.autoRefresh(300);

        initData();
    }

    private void initData() {
        refresh_scroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner closes at once rather than when data arrives; the request completes
                // later in its callback.
                refreshLayout.finishLoadMore();
                page = page + 1;
                getTotalData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Page 0 makes getTotalData bump listGeneration, invalidating earlier requests.
                page = 0;
                getTotalData(page);
            }
        });

        sportsRecordAdapter = new SportsRecordAdapter(mContext, totalList);
        sports_record_listView.setAdapter(sportsRecordAdapter);
        sports_record_listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes totalList directly, since the adapter shows that same list.
            SportsRecordTotalResponse.ListBean listBean = totalList.get(position);

            Intent intentDetails = new Intent(mContext, SportsRecordDetailsActivity.class);
            // The record time is in seconds and is multiplied by 1000 for milliseconds, then
            // passed as a string; for example, 60 becomes "60000".
            intentDetails.putExtra("record_time", String.valueOf(listBean.getTime() * 1000L));
            intentDetails.putExtra("record_id", String.valueOf(listBean.getId()));
            startActivity(intentDetails);
        });


        sports_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            int i = scrollY / 2;
            // 可滚动的最大距离
            int offset = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            int scrolRang = scrollY - oldScrollY;
            // Fetches the next page when scrolling down within 1000 px of the bottom. Example:
            // content 3000 and viewport 1000 give an offset of 2000. Scrolling from 1100 to 1200
            // leaves 800 ≤ 1000 and moves down by 100, so a page is requested.
            if (offset - scrollY <= 1000 && scrolRang > 0) {
                // Exactly at the bottom this handler fetches nothing.
                if (scrollY == offset) {
                    return;
                }
                // Throttles rapid scroll events so each one does not request another page.
                if (!DoubleClickUtils.isFastDoubleShortClick()) {
                    Log.e("滚动距离   ", String.valueOf(scrolRang));
                    getTotalData(++page);
                }
            }
        });

        iv_sports_back.setOnClickListener(view -> {
            // Updates card data before leaving, the same as the back key does.
            CommonUtils.updateCardData(this);
            finish();
        });
    }

    private void getTotalData(int page) {
        // Only a refresh starts a new generation; later pages share the current one.
        if (page == 0) {
            listGeneration++;
        }
        // Captured so the callbacks can tell whether a newer refresh has started since this
        // request.
        final int generation = listGeneration;
        LoginInfoSp sp = LoginInfoSp.getInstance(mContext);
        int loginUserId = sp.getUserId();
        new ApiImpl().sportsRecordTotal(new CallBack<SportsRecordTotalResponse>(mContext) {
            @Override
            public void onNext(SportsRecordTotalResponse sportsRecordTotalResponse) {
                // Stale response: a newer page-0 request was made after this one.
                if (generation != listGeneration) {
                    return;
                }
                // Kept so carousel clicks can read recon. It is replaced on every current
                // response, including later pages.
                totalDataResponse = sportsRecordTotalResponse;

                if (sportsRecordTotalResponse != null) {
                    List<SportsRecordTotalResponse.ListBean> list = sportsRecordTotalResponse.getList();
                    if (list != null && !list.isEmpty()) {
                        rl_curr_use_watch.setVisibility(View.GONE);
                        rl_select_recommend.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.GONE);
                        sports_record_listView.setVisibility(View.VISIBLE);
                        sports_record_listView.setVisibility(View.VISIBLE);
                        iv_sports_record_first.setVisibility(View.VISIBLE);
                        tv_sports_text.setVisibility(View.VISIBLE);
                        record_curr_year.setVisibility(View.VISIBLE);
                        ll_sports_data.setVisibility(View.VISIBLE);
                        String record_current_year = getResources().getString(R.string.sports_record_current_year);
                        record_curr_year.setText(String.format(record_current_year, String.valueOf(sportsRecordTotalResponse.getYear())));


                        String duration = DateUtil.secondToHour(sportsRecordTotalResponse.getTotalTime());
                        tv_sports_duration.setText(duration);
                        tv_sports_num.setText(String.valueOf(sportsRecordTotalResponse.getTotalDegree()));
                        tv_sports_kcal.setText(String.valueOf(sportsRecordTotalResponse.getTotalCalorie()));

                        // This is the call's page argument, not the field, so each response
                        // replaces or appends according to the page it requested.
                        if (page == 0) {
                            totalList.clear();
                            totalList.addAll(sportsRecordTotalResponse.getList());
                        } else {
                            totalList.addAll(sportsRecordTotalResponse.getList());
                        }
                        sportsRecordAdapter.setRecordData(totalList);
                    } else if (page == 0 && (list == null || list.isEmpty())) {

                        rl_curr_use_watch.setVisibility(View.GONE);
                        rl_select_recommend.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        sports_record_listView.setVisibility(View.GONE);
                        sports_record_listView.setVisibility(View.GONE);
                        iv_sports_record_first.setVisibility(View.GONE);
                        tv_sports_text.setVisibility(View.GONE);
                        record_curr_year.setVisibility(View.GONE);
                        ll_sports_data.setVisibility(View.GONE);

                        String deviceModel = SharedUtils.getDeviceModel(mContext);
                        // Only this model shows the watch panel; any other model, including an
                        // empty one, shows recommendations.
                        if (!deviceModel.isEmpty() && "WSW-7".equals(deviceModel)) {
                            rl_curr_use_watch.setVisibility(View.VISIBLE);
                        } else {
                            rl_select_recommend.setVisibility(View.VISIBLE);
                            List<SportsRecordTotalResponse.ReconBean> reconBeanList = sportsRecordTotalResponse.getRecon();
                            if (reconBeanList != null && !reconBeanList.isEmpty()) {

                                // The carousel receives only image values; clicks map back to
                                // recon by position.
                                Object[] objects = new Object[reconBeanList.size()];
                                for (int i1 = 0; i1 < reconBeanList.size(); i1++) {
                                    objects[i1] = reconBeanList.get(i1).getImg();
                                }
                                mAdFragment.updateDatas(objects, R.drawable.selector_indicator);
                            } else {
                                // With no recommendations, the recommendation panel is hidden
                                // again.
                                rl_select_recommend.setVisibility(View.GONE);
                            }

                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("运动记录", e + "  ");
                // Rolls back only when this is still the newest request for this page, so the
                // failed page can be requested again. Example: page 3 fails while the field is
                // still 3, so it becomes 2. A failure after a refresh, or after a further page was
                // requested, leaves the field alone.
                if (page > 0 && generation == listGeneration && SportsRecordActivity.this.page == page) {
                    SportsRecordActivity.this.page = page - 1;
                }
            }
        }, loginUserId, page);
    }

    private final CarouselFragment.OnCarouselClickListener competeListener
            = new CarouselFragment.OnCarouselClickListener() {
        @Override
        public void onCarouselClick(int position) {
            // Clicked positions above 0 are shifted down by one before indexing recon; for
            // example, position 2 opens recon[1].
            if (position > 0) {
                position--;
            }


            StatService.onEvent(mContext, "compete_ad", "竞赛广告位", 1);
            List<SportsRecordTotalResponse.ReconBean> recon = totalDataResponse.getRecon();
            // The size check skips positions beyond the current recon list.
            if (recon != null && recon.size() > position) {
                Utils.goToGoodsDetail(recon.get(position).getArg());
            }
        }
    };
    // 按返回键进入该处的onKeyDown()方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back arrow. The method returns false for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.updateCardData(this);
            finish();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        if (mAdFragment != null) {
            // Removes the carousel fragment that initView looked up; commitAllowingStateLoss
            // avoids an exception if the state has already been saved.
            fragmentManager.beginTransaction().remove(mAdFragment).commitAllowingStateLoss();
        }

        super.onDestroy();
    }
}
