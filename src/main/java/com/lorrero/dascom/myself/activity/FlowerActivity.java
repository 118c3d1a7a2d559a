/*
 * Shows a user's red-flower count and two countdown tracks, days left out of 100 and out of 365,
 * each drawn as a text label, a vertical progress bar and a stage image. onCreate opens two
 * per-user SharedPreferences files and builds the views. initData then paints the cached values
 * through loadCache and, when online, sends task 3344, whose reply goes through handler to
 * jsonParserFlower. jsonParserFlower compares the reply with the fields loadCache filled
 * (flowerNum, lastValueb, lastValuey, validTime), so loadCache must run before it. When the count
 * rose it plays chained scale and fade animations, then writes the new values and the current time
 * back to the cache.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.customview.VerticalProgressBar;
import com.lorrero.dascom.home.customview.WindyView;
import com.lorrero.dascom.home.entity.Flower;
import com.lorrero.dascom.home.util.CommonUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 小红花
 */
public class FlowerActivity extends RootActivity implements View.OnClickListener {
    private static final String TAG = "FlowerActivity";// 类名
    public static final String LOADING_STRING = "正在加载..."; // 加载界面显示字样
    public static final String NETWORK_STATE_STRING = "网络不可用";// 网络不可用字样
    public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";// 网络不给力字样
    public static final int ANIMATION_TIME = 2500;// 动画时间

    private RelativeLayout rl_parent;// 父布局
    private ImageView iv_back; // 返回按钮
    private ImageView iv_miao100;// 100植物
    private ImageView iv_miao365;// 365植物
    private ImageView iv_flower_left, iv_flower_right;// 小红花

    private TextView tv_flowerNumber;// 花朵数
    private TextView tv_100Need;// 100完成
    private TextView tv_365Need;// 365完成

    private AlphaAnimation alpha;// 渐隐动画
    private WindyView view1;// 风
    private VerticalProgressBar progress_right, progress_left;// 进度条
    private ImageView iv_flower_scale;// 花朵

    /**
     * Cache file named fileName plus the user id, so each user keeps separate flowernum,
     * lastvalueb, lastvaluey and validTime entries; jsonParserFlower writes it and loadCache reads
     * it.
     */
    private SharedPreferences sp;// 持久化
    private SharedPreferences.Editor editor;
    private String fileName = "flower";

    /**
     * Separate per-user file ("flowerFirst" plus user id) holding only the isFirst flag, which
     * jsonParserFlower sets to false after the first parsed reply.
     */
    private SharedPreferences flowerPreferences;// 第一次
    private SharedPreferences.Editor mEditor;

    /**
     * Time in milliseconds of the last saved server reply; loadCache defaults it to the current
     * time when absent, so a user with no cache counts as inside the one-week window.
     */
    private long validTime;//缓存里面的 时间戳
    /**
     * Both remaining-day values are stored already clamped to 1..100 and 1..365, so the only
     * out-of-range value loadCache can read here is the default 0.
     */
    private int lastValueb;// 缓存里面数据（100）
    private int lastValuey;// 缓存里面数据（365）
    /**
     * Cached count from the previous reply; a server count above it is what triggers the flower
     * animations.
     */
    private int flowerNum;//缓存里面花朵个数
    /**
     * 1.网络访问云盘的数据 和 本地数据进行对比  花朵样式不同
     * 2.网络访问云盘的数据 和 本地数据进行对比  小红花个数不同
     * 以上两点无论是缓存的数据还是从云平台服务器上获取数据 都需要比较
     */
    private boolean isFirst;// 第一次进入小红花
    /**
     * Taken in initData before loadCache runs, so when validTime falls back to the current time,
     * timeContainer - validTime is zero or negative and counts as within the week.
     */
    private long timeContainer;//打开小红花时候的时间
    /**
     * 604,800,000 ms; the factors are multiplied as int, which still fits because the product is
     * below 2,147,483,647.
     */
    private static final long ONEWEEK = 7*24*60*60*1000; //提示有效时间一周

