/*
 * Shows the user's custom competition sign-up records in a RecyclerView, or an empty-state view.
 * onCreate finds the views once, then wires the back and "go apply" buttons and sets up the
 * adapter. The list is fetched in every onResume through ApiImpl.customCompeteList, so coming back
 * from the sign-up screen reloads it. A non-empty result fills the adapter; an empty result or an
 * error shows the empty-state view.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CustomCompeteStatusResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.ApplyRecordAdapter;

import java.util.List;
import java.util.Map;

/**
 * 自定义赛 我 报名记录
 */
public class ApplyRecordActivity extends BaseActivity {

    private Context mContext;
    private RecyclerView recyclerView;
    private ApplyRecordAdapter applyRecordAdapter;
    private ImageView iv_apply_record_back;
    private RelativeLayout no_apply_record;
    private TextView go_apply_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record);

        // Set first, because initData passes mContext to the adapter and to the Intent, and
        // activityCustList passes it to the request and the callback.
        mContext = this;
        // Order matters: initData attaches listeners to views that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.apply_record_status_bar);
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // This cast needs the spacer's parent in activity_apply_record to be a RelativeLayout.
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        statusParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statusParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(statusParams);

        iv_apply_record_back = findViewById(R.id.iv_apply_record_back);
        recyclerView = findViewById(R.id.recyclerView);
        no_apply_record = findViewById(R.id.no_apply_record);
        go_apply_tv = findViewById(R.id.go_apply_tv);
    }

    private void initData() {
        iv_apply_record_back.setOnClickListener(v -> {
            this.finish();
        });
        go_apply_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ApplyActionActivity.class);
            // The flag is passed as the String "0", not as an int.
            intent.putExtra("edit_or_modify", "0");
            startActivity(intent);
        });
        applyRecordAdapter = new ApplyRecordAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(applyRecordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the adapter already exists when the first
        // response arrives.
        activityCustList();
    }

    private void activityCustList() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().customCompeteList(new BaseCallBack<List<CustomCompeteStatusResponse>>(mContext) {

            @Override
            public void onSuccess(List<CustomCompeteStatusResponse> result) {
                // setData is called only for a non-empty list. On an empty list the adapter keeps
                // any earlier rows but stays hidden behind the empty-state view.
                if (result.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    no_apply_record.setVisibility(View.GONE);
                    applyRecordAdapter.setData(result);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_apply_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first, and then a failed request shows the same empty-state
                // view as having no records.
                super.onError(t);
                recyclerView.setVisibility(View.GONE);
                no_apply_record.setVisibility(View.VISIBLE);
            }
        }, map);
    }
}
