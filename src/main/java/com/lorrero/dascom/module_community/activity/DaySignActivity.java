/*
 * Runs the daily check-in screen, which shows a month grid of per-day rewards and a check-in
 * button. onCreate builds a seven-column grid offset by the weekday of day 1, then getDataInfo
 * loads the reward list and pads its start with blank cells. After that request ends,
 * getCoinSignState reads today's status. If the user has not checked in, it calls sendRequest at
 * once, so opening the screen checks the user in. sendRequest finds today's and tomorrow's entries
 * in the padded list to fill the success dialog. The button's current label is the only state a
 * tap consults.
 */
package com.lorrero.dascom.module_community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.SpaceItemDecoration;
import com.lorrero.dascom.lib_base.utils.SpecialCalendar;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CoinSignState;
import com.lorrero.dascom.lib_http.response.SignInResponse;
import com.lorrero.dascom.lib_http.response.SignInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.SignDateAdapter;
import com.lorrero.dascom.module_health.shop.activity.HealthCurrencyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DaySignActivity extends BaseActivity {

    /**
     * Per-day reward entries for the month, preceded by weekFirst_num blank placeholders, so day d
     * sits at index d + weekFirst_num - 1. getDataInfo replaces the whole reference and passes the
     * new list to the adapter through setData.
     */
    private List<SignInfoResponse> mSignInfoList = new ArrayList<>();
    private NoScrollRecyclerView recyclerView;
    private SignDateAdapter signDateAdapter;
    private TextView tv_to_sign;
    /**
     * Number of empty grid cells before day 1, from SpecialCalendar. It is used both to pad the
     * list and to locate today: with 3 blanks, the 10th of the month sits at index 10 + 3 - 1 =
     * 12.
     */
    private int weekFirst_num;
    private TextView tv_sign_explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_sign);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        // Sizes the spacer view to the status bar height, so the title bar starts below it after
        // StatusBarCompat.compat.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(params);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_date = findViewById(R.id.tv_date);
        recyclerView = findViewById(R.id.recyclerView);
        tv_to_sign = findViewById(R.id.tv_to_sign);
        tv_sign_explain = findViewById(R.id.tv_sign_explain);
        ImageView iv_img = findViewById(R.id.iv_img);

        tv_title.setText("每日签到");

        iv_back.setOnClickListener(view -> finish());
        // The tap is routed by the label text that signTextStyle or sendRequest set. A label
        // containing the success phrase opens the share screen, a label containing the sign-now
        // phrase sends the check-in, and any other label does nothing.
        tv_to_sign.setOnClickListener(view -> {
            String content = ((TextView) view).getText().toString();
            if (content.contains("签到成功")) {
                //跳转分享页面
                Intent intent = new Intent(DaySignActivity.this, DaySignShareActivity.class);
                startActivity(intent);
            } else if (content.contains("马上签到")) {
                //签到请求
                sendRequest();
            }
        });
        iv_img.setOnClickListener(view -> {
            Intent intent = new Intent(DaySignActivity.this, HealthCurrencyActivity.class);
            startActivity(intent);
        });

        // The same year and month values feed both the header text and SpecialCalendar, so the
        // header and the grid offset always describe one month.
        int yearData = DateUtil.getYear();
        int monthData = DateUtil.getMonth();
        tv_date.setText(yearData + "年" + monthData + "月");
        //该月第一天是星期几
        weekFirst_num = new SpecialCalendar().getWeekdayOfMonth(yearData, monthData);

        recyclerView.addItemDecoration(new SpaceItemDecoration(12));
        // Seven columns, one per weekday, so the leading placeholders push day 1 under its
        // weekday.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        signDateAdapter = new SignDateAdapter(this, mSignInfoList, weekFirst_num);
        recyclerView.setAdapter(signDateAdapter);

        //获取签到基本信息，之后获取当天签到状态
        getDataInfo();
    }

    /**
     * Asks for today's check-in status. Status 1 shows the signed style with presentnums. Any
     * other status shows the unsigned style and immediately sends the check-in. A null response
     * leaves the views as they are.
     */
    private void getCoinSignState() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(DaySignActivity.this);
        map.put("userid", LoginInfoSp.getInstance(this).getUserId());
        // The server timestamp is in whole seconds, so milliseconds are divided by 1000.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        new ApiImpl().getSignState(new CallBack<CoinSignState>(mActivity) {
            @Override
            public void onNext(CoinSignState data) {
                if (data != null) {
                    if (data.getStatus() == 1) {
                        signTextStyle(data.getPresentnums(), true);
                        signDateAdapter.setTodayIsSign(true);
                    } else {
                        signTextStyle("0", false);
                        signDateAdapter.setTodayIsSign(false);

                        //进入页面直接签到
                        sendRequest();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // State unknown: show the unsigned style so a tap can retry the sign-in.
                signTextStyle("0", false);
            }
        }, map);
    }

    /**
     * 请求签到数据
     */
    private void getDataInfo() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        new ApiImpl().getSignInfo(new BaseCallBack<List<SignInfoResponse>>(this) {
            @Override
            public void onSuccess(List<SignInfoResponse> signInfoResponses) {
                if (signInfoResponses != null && signInfoResponses.size() > 0) {
                    // One shared placeholder with empty fields is inserted at the head
                    // weekFirst_num times, and each insert shifts the real entries right. A null
                    // or empty response keeps the previous list, which at first is empty.
                    SignInfoResponse mSign = new SignInfoResponse("", "");
                    for (int i = 0; i < weekFirst_num; i++) {
                        signInfoResponses.add(0, mSign);
                    }
                    mSignInfoList = signInfoResponses;
                    signDateAdapter.setData(mSignInfoList);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //签到成功的弹窗要用到签到数据，所以数据到了再获取当天签到状态
                getCoinSignState();
            }

            @Override
            public void onError(Throwable e) {
                // Status is still requested after a failed load, so the button still gets a label;
                // the check-in then runs against an empty list.
                super.onError(e);
                getCoinSignState();
            }
        }, map);
    }

    /**
     * 签到请求
     */
    private void sendRequest() {
        // Sends the check-in. On success it notifies other screens through EventBus, then looks up
        // today's reward and tomorrow's reward in the padded list for the dialog text.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("userid", LoginInfoSp.getInstance(this).getUserId());
        map.put("timestamp", System.currentTimeMillis() / 1000);
        new ApiImpl().doSignIn(new BaseCallBack<SignInResponse>(this) {
            @Override
            public void onSuccess(SignInResponse signInResponse) {
                try {
                    //通知已签到
                    EventBus.getDefault().post("community_hasSign");

                    // Example: with 2 leading blanks on the 5th, todayPosition is 5 + 2 - 1 = 6,
                    // which is the sixth real entry.
                    int todayPosition = DateUtil.getDay() + weekFirst_num - 1;
                    LogUtils.pInfo(DaySignActivity.class, "mSignInfoList:" + mSignInfoList.size() + ", todayIndex:" + todayPosition);

                    // getDataInfo has filled the list before the sign state was asked; when it
                    // came back empty, get throws and the catch below skips the dialog and only
                    // marks the button as signed.
                    String coinNum = mSignInfoList.get(todayPosition).getNum();
                    String coinNum2 = "1";
                    if (todayPosition == (mSignInfoList.size() - 1)) {
                        //今天是月底，明天从1号开始
                        coinNum2 = "1";
                    } else {
                        // Tomorrow's reward is the next entry, which is valid because
                        // todayPosition is not the last index here.
                        coinNum2 = mSignInfoList.get(todayPosition+1).getNum();
                    }

                    //显示弹窗
                    String explain = "恭喜你！获得" + coinNum + "健康币，继续加油，明日签到可获得" + coinNum2 +"个健康币哦！";
                    // Label and adapter state are updated after the dialog is shown, so the button
                    // reads as signed while the dialog is open.
                    showSignSuccessDialog(explain);

                    //修改签到状态
                    signTextStyle(coinNum, true);
                    signDateAdapter.setTodayIsSign(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback sets only the label and the adapter flag; the explain text and
                    // background keep their previous state.
                    tv_to_sign.setText(getResources().getString(R.string.community_sign_success));
                    signDateAdapter.setTodayIsSign(true);
                }
            }
        }, map);
    }

    /**
     * 显示签到成功弹窗
     */
    private void showSignSuccessDialog(String explain) {
        // Uses a dialog style from the health module's resources, inflating a layout from this
        // module.
        final Dialog dialog = new Dialog(this, com.lorrero.dascom.module_health.R.style.commonDialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_success, null);
        TextView tv_explain = view.findViewById(R.id.tv_explain);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        tv_explain.setText(explain);
        // Confirm closes the dialog and opens the share screen; close only dismisses it. Outside
        // touches are disabled, so one of these two buttons must be used.
        tv_sure.setOnClickListener(view1 -> {
            dialog.dismiss();
            Intent intent = new Intent(DaySignActivity.this, DaySignShareActivity.class);
            startActivity(intent);
        });
        iv_close.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 修改签到状态的样式
     */
    private void signTextStyle(String coinNum, boolean isSign) {
        // Both branches set the same background, so only the label and the explain line mark the
        // state. INVISIBLE keeps the explain line's space, so the layout does not shift. coinNum
        // is shown only when isSign is true.
        if (isSign) {
            tv_to_sign.setText(getResources().getString(R.string.community_sign_success));
            tv_to_sign.setBackgroundResource(R.drawable.bg_r50_f58c28);
            tv_sign_explain.setText("今日获得" + coinNum + "健康币，明日继续加油！");
            tv_sign_explain.setVisibility(View.VISIBLE);
        } else {
            tv_to_sign.setText("马上签到");
            tv_to_sign.setBackgroundResource(R.drawable.bg_r50_f58c28);
            tv_sign_explain.setVisibility(View.INVISIBLE);
        }
    }

}
