/*
 * Builds the training tab. The page is a pull-to-refresh scroll view whose body is filled section
 * by section from the TrainIndex replies of ApiImpl.getTrainIndex, and update routes each reply by
 * its module id. Today's sport runs in one of two modes: a plain list driven by the server, or a
 * step-counting mode. In step mode, hourly step counts for two daily walking windows come through
 * HttpApi into mHandler, are stored in PreferenceHelper under "step_hour_num", summed by
 * getZMHourStep and refreshed by the "get_new_step_num" broadcast. The recipe and action lists are
 * each shared by the adapters of both modes, and the course carousel advances through myHandler
 * between start() and stop().
 */
package com.lorrero.dascom.module_train;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.lib_base.basecallback.OptionCallBack;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.MyHandler;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.temp4http.entity.ZmDataResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.activity.ClearVideoResActivity;
import com.lorrero.dascom.module_train.activity.HealthManagerPlanActivity;
import com.lorrero.dascom.module_train.activity.MineCourseActivity;
import com.lorrero.dascom.module_train.adapter.AppStepRecipeAdapter;
import com.lorrero.dascom.module_train.adapter.AssessmentAdapter;
import com.lorrero.dascom.module_train.adapter.MineCourseAdapter;
import com.lorrero.dascom.module_train.adapter.SportActionAdapter;
import com.lorrero.dascom.module_train.adapter.SportAppActionAdapter;
import com.lorrero.dascom.module_train.adapter.SportRecipeAdapter;
import com.lorrero.dascom.module_train.adapter.TrainCampAdapter;
import com.lorrero.dascom.module_train.adapter.VPClassLib;
import com.lorrero.dascom.module_train.fragment.BaseTrainFragment;
import com.lorrero.dascom.module_train.utils.TrainIndexAndPlan;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 训练界面
 */
public class TrainFragment extends BaseTrainFragment implements View.OnClickListener, OptionCallBack, SportRecipeAdapter.OnClickClock, AppStepRecipeAdapter.OnAppClickClock {
    /**
     * Holds the whole page. A pull-down calls initData again, which refetches every module;
     * pull-up does nothing.
     */
    private PullToRefreshScrollView ptr_train;
    private String train_title;
    private DisplayImageOptions option;
    private TextView tv_health_assessment;
    private RecyclerView rv_health_assessment;

    private TextView tv_management_title,tv_train_desc,tv_customize,tv_custom_programs,tv_management_desc;
    private RoundAngleImageView iv_management_bg;
    private LinearLayout ll_custom_train;
    private RelativeLayout rl_health_program;

    private ScrollView mScrollView;
    private TextView tv_all_plan,tv_health_today;

    private LinearLayout ll_health_plan;
    private View footViewRecipe;
    private TextView tv_foot_recipe;
    /**
     * Footer label shown while the recipe list is expanded; foot_down is shown while the list is
     * cut to three rows.
     */
    private String foot_up="收起";
    private String foot_down="展开";
    private LinearLayout ll_app_plan;
    /**
     * Morning window start hour, end hour and step goal, with the evening window below. getZmRule
     * overwrites all six from Utils on every initData, and every loop that uses the end hours
     * treats them as inclusive.
     */
    private int mZzBegin = 6 ;//走路开始时间
    private int mZzEnd = 9 ;
    private int mZzGoalNum = 3000 ;
    private int mMmBegin = 18 ;
    private int mMmEnd = 22 ;
    private int mMmGoalNum = 4000 ;

    /**
     * Index 0 is the morning window and index 1 the evening one. getZMHourStep replaces the whole
     * array each time it runs, so code that reads it afterwards sees fresh sums.
     */
    private int[] zmStepNum= new int[]{0, 0};//两个时段的累计步数
    private int userId;
    /**
     * Seeded with two locally named rows in initView; module "1" replaces them only when it
     * carries data.
     */
    private List<TrainIndex.ModularDataBean> assessmentList = new ArrayList<>();
    /**
     * One list shared by sportRecipeAdapter and appStepRecipeAdapter, so every clear or refill
     * shows in both recipe lists. update, readLocationRecipe and the onError fallback all rewrite
     * it in place rather than replacing the reference.
     */
    private List<TrainIndex.ModularDataBean.TaskDataBean> recipeList = new ArrayList<>();
    /**
     * Today's action rows, shared by sportActionAdapter and appActionAdapter. updateProgress
     * writes the stored percent into its first entry.
     */
    private List<TrainIndex.ModularDataBean.TaskDataBean> actionList = new ArrayList<>();
    private List<TrainIndex.ModularDataBean> adList = new ArrayList<>();
    private List<TrainIndex.ModularDataBean> mineList = new ArrayList<>();
    /**
     * Course items for the carousel pager. Inside update, a local String also named imgUrl shadows
     * this field in both dietary task branches.
     */
    private List<TrainIndex.ModularDataBean> imgUrl = new ArrayList<>();
    private Task mTask;
    private String url;
    /**
     * Plan status from module "2": "1" not opened, "2" in progress, "3" finished. setMyManagement,
     * onClick and customPrograms all branch on it.
     */
    private String status;
    private String addTips;
    /**
     * When this is "0" and status is "1" or "3", customPrograms shows addTips instead of opening
     * the questionnaire.
     */
    private String canAdd;
    /**
     * Link opened by both recipe buttons. It is taken from the recipe task's isUpCf value whenever
     * that value is not empty.
     */
    private String recipeUrl;
    /**
     * Course id passed to the course page when the single course image is tapped.
     */
    private String courseid;
    private NoScrollListview lv_sport_recipe,lv_sport_action,lv_train_camp,lv_mine_course;
    public static final String RECIPE_POSITION = "tnumber";
    public static final String WALK_DATE = "walkdate";
    public static final String APP_UPLOAD_FLAG = "appUploadFlag";
    private SportRecipeAdapter sportRecipeAdapter;
    private SportActionAdapter sportActionAdapter;
    private AssessmentAdapter assessmentAdapter;
    private TrainCampAdapter trainCampAdapter;

    private TrainIndex.ModularDataBean myManagement;

    private String programmeId;
    private String tips;
    /**
     * Guards registerReceiver so mReceiver is added only once, and lets onDestroyView unregister
     * only what this fragment registered.
     */
    private boolean isReceiverRegistered;



    private LinearLayout ll_walking_recipe,ll_sport_action,ll_dietary_advice,ll_train_camp,ll_class_lib,ll_mine_course,ll_zz_mm;
    private TextView tv_walking_recipe_title,tv_sport_action_title,tv_dietary_advice_title,tv_train_camp,tv_class_lib,tv_mine_course;
    private ImageView iv_class_lib;

    private TextView tv_zz_mm,tv_zz_top,tv_zz,tv_mm_top,tv_mm;
    private ImageView iv_dietary_advice;
    private TextView tv_dietary_advice;

    private LinearLayout ll_app_sport_action,ll_app_dietary_advice,ll_app_recipe,ll_app_zz_mm;
    private TextView tv_app_sport_action_title,tv_app_dietary_advice_title,tv_app_recipe_title,tv_app_zz_mm;
    private TextView tv_app_dietary_advice,tv_app_zz_top,tv_app_mm_top;
    private ImageView iv_app_dietary_advice;


    private SportAppActionAdapter appActionAdapter;
    private NoScrollListview lv_app_recipe,lv_app_sport_action;
    private AppStepRecipeAdapter appStepRecipeAdapter;
    private TextView tv_zz_time,tv_mm_time,tv_zz_num,tv_mm_num,tv_app_zz,tv_app_mm;
    private TextView tv_getnew_recipe,tv_update_recipe;
    private ViewPager vp_class_lib;
    private VPClassLib vpClassLib;


    private MineCourseAdapter mineCourseAdapter;//我的课程适配器