    /**
     * 数组图片
     */
    public int[] images = {R.drawable.icon_five, R.drawable.icon_four,
            R.drawable.icon_three, R.drawable.icon_two, R.drawable.icon_one};

    /**
     * Seven stages for the 365-day track, indexed by setDifferenceImage so that index 6 is the
     * stage with the most days left and index 0 the last 47 days; images above is indexed the same
     * way by setImageStyle in 20-day bands.
     */
    public int[] pictures = {R.drawable.icon_seven1, R.drawable.icon_six1,
            R.drawable.icon_five1, R.drawable.icon_four1, R.drawable.icon_three1,
            R.drawable.icon_two1, R.drawable.icon_one1};

    public boolean isFlag = false;

    /**
     * Receives the HttpApi result for task 3344: arg1 carries the status and obj the raw response
     * text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 3344 is handled; any other message is ignored.
            switch (msg.what) {
                case 3344:// 小红花数据请求
                    // This case only shows the notice; the cached values were already painted by
                    // initData before the request was sent.
                    if (msg.arg1 == -100) {// 无网络不可用
                        SimpleHUD.showInfoMessage(FlowerActivity.this, NETWORK_STATE_STRING);
                    } else if (msg.arg1 == 1) {// 请求成功
                        SimpleHUD.dismiss();
                        CallBackResult(msg.obj);
                    } else if (msg.arg1 == -1) {// 网络不给力
                        // A failed request re-reads the cache so the screen keeps the last saved
                        // values before the error message appears.
                        loadCache();
                        SimpleHUD.showErrorMessage(FlowerActivity.this, AMEND_FAILURE_STRING);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_flower);
        MainService.addActivity(this);

        // Defaults to true when the extra is absent; initData clears it when the device is
        // offline.
        isFlag = getIntent().getBooleanExtra("isFlag", true);

        userid = LoginUser.getInstance(this).getUserid();
        // Both preference files are keyed by user id, so another account on the same device starts
        // with its own first-visit flag and an empty cache.
        flowerPreferences = getSharedPreferences("flowerFirst" + userid, MODE_PRIVATE);
        isFirst = flowerPreferences.getBoolean("isFirst", true);// 第一次进入小红花
        sp = getSharedPreferences(fileName + userid, MODE_PRIVATE);
        editor = sp.edit();
        // initView must run before initData, because loadCache writes to the text views, progress
        // bars and image views looked up there.
        initView();
        initData();
    }

    /**
     * 初始化界面View
     */
    @SuppressLint("NewApi")
    private void initView() {

        alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(ANIMATION_TIME);

        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        // The cloud view's thread started below keeps running until isStartThread(false) is
        // called, which onDestroy and the back button both do.
        view1 = new WindyView(FlowerActivity.this, R.drawable.icon_cloud_a3, 500,
                CommonUtils.getScreenHeight(FlowerActivity.this) / 3, 20);
        rl_parent.addView(view1);
        view1.move();
        view1.isStartThread(true);

        progress_right = (VerticalProgressBar) findViewById(R.id.progress_right);
        progress_left = (VerticalProgressBar) findViewById(R.id.progress_left);
        iv_back = (ImageView) findViewById(R.id.iv_back);// 退出
        iv_miao100 = (ImageView) findViewById(R.id.iv_miao100);
        iv_miao365 = (ImageView) findViewById(R.id.iv_miao365);

        iv_flower_scale = (ImageView) findViewById(R.id.iv_flower_scale);

        tv_flowerNumber = (TextView) findViewById(R.id.tv_flowerNumber);
        tv_100Need = (TextView) findViewById(R.id.tv_100Need);
        tv_365Need = (TextView) findViewById(R.id.tv_365Need);

        iv_flower_right = (ImageView) findViewById(R.id.iv_flower_right);
        iv_flower_left = (ImageView) findViewById(R.id.iv_flower_left);

        // Only the back button gets a click listener, so onClick needs no other cases.
        iv_back.setOnClickListener(this);
    }

