/*
 * Shows the user's health behavior index page: a score with a colored evaluation badge, a six-axis
 * radar chart, a suggestions fragment, a weekly task fragment and a recommended-reading list, plus
 * a share mode that turns the page into an image. onCreate builds the views through initView,
 * which ends in initData. onResume then fires two requests to the same index endpoint: one feeds
 * the score, radar, suggestions and list through setBehaviorIndexData, and the other feeds the
 * task fragment. Both success paths store the reply as JSON under "behavior_index" plus the user
 * id, and both error paths read that entry back. Sharing calls changeView("cut"), captures the
 * scroll view after a delay, and calls changeView("dismiss") when the share pop closes.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.NewShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.RecommedNewAdapter;
import com.lorrero.dascom.module_health.fragment.BehaviorSuggestionsFragment;
import com.lorrero.dascom.module_health.fragment.HealthTaskTodayFragment;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.RadarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the back, see-more, explain and share controls, and as its
 * own item listener for the reading list.
 */
public class HealthBehaviorIndexActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView iv_back;
    private ScrollView behavior_scroll;
    private ImageView img_right;
    private TextView tv_title, tvStatusBar, health_index_score, health_index_evaluate, nick_name, share_time, see_more;
    private RadarView radar_view;
    private BehaviorSuggestionsFragment fragment_suggestions;
    private ListView listView;
    private CircleImageView header_image;
    private RelativeLayout index_score_evaluate, recommend_read, mLayoutTitle, radar_view_rl;
    private HealthTaskTodayFragment fragment_week_index;
    /**
     * Two holders for replies from the same endpoint: the first drives the index, radar,
     * suggestions and list, and the second only the weekly task fragment.
     */
    private HealthBehaviorIndexResponse mBehaviorIndexResponse , mBehaviorTaskResponse;
    private LinearLayout ll_name_time, share_suggestions, share_qr_ll;
    private TextView content;
    /**
     * Read once in initData; it goes into every request and into the cache key, so reads and
     * writes of the cache stay tied to the same user.
     */
    private int userId;
    private int mLayoutTitleHeight/*头布局的高*/, mStatusBarHeight;
    /**
     * Recreated on each share tap; the field simply points at the newest pop.
     */
    private NewShareMenuPop shareMenuWindow;
    private Context mContext;
    private String headPic;
    private CusTextView share_suggestions_content;

    private RecommedNewAdapter newAdapter;
    private GradientDrawable mDrawable;
    //适配器数据
    private ArrayList<HealthBehaviorIndexResponse.ListBean> newList = new ArrayList<>();
    private TextView share_text; //分享文字
    private View healthBehaviorBackgroundView; //背景 View
    private ImageView healthBehaviorBackgroundImage; //背景图片
    /**
     * Assigned only when the reply has a health index, so after a reply without one it keeps its
     * earlier value.
     */
    private int score = 0;
    /**
     * Radar values in a fixed axis order, as filled by setBehaviorIndexData: 0 jianzou, 1 diet, 2
     * pressure, 3 sugar, 4 weight, 5 train. The same array instance is reused on every update and
     * is passed to both the radar view and the suggestions fragment.
     */
    private int[] radarData = {0, 0, 0, 0, 0, 0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_behavior_index);
        mContext = HealthBehaviorIndexActivity.this;
        // initView must run before the background calls below, because they use
        // healthBehaviorBackgroundView and healthBehaviorBackgroundImage, which initView looks up.
        initView();
        // 加载健康模块背景
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(HealthBehaviorIndexActivity.this, healthBehaviorBackgroundView, healthBehaviorBackgroundImage);
        // The activity is the lifecycle owner, so background changes published elsewhere repaint
        // this page only while it is alive; a null config is ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(HealthBehaviorIndexActivity.this, healthBgConfig -> {
            if (healthBgConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBgConfig, healthBehaviorBackgroundView, healthBehaviorBackgroundImage);
            }
        });
    }

    private void initView() {

        //获取状态栏高度和标题的高度
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        // With a transparent status bar the content extends under it, so tvStatusBar is sized to
        // the status bar height as a spacer, and the title bar is pushed down by the same amount.
        StatusBarCompat.compat(this, Color.TRANSPARENT);

        healthBehaviorBackgroundView = findViewById(R.id.health_behavior_background_view);
        healthBehaviorBackgroundImage = findViewById(R.id.health_behavior_background_image);
        tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The params object is changed in place without setLayoutParams; this works here because
        // the view has not been laid out yet, so the first layout picks the change up.
        layoutParams.height = mStatusBarHeight;

        mLayoutTitle = (RelativeLayout) findViewById(R.id.title);//头布局
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        // Taken from the layout before the margin is changed; it is only stored.
        mLayoutTitleHeight = layoutParams1.height;
        //给布局设置间距 top
        layoutParams1.topMargin = mStatusBarHeight;
        mLayoutTitle.setLayoutParams(layoutParams1);
        tv_title = (TextView) mLayoutTitle.findViewById(R.id.tv_title);
        iv_back = (ImageView) mLayoutTitle.findViewById(R.id.iv_back);
        img_right = (ImageView) mLayoutTitle.findViewById(R.id.img_right);

        behavior_scroll = ((ScrollView) this.findViewById(R.id.behavior_scroll));
        //雷达图表
        radar_view = (RadarView) this.findViewById(R.id.radar_view);
        recommend_read = (RelativeLayout) this.findViewById(R.id.recommend_read);
        health_index_score = (TextView) this.findViewById(R.id.health_index_score);
        health_index_evaluate = (TextView) this.findViewById(R.id.health_index_evaluate);
        // The field is declared further down the class, which Java allows; its click listener is
        // attached in initData.
        health_index_explain = (ImageView) this.findViewById(R.id.health_index_explain);
        index_score_evaluate = (RelativeLayout) this.findViewById(R.id.index_score_evaluate);
        radar_view_rl = (RelativeLayout) this.findViewById(R.id.radar_view_rl);
        header_image = (CircleImageView) this.findViewById(R.id.header_image);
        nick_name = (TextView) this.findViewById(R.id.nick_name);
        share_time = (TextView) this.findViewById(R.id.share_time);
        content = (TextView) this.findViewById(R.id.content);
        share_suggestions = (LinearLayout) this.findViewById(R.id.share_suggestions);
        share_suggestions_content = (CusTextView) this.findViewById(R.id.share_suggestions_content);
        share_qr_ll = (LinearLayout) this.findViewById(R.id.share_qr_ll);
        share_text = (TextView) this.findViewById(R.id.share_text);
        ll_name_time = (LinearLayout) this.findViewById(R.id.ll_name_time);
        FragmentManager fragmentManager = getSupportFragmentManager();
        //综合提醒
        fragment_suggestions = (BehaviorSuggestionsFragment) fragmentManager.findFragmentById(R.id.fragment_suggestions);

        //推荐阅读
        see_more = this.findViewById(R.id.see_more);
        listView = (ListView) this.findViewById(R.id.listView);

        iv_back.setOnClickListener(this);
        see_more.setOnClickListener(this);
        img_right.setOnClickListener(this);

        //本周健康任务
        fragment_week_index = (HealthTaskTodayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_week_index);

        // Runs last, after every view and fragment reference has been set.
        initData();
    }

    private ImageView health_index_explain;

    private void initData() {
        // Read only here, so a login change while this activity exists is not picked up until it
        // is created again.
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        tv_title.setText(getResources().getString(R.string.health_behavior_index));

        //健康指数说明
        health_index_explain.setOnClickListener(this);

        //推荐阅读的数据
        newList.add(new HealthBehaviorIndexResponse.ListBean("", "2022-01-01", "", "推荐阅读", ""));
        // Two placeholder entries stay in newList until setBehaviorIndexData receives a non-null
        // list. The adapter is attached only there, so if the list is null these placeholders are
        // what gets saved and shown.
        newList.add(new HealthBehaviorIndexResponse.ListBean("", "2022-01-01", "", "推荐阅读", ""));

        setHeadPicIcon();
        nick_name.setText(LoginInfoSp.getInstance(mContext).getNickName());

        //1.构建一个SpannableString对象
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.share_text1));

        //2. 设置OrangeSpan
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f58c28)), 2, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 2 up to but not including 9 of share_text1 get the orange color; setSpan
        // throws if the string is shorter than 9 characters, so the resource must keep at least
        // that length.
        share_text.setText(spannableString);

    }

    //获取行为指数数据
    private void getIndexData() {
        // Base request parameters plus the user id; each outcome ends in setBehaviorIndexData
        // whenever there is data to show.
        Map<String, Object> refringementReqest = HttpReqParaCommon.getBasePhpRequest(mContext);
        refringementReqest.put("userid", userId);
        new ApiImpl().getHealthBehaviorIndex(new BaseCallBack<HealthBehaviorIndexResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                Log.e("行为指数参数：", "e  " + e);
                // On failure the last reply stored by upDatas or refreshDatas is replayed. With no
                // stored entry the page keeps whatever it already shows.
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                String personInfoRespStr = (String) SharedPreferencesUtils.getParam(mContext, "behavior_index" + userId, "");
                if (!TextUtils.isEmpty(personInfoRespStr)) {
                    mBehaviorIndexResponse = new Gson().fromJson(personInfoRespStr, HealthBehaviorIndexResponse.class);
                    setBehaviorIndexData();
                }
            }

            @Override
            public void onSuccess(HealthBehaviorIndexResponse healthBehaviorIndexResponse) {
                Log.e("健康行为指数", "healthBehaviorIndexResponse" + new Gson().toJson(healthBehaviorIndexResponse, HealthBehaviorIndexResponse.class));
                mBehaviorIndexResponse = healthBehaviorIndexResponse;
                upDatas();
            }
        }, refringementReqest);
    }

    private void upDatas() {
        // Caching before display lets a later failed request rebuild the same state; Gson
        // serializes the whole reply, reading list included.
        String personInfoRespStr = new Gson().toJson(mBehaviorIndexResponse, HealthBehaviorIndexResponse.class);
        SharedPreferencesUtils.setParam(mContext, "behavior_index" + userId, personInfoRespStr);
        setBehaviorIndexData();
    }

    /**
     * Expects mBehaviorIndexResponse to be set; each caller assigns it just before the call.
     */
    private void setBehaviorIndexData() {
        //行为指数赋值
        if (mBehaviorIndexResponse.getHealthindex() != null) {

            score = mBehaviorIndexResponse.getHealthindex().getHealthnum();
            img_right.setVisibility(View.VISIBLE);//指数分享图标
            health_index_evaluate.setVisibility(View.VISIBLE);//显示指数评价
            // indexColorChange also resets the text size to 36 and the top margin to 0, undoing
            // the "--" styling from the branch below.
            indexColorChange(score, mBehaviorIndexResponse.getHealthindex().getEvaluate());//健康行为指数

            //雷达图数据
            radarData[0] = mBehaviorIndexResponse.getHealthindex().getJianzou();
            radarData[1] = mBehaviorIndexResponse.getHealthindex().getDiet();
            radarData[2] = mBehaviorIndexResponse.getHealthindex().getPressure();
            radarData[3] = mBehaviorIndexResponse.getHealthindex().getSugar();
            radarData[4] = mBehaviorIndexResponse.getHealthindex().getWeight();
            radarData[5] = mBehaviorIndexResponse.getHealthindex().getTrain();
            radar_view.setRadarData(radarData);

            //综合提醒数据
            fragment_suggestions.setIndexData(mBehaviorIndexResponse.getHealthindex(), radarData);
            //分享数据，综合提醒
            share_suggestions_content.setText(mBehaviorIndexResponse.getHealthindex().getProposal());


        } else {
            // Without a health index the share icon is hidden, so share mode cannot be entered;
            // the score shows "--" at size 20 with a 15 dp top margin.
            img_right.setVisibility(View.GONE);//指数分享图标
            health_index_score.setTextColor(getResources().getColor(R.color.color_e29a0a));
            health_index_score.setText("--");
            health_index_score.setTextSize(20);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) health_index_score.getLayoutParams();
            layoutParams.topMargin = HealthUtils.dipToPx(mContext, 15);
            health_index_score.setLayoutParams(layoutParams);
            health_index_evaluate.setVisibility(View.GONE);//不显示指数评价

            //雷达图数据
            radarData[0] = 0;
            radarData[1] = 0;
            radarData[2] = 0;
            radarData[3] = 0;
            radarData[4] = 0;
            radarData[5] = 0;
            // Zeros are pushed so the radar drops any shape left from an earlier reply.
            radar_view.setRadarData(radarData);

            //综合提醒数据
            fragment_suggestions.setIndexData(null, radarData);

            //分享数据，综合提醒
            share_suggestions_content.setText(getResources().getString(R.string.suggestions_short_data));

        }

        //设置列表数据
        if (NetworkUtils.isConnected()) {
            // Online the list comes from the reply; offline it comes from the list stored by
            // saveList on an earlier pass. A null list leaves newList unchanged, while an empty
            // list clears it and the reading section shows no rows.
            List<HealthBehaviorIndexResponse.ListBean> list = mBehaviorIndexResponse.getList();
            if (null != list) {
                newList.clear();
                if (list.size() != 0) {
                    newList.addAll(list);
                }
            }
        } else {
            List<HealthBehaviorIndexResponse.ListBean> list = SharedPreferencesUtils.getList(mContext);
            if (null != list) {
                newList.clear();
                if (list.size() != 0) {
                    newList.addAll(list);
                }
            }
        }
        // The chosen list is stored again for the next offline pass. A new adapter is built on
        // every call instead of notifying the old one.
        SharedPreferencesUtils.saveList(mContext, newList);
        newAdapter = new RecommedNewAdapter(mContext, newList);
        listView.setAdapter(newAdapter);
        listView.setOnItemClickListener(this);//单个item的点击

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page refreshes on return from the pages opened
        // here. They call the same endpoint with the same parameters and write the same cache key,
        // so the cache holds whichever reply arrived last.
        getIndexData();
        getTaskData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // Goes through the onBackPressed override, so the card data update runs here too.
            this.onBackPressed();

        }else if (view.getId() == R.id.see_more) {//推荐阅读，查看更多

            Intent intent1 = new Intent(this, HealthKnowledgeActivity.class);
            startActivity(intent1);

        } else if (view.getId() == R.id.health_index_explain) {//跳转到健康指数说明页

            Intent intent1 = new Intent(mContext, HealthIndexExplainActivity.class);
            startActivity(intent1);

        } else if (view.getId() == R.id.img_right) {//分享

            SimpleHUD.showLoadingMessage(HealthBehaviorIndexActivity.this, "加载中...", true);
            // Switches to the share-only layout (header, suggestion text, footer) and hides the
            // title, status bar spacer, reading list and suggestions fragment, so the capture
            // shows only what is meant to be shared.
            changeView("cut");

            // The 500 ms delay gives the visibility and margin changes from changeView time to be
            // laid out before the scroll view is drawn into a bitmap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Long now = System.currentTimeMillis();
                    // The file name carries the current milliseconds, so each share writes its own
                    // file in the camera folder of external storage. share_time shows the same
                    // instant, and the capture is written to this path.
                    String filePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/View_" + now + ".jpg";
                    String date_text = formatDate(now);
                    share_time.setText(date_text);

                    //分享图片
                    Bitmap viewToBitmap = PictureUtil.getScrollViewBitmap(behavior_scroll, filePath);
                    //获取屏幕分辨率
                    DisplayMetrics metrics = new DisplayMetrics();
                    HealthBehaviorIndexActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int mScreenWidth = metrics.widthPixels;
                    Map<String, Object> map = new HashMap<>();
                    // The share pop gets the screen width, this page's name, the image path and
                    // share way 2 in one map, along with the captured bitmap.
                    map.put("mScreenWidth", mScreenWidth);
                    map.put("fromWhere", "HealthBehaviorIndexActivity");
                    map.put("ShareImg", filePath);
                    map.put("ShareWay", 2);

                    shareMenuWindow = new NewShareMenuPop(HealthBehaviorIndexActivity.this, map, viewToBitmap);

                    // When the pop reports it is closing, changeView("dismiss") brings the normal
                    // page back.
                    shareMenuWindow.setOnPageStateChangedListener(new NewShareMenuPop.OnPageStateChangedListener() {
                        @Override
                        public void dismissPage() {
                            //处理自定义分享时的一些状态隐藏，回复
                            changeView("dismiss");
                        }
                    });

                    Window window = shareMenuWindow.getWindow();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部
                    window.setWindowAnimations(R.style.AnimBottom);//动画
                    // Because the Back key cannot close the pop, the page is restored only through
                    // dismissPage.
                    shareMenuWindow.setCancelable(false);//是否可用返回键取消弹窗
                    shareMenuWindow.show();
                    // The loading HUD shown before the delay stays up until the pop is on screen.
                    SimpleHUD.dismiss();
                }
            }, 500);
        }
    }

    /**
     * 处理分享时一些点的显示隐藏
     */
    private void changeView(String from) {
        // Only "cut" and "dismiss" are handled; any other value changes nothing.
        if ("cut".equals(from)) {//隐藏的同时设置分享动画、内容

            ll_name_time.setVisibility(View.VISIBLE);//头像、名字、时间
            share_qr_ll.setVisibility(View.VISIBLE);//分享的尾部
            share_suggestions.setVisibility(View.VISIBLE);//分享建议
            content.setVisibility(View.VISIBLE);//分享建议的显示

            recommend_read.setVisibility(View.GONE);//推荐阅读，指数说明
            fragment_suggestions.getView().setVisibility(View.GONE);//综合提醒
            tvStatusBar.setVisibility(View.GONE);//状态栏
            mLayoutTitle.setVisibility(View.GONE);//头布局
            // The radar block's params are changed in place. The visibility changes in the same
            // call request a new layout, which applies the 80 dp top gap that leaves room for the
            // share header.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) radar_view_rl.getLayoutParams();
            layoutParams2.topMargin = HealthUtils.dipToPx(mContext, 80);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        } else if ("dismiss".equals(from)) {//显示

            ll_name_time.setVisibility(View.GONE);//头像、名字、时间

            share_qr_ll.setVisibility(View.GONE);//分享的尾部
            share_suggestions.setVisibility(View.GONE);//分享建议
            content.setVisibility(View.GONE);//分享建议的显示

            recommend_read.setVisibility(View.VISIBLE);//推荐阅读，指数说明
            fragment_suggestions.getView().setVisibility(View.VISIBLE);//综合提醒
            tvStatusBar.setVisibility(View.VISIBLE);//状态栏
            mLayoutTitle.setVisibility(View.VISIBLE);//头布局
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) radar_view_rl.getLayoutParams();
            // dipToPx of 0 is 0, so the radar block goes back to sitting at the top of its parent.
            layoutParams2.topMargin = HealthUtils.dipToPx(mContext, 0);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);//头部不变了
        }
    }

    /**
     * 推荐阅读，单个item被点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Intent intent1 = new Intent(mContext, AdvertisePagerActivity.class);
        // position indexes newList, the same list the adapter was built on, so the clicked row and
        // the data here match.
        intent1.putExtra("AdvUrl", newList.get(position).getUrl());
        intent1.putExtra("essayAid", newList.get(position).getAid());
        intent1.putExtra("fromActivity", "HealthKnowledgeActivity");
        startActivity(intent1);

    }

    /**
     * 设置用户头像
     */
    private void setHeadPicIcon() {
        // The path is Config.path(), then the user id, then "_big.jpg".
        headPic = Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big" + ".jpg";
        // decodeFile returns null when the file is missing or cannot be decoded, and then the
        // default header from the mine module's resources is used.
        Bitmap bm = BitmapFactory.decodeFile(headPic);
        if (bm != null) {
            header_image.setImageBitmap(bm);
        } else {
            Drawable drawable = this.getResources().getDrawable(com.lorrero.dascom.module_mine.R.drawable.icon_defult_header);
            header_image.setImageDrawable(drawable);
        }
    }

    /**
     * 时间日期转换需要的格式
     */
    private String formatDate(long mLong) {
        // The pattern gives year, month and day with Chinese unit characters; month and day have
        // no zero padding.
        String date = DateUtil.getDateStr("yyyy年M月d日", mLong);
        return date;
    }

    /**
     * 设置健康行为指数颜色
     *
     * @param score 颜色改变
     */
    private void indexColorChange(int score, String evaluate) {
        // A fresh drawable on each call, so the badge color never carries over from an earlier
        // score.
        mDrawable = new GradientDrawable();
        health_index_score.setText(score + "");
        health_index_score.setTextSize(36);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) health_index_score.getLayoutParams();
        layoutParams.topMargin = 0;
        health_index_score.setLayoutParams(layoutParams);
        // Bands: below 60, 60 to 74, 75 to 89, and 90 to 100. For example, 74 falls in the second
        // band and 75 in the third. A score above 100 sets the text and badge with no color
        // chosen. A negative score still shows its number, but the evaluation text and badge are
        // left unchanged.
        if (score >= 0) {

            if (score < 60) {

                health_index_score.setTextColor(getResources().getColor(R.color.color_E76459));
                mDrawable.setColor(getResources().getColor(R.color.color_E76459));

            } else if (score < 75) {

                health_index_score.setTextColor(getResources().getColor(R.color.weight_type_three));
                mDrawable.setColor(getResources().getColor(R.color.weight_type_three));

            } else if (score < 90) {

                health_index_score.setTextColor(getResources().getColor(R.color.color_e29a0a));
                mDrawable.setColor(getResources().getColor(R.color.color_e29a0a));

            } else if (score <= 100) {

                health_index_score.setTextColor(getResources().getColor(R.color.weight_type_two));
                mDrawable.setColor(getResources().getColor(R.color.weight_type_two));

            }
            health_index_evaluate.setText(evaluate);
            health_index_evaluate.setBackground(mDrawable);
        }
    }

    /**
     * Calls the same endpoint as getIndexData, but the reply only reaches fragment_week_index; the
     * score, radar and list are not touched here.
     */
    private void getTaskData() {

        Map<String, Object> refringementReqest = HttpReqParaCommon.getBasePhpRequest(mContext);
        refringementReqest.put("userid", userId);
        new ApiImpl().getHealthBehaviorIndex(new BaseCallBack<HealthBehaviorIndexResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                Log.e("行为指数参数：", "e  " + e);
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                String personInfoRespStr = (String) SharedPreferencesUtils.getParam(mContext, "behavior_index" + userId, "");
                // Offline, the cached response is passed to fragment_week_index, so the task
                // fragment is refreshed from cache.
                if (!TextUtils.isEmpty(personInfoRespStr)) {
                    mBehaviorTaskResponse = new Gson().fromJson(personInfoRespStr, HealthBehaviorIndexResponse.class);
                    fragment_week_index.setTaskData(mBehaviorTaskResponse);
                }

            }

            @Override
            public void onSuccess(HealthBehaviorIndexResponse healthBehaviorIndexResponse) {
                Log.e("健康行为指数", "healthBehaviorIndexResponse" + new Gson().toJson(healthBehaviorIndexResponse, HealthBehaviorIndexResponse.class));
                mBehaviorTaskResponse = healthBehaviorIndexResponse;
                refreshDatas();
            }
        }, refringementReqest);
    }

    private void refreshDatas() {
        // Shares the "behavior_index" key with upDatas, so this write replaces the copy that
        // getIndexData stored and reads back offline.
        String personInfoRespStr = new Gson().toJson(mBehaviorTaskResponse, HealthBehaviorIndexResponse.class);
        SharedPreferencesUtils.setParam(mContext, "behavior_index" + userId, personInfoRespStr);
        fragment_week_index.setTaskData(mBehaviorTaskResponse);
    }

    @Override
    public void onBackPressed() {
        // The card data update runs after the default back handling, whether Back is pressed or
        // the title's back icon is tapped.
        super.onBackPressed();
        CommonUtils.updateCardData(mContext);
    }
}
