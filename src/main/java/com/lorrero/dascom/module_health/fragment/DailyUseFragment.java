/*
 * Shows a four-column grid backed by DailyUseAdapter, then asks the server for the user's sign-in
 * state and passes the answer to the adapter. The adapter sits in a static field so refreshAdapter
 * and setIsHintUpdate can reach it. Both do nothing until onCreateView has created it. onCreate
 * must store mContext first, because the layout manager, the adapter and the request parameters
 * all read it.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CoinSignState;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.DailyUseAdapter;

import java.util.Map;

import io.reactivex.rxjava3.subscribers.DefaultSubscriber;

public class DailyUseFragment extends BaseFragment{

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first onCreateView. It is replaced with a new adapter each time the view is
     * built, so the static helpers always act on the latest one.
     */
    public static DailyUseAdapter mAdapter;

    /** Refreshes the grid once the fragment has made it (the track pages call this; nothing in the project shows the fragment). */
    public static void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_use, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Four cells per row. canScrollVertically returns false, so the grid never scrolls itself
        // and any scrolling is left to its container.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,4,
                RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new DailyUseAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter, because onNext calls methods on mAdapter and would fail if the
        // field were still null.
        getCoinSignState();
    }

    /**
     * 查询签到状态
     */
    private void getCoinSignState() {
        // Builds the shared base parameters and then adds the current user id, so the server
        // answers for the logged-in user.
        Map<String, Object> paramMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        paramMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        new ApiImpl().getSignState(new DefaultSubscriber<CoinSignState>() {
            // onComplete and onError are left empty. If the request fails, the adapter keeps
            // whatever sign state it already had and nothing is redrawn.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CoinSignState coinSignState) {
                // Only a status of exactly 1 counts as signed. Any other value, such as 0 or 2,
                // sets the state to false. notifyDataSetChanged then redraws every cell with the
                // new state.
                if(coinSignState.getStatus() == 1){
                    mAdapter.setSignState(true);
                }else{
                    mAdapter.setSignState(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, paramMap);
    }

    /**
     * 提醒开关切换
     * @param isRemind
     */
    public void setIsHintUpdate(boolean isRemind) {
        // Guards against calls made before onCreateView has created the adapter; in that case the
        // new reminder state is dropped.
        if(mAdapter == null){
            return;
        }
        mAdapter.setIsHintState(isRemind);
    }
}
