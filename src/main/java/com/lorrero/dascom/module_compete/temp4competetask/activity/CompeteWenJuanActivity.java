/*
 * Builds a questionnaire screen from the intent's bundle, records the user's choices for each
 * question and posts them. onCreate reads the task and question set, adds a title plus radio
 * buttons or check boxes for each question, and wires the submit button. The button listeners
 * write into mMapRecord, which submit turns into one answer string per question and sends through
 * HttpApi with mHandler. The handler shows a toast on a network or server failure; on success it
 * broadcasts "task_list_refresh" and closes the screen.
 */
package com.lorrero.dascom.module_compete.temp4competetask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.temp4http.entity.QuestionnaireTaskResp;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A competition questionnaire task on its own page ("answer_bundle": the task "answer_list" and
 * its questions "answer_wenJuan"). Type "1" questions take one option, others several; each
 * answer is the option's index. At least one question must be answered; the answers go up as
 * task 119, as the task list's own questionnaire does, and the task list is told to reload.
 */
public class CompeteWenJuanActivity extends BaseActivity {

    private CompeteTaskListResp.DataBean.InfoBean mTaskListResp;
    /**
     * Maps question id (examid) to the chosen option indexes as strings. TreeMap and TreeSet keep
     * both sorted by text, so the same choices give the same string whatever order they were
     * ticked in: ticking 2 and then 0 gives {"0","2"}.
     */
    private final Map<String, TreeSet<String>> mMapRecord = new TreeMap<>();

    /**
     * Runs on the main looper because toasts and finish need the UI thread. arg1 is -100 for no
     * network and 1 for success; any other value is reported as a failure.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.arg1 == -100) {
                ToastUtils.showShortToastSafe("网络不可用");
            } else if (msg.arg1 == 1) {
                // Broadcasts the action before closing; only receivers registered for
                // "task_list_refresh" get it.
                sendBroadcast(new Intent("task_list_refresh"));
                finish();
            } else {
                ToastUtils.showShortToastSafe("提交失败，请稍候再试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete_wen_juan);
        initStatus((TextView) findViewById(R.id.tv_status_bar));
        // Precondition: the intent must carry "answer_bundle" with an "answer_list" task, because
        // extras and mTaskListResp are used without null checks.
        Bundle extras = getIntent().getBundleExtra("answer_bundle");
        mTaskListResp = (CompeteTaskListResp.DataBean.InfoBean) extras.getSerializable("answer_list");
        QuestionnaireTaskResp.DataBean wenJuan = (QuestionnaireTaskResp.DataBean) extras.getSerializable("answer_wenJuan");
        ((TextView) findViewById(R.id.title2)).setText(mTaskListResp.getTaskname());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        LinearLayout ll_questions = findViewById(R.id.ll_questions);
        // A null question set or question list leaves the page empty, and submit then stops with
        // the "at least one" toast.
        if (wenJuan != null && wenJuan.getQuestion() != null) {
            for (QuestionnaireTaskResp.DataBean.QuestionBean question : wenJuan.getQuestion()) {
                addQuestion(ll_questions, question);
            }
        }
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void addQuestion(LinearLayout container, QuestionnaireTaskResp.DataBean.QuestionBean question) {
        TextView title = new TextView(this);
        // With no number the title shows alone; with number 3 it reads "3. " followed by the
        // title.
        title.setText(question.getTihao() == null ? question.getTitle() : question.getTihao() + ". " + question.getTitle());
        container.addView(title);
        final String examid = question.getExamid();
        // Null options produce a question with no buttons.
        List<String> options = question.getOptions() == null ? new ArrayList<>() : question.getOptions();
        if ("1".equals(question.getType())) {
            RadioGroup group = new RadioGroup(this);
            for (int i = 0; i < options.size(); i++) {
                RadioButton button = new RadioButton(this);
                // Ids are the position plus 1, and the listener subtracts 1 to get the index back:
                // the third option has id 3 and is stored as "2".
                button.setId(i + 1);
                button.setText(options.get(i));
                group.addView(button);
            }
            // Each change replaces the question's set with a single index, so only the latest
            // radio choice counts.
            group.setOnCheckedChangeListener((g, checkedId) -> {
                TreeSet<String> set = new TreeSet<>();
                set.add(String.valueOf(checkedId - 1));
                mMapRecord.put(examid, set);
            });
            container.addView(group);
        } else {
            for (int i = 0; i < options.size(); i++) {
                final String index = String.valueOf(i);
                CheckBox box = new CheckBox(this);
                box.setText(options.get(i));
                box.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
                    // The set is created on the first tick. Unticking every box leaves an empty
                    // set in the map, which submit skips because it yields an empty string.
                    TreeSet<String> set = mMapRecord.get(examid);
                    if (set == null) {
                        set = new TreeSet<>();
                        mMapRecord.put(examid, set);
                    }
                    if (checked) {
                        set.add(index);
                    } else {
                        set.remove(index);
                    }
                });
                container.addView(box);
            }
        }
    }

    /**
     * Joins each question's indexes in sorted order with no separator. For example,
     * {"q1":{"0","2"}, "q2":{}} gives {"q1":"02"}, and q2 is left out.
     */
    private void submit() {
        Map<String, String> answers = new HashMap<>();
        for (Map.Entry<String, TreeSet<String>> entry : mMapRecord.entrySet()) {
            StringBuilder sb = new StringBuilder();
            for (String value : entry.getValue()) {
                sb.append(value);
            }
            if (sb.length() > 0) {
                answers.put(entry.getKey(), sb.toString());
            }
        }
        // Nothing is sent when no question has a non-empty answer.
        if (answers.isEmpty()) {
            ToastUtils.showShortToastSafe("请至少回答一道题");
            return;
        }
        // The answers go up as a one-element list under "choice", along with the user id, task id
        // and gettime.
        List<Map<String, String>> choice = new ArrayList<>();
        choice.add(answers);
        Map<String, Object> request = new HashMap<>();
        request.put("userid", LoginInfoSp.getInstance(this).getUserId());
        request.put("taskid", mTaskListResp.getTaskid());
        request.put("gettime", mTaskListResp.getGettime());
        request.put("choice", choice);
        // Passes mHandler along, and handleMessage above reads arg1 of each message it receives.
        new HttpApi(this, mHandler, new Task(Task.LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT, request)).start();
    }
}
