/*
 * Shows the signed-in user's achievement page: a header with medal and certificate counts and a
 * beaten-users percentage, plus three tabs that switch between fragments declared in the layout.
 * onCreate runs its setup in a fixed order: status-bar spacing and user id, then view and fragment
 * lookup with the first tab chosen, then the title, then an asynchronous medal-list request. The
 * request's success callback fills the header and hands each fragment its own part of the
 * response. The background theme is applied once at creation and applied again whenever the shared
 * background-config LiveData emits a non-null value.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.mine.MyMedalList;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.fragment.CompetitionExclusiveFragment;
import com.lorrero.dascom.module_mine.fragment.GrowthProcessFragment;
import com.lorrero.dascom.module_mine.fragment.HonorCertificateFragment;

import java.util.ArrayList;
import java.util.Map;

public class HonorActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = HonorActivity.class.getSimpleName();
    /**
     * Holds this activity; it is assigned at the start of onCreate, before init() passes it to
     * LoginInfoSp.
     */
    private HonorActivity mContext;
    private View honorBackgroundView;
    private ImageView honorBackgroundImage;
    private TextView tv_title, tv_level, tv_level_describe, tv_currentLevel, tv_sumLevelValue,
            tv_respectableDescribe, tv_currentRespectableValue, tv_sumRespeValue, tv_medal_count;
    private RelativeLayout relativeLayout2, relativeLayout3;
    private TextView tv_mine_beat_user;

    private TextView tv_certificate_count;
    private LinearLayout ll_my_medal;

    private ProgressBar level_Progress, respec_Progress;

    private TabLayout tl_title;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private GrowthProcessFragment growthProcessFragment;
    private CompetitionExclusiveFragment competitionExclusiveFragment;
    private HonorCertificateFragment honorCertificateFragment;

    private NestedScrollView scrollView;

    //用户id
    private int userid;
    /**
     * Raw tab index from the launching intent's "selectType" extra; null or empty means the first
     * tab.
     */
    private String selectType;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private int beforeLevel;
    /**
     * Last medal-list response; it is written by the success callback and again inside updateUi.
     */
    private MyMedalList myMedalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_honor);
        mContext = this;
        // Order matters: initView must run before initMedalData and the theme call below, because
        // the response callback and ThemeUtils use the views and fragments it looks up.
        init();
        initView();
        initData();
        initMedalData();

        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, honorBackgroundView, honorBackgroundImage);

        // The observer is bound to this activity's lifecycle, and null emissions are skipped so
        // the current background stays as it is.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, honorBackgroundView, honorBackgroundImage);
            }
        });
    }

    private void init() {
        // The placeholder is sized to the status bar so content starts below the transparent bar;
        // a 72-pixel status bar gives a full-width spacer 72 pixels tall.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView view = findViewById(R.id.tv_status_bar);//这个view是有添加到布局中的
        // The cast requires the placeholder's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;

        view.setLayoutParams(layoutParams);

        // Works only because mContext was already set in onCreate before init() ran.
        userid = LoginInfoSp.getInstance(mContext).getUserId();
    }

    private void initView() {
        honorBackgroundView = findViewById(R.id.honor_background_view);
        honorBackgroundImage = findViewById(R.id.honor_background_image);
        tv_title = findViewById(R.id.tv_center);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        scrollView = findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 20);

        tv_level = findViewById(R.id.tv_level);
        tv_level_describe = findViewById(R.id.tv_level_describe);
        tv_currentLevel = findViewById(R.id.tv_currentLevel);
        tv_sumLevelValue = findViewById(R.id.tv_sumLevelValue);
        level_Progress = findViewById(R.id.level_Progress);

        tv_respectableDescribe = findViewById(R.id.tv_respectableDescribe);
        tv_currentRespectableValue = findViewById(R.id.tv_currentRespectableValue);
        tv_sumRespeValue = findViewById(R.id.tv_sumRespeValue);
        respec_Progress = findViewById(R.id.respec_Progress);

        relativeLayout2 = findViewById(R.id.relativeLayout2);
        relativeLayout3 = findViewById(R.id.relativeLayout3);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);

        ll_my_medal = findViewById(R.id.ll_my_medal);
        tv_medal_count = findViewById(R.id.tv_medal_count);
        tv_certificate_count = findViewById(R.id.tv_certificate_count);
        //击败用户
        tv_mine_beat_user = findViewById(R.id.tv_mine_beat_user);
        ll_my_medal.setOnClickListener(this);

        tl_title = findViewById(R.id.tl_title);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The three fragments are declared in the layout and found by container id; all are hidden
        // in one transaction so only the one chosen below becomes visible.
        growthProcessFragment = (GrowthProcessFragment) fragmentManager.findFragmentById(R.id.fragment_growthProcessFragment);
        competitionExclusiveFragment = (CompetitionExclusiveFragment) fragmentManager.findFragmentById(R.id.fragment_competitionExclusiveFragment);
        honorCertificateFragment = (HonorCertificateFragment) fragmentManager.findFragmentById(R.id.fragment_honorCertificateFragment);
        fragmentManager.beginTransaction().hide(growthProcessFragment).hide(competitionExclusiveFragment).hide(honorCertificateFragment).commitAllowingStateLoss();

        // 为TabLayout添加tab名称
        tl_title.addTab(tl_title.newTab().setText("活动专属"));
        tl_title.addTab(tl_title.newTab().setText("成长历程"));
        tl_title.addTab(tl_title.newTab().setText("荣誉证书"));

        selectType = getIntent().getStringExtra("selectType");
        // An extra of "2" that converts to 2 selects the third tab and shows the honor-certificate
        // fragment. The explicit showPositionFragment call is needed because the listener is added
        // only afterwards, so this selection never reaches it.
        if (selectType != null && !TextUtils.isEmpty(selectType)) {
            tl_title.getTabAt(DataParseUtil.StringToInt(selectType)).select();
            showPositionFragment(DataParseUtil.StringToInt(selectType));
        } else {
            tl_title.getTabAt(0).select();
            showPositionFragment(0);
        }


        // Registered after the initial selection; reselecting or leaving a tab does nothing.
        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPositionFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Positions follow the order the tabs were added: 0 shows competition-exclusive, 1
     * growth-process, 2 honor-certificate, and each branch hides the other two. Any other index
     * leaves visibility unchanged.
     */
    private void showPositionFragment(int index) {
        if (index == 0) {
            getSupportFragmentManager().beginTransaction().show(competitionExclusiveFragment).hide(growthProcessFragment).hide(honorCertificateFragment).commitAllowingStateLoss();
        } else if (index == 1) {
            getSupportFragmentManager().beginTransaction().show(growthProcessFragment).hide(competitionExclusiveFragment).hide(honorCertificateFragment).commitAllowingStateLoss();
        } else if (index == 2) {
            getSupportFragmentManager().beginTransaction().show(honorCertificateFragment).hide(growthProcessFragment).hide(competitionExclusiveFragment).commitAllowingStateLoss();
        }
    }

    private void initData() {
        tv_title.setText("我的成就");

    }

    private void initMedalData() {
        // The request carries only the common base parameters.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);

        ApiImpl apiImpl = new ApiImpl();
        // Only success is handled here; the response is stored and then rendered by updateUi.
        apiImpl.myMedalList(new BaseCallBack<MyMedalList>(mActivity, true, false) {
            @Override
            public void onSuccess(MyMedalList data) {
                myMedalList = data;
                updateUi(data);
            }
        }, params);
    }

    public void updateUi(MyMedalList data) {
        myMedalList = data;
        tv_medal_count.setText(myMedalList.getMedalNum());
        // A null or empty certificate count is shown as "0", while the medal count is shown
        // exactly as returned.
        tv_certificate_count.setText(TextUtils.isEmpty(myMedalList.getCardNum()) ? "0" : myMedalList.getCardNum());
        String percent = myMedalList.getPercent();
        String beatPercent = "";
        // The percent sign is stripped, so "85%" becomes "85"; a null or empty value leaves the
        // text empty.
        if (!TextUtils.isEmpty(percent)) {
            beatPercent = percent.replace("%", "");
        }
        tv_mine_beat_user.setText(beatPercent);
        // Each fragment gets its own list from the response, which relies on initView having
        // looked the fragments up before the request was sent.
        competitionExclusiveFragment.update(myMedalList.getOtherM());
        growthProcessFragment.updateData(myMedalList.getGrowupM());
        honorCertificateFragment.update(myMedalList.getCardM());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id: back finishes, the two header panels and the medal row
        // open their detail activities, and other ids are ignored.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.relativeLayout2) {
            startActivity(new Intent(mActivity, LevelActivity.class));
        } else if (id == R.id.relativeLayout3) {
            startActivity(new Intent(mActivity, PopularityActivity.class));
        } else if (id == R.id.ll_my_medal) {
            startActivity(new Intent(mActivity, MyMedalActivity.class));
        }

    }

    @Override
    protected void onDestroy() {
        // The three layout fragments are removed synchronously with commitNow before
        // super.onDestroy, so the removal finishes while the fragment manager is still usable.
        // State loss is allowed because the activity is ending anyway.
        getSupportFragmentManager().beginTransaction()
                .remove(growthProcessFragment)
                .remove(competitionExclusiveFragment)
                .remove(honorCertificateFragment)
                .commitNowAllowingStateLoss();
        super.onDestroy();
    }
}
