/*
 * Collects the sign-up choices for the activity identified by the "aid" extra, then sends the user
 * onward. onCreate binds the project list and the price list to their adapters, backed by two
 * field lists. It then calls initData, which reads the intent extras and requests the award and
 * target data; updateUi refills the two lists when the reply arrives. On submit, a selected award
 * with a non-zero price leads to SignUpSureActivity for confirmation. Otherwise mustbmval decides
 * between the team-join page and a direct sign-up through activeSignUp, which then opens the
 * result page.
 */
package com.lorrero.dascom.module_compete.daycompete;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.response.daycompete.AwardTar;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.ActivePriceAdapter;
import com.lorrero.dascom.module_compete.adapter.ActiveProjectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    private final String title = "完善报名信息";
    private TextView tv_submit;
    private TextView tv_active_project;
    private NoScrollListview lv_list;
    private NoScrollRecyclerView rv_list;
    private TextView tv_price;
    private AwardTar awardTar;
    /**
     * Passed to ActiveProjectAdapter in onCreate; updateUi clears and refills this same list
     * object rather than assigning a new one, then notifies the adapter.
     */
    private List<AwardTar.TargetBean> mTargetList = new ArrayList<AwardTar.TargetBean>();
    private List<AwardTar.AwardBean> mAwardList = new ArrayList<AwardTar.AwardBean>();
    private List<AwardTar.AwardBean> award;
    private String aid;
    /**
     * Intent extra that onClick compares against "1" and "2" to choose the free sign-up route; it
     * is also passed on unchanged to the confirmation page.
     */
    private String mustbmval;
    private String canCreate;
    private ActiveProjectAdapter activeProjectAdapter;
    private ActivePriceAdapter priceAdapter;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_active_project = (TextView) findViewById(R.id.tv_active_project);
        tv_price = findViewById(R.id.tv_price);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_title.setText(title);
        lv_list = findViewById(R.id.lv_list);
        rv_list = findViewById(R.id.rv_list);
        activeProjectAdapter = new ActiveProjectAdapter(mActivity, mTargetList);
        lv_list.setAdapter(activeProjectAdapter);
        priceAdapter = new ActivePriceAdapter(mActivity, mAwardList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(priceAdapter);
        // initData runs only after both adapters are attached, so a reply handled in updateUi
        // always finds them set.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        aid = intent.getStringExtra("aid");
        mustbmval = intent.getStringExtra("mustbmval");
        canCreate = intent.getStringExtra("canCreate");
        from = intent.getStringExtra("from");
        // The common request parameters are extended with the activity id; the reply is handled in
        // updateUi.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("aid", aid);
        new ApiImpl().getAwardTar(new BaseCallBack<List<AwardTar>>(mActivity) {
            @Override
            public void onSuccess(List<AwardTar> result) {
                updateUi(result);
            }
        }, map);
    }

    private void updateUi(List<AwardTar> result) {
        // Only the first element of the reply is used; an empty reply leaves both lists and their
        // headings unchanged.
        if (result.size() > 0) {
            awardTar = result.get(0);
            award = awardTar.getAward();
            List<AwardTar.TargetBean> target = awardTar.getTarget();
            // Skips touching views and adapters when the reply arrives after the screen has been
            // destroyed.
            if (!isDestroyed()) {
                // Each heading is shown only when its list has entries; for example, zero targets
                // hides the project heading while the price heading can still show.
                tv_active_project.setVisibility(target.size() > 0 ? View.VISIBLE : View.GONE);
                mTargetList.clear();
                mTargetList.addAll(target);
                activeProjectAdapter.notifyDataSetChanged();
                tv_price.setVisibility(award.size() > 0 ? View.VISIBLE : View.GONE);
                mAwardList.clear();
                mAwardList.addAll(award);
                priceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            // The paid route needs a selected award whose price parses to a non-zero number; a
            // price of "0" or "0.00" parses to 0 and falls to the free branch. The selection index
            // is a static field of the adapter class, not of this instance.
            if (mAwardList.size() > 0 && Float.parseFloat(mAwardList.get(ActivePriceAdapter.mSelectedId).getPrice()) != 0) {
                Intent intent = new Intent(this, SignUpSureActivity.class);
                // An empty target list sends an empty target to the confirmation page.
                AwardTar.TargetBean target = mTargetList.size() > 0 ? mTargetList.get(ActiveProjectAdapter.mSelectedId) : null;
                intent.putExtra("targetId", target != null ? target.getId() : "");
                intent.putExtra("targetName", target != null ? target.getTname() : "");
                // The award id, name and price all come from the same static selection index used
                // in the check above.
                intent.putExtra("awardId", mAwardList.get(ActivePriceAdapter.mSelectedId).getId());
                intent.putExtra("awardName", mAwardList.get(ActivePriceAdapter.mSelectedId).getTname());
                intent.putExtra("price", mAwardList.get(ActivePriceAdapter.mSelectedId).getPrice());
                intent.putExtra("aid", aid);
                intent.putExtra("mustbmval", mustbmval);
                intent.putExtra("canCreate", canCreate);
                startActivity(intent);
            } else {
                // The free path is also taken when the award list is empty; an empty target list
                // signs up with an empty target.
                String targetid = mTargetList.isEmpty() ? "" : mTargetList.get(ActiveProjectAdapter.mSelectedId).getId();
                // Only "1" and "2" act: "1" opens the team-join page with the chosen target, "2"
                // signs up at once; any other value makes the submit button do nothing on this
                // route.
                if(TextUtils.equals("1", mustbmval)) {
                    ARouter.getInstance().build("/module_compete/JoinTeamActivity")
                            .withString("aid", aid)
                            .withString("tid", targetid)
                            .withString("canCreate", canCreate)
                            .withString("from", "SignUpActivity")
                            .navigation();
                } else if(TextUtils.equals("2", mustbmval)) {
                    activeSignUp(targetid, aid);
                }
            }
        }
    }

    /**
     * The parameters are final because the callback reuses them to build the result route.
     */
    private void activeSignUp(final String targetid, final String aid) {
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("aid", aid);
        map.put("targetid", targetid);
        api.getActiveSignUp(new BaseCallBack<List<ActiveSignUp>>(mActivity) {
            @Override
            public void onSuccess(List<ActiveSignUp> result) {
                try {
                    // Takes opConf from the first result and forwards it as the list of follow-up
                    // options; an empty result or a failed cast is caught and only printed, and
                    // then no navigation happens.
                    ArrayList<String> opConf = (ArrayList<String>) result.get(0).getOpConf();
                    ARouter.getInstance().build("/module_compete/daycompete/SignUpResultActivity")
                            .withString("aid", aid)
                            .withString("targetid", targetid)
                            .withStringArrayList("opConf", opConf)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }
}