    /**
     * 初始化数据user_id
     */
    private void initData() {
        // 记录打开页面时的时间
        timeContainer = new Date().getTime();

        // When online, the cached values are shown first and the request then runs through
        // HttpApi.start; its reply arrives in handler with what 3344, matching the Task id built
        // here.
        if (HttpApi.isNetworkAvailable(this)) {
            loadCache();
            LogC.e(TAG, "有网");

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userid", userid);
            Task task = new Task(3344, map);
            HttpApi http = new HttpApi(FlowerActivity.this, handler, task);
            http.start();

        } else {
            // Offline path shows only the cache; no request is sent, so jsonParserFlower and its
            // animations never run.
            isFlag = false;
            SimpleHUD.showInfoMessage(FlowerActivity.this, NETWORK_STATE_STRING);
            loadCache();
            LogC.v(TAG, "无网");
        }

    }

    // 根据json结果获取数据
    protected void CallBackResult(Object result) {

        // 没有返回数值时 显示缓存获取值
        if (null == result || "".equals(result) || result.equals("null")) {

            // A null, empty or literal "null" response leaves the cached values from initData on
            // screen and only hides the loading indicator.
            SimpleHUD.dismiss();
        } else {
            // The cast assumes HttpApi delivers the response as a String.
            String jsonString = (String) result;
            LogC.e(TAG, jsonString);
            jsonParserFlower(jsonString);
        }
    }

