/*
 * Lists the signed-in user's health questionnaires, filling the list from the local database
 * rather than straight from the server reply. At start the user's stored "jkwj" rows are deleted,
 * the paging preferences are reset and page 1 is requested through HttpApi task 73. The handler
 * saves each returned questionnaire with dbManager.insertNewType and then re-reads every stored
 * row into the adapter. Pull-to-refresh asks for the page held in preferences unless "pagestatus"
 * is 1. An item tap opens the detail screen with request code 1213, and its return reloads the
 * list from the database.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MessageNewTypeInfo;
import com.lorrero.dascom.lib_http.response.QuestionnaireResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.TalkListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthQuestionnaireListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView iv_right;
    private LinearLayout llNoPage;
    private DBManager dbManager;
    private View viewChild;
    private List<Map<String, Object>> list;
    private Context mContext;
    private int loadTimes;
    private TextView mQuestionnaireTitle;
    private PullToRefreshScrollView mPullScrollView;
    private HeightFixedListview.OnNotificationListener listener;
    private ImageView ivRight;
    private TalkListView mListView;
    /**
     * Checked before pull-to-refresh sends a request; every branch of the task 73 handler sets it
     * back to false.
     */
    private boolean loading = false;
    private ScrollView mScrollView;
    private List<Map<String, Object>> mQuestionnaireData;
    /**
     * Set in initDatas before the first request, because getQuestionnaireList sends it as the
     * "userid" parameter.
     */
    private int mUserid;
    /**
     * Built on the first successful reply and only refreshed after that, so onActivityResult does
     * nothing until the first page has loaded.
     */
    private QuestionnaireListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        this.mContext = this;
        // Must be assigned before initDatas, which deletes rows through it at once.
        dbManager = DBManager.getInstance(this);

        // Views come first because the reply to the request sent in initDatas reaches mListView,
        // llNoPage and ivRight.
        initViews();
        initDatas();
    }

    private void initViews() {
        StatusBarCompat.compat(this, 0);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                statusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Makes the placeholder TextView exactly as tall as the system status bar so the layout
        // starts below it.
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setOnClickListener(this);
        llNoPage = (LinearLayout) findViewById(R.id.ll_no_page);
        mListView = (TalkListView) findViewById(R.id.lv_recipe_history);
        mListView.isvisibleImage(false);
        mListView.setonRefreshListener(new TalkListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    // Both values come from the "login" preference file and default to 1, so with
                    // no stored "pagestatus" a pull shows the no-more-data toast and sends
                    // nothing.
                    int questionpages = PreferenceHelper.get(mContext, "login", "questionnairePage", 1);
                    int pagestatus = PreferenceHelper.get(mContext, "login", "pagestatus", 1);
                    if (pagestatus != 1) {
                        getQuestionnaireList(questionpages);
                    } else {
                        // Nothing is requested here, so the refresh indicator is closed directly,
                        // since no handler reply will close it.
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                        if (mListView != null) {
                            loading = false;
                            mListView.onRefreshComplete();
                        }
                    }

                }
            }

            @Override
            public void hide() {
            }
        });
        // 下拉刷新
    }

    /**
     * 请求健康问卷列表
     */
    public void getQuestionnaireList(int questionpages) {
        // The request's "what" code 73 is the value the handler checks, so both must change
        // together.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", mUserid); //用户id
        params.put("pages", questionpages); //当前页码（第几页开始获取，默认为1）
        params.put("fromActivity", "HealthQuestionnaireListActivity");
        Task task = new Task(73, params);
        // HttpApi delivers its result to mHandler, so the list is filled in handleMessage and not
        // here.
        new HttpApi(this, mHandler, task).start();
    }

    /**
     * Created with no explicit Looper during construction, so it is bound to the main thread and
     * can update views in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            int whatType = msg.what;
            if (whatType == 73) {
                // arg1 -1 swaps the list for the empty-page view; 119 is the success path with a
                // List<QuestionnaireResponse> in obj; any other value only ends the refresh.
                if (msg.arg1 == -1) {
                    mListView.setVisibility(View.GONE);
                    llNoPage.setVisibility(View.VISIBLE);
                    loading = false;
                    mListView.onRefreshComplete();
                } else if (msg.arg1 == 119) {
                   // The right icon is hidden only when "userQuestionStatus" is 1; the default 0
                   // shows it.
                   int userQuestionStatus = PreferenceHelper.get(mContext,"login","userQuestionStatus",0);
                   if(userQuestionStatus == 1){
                       ivRight.setVisibility(View.GONE);
                   }else{
                       ivRight.setVisibility(View.VISIBLE);
                   }
                    List<QuestionnaireResponse> data2Show = (List<QuestionnaireResponse>) msg.obj;
                    if(data2Show!=null&&data2Show.size()>0){
                        for (QuestionnaireResponse questionnaireResponse : data2Show) {
                            // The "T" between date and time becomes a space and the ".000"
                            // millisecond suffix is removed, so a timestamp of the form
                            // dateThh:mm:ss.000 becomes "date hh:mm:ss". The same text goes back
                            // into the response and into the stored row.
                            String oldTime = questionnaireResponse.getTime();
                            String newTime = oldTime.replace("T", " ");
                            String newTime2 = newTime.replace(".000", "");
                            questionnaireResponse.setTime(newTime2);
                            MessageNewTypeInfo info = new MessageNewTypeInfo();
                            // Rows are stored under type "jkwj", the same type that initDatas
                            // deletes and getData2Show queries.
                            info.setPmType("jkwj");//健康问卷
                            info.setPmTypeShow("健康问卷");
                            info.setImageUrl("");
                            info.setSubject("");
                            info.setMessage(questionnaireResponse.getMsg());
                            info.setCreateTime(newTime2); //time
                            // Integer.parseInt throws NumberFormatException if the userid text is
                            // not a decimal integer.
                            info.setUserId(Integer.parseInt(questionnaireResponse.getUserid()));
                            info.setOperatorParameters(questionnaireResponse.getUrl());
                            info.setStatus(0);
                            info.setOper2(questionnaireResponse.getCategory());
                            info.setQuestionNaireId(questionnaireResponse.getTaskid()); //问卷id
                            // The flag is stored as text; the adapter compares the row state with
                            // "1", "2" and "3".
                            info.setQuestionNaireState(String.valueOf(questionnaireResponse.getFlag()));
                            dbManager.insertNewType(info);
                        }
                    }
                    // The list is re-read from the database, so it holds every stored row for this
                    // user and type, not only the page in this reply.
                    List<Map<String, Object>> list = getData2Show(true);
                    if (list.size() > 0) {
                        llNoPage.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }else{
                        // Only the empty-page view is switched on here; the list's own visibility
                        // is left unchanged.
                        llNoPage.setVisibility(View.VISIBLE);
                    }
                    // With fewer than three rows, stacking from the bottom is turned off so a
                    // short list starts at the top.
                    if (list.size() < 3) {
                        mListView.setStackFromBottom(false);//使listview最小时不显示底线
                    }
                    if (mAdapter != null) {
                        mAdapter.refresh(list);
                    } else {
                        mAdapter = new QuestionnaireListAdapter(list, HealthQuestionnaireListActivity.this);
                        mListView.setAdapter(mAdapter);
                    }
                    if (mListView != null) {
                        loading = false;
                        mListView.onRefreshComplete();
                    }
                } else {
                    loading = false;
                    mListView.onRefreshComplete();
                }
            }
        }
    };

    /**
     * The order matters: the user id is needed by the delete and the request, and "pagestatus" is
     * set to 2 so the first pull-to-refresh can ask for more pages.
     */
    private void initDatas() {
        mUserid = LoginInfoSp.getInstance(mContext).getUserId();
        loadTimes = 0;
        dbManager.deleteHealthQuestion(mUserid,"jkwj");
        PreferenceHelper.put(mContext, "login", "questionnairePage", 1);
        PreferenceHelper.put(mContext, "login", "pagestatus", 2);
        getQuestionnaireList(1);
    }


    /**
     * The previous list is cleared in place before the reference is replaced. The adapter may
     * still hold that cleared list, so callers hand the returned list to it straight away.
     */
    public List<Map<String, Object>> getData2Show(boolean isRecreate) {
        if (mQuestionnaireData != null && mQuestionnaireData.size() > 0) {
            mQuestionnaireData.clear();
        }
        mQuestionnaireData = dbManager.queryHealthQuestion(mUserid,"jkwj");
        return mQuestionnaireData;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right) {
            Intent intent = new Intent(this.mContext, HealthQuestionnaireDetailActivity.class); //跳转到我做过的问卷
            intent.putExtra("flag", "questionnaireByI");
            intent.putExtra("userid", mUserid);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1213 is the request code used by item taps; the result code is ignored and the list is
        // always re-read from the database.
        if (requestCode == 1213) {
            if (mAdapter != null) {
                mAdapter.refresh(getData2Show(false));
            }
        }
    }

    /**
     * Holds a reference to the caller's list; refresh swaps that reference and notifies the view.
     */
    private class QuestionnaireListAdapter extends BaseAdapter {
        private List<Map<String, Object>> mQuestionnaireList;
        private Context mContext;

        public QuestionnaireListAdapter(List<Map<String, Object>> mQuestionnaireList, Context context) {
            this.mQuestionnaireList = mQuestionnaireList;
            this.mContext = context;
        }

        public void refresh(List<Map<String, Object>> mQuestionnaireList) {
            this.mQuestionnaireList = mQuestionnaireList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mQuestionnaireList.size();
        }

        @Override
        public Object getItem(int position) {
            return mQuestionnaireList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Stored in each row's tag so recycled rows skip the findViewById lookups.
         */
        class HolderView {
            ImageView iv_type;
            TextView tv_time;
            TextView tv_content;
            TextView unread_task_mark;
            TextView tv_item_detail;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            HolderView holder = null;
            if (convertView == null) {
                holder = new HolderView();
                convertView = View.inflate(HealthQuestionnaireListActivity.this, R.layout.item_question_naire, null);
                holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_questionnaire_type);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_questionnaire_time);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_questionnaire_content);
                holder.tv_item_detail = (TextView) convertView.findViewById(R.id.tv_questionnaire_item_detail);
                holder.unread_task_mark = (TextView) convertView.findViewById(R.id.unfinished);
                convertView.setTag(holder);
            } else {
                holder = (HolderView) convertView.getTag();
            }
            // Each key read here must be present and non-null, because toString is called on it
            // directly.
            final Map<String, Object> map = mQuestionnaireList.get(position);
            String questionnairestate = map.get("questionnairestate").toString();
            final String questionnaireID = map.get("questionnaireid").toString();
            // Concatenating with "" turns a null time into the text "null" instead of throwing.
            String time2Show = DateUtil.formatDisplayTime2(map.get("time") + "", "yyyy-M-d HH:mm");
            final String mUrl = map.get("operatorParameters").toString();
            String operation = map.get("msg").toString();
            String category = map.get("oper2").toString();
            String messageID = map.get("pmid").toString();

            // State "1" is completed and "2" expired, and both hide the unfinished mark; "3" shows
            // "去做问卷" with the mark; other values set neither.
            if ("1".equals(questionnairestate)) {
                holder.tv_item_detail.setText("问卷已完成");
                holder.unread_task_mark.setVisibility(View.GONE);
            } else if ("2".equals(questionnairestate)) {
                holder.tv_item_detail.setText("问卷已过期");
                holder.unread_task_mark.setVisibility(View.GONE);
            } else if ("3".equals(questionnairestate)) {
                holder.tv_item_detail.setText("去做问卷");
                holder.unread_task_mark.setVisibility(View.VISIBLE);
            }
            // Categories "0" to "4" each pick an icon; any other value leaves the background as it
            // was.
            switch (category) {
                case "0":
                    holder.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_evaluate);
                    break;
                case "1":
                    holder.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_afevaluate);
                    break;
                case "2":
                    holder.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_manager);
                    break;
                case "3":
                    holder.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_percent);
                    break;
                case "4":
                    holder.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_time);
                    break;

            }
            // An empty message hides the row, but the row still counts in getCount.
            if (operation == null || operation.isEmpty()) {
                convertView.setVisibility(View.GONE);
                return convertView;
            }
            // Rows are recycled, so a row hidden for an empty message must be made visible again.
            convertView.setVisibility(View.VISIBLE);
            try {
                //对于内容为空的情况不显示
                String content = operation.split("@")[0];
                content = content.replace("\\n", "\n");
                holder.tv_time.setText(time2Show);
                holder.tv_content.setText(content);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();
                        // A null URL is sent as an empty string.
                        String itemUrl = mUrl == null ? "" : mUrl;
                        Intent intent = new Intent(HealthQuestionnaireListActivity.this, HealthQuestionnaireDetailActivity.class);
                        intent.putExtra("userid", mUserid);
                        intent.putExtra("questionnaireid", questionnaireID);
                        intent.putExtra("itemurl", itemUrl);
                        // The result comes back with code 1213, and onActivityResult reloads the
                        // list with it.
                        startActivityForResult(intent, 1213);
                    }
                });


            } catch (Exception e) {

            }
            return convertView;
        }

    }
}
