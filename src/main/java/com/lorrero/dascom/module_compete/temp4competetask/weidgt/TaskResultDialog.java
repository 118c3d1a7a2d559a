/*
 * Shows a full-screen result dialog for an answering task that cannot be cancelled by tapping
 * outside or pressing back, and turns its button taps into app broadcasts. One shared instance
 * keeps a single AlertDialog and its inflated views in fields. taskResult creates or reuses that
 * dialog, shows it, inflates the layout and fills it for the given mode and result code. onClick
 * picks broadcasts by the tapped view's id and, for two buttons, by their current label. Closing
 * goes through cancelDialog or the dismiss listener, which clear the fields so the next call
 * builds a new dialog.
 */
package com.lorrero.dascom.module_compete.temp4competetask.weidgt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteAnswerActivity;

/**
 * Implements the click listener itself, so this one instance handles clicks from every button it
 * wires up.
 */
public class TaskResultDialog implements View.OnClickListener {
    /**
     * Application context from Utils.getContext(), fixed at construction. onClick uses it for
     * resource strings and broadcasts, while taskResult inflates and reads resources with its own
     * context parameter.
     */
    private Context context;
    /**
     * Answer count parsed from the task for result code "2". It is decremented after being shown
     * and written back to the activity.
     */
    private int mAnswerNum;
    /**
     * Public and nullable. taskResult sets it, and cancelDialog or the dismiss listener sets it
     * back to null.
     */
    public AlertDialog dialog;
    private View view;
    private TextView answerResult;
    private TextView rewardNum;
    private TextView tv_check_answer;
    private LinearLayout llButton;

    private TextView back;
    private TextView tryAgain;
    private TextView know;

    /**
     * Mode values for taskResult. SIMPLE shows a result and BACK asks whether to leave. Any other
     * value shows the dialog without inflating a layout.
     */
    public static final int GRAVITY_CENTER_BACK = 0x0002;
    public static final int GRAVITY_CENTER_SIMPLE = 0x0003;

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization ensures it is built once.
     */
    private static class SingleTaskResultDialog {
        private static final TaskResultDialog instance = new TaskResultDialog(Utils.getContext());
    }

