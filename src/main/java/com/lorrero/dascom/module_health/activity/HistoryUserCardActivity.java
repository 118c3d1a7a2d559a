/*
 * Shows up to three previously scanned user cards from the local database and lets the user pick
 * one to return to the caller. onCreate inflates the layout, then initView binds the three card
 * slots and makes this activity their click listener. initData then queries the records and fills
 * as many slots as there are results. The queried list is kept in a field so onClick can map a
 * tapped card back to its record, and finishResultData packs that record into a result Intent and
 * closes the screen.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/***
 * 历史扫描卡片展示页面
 */
public class HistoryUserCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private LinearLayout ll_user1,ll_user2,ll_user3;  //用户
    private ImageView iv_user_head1,iv_user_head2,iv_user_head3;  //头像
    private TextView tv_name1,tv_name2,tv_name3;  //用户名
    private TextView tv_scan_time1,tv_scan_time2,tv_scan_time3;  //扫描时间
    private TextView tv_nickname1,tv_nickname2,tv_nickname3;  //昵称
    /**
     * Records from the last query, in the order the database returns them; card slots 1 to 3 show
     * entries 0 to 2, and onClick reads the same indexes.
     */
    private List<PuChaUserInfoBean> puChaUserInfoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_user_card);
        initView();
        initData();
    }

    private void initView() {
        StatusBarCompat.compat(HistoryUserCardActivity.this,0);
        iv_back = findViewById(R.id.iv_back);
        ll_user1 = findViewById(R.id.ll_user1);
        iv_user_head1 = findViewById(R.id.iv_user_head1);
        tv_name1 = findViewById(R.id.tv_name1);
        tv_nickname1 = findViewById(R.id.tv_nickname1);
        tv_scan_time1 = findViewById(R.id.tv_scan_time1);
        ll_user2 = findViewById(R.id.ll_user2);
        iv_user_head2 = findViewById(R.id.iv_user_head2);
        tv_name2 = findViewById(R.id.tv_name2);
        tv_nickname2 = findViewById(R.id.tv_nickname2);
        tv_scan_time2 = findViewById(R.id.tv_scan_time2);
        ll_user3 = findViewById(R.id.ll_user3);
        iv_user_head3 = findViewById(R.id.iv_user_head3);
        tv_name3 = findViewById(R.id.tv_name3);
        tv_nickname3 = findViewById(R.id.tv_nickname3);
        tv_scan_time3 = findViewById(R.id.tv_scan_time3);
        // All four clickable views share this activity's onClick, which tells them apart by view
        // id.
        iv_back.setOnClickListener(this);
        ll_user1.setOnClickListener(this);
        ll_user2.setOnClickListener(this);
        ll_user3.setOnClickListener(this);
    }

    private void initData() {
        String censusNum = getIntent().getStringExtra("censusNum");
        // The lookup uses the logged-in user's id, the fixed value 3 and the censusNum extra from
        // the launching Intent; a null or empty result leaves every card as the layout defines it.
        puChaUserInfoBeans = DBManager.getInstance(this).queryPuChaUserInfo(LoginInfoSp.getInstance(this).getUserId(), 3, censusNum);
        if(puChaUserInfoBeans != null && puChaUserInfoBeans.size()>0)
        {
            // The size decides how many slots are shown: for example 2 results show cards 1 and 2
            // and hide card 3, while 5 results fill the three slots with entries 0 to 2 and ignore
            // the rest.
            int size = puChaUserInfoBeans.size();
            if(size == 1){
                ll_user1.setVisibility(View.VISIBLE);
                ll_user2.setVisibility(View.GONE);
                ll_user3.setVisibility(View.GONE);
                setUserData(iv_user_head1,tv_name1,tv_nickname1,tv_scan_time1,puChaUserInfoBeans.get(0));
            }
            if(size == 2){
                ll_user1.setVisibility(View.VISIBLE);
                ll_user2.setVisibility(View.VISIBLE);
                ll_user3.setVisibility(View.GONE);
                setUserData(iv_user_head1,tv_name1,tv_nickname1,tv_scan_time1,puChaUserInfoBeans.get(0));
                setUserData(iv_user_head2,tv_name2,tv_nickname2,tv_scan_time2,puChaUserInfoBeans.get(1));
            }
            if(size >= 3){
                ll_user1.setVisibility(View.VISIBLE);
                ll_user2.setVisibility(View.VISIBLE);
                ll_user3.setVisibility(View.VISIBLE);
                setUserData(iv_user_head1,tv_name1,tv_nickname1,tv_scan_time1,puChaUserInfoBeans.get(0));
                setUserData(iv_user_head2,tv_name2,tv_nickname2,tv_scan_time2,puChaUserInfoBeans.get(1));
                setUserData(iv_user_head3,tv_name3,tv_nickname3,tv_scan_time3,puChaUserInfoBeans.get(2));
            }
        }
    }

    private void setUserData(ImageView iv_user_head, TextView tv_name, TextView tv_nickname, TextView tv_scan_time, PuChaUserInfoBean puChaUserInfoBean) {
        // Fills one card slot from a record: GlideUtils loads the head image as a circle, and the
        // three text fields take the name, nickname and scan time as stored.
        GlideUtils.displayCircle(mActivity, iv_user_head, puChaUserInfoBean.getHeadUrl());
        tv_name.setText(puChaUserInfoBean.getUserName());
        tv_nickname.setText(puChaUserInfoBean.getNickName());
        tv_scan_time.setText(puChaUserInfoBean.getScanTime());
    }

    /***
     * 点击用户回传数据
     */
    private void finishResultData(PuChaUserInfoBean puChaUserInfoBean) {
        Intent intentResult = new Intent();
        intentResult.putExtra("username", puChaUserInfoBean.getUserName());
        intentResult.putExtra("nickname", puChaUserInfoBean.getNickName());
        intentResult.putExtra("avatar", puChaUserInfoBean.getHeadUrl());
        // The target user id is sent as a String, so the receiver must read it with getStringExtra
        // rather than as a number.
        intentResult.putExtra("toUserid", String.valueOf(puChaUserInfoBean.getToUserId()));
        // The caller receives result code 100 with the extras above, then this screen finishes.
        setResult(100, intentResult);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Back closes without setting a result; each card returns the record at its slot number
        // minus one.
        int id = view.getId();
        if(id==R.id.iv_back){
            finish();
        }else if(id==R.id.ll_user1){
            finishResultData(puChaUserInfoBeans.get(0));
        }else if(id==R.id.ll_user2){
            finishResultData(puChaUserInfoBeans.get(1));
        }else if(id==R.id.ll_user3){
            finishResultData(puChaUserInfoBeans.get(2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
