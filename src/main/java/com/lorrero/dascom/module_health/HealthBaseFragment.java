/*
 * Shows the health home screen: a tabbed, swipeable pager with three child pages (data center,
 * weight, emotion), a popup menu with scan and message-center actions, a themed background, and a
 * medal dialog. onCreate keeps the host activity, onCreateView inflates the layout, and
 * onViewCreated runs initView, then initData, then loads the background and subscribes to
 * background changes. Selecting any page other than the first calls appMedalShow. That method
 * fetches the user's latest medal and, if it has a name, fills the dialog held by
 * MedalDialogUtils. It also toggles the shared Constants.showDialogSequence flag.
 */
package com.lorrero.dascom.module_health;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomViewPager;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HomeFunctionBean;
import com.lorrero.dascom.lib_http.response.HomeMedalInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.adapter.HealthBaseAdapter;
import com.lorrero.dascom.module_health.adapter.HomeFunctionAdapter;
import com.lorrero.dascom.module_health.fragment.WeightManagerFragment;
import com.lorrero.dascom.module_health.utils.MedalDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 健康 fragment 的首页
 * */
public class HealthBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public static holders for the three pages; initData assigns new instances to all three
     * before building the pager.
     */
    public static HealthFragment healthFragment = new HealthFragment();
    // 体重管理页面
    public static WeightManagerFragment weightFragment = new WeightManagerFragment();
    // 情绪管理页面
    public static EmotionHomeFragment emotionFragment = new EmotionHomeFragment();
    /**
     * Root view inflated in onCreateView and handed to initView in onViewCreated.
     */
    private View baseView;
    /**
     * Host activity captured in onCreate; used for the status bar, the popup, Glide, and the
     * finishing and destroyed checks in the medal callback.
     */
    private FragmentActivity mContext;
    private TabLayout base_tabLayout;
    private CustomViewPager base_viewPager;
    // 右上角的功能按钮
    private ImageView iv_function;
    // 弹框
    private PopupWindow mFunctionWindow;
    // 功能集合
    private ArrayList<HomeFunctionBean> functionList;
    /**
     * Background view and image are passed to ThemeUtils both for the first load and for every
     * later change notification.
     */
    private View healthBaseBackgroundView;
    private ImageView healthBaseBackgroundImage;

    /**
     * Dialog returned by MedalDialogUtils; reset to null when the user taps the dismiss button.
     */
    private AlertDialog healthHomePageMedal;

    /**
     * Last medal response, written in onNext and read in onComplete; it is not cleared before a
     * new request.
     */
    private HomeMedalInfo homeMedal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_health_base, container, false);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initData and the background calls below read the fields it
        // sets.
        initView(baseView);
        // 首次界面加载刷新数据
        initData();

        // 设置当前健康背景配置
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, healthBaseBackgroundView, healthBaseBackgroundImage);

        // 监听背景变化通知
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(getViewLifecycleOwner(), new Observer<HealthBackgroundConfig>() {
            @Override
            public void onChanged(HealthBackgroundConfig config) {
                // Null configs are ignored, leaving the current background as is.
                if (config != null) {
                    // 更新背景
                    ThemeUtils.getInstance().updateHealthBackground(config, healthBaseBackgroundView, healthBaseBackgroundImage);
                }
            }
        });
    }

    /**
     * Sizes the tv_status_bar spacer to the status bar height so content starts below a
     * transparent status bar, and switches the status bar text colour.
     */
    private void initView(View view) {
        // 为了保证在状态栏为透明的时候，字体能够正确的显示
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);//获取状态栏高度
        StatusBarCompat.compat(mActivity, 0);
        StatusBarCompat.setStatusTextColor(true, mContext);
        TextView viewById = view.findViewById(R.id.tv_status_bar);
        // The cast requires tv_status_bar's parent in the layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = statusBarHeight;
        viewById.setLayoutParams(linearParams);
        healthBaseBackgroundView = view.findViewById(R.id.health_base_background_view);
        healthBaseBackgroundImage = view.findViewById(R.id.health_base_background_image);
        base_tabLayout = view.findViewById(R.id.base_tabLayout);
        base_viewPager = view.findViewById(R.id.base_viewPager);
        iv_function = view.findViewById(R.id.iv_function);
    }

    private void initData() {
        // 设置adapter
        String[] titles = {"数据中心", "体重管理", "情绪管理"};
        ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
        healthFragment = new HealthFragment();
        weightFragment = new WeightManagerFragment();
        emotionFragment = new EmotionHomeFragment();
        fragmentArrayList.add(healthFragment);
        fragmentArrayList.add(weightFragment);
        fragmentArrayList.add(emotionFragment);
        // A limit of 2 keeps all three pages alive, since from any page the other two are at most
        // two positions away.
        base_viewPager.setOffscreenPageLimit(2);
        // Flushes pending child-fragment transactions before the new adapter starts adding its
        // fragments.
        getChildFragmentManager().executePendingTransactions();
        base_viewPager.setAdapter(new HealthBaseAdapter(getChildFragmentManager(), titles, fragmentArrayList));
        // 绑定 viewPager 和 tabLayout
        base_tabLayout.setupWithViewPager(base_viewPager);
        base_viewPager.setSwipeEnabled(true);
        emotionFragment.setBaseViewPager(base_viewPager);
        // The menu names double as action keys: the click handler compares against these exact
        // strings, so renaming one here disables its action.
        functionList = new ArrayList<>();
        functionList.add(new HomeFunctionBean(R.drawable.icon_home_sao_yi_sao, "扫一扫"));
        functionList.add(new HomeFunctionBean(R.drawable.icon_home_message_center, "消息中心"));
        iv_function.setOnClickListener(this);
        base_viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Only onPageSelected acts. For example, swiping from page 0 to 1 and then to 2 sends two
     * medal requests, and returning to page 0 sends none.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position != 0) {
                appMedalShow();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_function) {
            showFunctionWindow();
        }
    }

    /**
     * Builds the popup only when none exists; a tap while it is open does nothing. Each item click
     * dismisses the window and clears the field, so the next tap builds a new one.
     */
    private void showFunctionWindow() {
        if (mFunctionWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_home_health_popmenu, null);
            mFunctionWindow = new PopupWindow(mContext);
            mFunctionWindow.setContentView(contentView);
            ListView functionListView = contentView.findViewById(R.id.function_list);
            HomeFunctionAdapter functionAdapter = new HomeFunctionAdapter(mContext, functionList);
            functionListView.setAdapter(functionAdapter);
            functionListView.setOnItemClickListener((parent, view, position, id) -> {
                HomeFunctionBean bean = functionList.get(position);
                if ("扫一扫".equals(bean.getName())) {
                    // The permission request is asynchronous; the window below is dismissed at
                    // once, without waiting for the result.
                    XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity,
                            PermissionUtils.request13Permissions,
                            isAllGranted -> {
                                if (isAllGranted) {//权限申请成功
                                    // Navigation happens only if every requested permission is
                                    // granted; otherwise a toast asks for camera access.
                                    ARouter.getInstance().build("/module_mine/CaptureActivity")
                                            .withString("fromActivity", "SettingActivity")
                                            .navigation();
                                } else {
                                    ToastUtils.showToastBlackBg("请打开相机权限后再试");
                                }
                            });
                } else if ("消息中心".equals(bean.getName())) {
                    ARouter.getInstance().build("/module_health/activity/MessageCenterActivity")
                            .navigation();
                }
                mFunctionWindow.dismiss();
                mFunctionWindow = null;
            });
            // A non-null background, combined with focusable and outside-touchable, lets a tap
            // outside the popup or the back key close it.
            mFunctionWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
            mFunctionWindow.setFocusable(true);
            mFunctionWindow.setOutsideTouchable(true);
            showOfficially();
        }

    }

    /**
     * The dismiss listener clears the field, so closing by an outside tap also allows a rebuild.
     * The popup drops from the menu icon, shifted 52dp toward the start and 5dp down.
     */
    private void showOfficially() {
        mFunctionWindow.setOnDismissListener(() -> {
            mFunctionWindow = null;
        });
        mFunctionWindow.showAsDropDown(iv_function, -Utils.dp2Px(52), Utils.dp2Px(5), Gravity.START);
    }

    /**
     * Fetches the latest medal for the logged-in user id. onNext stores the response, and
     * onComplete decides whether to show the dialog.
     */
    public void appMedalShow() {
        Api api = new ApiImpl();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(Utils.getContext()).getUserId());

        api.userMedalLastInfo(new CallBack<HomeMedalInfo>(Utils.getContext()) {
            @Override
            public void onNext(HomeMedalInfo baseResponse) {
                homeMedal = baseResponse;
            }

            @Override
            public void onComplete() {
                Log.e("本手机dpi   ", String.valueOf(homeMedal));
                // The shared flag is cleared first and set again only when a dialog is actually
                // shown.
                Constants.showDialogSequence = false;
                // No dialog once the host screen is gone or closing.
                if (!isAdded() || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // A response without a medal name shows nothing and leaves the flag false.
                if (homeMedal != null && homeMedal.getMname() != null) {
                    Constants.showDialogSequence = true;
                    // medalDialog must be called before the lines below, because they write into
                    // view fields that the MedalDialogUtils singleton exposes for the dialog it
                    // just built.
                    healthHomePageMedal = MedalDialogUtils.getInstance().medalDialog(mContext, "HealthHomePageMedal");
                    MedalDialogUtils.getInstance().medal_name.setText(homeMedal.getMname());
                    MedalDialogUtils.getInstance().medal_describe.setText(homeMedal.getDesc());
                    // The contest line is visible only when an activity name is present; an empty
                    // or null name hides it.
                    if (!TextUtils.isEmpty(homeMedal.getActivename())) {
                        (MedalDialogUtils.getInstance().contest_name).setVisibility(View.VISIBLE);
                        MedalDialogUtils.getInstance().contest_name.setText(homeMedal.getActivename());
                    } else {
                        (MedalDialogUtils.getInstance().contest_name).setVisibility(View.GONE);
                    }
                    Glide.with(mContext)
                            .load(homeMedal.getMpicurl())
                            .apply(GlideUtils.option_device_recommen_image)
                            .into((MedalDialogUtils.getInstance().medal_image));

                    // The button closes the singleton's dialog and clears both the local reference
                    // and the shared flag.
                    MedalDialogUtils.getInstance().btn_medal_know.setOnClickListener(v -> {
                        MedalDialogUtils.getInstance().dialog.dismiss();
                        healthHomePageMedal = null;
                        Constants.showDialogSequence = false;
                    });
                }
            }
        }, map);
    }

    @Override
    public void onDestroy() {
        // Closes a still-visible popup before the fragment goes away.
        if (mFunctionWindow != null && mFunctionWindow.isShowing()) {
            mFunctionWindow.dismiss();
            mFunctionWindow = null;
        }
        super.onDestroy();
    }
}
