/*
 * Builds a training home screen out of independent sections that are filled from server data.
 * onCreate inflates a body layout into a pull-to-refresh scroll view, binds adapters to shared
 * lists, and starts a pull refresh whose listener calls getIndex. Each TrainIndex it returns goes
 * through update, which switches on the module ID and fills one section. A second request only
 * decides whether to show a questionnaire dialog. Plan state from module "2" drives the
 * custom-plan clicks, and flags in TrainInfoSp make onResume refresh the data or reread video
 * progress. A handler turns the course carousel every 3 seconds, but only while more than one
 * course exists and the screen is resumed.
 */
package com.lorrero.dascom.module_train.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.basecallback.OptionCallBack;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.MyHandler;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize;
import com.lorrero.dascom.lib_http.response.train.TrainData;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.activity.details.HealthQuestionnaireDetailActivity;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.MineCourseAdapter;
import com.lorrero.dascom.module_train.adapter.SportAppActionAdapter;
import com.lorrero.dascom.module_train.adapter.TrainCampAdapter;
import com.lorrero.dascom.module_train.adapter.VPClassLib;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：健康教练首页
 */
public class TrainActivity extends BaseActivity implements View.OnClickListener, OptionCallBack
{
    /**
     * Holds this activity as a Context for adapters, dialogs and preference lookups.
     */
    private TrainActivity mContext;

    private ImageView trainBackgroundImage;
    private View trainBackgroundView;

    private PullToRefreshScrollView ptr_train;
    private ScrollView mScrollView;
    private TextView tv_management_title;
    private TextView tv_train_desc;        //运动训练管理描述
    private TextView tv_management_desc;    //运动训练管理任务描述
    private TextView tv_customize;        //点击定制
    private TextView tv_custom_programs;        //点击定制

    private RelativeLayout ll_custom_train;        //点击定制
    private RelativeLayout rl_health_program;    //训练管理计划

    private LinearLayout ll_app_plan;        //APP端锻炼计划
    private TextView tv_app_sport_action_title;    //APP端锻炼计划标题
    private NoScrollListview lv_app_sport_action;    //APP端锻炼计划列表
    private LinearLayout ll_app_sport_reset;        //APP端锻炼计划休息

    private LinearLayout ll_train_camp;            //训练营
    private NoScrollListview lv_train_camp;        //训练营列表
    private TextView tv_train_camp;            //训练营标题
    private LinearLayout ll_class_lib;            //课程库
    private FrameLayout fl_class_lib;            //课程库列表
    private TextView tv_class_lib;            //课程库标题
    private ImageView iv_class_lib;            //课程库图片

    private LinearLayout ll_mine_course;            //我的课程
    private NoScrollListview lv_mine_course;        //我的课程列表
    private TextView tv_mine_course;            //我的课程标题

    private ViewPager vp_class_lib;                //课程库轮播
    private VPClassLib vpClassLib;                //课程库轮播适配器
    /**
     * Set in update only: true when the course library returns more than one entry. start() checks
     * it, so the carousel timer never runs for zero or one course.
     */
    private boolean isNeed;                        //课程库图片轮播

    private String tips;
    private String addTips;
    /**
     * status, addTips, canAdd, url, type, camid and programmeId are all copied from the first item
     * of module "2". onClick, customPrograms and cancelCampCustomize read them, and they stay null
     * until that module has arrived.
     */
    private String status;
    private String url;
    private String canAdd;
    private String type;
    private String courseid;                        //课程库id
    private String programmeId;
    private String camid;
    /**
     * Read from the login store on each pull-down refresh and used as a key suffix in module "7"
     * and as an extra for the questionnaire screen; it is 0 until the first refresh.
     */
    private int userId;

    private DisplayImageOptions option;

    private TrainIndex.ModularDataBean myManagement;
    private SportAppActionAdapter appActionAdapter;
    private TrainCampAdapter trainCampAdapter;
    private MineCourseAdapter mineCourseAdapter;