    /**
     * Message code for the count refresh in mHandler. It shares a switch with
     * Task.LORRERO_GET_ZM_DATA, so the two values must differ.
     */
    private static final int UPDATE_VIEW = 78681;
    /**
     * True only when the global switch, push, the APP pedometer flag (2) and serial auth are all
     * on. Set while handling module "3"; the footer toggle and the error fallback read it.
     */
    private boolean isAppStep;//是否走app计步
    /**
     * True when pedFlag is 3 and the global switch and push are on. Every branch in this class
     * treats it the same way as isAppStep.
     */
    private boolean isWeiXinStep;
    //轮播自动播放
    private boolean isNeed;
    private FrameLayout fl_class_lib;
    private CarouselFragment carouselFragment;

    @Override
    public int getContentViewById() {
        return R.layout.fragment_train;
    }

    @Override
    public void initView(View view) {
        train_title = getResources().getString(R.string.str_tab_manage);
        option = ImageLoaderUtil.getMyOption();
        ptr_train = (PullToRefreshScrollView) view.findViewById(R.id.ptr_train);
        // A pull-down reruns initData. The spinner is ended in onCompleted or onError of that
        // request.
        ptr_train.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        ImageView iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.mipmap.icon_rank_setting);
        iv_share.setOnClickListener(this);
        iv_back.setVisibility(View.GONE);
        // The body layout is inflated separately and added as the scroll view's single child.
        // Every view found below comes from that body, not from the fragment root.
        mScrollView = ptr_train.getRefreshableView();
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.fragment_train_body, null);
        mScrollView.addView(inflate);
        tv_title.setText(train_title);

        tv_health_assessment = (TextView) inflate.findViewById(R.id.tv_health_assessment);
        rv_health_assessment = (RecyclerView) inflate.findViewById(R.id.rv_health_assessment);
        // Two entries named from string resources fill the assessment row before the first reply
        // arrives.
        TrainIndex.ModularDataBean bean = new TrainIndex.ModularDataBean();
        bean.setAccessName(getResources().getString(R.string.train_comprehensive_health_assessment));
        assessmentList.add(bean);
        TrainIndex.ModularDataBean test = new TrainIndex.ModularDataBean();
        test.setAccessName(getResources().getString(R.string.train_sport_test));
        assessmentList.add(test);
        assessmentAdapter = new AssessmentAdapter(assessmentList,mActivity);
        // The divider is drawn between the horizontally arranged assessment items.
        rv_health_assessment.addItemDecoration(getRecyclerViewDivider(R.drawable.item_line_assessment));
        rv_health_assessment.setAdapter(assessmentAdapter);


        tv_management_title = (TextView) inflate.findViewById(R.id.tv_management_title);


        tv_train_desc = (TextView) inflate.findViewById(R.id.tv_train_desc);

        tv_customize = (TextView) inflate.findViewById(R.id.tv_customize);
        tv_custom_programs = (TextView) inflate.findViewById(R.id.tv_custom_programs);
        tv_management_desc = (TextView) inflate.findViewById(R.id.tv_management_desc);
        iv_management_bg = (RoundAngleImageView) inflate.findViewById(R.id.iv_management_bg);
        ll_custom_train = (LinearLayout) inflate.findViewById(R.id.ll_custom_train);
        rl_health_program = (RelativeLayout) inflate.findViewById(R.id.rl_health_program);

        tv_health_today = (TextView) inflate.findViewById(R.id.tv_health_today);
        tv_all_plan = (TextView) inflate.findViewById(R.id.tv_all_plan);
        tv_all_plan.setOnClickListener(this);
        tv_all_plan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ll_health_plan = (LinearLayout) inflate.findViewById(R.id.ll_health_plan);

        // This one footer view is created once and attached to both lv_app_recipe and
        // lv_sport_recipe. Its text records the expand or collapse state that the toggle in
        // initListener relies on.
        footViewRecipe = View.inflate(mActivity, R.layout.item_up_dowm, null);
        tv_foot_recipe = (TextView) footViewRecipe.findViewById(R.id.tv_foot);



        ll_app_plan = (LinearLayout) inflate.findViewById(R.id.ll_app_plan);
        ll_app_zz_mm = (LinearLayout)inflate.findViewById(R.id.ll_app_zz_mm);
        tv_app_zz_mm = (TextView)inflate.findViewById(R.id.tv_app_zz_mm);
        tv_app_zz = (TextView)inflate.findViewById(R.id.tv_app_zz);
        tv_app_mm = (TextView)inflate.findViewById(R.id.tv_app_mm);
        tv_app_zz_top = (TextView)inflate.findViewById(R.id.tv_app_zz_top);
        tv_app_mm_top = (TextView)inflate.findViewById(R.id.tv_app_mm_top);

        ll_app_recipe = (LinearLayout)inflate.findViewById(R.id.ll_app_recipe);
        tv_app_recipe_title = (TextView)inflate.findViewById(R.id.tv_app_recipe_title);
        lv_app_recipe = (NoScrollListview)inflate.findViewById(R.id.lv_app_recipe);
        // The app-step recipe list starts with the footer attached; update and readLocationRecipe
        // later remove or re-add it depending on how many recipes exist.
        lv_app_recipe.addFooterView(footViewRecipe);
        appStepRecipeAdapter = new AppStepRecipeAdapter(recipeList);
        lv_app_recipe.setAdapter(appStepRecipeAdapter);
        lv_app_recipe.deferNotifyDataSetChanged();
        appStepRecipeAdapter.setClickClock(this);

        tv_zz_time = (TextView)inflate.findViewById(R.id.tv_zz_time);
        tv_mm_time = (TextView)inflate.findViewById(R.id.tv_mm_time);
        tv_zz_num = (TextView)inflate.findViewById(R.id.tv_zz_num);
        tv_mm_num = (TextView)inflate.findViewById(R.id.tv_mm_num);

        ll_app_sport_action = (LinearLayout)inflate.findViewById(R.id.ll_app_sport_action);
        tv_app_sport_action_title = (TextView)inflate.findViewById(R.id.tv_app_sport_action_title);
        lv_app_sport_action = (NoScrollListview)inflate.findViewById(R.id.lv_app_sport_action);
        // Both action adapters take the same actionList, so refilling it in either mode affects
        // both.
        appActionAdapter = new SportAppActionAdapter(mActivity, actionList);
        lv_app_sport_action.setAdapter(appActionAdapter);

        ll_app_dietary_advice = (LinearLayout)inflate.findViewById(R.id.ll_app_dietary_advice);
        tv_app_dietary_advice_title = (TextView)inflate.findViewById(R.id.tv_app_dietary_advice_title);
        iv_app_dietary_advice = (ImageView)inflate.findViewById(R.id.iv_app_dietary_advice);
        tv_app_dietary_advice = (TextView)inflate.findViewById(R.id.tv_app_dietary_advice);

        /**自动更新处方，重新获取处方*/
        tv_update_recipe = (TextView)inflate.findViewById(R.id.tv_update_recipe);
        // The update and get-new buttons share one click path in onClick. update decides which of
        // the two is visible.
        tv_update_recipe.setOnClickListener(this);
        tv_getnew_recipe = (TextView)inflate.findViewById(R.id.tv_getnew_recipe);
        tv_getnew_recipe.setOnClickListener(this);



        ll_zz_mm = (LinearLayout)inflate.findViewById(R.id.ll_zz_mm);
        tv_zz_mm = (TextView)inflate.findViewById(R.id.tv_zz_mm);
        tv_zz_top = (TextView)inflate.findViewById(R.id.tv_zz_top);
        tv_mm_top = (TextView)inflate.findViewById(R.id.tv_mm_top);
        tv_zz = (TextView)inflate.findViewById(R.id.tv_zz);
        tv_mm = (TextView)inflate.findViewById(R.id.tv_mm);

        ll_walking_recipe = (LinearLayout)inflate.findViewById(R.id.ll_walking_recipe);
        tv_walking_recipe_title = (TextView)inflate.findViewById(R.id.tv_walking_recipe_title);
        lv_sport_recipe = (NoScrollListview)inflate.findViewById(R.id.lv_sport_recipe);

        // Starts with the collapsed label, matching an adapter that shows three rows.
        tv_foot_recipe.setTextColor(Color.WHITE);
        tv_foot_recipe.setText(foot_down);
        lv_sport_recipe.addFooterView(footViewRecipe);

        // The plain-mode recipe adapter uses the same recipeList instance as appStepRecipeAdapter.
        sportRecipeAdapter = new SportRecipeAdapter(recipeList);
        lv_sport_recipe.setAdapter(sportRecipeAdapter);
        sportRecipeAdapter.setClickClock(this);

        ll_sport_action = (LinearLayout)inflate.findViewById(R.id.ll_sport_action);
        tv_sport_action_title = (TextView)inflate.findViewById(R.id.tv_sport_action_title);
        lv_sport_action = (NoScrollListview)inflate.findViewById(R.id.lv_sport_action);
        sportActionAdapter = new SportActionAdapter(actionList);
        lv_sport_action.setAdapter(sportActionAdapter);

        ll_dietary_advice = (LinearLayout)inflate.findViewById(R.id.ll_dietary_advice);
        tv_dietary_advice_title = (TextView)inflate.findViewById(R.id.tv_dietary_advice_title);
        iv_dietary_advice = (ImageView)inflate.findViewById(R.id.iv_dietary_advice);
        tv_dietary_advice = (TextView)inflate.findViewById(R.id.tv_dietary_advice);

        ll_train_camp = (LinearLayout)inflate.findViewById(R.id.ll_train_camp);
        tv_train_camp = (TextView)inflate.findViewById(R.id.tv_train_camp);
        lv_train_camp = (NoScrollListview)inflate.findViewById(R.id.lv_train_camp);
        trainCampAdapter = new TrainCampAdapter(mActivity, adList);
        lv_train_camp.setAdapter(trainCampAdapter);


        ll_class_lib = (LinearLayout)inflate.findViewById(R.id.ll_class_lib);
        fl_class_lib = (FrameLayout)inflate.findViewById(R.id.fl_class_lib);
        tv_class_lib = (TextView)inflate.findViewById(R.id.tv_class_lib);
        iv_class_lib = (ImageView)inflate.findViewById(R.id.iv_class_lib);
        vp_class_lib = (ViewPager)inflate.findViewById(R.id.vp_class_lib);
        // Sets a 20-pixel gap between pages and keeps two pages alive on each side of the current
        // one, so the auto-advance does not rebuild neighbouring pages.
        vp_class_lib.setPageMargin(20);
        vp_class_lib.setOffscreenPageLimit(2);


        ll_mine_course = (LinearLayout)inflate.findViewById(R.id.ll_mine_course);
        lv_mine_course = (NoScrollListview)inflate.findViewById(R.id.lv_mine_course);
        tv_mine_course = (TextView)inflate.findViewById(R.id.tv_mine_course);
        mineCourseAdapter = new MineCourseAdapter(mActivity,mineList);
        lv_mine_course.setAdapter(mineCourseAdapter);





    }
    /**
     * Returns a DividerItemDecoration for horizontally laid-out items, drawn with the given
     * drawable resource; the assessment row uses it.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int id) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(mActivity, id);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }

    @Override
    public void initListener() {
        // Every view referenced below is found in initView, so those lookups must already have
        // run.
        super.initListener();
        tv_zz.setOnClickListener(this);
        tv_mm.setOnClickListener(this);
        tv_health_assessment.setOnClickListener(this);
        tv_customize.setOnClickListener(this);
        tv_custom_programs.setOnClickListener(this);
        rl_health_program.setOnClickListener(this);
        tv_all_plan.setOnClickListener(this);
        tv_class_lib.setOnClickListener(this);
        tv_train_camp.setOnClickListener(this);
        tv_mine_course.setOnClickListener(this);
        // Toggles the shared footer. A count of exactly 3 is treated as collapsed and expands to
        // the full recipeList size; any other count collapses back to 3. Step modes drive
        // appStepRecipeAdapter, plain mode drives sportRecipeAdapter. Example: with 7 recipes, the
        // first tap shows 7 rows and foot_up, the next tap shows 3 rows and foot_down.
        tv_foot_recipe.setOnClickListener(v -> {
            if (isAppStep||isWeiXinStep){
                if (appStepRecipeAdapter.getCount()==3){
                    appStepRecipeAdapter.setItemNum(recipeList.size());
                    tv_foot_recipe.setText(foot_up);
                }else{
                    appStepRecipeAdapter.setItemNum(3);
                    tv_foot_recipe.setText(foot_down);

                }
            }else{
                if (sportRecipeAdapter.getCount()==3){
                    sportRecipeAdapter.setItemNum(recipeList.size());
                    tv_foot_recipe.setText(foot_up);
                }else{
                    sportRecipeAdapter.setItemNum(3);
                    tv_foot_recipe.setText(foot_down);
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Read again on every refresh because every step preference key ends with the user id.
        userId = LoginInfoSp.getInstance(getContext()).getUserId();
        // Loads the window rule before the request so the rule string and hour loops use the
        // current hours and goals.
        getZmRule();
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        new ApiImpl().getTrainIndex(new CallBack<TrainIndex>(mActivity) {
            @Override
            public void onNext(TrainIndex trainIndex) {
                super.onNext(trainIndex);
                // Each TrainIndex delivered here is one module; update picks the section from its
                // module id.
                update(trainIndex);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-down spinner on success; onError does the same on failure.
                ptr_train.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ptr_train.onPullDownRefreshComplete();
                //请求失败时用本地缓存的处方
                if (isAppStep||isWeiXinStep){
                    // Only in step mode. When the request fails, the cached upload list and the
                    // stored recipe JSON are merged so the recipe list can still show clock
                    // states. Nothing changes if the cache list is null or empty, or if no recipe
                    // JSON was stored.
                    List<RecipeUploadReq.RecipeDatas> cacheTaskList = TrainUtils.getCacheTaskList(mActivity);
                    if (cacheTaskList!=null && cacheTaskList.size()>0){
                        String recipeStr = PreferenceHelper.get(mActivity, "health_train", "recipe_arrays", "");
                        if (!TextUtils.isEmpty(recipeStr)) {
                            List<TrainIndex.ModularDataBean.TaskDataBean> taskDataBeans = new Gson().fromJson(recipeStr, new TypeToken<List<TrainIndex.ModularDataBean.TaskDataBean>>() {
                            }.getType());
                            List<TrainIndex.ModularDataBean.TaskDataBean> taskDataBeanList = new ArrayList<>();
                            // Walks the stored recipes by index. Within the cached list's length,
                            // a row is kept only when its cfId equals the cached recipeNum at the
                            // same index, and it is built from the cached details with isClock
                            // defaulting to "10001"; a mismatch drops the row. Past that length,
                            // rows are copied from the stored recipe without isClock. Example: 5
                            // stored and 3 cached with matching ids gives 3 cache-built rows
                            // followed by 2 copied rows.
                            for (int i = 0;i<taskDataBeans.size();i++){
                                TrainIndex.ModularDataBean.TaskDataBean taskDataBean = taskDataBeans.get(i);
                                if (i<cacheTaskList.size()){
                                    RecipeUploadReq.RecipeDatas recipeData = cacheTaskList.get(i);
                                    if (recipeData.getRecipeNum().equals(taskDataBean.getCfId())){
                                        TrainIndex.ModularDataBean.TaskDataBean dataBean = new TrainIndex.ModularDataBean.TaskDataBean();
                                        RecipeUploadReq.RecipeDatas.Details details = cacheTaskList.get(i).getDetails();
                                        dataBean.setAvgSteps(details.getAvgSteps());
                                        dataBean.seteSteps(details.geteSteps());
                                        dataBean.setTaskTime(details.getTaskTime());
                                        dataBean.setCfDetails(details.getCdDetails());
                                        dataBean.setCfId(cacheTaskList.get(i).getRecipeNum());
                                        if (!TextUtils.isEmpty(recipeData.getIsClock())){
                                            dataBean.setIsClock(recipeData.getIsClock());
                                        }else {
                                            dataBean.setIsClock("10001");
                                        }
                                        taskDataBeanList.add(dataBean);
                                    }
                                }else{
                                    TrainIndex.ModularDataBean.TaskDataBean dataBean = new TrainIndex.ModularDataBean.TaskDataBean();
                                    dataBean.setAvgSteps(taskDataBean.getAvgSteps());
                                    dataBean.seteSteps(taskDataBean.geteSteps());
                                    dataBean.setTaskTime(taskDataBean.getTaskTime());
                                    dataBean.setCfDetails(taskDataBean.getCfDetails());
                                    dataBean.setCfId(taskDataBean.getCfId());
                                    taskDataBeanList.add(dataBean);
                                }
                            }
                            // Refills the shared list in place so both recipe adapters keep their
                            // reference.
                            recipeList.clear();
                            recipeList.addAll(taskDataBeanList);
                            appStepRecipeAdapter.notifyDataSetChanged();
                        }
                    }
                }


            }
        }, params);
    }

    /**
     * Copies the decoded walking-window rule from static Utils fields. decodeZmRule runs first so
     * those fields hold the current rule before they are copied.
     */
    private void getZmRule() {
        Utils.decodeZmRule();
        mZzBegin = Utils.mZzBegin;
        mZzEnd = Utils.mZzEnd;
        mZzGoalNum = Utils.mZzGoalNum;
        mMmBegin = Utils.mMmBegin;
        mMmEnd = Utils.mMmEnd;
        mMmGoalNum = Utils.mMmGoalNum;
    }

    /**
     * Fills one section per call according to its module id: "1" assessments, "2" the management
     * plan, "3" today's sport, "4" training camp, "5" the course carousel, "6" my courses. Any
     * other id changes nothing.
     */
    private void update(TrainIndex trainIndex) {
        // Any exception, such as a null module id reaching the switch or a null list in a branch,
        // is printed, and the rest of this module is skipped. Views already set stay as they were.
        try {
            //模块ID
            String modularID = trainIndex.getModularID();
            String modularTitle = trainIndex.getModularTitle();
            List<TrainIndex.ModularDataBean> modularData = trainIndex.getModularData();
            switch (modularID) {
                case "1":
                    tv_health_assessment.setText(modularTitle);
                    if (modularData != null && modularData.size() > 0) {
                        assessmentList.clear();
                        assessmentList.addAll(modularData);
                        assessmentAdapter.notifyDataSetChanged();
                        // Answer state and URL of the first entry are saved to TrainInfoSp, and
                        // those of the second entry only when at least two entries exist.
                        TrainInfoSp.getInstance().setIsAnswerHealthAssessment(modularData.get(0).getIsAnswer());
                        TrainInfoSp.getInstance().setTrainSpData("url_health_assessment", modularData.get(0).getAccessUrl());
                        if (modularData.size()>=2){
                            TrainInfoSp.getInstance().setIsAnswerSportTest(modularData.get(1).getIsAnswer());
                            TrainInfoSp.getInstance().setTrainSpData("url_sport_test", modularData.get(1).getAccessUrl());
                        }
                    }
                    break;
                case "2":
                    //我的运动管理
                    tv_management_title.setText(modularTitle);
                    // Only the first entry is read. An empty list throws here and lands in the
                    // catch below.
                    myManagement = modularData.get(0);
                    //记录状态、提示、是否可定制及定制地址
                    status = myManagement.getStatus();
                    addTips = myManagement.getAddTips();
                    canAdd = myManagement.getCanAdd();
                    url = myManagement.getUrl();
                    setMyManagement(status);
                    break;
                case "3":
                    //今日运动 处方信息 在运动计步与运动处方里
                    tv_health_today.setText(modularTitle);
                    /*判断今日运动计步APP模块是否上线 如果pedStatus或者pedFlag或者systemPermit没有开启APP方式上传，则走老的方式*/
                    //是否开启实时推送 ，1开启
                    int pedStatus = LoginInfoSp.getInstance(getContext()).getPedStatus();
                    //记步方式标识：2--APP记步 3--微信记步
                    int pedFlag = LoginInfoSp.getInstance(getContext()).getPedFlag();
                    //是否开启计步全局开关，1开启
                    int systemPermit = LoginInfoSp.getInstance(getContext()).getSystemPermit();
                    //是否开启app计步序列号，1开启
                    int appSerialAuth = LoginInfoSp.getInstance(getContext()).getAppSerialAuth();
                    // Example: systemPermit 1, pedStatus 1, pedFlag 2 and appSerialAuth 1 gives
                    // APP step mode. pedFlag 3 with the first two on gives WeChat mode whatever
                    // appSerialAuth is. Any other combination falls back to the plain server list.
                    isAppStep = systemPermit == 1 && pedStatus == 1 && pedFlag== 2 && appSerialAuth == 1;
                    isWeiXinStep = systemPermit == 1 && pedStatus == 1 && pedFlag== 3;

                    // Plain mode: the app block is hidden and each task is shown according to its
                    // task id.
                    if (!isAppStep&&!isWeiXinStep){
                        // An empty module hides the plan block. ll_app_plan keeps its previous
                        // visibility in that case.
                        if (modularData.size() == 0) {
                            ll_health_plan.setVisibility(View.GONE);
                        } else {
                            ll_app_plan.setVisibility(View.GONE);
                            ll_health_plan.setVisibility(View.VISIBLE);

                            for (int i = 0; i<modularData.size(); i++) {
                                TrainIndex.ModularDataBean modularDataBean = modularData.get(i);
                                String taskName = modularDataBean.getTaskName();
                                String taskID = modularDataBean.getTaskID();
                                // Task "1" holds the two walking windows. The first entry drives
                                // the morning button and an optional second entry drives the
                                // evening one.
                                if ("1".equals(taskID)) {
                                    List<TrainIndex.ModularDataBean.TaskDataBean> taskData = modularDataBean.getTaskData();
                                    if (taskData == null || taskData.size() == 0) {
                                        ll_zz_mm.setVisibility(View.GONE);
                                    }
                                    if (taskData != null && taskData.size() > 0) {
                                        ll_zz_mm.setVisibility(View.VISIBLE);

                                        tv_zz_mm.setText(taskName);

                                        tv_zz_top.setText(taskData.get(0).getWalkName());
                                        String isClock = taskData.get(0).getIsClock();
                                        // With only one entry, just the morning button and label
                                        // are updated.
                                        if (taskData.size() >= 2) {
                                            tv_mm_top.setText(taskData.get(1).getWalkName());
                                            String isClock2 = taskData.get(1).getIsClock();
                                            setClockState(tv_mm, isClock2);
                                        }
                                        setClockState(tv_zz, isClock);

                                    }
                                }
                                //健走任务
                                else if ("2".equals(taskID)) {
                                    List<TrainIndex.ModularDataBean.TaskDataBean> taskData = modularDataBean.getTaskData();
                                    if (taskData == null || taskData.size() == 0) {
                                        ll_walking_recipe.setVisibility(View.GONE);
                                    }

                                    if (taskData != null && taskData.size() > 0) {
                                        tv_walking_recipe_title.setText(taskName);
                                        ll_walking_recipe.setVisibility(View.VISIBLE);
                                        recipeList.clear();
                                        // Three rows or fewer need no expand footer. With more
                                        // than three, the footer is added only if the list has
                                        // none, so it is never added twice.
                                        if (taskData != null && taskData.size() <= 3) {
                                            lv_sport_recipe.removeFooterView(footViewRecipe);
                                        } else if (lv_sport_recipe.getFooterViewsCount() == 0) {
                                            lv_sport_recipe.addFooterView(footViewRecipe);
                                        }
                                        // The server's full task list replaces the shared
                                        // recipeList before the plain adapter redraws.
                                        recipeList.addAll(modularDataBean.getTaskData());
                                        sportRecipeAdapter.notifyDataSetChanged();
                                    }


                                }
                                //今日运动任务
                                else if ("3".equals(taskID)) {
                                    List<TrainIndex.ModularDataBean.TaskDataBean> taskData = modularDataBean.getTaskData();
                                    if (taskData == null || taskData.size() == 0) {
                                        ll_sport_action.setVisibility(View.GONE);
                                    } else {
                                        TrainIndex.ModularDataBean.TaskDataBean modularDataBean1 = taskData.get(0);
                                        actionList.clear();
                                        actionList.addAll(taskData);
                                        // Gives the adapter today's day value from TrainUtils
                                        // before it redraws.
                                        sportActionAdapter.setDay(TrainUtils.getCurrentDayTime());
                                        sportActionAdapter.notifyDataSetChanged();
                                        ll_sport_action.setVisibility(View.VISIBLE);
                                    }
                                    tv_sport_action_title.setText(taskName);
                                }
                                //饮食总处
                                else if ("4".equals(taskID)) {
                                    // Task "4" always shows the dietary block, with its image
                                    // loaded by URL and its advice text.
                                    ll_dietary_advice.setVisibility(View.VISIBLE);
                                    tv_dietary_advice_title.setText(taskName);
                                    //饮食总处图
                                    String imgUrl = modularDataBean.getImgUrl();
                                    ImageLoaderUtil.getImageLoader().displayImage(imgUrl, iv_dietary_advice, ImageLoaderUtil.getMyOption());
                                    //饮食处方文案
                                    tv_dietary_advice.setText(modularDataBean.getDietText());
                                }

                            }
                        }
                    }else {
                        // Step mode. The request for stored hourly counts is sent first; its reply
                        // arrives later on mHandler and refreshes the counts, so the numbers set
                        // below may be replaced soon after.
                        getServerZmData();//获取上一分钟的数据
                        // Reloads the window rule. The request above was already built with the
                        // values loaded in initData.
                        getZmRule();
                        //注册广播
                        if (!isReceiverRegistered) {
                            // Registered on the context only once per view lifetime; onDestroyView
                            // removes it.
                            getContext().registerReceiver(mReceiver, new IntentFilter("get_new_step_num"));
                            isReceiverRegistered = true;
                        }

                        ll_health_plan.setVisibility(View.GONE);
                        ll_app_plan.setVisibility(View.VISIBLE);
                        ll_app_zz_mm.setVisibility(View.VISIBLE);
                        // Step mode shows the app block and hides the plain one, then fills each
                        // app section according to its task id.
                        for (int i = 0;i<modularData.size();i++){
                            TrainIndex.ModularDataBean dataBean = modularData.get(i);
                            String taskName = dataBean.getTaskName();
                            String isUpCf = dataBean.getIsUpCf();
                            String taskID = dataBean.getTaskID();
                            if ("1".equals(taskID)){
                                //第一模块：两个时段步数的计算
                                String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                                // Each status is 1 when that window's stored sum meets its goal.
                                // As a side effect, this call also refreshes zmStepNum, which the
                                // counts below read.
                                int[] zmStatues = computeZmStatue(userId,currDay);
                                tv_app_zz_mm.setText("健走任务");

                                List<TrainIndex.ModularDataBean.TaskDataBean> taskData = dataBean.getTaskData();
                                // With no walk data this hides the plain-mode ll_zz_mm; the app
                                // block stays visible.
                                if (taskData == null || taskData.size() == 0) {
                                    ll_zz_mm.setVisibility(View.GONE);
                                }
                                if (taskData!=null && taskData.size()>0){
                                    tv_app_zz_top.setText(taskData.get(0).getWalkName());
                                    if (taskData.size()>=2){
                                        tv_app_mm_top.setText(taskData.get(1).getWalkName());
                                    }
                                }
                                // Status text for both windows is drawn by TrainIndexAndPlan from
                                // the statuses and window hours.
                                TrainIndexAndPlan.getInstance().setZmStatueView(mActivity, zmStatues[0], zmStatues[1], tv_app_zz, tv_app_mm, mZzBegin, mZzEnd, mMmBegin, mMmEnd);
                                // The end hour is inclusive, so the label shows one hour past it.
                                // Defaults 6 and 9 give "6:00~10:00"; 18 and 22 give
                                // "18:00~23:00".
                                tv_zz_time.setText(mZzBegin+":00~"+(mZzEnd+1)+":00");
                                tv_mm_time.setText(mMmBegin+":00~"+(mMmEnd+1)+":00");

                                // The morning count is the smaller of the day's total under
                                // step_count_num and the morning window sum, then capped at the
                                // goal. Example: total 2500, window 2800, goal 3000 shows
                                // "2500/3000"; total 5000, window 3500 shows "3000/3000".
                                int stepCount = PreferenceHelper.get(mActivity, "step_count_num", currDay + userId, 0);
                                int zmStepCount = zmStepNum[0];
                                LogUtils.pInfo(TrainFragment.class,"currDay: "+currDay+"stepCount:"+stepCount+" zmStepNum[0]:"+zmStepCount);
                                int min = Math.min(stepCount, zmStepNum[0]);
                                tv_zz_num.setText(Math.min(min,mZzGoalNum)+"/"+mZzGoalNum);
                                // The evening count is only capped by its goal; the day total is
                                // not applied.
                                tv_mm_num.setText(Math.min(zmStepNum[1],mMmGoalNum)+"/"+mMmGoalNum);
                            }else if ("2".equals(taskID)){

                                //第二模块：处方
                                tv_app_recipe_title.setText(taskName);
                                List<TrainIndex.ModularDataBean.TaskDataBean> taskData = dataBean.getTaskData();
                                // Recipe tasks exist: the section is shown and isUpCf decides
                                // which button appears.
                                if (taskData != null && taskData.size() != 0 ) {
                                    ll_app_recipe.setVisibility(View.VISIBLE);
                                    //如果有处方任务 判断是否有新处方需要更新
                                    if ("".equals(isUpCf)){
                                        tv_update_recipe.setVisibility(View.GONE);
                                        tv_getnew_recipe.setVisibility(View.GONE);
                                    }else {
                                        tv_getnew_recipe.setVisibility(View.GONE);
                                        tv_update_recipe.setVisibility(View.VISIBLE);
                                        //跳转连接
                                        recipeUrl = isUpCf;
                                    }
                                    recipeList.clear();
                                    // Three or fewer recipes drop the footer here.
                                    // readLocationRecipe adds it back when there are more than
                                    // three.
                                    if (taskData != null && taskData.size() <= 3) {
                                        lv_app_recipe.removeFooterView(footViewRecipe);
                                    }
                                    if (dataBean.getTaskData()!=null){
                                        if (dataBean.getTaskData().size()>0){
                                            String s = String.valueOf(dataBean.getTaskData());
                                            LogUtils.pInfo(TrainFragment.class,"处方任务数："+s);
                                            lv_app_recipe.setVisibility(View.VISIBLE);
                                            // Applies today's cached clock states and fills
                                            // recipeList from the server tasks.
                                            readLocationRecipe(dataBean);
                                        }else {
                                            lv_app_recipe.setVisibility(View.GONE);
                                        }
                                    }else {
                                        lv_app_recipe.setVisibility(View.GONE);
                                    }

                                    appStepRecipeAdapter.notifyDataSetChanged();
                                }else {


                                    // No recipe tasks: the list and footer are hidden. The section
                                    // stays only when isUpCf supplies a link, and then it shows
                                    // the get-new button instead of update.
                                    lv_app_recipe.removeFooterView(footViewRecipe);
                                    lv_app_recipe.setVisibility(View.GONE);

                                    if ("".equals(isUpCf)){
                                        ll_app_recipe.setVisibility(View.GONE);
                                    }else {
                                        //重新获取处方按钮
                                        ll_app_recipe.setVisibility(View.VISIBLE);
                                        tv_getnew_recipe.setVisibility(View.VISIBLE);
                                        tv_update_recipe.setVisibility(View.GONE);
                                        recipeUrl = isUpCf;
                                    }


                                }
                            }else if("3".equals(taskID)){
                                //第三模块：今日运动任务
                                List<TrainIndex.ModularDataBean.TaskDataBean> taskData = dataBean.getTaskData();
                                if (taskData == null || taskData.size() == 0) {
                                    ll_app_sport_action.setVisibility(View.GONE);
                                }else {
                                    TrainIndex.ModularDataBean.TaskDataBean modularDataBean1 = taskData.get(0);
                                    actionList.clear();
                                    actionList.addAll(taskData);
                                    // Same step as the plain-mode action list, but redraws the
                                    // app-mode adapter.
                                    appActionAdapter.setDay(TrainUtils.getCurrentDayTime());
                                    appActionAdapter.notifyDataSetChanged();
                                    ll_app_sport_action.setVisibility(View.VISIBLE);
                                }
                                tv_app_sport_action_title.setText(taskName);
                            }else if ("4".equals(taskID)){

                                //第四模块：饮食
                                ll_app_dietary_advice.setVisibility(View.VISIBLE);
                                tv_app_dietary_advice_title.setText(taskName);
                                //饮食总处图
                                String imgUrl = dataBean.getImgUrl();
                                ImageLoaderUtil.getImageLoader().displayImage(imgUrl, iv_app_dietary_advice, ImageLoaderUtil.getMyOption());
                                //饮食处方文案
                                tv_app_dietary_advice.setText(dataBean.getDietText());
                            }

                        }
                    }
                    break;
                //健康训练营
                case "4":
                    tv_train_camp.setText(modularTitle);
                    // The camp section is shown only when the module carries items; the list is
                    // refilled either way.
                    ll_train_camp.setVisibility(modularData.size() > 0 ? View.VISIBLE : View.GONE);
                    adList.clear();
                    adList.addAll(modularData);
                    trainCampAdapter.notifyDataSetChanged();
                    break;
                //精品课程
                case "5":
                    tv_class_lib.setText(modularTitle);
                    // List size decides the layout: 0 hides the section, 1 shows a static
                    // clickable image, and 2 or more shows the pager and enables auto-advance
                    // through isNeed.
                    ll_class_lib.setVisibility(modularData.size()>0?View.VISIBLE:View.GONE);
                    fl_class_lib.setVisibility(modularData.size()>1?View.VISIBLE:View.GONE);
                    iv_class_lib.setVisibility(modularData.size()==1?View.VISIBLE:View.GONE);
                    isNeed = modularData.size()>1;
                    if (modularData.size()==1){
                        ImageLoaderUtil.getImageLoader().displayImage(modularData.get(0).getImgUrl(), iv_class_lib, ImageLoaderUtil.getMyOption());
                        //跳转连接
                        courseid = modularData.get(0).getCourseid();
                        // The listener is attached only in the single-course case, since only then
                        // is courseid set.
                        iv_class_lib.setOnClickListener(this);
                    }else if (modularData.size()>1){
                        imgUrl.clear();
                        imgUrl.addAll(modularData);
                        // A new adapter is built on every reply with more than one course. start()
                        // then schedules the first page turn, because isNeed was just set to true.
                        vpClassLib = new VPClassLib(mActivity,imgUrl);
                        vp_class_lib.setAdapter(vpClassLib);
                        //自动播放
                        start();
                    }

                    break;
                //我的课程
                case "6":
                    tv_mine_course.setText(modularTitle);
                    // My-courses section is shown only for a non-empty module; the list is
                    // refilled either way.
                    ll_mine_course.setVisibility(modularData.size()>0?View.VISIBLE:View.GONE);
                    mineList.clear();
                    mineList.addAll(modularData);
                    mineCourseAdapter.notifyDataSetChanged();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 读取本地存的处方记录
     * @param dataBean
     */
    private void readLocationRecipe(TrainIndex.ModularDataBean dataBean) {
        // Cached entries affect clock states only when the first cached recipeNum equals the first
        // server task's cfId, that is, when the cache belongs to the current recipe.
        List<RecipeUploadReq.RecipeDatas> cacheTaskList = TrainUtils.getCacheTaskList(mActivity);
        if (null != cacheTaskList && cacheTaskList.size()>0){
            String recipeNum = cacheTaskList.get(0).getRecipeNum();
            if (TextUtils.equals(dataBean.getTaskData().get(0).getCfId(), recipeNum)){
                for (int i = 0; i < cacheTaskList.size(); i++) {
                    // taskNum is 1-based: a taskNum of 2 matches server task index 1.
                    int recipePosition = cacheTaskList.get(i).getTaskNum();
                    String walkDate = cacheTaskList.get(i).getWalkDate();
                    // Only entries cached with today's yyyyMMdd date are applied.
                    if (TextUtils.equals(walkDate, DateUtil.getDateStr("yyyyMMdd",new Date()))) {
                        for (int j = 0; j < dataBean.getTaskData().size(); j++) {
                            //取自服务器的处方
                            if (recipePosition == (j+1)) {
                                String isClock = dataBean.getTaskData().get(j).getIsClock();
                                // A non-empty state other than "3" becomes "10001". Null, empty
                                // and "3" keep the server value.
                                if (null != isClock && !isClock.equals("") && !isClock.equals("3")) {
                                    dataBean.getTaskData().get(j).setIsClock("10001");
                                }
                            }
                        }
                    }

                }

            }
            // Both branches end the same way: the footer is added if there are more than three
            // tasks and none is attached, then recipeList is replaced with the server tasks,
            // including any states changed above.
            if (dataBean.getTaskData().size() > 3 && lv_app_recipe.getFooterViewsCount() == 0) {
                lv_app_recipe.addFooterView(footViewRecipe);
            }
            recipeList.clear();
            recipeList.addAll(dataBean.getTaskData());
            appStepRecipeAdapter.notifyDataSetChanged();

        }else {
            if (dataBean.getTaskData().size() > 3 && lv_app_recipe.getFooterViewsCount() == 0) {
                lv_app_recipe.addFooterView(footViewRecipe);
            }
            recipeList.clear();
            recipeList.addAll(dataBean.getTaskData());
            appStepRecipeAdapter.notifyDataSetChanged();
        }

    }

    private void getServerZmData() {
        HashMap<String,Object> params = new HashMap<>();
        // Rule format is start,end#goal for each window, joined by ';'. The default fields give
        // "6,9#3000;18,22#4000".
        String rule = mZzBegin+","+mZzEnd+"#"+mZzGoalNum+";"+mMmBegin+","+mMmEnd+"#"+mMmGoalNum;
        params.put("rule",rule);
        // The task id passed here is the message code that mHandler handles when the reply arrives.
        Task task = new Task(Task.LORRERO_GET_ZM_DATA, params);
        new HttpApi(getContext(), mHandler, task).start();
    }

    /**
     * Status "1" shows the custom block; "2" and "3" show the plan block. Any other status leaves
     * visibility unchanged.
     */
    private void setMyManagement(String status) {
        try {
            if ("1".equals(status)){
                //未开通开通
                rl_health_program.setVisibility(View.GONE);
                ll_custom_train.setVisibility(View.VISIBLE);
                String tips = myManagement.getTips();
                SpannableStringBuilder style= new SpannableStringBuilder(tips);
                // When tips contains a line break and the free-customization phrase, the text from
                // the first break to the end is coloured red (0xfe3a36). Otherwise tips is shown
                // as it is, null included.
                if (!TextUtils.isEmpty(tips)&&tips.contains("\n")) {
                    int i = tips.indexOf("\n");
                    if (tips.contains("疫情防控期间您可以免费定制")){
                        style.setSpan(new ForegroundColorSpan(Color.rgb(0xfe,0x3a,0x36)), i, style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_train_desc.setText(style);
                    }else {
                        tv_train_desc.setText(tips);
                    }
                }else {
                    tv_train_desc.setText(tips);
                }
            }else if ("2".equals(status)){
                //进行中
                programmeId = myManagement.getProgrammeId();
                rl_health_program.setVisibility(View.VISIBLE);
                ll_custom_train.setVisibility(View.GONE);
                // INVISIBLE hides the customize button but keeps its space in the layout.
                tv_customize.setVisibility(View.INVISIBLE);
                tv_management_desc.setText(myManagement.getTips());
            }else if ("3".equals(status)){
                //已完成
                ll_custom_train.setVisibility(View.GONE);
                rl_health_program.setVisibility(View.VISIBLE);
                tv_customize.setVisibility(View.VISIBLE);
                String tips = myManagement.getTips();
                // Server text may contain a literal backslash followed by n, which is turned into
                // a real line break; null or empty tips show an empty string.
                tv_train_desc.setText(TextUtils.isEmpty(tips)?"":tips.replace("\\n", "\n"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Maps clock codes "1" to "6" to a label, all with the same background. Any other code, null
     * included, leaves the view untouched.
     */
    private void setClockState(TextView tv, String isClock){
        if (tv == null){
            return;
        }
        if ("2".equals(isClock)) {
            tv.setText("已打卡");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }else if ("1".equals(isClock)) {
            tv.setText("点击打卡");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }else if ("3".equals(isClock)) {
            tv.setText("已完成");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }else if ("4".equals(isClock)) {
            tv.setText("未完成");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }else if ("5".equals(isClock)) {
            tv.setText("未上传");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }else if ("6".equals(isClock)) {
            tv.setText("待完成");
            tv.setBackgroundResource(R.drawable.train_shape_recipe_black);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_health_assessment) {
            ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        }else if (v.getId()==R.id.tv_class_lib){
            ARouter.getInstance().build("/module_train/activity/CourseLibActivity").navigation();
        }else if (v.getId()==R.id.tv_custom_programs || v.getId()==R.id.tv_customize) {
            customPrograms();
        }else if (v.getId()==R.id.tv_zz || v.getId()==R.id.tv_mm){
            //走路按钮点击不做处理
        }else if (v.getId() == R.id.tv_train_camp){
            //训练营
            ARouter.getInstance().build("/module_train/activity/QualityTrainCampActivity").navigation();
        }else if (v.getId() == R.id.rl_health_program){
            //前往运动计划
            if (TextUtils.equals(status, "2")) {
                // Opens the plan only while status is "2", passing programmeId as the id and type
                // 2.
                ARouter.getInstance().build("/module_train/activity/CampActivity").withString("id", programmeId).withString("class_name", tips).withInt("type", 2).navigation();
            }
        }else if (v.getId() == R.id.tv_all_plan){
            //全部计划
            mActivity.startActivity(new Intent(mActivity,HealthManagerPlanActivity.class));
        }else if (v.getId() == R.id.tv_mine_course){
            //我的课程
            mActivity.startActivity(new Intent(mActivity,MineCourseActivity.class));
        }else if (v.getId() == R.id.iv_class_lib){
            //精品课程
            ARouter.getInstance().build("/module_train/activity/CourseIntroduceActivity").withString("id",courseid).navigation();
        }else if (v.getId() == R.id.iv_share){
            //设置
            Intent intent = new Intent(getContext(), ClearVideoResActivity.class);
            getContext().startActivity(intent);
        }else if (v.getId() == R.id.tv_update_recipe) {
            //更新处方，跳转处方详情界面
            ARouter.getInstance().build("/module_health/activity/RecipeDetailActivtiy").withString("itemurl", recipeUrl).navigation();
        }else if (v.getId() == R.id.tv_getnew_recipe) {
            //重新获取处方
            ARouter.getInstance().build("/module_health/activity/RecipeDetailActivtiy").withString("itemurl", recipeUrl).navigation();
        }
    }

    private void customPrograms() {
        // Example: status "3" with canAdd "0" shows addTips, or the built-in message when addTips
        // is empty, and stops. Status "2" skips this check.
        if ((TextUtils.equals(status, "1") || TextUtils.equals(status, "3")) && TextUtils.equals(canAdd, "0")) {
            ToastUtils.showShortToastSafe(TextUtils.isEmpty(addTips) ? "您当前有进行中的训练，请结束后再进行定制。" : addTips);
            return;
        }

        // Without a url from module "2", the user is told to refresh instead of being sent to the
        // questionnaire.
        if (TextUtils.isEmpty(url)) {
            SimpleHUD.showInfoMessage(mActivity, "连接异常，刷新后再试");
            return;
        }

        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity").withString("AdvUrl", url).withString("fromActivity","1").navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel that onPause stopped; this does nothing unless there are several
        // courses.
        start();
        // A pending refresh flag triggers a full reload; only when none is set is the stored
        // action progress applied locally. loadNewData is checked separately, so both flags can be
        // consumed in the same resume.
        if (!autoRefreshData()) {
            updateProgress();
        }
        loadNewData();
    }

    /**
     * Consumes the one-shot train_refresh_data flag: scrolls to the top, starts a programmatic
     * pull refresh and clears the flag. Returns false when the flag is off or the views are not
     * built yet.
     */
    private boolean autoRefreshData() {
        Boolean autoRefresh = TrainInfoSp.getInstance().getTrainSpData("train_refresh_data", false);
        if (ptr_train != null && mScrollView != null && autoRefresh) {
            mScrollView.smoothScrollTo(0, 0);
            ptr_train.doPullRefreshing(true, 200);
            TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", false);
            return true;
        }
        return false;
    }

    /**
     * Same one-shot pattern as autoRefreshData, driven by the load_new_data flag.
     */
    private boolean loadNewData() {
        Boolean autoRefresh = TrainInfoSp.getInstance().getTrainSpData("load_new_data", false);
        if (ptr_train != null && mScrollView != null && autoRefresh) {
            mScrollView.smoothScrollTo(0, 0);
            ptr_train.doPullRefreshing(true, 200);
            TrainInfoSp.getInstance().setTrainSpData("load_new_data", false);
            return true;
        }
        return false;
    }

    /**
     * Writes the stored percent (default 0) as text into the first action row and redraws both
     * action adapters. The is_action_progress flag is cleared whether or not it was set.
     */
    private void updateProgress() {
        Boolean actionProgress = TrainInfoSp.getInstance().getTrainSpData("is_action_progress", false);
        if (actionProgress) {
            if (actionList != null && actionList.size() > 0) {
                if (sportActionAdapter !=  null) {
                    Integer percent = PreferenceHelper.get(mActivity, "health_train", "percent", 0);
                    actionList.get(0).setProgress(percent+"");
                    sportActionAdapter.notifyDataSetChanged();
                    appActionAdapter.notifyDataSetChanged();
                }
            }
        }
        TrainInfoSp.getInstance().setTrainSpData("is_action_progress", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending page turn so the pager does not advance while the fragment is
        // paused.
        stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only what this fragment registered, and resets the flag so a recreated view
        // registers again.
        if (isReceiverRegistered){
            if (null != mReceiver){
                getContext().unregisterReceiver(mReceiver);
            }
            isReceiverRegistered = false;
        }
        Log.d("onDestroyView","TrainFragment");
    }

    @Override
    public void CallBack(int position) {
        // Position 3 resumes the carousel; any other position stops it.
        if (position == 3){
            start();
        }else {
            stop();
        }
    }

    private void stop() {
        // Removing message 0 ends the loop, because each page turn schedules the next one.
        if (myHandler!=null){
            myHandler.removeMessages(0);
        }
    }

    private void start() {
        // Clearing before posting keeps a single pending turn even when start() runs from
        // onResume, update and CallBack one after another.
        if (isNeed && myHandler != null) {
            synchronized (TrainFragment.class) {
                myHandler.removeMessages(0);
                myHandler.sendEmptyMessageDelayed(0,3000);//每3秒钟切换一张图片
            }
        }
    }

    /**
     * Drives the carousel. Each message 0 moves the pager one page forward with animation and
     * reposts itself after 3000 ms, so the loop runs until stop() removes it. Nothing runs when
     * isRecycled is true.
     */
    private MyHandler myHandler = new MyHandler(this, new MyHandler.DealResult() {
        @Override
        public void dealResult(Message message, boolean isRecycled) {
            if (!isRecycled) {
                switch (message.what) {
                    case 0:
                        if (vp_class_lib!=null){
                            vp_class_lib.setCurrentItem(vp_class_lib.getCurrentItem()+1, true);
                            myHandler.sendEmptyMessageDelayed(0,3000);
                        }
                        break;
                }
            }
        }
    });

    /**
     * Receives the hourly-data reply that HttpApi posts under the task id, plus the UPDATE_VIEW
     * refresh it sends to itself. Created without a looper argument, it uses the looper of the
     * thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Task.LORRERO_GET_ZM_DATA:
                    //1.获取服务器上一分钟的数据，保存到本地
                    ZmDataResp zmDataResp = (ZmDataResp) msg.obj;
                    // A null reply or an hbFlag of 0 skips storage, but the count refresh below
                    // still runs.
                    if (null != zmDataResp&&zmDataResp.getHbFlag() != 0 ) {
                        String currDay = DateUtil.getDateStr("yyyyMMdd",System.currentTimeMillis());
                        //2.保存走路时间每小时的步数
                        for (int i = mZzBegin; i <= mZzEnd; i++) {
                            String zzhour = "";
                            // Zero-pads hours below 10 so the keys match the %02d format used by
                            // getZMHourStep.
                            if (i <=9){
                                zzhour = "0"+i;
                            }else {
                                zzhour = ""+i;
                            }
                            String zstepNum = zmDataResp.getZstepNum();
                            String[] stepZzNum = zstepNum.split(",");
                            int stepNum = PreferenceHelper.get(getContext(),"step_hour_num", currDay +zzhour + userId, 0);
                            if (stepNum<Integer.parseInt(stepZzNum[i-mZzBegin])){
                                PreferenceHelper.put(getContext(),"step_hour_num", currDay +zzhour + userId, Integer.parseInt(stepZzNum[i-mZzBegin]));
                            }
                        }
                        //3.保存慢慢走时间每小时的步数
                        for (int i = mMmBegin; i <= mMmEnd; i++) {
                            String mmhour = "";
                            if (i <=9){
                                mmhour = "0"+i;
                            }else {
                                mmhour = ""+i;
                            }
                            String mstepNum = zmDataResp.getMstepNum();
                            String[] stepMn = mstepNum.split(",");
                            int stepNum = PreferenceHelper.get(getContext(),"step_hour_num", currDay +mmhour + userId, 0);
                            if (stepNum<Integer.parseInt(stepMn[i-mMmBegin])){
                                PreferenceHelper.put(getContext(),"step_hour_num", currDay +mmhour + userId, Integer.parseInt(stepMn[i-mMmBegin]));
                            }
                        }
                    }
                    //4.显示移动帧状态
                    mHandler.sendEmptyMessage(UPDATE_VIEW);
                    break;
                case UPDATE_VIEW:
                    /*接收到广播 返回到今日运动 或者来到今日运动更新移动帧的数据提示*/
                    String currDay = DateUtil.getDateStr("yyyyMMdd",System.currentTimeMillis());
                    // Unlike the first display in update, the morning count here is capped only by
                    // the goal, not by the step_count_num total.
                    zmStepNum =  getZMHourStep(currDay, userId);
                    tv_zz_num.setText(Math.min(zmStepNum[0],mZzGoalNum)+"/"+mZzGoalNum);
                    tv_mm_num.setText(Math.min(zmStepNum[1],mMmGoalNum)+"/"+mMmGoalNum);
                    break;
            }
        }
    };


    /**
     * Example: sums of 3200 and 3999 against goals 3000 and 4000 give {1, 0}.
     */
    private int[] computeZmStatue(int userId, String currDay){
        int[] zmStatues = new int[] {0, 0};

        zmStepNum =  getZMHourStep(currDay, userId);
        if (zmStepNum[0] >= mZzGoalNum)  {
            zmStatues[0] = 1;
        }
        if (zmStepNum[1] >= mMmGoalNum) {
            zmStatues[1] = 1;
        }
        return zmStatues;
    }

    /**
     * Sums the stored hourly counts over each inclusive window, counting missing hours as 0. For
     * hour 7 and user id 42, the key is the day string, then "07", then "42".
     */
    private int[] getZMHourStep(String currDay, int userId) {
        String hour;
        int zzStepSum = 0;
        for (int i = mZzBegin; i <= mZzEnd; i++) {
            hour = String.format(currDay + "%02d" + userId, i);
            zzStepSum += PreferenceHelper.get(mActivity, "step_hour_num", hour, 0);
        }
        int mmStepSum = 0;
        for (int i = mMmBegin; i <= mMmEnd; i++) {
            hour = String.format(currDay + "%02d" + userId, i);
            mmStepSum += PreferenceHelper.get(mActivity, "step_hour_num", hour, 0);
        }
        // Also stored in zmStepNum, so callers that assign the return value get the same array.
        zmStepNum = new int[]{zzStepSum,mmStepSum};
        return zmStepNum;
    }

    /*广播收到新数据，更新相关的界面*/
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("get_new_step_num".equals(action)) {
                String currDay = DateUtil.getDateStr("yyyyMMdd",System.currentTimeMillis());
                zmStepNum =  getZMHourStep(currDay, userId);

                // Each window's count text is updated only while its status text reads "进行中" (in
                // progress). The statuses of both windows are then recomputed and redrawn.
                String zzStart =  tv_app_zz.getText().toString();
                String mmStart =  tv_app_mm.getText().toString();
                if ("进行中".equals(zzStart)){
                    tv_zz_num.setText(Math.min(zmStepNum[0],mZzGoalNum)+"/"+mZzGoalNum);
                }
                if ("进行中".equals(mmStart)){
                    tv_mm_num.setText(Math.min(zmStepNum[1],mMmGoalNum)+"/"+mMmGoalNum);
                }


                // Recomputed from the fresh sums, so a window that just reached its goal switches
                // status on this broadcast.
                int[] zmStatues = computeZmStatue(userId,currDay);

                TrainIndexAndPlan.getInstance().setZmStatueView(mActivity, zmStatues[0], zmStatues[1], tv_app_zz, tv_app_mm, mZzBegin, mZzEnd, mMmBegin, mMmEnd);

            }
        }
    };

    @Override
    public void clickClock(int position , TextView textView) {
    }

    @Override
    public void clickAppClock(int position, TextView tv_app_clock) {
        // Delegates the tap to TrainIndexAndPlan with the shared recipe list and the current time
        // in milliseconds.
        TrainIndexAndPlan.getInstance().clickAppClock(mActivity,position,tv_app_clock,recipeList, new Date().getTime());
    }

}
