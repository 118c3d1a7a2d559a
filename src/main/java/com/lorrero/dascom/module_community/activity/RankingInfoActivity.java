/*
 * Shows a daily step ranking for the date passed in the "time" intent extra, which is read as Unix
 * seconds. onCreate sizes the status-bar spacer. Then initView binds the widgets, initData
 * compares the ranking date with today and starts getStepRanking, and initListener wires the
 * clicks. A ranking response fills the header row from the first top-user entry, the list from the
 * resUserRank entries and a looping banner from the scroll-bar items, and it may open a title or
 * medal dialog through showRankDialog. Tapping a banner item fetches that item's detail, shows the
 * same kind of dialog and reloads the ranking.
 */
package com.lorrero.dascom.module_community.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.medalUitls.RankDialogUtils;
import com.lorrero.dascom.lib_base.medalUitls.RankShareMenuPop;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.RenownMedalDetailResponse;
import com.lorrero.dascom.lib_http.response.StepFriendRankResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.RankHonorTipAdapter;
import com.lorrero.dascom.module_community.adapter.RankingInfoAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//每日排行榜
public class RankingInfoActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_health_index;
    private RankingInfoAdapter rankAdapter;
    /**
     * First topUserRank entry from the last successful ranking response; null until one arrives,
     * and the share code may still read it while it is null.
     */
    private StepFriendRankResponse.TopUserRankBean rankBean;
    private RankingInfoActivity mActivity;
    private ImageView leftImageView;
    private ImageView rightImageView;
    /**
     * Step-ranking share popup; built on the first share tap and reused until its page-state
     * listener sets this field to null.
     */
    private RankShareMenuPop sharePopup;
    /**
     * Screen width in pixels, set in onCreate and passed to every RankShareMenuPop under the
     * "mScreenWidth" key.
     */
    private static int mScreenWidth;
    private Banner my_banner; // 荣誉称号
    /**
     * Backing list for the banner; it is cleared and refilled on each ranking response, and
     * onStart restarts the banner only when the list holds items.
     */
    private final List<Object> scrollBarObject = new ArrayList<>();
    private TextView tv_now_date; // 当天日期
    /**
     * Raw "time" extra as a decimal string of seconds; it is multiplied by 1000 for date text,
     * parsed to int for the ranking request, and sent unparsed with a praise.
     */
    private String stringTime; //传进的时间
    private TextView tv_num; //名次显示
    private ImageView iv_medal;
    private CircleImageView img_photo;
    private TextView tv_name_praise;
    private RadioButton rb_praise;
    private TextView tv_data;
    /**
     * Medal share popup tied to the open medal dialog; its buttons dismiss it and set this field
     * back to null.
     */
    private RankShareMenuPop shareMedalPopup;
    /**
     * Whether the medal dialog's "show off to community" option is on; it is reset to true each
     * time that dialog opens and decides whether the know button syncs to the community.
     */
    private Boolean isSelected = true;
    /**
     * Result of DateUtil.compareTo(today, rankDate); it stays -10 if either date string is null,
     * and only the value 0 adds the real-update label to the date text.
     */
    private int compareDate = -10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_info);
        mActivity = this;
        // Reads the display width once so that share popups built later can be sized from
        // mScreenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;// 分享
        StatusBarCompat.compat(this, 0);
        // Stretches the tv_status_bar view to full width and sets its height to the status bar
        // height from StatusBarCompat.
        TextView status_bar_view = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        status_bar_view.setLayoutParams(layoutParams);
        // Order matters: initData uses rv_health_index and initListener uses the buttons, so both
        // depend on initView having bound them first.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        leftImageView = findViewById(R.id.iv_back);
        rightImageView = findViewById(R.id.iv_right);
        tv_now_date = findViewById(R.id.tv_now_date);
        my_banner = findViewById(R.id.my_banner);
        tv_num = findViewById(R.id.tv_num);
        iv_medal = findViewById(R.id.iv_medal);
        img_photo = findViewById(R.id.img_photo);
        tv_name_praise = findViewById(R.id.tv_name_praise);
        tv_data = findViewById(R.id.tv_data);
        rb_praise = findViewById(R.id.rb_praise);
        rv_health_index = findViewById(R.id.rv_health_index);
    }

    private void initData() {
        stringTime = getIntent().getStringExtra("time");
        // Both dates are formatted as yyyy-MM-dd so the time of day drops out before they are
        // compared; for example, "86400" becomes 86,400,000 ms before formatting.
        String rankDate = DateUtil.getDateStr("yyyy-MM-dd", Long.parseLong(stringTime) * 1000);
        String today = DateUtil.getDateStr("yyyy-MM-dd", System.currentTimeMillis());
        if (today != null && rankDate != null) {
            compareDate = DateUtil.compareTo(today, rankDate);


        }
        rankAdapter = new RankingInfoAdapter(R.layout.item_health_date_rank, this);
        // The adapter also gets the ranking date string so its rows can use it.
        rankAdapter.setTime(stringTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_health_index.setLayoutManager(layoutManager);
        rv_health_index.setAdapter(rankAdapter);
        getStepRanking();
    }

    private void getStepRanking() {
        // Request = base parameters plus rankdate, sent as an int parsed from the seconds string.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("rankdate", Integer.parseInt(stringTime));
        new ApiImpl().stepFriendRanking(new BaseCallBack<StepFriendRankResponse>(mActivity) {
            @Override
            public void onSuccess(StepFriendRankResponse response) {
                Log.e("步数排行榜  ", response.toString());

                // Only index 0 of topUserRank feeds the header row; if the list is null or empty,
                // the header keeps its previous contents.
                if (response.getTopUserRank() != null && response.getTopUserRank().size() > 0) {
                    //前三名逻辑
                    rankBean = response.getTopUserRank().get(0);
                    Glide.with(mActivity).load(rankBean.getAvatar())
                            .error(R.drawable.icon_default_header).into(img_photo);
                    tv_name_praise.setText(rankBean.getNickname());
                    // Ranks 1 to 3 hide the number and show a gold, silver or bronze medal image;
                    // any other rank shows its number, so ranknum 5 sets tv_num to "5" and hides
                    // the medal.
                    switch (rankBean.getRanknum()) {
                        case 1:
                            tv_num.setVisibility(View.GONE);
                            iv_medal.setVisibility(View.VISIBLE);
                            iv_medal.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_first_medal, null));

                            break;
                        case 2:
                            tv_num.setVisibility(View.GONE);
                            iv_medal.setVisibility(View.VISIBLE);
                            iv_medal.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_second_medal, null));


                            break;
                        case 3:
                            tv_num.setVisibility(View.GONE);
                            iv_medal.setVisibility(View.VISIBLE);
                            iv_medal.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_third_medal, null));
                            break;
                        default:
                            tv_num.setVisibility(View.VISIBLE);
                            iv_medal.setVisibility(View.GONE);
                            tv_num.setText(rankBean.getRanknum().toString());
                            break;
                    }
                    // For today's ranking the formatted date (yyyy年M月d日) is followed by two spaces
                    // and the real_update string; other days show the date alone.
                    if (compareDate == 0) {
                        tv_now_date.setText(DateUtil.getDateStr("yyyy年M月d日", Long.parseLong(stringTime) * 1000) + "  "
                                + mActivity.getResources().getString(R.string.real_update));
                    } else {
                        tv_now_date.setText(DateUtil.getDateStr("yyyy年M月d日", Long.parseLong(stringTime) * 1000));
                    }
                    tv_data.setText(String.valueOf(rankBean.getStepnumber()));
                    rb_praise.setText(String.valueOf(rankBean.getPraisenum()));
                    // Praise flag 0 unchecks the button and 1 checks it; any other value leaves
                    // its checked state unchanged.
                    switch (rankBean.getPraiseflag()) {
                        case 0:
                            rb_praise.setChecked(false);
                            break;
                        case 1:
                            rb_praise.setChecked(true);
                            break;
                    }
                }

                // The list data is replaced only when the response holds ranks, so an empty or
                // missing list leaves the rows already shown.
                if (response.getResUserRank() != null && response.getResUserRank().size() > 0) {
                    List<StepFriendRankResponse.ResUserRankBean> rankBeans = response.getResUserRank();
                    rankAdapter.setNewData(rankBeans);
                }

                //广播
                if (response.getScrollBar() != null && response.getScrollBar().size() > 0) {
                    // Each response with scroll-bar items builds a new banner adapter over the
                    // shared list and starts it looping.
                    my_banner.setVisibility(View.VISIBLE);
                    // Clearing first keeps reloads, such as the one bannerInfo triggers, from
                    // duplicating items.
                    scrollBarObject.clear();
                    List<StepFriendRankResponse.ScrollBarBean> scrollBarBean = response.getScrollBar();
                    scrollBarObject.addAll(scrollBarBean);
                    RankHonorTipAdapter adapter = new RankHonorTipAdapter(mActivity, scrollBarObject);
                    my_banner.setAdapter(adapter)
                            .isAutoLoop(true)
                            .start();
                    // 跑马灯监听
                    adapter.setBannerClickSee(object -> {
                        // The click callback hands back a plain Object, so only ScrollBarBean
                        // items lead to a detail request.
                        if (object instanceof StepFriendRankResponse.ScrollBarBean) {
                            StepFriendRankResponse.ScrollBarBean bean = (StepFriendRankResponse.ScrollBarBean) object;
                            bannerInfo(bean);
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the banner's space in the layout.
                    my_banner.setVisibility(View.INVISIBLE);
                }
                // A popup is shown only when it has a message; type 0 opens the title dialog with
                // its renown text highlighted, type 1 opens the medal dialog with an image and
                // name, and any other type shows nothing.
                if (response.getPopup() != null && response.getPopup().getMsg() != null) {
                    StepFriendRankResponse.PopupBean popup = response.getPopup();
                    //双层弹窗逻辑
                    Log.e("步数排行  ", popup.toString() + "");
                    switch (popup.getType()) {
                        case 0:
                            String renown = popup.getRenown();
                            showRankDialog(0, popup.getMsg(), "", "", renown);
                            break;
                        case 1:
                            showRankDialog(1, popup.getMsg(), popup.getImg(),
                                    popup.getName(), "-1");
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Beyond the base callback's own handling, a failure here is only logged, and the
                // screen keeps what it showed before.
                Log.e("步数排行榜  ", e.toString());
            }
        }, params);
    }

    private void initListener() {
        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        // The isPressed check means only a user's tap that checks the button sends a praise, while
        // setChecked calls from code do not; unchecking never sends a request.
        rb_praise.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed() && b) {
                // The praise is sent for the user id stored in LoginInfoSp.
                clickStepPraise(LoginInfoSp.getInstance(this).getUserId());
            }
        });
    }

    /**
     * Fetches the detail for a tapped banner item by its id, shows the matching dialog, then
     * reloads the whole ranking.
     */
    private void bannerInfo(StepFriendRankResponse.ScrollBarBean bean) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("id", bean.getId());
        new ApiImpl().stepRankBannerDetail(new BaseCallBack<RenownMedalDetailResponse>(mActivity) {
            @Override
            public void onSuccess(RenownMedalDetailResponse response) {
                Log.e("步数排行  ", "" + response.toString());
                if (response != null) {
                    //双层弹窗逻辑
                    switch (response.getType()) {
                        case 0:
                            String renown = response.getRenown();
                            showRankDialog(0, response.getMsg(), "", "", renown);
                            break;
                        case 1:
                            showRankDialog(1, response.getMsg(), response.getImg(),
                                    response.getName(), "-1");
                            break;
                    }
                    // The ranking is reloaded after a detail is shown, which rebuilds the header,
                    // list and banner and can raise the ranking's own popup again.
                    getStepRanking();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("步数排行  ", "" + e.toString());
                // Unlike a ranking failure, a detail failure also shows the net_error toast.
                ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.net_error));
            }
        }, params);
    }

    /*判断展示哪个弹窗*/
    private void showRankDialog(int type, String msg, String img, String name, String renown) {
        // Type 0 opens the title dialog and type 1 opens the medal dialog together with a share
        // popup; other types do nothing.
        switch (type) {
            case 0: //荣誉称号弹窗
                // The singleton's dialog views, such as prestige_text and the buttons, are used
                // only after rankingDialog has been called for this mode.
                RankDialogUtils.getInstance().rankingDialog(mActivity, "-1",
                        "HealthDateRankActivityPrestige");
                //红字部分变色
                SpannableString spannableString = new SpannableString(msg);
                // The renown substring is colored; for example, msg "You earned Star Walker" with
                // renown "Star Walker" gives first = 11 and last = 22, coloring characters 11 to
                // 21.
                int first = msg.indexOf(renown);
                int last = first + renown.length();
                spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_f58c28)), first, last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                RankDialogUtils.getInstance().prestige_text.setText(spannableString);

                // Dismissing and nulling the singleton's dialog field lets onDestroy's null check
                // skip a dialog that is already closed.
                RankDialogUtils.getInstance().btn_honor_know.setOnClickListener(v -> {
                    RankDialogUtils.getInstance().dialog.dismiss();
                    RankDialogUtils.getInstance().dialog = null;
                });

                break;
            case 1: //勋章弹窗
                // The popup is built only when none is held, using fromWhere "medalHonorSync" with
                // the medal and user details.
                if (shareMedalPopup == null) {
                    HashMap<String, Object> shareDatas = new HashMap<>();
                    shareDatas.put("mScreenWidth", mScreenWidth);
                    shareDatas.put("fromWhere", "medalHonorSync");  //每日榜勋章
                    shareDatas.put("medalImg", img);// 勋章图
                    shareDatas.put("medalName", name);// 勋章名字
                    shareDatas.put("userImg", rankBean != null ? rankBean.getAvatar() : null);// 头像
                    shareDatas.put("userNickName", rankBean != null ? rankBean.getNickname() : null);// 姓名
                    shareDatas.put("ShareWay", 2);
                    shareMedalPopup = new RankShareMenuPop(this, shareDatas);
                }
                Window shareMedalwindow = shareMedalPopup.getWindow();
                shareMedalwindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                shareMedalwindow.setWindowAnimations(R.style.AnimBottom);
                shareMedalPopup.setCancelable(true);
                // The share popup is shown before the medal dialog is opened.
                shareMedalPopup.show();
                RankDialogUtils.getInstance().rankingDialog(this, "-1",
                        "HealthDateRankActivityMedal");
                // Reset so each medal dialog starts with the community option on, matching the
                // default icon.
                isSelected = true;
                RankDialogUtils.getInstance().medal_text.setText(msg);
                RankDialogUtils.getInstance().medal_title.setText(name);

                Glide.with(mActivity).load(img).apply(GlideUtils.option_shop_customer).into(RankDialogUtils.getInstance().medal_image);
                // Both branches close the dialog and popup and null both fields; only when the
                // option is on is syncShareCommunity called first.
                RankDialogUtils.getInstance().btn_medal_know.setOnClickListener(v -> {
                    if (!isSelected) {
                        RankDialogUtils.getInstance().dialog.dismiss();
                        RankDialogUtils.getInstance().dialog = null;
                        shareMedalPopup.dismiss();
                        shareMedalPopup = null;
                    } else {
                        RankDialogUtils.getInstance().dialog.dismiss();
                        RankDialogUtils.getInstance().dialog = null;
                        shareMedalPopup.syncShareCommunity();//发社区
                        shareMedalPopup.dismiss();
                        shareMedalPopup = null;
                    }
                });

                // Flips isSelected and swaps the agree_show icon between its on and off images.
                RankDialogUtils.getInstance().show_off_to_community.setOnClickListener(v -> {
                    if (isSelected) {
                        RankDialogUtils.getInstance().agree_show
                                .setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(),
                                        R.drawable.icon_agree_show_no, null));
                        isSelected = false;
                    } else {
                        RankDialogUtils.getInstance().agree_show
                                .setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(),
                                        R.drawable.icon_agree_show, null));
                        isSelected = true;
                    }
                });

                // The show-off path builds a fresh popup with a different fromWhere than the
                // synced one, and the state and cancel listeners clear the field when that page closes.
                RankDialogUtils.getInstance().btn_medal_show_off.setOnClickListener(v -> {
                    RankDialogUtils.getInstance().dialog.dismiss();
                    shareMedalPopup.dismiss();
                    shareMedalPopup = null;
                    HashMap<String, Object> shareDatas = new HashMap<>();
                    shareDatas.put("mScreenWidth", mScreenWidth);
                    shareDatas.put("fromWhere", "medalHonor");  //每日榜勋章
                    shareDatas.put("medalImg", img);// 勋章图
                    shareDatas.put("medalName", name);// 勋章名字
                    // rankBean may still be null here, so the avatar and nickname entries become
                    // null.
                    shareDatas.put("userImg", rankBean != null ? rankBean.getAvatar() : null);// 头像
                    shareDatas.put("userNickName", rankBean != null ? rankBean.getNickname() : null);// 姓名
                    shareDatas.put("ShareWay", 2);
                    shareMedalPopup = new RankShareMenuPop(this, shareDatas);
                    shareMedalPopup.setOnPageStateChangedListener(() -> shareMedalPopup = null);
                    shareMedalPopup.setOnCancelListener(dialog -> shareMedalPopup = null);
                    Window window = shareMedalPopup.getWindow();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    window.setWindowAnimations(R.style.AnimBottom);
                    shareMedalPopup.setCancelable(true);
                    shareMedalPopup.show();
                });
                break;
            default:
        }
    }

    /**
     * Sends a praise with touserid and the raw rankdate string; on success it updates the matching
     * list rows and the header count, and on failure it unchecks the header button.
     */
    private void clickStepPraise(int userId) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("touserid", userId);
        params.put("rankdate", stringTime);
        new ApiImpl().communityStepPraise(new BaseCallBack<CommonResponse>(mActivity) {
            @Override
            public void onSuccess(CommonResponse response) {
                //更新点赞状态显示
                for (int i = 0; i < rankAdapter.getData().size(); i++) {
                    // Every row whose userid equals userId gets praiseflag 1 and one more praise,
                    // for example 4 becomes 5, and only that row is redrawn.
                    StepFriendRankResponse.ResUserRankBean bean = rankAdapter.getData().get(i);
                    if (bean.getUserid() == userId) {
                        bean.setPraiseflag(1);
                        bean.setPraisenum(bean.getPraisenum() + 1);
                        rankAdapter.notifyItemChanged(rankAdapter.getData().indexOf(bean));
                    }
                }
                // The header count is read back from the button's own text and increased by one,
                // so "12" becomes "13".
                String praiseText = rb_praise.getText().toString().trim();
                int praiseNum = Integer.parseInt(praiseText);
                int resultPraiseNum = praiseNum + 1;
                rb_praise.setText(String.valueOf(resultPraiseNum));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("步数排行  ", e.toString() + "");
                // Unchecking from code does not pass the isPressed guard, so no new request is
                // sent.
                rb_praise.setChecked(false);
            }
        }, params);
    }

    //自己点赞加1
    public void clickOneselfPraise() {
        // Checks the header button and adds one to its shown count without any request; because of
        // the isPressed guard, this check sends no praise.
        rb_praise.setChecked(true);
        String praiseText = rb_praise.getText().toString().trim();
        int praiseNum = Integer.parseInt(praiseText);
        int resultPraiseNum = praiseNum + 1;
        rb_praise.setText(String.valueOf(resultPraiseNum));
    }

    @Override
    public void onClick(View view) {
        // The back icon closes the screen; the right icon opens the step-ranking share popup.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right) {
            //分享
            if (sharePopup == null) {
                // The share data takes rankBean and the date as they stand on the first tap; the
                // popup is then reused until its listener clears sharePopup.
                Map<String, Object> shareDatas = new HashMap<>();
                shareDatas.put("mScreenWidth", mScreenWidth);
                shareDatas.put("fromWhere", "stepRank");
                shareDatas.put("ShareWay", 2);
                shareDatas.put("object", rankBean);
                shareDatas.put("time", stringTime);
                sharePopup = new RankShareMenuPop(mActivity, shareDatas);
            }
            // The listener is set again on every tap, including taps that reuse an existing popup.
            sharePopup.setOnPageStateChangedListener(() -> sharePopup = null);
            Window window = sharePopup.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            sharePopup.setCancelable(true);
            sharePopup.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner is restarted only when it has items; onStop stops it whenever the view
        // exists.
        if (my_banner != null && !scrollBarObject.isEmpty()) my_banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (my_banner != null) my_banner.stop();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner and closes any ranking dialog still held by the singleton so it does
        // not outlive this screen.
        if (my_banner != null) my_banner.destroy();
        if (RankDialogUtils.getInstance().dialog != null) {
            RankDialogUtils.getInstance().dialog.dismiss();
            RankDialogUtils.getInstance().dialog = null;
        }
        // The avatar's Glide request is cleared only while the activity is neither destroyed nor
        // finishing, and an IllegalArgumentException from that call is ignored.
        if (!isDestroyed() && !isFinishing()) {
            try {
                if (img_photo != null) Glide.with(mActivity).clear(img_photo);
            } catch (IllegalArgumentException ignored) {
            }
        }
        super.onDestroy();
    }
}
