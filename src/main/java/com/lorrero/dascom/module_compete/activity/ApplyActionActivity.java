/*
 * Collects an activity application form and submits it, either as a new request or against an
 * existing record named by the recordId extra. After the views are bound, the theme rules are
 * loaded first. Only then, for any modifyType other than null or "0", is the saved record loaded,
 * so that its ruleid can be matched against the rules already in resList. The modifyType value
 * decides which fields stay locked or become editable. Flags shared by the click handlers and text
 * watchers decide, through checkCommitInfo, whether the submit button is clickable. Submitting
 * sends one save request built from the form and the selected rule, then either shows a result
 * dialog or closes.
 */
package com.lorrero.dascom.module_compete.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ProvincesParseUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ActiveThemeRuleResponse;
import com.lorrero.dascom.lib_http.response.EditCustResponse;
import com.lorrero.dascom.lib_http.response.compete.SaveActivityCustom;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteApplyActionAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 描述 活动申请
 */
public class ApplyActionActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private int width;
    private RelativeLayout extend_time_rl;
    private RelativeLayout increase_project_rl;
    private RelativeLayout theme_map_rl;
    private RecyclerView rv_list;
    private CompeteApplyActionAdapter adapter;
    private ImageView img_edit_more;
    private ImageView clear_company_name;
    private ImageView clear_company_phone;
    private ImageView clear_active_name;
    private TextView tv_action_area;
    private TextView tv_commit;
    private TextView tv_active_scale;
    private EditText create_active_name;
    private ImageView active_area_arrow;
    private int height;
    private ImageView clear_contact_name;
    private ImageView active_scale_arrow;
    private ImageView active_start_time_arrow;
    private ArrayList<String> scaleList;
    private RelativeLayout rl_start_date;
    private RelativeLayout rl_end_date;
    private RelativeLayout explain_rl_1;
    private RelativeLayout explain_rl_2;
    private TextView tv_active_start_time;
    private TextView tv_active_finish_time;
    private EditText et_company_name;
    private EditText et_contact_name;
    private EditText et_contact_phone;
    private TextView custom_active_theme_map;
    private TextView custom_theme_map_content;
    private ImageView theme_services_select;
    private TextView increase_project;
    private TextView increase_project_content;
    private ImageView increase_project_select;
    private TextView extend_active_time;
    private TextView extend_active_time_content;
    private ImageView extend_time_select;
    private TextView upgrade_services_tip;
    private LinearLayout ll_unit_information;
    private EditText et_replenish_explain;
    private RelativeLayout apply_explain_rl;
    private TextView tv_title;
    private TextView compete_modify_tip;
    private TextView apply_write_text_1;
    private TextView apply_write_text_2;
    private ImageView iv_back;
    /**
     * Raw value of the "edit_or_modify" extra. Null or "0" leaves a blank form; any other value
     * loads the saved record, and setModifyData and modifyData then treat "1" to "4" differently.
     */
    private String modifyType;
    /**
     * Record id from the intent, set to "" when absent. It is sent with both lookups, and with the
     * save only when it is non-empty.
     */
    private String recordId;
    /**
     * Saved record returned by getCompeteEditData. It is read only after that request succeeds, in
     * setModifyData and in modifyData's start-date check.
     */
    private EditCustResponse editCustom;
    /**
     * Day count of the selected rule, kept as a string. timePicker parses it with Integer.parseInt
     * to derive the end date from the picked start date.
     */
    private String activeday;
    private boolean isScaleSelect = false;
    private boolean isDateSelect = false;
    private boolean isAreaSelect = false;
    /**
     * Scale value of the selected rule, sent unchanged as the "scale" parameter.
     */
    private String scaleIndex = "";
    /**
     * Selected upgrade codes, each followed by a comma, for example "1,3,". setUpgradeSelectStatus
     * builds it, and addActivityCust strips the last comma before sending.
     */
    private String upgradeService = "";
    /**
     * Upgrade toggles. While any of them is true, the unit information block is shown and
     * checkCommitInfo also requires company, contact, phone and area.
     */
    private boolean isThemeMap = false;
    private boolean isIncreaseProject = false;
    private boolean isExtendTime = false;
    /**
     * Last picked province, city and county positions, passed back into the picker so it reopens
     * on the previous choice.
     */
    private int opt1 = 0;
    private int opt2 = 0;
    private int opt3 = 0;
    /**
     * Becomes true only when the user confirms the start-time dialog. From then on, the seven-day
     * warning in timePicker is no longer shown.
     */
    private boolean isShowStartTimeTip = false;
    /**
     * The list instance handed to the adapter when it is built. It is refilled in place so the
     * adapter always reads the current rules.
     */
    private ArrayList<ActiveThemeRuleResponse.ResBean> data = new ArrayList<>();
    /**
     * Rules exactly as the server returned them. The save indexes this list with the adapter's
     * selected position.
     */
    private List<ActiveThemeRuleResponse.ResBean> resList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_action);
        mContext = this;
        // initView must run first, because initData attaches listeners to the views that initView
        // binds.
        initView();
        initData();
    }


    private void initView() {
        StatusBarCompat.compat(this, 0);
        // Sizes the tv_status_bar placeholder to the status bar height, so the content below it
        // starts clear of the bar.
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(layoutParams);

        // Stores the screen size in pixels in width and height.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        scaleList = new ArrayList<>();
        scaleList.add("小于50人");
        scaleList.add("50-100人");
        scaleList.add("100-200人");
        scaleList.add("200-500人");
        scaleList.add("500人以上");

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        apply_explain_rl = findViewById(R.id.apply_explain_rl);
        explain_rl_1 = findViewById(R.id.explain_rl_1);
        apply_write_text_1 = findViewById(R.id.apply_write_text_1);
        explain_rl_2 = findViewById(R.id.explain_rl_2);
        apply_write_text_2 = findViewById(R.id.apply_write_text_2);
        compete_modify_tip = findViewById(R.id.compete_modify_tip);

        company_info = findViewById(R.id.company_info);
        et_company_name = findViewById(R.id.et_company_name);
        clear_company_name = findViewById(R.id.clear_company_name);
        tv_action_area = findViewById(R.id.tv_action_area);
        active_area_arrow = findViewById(R.id.active_area_arrow);
        et_contact_name = findViewById(R.id.et_contact_name);
        clear_contact_name = findViewById(R.id.clear_contact_name);
        et_contact_phone = findViewById(R.id.et_contact_phone);
        clear_company_phone = findViewById(R.id.clear_company_phone);
        free_expert_compete = findViewById(R.id.free_expert_compete);
        create_active_name = findViewById(R.id.create_active_name);
        clear_active_name = findViewById(R.id.clear_active_name);
        tv_active_scale = findViewById(R.id.tv_active_scale);
        active_scale_arrow = findViewById(R.id.active_scale_arrow);
        rl_start_date = findViewById(R.id.rl_start_date);
        active_start_title = findViewById(R.id.active_start_title);
        tv_active_start_time = findViewById(R.id.tv_active_start_time);
        active_start_time_arrow = findViewById(R.id.active_start_time_arrow);
        rl_end_date = findViewById(R.id.rl_end_date);
        tv_active_finish_time = findViewById(R.id.tv_active_finish_time);
        active_finish_arrow = findViewById(R.id.active_finish_arrow);

        rv_list = findViewById(R.id.rv_list);
        // Theme rules are laid out two per row.
        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CompeteApplyActionAdapter(data);
        rv_list.setAdapter(adapter);
        // Tapping a rule card applies that rule's day count, scale and participant label through
        // upDefaultValue.
        adapter.onApplyActionClick(new CompeteApplyActionAdapter.ApplyActionClick() {
            @Override
            public void actionClick(ActiveThemeRuleResponse.ResBean consultItem) {
                upDefaultValue(consultItem);
            }
        });

        upgrade_services = findViewById(R.id.upgrade_services);
        theme_map_rl = findViewById(R.id.theme_map_rl);
        custom_active_theme_map = findViewById(R.id.custom_active_theme_map);
        custom_theme_map_content = findViewById(R.id.custom_theme_map_content);
        theme_services_select = findViewById(R.id.theme_services_select);
        increase_project_rl = findViewById(R.id.increase_project_rl);
        increase_project = findViewById(R.id.increase_project);
        increase_project_content = findViewById(R.id.increase_project_content);
        increase_project_select = findViewById(R.id.increase_project_select);
        extend_time_rl = findViewById(R.id.extend_time_rl);
        extend_active_time = findViewById(R.id.extend_active_time);
        extend_active_time_content = findViewById(R.id.extend_active_time_content);
        extend_time_select = findViewById(R.id.extend_time_select);
        upgrade_services_tip = findViewById(R.id.upgrade_services_tip);
        ll_unit_information = findViewById(R.id.ll_unit_information);
        et_replenish_explain = findViewById(R.id.et_replenish_explain);
        img_edit_more = findViewById(R.id.img_edit_more);
        tv_commit = findViewById(R.id.tv_commit);
    }

    /**
     * Copies a rule's day count, scale value and participant label into the form. Outside mode
     * "2", it also clears both dates and puts the rule's day count into the end-date hint. After a
     * rule change, the start date must be picked again so the end date follows the new rule.
     */
    private void upDefaultValue(ActiveThemeRuleResponse.ResBean consultItem) {
        activeday = consultItem.getActiveday();
        scaleIndex = consultItem.getScale();
        tv_active_scale.setText(consultItem.getPersontype());
        // Mode "2" keeps the dates that setModifyData loaded from the saved record.
        if ("2".equals(modifyType)) {
            return;
        }
        tv_active_start_time.setText("");
        tv_active_start_time.setHint(getResources().getString(R.string.select_active_start_time));
        active_start_time_arrow.setVisibility(View.VISIBLE);
        String activeDay = getResources().getString(R.string.active_default_time);
        tv_active_finish_time.setText("");
        tv_active_finish_time.setHint(String.format(activeDay, consultItem.getActiveday()));
    }

    private void initData() {
        modifyType = getIntent().getStringExtra("edit_or_modify");
        recordId = getIntent().getStringExtra("recordId");
        // A missing id becomes "", so that params.put and the later TextUtils.isEmpty checks
        // always get a string.
        if (recordId == null) {
            recordId = "";
        }
        tv_title.setText(getResources().getString(R.string.apply_write_title));
        iv_back.setOnClickListener(this);
        clear_company_name.setOnClickListener(this);
        tv_action_area.setOnClickListener(this);
        clear_contact_name.setOnClickListener(this);
        clear_company_phone.setOnClickListener(this);
        clear_active_name.setOnClickListener(this);
        tv_active_scale.setOnClickListener(this);
        tv_active_start_time.setOnClickListener(this);
        img_edit_more.setOnClickListener(this);
        theme_map_rl.setOnClickListener(this);
        increase_project_rl.setOnClickListener(this);
        extend_time_rl.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        et_company_name.addTextChangedListener(mTextWatcher);
        et_contact_name.addTextChangedListener(mTextWatcher);
        et_contact_phone.addTextChangedListener(mTextWatcher);
        create_active_name.addTextChangedListener(createTextWatcher);
        // setOnClickListener makes a view clickable, so the submit button is disabled only after
        // its listener is attached. checkCommitInfo enables it later.
        tv_commit.setClickable(false);

        // The record is requested only inside this callback, after the rules have arrived, because
        // setModifyData looks the saved ruleid up in resList.
        getActiveThemeRule(() -> {
            if (modifyType == null || "0".equals(modifyType)) {

            } else {
                getCompeteEditData();
            }
        });
    }

    /**
     * Fetches the saved record by recordId and fills the form from it. A null response leaves the
     * form as the rules left it.
     */
    private void getCompeteEditData() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("id", recordId);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.editActivityCust(new BaseCallBack<EditCustResponse>(mContext) {
            @Override
            public void onSuccess(EditCustResponse response) {
                if (response != null) {
                    editCustom = response;
                    setModifyData();
                }
            }
        }, params);
    }

    /**
     * Callback that getActiveThemeRule runs after its request succeeds, whether or not the
     * response carried any data.
     */
    interface LoadingActiveThemeRule {
        void success();
    }

    /**
     * Loads the theme rules and the header text, fills the rule grid, applies the first rule as
     * the default, and then runs the given callback.
     */
    private void getActiveThemeRule(LoadingActiveThemeRule loadingActiveThemeRule) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("id", recordId);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getActiveThemeRule(new BaseCallBack<ActiveThemeRuleResponse>(mContext) {
            @Override
            public void onSuccess(ActiveThemeRuleResponse response) {
                if (response != null) {
                    List<String> toptext = response.getToptext();
                    // At most two header lines are used, and each is trimmed. Any further lines
                    // are ignored.
                    if (toptext != null && toptext.size() > 0) {
                        apply_write_text_1.setText(toptext.get(0).trim());
                        if (toptext.size() > 1) {
                            apply_write_text_2.setText(toptext.get(1).trim());
                        }
                    }
                    resList = response.getRes();
                    // The first rule becomes the default. An empty or null list leaves the grid
                    // and the defaults as they were.
                    if (resList != null && resList.size() > 0) {
                        upDefaultValue(resList.get(0));
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this same list instance.
                        data.clear();
                        data.addAll(resList);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (loadingActiveThemeRule != null) {
                    loadingActiveThemeRule.success();
                }
            }
        }, params);

    }

    /**
     * Fills the form from editCustom and then locks every field. Which controls are unlocked again
     * depends on modifyType. The rule lookup and the fallback are skipped when resList is null or
     * empty.
     */
    private void setModifyData() {
        et_company_name.setText(editCustom.getCompany());
        tv_action_area.setText(editCustom.getUnitregion());
        // The area and dates come from the server, not from the pickers, so the flags that
        // checkCommitInfo reads are set here by hand.
        isAreaSelect = true;
        et_contact_name.setText(editCustom.getName());
        et_contact_phone.setText(editCustom.getPhone());
        create_active_name.setText(editCustom.getActivename());
        tv_active_start_time.setText(editCustom.getBegin());
        tv_active_finish_time.setText(editCustom.getEnd());
        isDateSelect = true;
        et_replenish_explain.setText(editCustom.getExplain());
        String ruleId = editCustom.getRuleid();
        // The saved ruleid is compared with each rule id turned into a string. On a match, that
        // card is selected and its label, day count and scale replace the current ones.
        for (int i = 0; resList != null && i < resList.size(); i++) {
            if (ruleId.equals(String.valueOf(resList.get(i).getId()))) {
                adapter.setSelectPosition(i);
                adapter.notifyDataSetChanged();
                tv_active_scale.setText(resList.get(i).getPersontype());
                activeday = resList.get(i).getActiveday();
                scaleIndex = resList.get(i).getScale();
                isSelect = true;
            }
        }
        // If no rule matched, the first rule's values are used. Outside mode "2" this also clears
        // the start and end dates loaded just above.
        if (!isSelect && resList != null && !resList.isEmpty()) {
            upDefaultValue(resList.get(0));
        }
        // This local shadows the field of the same name. Each code goes through setUpgradeService,
        // which appends to the field. For example, "1,3" leads to two calls and leaves the field
        // as "1,3,".
        String upgradeService = editCustom.getAddservice();
        if (!TextUtils.isEmpty(upgradeService)) {
            String[] split = upgradeService.split(",");
            for (int i = 0; i < split.length; i++) {
                setUpgradeService(split[i]);
            }
        }
        et_company_name.setTextColor(getResources().getColor(R.color.color_333333));
        tv_action_area.setTextColor(getResources().getColor(R.color.color_333333));
        et_contact_name.setTextColor(getResources().getColor(R.color.color_333333));
        et_contact_phone.setTextColor(getResources().getColor(R.color.color_333333));
        tv_active_finish_time.setTextColor(getResources().getColor(R.color.color_333333));
        tv_active_start_time.setTextColor(getResources().getColor(R.color.color_333333));
        create_active_name.setTextColor(getResources().getColor(R.color.color_333333));
        clear_company_name.setVisibility(View.GONE);
        active_area_arrow.setVisibility(View.GONE);
        clear_contact_name.setVisibility(View.GONE);
        clear_company_phone.setVisibility(View.GONE);
        clear_active_name.setVisibility(View.GONE);
        active_start_time_arrow.setVisibility(View.GONE);
        et_company_name.setEnabled(false);
        tv_action_area.setClickable(false);
        et_contact_name.setEnabled(false);
        et_contact_phone.setEnabled(false);
        create_active_name.setEnabled(false);
        tv_active_start_time.setClickable(false);
        theme_map_rl.setClickable(false);
        increase_project_rl.setClickable(false);
        extend_time_rl.setClickable(false);
        et_replenish_explain.setEnabled(false);
        apply_explain_rl.setVisibility(View.GONE);
        company_info.setText(getResources().getString(R.string.company_info));
        free_expert_compete.setText(getResources().getString(R.string.free_compete_info));
        upgrade_services.setText(getResources().getString(R.string.active_upgrade_services_text));

        // Modes "1" and "2" stay read-only until the submit button is tapped. Its
        // modify_apply_text label makes onClick call modifyData instead of saving.
        if ("1".equals(modifyType) || "2".equals(modifyType)) {
            tv_title.setText(getResources().getString(R.string.apply_write));
            tv_commit.setBackgroundResource(R.drawable.active_apply_modify_bg);
            tv_commit.setText(getResources().getString(R.string.modify_apply_text));
            tv_commit.setClickable(true);
            adapter.setCanClick(false);
        } else if ("3".equals(modifyType)) {//查看 审核状态
            tv_title.setText(getResources().getString(R.string.apply_write));
            tv_commit.setVisibility(View.GONE);
            adapter.setCanClick(false);
        } else if ("4".equals(modifyType)) {//修改回答
            tv_title.setText(getResources().getString(R.string.apply_write_modify));
            // Mode "4" goes straight into editing, with no extra tap on the submit button.
            modifyData();
        }
    }

    /**
     * Turns one saved upgrade code into its flag and marks that row selected, which also appends
     * the code to upgradeService. Codes other than "1", "2" and "3" are ignored.
     */
    private void setUpgradeService(String split) {
        if ("1".equals(split)) {//主题地图
            isThemeMap = true;
            setUpgradeSelectStatus(1, true, theme_map_rl, theme_services_select);
        } else if ("2".equals(split)) {//增加项目
            isIncreaseProject = true;
            setUpgradeSelectStatus(2, true, increase_project_rl, increase_project_select);
        } else if ("3".equals(split)) {//延长时间
            isExtendTime = true;
            setUpgradeSelectStatus(3, true, extend_time_rl, extend_time_select);
        }
    }

    /**
     * Switches the form into editing. The button becomes a submit button, and the locks from
     * setModifyData are lifted according to modifyType.
     */
    private void modifyData() {
        tv_commit.setBackgroundResource(R.drawable.active_apply_commit_formal_bg);
        tv_commit.setText(getResources().getString(R.string.submit_answer));
        // Only mode "1" lets the user pick a different rule card again.
        if ("1".equals(modifyType)) adapter.setCanClick(true);
        // Modes "2" and "4" unlock only the activity name, start date and explanation. They also
        // show the modification tip and hide the two explanation blocks.
        if ("2".equals(modifyType) || "4".equals(modifyType)) {
            clear_active_name.setVisibility(View.VISIBLE);
            active_start_time_arrow.setVisibility(View.VISIBLE);
            apply_explain_rl.setVisibility(View.VISIBLE);
            et_replenish_explain.setEnabled(true);
            create_active_name.setEnabled(true);
            tv_active_start_time.setClickable(true);
            create_active_name.setTextColor(getResources().getColor(R.color.color_5a6edc));
            tv_active_start_time.setTextColor(getResources().getColor(R.color.color_5a6edc));
            compete_modify_tip.setVisibility(View.VISIBLE);
            explain_rl_1.setVisibility(View.GONE);
            explain_rl_2.setVisibility(View.GONE);
            // The saved begin date is parsed as yyyy-MM-dd, which means the start of that day.
            // Once the current time is past it, the start date stays locked and the second tip
            // text is shown.
            if (System.currentTimeMillis() > DateUtil.parseDateStr2Millis("yyyy-MM-dd", editCustom.getBegin())) {
                compete_modify_tip.setText(getResources().getString(R.string.compete_modify_tip_2));
                //开始时间在当前时间之前时，开始时间不能点击
                tv_active_start_time.setClickable(false);
                tv_active_start_time.setTextColor(getResources().getColor(R.color.color_333333));
                active_start_time_arrow.setVisibility(View.GONE);
            }
        } else if ("1".equals(modifyType)) {
            // Mode "1" lifts every lock that setModifyData applied, including the upgrade rows and
            // the area picker.
            clear_company_name.setVisibility(View.VISIBLE);
            active_area_arrow.setVisibility(View.VISIBLE);
            clear_contact_name.setVisibility(View.VISIBLE);
            clear_company_phone.setVisibility(View.VISIBLE);
            clear_active_name.setVisibility(View.VISIBLE);
            active_start_time_arrow.setVisibility(View.VISIBLE);
            et_company_name.setEnabled(true);
            tv_action_area.setClickable(true);
            et_contact_name.setEnabled(true);
            et_contact_phone.setEnabled(true);
            create_active_name.setEnabled(true);
            tv_active_start_time.setClickable(true);
            theme_map_rl.setClickable(true);
            increase_project_rl.setClickable(true);
            extend_time_rl.setClickable(true);
            et_replenish_explain.setEnabled(true);
        }
    }

    /**
     * Shared by the company, contact and phone fields, so that any edit to them rechecks whether
     * submit is allowed.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCommitInfo();
        }
    };

    /**
     * Caps the activity name at 20 characters and then rechecks whether submit is allowed.
     */
    TextWatcher createTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Setting the cut text fires this watcher again with length 20, which skips the cut.
            // For example, a 21-character entry is cut to its first 20 characters, the cursor
            // moves to the end, and the toast appears once.
            if (s.length() > 20) {
                CharSequence str = s.subSequence(0, 20);
                create_active_name.setText(str);
                create_active_name.setSelection(str.length());
                ToastUtils.showToastBlackBg("活动名称最大限制20个字");
            }
            checkCommitInfo();
        }
    };
    boolean isSelect = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before every click action, so pickers and dialogs are not covered
        // by it.
        hintKeyBoard();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.clear_company_name) {
            et_company_name.setText(null);
        } else if (id == R.id.clear_contact_name) {
            et_contact_name.setText(null);
        } else if (id == R.id.clear_company_phone) {
            et_contact_phone.setText(null);
        } else if (id == R.id.clear_active_name) {
            create_active_name.setText(null);
        } else if (id == R.id.tv_active_scale) {

        } else if (id == R.id.tv_active_start_time) {
            timePicker("start");
        } else if (id == R.id.img_edit_more) {
            changeExplainEdit();
        } else if (id == R.id.tv_commit) {
            // The button's label tells the two roles apart. The modify_apply_text label means
            // "enter editing"; any other label means "save".
            if (tv_commit.getText().toString().equals(getResources().getString(R.string.modify_apply_text))) {
                tv_title.setText(getResources().getString(R.string.apply_write_modify));
                modifyData();
            } else {
                toCommitInfo();
            }
        } else if (id == R.id.theme_map_rl) {
            // Each upgrade row flips its flag, rechecks the submit state, and then updates the
            // row's look, upgradeService and the unit block through setUpgradeSelectStatus.
            if (!isThemeMap) {
                isThemeMap = true;
            } else {
                isThemeMap = false;
            }
            checkCommitInfo();
            setUpgradeSelectStatus(1, isThemeMap, theme_map_rl, theme_services_select);
        } else if (id == R.id.increase_project_rl) {
            if (!isIncreaseProject) {
                isIncreaseProject = true;
            } else {
                isIncreaseProject = false;
            }
            checkCommitInfo();
            setUpgradeSelectStatus(2, isIncreaseProject, increase_project_rl, increase_project_select);
        } else if (id == R.id.extend_time_rl) {
            if (!isExtendTime) {
                isExtendTime = true;
            } else {
                isExtendTime = false;
            }
            checkCommitInfo();
            setUpgradeSelectStatus(3, isExtendTime, extend_time_rl, extend_time_select);
        } else if (id == R.id.tv_action_area) {
            provinceCityData();
        }
    }

    /**
     * Shows a date picker. For "start", the picked day fills the start date, and the end date is
     * derived from activeday. Any other type only changes the title and reruns checkCommitInfo.
     */
    private void timePicker(final String type) {
        hintKeyBoard();
        String title = type.equals("start") ? "预计开始时间" : "预计结束时间";
        Calendar mSelectedDate = Calendar.getInstance();
        Calendar mStartDate = Calendar.getInstance();
        Calendar mEndDate = Calendar.getInstance();
        // 5 * 86,400,000 = 432,000,000 ms, which is five days and still fits in an int. Added to
        // the current millis, it gives the earliest selectable day, which is formatted as
        // yyyy-MM-dd and split into year, month and day.
        String currentDate = System.currentTimeMillis() + 5 * 86400000 + "";
        String dateStr = DateUtil.getDateStr("yyyy-MM-dd", Long.parseLong(currentDate));
        String[] tempCurrent = dateStr.split("-");
        // Modes "2" and "4" allow a start date from tomorrow instead of five days ahead.
        if ("2".equals(modifyType) || "4".equals(modifyType)) {
            dateStr = DateUtil.getDateStr("yyyy-MM-dd", System.currentTimeMillis() + 1 * 86400000);//明天
            tempCurrent = dateStr.split("-");
        }
        // Calendar months start at zero, hence the minus one. Parts Y, M, D give a range from (Y,
        // M-1, D) to (Y+1, M-1, D).
        mStartDate.set(DataParseUtil.StringToInt(tempCurrent[0]), DataParseUtil.StringToInt(tempCurrent[1]) - 1, DataParseUtil.StringToInt(tempCurrent[2]));//开始时间
        mEndDate.set(DataParseUtil.StringToInt(tempCurrent[0]) + 1, DataParseUtil.StringToInt(tempCurrent[1]) - 1, DataParseUtil.StringToInt(tempCurrent[2]));//开始时间 + 1年

        TimePickerView pvTime = new TimePickerBuilder(this, (date, clickView) -> {
            // Formatting and re-parsing moves the picked date to the start of its day. With
            // activeday "7", the end date is that time plus 604,800,000 ms.
            String mClickTime = DateUtil.getDateStr("yyyy-MM-dd", date);
            String finishTime = "";
            long clickLongTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd", mClickTime);
            try {
                finishTime = DateUtil.getDateStr("yyyy-MM-dd", clickLongTime + Integer.parseInt(activeday) * 24 * 60 * 60 * 1000L);
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }

            if (type.equals("start")) {
                tv_active_start_time.setText(mClickTime);
                // Clearing the row background, darkening the text and hiding the arrow mark the
                // start date as filled.
                rl_start_date.setBackground(null);
                active_start_title.setTextColor(getResources().getColor(R.color.color_333333));
                tv_active_start_time.setTextColor(getResources().getColor(R.color.color_333333));
                active_start_time_arrow.setVisibility(View.GONE);

                tv_active_finish_time.setText(finishTime);
                tv_active_finish_time.setTextColor(getResources().getColor(R.color.color_333333));
                isDateSelect = true;
                //七天内
                long threeMin = 7 * 24 * 60 * 60 * 1000L;
                // Warns when the picked start lies within seven days (604,800,000 ms) of now and
                // the warning has not yet been confirmed. This happens only in modes "0" and "1".
                if (clickLongTime - System.currentTimeMillis() <= threeMin && !isShowStartTimeTip) {//只有第一次提示
                    if ("1".equals(modifyType) || "0".equals(modifyType))
                        statusDialog(2, null);
                }
            }
            checkCommitInfo();
        })
                .setTitleText(title)//标题文字
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setSubmitColor(getResources().getColor(R.color.yellow_1))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.yellow_1))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.yellow_1))
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setRangDate(mStartDate, mEndDate)//起始终止年月日设定
                .setDate(mSelectedDate)
                .build();
        pvTime.show();
    }

    /**
     * Hides the soft keyboard for whichever view has focus. It does nothing when no view is
     * focused or that view has no window token.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Toggles the explanation box between a fixed 240 px and its content height. Any height other
     * than 240, including the starting one, is switched to 240.
     */
    private void changeExplainEdit() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et_replenish_explain.getLayoutParams();
        if (layoutParams.height == 240) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = 240;
        }
        et_replenish_explain.setLayoutParams(layoutParams);
    }

    /**
     * Enables submit only when the form is complete. With an upgrade selected, company, contact,
     * phone, activity name, area and date are all needed; otherwise only the activity name and
     * date. For example, with the theme map selected but no area picked, the button stays
     * disabled.
     */
    private void checkCommitInfo() {
        if (isThemeMap || isIncreaseProject || isExtendTime) {
            String companyName = et_company_name.getText().toString();
            String contactName = et_contact_name.getText().toString();
            String contactPhone = et_contact_phone.getText().toString();
            String activeName = create_active_name.getText().toString();
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactPhone)
                    && !TextUtils.isEmpty(activeName) && isAreaSelect && isDateSelect) {
                tv_commit.setBackgroundResource(R.drawable.active_apply_commit_formal_bg);
                tv_commit.setClickable(true);
            } else {
                tv_commit.setBackgroundResource(R.drawable.active_apply_commit_bg);
                tv_commit.setClickable(false);
            }
        } else {
            String activeName = create_active_name.getText().toString();
            if (!TextUtils.isEmpty(activeName) && isDateSelect) {
                tv_commit.setBackgroundResource(R.drawable.active_apply_commit_formal_bg);
                tv_commit.setClickable(true);
            } else {
                tv_commit.setBackgroundResource(R.drawable.active_apply_commit_bg);
                tv_commit.setClickable(false);
            }
        }
    }

    private void toCommitInfo() {
        // The phone format is checked only when an upgrade is selected, matching the stricter rule
        // in checkCommitInfo.
        if (isThemeMap || isIncreaseProject || isExtendTime) {
            String verifyPhone = et_contact_phone.getText().toString();
            boolean phoneG = CommonUtils.validateMumPhone(verifyPhone);
            if (!phoneG) {
                ToastUtils.showCommonToastBg("手机号格式不对");
                return;
            }
        }
        // The start date is checked again here, and a missing date blocks the save with a toast.
        String startDate = tv_active_start_time.getText().toString();
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showCommonToastBg("请选择具体开始时间");
            return;
        }
        addActivityCust();
    }

    private void addActivityCust() {
        String addService = upgradeService;
        // Drops the trailing comma, so "1,3," is sent as "1,3". An empty value is sent empty.
        if (!TextUtils.isEmpty(addService) && ",".equals(addService.substring(addService.length() - 1))) {
            addService = addService.substring(0, addService.length() - 1);
        }
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // An id is included only when a record id is known.
        if (!TextUtils.isEmpty(recordId)) params.put("id", recordId);
        params.put("company", et_company_name.getText().toString());//单位名称
        params.put("unitregion", tv_action_area.getText().toString());//单位所在地区
        params.put("name", et_contact_name.getText().toString());//联系人
        params.put("phone", et_contact_phone.getText().toString());//手机号
        params.put("activename", create_active_name.getText().toString());//活动名称
        params.put("scale", scaleIndex);//活动人数
        // Both dates are converted from their yyyy-MM-dd text with commonChangeUnixDate and sent
        // as strings.
        params.put("begintime", DateUtil.commonChangeUnixDate("yyyy-MM-dd", tv_active_start_time.getText().toString()) + "");//开始时间
        params.put("endtime", DateUtil.commonChangeUnixDate("yyyy-MM-dd", tv_active_finish_time.getText().toString()) + "");//结束时间
        // The rule id is read from resList at the adapter's selected position, so resList must
        // have loaded before a save.
        params.put("ruleid", resList.get(adapter.getSelectPosition()).getId() + "");
        params.put("addservice", addService);//补充服务
        params.put("explain", et_replenish_explain.getText().toString());//补充说明
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.saveActivityCustom(new BaseCallBack<SaveActivityCustom>(mContext) {
            @Override
            public void onSuccess(SaveActivityCustom response) {
                // Modes "2" and "4" show a toast and close. Other modes show the success dialog,
                // which leads to the record detail screen.
                if ("2".equals(modifyType) || "4".equals(modifyType)) {
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.feedback_success_text));
                    finish();
                } else {
                    statusDialog(1, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("定制竞赛  ", e.toString());
            }
        }, params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hintKeyBoard();
        finish();
    }

    private void provinceCityData() {
        // Fast repeated taps are ignored, so only one picker opens at a time.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        ProvincesParseUtils provincesParseUtils = new ProvincesParseUtils();
        // Opens a three-level picker starting at the last chosen positions.
        provincesParseUtils.showProvincesPickerView(mContext, 3, opt1, opt2, opt3, new ProvincesParseUtils.OnProvincesInterface() {
            @Override
            public void onProvincesResult(String optionProvinces, String optionCities, String optionCounties, int provincesPosition, int citiesPosition, int countiesPosition) {
                opt1 = provincesPosition;
                opt2 = citiesPosition;
                opt3 = countiesPosition;
                // The three names are joined with single spaces, and that text is sent as
                // "unitregion".
                tv_action_area.setText(optionProvinces + " " + optionCities + " " + optionCounties);
                tv_action_area.setTextColor(getResources().getColor(R.color.color_333333));
                active_area_arrow.setVisibility(View.GONE);
                isAreaSelect = true;
            }

            @Override
            public void onProvincesResult(String selectAddress) {

            }

        });
    }


    /**
     * position is the upgrade code 1 to 3. Selecting appends "code,"; deselecting removes "code,".
     * For example, "" becomes "1," and then "1,3,", and deselecting 1 leaves "3,".
     */
    private void setUpgradeSelectStatus(int position, boolean isSelect, RelativeLayout relativeLayout, ImageView imageView) {
        if (isSelect) {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.apply_upgrade_services_selected_bg, null));
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_apply_upgrade_services_selected, null));
            upgradeService = upgradeService + position + ",";
        } else {
            relativeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.apply_upgrade_services_unselect_bg, null));
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_apply_upgrade_services_unselect, null));
            upgradeService = upgradeService.replace(position + ",", "");
        }
        showHideUpgradeTip();
    }

    /**
     * Shows the unit information block and its heading only while at least one upgrade is
     * selected.
     */
    private void showHideUpgradeTip() {
        if (isThemeMap || isIncreaseProject || isExtendTime) {
            ll_unit_information.setVisibility(View.VISIBLE);
            company_info.setVisibility(View.VISIBLE);
        } else {
            ll_unit_information.setVisibility(View.GONE);
            company_info.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one of two dialogs. Type 1 follows a save and opens the record detail screen, with
     * text that depends on whether an upgrade was chosen. Type 2 is the early start date warning,
     * and confirming it stops further warnings.
     */
    private void statusDialog(int type, SaveActivityCustom response) {
        Dialog bottomDialog = new Dialog(this, R.style.commonDialog_style);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_apply_commit, null);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView feed_title = contentView.findViewById(R.id.feed_title);
        TextView tv_feed_content = contentView.findViewById(R.id.tv_feed_content);
        if (type == 1) {
            if (isThemeMap || isIncreaseProject || isExtendTime) {
                feed_title.setText(getResources().getString(R.string.feedback_success_text));
                tv_feed_content.setText(getResources().getString(R.string.apply_commit_text));
                tv_sure.setText(getResources().getString(R.string.feedback_sure));
                tv_sure.setOnClickListener(v -> {
                    goApplyRecordDetailActivity(bottomDialog, response);
                });
            } else {
                feed_title.setText(getResources().getString(R.string.feedback_success_text));
                tv_feed_content.setText("提交成功，已为您创建竞赛！请您在申请记录详情页，保存二维码并进行报名。");
                tv_sure.setText("立即查看");
                tv_sure.setOnClickListener(v -> {
                    goApplyRecordDetailActivity(bottomDialog, response);
                });
            }
        } else if (type == 2) {//开始时间提示
            feed_title.setText(getResources().getString(R.string.active_start_time_2));
            tv_feed_content.setText(getResources().getString(R.string.compete_apply_time_content));
            tv_sure.setOnClickListener(v -> {
                isShowStartTimeTip = true;
                bottomDialog.dismiss();
            });
        }
        // Touching outside the dialog does not close it.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    private void goApplyRecordDetailActivity(Dialog bottomDialog, SaveActivityCustom response) {
        // Sends a broadcast with this activity's action string so registered receivers hear of the
        // save, then closes this screen and opens the detail screen.
        bottomDialog.dismiss();
        Intent intent2 = new Intent();
        intent2.setAction("module_compete.activity.ApplyActionActivity");
        sendBroadcast(intent2);
        finish();
        Intent intent1 = new Intent(mContext, ApplyRecordDetailActivity.class);
        // Uses the id returned by the save, and falls back to recordId when that id is empty.
        intent1.putExtra("recordId", !TextUtils.isEmpty(response.getId()) ? response.getId() : recordId);
        intent1.putExtra("reviewStatus", response.getStatus());
        intent1.putExtra("reviewContent", response.getConcent());//回复内容
        startActivity(intent1);
    }

    private TextView active_start_title;
    private ImageView active_finish_arrow;
    private TextView free_expert_compete;
    private TextView company_info;
    private TextView upgrade_services;
}