    /**
     * Parses the reply, updates labels, bars and stage images, picks animations by comparing with
     * the cached fields, then overwrites the cache; getInt throws JSONException for a missing or
     * non-integer key, which sends control to the catch and back to loadCache.
     */
    private void jsonParserFlower(String jsonString) {
        Flower info = new Flower();
        try {
            int imageview;// 左边五个图片
            int picture;// 右边七个图片
            // An empty string skips everything, including the cache write.
            if (!jsonString.equals("")) {
                JSONObject jsonObject = new JSONObject(jsonString);
                info.setFlowernum(jsonObject.getInt("flowernum"));
                info.setLastvalueb(jsonObject.getInt("lastvalueb"));
                info.setLastvaluey(jsonObject.getInt("lastvaluey"));
                LogC.e(TAG, "Json数据：" + info.toString());
                info.setUserid(jsonObject.getInt("userid"));
                tv_flowerNumber.setText(" " + info.getFlowernum());// 小红花数量
                // Labels use the clamped day counts: a server value of 0 or 150 on the 100-day
                // track shows 100, while 37 shows 37.
                tv_100Need.setText("还需"
                        + setLfetNeedDays(info.getLastvalueb()) + "天获得小红花");
                tv_365Need.setText("还需"
                        + setRightNeedDays(info.getLastvaluey()) + "天获得小红花");
                // setImageStyle and setDifferenceImage also change the small flower views'
                // visibility as a side effect, even when the guard below keeps the old stage
                // images.
                imageview = setImageStyle(setLfetNeedDays(info.getLastvalueb()));
                picture = setDifferenceImage(setRightNeedDays(info.getLastvaluey()));

                // The stage images are only replaced here when no new flower was earned, on the
                // first visit, or when the cache is older than one week; otherwise, when the count
                // rose, the old cached stage stays visible so the scale and fade animations can
                // play over it before the final image is set.
                if (flowerNum >= info.getFlowernum() || isFirst
                        || timeContainer - validTime > ONEWEEK) {
                    iv_miao100.setBackgroundResource(imageview);// 左边图片5个样式
                    iv_miao365.setBackgroundResource(picture);// 右边图片7个
                }
                // 设置进度条
                int screntLeftProgress = setLfetNeedDays(info.getLastvalueb());
                int screntRightProgress = setRightNeedDays(info.getLastvaluey());
                LogC.e(TAG,"左边   "+screntLeftProgress);
                LogC.e(TAG,"左边"+"====进度值 "+(progress_left.getMax() - screntLeftProgress));
                // Bars fill as days run out: progress is the bar's max minus the remaining days,
                // so with a max of 100 and 37 days left the left bar shows 63.
                progress_left.setProgress(progress_left.getMax()
                        - screntLeftProgress);
                progress_right.setProgress(progress_right.getMax()
                        - screntRightProgress);

                // Count rose since the cached reply: the big flower grows from 1.0 to 1.2 over 2 s
                // and stays enlarged; otherwise it is simply made visible.
                if (flowerNum < info.getFlowernum()) {
                    /**
                     * 对比本地数据和服务器数据库数据中小红花个数进行小红花动画特效
                     */
                    // 小红花放大缩小
                    smalFlowerAnimaiton(iv_flower_scale);
                } else {
                    // 小红花出现
                    iv_flower_scale.setVisibility(View.VISIBLE);
                }

                // On the first visit neither the toast nor the side animations run; the flag is
                // cleared in its own file, while this instance keeps isFirst true.
                if (isFirst) {// 第一次进入
                    mEditor = flowerPreferences.edit();
                    mEditor.putBoolean("isFirst", false);
                    mEditor.commit();
                } else {
                    // Side animations and the toast fade-in need both a higher count and a cache
                    // no more than ONEWEEK old; a cache saved eight days ago hides the toast even
                    // when the count rose.
                    if (flowerNum < info.getFlowernum()
                            && timeContainer - validTime <= ONEWEEK) {// 不是第一次进入&&小红花个数不同&&还有一周的有效时间
                        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);// 透明度为半透明---不透明
                        aa.setDuration(2000);// 设置动画持续时间
                        // Each side animates only when its remaining days went up compared with
                        // the cache, meaning that track started a new cycle, e.g. cached
                        // lastValuey 2 and new value 365.
                        setRightAnimation(info, picture);// 右边
                        setLeftAnimation(info, imageview);// 左边
                        findViewById(R.id.iv_flowerToast)
                                .startAnimation(aa);// 进入小红花显示在左边的
                    } else {// 无有效时间
                        findViewById(R.id.iv_flowerToast)
                                .setVisibility(View.GONE);// 进入小红花显示在左边的提示消失
                    }

                }

                // 持久化数据
                editor.putInt("flowernum", info.getFlowernum());// 小红花个数
                // Values are stored clamped, matching what the labels showed, so the next
                // loadCache reads the same numbers.
                editor.putInt("lastvalueb", setLfetNeedDays(info.getLastvalueb()));// 100
                editor.putInt("lastvaluey", setRightNeedDays(info.getLastvaluey()));// 365
                // The save time becomes the next validTime, so the one-week window is measured
                // from the last saved reply, not from the first visit.
                editor.putLong("validTime", new Date().getTime());
                LogC.e(TAG, "服务器的数据-----" + System.currentTimeMillis());
                // commit writes synchronously, so the values are on disk before the method
                // returns.
                editor.commit();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Restores the on-screen values from the cache, undoing any partial updates made
            // before the parse failed.
            loadCache();
        }
    }

    /**
     * Clamps the 100-day value: anything outside 1..100, including 0 and negatives, becomes 100,
     * so 0 gives 100, 100 gives 100 and 5 gives 5.
     */
    public int setLfetNeedDays(int value) {
        int dayNum100 = 100;
        if (value > 0 && value <= 100) {
            dayNum100 = value;
        }
        return dayNum100;
    }

    /**
     * Same clamp for the 365-day track: 400 gives 365, -3 gives 365 and 200 stays 200.
     */
    public int setRightNeedDays(int value) {
        int dayNum365 = 365;
        if (value > 0 && value <= 365) {
            dayNum365 = value;
        }
        return dayNum365;
    }

    /**
     * 右边花朵变换
     *
     * @param info
     * @param picture
     */
    private void setRightAnimation(Flower info, int picture) {
        // ScaleRight starts the right-hand chain; the stage image itself is swapped later, in
        // alphaRightIn.
        if (flowerNum < info
                .getFlowernum()) {// 小红花不同时
            if (lastValuey < setRightNeedDays(info.getLastvaluey())) {// 右边小红花变换
                // 右侧
                ScaleRight(iv_flower_right);
            }
        }
    }

