/*
 * Runs a timed quiz screen for a competition task. The launching intent supplies the task info and
 * its question list, and the screen shows one question at a time with its options in a list
 * adapter. Each option tap records the chosen letters under that question's examid in mMapRecord.
 * startButtonState switches between answering mode (1) and answer-review mode (2), and that
 * decides which of the previous, next, middle and submit buttons are shown. Submitting, by button
 * or when the countdown ends, posts the recorded letters to one of two endpoints chosen by
 * fromWhere, then shows the result in a dialog whose broadcasts drive review, retry, timer restart
 * or closing.
 */
package com.lorrero.dascom.module_compete.temp4competetask.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.CustomBotomImageSpan;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ShortAnswerResponse;
import com.lorrero.dascom.lib_http.response.ShortQuestionNewResponse;
import com.lorrero.dascom.lib_http.response.ShortSeeQuestionShowResponse;
import com.lorrero.dascom.lib_http.response.ShowAnswerResponse;
import com.lorrero.dascom.lib_http.response.SubmitAnswerBean;
import com.lorrero.dascom.lib_http.response.TaskImageTextBean;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4competetask.adapter.AnswerAdapter;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.TaskResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements OnClickListener so the previous, next, middle, submit and start buttons all go
 * through onClick, which tells them apart by view id.
 */
public class CompeteAnswerActivity extends BaseActivity implements View.OnClickListener {

    private ScrollView scroll_task;

    private LinearLayout ll_task_explain, ll_task_content, task_down_time_ll;

    private TextView task_desc_title, task_desc_content, tv_timer, answer_name, tv_last, tv_submit, tv_next, start_task,
            middle_public;

    private CustomRoundImageView answer_image;

    private NoScrollListview lv_options;

    private RelativeLayout rl_sure_btn;

    private CompeteAnswerActivity mContext;

    /**
     * Option rows (text plus image) for the question on screen; setBaike clears and refills this
     * one list and hands it to the adapter.
     */
    private final ArrayList<TaskImageTextBean> list = new ArrayList<>();

    /**
     * Index into mTaskListBaike of the question on screen; -1 means none yet, so the pre-increment
     * in initData lands on 0, the first question.
     */
    private int timuId = -1;// 点击上一题，下一题展示对应序号的题目
    private int mUserid;

    /**
     * Task info from the intent; getTypeid "2" gates all question handling, and getState "1"
     * enables the countdown and the submit button.
     */
    public CompeteTaskListResp.DataBean.InfoBean mTaskListResp;

    /**
     * Questions of the task; replaced by server data on a retry or a review for short tasks.
     */
    private ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean> mTaskListBaike;

    private CompeteTaskListBaikeResp.DataBean dataBeanList;

    /**
     * Question on screen, set by setBaike; the option tap handler updates it and writes it back
     * into mTaskListBaike at timuId.
     */
    private CompeteTaskListBaikeResp.DataBean.QuestionBean baike;

    private TimerCount timerCount;

    /**
     * mTimer holds the remaining seconds as text and TimerCount lowers it every tick, so a timer
     * restart resumes from what is left; examid is the id of the question on screen and the key
     * into mMapRecord.
     */
    private String mTimer = "", examid = "";

    private AnswerAdapter adapter;

    /**
     * Maps examid to the letters picked for that question; entries stay across navigation, so
     * every tapped question is submitted, and a question never tapped has no entry.
     */
    private final Map<String, Set<String>> mMapRecord = new HashMap<>();

    /**
     * Letter set of the question on screen; setBaike makes a new TreeSet for each shown question,
     * so letters come out sorted, e.g. taps on C then A submit as "AC".
     */
    private TreeSet<String> mSetRecord;

    /**
     * 1 is answering mode (start button reads "开始答题"), 2 is review mode (reads "查看答案"); -1 until
     * initView reads the intent.
     */
    private int startButtonState = -1;

    /**
     * Compared against "shortBaiKeTask" and "baiKeTask" to pick which endpoints are used for
     * submit, review and retry.
     */
    private String fromWhere;//从何处跳转进来的  单选多选还是短问题

