/*
 * Shows participation counts for a zone activity: how many users joined and finished overall, and
 * the same two figures for the user's local group. onCreateView inflates the layout and looks up
 * the count views. setNewData must run after it, since it writes into those views.
 */
package com.lorrero.dascom.module_compete.compete_zone.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

public class ZoneCompeteOverviewFragment extends BaseFragment {
    private View view;
    private Context mContext;
    private TextView total_join_number;
    private RelativeLayout rl_area_people;
    private TextView local_area_number;
    private RelativeLayout rl_area_finish_people;
    private TextView total_finish_number;
    private TextView local_area_finish_number;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_zone_overview,container,false);
        mContext = getLifecycleActivity();
        initView();
        return view;
    }

    private void initView() {
        total_join_number = view.findViewById(R.id.total_join_number);
        rl_area_people = view.findViewById(R.id.rl_area_people);
        local_area_number = view.findViewById(R.id.local_area_number);
        rl_area_finish_people = view.findViewById(R.id.rl_area_finish_people);
        total_finish_number = view.findViewById(R.id.total_finish_number);
        local_area_finish_number = view.findViewById(R.id.local_area_finish_number);
    }

    @SuppressLint("SetTextI18n")
    public void setNewData(ZoneHomeInfo.WalkinfoBean walkinfoBean) {
        // A null bean leaves the previously shown counts in place.
        if (walkinfoBean != null){
            String activeUserCount = walkinfoBean.getActiveUserCount();
            String activeFinishCount = walkinfoBean.getActiveFinishCount();
            String groupUserCount = walkinfoBean.getGroupUserCount();
            String groupFinishCount = walkinfoBean.getGroupFinishCount();

            // Missing overall counts, whether null or empty, show "0", while missing group counts
            // show "--", so an absent group figure is not shown as zero.
            if (activeUserCount == null || activeUserCount.isEmpty()){
                activeUserCount = "0";
            }
            if (activeFinishCount == null || activeFinishCount.isEmpty()){
                activeFinishCount = "0";
            }
            if (groupUserCount == null || groupUserCount.isEmpty()){
                groupUserCount = "--";
            }
            if (groupFinishCount == null || groupFinishCount.isEmpty()){
                groupFinishCount = "--";
            }

            // Overall counts go to the total views and group counts go to the local-area views.
            total_join_number.setText(activeUserCount);
            total_finish_number.setText(activeFinishCount);
            local_area_number.setText(groupUserCount);
            local_area_finish_number.setText(groupFinishCount);
        }
    }
}