    /**
     * The adapters are built over these exact list objects, so update clears and refills them in
     * place and then notifies. Assigning new lists would leave the adapters showing stale data.
     */
    private List<TrainIndex.ModularDataBean.TaskDataBean> actionList = new ArrayList<>();        //APP端锻炼计划
    private List<TrainIndex.ModularDataBean> adList = new ArrayList<>();        //训练营
    private List<TrainIndex.ModularDataBean> mineList = new ArrayList<>();        //我的课程
    private List<TrainIndex.ModularDataBean> imgUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);

        mContext = this;
        // initView must run first, because initListener attaches handlers to views that initView
        // looks up.
        initView();
        initListener();

        //获取是否需要填写问卷、问卷链接信息
        getTrainIndex();

        trainBackgroundView = findViewById(R.id.train_background_view);
        trainBackgroundImage = findViewById(R.id.train_background_image);
        // Applies the stored background at once, then observes config changes with this activity
        // as owner, so later theme updates redraw both views while the screen is alive. Null
        // configs are ignored.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, trainBackgroundView, trainBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, healthBackgroundConfig -> {
            if (healthBackgroundConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, trainBackgroundView, trainBackgroundImage);
            }
        });
    }

    public void initView()
    {
        ptr_train = (PullToRefreshScrollView) findViewById(R.id.ptr_train);
        // Asks for a pull refresh after 100 ms; the listener attached just below handles it by
        // reading userId and calling getIndex, which loads the sections for the first time.
        ptr_train.doPullRefreshing(true, 100);
        ptr_train.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
            {
                // userId is refreshed on every pull, so the preference keys written for module "7"
                // always follow the account that is logged in.
                userId = LoginInfoSp.getInstance(mContext).getUserId();
                getIndex();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
            {

            }
        });
        setStatusLine();

        //初始化标题
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The body layout is inflated without a parent and added as the scroll view's only child.
        // Every section view is therefore looked up in v, not in the activity.
        mScrollView = ptr_train.getRefreshableView();
        View v = LayoutInflater.from(mActivity).inflate(R.layout.activity_train_body, null);
        mScrollView.addView(v);
        tv_management_title = (TextView) v.findViewById(R.id.tv_management_title);
        tv_train_desc = (TextView) v.findViewById(R.id.tv_train_desc);
        tv_customize = (TextView) v.findViewById(R.id.tv_customize);
        tv_custom_programs = (TextView) v.findViewById(R.id.tv_custom_programs);
        tv_management_desc = (TextView) v.findViewById(R.id.tv_management_desc);
        ll_custom_train = (RelativeLayout) v.findViewById(R.id.ll_custom_train);
        rl_health_program = (RelativeLayout) v.findViewById(R.id.rl_health_program);

        //设置健身计划适配器
        ll_app_plan = (LinearLayout) v.findViewById(R.id.ll_app_plan);
        tv_app_sport_action_title = (TextView) v.findViewById(R.id.tv_app_sport_action_title);
        lv_app_sport_action = (NoScrollListview) v.findViewById(R.id.lv_app_sport_action);
        ll_app_sport_reset = (LinearLayout) v.findViewById(R.id.ll_app_sport_reset);
        appActionAdapter = new SportAppActionAdapter(mActivity, actionList);
        lv_app_sport_action.setAdapter(appActionAdapter);

        //设置训练营
        ll_train_camp = (LinearLayout) v.findViewById(R.id.ll_train_camp);
        tv_train_camp = (TextView) v.findViewById(R.id.tv_train_camp);
        lv_train_camp = (NoScrollListview) v.findViewById(R.id.lv_train_camp);
        trainCampAdapter = new TrainCampAdapter(mActivity, adList);
        lv_train_camp.setAdapter(trainCampAdapter);

        //设置课程库
        ll_class_lib = (LinearLayout) v.findViewById(R.id.ll_class_lib);
        fl_class_lib = (FrameLayout) v.findViewById(R.id.fl_class_lib);
        tv_class_lib = (TextView) v.findViewById(R.id.tv_class_lib);
        iv_class_lib = (ImageView) v.findViewById(R.id.iv_class_lib);
        vp_class_lib = (ViewPager) v.findViewById(R.id.vp_class_lib);
        // Pages sit 20 pixels apart, and two pages on each side stay attached so the side covers
        // are ready while the carousel scrolls.
        vp_class_lib.setPageMargin(20);
        vp_class_lib.setOffscreenPageLimit(2);

        //设置我的课程
        ll_mine_course = (LinearLayout) v.findViewById(R.id.ll_mine_course);
        lv_mine_course = (NoScrollListview) v.findViewById(R.id.lv_mine_course);
        tv_mine_course = (TextView) v.findViewById(R.id.tv_mine_course);
        mineCourseAdapter = new MineCourseAdapter(mContext, mineList);
        lv_mine_course.setAdapter(mineCourseAdapter);
    }

    /**
     * 设置自定义的状态栏
     */
    private void setStatusLine()
    {
        //设置沉浸式状态栏
        StatusBarCompat.compat(mActivity, 0);
        StatusBarCompat.setStatusTextColor(true, mActivity);
        //设置status的大小
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // Sizes the spacer view to the system status bar height so the content starts below the
        // transparent status bar. The cast assumes the spacer sits in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.height = statusBarHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tv_status_bar.setLayoutParams(params);
    }

    /**
     * 初始化监听器
     */
    public void initListener()
    {
        tv_customize.setOnClickListener(this);
        tv_custom_programs.setOnClickListener(this);
        rl_health_program.setOnClickListener(this);
        tv_class_lib.setOnClickListener(this);
        tv_train_camp.setOnClickListener(this);
        tv_mine_course.setOnClickListener(this);
    }

    /**
     * 获取首页
     */
    private void getIndex()
    {
        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        ApiImpl api = new ApiImpl();
        // onComplete and onError both end the pull indicator, so the spinner stops whether the
        // request succeeds or fails. Data only flows to update from onNext.
        api.getTrainIndex(new CallBack<TrainIndex>(mActivity)
        {
            @Override
            public void onNext(TrainIndex trainIndex)
            {
                super.onNext(trainIndex);
                update(trainIndex);
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
                ptr_train.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                ptr_train.onPullDownRefreshComplete();
            }
        }, requestMap);

    }

    /**
     * @description 获取状态是否已经填写问卷,以及问卷链接
     */
    private void getTrainIndex() {
        Map<String,Object> requestMap= HttpReqParaCommon.getBasePhpRequest(mActivity);
        ApiImpl api=new ApiImpl();
        api.TrainIndex(new CallBack<TrainData>(mActivity) {
            @Override
            public void onNext(TrainData data) {
                super.onNext(data);
                // The dialog opens only when the response has a popup with is_popup equal to 1. A
                // missing popup or any other value shows nothing, and errors are left to the base
                // callback.
                if (data!=null&&data.getPopup()!=null&&data.getPopup().getIs_popup()==1){
                    showMakeQuestionDialog(data.getPopup().getLink());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },requestMap);
    }

    /**
     * 根据服务器数据显示对应的组件
     *
     * @param trainIndex 首页数据
     */
    private void update(TrainIndex trainIndex)
    {
        // The whole switch runs inside try/catch, so malformed data is only logged and the screen
        // keeps whatever it showed before. Examples are a null modularID, which makes the string
        // switch throw, or an empty list for module "2", where get(0) throws.
        try
        {
            String modularID = trainIndex.getModularID();
            String modularTitle = trainIndex.getModularTitle();
            List<TrainIndex.ModularDataBean> modularData = trainIndex.getModularData();
            // Each response fills one section according to its ID. "2" is the plan header, "3" the
            // in-app exercise plan, "4" camps, "5" the course library, "6" my courses and "7"
            // questionnaire links. Any other ID is ignored.
            switch (modularID)
            {
                case "2":
                    tv_management_title.setText(modularTitle);
                    // Only the first element of module "2" is used. Its fields are cached for the
                    // click handlers, and then setMyManagement chooses the layout from status.
                    myManagement = modularData.get(0);
                    status = myManagement.getStatus();
                    addTips = myManagement.getAddTips();
                    canAdd = myManagement.getCanAdd();
                    url = myManagement.getUrl();
                    type = myManagement.getType();
                    camid = myManagement.getCamid();
                    programmeId = myManagement.getProgrammeId();
                    setMyManagement(status);
                    break;

                case "3":
                    //更新APP的锻炼计划
                    ll_app_plan.setVisibility(View.VISIBLE);
                    // The plan section is shown first and hidden again only if task "3" reports
                    // conduct 0. Tasks "1" and "2" are skipped, so only task "3" changes this
                    // section.
                    for (int i = 0; i < modularData.size(); i++)
                    {
                        TrainIndex.ModularDataBean dataBean = modularData.get(i);
                        String taskName = dataBean.getTaskName();
                        dataBean.getIsUpCf();
                        String taskID = dataBean.getTaskID();
                        if ("1".equals(taskID) || "2".equals(taskID))
                        {
                            continue;
                        }
                        else if ("3".equals(taskID))
                        {
                            final List<TrainIndex.ModularDataBean.TaskDataBean> taskData = dataBean.getTaskData();
                            //设置数据
                            int conduct = dataBean.getConduct();
                            // conduct chooses the view. 0 hides the plan section, 1 shows the
                            // action list, and 2 swaps the list for a rest panel that links to the
                            // camp. Other values leave the section visible without changing its
                            // contents.
                            if (0 == conduct)
                            {
                                ll_app_plan.setVisibility(View.GONE);
                            }
                            else if (1 == conduct)
                            {
                                tv_app_sport_action_title.setText(taskName);
                                ll_app_sport_reset.setVisibility(View.GONE);
                                lv_app_sport_action.setVisibility(View.VISIBLE);
                                actionList.clear();
                                // The adapter holds actionList by reference, so the list is
                                // cleared and refilled in place rather than replaced. A null
                                // taskData leaves the list empty.
                                if (taskData != null)
                                {
                                    actionList.addAll(taskData);
                                }
                                // Gives the adapter the current day before the refresh, so each
                                // row is drawn against today.
                                appActionAdapter.setDay(TrainUtils.getCurrentDayTime());
                                appActionAdapter.notifyDataSetChanged();
                            }
                            else if (2 == conduct)
                            {
                                tv_app_sport_action_title.setText(taskName);
                                ll_app_sport_reset.setVisibility(View.VISIBLE);
                                lv_app_sport_action.setVisibility(View.GONE);
                                // The click uses the first task item's camp id and type, so an
                                // empty or null taskData makes the click do nothing. For example,
                                // campid "12" with type "3" opens CampActivity with id "12" and
                                // int type 3. A blank value shows a toast instead.
                                ll_app_sport_reset.setOnClickListener((View v) ->
                                        {
                                            if (taskData != null && taskData.size() > 0)
                                            {
                                                String campid = taskData.get(0).getCampid(); //训练营id
                                                String type = taskData.get(0).getType(); //训练营类型
                                                if (!TextUtils.isEmpty(campid) && !TextUtils.isEmpty(type))
                                                {
                                                    ARouter.getInstance().build("/module_train/activity/CampActivity")
                                                            .withString("id", campid).withInt("type", Integer.parseInt(type))
                                                            .navigation();
                                                }
                                                else
                                                {
                                                    ToastUtils.showLongToast("缺少训练计划标识");
                                                }
                                            }
                                        }
                                );
                            }
                        }
                        else if ("4".equals(taskID))
                        {

                        }
                    }

                    break;

                case "4":
                    //设置训练营
                    tv_train_camp.setText(modularTitle);
                    // The camp section is hidden when the list is empty. The list is still cleared
                    // and refilled, so old camps never stay behind a hidden header.
                    ll_train_camp.setVisibility(modularData.size() > 0 ? View.VISIBLE : View.GONE);
                    adList.clear();
                    adList.addAll(modularData);
                    trainCampAdapter.notifyDataSetChanged();
                    break;

                case "5":
                    //课程库
                    tv_class_lib.setText(modularTitle);
                    // Three layouts, chosen by size. With 0 items the whole section is hidden.
                    // With 1 item the single image is shown and can be clicked. With 3 items the
                    // pager frame is visible, the image is gone and isNeed becomes true.
                    ll_class_lib.setVisibility(modularData.size() > 0 ? View.VISIBLE : View.GONE);
                    fl_class_lib.setVisibility(modularData.size() > 1 ? View.VISIBLE : View.GONE);
                    iv_class_lib.setVisibility(modularData.size() == 1 ? View.VISIBLE : View.GONE);
                    isNeed = modularData.size() > 1;
                    if (modularData.size() == 1)
                    {
                        GlideUtils.displayNormalCommon(mActivity, iv_class_lib, modularData.get(0).getImgUrl());
                        courseid = modularData.get(0).getCourseid();
                        iv_class_lib.setOnClickListener(this);
                    }
                    else if (modularData.size() > 1)
                    {
                        imgUrl.clear();
                        imgUrl.addAll(modularData);
                        // A new adapter is built over imgUrl on each refresh with several courses.
                        // start() then replaces any pending tick, so only one carousel timer stays
                        // queued.
                        vpClassLib = new VPClassLib(mActivity, imgUrl);
                        vp_class_lib.setAdapter(vpClassLib);
                        start();
                    }

                    break;

                case "6":
                    //我的课程
                    tv_mine_course.setText(modularTitle);
                    ll_mine_course.setVisibility(modularData.size() > 0 ? View.VISIBLE : View.GONE);
                    mineList.clear();
                    mineList.addAll(modularData);
                    mineCourseAdapter.notifyDataSetChanged();
                    break;

                case "7":
                    // Unlike the other modules, this one checks for null and empty data itself
                    // before reading the first item.
                    if (modularData != null && modularData.size() > 0)
                    {
                        //问卷任务
                        TrainIndex.ModularDataBean dataBean = modularData.get(0);
                        String quesUrl = dataBean.getQuesUrl();
                        String reportUrl = dataBean.getReportUrl();
                        String isAnswer = dataBean.getIsAnswer();

                        // Saves the answer state and both links under keys suffixed with userId.
                        // For userId 42 the first key is "train_is_body_quality42", so another
                        // account on the same device keeps separate values.
                        TrainInfoSp.getInstance().setTrainSpData("train_is_body_quality" + userId, isAnswer);
                        TrainInfoSp.getInstance().setTrainSpData("train_body_ques_url" + userId,quesUrl);
                        TrainInfoSp.getInstance().setTrainSpData("train_body_report_url" + userId,reportUrl);
                    }

                    break;

                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设置运动训练管理计划
     */
    private void setMyManagement(String status)
    {
        try
        {
            // Status "1" hides the plan card and shows the custom panel with tips. "2" shows the
            // plan card, hides the customize button and puts tips in the task line. "3" shows both
            // the card and the button. Any other status leaves the views as they are.
            if ("1".equals(status))
            {
                //隐藏进行中的训练计划
                rl_health_program.setVisibility(View.GONE);
                ll_custom_train.setVisibility(View.VISIBLE);
                String trainTips = myManagement.getTips();

                //描述特殊处理
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(trainTips);
                // The special case applies only when the tips contain a newline and the given
                // phrase. Everything from the first newline to the end is coloured red. For
                // "AB\nCD", indexOf gives 2, so "\nCD" is coloured and "AB" keeps the default
                // colour.
                if (!TextUtils.isEmpty(trainTips) && trainTips.contains("\n") && trainTips.contains("疫情防控期间您可以免费定制"))
                {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(254, 58, 54)), trainTips.indexOf("\n"), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_train_desc.setText(spannableStringBuilder);
                }
                else
                {
                    tv_train_desc.setText(trainTips);
                }
            }
            else if ("2".equals(status))
            {
                //隐藏定制点击空白
                programmeId = myManagement.getProgrammeId();        //计划id
                // Only this status makes the card open CampActivity; onClick checks that status
                // equals "2" before it navigates.
                rl_health_program.setVisibility(View.VISIBLE);
                ll_custom_train.setVisibility(View.GONE);
                tv_customize.setVisibility(View.INVISIBLE);
                tv_management_desc.setText(myManagement.getTips());
            }
            else if ("3".equals(status))
            {
                ll_custom_train.setVisibility(View.GONE);
                rl_health_program.setVisibility(View.VISIBLE);
                tv_customize.setVisibility(View.VISIBLE);
                String RestDayDesc = myManagement.getTips();
                // The server sends the two characters backslash and n, and this turns them into
                // real line breaks. Null or empty tips become an empty string.
                tv_train_desc.setText(TextUtils.isEmpty(RestDayDesc) ? "" : RestDayDesc.replace("\\n", "\n"));
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 事件监听：包含所有的组件对应的事件
     */
    @Override
    public void onClick(View v)
    {
        // One listener serves every registered view, and the view id chooses the action. Most
        // actions open an ARouter route or an activity.
        if (v.getId() == R.id.tv_health_assessment)
        {
            //健体评估
            ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        }
        else if (v.getId() == R.id.tv_class_lib)
        {
            //课程库
            ARouter.getInstance().build("/module_train/activity/CourseLibActivity").navigation();
        }
        else if (v.getId() == R.id.tv_custom_programs || v.getId() == R.id.tv_customize)
        {
            //定制计划
            customPrograms();
        }
        else if (v.getId() == R.id.tv_train_camp)
        {
            //训练营
            ARouter.getInstance().build("/module_train/activity/QualityTrainCampActivity").navigation();
        }
        else if (v.getId() == R.id.rl_health_program)
        {
            //我的训练计划
            if (TextUtils.equals(status, "2"))
            {
                // Uses the cached programmeId and parses the cached type string to an int for the
                // route's type extra.
                ARouter.getInstance().build("/module_train/activity/CampActivity")
                        .withString("id", programmeId).withInt("type", Integer.parseInt(type))
                        .navigation();
            }
        }
        else if (v.getId() == R.id.tv_mine_course)
        {
            //我的运动课程
            mActivity.startActivity(new Intent(mActivity, MineCourseActivity.class));
        }
        else if (v.getId() == R.id.iv_class_lib)
        {
            //课程库跳转
            ARouter.getInstance().build("/module_train/activity/CourseIntroduceActivity")
                    .withString("id", courseid).navigation();
        }
        else if (v.getId() == R.id.iv_share)
        {
            //清除视频缓存
            startActivity(new Intent(this, ClearVideoResActivity.class));
        }
        else if (v.getId() == R.id.iv_back)
        {
            onBackPressed();
        }
    }

    /**
     * 定制计划
     */
    private void customPrograms()
    {

        // A clash means status "1" or "3" with canAdd "0". The user is then asked to end the
        // current camp first, and addTips is shown, or the default text when it is empty.
        // Otherwise the questionnaire opens, but only if a url was cached.
        if ((TextUtils.equals(status, "1") || TextUtils.equals(status, "3")) && TextUtils.equals(canAdd, "0"))
        {
            showHasClashDialog(TextUtils.isEmpty(addTips) ? "您当前有进行中的训练，请结束后再进行定制。" : addTips, camid);
        }
        else
        {
            if (TextUtils.isEmpty(url))
            {
                SimpleHUD.showInfoMessage(mActivity, "连接异常，刷新后再试");
            }
            else
            {
                // These are the same extras that cancelCampCustomize sends after a successful
                // cancel, so both paths open the questionnaire in the same state.
                ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                        .withString("AdvUrl", url).withString("fromActivity", "1")
                        .withString("cid", programmeId).withString("type", type)
                        .navigation();
            }
        }
    }

    @Override
    public void onResume()
    {
        // Restarts the carousel, which does nothing unless isNeed is set. Video progress is reread
        // only when no refresh was triggered, since a refresh reloads the list anyway. loadNewData
        // then checks its own flag and may start a refresh of its own.
        super.onResume();
        start();
        if (!autoRefreshData()) {
            updateProgress();
        }
        loadNewData();

    }


    /**
     * 自动刷新数据
     *
     * @return 是否触发了刷新
     */
    private boolean autoRefreshData() {
        // The flag is cleared only after it triggers a refresh, so each time it is set it gives
        // one scroll-to-top and one refresh. If the views do not exist yet, the flag stays set for
        // a later resume.
        boolean isRefresh = false;
        Boolean aBoolean = TrainInfoSp.getInstance().getTrainSpData("train_refresh_data", false);
        if (ptr_train != null && mScrollView != null) {
            if (aBoolean) {
                mScrollView.smoothScrollTo(0, 0);
                ptr_train.doPullRefreshing(true, 200);
                isRefresh = true;
                // Clearing the flag here stops every later onResume from refreshing again.
                TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", false);
            }
        }
        return isRefresh;
    }

    private boolean loadNewData() {
        boolean isLoad = false;
        // Follows the same pattern as autoRefreshData but reads the "load_new_data" flag, so
        // either flag can start a refresh.
        Boolean aBoolean = TrainInfoSp.getInstance().getTrainSpData("load_new_data", false);
        if (ptr_train != null && mScrollView != null)
        {
            if (aBoolean)
            {
                mScrollView.smoothScrollTo(0, 0);
                ptr_train.doPullRefreshing(true, 200);
                isLoad = true;
                TrainInfoSp.getInstance().setTrainSpData("load_new_data", false);
            }
        }
        return isLoad;
    }

    /**
     * 更新视频播放进度
     */
    private void updateProgress() {
        //每次返回到当前界面 播放进度条发生变化
        Boolean trainSpData = TrainInfoSp.getInstance().getTrainSpData("is_action_progress", false);
        // Acts only when the progress flag is set and the action list has items; the progress is
        // written into the first action only.
        if (trainSpData)
        {
            if (actionList != null && actionList.size() > 0 && appActionAdapter != null)
            {
                // The type defaults to "2" when the first item is null and picks the preference
                // key. For type "1" the key is "train_percent_1" in the "health_train" store, and
                // 0 is used when nothing is saved.
                String mType = "2";
                if (actionList.get(0) != null)
                {
                    mType = actionList.get(0).getType();
                }

                //进度
                Integer percent = PreferenceHelper.get(mActivity, "health_train", "train_percent_" + mType, 0);
                actionList.get(0).setProgress(percent + "");
                appActionAdapter.notifyDataSetChanged();
            }
        }
        // The flag is cleared in every case, even when the list was empty, so one stored change is
        // applied at most once.
        TrainInfoSp.getInstance().setTrainSpData("is_action_progress", false);
    }


    /**
     * 停止当前计划
     */
    private void cancelCampCustomize(final String cid, final String type) {
        // Called only from the clash dialog, with camid and type "3". On success it sets the
        // refresh flag, so onResume reloads this screen when the user comes back from the
        // questionnaire.
        Map<String, Object> mapRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        mapRequest.put("cid", cid);
        mapRequest.put("type", type);
        ApiImpl api = new ApiImpl();
        api.cancelCampCustomize(new CallBack<List<CancelCampCustomize>>(mActivity) {
            @Override
            public void onStart() {
                super.onStart();
                // A loading overlay stays up for the whole request, and onComplete or onError both
                // dismiss it.
                SimpleHUD.showLoadingMessage(mActivity, getResources().getString(com.lorrero.dascom.module_health.R.string.loading), true);

            }

            @Override
            public void onNext(List<CancelCampCustomize> list) {
                super.onNext(list);
                //返回1：成功
                if (null != list && list.size() > 0) {
                    String flag = list.get(0).getFlag();
                    // Only the first result's flag counts, and "1" means success. A null or empty
                    // list does nothing and shows no toast. The explicit TrainActivity.this.type
                    // is needed because the parameter named type hides the field.
                    if ("1".equals(flag)) {
                        TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);
                        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                                .withString("AdvUrl", url).withString("fromActivity", "1")
                                .withString("cid", programmeId).withString("type", TrainActivity.this.type)
                                .navigation();
                    } else {
                        ToastUtils.showShortToastSafe("操作失败");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, mapRequest);
    }

    /**
     * 是否需要去问卷调查
     */
    public void showMakeQuestionDialog(final String link) {
        // Builds a two-button dialog from a shared layout. A touch outside does not close it, so
        // the user has to choose.
        Dialog dialog = null;
        dialog = new Dialog(this, com.lorrero.dascom.module_health.R.style.commonDialog_style);
        //加载确定取消的自定义布局
        View viewMain = LayoutInflater.from(this).inflate(com.lorrero.dascom.module_health.R.layout.active_train_dialog, null);
        final TextView tv_content = (TextView) viewMain.findViewById(com.lorrero.dascom.module_health.R.id.tv_content);
        final TextView tv_operate1 = (TextView) viewMain.findViewById(com.lorrero.dascom.module_health.R.id.tv_operate1);
        final TextView tv_operate2 = (TextView) viewMain.findViewById(com.lorrero.dascom.module_health.R.id.tv_operate2);

        //赋值
        tv_content.setText("您有一份新的“定制训练升级问卷“需要填写，请及时完成问卷。");
        tv_operate1.setText("去做问卷");
        tv_operate2.setText("稍后再说");

        final Dialog finalDialog = dialog;
        // Opens the questionnaire detail with the current userId and the server link, then closes
        // the dialog.
        tv_operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TrainActivity.this, HealthQuestionnaireDetailActivity.class);
                intent.putExtra("userid",userId);
                intent.putExtra("itemurl",link);
                TrainActivity.this.startActivity(intent);
                finalDialog.dismiss();
            }
        });
        tv_operate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        //点击外围不会关闭dialog
        dialog.setCanceledOnTouchOutside(false);
        // The same dialog layout is reused by showHasClashDialog with different texts and actions.
        dialog.setContentView(viewMain);
        dialog.show();
    }

    /**
     * 已存在训练计划
     */
    public void showHasClashDialog(final String clashContent, final String camid) {
        Dialog dialog = null;
        // The confirm button starts the cancel request for the given camp. The questionnaire opens
        // only after that request succeeds, not at the tap itself.
        dialog = new Dialog(mActivity, R.style.commonDialog_style);
        //加载确定取消的自定义布局
        View viewMain = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null);
        final TextView tv_content = (TextView) viewMain.findViewById(R.id.tv_content);
        final TextView tv_operate1 = (TextView) viewMain.findViewById(R.id.tv_operate1);
        final TextView tv_operate2 = (TextView) viewMain.findViewById(R.id.tv_operate2);


        //赋值
        tv_content.setText(clashContent);
        tv_operate1.setText("是");
        tv_operate2.setText("否");

        final Dialog finalDialog = dialog;
        tv_operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent; loading and failure are then
                // shown by cancelCampCustomize.
                cancelCampCustomize(camid, "3");
                finalDialog.dismiss();
            }
        });
        tv_operate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        //点击外围不会关闭dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewMain);
        dialog.show();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        stop();
    }

    @Override
    public void CallBack(int state)
    {
        // Only state 3 restarts the carousel, and every other state pauses it.
        if (state == 3)
        {
            start();
        }
        else
        {
            stop();
        }
    }


    /**
     * 课程库图片联播
     */
    private MyHandler myHandler = new MyHandler(this, new MyHandler.DealResult()
    {
        // Drives the course carousel. Each message 0 moves the pager forward one page with
        // animation and schedules the next tick 3000 ms later, so it keeps running until stop()
        // removes the pending message.
        @Override
        public void dealResult(Message msg, boolean msgNull)
        {
            if (!msgNull)
            {
                switch (msg.what)
                {
                    case 0:
                        if (vp_class_lib != null)
                        {
                            // The next tick is scheduled only while the pager exists.
                            vp_class_lib.setCurrentItem(vp_class_lib.getCurrentItem() + 1, true);
                            myHandler.sendEmptyMessageDelayed(0, 3000);
                        }
                        break;

                    default:
                        break;
                }
            }

        }
    });

    private void stop()
    {
        // Removing every pending message 0 ends the self-scheduling loop; onPause calls this so
        // the carousel does not run while the screen is hidden.
        if (myHandler != null)
        {
            myHandler.removeMessages(0);
        }
    }

    private void start()
    {
        // Pending ticks are removed before one new tick is scheduled, so repeated calls from
        // onResume, update and CallBack still leave only one timer.
        if (isNeed && myHandler != null)
        {
            synchronized (TrainActivity.class)
            {
                myHandler.removeMessages(0);
                myHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }


}
