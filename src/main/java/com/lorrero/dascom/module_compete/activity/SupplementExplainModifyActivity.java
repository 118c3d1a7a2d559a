/*
 * Lets the user edit a supplementary text for a record and flip a join switch, then posts both to
 * the server. onCreate builds the views, then initData reads the record id, bmId, join flag, text
 * and an optional end time from the launching Intent and uses them to set up the switch, the
 * warning tip and the editor. The switch listener keeps the isJoin string in step with the switch
 * and shows the tip only while it is on. The submit click sends the current isJoin and the trimmed
 * text with both ids, and on success closes the screen and shows a toast.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.List;
import java.util.Map;

/**
 * Serves as its own listener for the switch and for both clickable views, so onCheckedChanged and
 * onClick share the fields that initData fills.
 */
public class SupplementExplainModifyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    private ImageView iv_supplement_back;
    private Switch open_close_grouping;
    private EditText action_desc_content_edit;
    private TextView supplement_submit,grouping_warning_tip;
    private Context mContext;
    /**
     * isJoin holds "0", "1" or whatever the Intent sent, possibly null; onCheckedChanged
     * overwrites it and the submit click reads it.
     */
    private String isJoin,recordId,description,bmId;
    /**
     * Holds -1 when the Intent carried no "endTime", which means there is no deadline.
     */
    private long endTimeMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_explain_modify);
        mContext = this;
        // initView must run first, because initData calls methods on the view fields it assigns.
        initView();
        initData();
    }

    private void initView() {
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView supplement_status_bar = findViewById(R.id.supplement_status_bar);
        // The cast requires the status bar view's parent to be a LinearLayout; setting the height
        // to the status bar height fills the space left by the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) supplement_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        supplement_status_bar.setLayoutParams(layoutParams);

        iv_supplement_back = findViewById(R.id.iv_supplement_back);
        open_close_grouping = findViewById(R.id.open_close_grouping);
        action_desc_content_edit = findViewById(R.id.action_desc_content_edit);
        supplement_submit = findViewById(R.id.supplement_submit);
        grouping_warning_tip = findViewById(R.id.grouping_warning_tip);
    }
    private void initData() {
        Intent intent = getIntent();
        isJoin= intent.getStringExtra("isJoin");
        recordId = intent.getStringExtra("recordId");
        description = intent.getStringExtra("description");
        bmId = intent.getStringExtra("bmId");
        // getLongExtra returns the -1 default when the extra is absent.
        endTimeMillis = intent.getLongExtra("endTime",-1);
        iv_supplement_back.setOnClickListener(this);
        supplement_submit.setOnClickListener(this);
        // The switch is locked only when a deadline was given and has passed, e.g. endTime 1000
        // with now 2000 locks it; it still shows its checked state.
        if (endTimeMillis != -1 && System.currentTimeMillis() > endTimeMillis){
            open_close_grouping.setClickable(false);
        }else {
            open_close_grouping.setClickable(true);
        }
        if("0".equals(isJoin)) {
            // The listener is detached before setChecked so the programmatic change does not call
            // onCheckedChanged, and is then reattached for user taps.
            open_close_grouping.setOnCheckedChangeListener(null);
            open_close_grouping.setChecked(false);
            grouping_warning_tip.setVisibility(View.GONE);
            open_close_grouping.setOnCheckedChangeListener(SupplementExplainModifyActivity.this);
        }else if ("1".equals(isJoin)){
            open_close_grouping.setOnCheckedChangeListener(null);
            open_close_grouping.setChecked(true);
            grouping_warning_tip.setVisibility(View.VISIBLE);
            open_close_grouping.setOnCheckedChangeListener(SupplementExplainModifyActivity.this);
        } else {
            // For any other value, including null, the switch keeps its layout default and isJoin
            // stays as received until the user toggles it.
            open_close_grouping.setOnCheckedChangeListener(SupplementExplainModifyActivity.this);
        }
        action_desc_content_edit.setText(description);
        // Moves the cursor to the end of the preset text.
        action_desc_content_edit.setSelection(description.length());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps checked to "1" and unchecked to "0", the same codes initData accepts.
        if(isChecked) {
            isJoin = "1";
            grouping_warning_tip.setVisibility(View.VISIBLE);
        }else {
            isJoin = "0";
            grouping_warning_tip.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_supplement_back) {
            finish();
        } else if (id == R.id.supplement_submit) {
            // The edited text, trimmed, replaces description before the request is built.
            description = action_desc_content_edit.getText().toString().trim();
            // Starts from the shared base request map and adds id, bmid, isjoin and description.
            Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mActivity);
            request.put("id",recordId);
            request.put("bmid",bmId);
            request.put("isjoin",isJoin);
            request.put("description",description);
            // Only onSuccess is overridden, so on any other outcome this code leaves the screen
            // open.
            new ApiImpl().saveSupplementInfo(new BaseCallBack<List<CommonResponse>>(mContext) {
                @Override
                public void onSuccess(List<CommonResponse> response) {
                    finish();
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.feedback_success_text));
                }
            }, request);
        }
    }
}