    /**
     * 左边花朵变换
     *
     * @param info
     * @param picture
     */
    private void setLeftAnimation(Flower info, int picture) {
        // ScaleLeft starts the left-hand chain; the stage image itself is swapped later, in
        // alphaLeftIn.
        if (flowerNum < info
                .getFlowernum()) {// 小红花不同时
            if (lastValueb < setLfetNeedDays(info.getLastvalueb())) {// 左边小红花变换
                // 左侧
                ScaleLeft(iv_flower_left);
            }
        }
    }

    /**
     * 加载缓存
     */
    public void loadCache() {

        // 加载缓存小红花个数
        flowerNum = sp.getInt("flowernum", 0);
        // 缓存里的剩余天数
        lastValueb = sp.getInt("lastvalueb", 0);
        // Reads fill the fields jsonParserFlower compares against; calling this again from handler
        // or the catch reloads the same stored values.
        lastValuey = sp.getInt("lastvaluey", 0);
        // 缓存里的有效时间
        validTime = sp.getLong("validTime", new Date().getTime());

        // Raw cached values go to the views unclamped; with an empty cache this shows 0 days and
        // full progress bars (max minus 0).
        tv_flowerNumber.setText(" " + flowerNum);// 小红花数量
        tv_100Need.setText("还需" + lastValueb + "天获得小红花");
        tv_365Need.setText("还需" + lastValuey + "天获得小红花");
        // 设置进度条
        int screntLeftProgress = lastValueb;
        int screntRightProgress = lastValuey;
        progress_left.setProgress(progress_left.getMax() - screntLeftProgress);
        progress_right
                .setProgress(progress_right.getMax() - screntRightProgress);

        // With an empty cache, setImageStyle(0) and setDifferenceImage(0) fall to their else
        // branches, giving images[4] and pictures[6] without touching the small flowers'
        // visibility.
        int imageview = setImageStyle(lastValueb);
        int picture = setDifferenceImage(lastValuey);
        iv_miao100.setBackgroundResource(imageview);// 左边图片5个样式
        iv_miao365.setBackgroundResource(picture);// 右边图片7个

        LogC.e(TAG, "缓存的数据-----" + validTime);
    }

    /**
     * 设置左边图片
     *
     * @param type
     * @return
     */
    private int setImageStyle(int type) {
        // Maps days left on the 100-day track to five 20-day bands, e.g. 95 gives images[4], 50
        // gives images[2] and 12 gives images[0]; only 1..20 shows iv_flower_left, the other bands
        // hide it and out-of-range values leave it as it is.
        int i;
        if (type <= 100 && type >= 81) {
            iv_flower_left.setVisibility(View.GONE);
            i = images[4];
        } else if (type <= 80 && type >= 61) {
            iv_flower_left.setVisibility(View.GONE);
            i = images[3];
        } else if (type <= 60 && type >= 41) {
            iv_flower_left.setVisibility(View.GONE);
            i = images[2];
        } else if (type <= 40 && type >= 21) {
            iv_flower_left.setVisibility(View.GONE);
            i = images[1];
        } else if (type <= 20 && type >= 1) {
            iv_flower_left.setVisibility(View.VISIBLE);
            i = images[0];

        } else {
            i = images[4];
        }
        return i;
    }

