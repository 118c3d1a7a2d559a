/*
 * Lists the points of one activity and opens a point's message board when that point is unlocked.
 * onCreate builds the views, reads the user id and the aid extra, then requests the list once. The
 * reply fills both mDataList, which the click handler reads by row position, and the adapter that
 * draws the rows.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SixPassingPointListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.compete_six.adapter.PassingPointListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PassingPointListActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_list_back;
    private ListView passing_point_list;
    private int userId;
    private String aid;
    /**
     * Holds the same entries the adapter draws, so a clicked row position picks the matching
     * point.
     */
    private final List<SixPassingPointListResponse> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passing_point_list);
        mContext = this;
        initView();
        initData();
        passingPointList();
    }

    private void initView() {
        setStatusBarColor(R.id.list_status_bar, 0);
        iv_list_back = findViewById(R.id.iv_list_back);
        passing_point_list = findViewById(R.id.passing_point_list);
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext)
                .getUserId();
        aid = getIntent().getStringExtra("aid");
        iv_list_back.setOnClickListener(this);
        // A point with isUnclock 1 opens MessageBoardActivity with the aid and that point's
        // pointid. A value of 0 shows the locked hint, and any other value does nothing.
        passing_point_list.setOnItemClickListener((parent, view, position, id) -> {
            int isUnclock = mDataList.get(position)
                    .getIsUnclock();
            if (isUnclock == 1) {
                Intent intent = new Intent(this, MessageBoardActivity.class);
                intent.putExtra("aid", aid);
                intent.putExtra("pointid", mDataList.get(position)
                        .getPointid());
                startActivity(intent);
            } else if (isUnclock == 0) {
                ToastUtils.showToastBlackBg(getResources().getString(R.string.unlock_see_text));
            }
        });
    }

    private void passingPointList() {
        Map<String, Object> hashConfig = HttpReqParaCommon.getBasePhpRequest(mContext);
        hashConfig.put("userid", String.valueOf(userId));
        hashConfig.put("aid", aid);
        ApiImpl api = new ApiImpl();
        api.passingPointList(new BaseCallBack<List<SixPassingPointListResponse>>(mContext) {

            @Override
            public void onSuccess(List<SixPassingPointListResponse> listData) {
                // Entries are appended, not replaced; the list request runs once per onCreate,
                // when mDataList is still empty.
                mDataList.addAll(listData);
                PassingPointListAdapter adapter = new PassingPointListAdapter(mContext, listData);
                passing_point_list.setAdapter(adapter);
            }
        }, hashConfig);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_list_back) {
            finish();
        }
    }
}
