/*
 * Shows one course's introduction: a header image, title, description and plan list, with a button
 * to start the course. initView builds the body inside a pull-to-refresh scroll view whose pull
 * refresh is turned off. initData reads the "id" extra and requests the introduction, and update
 * fills the views and appends plan items to the list the adapter shares. The start button posts
 * the same id with type "1" and opens video playback only for flag "1" or "2". The title passed
 * there is the one stored by update, so it stays null if the introduction has not loaded.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.AddCampCourse;
import com.lorrero.dascom.lib_http.response.train.CourseIntroduction;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.CoursePlanAdapter;
import com.lorrero.dascom.module_train.utils.TrainCallBack;
import com.lorrero.dascom.module_train.utils.TrainRequest;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//课程介绍Activity
public class CourseIntroduceActivity extends BaseTrainActivity implements View.OnClickListener {

    /**
     * Shared by reference with coursePlanAdapter; update appends to it and never clears it, so
     * each successful load adds its plan items after any already present.
     */
    private List<CourseIntroduction.ListDataBean> list=new ArrayList<>();
    private TrainRequest trainRequest;
    private ImageView iv_back;
    private ScrollView mScrollView;
    private PullToRefreshScrollView ptr_train;
    private NoScrollListview lv_course_plan;
    private CoursePlanAdapter coursePlanAdapter;
    private TextView tv_title;
    private TextView tv_desc;
    private Button btn_start;
    /**
     * Course id read from the launching intent; reused as the "id" in both the introduction
     * request and the start request, and passed on to video playback.
     */
    private String id_2;
    private ImageView iv_introduce;

    @Override
    public int getContentViewById() {
        return R.layout.activity_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        trainRequest = new TrainRequest();

        btn_start = (Button) findViewById(R.id.btn_start);

        ptr_train = (PullToRefreshScrollView)findViewById(R.id.ptr_train);
        //禁用下拉刷新
        ptr_train.setPullRefreshEnabled(false);


        mScrollView=ptr_train.getRefreshableView();
        // The body is inflated without a parent and added to the scroll view, so all body views
        // below are looked up through this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_introduce_body, null);
        mScrollView.addView(view);

        iv_back = view.findViewById(R.id.iv_back);
        finishActivity(iv_back);

        lv_course_plan =view.findViewById(R.id.lv_course_plan);

        iv_introduce = view.findViewById(R.id.iv_introduce);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);

        // The adapter is built over the still-empty list so that later appends only need
        // notifyDataSetChanged.
        coursePlanAdapter =new CoursePlanAdapter(mActivity,list);
        lv_course_plan.setAdapter(coursePlanAdapter);


        /*****************适配***********************/
        int width = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision, e.g. width 1080 gives 1080*420 =
        // 453600, / 750 = 604 (604.8 truncated).
        int height = width*420/750;//头部图片按750:420的比例计算高度
        LogUtils.d("widthPixels:"+width+ ",   height:"+height);
        // A zero width gives height 0, in which case the layout's own image height is kept.
        if (height > 0) {
            //根据比例适配头部图片的高度
            RelativeLayout.LayoutParams params_live = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height);
            iv_introduce.setLayoutParams(params_live);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        btn_start.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        // If the extra is absent this is null and is still put into both request maps.
        id_2 = getIntent().getStringExtra("id");

        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("id", id_2);
        new ApiImpl().getCourseIntroduction(new CallBack<CourseIntroduction>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading overlay opened here is closed in both onComplete and onError, so it
                // does not remain after a failed request.
                SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
            }

            @Override
            public void onNext(CourseIntroduction data) {
                super.onNext(data);
                update(data);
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
        }, map);

    }

    private String title;

    public void update(CourseIntroduction data) {

        // A null response leaves every view and the plan list unchanged.
        if (data!=null) {
            GlideUtils.displayCustomIcon(iv_introduce.getContext(), iv_introduce, data.getUrl(), R.drawable.temp_ad_default);
            // Kept in a field because the start button later passes it to video playback.
            title = data.getTitle();
            tv_title.setText(title);

            tv_desc.setText(data.getDesc());

            List<CourseIntroduction.ListDataBean> listData = data.getListData();
            // Items are appended, then the adapter is told to redraw from the shared list.
            list.addAll(listData);
            coursePlanAdapter.notifyDataSetChanged();
        }
    }


    /**开始锻炼*/
    @Override
    public void onClick(View v) {
        // This listener is only registered on btn_start, so the id check matches that button.
        if (v.getId() == R.id.btn_start) {

                Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
                map.put("type", "1");
                map.put("id", id_2);

                trainRequest.addCampCourse(mActivity, map, new TrainCallBack<AddCampCourse>() {
                    @Override
                    public void success(AddCampCourse data) {
                        if(data != null){
                            // Any other flag value, or a null response, leaves the user on this
                            // screen with no action.
                            if("1".equals(data.getFlag()) || "2".equals(data.getFlag())){
                                TrainUtils.toVideoPlay(mContext,id_2,4,title);
                            }
                        }
                    }
                });

        }
    }
}
