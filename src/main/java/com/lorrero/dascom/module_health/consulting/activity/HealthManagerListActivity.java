/*
 * Lists the health managers fetched from the server for the logged-in user and opens a
 * consultation screen with the one tapped. onCreate builds the view, wires the list to an inner
 * adapter and then sends the request. The reply replaces the contents of mManagers, which the
 * adapter and the click handler both read by position, so the rows and the taps refer to the same
 * entries.
 */
package com.lorrero.dascom.module_health.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthManagerListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.databinding.ActivityHealthManagerListBinding;
import com.lorrero.dascom.module_health.databinding.HealthManagerInfoItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The health managers the user can consult; a tap on one opens a new consultation with that
 * manager.
 */
public class HealthManagerListActivity extends BaseActivity {

    private ActivityHealthManagerListBinding mBinding;
    /**
     * Single list shared by the adapter and the click handler; it is final and only emptied and
     * refilled, so the adapter keeps seeing the same instance.
     */
    private final List<HealthManagerListResponse> mManagers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHealthManagerListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatus(mBinding.tvStatusBar);
        mBinding.ivConsultBack.setOnClickListener(v -> finish());
        ManagerAdapter adapter = new ManagerAdapter();
        mBinding.consultingListView.setAdapter(adapter);
        // The position maps straight into mManagers, since each row is built from the entry at the
        // same index.
        mBinding.consultingListView.setOnItemClickListener((parent, view, position, id) -> {
            HealthManagerListResponse manager = mManagers.get(position);
            Intent intent = new Intent(this, HealthConsultingActivity.class);
            intent.putExtra("ManagerName", manager.getNickname());
            intent.putExtra("ManagerId", manager.getExpertuid());
            startActivity(intent);
        });
        Map<String, Object> map = new HashMap<>();
        // The request carries only the logged-in user's id, under the key userid.
        map.put("userid", LoginInfoSp.getInstance(this).getUserId());
        new ApiImpl().healthManagerList(new BaseCallBack<List<HealthManagerListResponse>>(this) {
            @Override
            public void onSuccess(List<HealthManagerListResponse> response) {
                // Clearing first means a repeated reply replaces the rows rather than appending to
                // them; a null reply leaves the list empty, so the screen shows no rows instead of
                // failing.
                mManagers.clear();
                if (response != null) {
                    mManagers.addAll(response);
                }
                // Without this call the ListView would keep showing the old row count.
                adapter.notifyDataSetChanged();
            }
        }, map);
    }

    private class ManagerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mManagers.size();
        }

        @Override
        public Object getItem(int position) {
            return mManagers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HealthManagerInfoItemBinding item;
            // Rows are recycled: a new view keeps its binding in its tag, so a reused view skips
            // inflating and looking up its children again.
            if (convertView == null) {
                item = HealthManagerInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = item.getRoot();
                convertView.setTag(item);
            } else {
                item = (HealthManagerInfoItemBinding) convertView.getTag();
            }
            HealthManagerListResponse manager = mManagers.get(position);
            item.managerName.setText(manager.getNickname());
            item.singlePrice.setText(manager.getPrice());
            item.briefInfo.setText(manager.getBrief());
            GlideUtils.displayHeadIcon(parent.getContext(), manager.getPhoto(), item.managerHeader);
            return convertView;
        }
    }
}
