/*
 * A briefing screen that uses the common frame of BaseTrainActivity, with
 * layout_assessment_briefing as its body, a fixed title and pull-to-refresh turned off. initView
 * lays four fixed labels out in rows that wrap, using a Flexbox layout manager, and hands them to
 * HighRiskAdapter.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.HighRiskAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentBriefingActivity extends BaseTrainActivity {

    private NoScrollRecyclerView rv_high_risk;
    private List<String> list = new ArrayList<>();
    @Override
    public int getContentViewById() {
        // Returning 0 makes the base class use activity_common and run initBase, which inflates
        // the body into view before initView runs.
        return 0;
    }

    @Override
    public int getBodyContentViewById() {
        return R.layout.layout_assessment_briefing;
    }

    @Override
    public boolean GetIsRefresh(){
        return false;
    }

    @Override
    public String getTopTitle() {
        return "评估简报";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // view is the body inflated by initBase, so the lookup is made in it and not in the whole
        // window.
        rv_high_risk = view.findViewById(R.id.rv_high_risk);
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping lets labels of different widths flow onto new lines.
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);
        rv_high_risk.setLayoutManager(linearLayoutManager);
        list.add("高血压");
        list.add("饮食结构不合理");
        list.add("心脏");
        list.add("肺部");
        HighRiskAdapter highRiskAdapter = new HighRiskAdapter(list);
        rv_high_risk.setAdapter(highRiskAdapter);
    }
}