    /**
     * Runs on the main looper and receives the HttpApi result of updateAnswerData; arg1 -100 shows
     * a network-unavailable message, -1 a fetch-failure message, and 1 carries the parsed response
     * in obj.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == Task.LORRERO_COMPETE_TASKLIST_BAIKE) {
                if (msg.arg1 == -100) {
                    SimpleHUD.showInfoMessage(CompeteAnswerActivity.this, "网络不可用");
                } else if (msg.arg1 == -1) {
                    SimpleHUD.showInfoMessage(CompeteAnswerActivity.this, "获取数据失败，请稍候再试");
                } else if (msg.arg1 == 1) {
                    CompeteTaskListBaikeResp resp = (CompeteTaskListBaikeResp) msg.obj;
                    // Only result code "0000" takes this branch; the first DataBean then replaces
                    // the current data, timer and question list.
                    if ("0000".equals(resp.getResultCode())) {
                        ArrayList<CompeteTaskListBaikeResp.DataBean> dataBeanList = resp.getData();
                        CompeteAnswerActivity.this.dataBeanList = dataBeanList.get(0);
                        mTimer = CompeteAnswerActivity.this.dataBeanList.getTimer();
                        mTaskListBaike = CompeteAnswerActivity.this.dataBeanList.getQuestion();
                        // isAgain was stored by updateAnswerData before the request, so the reply
                        // knows which mode to reopen in; 0 keeps the current mode.
                        if (isAgain == 1) {
                            startButtonState = 1;
                        } else if (isAgain == 2) {
                            startButtonState = 2;
                        }
                        // Reset so the ++timuId inside initData shows question 1 again.
                        timuId = -1;
                        initData();
                    } else {
                        SimpleHUD.showInfoMessage(CompeteAnswerActivity.this, "获取数据失败，请稍候再试");
                    }
                }
            }
        }
    };

    /**
     * Code and answer from the last submit response, both turned into strings and passed to the
     * result dialog.
     */
    private String mAnswerResult;
    private String mCheckResult;

    /**
     * Mode to use once fresh questions arrive: 1 makes them answerable again, 2 shows answers, 0
     * leaves startButtonState alone.
     */
    private int isAgain = 0;

