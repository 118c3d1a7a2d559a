/*
 * Lets the user pick training days from a week shown as seven wrapping items and asks the server
 * to generate a customized course for them. The adapter keeps the selection as a map from day
 * index to checked state; onClick turns the checked indices into a comma-separated day-number
 * string and passes it to cstomizedCourse. On a successful reply the activity opens the new course
 * in CampActivity and closes itself and the questionnaire screens that led here.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CustomizedCourse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.SelectDayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * describe：选择一周四天训练日界面
 */
public class SelectDayActivity extends BaseTrainActivity implements View.OnClickListener
{

    private SelectDayAdapter selectDayAdapter;
    private TextView tv_confirm;
    /**
     * Index 0 is Monday and index 6 is Sunday; onClick relies on this order when converting
     * indices to day numbers.
     */
    private List<String> list = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");
    private String accessId;
    /**
     * Sent as the re parameter and also decides which screens are closed after success.
     */
    private int isCustomize;

    @Override
    public void initView(Bundle savedInstanceState)
    {
        accessId = getIntent().getStringExtra("accessId");
        isCustomize = getIntent().getIntExtra("isCustomize",0);
        RecyclerView rv_selectday = findViewById(R.id.rv_selectday);
        tv_confirm = findViewById(R.id.tv_confirm);

        //管理每行子条目的排列方向，常用参数为FlexDirection.ROW和FlexDirection.COLUMN，类似于水平、垂直方向的线性布局的方向，FlexDirection.ROW_REVERSE和FlexDirection.COLUMN_REVERSE为它们的逆向
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //设置是否允许换行，经常设置为FlexWrap.WRAP，表示允许，这样超过一行末尾的item会自动出现在下一行首位置
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rv_selectday.setLayoutManager(flexboxLayoutManager);
        selectDayAdapter = new SelectDayAdapter(list, mActivity);
        rv_selectday.setAdapter(selectDayAdapter);
    }

    @Override
    public int getBodyContentViewById()
    {
        return R.layout.activity_select_day;
    }

    @Override
    public int getContentViewById()
    {
        // Returns 0 because this screen's layout comes from getBodyContentViewById.
        return 0;
    }

    @Override
    public void initListener()
    {
        super.initListener();
        // tv_confirm is assigned in initView, so this needs initView to have run first.
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        list = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_confirm)
        {
                Map<Integer, Boolean> selectvalue = selectDayAdapter.getSelectValue();
                List<String> number = new ArrayList<>();
                Iterator<Map.Entry<Integer, Boolean>> iterator = selectvalue.entrySet().iterator();
                // Counts checked entries only; entries whose value is false are skipped.
                int size =0;
                while(iterator.hasNext())
                {
                    Map.Entry<Integer, Boolean> next = iterator.next();
                    if (next.getValue()){
                        size++;
                        number.add(next.getKey()+"");
                    }
                }
                // Fewer than four checked days is rejected with a message; four or more pass.
                if (size < 4){
                    SimpleHUD.showInfoMessageNoImage(mActivity,"请选择4个训练日");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i <number.size();i++){
                    // Maps indices to Sunday-first numbers, Monday 0→2 through Saturday 5→7 and
                    // Sunday 6→1, the numbering java.util.Calendar uses; any other key becomes 0.
                    // E.g. checked 0, 2, 4, 6 gives "2,4,6,1", in the order the map iterates.
                    builder.append("0".equals(number.get(i)) ? 2 : "1".equals(number.get(i)) ? 3 : "2".equals(number.get(i)) ? 4 : "3".equals
                            (number.get(i)) ? 5 : "4".equals(number.get(i)) ? 6 : "5".equals(number.get(i)) ? 7 : "6".equals(number.get(i)) ? 1 : 0);
                    // Comma between values but none after the last, so four days give exactly
                    // three commas.
                    builder.append(i == number.size()-1 ? "" : ",");
                }
                cstomizedCourse(builder.toString());
        }
    }

    //生成课程
    private void cstomizedCourse(String number) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        basePhpRequest.put("accessId", accessId);
        basePhpRequest.put("days", number);
        // re carries isCustomize, which is 0 unless the intent set it.
        basePhpRequest.put("re",isCustomize);
        ApiImpl apimpl = new ApiImpl();
        apimpl.getCustomizedCourse(new CallBack<List<CustomizedCourse>>(mActivity) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading overlay is dismissed by onError or onComplete, whichever the request
                // ends with.
                SimpleHUD.showLoadingMessage(SelectDayActivity.this.mContext, getResources().getString(R.string.loading), true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(List<CustomizedCourse> bean) {
                super.onNext(bean);
                // Only the first returned course is used; a null or empty list leaves this screen
                // open and does nothing.
                if (null != bean && bean.size() >= 1){
                    CustomizedCourse customizedCourse = bean.get(0);
                    // Stored before navigating so screens reading train_refresh_data see that
                    // course data changed.
                    TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);
                    int customizedId = customizedCourse.getCustomizedId();//定制课程id
                    customizedCourse.getCustomizedName();
                    ARouter.getInstance()
                            .build("/module_train/activity/CampActivity")
                            .withString("id",customizedId+"")
                            .withInt("type",2)
                            .navigation();
                    // Closes this screen, then earlier screens of the flow through ViewManager.
                    finish();
                    // With isCustomize 1 an existing CampActivity is closed together with
                    // InformationActivity and QuestionnaireActivity; otherwise
                    // QuestionnaireActivity and InformationActivity are closed.
                    if (isCustomize == 1){
                        ViewManager.getInstance().finishActivity(CampActivity.class);
                        ViewManager.getInstance().finishActivity(InformationActivity.class);
                        ViewManager.getInstance().finishActivity(QuestionnaireActivity.class);
                    }else {
                        ViewManager.getInstance().finishActivity(QuestionnaireActivity.class);
                        ViewManager.getInstance().finishActivity(InformationActivity.class);
                        ViewManager.getInstance().finishActivity(QuestionnaireActivity.class);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }
        }, basePhpRequest);
    }

    @Override
    public boolean GetIsRefresh()
    {
        return false;
    }

}
