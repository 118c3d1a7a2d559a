/*
 * Shows the watch's optional apps in two three-column grids: apps already on the watch and apps
 * that can still be added. On each resume with the network up, it fetches the user's app catalogue
 * from the server. It then asks the watch for its installed app ids and moves each matching
 * catalogue entry from the "more" list to the "used" list. The two static lists are shared state:
 * the fetch refills them, the adapters display them, and the click handlers index into them to
 * open the detail screen with the chosen app. Each grid's height is set by hand from measured rows
 * once its adapter is attached.
 */
package com.lorrero.dascom.module_device.watch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WatchChooseAppResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.OptionalDetailActivity;
import com.lorrero.dascom.module_device.watch.adapter.OptionalSettingAdapter;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionalSettingFragment extends BaseFragment {
    private LinearLayout ll_used, ll_more_options;
    private GridView used_gridView, more_gridView;
    private Context mContext;
    private View view;
    /**
     * Static, so these lists outlive the fragment and are shared by every instance; appDetails
     * clears and refills them, and both adapters are given these same list objects.
     */
    public static List<WatchChooseAppResponse> allAppList = new ArrayList<WatchChooseAppResponse>();
    public static List<WatchChooseAppResponse> useAppList = new ArrayList<WatchChooseAppResponse>();
    private TextView no_all_data, no_use_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_optional_setting, container, false);
        mContext = getLifecycleActivity();
        initView();
        initData();
        return view;
    }

    private void initView() {
        ll_used = (LinearLayout) view.findViewById(R.id.ll_used);
        no_use_data = (TextView) view.findViewById(R.id.no_use_data);
        used_gridView = (GridView) view.findViewById(R.id.used_gridView);
        ll_more_options = (LinearLayout) view.findViewById(R.id.ll_more_options);
        no_all_data = (TextView) view.findViewById(R.id.no_all_data);
        more_gridView = (GridView) view.findViewById(R.id.more_gridView);
    }

    private void initData() {
        // The position indexes useAppList directly, so this relies on the used grid's adapter
        // being built from that list; status "1" marks an app already on the watch, while the
        // other grid sends "0".
        used_gridView.setOnItemClickListener((parent, view, position, id) -> {
            WatchChooseAppResponse optionalAppsBean = useAppList.get(position);
            Intent intent = new Intent(mActivity, OptionalDetailActivity.class);
            intent.putExtra("optional_app", optionalAppsBean);
            intent.putExtra("optional_status", "1");
            startActivity(intent);
        });
        more_gridView.setOnItemClickListener((parent, view, position, id) -> {
            WatchChooseAppResponse optionalAppsBean = allAppList.get(position);
            Intent intent = new Intent(mActivity, OptionalDetailActivity.class);
            intent.putExtra("optional_app", optionalAppsBean);
            intent.putExtra("optional_status", "0");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen fetches both lists again;
        // offline, only a toast is shown and the grids keep what they had.
        if (NetworkUtils.isConnected()) {
            appDetails();
        } else {
            ToastUtils.showToastBlackBg("网络不可用");
        }
    }

    private void appDetails() {
        // Cleared before the request so that repeated resumes do not pile duplicates into the
        // shared lists.
        allAppList.clear();
        useAppList.clear();
        int userID = LoginInfoSp.getInstance(mContext).getUserId();
        new ApiImpl().watchChooseApps(new BaseCallBack<List<WatchChooseAppResponse>>(mContext) {
            @Override
            public void onSuccess(List<WatchChooseAppResponse> watchChooseAppResponses) {
                // The "more" list starts as the full catalogue; the watch reply below then takes
                // out the installed apps.
                allAppList.addAll(watchChooseAppResponses);
                WatchCommandUtil.getInstance().getWatchApps(resp -> {
                    List<Integer> appsList = resp.getAppsList();
                    for (int i = 0; i < appsList.size(); i++) {
                        Integer integer = appsList.get(i);
                        for (int j = 0; j < watchChooseAppResponses.size(); j++) {
                            // Each installed id is checked against every catalogue entry; for
                            // example, catalogue ids 1, 2, 3 and watch ids 3, 1 leave 2 in
                            // allAppList and put 3 then 1 in useAppList, in the watch's order.
                            if (watchChooseAppResponses.get(j).getId().equals(integer)) {
                                allAppList.remove(watchChooseAppResponses.get(j));
                                useAppList.add(watchChooseAppResponses.get(j));
                            }
                        }
                    }
                    // Visibility is switched even when the fragment is detached, but the adapter
                    // is built only while isAdded, because getLifecycleActivity supplies its
                    // context.
                    if (!useAppList.isEmpty()) {
                        no_use_data.setVisibility(View.GONE);
                        used_gridView.setVisibility(View.VISIBLE);
                        if (isAdded()) {
                            OptionalSettingAdapter mAdapter1 = new OptionalSettingAdapter(getLifecycleActivity(), useAppList,1);
                            used_gridView.setAdapter(mAdapter1);
                            setGridViewHeight(used_gridView);
                        }
                    } else {
                        no_use_data.setVisibility(View.VISIBLE);
                        used_gridView.setVisibility(View.GONE);
                    }
                    if (!allAppList.isEmpty()) {
                        no_all_data.setVisibility(View.GONE);
                        more_gridView.setVisibility(View.VISIBLE);
                        if (isAdded()) {
                            OptionalSettingAdapter mAdapter2 = new OptionalSettingAdapter(getLifecycleActivity(), allAppList,0);
                            more_gridView.setAdapter(mAdapter2);
                            setGridViewHeight(more_gridView);
                        }
                    } else {
                        no_all_data.setVisibility(View.VISIBLE);
                        more_gridView.setVisibility(View.GONE);
                    }
                });
            }
        }, userID);
    }

    /**
     * Sets the grid's height to the sum of its row heights plus the spacing between rows, assuming
     * three columns. measure(0, 0) passes unspecified specs, so each item reports its natural
     * height. Only the first item of each row is measured (indices 0, 3, 6, ...). For 7 items it
     * measures items 0, 3 and 6 and adds 2 spacings.
     */
    private void setGridViewHeight(GridView gridView2) {
        ListAdapter listAdapter = gridView2.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += 3) {
            View listItem = listAdapter.getView(i, null, gridView2);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView2.getLayoutParams();
        int intervalSum;
        // There is one gap fewer than there are rows: 6 items fill two rows and give 6/3-1 = 1
        // gap, while 7 items give 7/3 = 2, with integer division dropping the partial row.
        if (listAdapter.getCount() % 3 == 0) {
            intervalSum = listAdapter.getCount() / 3 - 1;
        } else {
            intervalSum = listAdapter.getCount() / 3;
        }
        params.height = totalHeight + gridView2.getVerticalSpacing() * intervalSum;
        gridView2.setLayoutParams(params);
    }

    /**
     * True when there is no activity or it is finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

}