    /**
     * Every caller gets the same object, so all screens share one dialog slot and one set of view
     * fields.
     */
    public static TaskResultDialog getInstance() {
        return SingleTaskResultDialog.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the dialog helper.
     */
    private TaskResultDialog(Context context) {
        this.context = context;
    }

    /**
     * @param context         上下文
     * @param gravity         弹框效果
     * @param infoBean        任务实体类
     * @param resultCodeFinal 提交结果
     * @param taskType        任务类型
     * @Description 科普类
     * @return void
     */
    @SuppressLint("SetTextI18n")
    public void taskResult(final Context context, int gravity, CompeteTaskListResp.DataBean.InfoBean infoBean,
                            String resultCodeFinal, String isPast, String taskType) {
        // The dialog is reused only while it still exists and its views belong to this context;
        // once dismissed, its listener drops it together with its views.
        if (dialog == null || view == null || view.getContext() != context) {
            // Built with the caller's context rather than the stored application context.
            final AlertDialog created = new AlertDialog.Builder(context).create();
            created.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // The listener is bound to this particular dialog. It clears the fields only
                    // when the field is null or still points to it, so a newer dialog created
                    // later keeps its views.
                    if (dialog == null || dialog == created) {
                        dialog = null;
                        view = null;
                        answerResult = null;
                        rewardNum = null;
                        tv_check_answer = null;
                        llButton = null;
                        back = null;
                        tryAgain = null;
                        know = null;
                    }
                }
            });
            dialog = created;
        }
        // Outside taps and the back key cannot close it, so only the buttons or an explicit
        // dismiss do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // After show, the decor padding is zeroed and the window is set to MATCH_PARENT in both
        // directions. Together with the transparent background, this lets the inflated layout
        // alone fill the screen.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //答题
        if (gravity == GRAVITY_CENTER_SIMPLE) {
            // A fresh view is inflated on each call and replaces any earlier content. Every view
            // field is re-read from it, so the listeners set below belong to this call's views.
            view = View.inflate(context, R.layout.dialog_result_task_baike, null);
            dialog.setContentView(view);
            answerResult = view.findViewById(R.id.tv_answer_result);
            rewardNum = view.findViewById(R.id.tv_reward);
            tv_check_answer = view.findViewById(R.id.tv_check_answer);
            llButton = view.findViewById(R.id.ll_button);
            back = view.findViewById(R.id.tv_back);
            tryAgain = view.findViewById(R.id.tv_try_again);
            know = view.findViewById(R.id.tv_known);
            // Starts hidden and is shown only for result code "2" when isPast is "1".
            tv_check_answer.setVisibility(View.GONE);
            back.setOnClickListener(this);
            tryAgain.setOnClickListener(this);
            know.setOnClickListener(this);
            tv_check_answer.setOnClickListener(this);
            // In every recognised branch exactly one of the know button and the button row
            // llButton is visible. rewardNum is visible only for the success codes "1" and "yes".
            if ("0".equals(resultCodeFinal)) {
                // 失败
                answerResult.setText("很遗憾，答题失败，任务未完成");
                rewardNum.setVisibility(View.GONE);
                // With isPast "1", the right-hand button is relabelled check_answers, which
                // onClick matches to send baike_task_check. Otherwise the know button alone ends
                // the task.
                if("1".equals(isPast)){
                    llButton.setVisibility(View.VISIBLE);
                    know.setVisibility(View.GONE);
                    tryAgain.setText(context.getResources().getString(R.string.check_answers));
                }else{
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(resultCodeFinal)) {
                // 成功
                answerResult.setText("恭喜，答题成功，完成任务");
                rewardNum.setVisibility(View.VISIBLE);
                // For shortBaiKeTask the reward type alone picks the text and rewardnum is not
                // read. An unlisted type leaves rewardNum with the layout's text.
                if ("shortBaiKeTask".equals(taskType)) {
                    if ("0".equals(infoBean.getRewardtype())) {
                        rewardNum.setText("无奖励");
                    } else if ("1".equals(infoBean.getRewardtype())) {
                        // 小红花
                        rewardNum.setText("获得1朵限时小红花");
                    } else if ("2".equals(infoBean.getRewardtype())) {
                        rewardNum.setText("奖励抽奖资格");
                    }
                } else if ("baiKeTask".equals(taskType)) {
                    // A null or empty rewardnum skips the whole block and keeps the layout's text.
                    // Example: rewardtype "1" with rewardnum "20" shows "20积分", and rewardtype "5"
                    // with "2" shows "获得2张满分卡".
                    if (infoBean.getRewardnum() != null && !"".equals(infoBean.getRewardnum())) {
                        if ("1".equals(infoBean.getRewardtype())) {
                            // 积分
                            rewardNum.setText(infoBean.getRewardnum() + "积分");
                        } else if ("2".equals(infoBean.getRewardtype())) {
                            // 公里
                            rewardNum.setText(infoBean.getRewardnum() + "km");
                        } else if ("3".equals(infoBean.getRewardtype())) {
                            // 贡献值
                            rewardNum.setText(infoBean.getRewardnum() + "贡献值");
                        } else if ("4".equals(infoBean.getRewardtype())) {
                            // 小红花
                            rewardNum.setText("获得1朵限时小红花");
                        } else if ("0".equals(infoBean.getRewardtype())) {
                            // 无奖励
                            rewardNum.setText("无奖励");
                        } else if ("5".equals(infoBean.getRewardtype())) {
                            // 满分卡
                            rewardNum.setText(String.format("获得%s张满分卡", infoBean.getRewardnum()));
                        } else if ("6".equals(infoBean.getRewardtype())) {
                            // 抽奖机会
                            rewardNum.setText("奖励抽奖机会");
                        } else if ("7".equals(infoBean.getRewardtype())) {
                            // Types 7 and 8 pass rewardnum as the only format argument to a string
                            // resource.
                            String mixed_rewards_kmAndCredit = context.getResources().getString(R.string.mixed_rewards_5);
                            rewardNum.setText(String.format(mixed_rewards_kmAndCredit, infoBean.getRewardnum()));
                        } else if ("8".equals(infoBean.getRewardtype())) {
                            String mixed_rewards_creditAndGxz = context.getResources().getString(R.string.mixed_rewards_6);
                            rewardNum.setText(String.format(mixed_rewards_creditAndGxz, infoBean.getRewardnum()));
                        }
                    }
                }
                if("1".equals(isPast)){
                    llButton.setVisibility(View.VISIBLE);
                    know.setVisibility(View.GONE);
                    tryAgain.setText(context.getResources().getString(R.string.check_answers));
                }else{
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(resultCodeFinal)) {//答题失败没有结果，再答一次
                // answernum arrives as a string, and the parsed value -1 is treated as its own
                // case below.
                mAnswerNum = DataParseUtil.StringToInt(infoBean.getAnswernum());
                rewardNum.setVisibility(View.GONE);
                // For -1 no count is shown. The button row appears either way, and the
                // check_answers link is added beside it only when isPast is "1".
                if (-1 == mAnswerNum) {
                    answerResult.setText("很遗憾，答题失败");
                    if("1".equals(isPast)){
                        llButton.setVisibility(View.VISIBLE);
                        know.setVisibility(View.GONE);
                        tv_check_answer.setVisibility(View.VISIBLE);
                        tv_check_answer.setText(context.getResources().getString(R.string.check_answers));
                        tv_check_answer.setTextColor(context.getResources().getColor(R.color.color_f58c28));
                    }else{
                        llButton.setVisibility(View.VISIBLE);
                        know.setVisibility(View.GONE);
                    }
                } else {
                    // Shows one less than the parsed count, floored at zero. Answernum "3" gives
                    // "答题失败，还有2次作答机会", and "0" shows 0 rather than -1.
                    String result = "答题失败，还有" + ((mAnswerNum - 1) < 0 ? 0 : (mAnswerNum - 1)) + "次作答机会";
                    // The span starts at index 7, after the seven characters "答题失败，还有", and stops
                    // four characters before the end, before "作答机会". For "答题失败，还有2次作答机会" (13
                    // characters) it colours indices 7 to 9, that is "2次".
                    answerResult.setText(createColorsTextView(result, 7, 4));
                    // The reduced count is stored as a string on the activity's mTaskListResp. The
                    // cast requires the context passed in to be a CompeteAnswerActivity.
                    mAnswerNum--;
                    ((CompeteAnswerActivity)context).mTaskListResp.setAnswernum(String.valueOf(mAnswerNum));
                    know.setVisibility(View.GONE);
                    llButton.setVisibility(View.VISIBLE);
                    if ("1".equals(isPast)) {
                        tv_check_answer.setVisibility(View.VISIBLE);
                        tv_check_answer.setText(context.getResources().getString(R.string.check_answers));
                        tv_check_answer.setTextColor(context.getResources().getColor(R.color.color_f58c28));
                    }else{
                        tv_check_answer.setVisibility(View.GONE);
                    }
                }

            } else if ("3".equals(resultCodeFinal)) {
                //任务被完成
                answerResult.setText("该任务已经被完成了~");
                // Codes "3" and "4" offer only the know button, which finishes the task and
                // refreshes the list.
                know.setVisibility(View.VISIBLE);
                rewardNum.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else if ("4".equals(resultCodeFinal)) {
                //任务失败
                answerResult.setText("该任务已经失败了~");
                know.setVisibility(View.VISIBLE);
                rewardNum.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else if ("yes".equals(resultCodeFinal)) {
                //上传成功
                answerResult.setText("恭喜，提交成功，完成任务");
                rewardNum.setVisibility(View.VISIBLE);
                // Upload success maps reward types 0 to 5 only. Other types, or an empty
                // rewardnum, leave the layout's text.
                if (infoBean.getRewardnum() != null && !"".equals(infoBean.getRewardnum())) {
                    if ("1".equals(infoBean.getRewardtype())) {
                        // 积分
                        rewardNum.setText(infoBean.getRewardnum() + "积分");
                    } else if ("2".equals(infoBean.getRewardtype())) {
                        // 公里
                        rewardNum.setText(infoBean.getRewardnum() + "km");
                    } else if ("3".equals(infoBean.getRewardtype())) {
                        // 贡献值
                        rewardNum.setText(infoBean.getRewardnum() + "贡献值");
                    } else if ("4".equals(infoBean.getRewardtype())) {
                        // 小红花
                        rewardNum.setText("获得1朵限时小红花");
                    } else if ("0".equals(infoBean.getRewardtype())) {
                        // 无奖励
                        rewardNum.setText("无奖励");
                    } else if ("5".equals(infoBean.getRewardtype())) {
                        // 满分卡
                        rewardNum.setText(String.format("获得%s张满分卡", infoBean.getRewardnum()));
                    }
                }
                // Upload results never show the button row, whatever isPast is.
                llButton.setVisibility(View.GONE);
                know.setVisibility(View.VISIBLE);
            } else if ("no".equals(resultCodeFinal)) {
                // 失败
                answerResult.setText("很遗憾，提交失败，任务未完成");
                know.setVisibility(View.VISIBLE);
                rewardNum.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else {
                // An unrecognized resultCodeFinal closes the dialog that was just shown, leaving
                // the view without listeners. The dismiss listener then drops the dialog field.
                dialog.dismiss();
            }
        } else if (gravity == GRAVITY_CENTER_BACK) {
            //返回
            view = View.inflate(context, R.layout.dialog_result_task_baike, null);
            // Back mode reuses the same layout but wires only back and tryAgain, so tv_known and
            // tv_check_answer get no listener here.
            dialog.setContentView(view);
            answerResult = view.findViewById(R.id.tv_answer_result);
            rewardNum = view.findViewById(R.id.tv_reward);
            tv_check_answer = view.findViewById(R.id.tv_check_answer);
            llButton = view.findViewById(R.id.ll_button);
            back = view.findViewById(R.id.tv_back);
            tryAgain = view.findViewById(R.id.tv_try_again);
            know = view.findViewById(R.id.tv_known);
            tv_check_answer.setVisibility(View.GONE);
            know.setVisibility(View.GONE);
            rewardNum.setVisibility(View.GONE);
            // onClick compares against these labels. cancel_exit on back sends
            // task_down_time_restart, and confirm_exit_wenJuan on tryAgain sends finish and
            // refresh.
            back.setText(context.getResources().getString(R.string.cancel_exit));
            tryAgain.setText(context.getResources().getString(R.string.confirm_exit_wenJuan));
            answerResult.setText(context.getResources().getString(R.string.is_out_text));
            back.setOnClickListener(this);
            tryAgain.setOnClickListener(this);
        }

    }

    /**
     * @description 作答机会字体颜色不同
     */
    private SpannableStringBuilder createColorsTextView(String content, int startNum, int endNum) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The end index is length minus endNum, so endNum counts trailing characters left
        // uncoloured. Both bounds must fall inside the string, or setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f58c28")), startNum, builder.length() - endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    /**
     * @description 控件单击事件
     */
    @Override
    public void onClick(View v) {
        // Each branch dismisses the dialog first and then sends broadcasts through the stored
        // application context.
        int id = v.getId();
        //取消
        if (id == R.id.tv_back) {
            // back's label decides the action. cancel_exit, set only in BACK mode, sends
            // task_down_time_restart, and any other label sends finish plus list refresh.
            cancelDialog();
            //取消退出答题
            if (context.getResources().getString(R.string.cancel_exit).equals(back.getText())) {
                context.sendBroadcast(new Intent("task_down_time_restart"));
                //退出答题
            } else {
                context.sendBroadcast(new Intent("baike_task_finish"));
                context.sendBroadcast(new Intent("task_list_refresh"));
            }
        } else if (id == R.id.tv_try_again) {
            // tryAgain's label selects one of three actions. A label matching none of the three
            // strings sends nothing after dismissing.
            cancelDialog();
            //再试一次
            if (context.getResources().getString(R.string.task_again).equals(tryAgain.getText())) {
                // The task_again label is never set here, so this matches only the text the layout
                // gives tryAgain.
                context.sendBroadcast(new Intent("baike_task_again"));
                //查看答案
            } else if (context.getResources().getString(R.string.check_answers).equals(tryAgain.getText())) {
                context.sendBroadcast(new Intent("baike_task_check"));
                //确定退出问卷
            } else if (context.getResources().getString(R.string.confirm_exit_wenJuan).equals(tryAgain.getText())) {
                context.sendBroadcast(new Intent("baike_task_finish"));
                context.sendBroadcast(new Intent("task_list_refresh"));
            }
        //查看答案
        } else if (id == R.id.tv_check_answer) {
            // Reached only when the link was made visible for code "2". It sends the check request
            // together with a list refresh.
            cancelDialog();
            context.sendBroadcast(new Intent("baike_task_check"));
            context.sendBroadcast(new Intent("task_list_refresh"));
        //我知道啦
        } else if (id == R.id.tv_known) {
            // The know button always finishes the task and refreshes the list, in whichever branch
            // showed it.
            cancelDialog();
            context.sendBroadcast(new Intent("baike_task_finish"));
            // 刷新任务列表
            context.sendBroadcast(new Intent("task_list_refresh"));
        }
    }
    /**
     * @description 隐藏dialog
     */
    public void cancelDialog() {
        // The reference is dropped only when the dialog is showing. A dialog that is already
        // dismissed has been dropped by its dismiss listener.
        if (dialog != null) {
            // A dialog that is not showing is neither dismissed nor cleared here.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
