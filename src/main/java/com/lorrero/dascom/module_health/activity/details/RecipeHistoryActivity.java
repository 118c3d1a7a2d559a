/*
 * Lists the user's past recipes fetched from the server and opens RecipeDetailActivity for a
 * tapped entry. onCreate looks up the views, then initData requests the history for the stored
 * user id. On success it reverses the list and either attaches RecipeHistoryAdapter or shows the
 * empty-page view. The adapter reads the shared mHistoryData field, so it is created only after
 * that field is filled.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HistoryPrescribeBean;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecipeHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    private Context mContext;
    private LinearLayout llNoPage;
/**
 * Filled in onSuccess; the adapter keeps no copy and reads this list for both its count and its
 * rows.
 */
private List<HistoryPrescribeBean.InfoBean> mHistoryData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_history);
        mContext=this;
        initViews();
        initData();
    }

    private void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        mListView=findViewById(R.id.lv_recipe_history);
        llNoPage = findViewById(R.id.ll_no_page);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(layoutParams);
    }

    private void initData() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        // Common request parameters, with userid added on top.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", userId);
        ApiImpl sportHistoryImpl = new ApiImpl();
        sportHistoryImpl.historySportPrescribe(new BaseCallBack<HistoryPrescribeBean>(mContext) {
            @Override
            public void onSuccess(HistoryPrescribeBean historyPrescribeBean) {
                 mHistoryData = historyPrescribeBean.getInfo();
                // Reverses the server's list in place, so the rows show in the opposite order to
                // the reply.
                Collections.reverse(mHistoryData); //倒序排列
                // With an empty list no adapter is set, so the ListView stays empty behind the
                // no-page view.
                if(mHistoryData.size()>0) {  //有处方时显示列表
                    llNoPage.setVisibility(View.GONE);
                    mListView.setAdapter(new RecipeHistoryAdapter());
                }else {
                    llNoPage.setVisibility(View.VISIBLE);
                }
            }
        }, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private class RecipeHistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts every entry, including the ones getView hides.
            return mHistoryData.size();
        }

        @Override
        public Object getItem(int position) {
            return mHistoryData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HolderView holderView;
            if (convertView == null) {
                holderView = new HolderView();
                // Rows are inflated once and reused; HolderView caches the three text views in the
                // row's tag so reuse skips the findViewById lookups.
                convertView = View.inflate(RecipeHistoryActivity.this, R.layout.item_recipe, null);
                holderView.tv_time = convertView.findViewById(R.id.tv_recipe_time);
                holderView.tv_content = convertView.findViewById(R.id.tv_recipe_content);
                holderView.tv_look_detail = convertView.findViewById(R.id.tv_look_detail);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            HistoryPrescribeBean.InfoBean infoBean = mHistoryData.get(position);
            long createtime = infoBean.getCreatetime();
            String strCreate = DateUtil.formatDisplayTime(createtime, "yyyy-MM-dd HH:mm:ss");
            String message = infoBean.getMessage();
            String operatorParameters = infoBean.getOperatorParameters();
            // A null or empty message hides the row, which still takes a position; both branches
            // set visibility because a recycled row may have been hidden before.
            if (message == null || "".equals(message)){
                convertView.setVisibility(View.GONE);
            }else{
                convertView.setVisibility(View.VISIBLE);
                try {
                    // Keeps the text before the first '@' and turns literal backslash-n pairs into
                    // line breaks, so "Walk 30 min\\nDaily@x" shows as two lines.
                    String strMessage = message.split("@")[0].replace("\\n", "\n");
                    // A null parameter string gives no entries, so a tap then sends an empty
                    // itemurl.
                    String[] strings = operatorParameters == null ? new String[0] : operatorParameters.split(",");
                    holderView.tv_time.setText(strCreate);
                    holderView.tv_content.setText(strMessage);
                    holderView.tv_look_detail.setText("查看详情");
                    // The listener is set on every bind so a recycled row opens its current entry;
                    // the fromActivity value decides whether the detail page applies the page's
                    // update flag.
                    convertView.setOnClickListener(v -> {
                        String itemurl="";
                        if (strings.length>0){
                            // The detail URL is everything before the first comma, so "u,v" gives
                            // "u".
                            itemurl = strings[0]; //第一项为详情地址
                        }
                        Intent intent=new Intent(RecipeHistoryActivity.this,RecipeDetailActivity.class);
                        intent.putExtra("itemurl", itemurl);
                        intent.putExtra("fromActivity","RecipeHistoryActivity");
                        startActivity(intent);
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return convertView;
        }

        class HolderView {
            TextView tv_time, tv_content, tv_look_detail;
        }
    }
}
