/*
 * Shows one optional watch app and lets the user install it on the watch or remove it. The app
 * arrives as a serialized WatchChooseAppResponse, together with a "0"/"1" status extra. userStatus
 * picks the layout: "0" shows the download-to-watch button, and "1" shows the downloaded status
 * with an unload button. Clicking the button hides it and runs a 3.8 s progress animation.
 * Alongside that, the code reads the watch's app id list, edits it and writes it back through
 * WatchCommandUtil. When the watch accepts the list, userStatus flips and appBean moves between
 * OptionalSettingFragment's static useAppList and allAppList; the app with id 10 also triggers a
 * broadcast.
 */
package com.lorrero.dascom.module_device.watch;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calrano.bluetoothsdk.Notify;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.WatchChooseAppResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.fragment.OptionalSettingFragment;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionalDetailActivity extends BaseActivity implements View.OnClickListener {

    private OptionalDetailActivity mContext;

    private ImageView iv_detail_back;
    private TextView tv_detail_title, tv_optional_name, tv_optional_desc, tv_user_status, tv_no_user, tv_loading_button, tv_load_status;
    private ImageView iv_optional;

    /**
     * userStatus holds "0" or "1" from the intent and is flipped after a successful watch write,
     * so the next click performs the opposite action. Any other value sets neither layout, and
     * clicks on the button then do nothing.
     */
    private String title, userStatus;
    private WatchChooseAppResponse appBean;
    private List<Integer> appsList;
    /**
     * This is a scratch copy of the watch's list, edited and sent back by watchCommand. It is kept
     * as a field and cleared before each reuse.
     */
    private List<Integer> appsLocalList = new ArrayList<>();
    private RelativeLayout rl_loading;

    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional_detail);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        iv_detail_back = findViewById(R.id.iv_detail_back);
        tv_detail_title = findViewById(R.id.tv_detail_title);
        //获取title
        appBean = (WatchChooseAppResponse) getIntent().getSerializableExtra("optional_app");
        userStatus = getIntent().getStringExtra("optional_status");
        title = appBean.getName();
        // When the name is null or empty, the title keeps whatever text the layout defines.
        if (null != title && !TextUtils.isEmpty(title)) {
            tv_detail_title.setText(title);
        }

        tv_optional_name = findViewById(R.id.tv_optional_name);
        tv_optional_desc = findViewById(R.id.tv_optional_desc);
        iv_optional = findViewById(R.id.iv_optional);
        tv_user_status = findViewById(R.id.tv_user_status);
        tv_no_user = findViewById(R.id.tv_no_user);//未使用

        rl_loading = findViewById(R.id.rl_loading);
        progress_bar = findViewById(R.id.progress_bar);
        tv_load_status = findViewById(R.id.tv_load_status);
        tv_loading_button = findViewById(R.id.tv_loading_button);
    }


    private void initData() {
        tv_optional_name.setText(title);
        tv_optional_desc.setText(appBean.getDescription());
        setAppDetailImage();
        if ("0".equals(userStatus)) {
            downloadAppUI();
        } else if ("1".equals(userStatus)) {
            unloadAppUI();
        }
        iv_detail_back.setOnClickListener(this);
        tv_loading_button.setOnClickListener(this);
    }

    /**
     * The image URL is first loaded with displayVerticalIcon. For ids 1 to 14 it is loaded again
     * through displayCustomIcon with a local drawable chosen per id; any other id keeps only the
     * first load.
     */
    private void setAppDetailImage() {
        GlideUtils.displayVerticalIcon(mContext, iv_optional, appBean.getImageUrl());
        switch (appBean.getId()) {
            case 1:
                imageUtil(R.drawable.icon_watch_optional_huxixunlian);
                break;
            case 2:
                imageUtil(R.drawable.icon_watch_optional_meituo);
                break;
            case 3:
                imageUtil(R.drawable.icon_watch_optional_yuyinzhushou);
                break;
            case 4:
                imageUtil(R.drawable.icon_watch_optional_jishiqi);
                break;
            case 5:
                imageUtil(R.drawable.icon_watch_optional_miaobiao);
                break;
            case 6:
                imageUtil(R.drawable.icon_watch_optional_jisuanqi);
                break;
            case 7:
                imageUtil(R.drawable.icon_watch_optional_naozhong);
                break;
            case 8:
                imageUtil(R.drawable.icon_watch_optional_shoudiantong);
                break;
            case 9:
                imageUtil(R.drawable.icon_watch_optional_find_phone);
                break;
            case 10:
                imageUtil(R.drawable.icon_watch_optional_shijieshizhong);
                break;
            case 11:
                imageUtil(R.drawable.icon_watch_optional_fanqie);
                break;
            case 12:
                imageUtil(R.drawable.icon_watch_optional_nvxingjiankang);
                break;
            case 13:
                imageUtil(R.drawable.icon_watch_optional_xuetang);
                break;
            case 14:
                imageUtil(R.drawable.icon_watch_optional_xueya);
                break;
        }
    }

    private void imageUtil(int dary) {
        GlideUtils.displayCustomIcon(mContext, iv_optional, appBean.getImageUrl(), dary);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_detail_back) {
            finish();
        } else if (id == R.id.tv_loading_button) {
            // Both branches hide the button and show the progress row before they start the
            // animation and the watch command. The animation and the command then run
            // independently of each other.
            if ("0".equals(userStatus)) {
                tv_loading_button.setVisibility(View.GONE);
                rl_loading.setVisibility(View.VISIBLE);
                tv_load_status.setText(getResources().getString(R.string.options_downloading));
                progressAnimation(0);
                watchCommand(0);

            } else if ("1".equals(userStatus)) {
                tv_loading_button.setVisibility(View.GONE);
                rl_loading.setVisibility(View.VISIBLE);
                tv_load_status.setText(getResources().getString(R.string.options_unloading));
                progressAnimation(1);
                watchCommand(1);
            }
        }
    }

    /**
     * This is the layout for an app that is on the watch: the no-user text is visible and the
     * button is outlined with watch_unload text. It is used for status "1" and after an install
     * animation ends.
     */
    private void unloadAppUI() {
        tv_no_user.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.GONE);
        tv_user_status.setText(getResources().getString(R.string.options_downloaded));
        tv_loading_button.setVisibility(View.VISIBLE);
        tv_loading_button.setText(getResources().getString(R.string.watch_unload));
        tv_loading_button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.watch_optional_frame, null));
        tv_loading_button.setTextColor(this.getResources().getColor(R.color.color_f58c28, null));
    }

    /**
     * This is the layout for an app that is not on the watch: the no-user text is hidden and the
     * button is filled and offers download. It is used for status "0" and after a removal
     * animation ends.
     */
    private void downloadAppUI() {
        tv_no_user.setVisibility(View.GONE);
        rl_loading.setVisibility(View.GONE);
        tv_user_status.setText(getResources().getString(R.string.options_down_text));
        tv_loading_button.setVisibility(View.VISIBLE);
        tv_loading_button.setText(getResources().getString(R.string.options_download_to_watch));
        tv_loading_button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.watch_optional_f58c28, null));
        tv_loading_button.setTextColor(this.getResources().getColor(R.color.white, null));
    }

    /**
     * The progress property of the ProgressBar is animated from 0 to 100 over 3800 ms. When the
     * animation ends, mode 0 switches to the installed layout and mode 1 to the uninstalled one.
     * The switch depends only on the animation ending, not on the reply handled in watchCommand.
     */
    private void progressAnimation(int i) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progress_bar, "progress", 0, 100);
        animator.setDuration(3800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (i == 0) {
                    unloadAppUI();
                } else if (i == 1) {
                    downloadAppUI();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * The method reads the watch's current app ids, rebuilds appsLocalList from them, changes this
     * app's entry for the mode and writes the whole list back. Shared state changes only when the
     * write reply has status 0; any other status changes nothing here.
     */
    private void watchCommand(int i) {
        WatchCommandUtil.getInstance().getWatchApps(new WatchCommandUtil.WatchAppListener() {
            @Override
            public void getApps(Notify.AppData data) {
                //普通app
                appsList = data.getAppsList();
                appsLocalList.clear(); //需要清空，防止重复添加数据
                appsLocalList.addAll(appsList);
                // Mode 0 appends this app's id, so the list written back includes it alongside the
                // watch's existing apps.
                if (i == 0) {
                    appsLocalList.add(appBean.getId());
                } else if (i == 1) {
                    appsLocalList.remove(appBean.getId());
                }
                WatchCommandUtil.getInstance().setWatchApps(appsLocalList, appsReply -> {
                    if (appsReply.getStatus() == 0) {
                        //设置成功
                        Intent intent = new Intent("action_watch_world_clock");
                        // Mode 0 marks the app as in use and moves appBean from allAppList to
                        // useAppList; mode 1 does the reverse.
                        if (i == 0) {
                            userStatus = "1";
                            OptionalSettingFragment.useAppList.add(appBean);
                            OptionalSettingFragment.allAppList.remove(appBean);
                            // Only the app with id 10 sends the action_watch_world_clock
                            // broadcast, with change_world_time "1" after an install and "0" after
                            // a removal. For other ids the intent is built but never sent.
                            if (appBean.getId() == 10) {
                                intent.putExtra("change_world_time", "1");
                                sendBroadcast(intent);
                            }
                        } else if (i == 1) {
                            userStatus = "0";
                            OptionalSettingFragment.useAppList.remove(appBean);
                            OptionalSettingFragment.allAppList.add(appBean);
                            if (appBean.getId() == 10) {
                                intent.putExtra("change_world_time", "0");
                                sendBroadcast(intent);
                            }
                        }
                    }
                });
            }
        });
    }
}
