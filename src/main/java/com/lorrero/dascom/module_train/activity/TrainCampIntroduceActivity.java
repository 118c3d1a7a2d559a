/*
 * Shows a training camp's introduction and lets the user join it. initView builds the scrolling
 * body, an overlapping horizontal row of header items and a course list with a collapse/expand
 * footer. initData then requests the introduction by camp id, and update fills the views by
 * appending into the lists the two adapters share. The footer switches the course adapter between
 * two items and all items. Tapping start sends a join request; on a success flag the screen
 * records the join, notifies by local broadcast, opens the camp screen and finishes.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.AddCampCourse;
import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.HeaderAdapter;
import com.lorrero.dascom.module_train.adapter.IntroduceCampAdapter;
import com.lorrero.dascom.module_train.utils.TrainCallBack;
import com.lorrero.dascom.module_train.utils.TrainRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 训练营介绍
 */
@SuppressWarnings("ALL")
public class TrainCampIntroduceActivity extends BaseTrainActivity implements View.OnClickListener {


    /**
     * Backing list shared with IntroduceCampAdapter. update appends courses here and then
     * notifies, so the adapter sees them without being handed a new list.
     */
    private List<CampIntroduction.ListDataBean.CDetailBean.CListBean> list = new ArrayList<>();
    /**
     * Backing list shared with HeaderAdapter and filled the same way from h_list. Its size also
     * decides which header item skips the overlap offset.
     */
    private List<CampIntroduction.ListDataBean.HListBean> listHeader = new ArrayList<>();
    private View footViewRecipe;
    private TextView tv_foot_recipe;
    private NoScrollListview lv_camp_plan;
    private IntroduceCampAdapter introduceCampAdapter;
    private ImageView iv_introduce;
    private TextView tv_img_desc;
    private TextView tv_total_time;
    private TextView tv_train_day;
    private TextView tv_average_day;
    private TextView tv_desc;
    private String title;
    /**
     * Footer texts: foot_up is shown while all courses are listed, and foot_down while the list is
     * collapsed.
     */
    private String foot_up = "收起";
    private String foot_down = "查看全部课程";
    private TextView tv_join_num;
    private Button btn_start;
    private TextView tv_title;
    private RecyclerView rv_header;
    private HeaderAdapter headerAdapter;
    /**
     * Camp id from the intent's "id" extra. It is sent as tc_Id when loading and as id when
     * joining.
     */
    private String id_2;
    private TrainRequest trainRequest;
    /**
     * The caller's list position, -1 when the extra is absent; it is passed back in the join
     * broadcast.
     */
    private int position;