    /**
     * Sent only by the short-task requests; stays "" unless fromWhere is "shortBaiKeTask".
     */
    private String mBelongid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete_answer);
        mContext = this;
        // Read once here and sent with every submit and retry request.
        mUserid = LoginInfoSp.getInstance(mContext).getUserId();

        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        // The placeholder view at the top is sized to the status bar height so the page content
        // starts below the bar.
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = statusBarHeight;
        tv_status_bar.setLayoutParams(lp);

        // initView looks up views, so it must run after setContentView.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The intent must carry this bundle with "answer_list" and "answer_baiKe"; getBundleExtra
        // returns null without it and the next line would throw.
        Bundle extras = intent.getBundleExtra("answer_bundle");
        mTaskListResp = (CompeteTaskListResp.DataBean.InfoBean) extras.getSerializable("answer_list");
        dataBeanList = (CompeteTaskListBaikeResp.DataBean) extras.getSerializable("answer_baiKe");
        startButtonState = extras.getInt("start_button_state");
        fromWhere = extras.getString("fromWhere");
        if ("shortBaiKeTask".equals(fromWhere)) {
            mBelongid = extras.getString("belongid");
        }

        // The first question set and its timer come from the intent; later sets come from the
        // network callbacks.
        mTimer = dataBeanList.getTimer();
        mTaskListBaike = dataBeanList.getQuestion();

        View taskTitle = findViewById(R.id.title_task);
        TextView tv_title = (TextView) taskTitle.findViewById(R.id.title2);

        ImageView back = (ImageView) taskTitle.findViewById(R.id.back);

        tv_title.setText("任务详情");

        // These four actions are handled in mReceiver; the receiver is unregistered in onDestroy,
        // so each registration here is paired with that call.
        IntentFilter filter = new IntentFilter();
        filter.addAction("baike_task_check");
        filter.addAction("baike_task_again");
        filter.addAction("baike_task_finish");
        filter.addAction("task_down_time_restart");
        registerReceiver(mReceiver, filter);

        scroll_task = (ScrollView) findViewById(R.id.scroll_task);
        ll_task_explain = (LinearLayout) findViewById(R.id.ll_task_explain);
        task_desc_title = (TextView) findViewById(R.id.task_desc_title);
        task_desc_content = (TextView) findViewById(R.id.task_desc_content);
        start_task = (TextView) findViewById(R.id.start_task);
        ll_task_content = (LinearLayout) findViewById(R.id.ll_task_content);
        task_down_time_ll = (LinearLayout) findViewById(R.id.task_down_time_ll);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        answer_name = (TextView) findViewById(R.id.answer_name);
        answer_image = (CustomRoundImageView) findViewById(R.id.answer_image);
        lv_options = (NoScrollListview) findViewById(R.id.lv_options);
        rl_sure_btn = (RelativeLayout) findViewById(R.id.rl_sure_btn);
        tv_last = (TextView) findViewById(R.id.tv_last);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_next = (TextView) findViewById(R.id.tv_next);
        middle_public = (TextView) findViewById(R.id.middle_public);

        // baike is still null here; setBaike, reached through initData, gives the adapter the real
        // question with setData.
        adapter = new AnswerAdapter(mContext, list, mTaskListResp, baike, startButtonState);
        lv_options.setAdapter(adapter);

        lv_options.setFocusable(false);

        // Shows the first question and sets up buttons and timer before the tap handler is
        // attached.
        initData();

        adapter.setItemAnswerOnClickListener((holder, position) -> {
            // Turns the row position into a letter: 65 is 'A', so position 0 gives "A" and
            // position 2 gives "C".
            String format = "" + (char) (position + 65);
            if ("2".equals(mTaskListResp.getTypeid())) {//2选择题
                // Single choice: select and mSetRecord are both cleared first, so only the latest
                // tapped letter is kept.
                if ("1".equals(baike.getType())) {//单选
                    select.clear();
                    select.add(format);

                    mSetRecord.clear();
                    mSetRecord.add(format);
                } else if ("2".equals(baike.getType())) {
                    if (select.contains(format)) {
                        mSetRecord.remove(format);
                        select.remove(format);
                    } else {
                        mSetRecord.add(format);
                        select.add(format);
                    }
                }
                // Status "1" marks the question as answered, and the updated bean is stored back
                // at the current index.
                baike.setSelect(select);
                baike.setStatus("1");
                mTaskListBaike.set(timuId, baike);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Stores the current set under this question's examid, replacing any earlier entry
                // for it.
                mMapRecord.put(examid, mSetRecord);
                // Enables the visible forward or submit button, then disables it again if the tap
                // removed the last selected letter of a multiple-choice question.
                setBtnColorEnabled(true);
                if (select.size() == 0) {
                    setBtnColorEnabled(false);
                }
            }
        });
        back.setOnClickListener((View v) -> backPressed());
    }


    /**
     * 按钮颜色
     *
     * @param colorChange 是否可点击
     */
    private void setBtnColorEnabled(boolean colorChange) {
        // Checks middle, then next, then submit, and changes only the first one visible; the
        // middle button also gets its label reset to the next-question text.
        if (middle_public.getVisibility() == View.VISIBLE) {//只需要看见的那个变换颜色就可以
            if (colorChange) {
                middle_public.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_shape, null));
            } else {
                middle_public.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_gray_shape, null));
            }
            middle_public.setText(mContext.getResources().getString(R.string.down_answer));
            middle_public.setEnabled(colorChange);
        } else if (tv_next.getVisibility() == View.VISIBLE) {
            if (colorChange) {
                tv_next.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_shape, null));
            } else {
                tv_next.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_gray_shape, null));
            }
            tv_next.setEnabled(colorChange);
        } else if (tv_submit.getVisibility() == View.VISIBLE) {
            if (colorChange) {
                tv_submit.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_shape, null));
            } else {
                tv_submit.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_gray_shape, null));
            }
            tv_submit.setEnabled(colorChange);
        }
    }

    /**
     * Listeners are set again on every call, which is harmless because each set replaces the
     * previous one.
     */
    private void initData() {
        tv_last.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        middle_public.setOnClickListener(this);
        start_task.setOnClickListener(this);
        // All display logic here runs only for typeid "2"; for other types the screen stays as
        // laid out.
        if ("2".equals(mTaskListResp.getTypeid())) {//2选择题
            // Without a notice the questions are shown at once; otherwise the explanation panel is
            // shown first, and the start_task button in onClick swaps it for the questions.
            if (mTaskListResp.getNotice() == null || mTaskListResp.getNotice().isEmpty()) {
                ll_task_explain.setVisibility(View.GONE);
                ll_task_content.setVisibility(View.VISIBLE);
            } else {
                ll_task_explain.setVisibility(View.VISIBLE);
                ll_task_content.setVisibility(View.GONE);
                task_desc_title.setText(mTaskListResp.getNoticetitle());
                task_desc_content.setText(mTaskListResp.getNotice());
                if (startButtonState == 1) {
                    start_task.setText("开始答题");
                } else if (startButtonState == 2) {
                    start_task.setText("查看答案");
                }
            }
            // Advances timuId by one (to 0 after a reset) and starts with only the middle button,
            // labelled as next question.
            if (mTaskListBaike != null) {
                setBaike(++timuId);
                tv_last.setVisibility(View.GONE);
                tv_next.setVisibility(View.GONE);
                middle_public.setVisibility(View.VISIBLE);

                // Answering mode: the forward button stays disabled until an option is tapped, and
                // every question's status is reset to "0".
                if (startButtonState == 1) {
                    middle_public.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_gray_shape, null));
                    middle_public.setEnabled(false);
                    for (int i = 0; i < mTaskListBaike.size(); i++) {
                        CompeteTaskListBaikeResp.DataBean.QuestionBean bean = mTaskListBaike.get(i);
                        bean.setStatus("0");
                        mTaskListBaike.set(i, bean);
                    }
                } else if (startButtonState == 2) {
                    middle_public.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_shape, null));
                    middle_public.setEnabled(true);
                }
                middle_public.setText(mContext.getResources().getString(R.string.down_answer));

                // A task with one question has no forward step; in answering mode the submit
                // button is shown only when state is "1", disabled until a tap enables it through
                // setBtnColorEnabled, and in review mode no button is shown.
                if (1 == mTaskListBaike.size()) {
                    if (startButtonState == 1) {
                        if ("1".equals(mTaskListResp.getState())) {
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_submit.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.answer_btn_shape, null));
                            tv_submit.setEnabled(false);
                        } else {
                            tv_submit.setVisibility(View.GONE);
                        }
                        tv_next.setVisibility(View.GONE);
                        middle_public.setVisibility(View.GONE);
                    } else if (startButtonState == 2) {
                        tv_last.setVisibility(View.GONE);
                        tv_submit.setVisibility(View.GONE);
                        tv_next.setVisibility(View.GONE);
                        middle_public.setVisibility(View.GONE);
                    }
                }

                // The countdown starts only when state is "1"; a timer value of "999" hides the
                // countdown row instead of starting it.
                if ("1".equals(mTaskListResp.getState())) {
                    if ("999".equals(mTimer)) {
                        task_down_time_ll.setVisibility(View.GONE);
                    } else {
                        startTimeCount();
                    }
                } else {
                    task_down_time_ll.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Previous question; when the index would drop below 0 it is pinned at 0 and the screen is
        // not redrawn.
        if (id == R.id.tv_last) {
            timuId--;
            if (timuId <= -1) {
                timuId = 0;
            } else {
                if ("2".equals(mTaskListResp.getTypeid())) {
                    setBaike(timuId);
                    setLastBtnShow(timuId);
                }
            }
        } else if (id == R.id.tv_submit) {
            // The timer is cancelled first so its onFinish cannot submit a second time.
            if (timerCount != null) {
                timerCount.cancel();
            }
            if ("shortBaiKeTask".equals(fromWhere)) {
                uploadShortRecord(0);
            } else if ("baiKeTask".equals(fromWhere)) {
                showTaskAnswer();
            }
            // The refresh broadcast is sent whether or not the upload went ahead.
            Intent intent1 = new Intent("task_list_refresh");
            sendBroadcast(intent1);
        } else if (id == R.id.tv_next) {
            if ("2".equals(mTaskListResp.getTypeid())) {
                if (mTaskListBaike != null) {
                    // On the last question a next tap does nothing.
                    if (timuId >= mTaskListBaike.size() - 1) {
                        return;
                    }
                    timuId++;
                    setBaike(timuId);
                    setNextBtnShow(timuId);
                }
            }
        } else if (id == R.id.middle_public) {
            // The middle button's role follows its current label: the previous-question text makes
            // it step back, the next-question text makes it step forward.
            if (mContext.getResources().getString(R.string.up_answer).equals(middle_public.getText().toString().trim())) {
                timuId--;
                if (timuId <= -1) {
                    timuId = 0;
                } else {
                    if ("2".equals(mTaskListResp.getTypeid())) {
                        setBaike(timuId);
                        setLastBtnShow(timuId);
                    }
                }
            } else if (mContext.getResources().getString(R.string.down_answer).equals(middle_public.getText().toString().trim())) {
                if ("2".equals(mTaskListResp.getTypeid())) {
                    if (mTaskListBaike != null) {
                        if (timuId >= mTaskListBaike.size() - 1) {
                            return;
                        }
                        timuId++;
                        setBaike(timuId);
                        setNextBtnShow(timuId);
                    }
                }
            }
        } else if (id == R.id.start_task) {
            // Hides the explanation panel and shows the questions already loaded by initData.
            ll_task_explain.setVisibility(View.GONE);
            ll_task_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Letters shown as selected for the current question; taken from the bean in setBaike and
     * written back with setSelect after each tap.
     */
    private ArrayList<String> select;

    private void setBaike(int position) {
        // Loads the question at position into the views and starts a new empty record set for it.
        baike = mTaskListBaike.get(position);
        examid = baike.getExamid();
        mSetRecord = new TreeSet<>();
        // Type "1" is single choice with a plain title; type "2" is multiple choice with an icon
        // after the title.
        if ("1".equals(baike.getType())) {
            answer_name.setText((position + 1) + "、 " + baike.getTitle());
            answer_name.setCompoundDrawables(null, null, null, null);
            lv_options.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if ("2".equals(baike.getType())) {
            answer_name.setText(createTextWithDrawable((position + 1) + "、 " + baike.getTitle(), R.drawable.icon_multi_choice_task));
            answer_name.setGravity(Gravity.CENTER_VERTICAL);
            lv_options.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        // The title image is hidden when the question has no picture URL.
        if (baike.getTitlepic() == null || baike.getTitlepic().isEmpty()) {
            answer_image.setVisibility(View.GONE);
        } else {
            answer_image.setVisibility(View.VISIBLE);
            GlideUtils.displayNormal(mContext, answer_image, baike.getTitlepic());
        }

        select = baike.getSelect();
        // In answering mode the shown selection starts empty each time, e.g. going back to
        // question 1 shows nothing checked although mMapRecord still holds its earlier letters.
        if (startButtonState == 1) {
            select.clear();
        }
        // Options A to D are added in order, each only when its text is not null.
        list.clear();
        if (baike.getOptiona() != null) {
            list.add(new TaskImageTextBean(baike.getOptiona(), baike.getOpapic()));
        }
        if (baike.getOptionb() != null) {
            list.add(new TaskImageTextBean(baike.getOptionb(), baike.getOpbpic()));
        }
        if (baike.getOptionc() != null) {
            list.add(new TaskImageTextBean(baike.getOptionc(), baike.getOpcpic()));
        }
        if (baike.getOptiond() != null) {
            list.add(new TaskImageTextBean(baike.getOptiond(), baike.getOpdpic()));
        }

        if (adapter != null) {
            adapter.setData(list, mTaskListResp, baike, startButtonState);
        }
        // Posted so the scroll to the top runs after the new content has been laid out.
        scroll_task.post(() -> scroll_task.smoothScrollTo(0, 0));
        // The option list sits inside a ScrollView, so its height is set to the full height of its
        // rows.
        getListViewTotalHeight(lv_options);
    }

    /*-------------点击提交和下一题的时候，提交和下一题按钮隐藏显示的一些逻辑-------------------*/

    private void setNextBtnShow(int timuId) {
        // Review mode shows previous and next; on the last question they collapse into the middle
        // button labelled as previous question.
        if (startButtonState == 2) {
            tv_last.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
            middle_public.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
            if (timuId >= mTaskListBaike.size() - 1) {
                tv_next.setVisibility(View.GONE);
                tv_last.setVisibility(View.GONE);
                middle_public.setVisibility(View.VISIBLE);
                middle_public.setText(mContext.getResources().getString(R.string.up_answer));
            }
        } else if (startButtonState == 1) {
            tv_last.setVisibility(View.GONE);
            if (timuId >= mTaskListBaike.size() - 1) {
                middle_public.setVisibility(View.GONE);
                tv_submit.setVisibility(View.VISIBLE);
                tv_submit.setText(mContext.getResources().getString(R.string.submit_answer));

                tv_next.setVisibility(View.GONE);
            }
            setBtnColorEnabled(false);
        }
    }

    private void setLastBtnShow(int timuId) {
        // Stepping back in review mode: before the last question both previous and next are shown,
        // e.g. moving from index 2 to 1 of 3.
        tv_next.setVisibility(View.VISIBLE);
        if (timuId < mTaskListBaike.size() - 1) {
            tv_submit.setVisibility(View.GONE);
            middle_public.setVisibility(View.GONE);
            tv_last.setVisibility(View.VISIBLE);
        }
        // Back at index 0 only the middle button is left, labelled as next question again.
        if (timuId == 0) {
            tv_last.setVisibility(View.GONE);
            tv_next.setVisibility(View.GONE);
            middle_public.setVisibility(View.VISIBLE);
            middle_public.setText(mContext.getResources().getString(R.string.down_answer));
        }
    }

    private void startTimeCount() {
        task_down_time_ll.setVisibility(View.VISIBLE);
        // A missing or empty timer falls back to 120 seconds.
        if ((mTimer == null) || "".equals(mTimer)) {
            mTimer = "120";
        }
        long startTimeLong = DataParseUtil.StringToLong(mTimer);
        long fileTimeLong = 1 * 1000L;
        // mTimer is in seconds and CountDownTimer takes milliseconds, so 120 becomes 120000 ms
        // with a tick every 1000 ms.
        timerCount = new TimerCount(startTimeLong * 1000L, fileTimeLong);
        timerCount.start();
    }

    private class TimerCount extends CountDownTimer {
        /**
         * Captures the seconds left when the timer is built; each tick shows i and then lowers it.
         */
        int i = DataParseUtil.StringToInt(mTimer);

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows i, then stores i - 1 in mTimer, so with "120" the first tick shows 120 and
            // leaves mTimer at "119"; for "120秒后自动提交" (9 chars) the color span covers the first 4.
            tv_timer.setText(createColorsTextView(i + "秒后自动提交", 0, 5));
            mTimer = String.valueOf(--i);
        }

        @Override
        public void onFinish() {
            // On expiry the answers are submitted as the submit button does, and a short task with
            // no letter recorded still gets the "answer at least one" toast instead.
            tv_timer.setText(createColorsTextView(i + "秒后自动提交", 0, 5));

            if ("shortBaiKeTask".equals(fromWhere)) {
                uploadShortRecord(0);
            } else if ("baiKeTask".equals(fromWhere)) {
                showTaskAnswer();
            }

            Intent intent1 = new Intent("task_list_refresh");
            sendBroadcast(intent1);
        }
    }

    private Map<String, String> processRecord() {
        // Turns mMapRecord into examid to joined letters, e.g. {"12": {"A","C"}} becomes {"12":
        // "AC"}; each letter is also appended to allAnswer.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : mMapRecord.entrySet()) {
            String key = entry.getKey();
            Set<String> set = entry.getValue();
            StringBuilder sb = new StringBuilder();
            for (String value : set) {
                sb.append(value);
                allAnswer += value;
            }
            map.put(key, sb.toString());
        }
        return map;
    }

    /**
     * Every recorded letter joined together; an empty value after shaortProcessRecord means
     * nothing was answered.
     */
    private String allAnswer;

    /**
     * @param type 为0时检查是否已作答
     */
    private void uploadShortRecord(int type) {
        // Cleared before shaortProcessRecord appends to it, so the empty check below sees only
        // this submit.
        allAnswer = "";
        ArrayList<SubmitAnswerBean> answerBeans = shaortProcessRecord();
        // With type 0 an empty answer set is refused with a toast; any other type submits even
        // when empty.
        if (type == 0 && "".equals(allAnswer)) {
            ToastUtils.showToastBgShort("请至少回答一道题");
        } else {
            uploadShortRecord(answerBeans);
        }
    }

    private void uploadShortRecord(ArrayList<SubmitAnswerBean> answerBeans) {
        // The records go as a JSON list under "choiceold", next to user, belongid, task and
        // gettime.
        String s = GsonUtil.GsonString(answerBeans);
        final Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", mUserid);
        map.put("belongid", mBelongid);
        map.put("taskid", mTaskListResp.getTaskid());
        map.put("gettime", mTaskListResp.getGettime());
        map.put("choiceold", s);

        Log.e("提交成功", "userid: " + mUserid
                + "  activeid: " + mBelongid
                + "  taskid: " + mTaskListResp.getTaskid()
                + "  choiceold: " + s);

        ApiImpl apiImpl = new ApiImpl();
        apiImpl.shortAnswer(new BaseCallBack<ShortAnswerResponse>(mContext) {
            @Override
            public void onSuccess(ShortAnswerResponse data) {

                // Code and answer are turned into strings and shown in the result dialog as type
                // 3.
                mAnswerResult = String.valueOf(data.getCode());
                mCheckResult = String.valueOf(data.getAnswer());
                showTaskDialog(3, mTaskListResp, mAnswerResult, mCheckResult);
            }

            @Override
            public void onError(Throwable e) {
                // The base callback handles the error first; the failure is then only logged.
                super.onError(e);
                Log.e("提交成功", e.toString() + "  ");
            }

        }, map);
    }

    // 每道题的选项拼成一条 examid / value 记录
    private ArrayList<SubmitAnswerBean> shaortProcessRecord() {
        // Entries follow HashMap order rather than question order; letters within an entry follow
        // the set's order.
        ArrayList<SubmitAnswerBean> recordList = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : mMapRecord.entrySet()) {
            String key = entry.getKey();
            Set<String> value = entry.getValue();
            StringBuilder sValue = new StringBuilder();
            for (String v : value) {
                sValue.append(v);
                allAnswer += v;
            }
            SubmitAnswerBean answerBean = new SubmitAnswerBean();
            answerBean.setExamid(key);
            answerBean.setValue(sValue.toString());
            recordList.add(answerBean);
        }
        return recordList;
    }

    private SpannableStringBuilder createColorsTextView(String content, int startPosition, int tailLength) {
        int color = Color.parseColor("#f58c28");
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Colors the text from startPosition up to tailLength characters before the end.
        spanBuilder.setSpan(span, startPosition, spanBuilder.length() - tailLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * 创建文字后面添加图片的CharSequence
     *
     * @param text          文字
     * @param drawableResId 图片资源id
     */
    private CharSequence createTextWithDrawable(String text, int drawableResId) {
        // Bounds are set from the intrinsic size because an ImageSpan draws the drawable within
        // its bounds.
        Drawable drawable = getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 新建一个类继承ImageSpan，用于调整图片位置基于底部
        CustomBotomImageSpan imageSpan = new CustomBotomImageSpan(drawable);
        // Three spaces are appended and the image replaces the last one, leaving two spaces
        // between title and icon.
        SpannableString spannableString = new SpannableString(text + "   ");
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString.subSequence(0, spannableString.length());
    }

    private void showTaskDialog(int type, CompeteTaskListResp.DataBean.InfoBean mTaskListResp, String mAnswerResult, String mCheckResult) {
        // The callbacks that call this can return after the activity is finishing or destroyed, so
        // the dialog is only opened while it is still alive.
        if (!this.isFinishing() && !this.isDestroyed()) {
            TaskResultDialog.getInstance().taskResult(mContext, type, mTaskListResp, mAnswerResult, mCheckResult, fromWhere);
        }
    }


    /**
     * isAgain is read later in mHandler to choose the mode for the reloaded questions; a Task is
     * built only for typeid "2".
     */
    private void updateAnswerData(int action) {
        this.isAgain = action;
        Map<String, Object> map = initMap();
        map.put("userid", mUserid);
        map.put("taskid", mTaskListResp.getTaskid());
        map.put("gettime", mTaskListResp.getGettime());
        Task task = null;
        if ("2".equals(mTaskListResp.getTypeid())) {
            task = new Task(Task.LORRERO_COMPETE_TASKLIST_BAIKE, map);
        }

        new HttpApi(this, mHandler, task).start();
    }

    /**
     * Base request parameters: client version, client name, access token and a fixed "1.0"
     * version.
     */
    private Map<String, Object> initMap() {
        Map<String, Object> params = new HashMap<>();

        params.put("clientVersion", Config.CLIENTVERSION);
        params.put("clientName", "iLorreroAndroid_");
        params.put("accessToken", Config.ACCESSTOKEN);
        params.put("version", "1.0");
        return params;
    }

    private void shortQuestionNew() {
        // Setting isAgain to 1 makes convertData reopen the new questions in answering mode.
        isAgain = 1;
        final Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("belongid", mBelongid);
        map.put("gettime", mTaskListResp.getGettime());
        map.put("taskid", mTaskListResp.getTaskid());
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.shortQuestionNew(new BaseCallBack<List<ShortQuestionNewResponse>>(mContext) {
            @Override
            public void onSuccess(List<ShortQuestionNewResponse> data) {

                // Only the first element of the reply is used; its timer replaces mTimer before
                // conversion.
                ShortQuestionNewResponse dataBean = data.get(0);
                mTimer = dataBean.getTimer();
                convertData(dataBean);
            }
        }, map);
    }


    private void backPressed() {
        // In answering mode back opens dialog type 2 instead of closing; in review mode the screen
        // closes at once.
        if (startButtonState == 1) {
            showTaskDialog(2, null, "", "");
        } else {
            finish();
        }
        // The timer is cancelled in both cases so it cannot auto-submit in the background.
        if (timerCount != null) {
            timerCount.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        backPressed();
    }

    // 点击查询答案或者再做一遍的广播处理事件
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Review: switches to mode 2 and resets the index; short tasks first fetch the answers
            // from the server, and baiKe tasks redraw the list they already hold.
            if ("baike_task_check".equals(intent.getAction())) {
                startButtonState = 2;
                timuId = -1;
                if ("shortBaiKeTask".equals(fromWhere)) {
                    shortSeeAnswer();
                } else if ("baiKeTask".equals(fromWhere)) {
                    initData();
                }
            } else if ("baike_task_again".equals(intent.getAction())) {
                // Retry: short tasks fetch a new question set, baiKe tasks reload theirs with
                // isAgain 1 so answering starts over.
                if ("shortBaiKeTask".equals(fromWhere)) {
                    shortQuestionNew();
                } else if ("baiKeTask".equals(fromWhere)) {
                    updateAnswerData(1);
                }
            } else if ("baike_task_finish".equals(intent.getAction())) {
                finish();
            } else if ("task_down_time_restart".equals(intent.getAction())) {//重新启动时间
                // Same rule as in initData, but it resumes from the seconds left in mTimer.
                if ("1".equals(mTaskListResp.getState())) {
                    if ("999".equals(mTimer)) {
                        task_down_time_ll.setVisibility(View.GONE);
                    } else {
                        startTimeCount();
                    }
                } else {
                    task_down_time_ll.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The result dialog is a shared singleton, so it is dismissed and its reference cleared
        // here.
        if (TaskResultDialog.getInstance().dialog != null && TaskResultDialog.getInstance().dialog.isShowing()) {
            TaskResultDialog.getInstance().dialog.dismiss();
            TaskResultDialog.getInstance().dialog = null;
        }
        if (timerCount != null) {
            timerCount.cancel();
        }
        // Pairs with registerReceiver in initView.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 动态设置ListView的高度
     *
     * @param myListView 需要设置高度的ListView
     */
    private void getListViewTotalHeight(NoScrollListview myListView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = myListView.getAdapter();
        // Without an adapter there is nothing to measure and the height is left as it is.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured against the list's current width as a maximum so text wraps as it will
        // on screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(),
                View.MeasureSpec.AT_MOST);
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getView(i, null, myListView)得到每个列表子项的View
            View listItem = listAdapter.getView(i, null, myListView);
            // 测量子View的宽高
            listItem.measure(widthSpec, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams newparams = myListView.getLayoutParams();
        // Row heights plus one divider between each pair, e.g. 4 rows of 100 px with a 2 px
        // divider give 406 px.
        newparams.height = totalHeight + (myListView.getDividerHeight() * (listAdapter.getCount() - 1));
        myListView.setLayoutParams(newparams);
    }

    private void shortSeeAnswer() {
        // Fetches the answer view of a short task; startButtonState was already set to 2 by the
        // receiver.
        final Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("gettime", mTaskListResp.getGettime());
        map.put("taskid", mTaskListResp.getTaskid());
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.shortSeeQuestionShow(new BaseCallBack<List<ShortSeeQuestionShowResponse>>(mContext) {
            @Override
            public void onSuccess(List<ShortSeeQuestionShowResponse> data) {

                ShortSeeQuestionShowResponse resp = data.get(0);
                List<ShortSeeQuestionShowResponse.QuestionBean> questionBeans = resp.getQuestion();
                if (questionBeans != null) {
                    // The existing list is refilled in place and the index reset, so initData
                    // starts at question 1.
                    mTaskListBaike.clear();
                    timuId = -1;
                    for (int i = 0; i < questionBeans.size(); i++) {
                        CompeteTaskListBaikeResp.DataBean.QuestionBean questionBean = new CompeteTaskListBaikeResp.DataBean.QuestionBean();
                        ShortSeeQuestionShowResponse.QuestionBean bean = questionBeans.get(i);
                        // Every question is marked answered, and its answer and selection come
                        // from the server.
                        questionBean.setStatus("1");
                        questionBean.setExamid(bean.getExamid());
                        questionBean.setTitle(bean.getTitle());
                        questionBean.setType(bean.getType());
                        questionBean.setAnswer(bean.getAnswer());
                        questionBean.setSelect(bean.getSelect());
                        // Options are read at indexes 0 to 3, so the list must have at least four
                        // entries; a null entry leaves that option unset, and setBaike then skips
                        // its row.
                        if (bean.getOptions().get(0) != null) {
                            questionBean.setOptiona(bean.getOptions().get(0).get_$1());
                        }
                        if (bean.getOptions().get(1) != null) {
                            questionBean.setOptionb(bean.getOptions().get(1).get_$1());
                        }
                        if (bean.getOptions().get(2) != null) {
                            questionBean.setOptionc(bean.getOptions().get(2).get_$1());
                        }
                        if (bean.getOptions().get(3) != null) {
                            questionBean.setOptiond(bean.getOptions().get(3).get_$1());
                        }
                        mTaskListBaike.add(questionBean);
                    }
                    initData();
                }
            }
        }, map);
    }


    //提交答案并获取答题结果
    private void showTaskAnswer() {
        // Wraps the examid-to-letters map in a one-element list, e.g. [{"12":"AC"}], sent as JSON
        // under "choice".
        Map<String, String> map = this.processRecord();
        ArrayList<Map<String, String>> lists = new ArrayList<>();
        lists.add(map);
        String s = GsonUtil.GsonString(lists);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", mUserid);
        params.put("taskid", mTaskListResp.getTaskid());
        params.put("clientVersion", Config.CLIENTVERSION);
        params.put("gettime", mTaskListResp.getGettime());
        params.put("choice", s);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.showTaskAnswer(new BaseCallBack<ShowAnswerResponse>(mContext) {
            @Override
            public void onSuccess(ShowAnswerResponse data) {

                // A null answer is shown as "0" in the result dialog.
                if (data.getAnswer() != null) {
                    mCheckResult = data.getAnswer();
                } else {
                    mCheckResult = "0";
                }
                mAnswerResult = String.valueOf(data.getCode());
                Log.e("控件高度  ", mCheckResult + "   mAnswerResult   " + mAnswerResult);
                showTaskDialog(3, mTaskListResp, mAnswerResult, mCheckResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only a toast appears and no result dialog is opened.
                ToastUtils.showToastCentre(mContext, "获取数据失败，请稍候再试");
            }
        }, params);
    }

    private void convertData(ShortQuestionNewResponse data) {
        // Converts the short-question reply into the same bean type the screen uses; dataBean is
        // filled but not read anywhere in this method.
        CompeteTaskListBaikeResp.DataBean dataBean = new CompeteTaskListBaikeResp.DataBean();
        ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean> mList = new ArrayList<>();
        if (data != null) {
            List<ShortQuestionNewResponse.QuestionBean> questionBeans = data.getQuestion();
            dataBean.setTimer(data.getTimer());
            for (int i = 0; i < questionBeans.size(); i++) {
                CompeteTaskListBaikeResp.DataBean.QuestionBean questionBean = new CompeteTaskListBaikeResp.DataBean.QuestionBean();
                ShortQuestionNewResponse.QuestionBean bean = questionBeans.get(i);
                questionBean.setStatus(bean.getStatus());
                questionBean.setExamid(bean.getExamid());
                questionBean.setTitle(bean.getTitle());
                questionBean.setType(bean.getType());
                questionBean.setAnswer(bean.getAnswer());
                questionBean.setSelect(bean.getSelect());
                // Each option is a list whose entry at index 1 is taken as its text; the options
                // list must have at least four entries.
                if (bean.getOptions().get(0) != null) {
                    questionBean.setOptiona(bean.getOptions().get(0).get(1));
                }
                if (bean.getOptions().get(1) != null) {
                    questionBean.setOptionb(bean.getOptions().get(1).get(1));
                }
                if (bean.getOptions().get(2) != null) {
                    questionBean.setOptionc(bean.getOptions().get(2).get(1));
                }
                if (bean.getOptions().get(3) != null) {
                    questionBean.setOptiond(bean.getOptions().get(3).get(1));
                }
                mList.add(questionBean);
                // mTaskListBaike is pointed at the new list, so when data is null the old
                // questions stay.
                mTaskListBaike = mList;
            }
            dataBean.setQuestion(mList);
        }
        // isAgain was set to 1 by shortQuestionNew, so a retry returns to answering mode.
        if (isAgain == 1) {
            startButtonState = 1;
        } else if (isAgain == 2) {
            startButtonState = 2;
        }
        // Reset so initData shows the first question of the new set.
        timuId = -1;
        initData();
    }

}
