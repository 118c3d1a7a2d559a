/*
 * Shows the custom health-plan screen inside a pull-to-refresh scroll view, with a disclaimer line
 * whose last four characters are styled and clickable. Clicking them opens a disclaimer dialog,
 * and either dialog button only dismisses it. The new-plan button navigates through ARouter to the
 * information screen, and only when the checkbox is checked; otherwise the click does nothing.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.utils.TrainUtils;

public class CustomProgramsActivity extends BaseTrainActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private String title = "悦动健康管理方案定制";
    private PullToRefreshScrollView ptr_train;
    private TextView tv_disclaimer;
    private ScrollView scrollView;
    private TextView tv_new_custom;
    private CheckBox checkbox;

    @Override
    public int getContentViewById() {
        return R.layout.activity_coustom_programs;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        finishActivity(iv_back);
        tv_title.setText(title);

        ptr_train = (PullToRefreshScrollView)findViewById(R.id.ptr_train);
        scrollView=ptr_train.getRefreshableView();
        // The body is inflated without a parent and placed in the scroll view's refreshable view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coustom_programs, null);
        scrollView.addView(view);

        // These are looked up only after the body has been added to the scroll view, so ids inside
        // the inflated body can be found through the activity.
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        tv_disclaimer = (TextView) findViewById(R.id.tv_disclaimer);
        tv_new_custom = (TextView) findViewById(R.id.tv_new_custom);

        //设置文字中间某一部分文字为彩色文字
        String targerStr = getResources().getString(R.string.train_text_25);
        // The span covers the string's last four characters, e.g. a 20-character string gives
        // start 16 and end 20; a string shorter than four would give a negative start.
        int startIndex = targerStr.length() - 4; //获得字符串中目标内容的 起始位置
        int endIndex = targerStr.length();      //获得字符串中目标内容的 结束位置
        int textSize = 15;
        TrainUtils.setSpan(tv_disclaimer, R.string.train_text_25, true, R.color.color_333333, startIndex, endIndex, textSize, mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击免责声明查看内容
                final CommonDialog dialog = new CommonDialog(mActivity,CommonDialog.disclaimer);
                // The dialog is shown before its listener is attached; both buttons just dismiss
                // it.
                dialog.show();
                dialog.setListener(new CommonDialog.CallBackListener2() {
                    @Override
                    public void cancelListener(CommonDialog dialog2) {
                        dialog2.dismiss();
                    }

                    @Override
                    public void confirmListener(CommonDialog dialog2, Object object) {
                        dialog2.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        tv_new_custom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_new_custom) {
                // An unchecked box makes the click do nothing, with no message shown.
                if(checkbox.isChecked()){
                    ARouter.getInstance().build("/module_train/activity/InformationActivity").navigation();
                }
        }
    }


}