    @Override
    public int getContentViewById() {
        return R.layout.activity_train_camp_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        trainRequest = new TrainRequest();
        id_2 = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position",-1);
        PullToRefreshScrollView ptr_train = (PullToRefreshScrollView) findViewById(R.id.ptr_train);
        rv_header = findViewById(R.id.rv_header);
        tv_join_num = (TextView) findViewById(R.id.tv_join_num);
        btn_start = findViewById(R.id.btn_start);
        // Pull refresh is turned off, so the pull view serves only as a scroll container for the
        // inflated body.
        ptr_train.setPullRefreshEnabled(false);
        ScrollView scrollView = ptr_train.getRefreshableView();
        View bodyView = LayoutInflater.from(mContext).inflate(R.layout.layout_train_camp_introduce_body, null);
        scrollView.addView(bodyView);
        iv_introduce = bodyView.findViewById(R.id.iv_introduce);
        tv_img_desc = bodyView.findViewById(R.id.tv_img_desc);
        ImageView iv_back = bodyView.findViewById(R.id.iv_back);
        finishActivity(iv_back);
        tv_title = bodyView.findViewById(R.id.tv_title);
        tv_total_time = bodyView.findViewById(R.id.tv_total_time);
        tv_train_day = bodyView.findViewById(R.id.tv_train_day);
        tv_average_day = bodyView.findViewById(R.id.tv_average_day);
        tv_desc = bodyView.findViewById(R.id.tv_desc);
        lv_camp_plan = bodyView.findViewById(R.id.lv_camp_plan);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_header.setLayoutManager(linearLayoutManager);
        // Gives every header item except the last a right offset of -15 px, so each following item
        // is drawn 15 px over the one before it. The last item has nothing after it and keeps its
        // normal offset.
        rv_header.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != listHeader.size() - 1) {
                    outRect.right = -15;
                }
            }
        });
        headerAdapter = new HeaderAdapter(mContext, listHeader);
        rv_header.setAdapter(headerAdapter);
        // The footer toggles the course list. It starts in the collapsed look, with the foot_down
        // text and the drop-down icon on the left.
        footViewRecipe = View.inflate(mActivity, R.layout.item_up_dowm, null);
        TextView tv = footViewRecipe.findViewById(R.id.tv_foot);
        tv_foot_recipe = tv;
        tv_foot_recipe.setText(foot_down);
        Drawable right = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
        // 这一步必须要做,否则不会显示.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        tv_foot_recipe.setCompoundDrawables(right, null, null, null);
        lv_camp_plan.addFooterView(footViewRecipe);

        introduceCampAdapter = new IntroduceCampAdapter(list);
        lv_camp_plan.setAdapter(introduceCampAdapter);

        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 750:420 banner ratio; e.g. a 1080 px wide screen gives 1080 * 420 / 750 = 604
        // after integer division. The check below keeps the layout's default size if the result is
        // zero.
        int height = widthPixels * 420 / 750;
        LogUtils.d("widthPixels:" + widthPixels + ",   height:" + height);
        if (height > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            iv_introduce.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        btn_start.setOnClickListener(this);
        tv_foot_recipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 2 means the list is collapsed, so a tap expands it to every course
                // and shows the collapse text without the icon; any other count collapses it back to two.
                if (introduceCampAdapter.getCount() == 2) {
                    introduceCampAdapter.setItemCount(list.size());
                    TextView textView = (TextView) v;
                    textView.setText(foot_up);
                    textView.setCompoundDrawables(null, null, null, null);

                } else {
                    introduceCampAdapter.setItemCount(2);
                    ((TextView) v).setText(foot_down);
                    Drawable right = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
                    right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
                    ((TextView) v).setCompoundDrawables(right, null, null, null);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Api api = new ApiImpl();
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("tc_Id", id_2);
        api.getCampIntroduction(new CallBack<CampIntroduction>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
            }

            @Override
            public void onNext(CampIntroduction campIntroduction) {
                super.onNext(campIntroduction);
                update(campIntroduction);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.closeLoadingMessage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.closeLoadingMessage();
            }
        }, basePhpRequest);
    }

    private void update(CampIntroduction campIntroduction) {
        // A null response or null list data leaves the screen as it was.
        if (campIntroduction == null) return;
        if (campIntroduction.getListData() != null) {
            CampIntroduction.ListDataBean listData = campIntroduction.getListData();
            //设置介绍图片
            GlideUtils.displayCustomIcon(iv_introduce.getContext(), iv_introduce, listData.getImgUrl(), R.drawable.temp_ad_default);
            tv_img_desc.setText(listData.getDesc());
            // The three stat texts share one 0.6 size span and pass through setTextSizeFlag. Any
            // exception there is only logged, and the remaining sections still fill.
            try {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                String totalTime = listData.getTotalTime();
                tv_total_time.setText(setTextSizeFlag(totalTime, sizeSpan));
                String trainDays = listData.getTrainDays();
                tv_train_day.setText(setTextSizeFlag(trainDays, sizeSpan));
                String averageDay = listData.getAverageDay();
                tv_average_day.setText(setTextSizeFlag(averageDay, sizeSpan));
            } catch (Exception e) {
                e.printStackTrace();
            }

            CampIntroduction.ListDataBean.CDescBean cDesc = listData.getCDesc();
            // Title and description are set only when cDesc is present; otherwise they keep their
            // layout text.
            if (cDesc != null) {
                title = cDesc.getTitle();
                tv_title.setText(title);
                String content = cDesc.getContent();
                tv_desc.setText(content);
            }
            tv_join_num.setText(listData.getJoinNum());
            if (listData.getCDetail() != null) {
                // With two or fewer courses there is nothing to expand, so the footer is removed.
                // The footer-count check keeps it from being removed twice.
                if (listData.getCDetail().getC_list().size() <= 2) {
                    if (lv_camp_plan.getFooterViewsCount() > 0) {
                        lv_camp_plan.removeFooterView(footViewRecipe);
                    }
                }
                List<CampIntroduction.ListDataBean.CDetailBean.CListBean> c_list = listData.getCDetail().getC_list();
                // Courses are appended to the list the adapter already holds rather than replacing
                // it.
                list.addAll(c_list);
                introduceCampAdapter.notifyDataSetChanged();
            }
            List<CampIntroduction.ListDataBean.HListBean> h_list = listData.getH_list();
            // Header items are appended the same way; the decoration reads listHeader's size for
            // the last-item check.
            listHeader.addAll(h_list);
            headerAdapter.notifyDataSetChanged();
        }

    }

    /***
     * 根据传进来的字符串，将“/”、“分”、“秒”等单位部分设置为小字
     */
    private SpannableString setTextSizeFlag(String str, RelativeSizeSpan sizeSpan) {
        // Returns null for null or empty input. Branch order matters: a slash takes precedence
        // over 分/秒, and both units together take precedence over either one alone.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("/")) {
                int index = str.indexOf("/");
                int start = 0;
                if (index >= 0) {
                    start = index;
                }
                // The slash is removed, and everything from its old index to the end is shrunk;
                // e.g. "30/天" becomes "30天" with [2, 3) at 0.6.
                str = str.replace("/", "");
                int end = str.length();
                SpannableString stringSpan = new SpannableString(str);
                stringSpan.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return stringSpan;
            } else if (str.contains("分") && str.contains("秒")) {
                RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.0f);
                RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.6f);
                RelativeSizeSpan sizeSpan3 = new RelativeSizeSpan(1.0f);
                RelativeSizeSpan sizeSpan4 = new RelativeSizeSpan(0.6f);
                int index1 = str.indexOf("分");
                int index2 = str.indexOf("秒");
                SpannableString stringSpan = new SpannableString(str);
                stringSpan.setSpan(sizeSpan1, 0, index1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringSpan.setSpan(sizeSpan2, index1, index1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringSpan.setSpan(sizeSpan3, index1 + 1, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringSpan.setSpan(sizeSpan4, index2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return stringSpan;
            } else if (str.contains("分")) {
                int index = str.indexOf("分");
                int start = index;
                int end = str.length();
                SpannableString stringSpan = new SpannableString(str);
                stringSpan.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return stringSpan;
            } else if (str.contains("秒")) {
                int index = str.indexOf("秒");
                int start = index;
                int end = str.length();
                SpannableString stringSpan = new SpannableString(str);
                stringSpan.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return stringSpan;
            } else {
                return new SpannableString(str);
            }
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Sends a join request with type "2" and this camp id. Nothing happens unless the reply
        // carries flag "1".
        if (v.getId() == R.id.btn_start) {
            Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
            basePhpRequest.put("type","2");
            basePhpRequest.put("id",id_2);
            trainRequest.addCampCourse(mActivity,basePhpRequest,new TrainCallBack<AddCampCourse>(){

                @Override
                public void success(AddCampCourse addCampCourse) {
                    if (addCampCourse!=null&&"1".equals(addCampCourse.getFlag())){
                        // Records the joined camp id in TrainInfoSp. It then sends a local
                        // broadcast whose action is QualityTrainCampActivity's class name, with
                        // the saved position, so a receiver registered for that action can act on
                        // that row.
                        TrainInfoSp.getInstance().setTrainSpData("is_join_camp", id_2);
                        Intent intent = new Intent();
                        intent.setAction(QualityTrainCampActivity.class.getName());
                        intent.putExtra("position",position);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        // Opens CampActivity for this camp with type 3, marks train_refresh_data
                        // true, shows the success toast and closes this screen.
                        ARouter.getInstance().build("/module_train/activity/CampActivity").withString("id",id_2).withInt("type",3).navigation();
                        TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);
                        ToastUtils.showToastCentre(mContext,"成功加入训练营！");
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