    /**
     * 设置右边图片
     *
     * @param type
     * @return
     */
    private int setDifferenceImage(int type) {
        // Six bands of 53 days from 365 down to 48, then 1..47 as the last band, which alone shows
        // iv_flower_right; e.g. 300 gives pictures[5], 100 gives pictures[1] and 30 gives
        // pictures[0].
        int i;
        if (type <= 365 && type >= 313) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[6];
        } else if (type <= 312 && type >= 260) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[5];
        } else if (type <= 259 && type >= 207) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[4];
        } else if (type <= 206 && type >= 154) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[3];
        } else if (type <= 153 && type >= 101) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[2];
        } else if (type <= 100 && type >= 48) {
            iv_flower_right.setVisibility(View.GONE);
            i = pictures[1];
        } else if (type <= 47 && type >= 1) {
            iv_flower_right.setVisibility(View.VISIBLE);
            i = pictures[0];
        } else {
            i = pictures[6];
        }

        return i;
    }

    /**
     * 花朵的放大
     */
    public void smalFlowerAnimaiton(ImageView imageView) {

        AnimationSet animationSet = new AnimationSet(true);
        // 放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
                1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);// the animation's duration
        // fillAfter keeps the 1.2 size after the animation ends instead of snapping back.
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        imageView.startAnimation(scaleAnimation);

    }

    /**
     * 左边小红花放大
     */
    public void ScaleLeft(ImageView imageView) {

        AnimationSet animationSet = new AnimationSet(true);
        // A 0.9 to 1.0 pulse about the centre; its end listener starts the two fades, so they
        // follow the pulse instead of overlapping it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);// 定义动画效果---大小变化
        scaleAnimation.setDuration(2000);// 设置动画持续时间
        animationSet.addAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                LogC.e(TAG, "花朵动画结束······" + "YES!!!!!");
                // Both fades start together: the small flower fades out and is then hidden, while
                // the stage image fades and is then reset to the start-of-cycle image.
                alphaLeftFlowerIn(iv_flower_left);
                alphaLeftIn(iv_miao100);
            }
        });
        imageView.startAnimation(scaleAnimation);

    }

    /**
     * 小红花动画消失
     *
     * @param image
     */
    public void alphaLeftFlowerIn(final ImageView image) {
        AnimationSet animationSet = new AnimationSet(true);
        // The fade has no fillAfter, so the end listener sets INVISIBLE to keep the view hidden
        // instead of letting it return to full opacity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.setVisibility(View.INVISIBLE);
            }
        });
        image.startAnimation(animationSet);

    }

    /**
     * 右边花朵放大
     */
    public void ScaleRight(ImageView imageView) {

        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);// 定义动画效果---大小变化
        scaleAnimation.setDuration(2000);// 设置动画持续时间
        animationSet.addAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                LogC.e("花朵动画结束······", "YES!!!!!");
                // Same pairing as on the left: the small flower fades out and the 365-day stage
                // image fades before being reset.
                alphaRightFlowerIn(iv_flower_right);
                alphaRightIn(iv_miao365);
            }
        });
        imageView.startAnimation(scaleAnimation);

    }

    /**
     * 小红花动画消失
     *
     * @param image
     */
    public void alphaRightFlowerIn(final ImageView image) {

        AnimationSet animationSet = new AnimationSet(true);
        // Same 2 s fade-out as alphaLeftFlowerIn, ending with the right-hand small flower set
        // INVISIBLE.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.setVisibility(View.INVISIBLE);
            }
        });
        animationSet.addAnimation(alphaAnimation);
        image.startAnimation(animationSet);

    }

    /**
     * 右边渐变
     */
    public void alphaRightIn(final ImageView image) {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // setDifferenceImage(365) yields pictures[6], the start-of-cycle stage, and as a
                // side effect sets iv_flower_right to GONE.
                iv_miao365.setBackgroundResource(setDifferenceImage(365));
            }
        });
        image.startAnimation(animationSet);

    }


    /**
     * 左边渐变
     */
    public void alphaLeftIn(final ImageView image) {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // setImageStyle(100) yields images[4], the start-of-cycle stage, and as a side
                // effect sets iv_flower_left to GONE.
                iv_miao100.setBackgroundResource(setImageStyle(100));
            }
        });
        image.startAnimation(animationSet);

    }


    @Override
    public void onResume() {
        super.onResume();

        // The page name must match the one passed to onPageEnd in onPause so the statistics
        // library pairs the start and end.
        StatService.onPageStart(this, "小红花"); // 设置每个activity或fragment


    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this, "小红花"); // 与上面的呼应


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止动画线程
        view1.isStartThread(false);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 点击退出键

                // 停止动画线程
                view1.isStartThread(false);
                this.finish();
                break;

            default:
                break;
        }

    }
}
