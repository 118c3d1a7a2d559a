/*
 * Queues recipe and health-questionnaire messages in the local database and later shows them as a
 * chain of dialogs, then moves on to training tips fetched from the server. saveDialogMessage
 * stores a record off the main thread. showDialog loads the records on an io thread, puts type
 * "cfyd" entries before "jkwj" ones and opens index 0; each close button opens the next index.
 * After the last record, or when none is stored, getCustomizeTip shows tips one by one, and
 * customising a tip checks for a clash before opening the questionnaire. getInstance must run
 * first, since every method uses the shared context and dialog fields.
 */
package com.lorrero.dascom.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MessageDialogBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CustomizeTipResponse;
import com.lorrero.dascom.lib_http.response.HasClashResponse;
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 弹窗工具类
* */
public class RecipeQuestionUtil {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static RecipeQuestionUtil recipeQuestionUtil;
    /**
     * Database access taken from the context passed on the first getInstance call only; later
     * calls do not replace it.
     */
    private static DBManager dbManager;
    /**
     * Context used for every dialog, broadcast and navigation; getInstance replaces it on each
     * call, so new dialogs attach to whichever context called last.
     */
    private static Context mContext;
    private Dialog recipeDialog;
    private Dialog questionDialog;
    /**
     * Latest training-tip dialog; each showActiveTrainDialog call overwrites it, and
     * startQuestionnaireActivity cancels and clears it.
     */
    public Dialog activeTrainDialog;
    /**
     * Caller tag from showDialog; only the value "HealthFragment" lets the chain go on to fetch
     * training tips.
     */
    private String fromFragmentName;
    /**
     * Starts at 1 and is set to 0 once getCustomizeTip gets a reply; every call to getCustomizeTip
     * in this class requires 1, so tips are fetched at most once from here.
     */
    public int activeTrainFlag = 1;
    /**
     * Same list object that showDialog reorders in place; the index passed to the show methods
     * points into it.
     */
    private List<MessageDialogBean> messageDialogList;
    /**
     * Tips from the last getCustomizeTip reply, walked by index in showActiveTrainDialog.
     */
    private List<CustomizeTipResponse> customizeTipListData;

    public static RecipeQuestionUtil getInstance(Context context) {
        // The context is replaced on every call, even when the instance already exists.
        mContext = context;
        if (recipeQuestionUtil == null) {
            synchronized (RecipeQuestionUtil.class) {
                if (recipeQuestionUtil == null) {
                    recipeQuestionUtil = new RecipeQuestionUtil();
                    dbManager = DBManager.getInstance(context);
                }
            }
        }
        return recipeQuestionUtil;
    }

    /**
     * Builds a record from the given values and inserts it on a ThreadPoolUtil worker, so the call
     * returns before the write finishes; showDialog later reads these records back.
     */
    public static void saveDialogMessage(Context context, String type, String message, String operParams,String createTime){
        ThreadPoolUtil.getInstance().submit(() -> {
            MessageDialogBean messageDialogBean = new MessageDialogBean();
            messageDialogBean.setType(type);
            messageDialogBean.setMessage(message);
            messageDialogBean.setOperParams(operParams);
            messageDialogBean.setCreateTime(createTime);
            DBManager.getInstance(context).insertMessageDialog(messageDialogBean);
        });
    }

    public void showDialog(String fromFragmentName){
        this.fromFragmentName = fromFragmentName;
        // The map assigns the query result to messageDialogList and passes that same list on, so
        // the reordering below changes the list the show methods index into. Errors go to an empty
        // handler and are dropped.
        Flowable.just(true)
                .subscribeOn(Schedulers.io())
                .map(isOk -> messageDialogList = dbManager.queryMessageDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list != null && list.size() > 0) {
                        LogUtils.pInfo(RecipeQuestionUtil.class, "showDialog  messageDialogList: " + list);
                        List<MessageDialogBean> recipeList = new ArrayList<>();
                        List<MessageDialogBean> healthQueList = new ArrayList<>();
                        // Keeps only "cfyd" and "jkwj" records, recipes first: [jkwj A, cfyd B,
                        // other C] becomes [B, A], and index 0 opens B as a recipe dialog. Records
                        // of other types are left out of the list but not deleted here.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getType().equals("cfyd")) {
                                recipeList.add(list.get(i));
                            } else if (list.get(i).getType().equals("jkwj")) {
                                healthQueList.add(list.get(i));
                            }
                        }
                        list.clear();
                        list.addAll(recipeList);
                        list.addAll(healthQueList);

                        // Starts the chain only when no recipe dialog is showing, so a repeat call
                        // while one is open does nothing; the question check is nested inside this
                        // one.
                        if (recipeDialog == null || (!recipeDialog.isShowing())) {
                            if (list.get(0).getType().equals("cfyd")) {
                                showRecipeDialog(0);
                            }
                            if (questionDialog == null || (!questionDialog.isShowing())) {
                                if (list.get(0).getType().equals("jkwj")) {
                                    showQuestionDialog(0);
                                }
                            }
                        }
                    } else {
                        // With no stored records, tips are fetched only when neither dialog is
                        // showing, no fetch has replied yet, the caller is "HealthFragment" and
                        // Constants.showDialogSequence is false.
                        if (recipeDialog == null || (!recipeDialog.isShowing())) {
                            if (questionDialog == null || (!questionDialog.isShowing())) {
                                if (activeTrainFlag == 1 && fromFragmentName.equals("HealthFragment")) {
                                    if(!Constants.showDialogSequence){
                                        getCustomizeTip();
                                    }
                                }
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /*
     * 显示处方弹窗
     */
    private void showRecipeDialog(int index) {
        // The message holds a body and a phone number joined by "@": "Take daily@12345" gives body
        // "Take daily" and phone "12345", and without "@" the phone stays empty. A literal
        // backslash-n in the body becomes a line break. The first comma-separated operParams field
        // is used as the detail URL.
        String[] mess = messageDialogList.get(index).getMessage().split("@");
        String[] operParams = messageDialogList.get(index).getOperParams().split(",");

        // A new Dialog is built on every call and kept in recipeDialog, which showDialog checks to
        // avoid starting a second chain.
        recipeDialog = new Dialog(mContext, R.style.commonDialog_style);
        View recipeDialogView = View.inflate(mContext, R.layout.dialog_recipe, null);
        TextView tv_recipe_phone = recipeDialogView.findViewById(R.id.tv_recipe_phone);
        TextView tv_recipe_content = recipeDialogView.findViewById(R.id.tv_recipe_content);
        ImageView iv_close = recipeDialogView.findViewById(R.id.iv_close);
        TextView tv_look_details = recipeDialogView.findViewById(R.id.tv_look_details);

        tv_recipe_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_recipe_content.setText(mess[0].replace("\\n", "\n"));
        tv_recipe_phone.setText(mess.length > 1 ? mess[1] : "");

        // Closing opens the next record by index, as a recipe or question dialog according to its
        // type. After the last record the chain moves on to training tips under the same gates as
        // showDialog, except that Constants.showDialogSequence is not checked here.
        iv_close.setOnClickListener(view -> {
            recipeDialog.dismiss();
            if (index < messageDialogList.size() - 1) {
                if (messageDialogList.get(index + 1).getType().equals("cfyd")) {
                    showRecipeDialog(index + 1);
                }
                if (messageDialogList.get(index + 1).getType().equals("jkwj")) {
                    showQuestionDialog(index + 1);
                }
            } else {
                if (activeTrainFlag == 1 && fromFragmentName.equals("HealthFragment")) {
                    getCustomizeTip();
                }
            }
        });

        // Opens the dialer with the shown phone text; FLAG_ACTIVITY_NEW_TASK is set because
        // mContext need not be an Activity. Dismissing here does not open the next record.
        tv_recipe_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_recipe_phone.getText().toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            recipeDialog.dismiss();
        });

        // Opens the recipe detail screen with the first operParams field as itemurl; like the dial
        // button, this ends the chain without showing the next record.
        tv_look_details.setOnClickListener(v -> {

            recipeDialog.dismiss();

            String itemurl = "";
            if (operParams.length > 0) {
                itemurl = operParams[0];
            }
            ARouter.getInstance()
                    .build("/module_health/activity/RecipeDetailActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("itemurl", itemurl)
                    .withString("fromActivity", "HealthActivity")
                    .navigation();
        });

        recipeDialog.setContentView(recipeDialogView);
        recipeDialog.setCanceledOnTouchOutside(false);
        LogUtils.pInfo(RecipeQuestionUtil.class, "ydcf  " + recipeDialog.isShowing());
        if (!recipeDialog.isShowing()) {
            recipeDialog.show();
        }
        // Broadcasts the count update and deletes the shown record, so a later showDialog query no
        // longer returns it; the in-memory list still holds it, so the indexes stay valid.
        updateNum();
        dbManager.deleteMessageDialog(messageDialogList.get(index));
    }

    /*
     * 显示健康问卷弹窗
     */
    private void showQuestionDialog(int index) {
        questionDialog = new Dialog(mContext, R.style.commonDialog_style);
        View questionDialogView = View.inflate(mContext, R.layout.dialog_health_question, null);
        TextView tv_question_content = questionDialogView.findViewById(R.id.tv_question_content);
        ImageView iv_close = questionDialogView.findViewById(R.id.iv_close);
        TextView tv_look_details = questionDialogView.findViewById(R.id.tv_look_details);

        tv_question_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_question_content.setText(messageDialogList.get(index).getMessage());

        // Only "jkwj" records can follow a question, because showDialog put all recipes first;
        // after the last record the chain moves on to training tips.
        iv_close.setOnClickListener(view -> {
            questionDialog.dismiss();
            if (index < messageDialogList.size() - 1) {
                if (messageDialogList.get(index + 1).getType().equals("jkwj")) {
                    showQuestionDialog(index + 1);
                }
            } else {
                if (activeTrainFlag == 1 && fromFragmentName.equals("HealthFragment")) {
                    getCustomizeTip();
                }
            }
        });

        // Opens the questionnaire list and ends the chain here.
        tv_look_details.setOnClickListener(v -> {
            questionDialog.dismiss();
            ARouter.getInstance()
                    .build("/module_health/activity/details/HealthQuestionnaireListActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        });

        questionDialog.setContentView(questionDialogView);
        questionDialog.setCanceledOnTouchOutside(false);
        if (!questionDialog.isShowing()) {
            questionDialog.show();
        }
        updateNum();
        dbManager.deleteMessageDialog(messageDialogList.get(index));
    }

    /**
     * Sends an "action_health_num" broadcast each time a recipe or question dialog is shown.
     */
    private void updateNum() {
        Intent intent = new Intent("action_health_num");
        mContext.sendBroadcast(intent);
    }

    /*
     * 获取活动训练弹窗内容
     * */
    public void getCustomizeTip() {
        Map<String, Object> postBodyMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        // Any reply sets activeTrainFlag to 0. A non-empty list is kept and its first tip shown.
        // An empty or null one sets Constants.firstOnResume and, only while Constants.number is 0,
        // increments it and reruns showDialog for "HealthFragment"; with the flag now 0, that run
        // does not fetch again.
        new ApiImpl().getCustomizeTip(new CallBack<List<CustomizeTipResponse>>(mContext) {
            @Override
            public void onNext(List<CustomizeTipResponse> list) {
                activeTrainFlag = 0;
                if (list != null && list.size() > 0) {
                    customizeTipListData = list;
                    showActiveTrainDialog(0);
                } else {
                    Constants.firstOnResume = true;
                    if (Constants.number == 0) {
                        Constants.number++;
                        RecipeQuestionUtil.getInstance(mContext).showDialog("HealthFragment");
                    }
                }
            }
        }, postBodyMap);
    }

    /*
     * 获取冲突信息
     * */
    private void getHasClash(String cid, int index) {
        // Sends the tip's cid. Flag "0" means a clash, and its tips text, clashing cid, type and
        // questionnaire URL go to showHasClashDialog; any other flag opens the questionnaire
        // directly with the returned URL.
        Map<String, Object> postBodyMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        postBodyMap.put("cid", cid);
        new ApiImpl().getHasClash(new CallBack<HasClashResponse>(mContext) {
            @Override
            public void onNext(HasClashResponse hasClashResponse) {
                if (hasClashResponse.getFlag().equals("0")) {
                    String message = hasClashResponse.getTips();
                    String clashCid = hasClashResponse.getCid();
                    String clashType = hasClashResponse.getType();
                    String url = hasClashResponse.getQuesUrl();
                    showHasClashDialog(message, cid, clashCid, clashType, url, index);
                } else {
                    String url = hasClashResponse.getQuesUrl();
                    startQuestionnaireActivity(cid, url);
                }
            }
        }, postBodyMap);
    }

    /*
     * 解除冲突信息
     * */
    private void cancelCampCustomize(String cid, String clashCid, String clashType, String url) {
        // The request names the clashing item (clashCid, clashType), not the tip being customised;
        // cid and url are only carried through to open the questionnaire after success.
        Map<String, Object> postBodyMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        postBodyMap.put("cid", clashCid);
        postBodyMap.put("type", clashType);

        new ApiImpl().cancelCampCustomize(new CallBack<List<CancelCampCustomize>>(mContext) {
            // A loading overlay is shown at start and dismissed on both completion and error.
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, mContext.getResources().getString(R.string.loading), true);
            }

            @Override
            public void onNext(List<CancelCampCustomize> list) {
                super.onNext(list);
                // Only the first entry's flag is checked: "1" opens the questionnaire, any other
                // value shows a failure toast, and an empty or null list shows neither.
                if (list != null && list.size() > 0) {
                    if ("1".equals(list.get(0).getFlag())) {
                        //定制
                        startQuestionnaireActivity(cid, url);
                    } else {
                        ToastUtils.showShortToastSafe("操作失败");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, postBodyMap);
    }

    /*
     * 显示活动训练弹窗
     * */
    public void showActiveTrainDialog(int index) {
        // Shows the tip at index with customise and cancel buttons; outside touches do not close
        // it, so one of the buttons decides the next step.
        activeTrainDialog = new Dialog(mContext, R.style.commonDialog_style);
        View  activeTrainDialogView = LayoutInflater.from(mContext).inflate(R.layout.active_train_dialog, null);
        TextView tv_content = activeTrainDialogView.findViewById(R.id.tv_content);
        TextView tv_operate1 = activeTrainDialogView.findViewById(R.id.tv_operate1);
        TextView tv_operate2 = activeTrainDialogView.findViewById(R.id.tv_operate2);

        tv_content.setText(customizeTipListData.get(index).getTip());
        tv_operate1.setText("定制");
        tv_operate2.setText("取消");

        // Customise checks for a clash on this tip's cid without closing the dialog;
        // startQuestionnaireActivity closes it later. The same firstOnResume and Constants.number
        // guard as in getCustomizeTip may rerun showDialog once while number is 0.
        tv_operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = customizeTipListData.get(index).getCid();
                getHasClash(cid, index);
                Constants.firstOnResume = true;
                if (Constants.number == 0) {
                    Constants.number++;
                    RecipeQuestionUtil.getInstance(mContext).showDialog("HealthFragment");
                }
            }
        });
        // Cancel closes this tip and shows the next one if there is one: with three tips,
        // cancelling index 1 shows index 2, and cancelling index 2 shows nothing more.
        tv_operate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeTrainDialog.dismiss();
                if (index < customizeTipListData.size() - 1) {
                    showActiveTrainDialog(index + 1);
                }
                Constants.firstOnResume = true;
                if (Constants.number == 0) {
                    Constants.number++;
                    RecipeQuestionUtil.getInstance(mContext).showDialog("HealthFragment");
                }
            }
        });

        activeTrainDialog.setCanceledOnTouchOutside(false);
        activeTrainDialog.setContentView(activeTrainDialogView);
        activeTrainDialog.show();
    }

    /**
     * Reuses the training-tip layout for a yes/no question about the clash; index is the tip to
     * move on from if the user declines.
     */
    public void showHasClashDialog(String message, String cid, String clashCid, String clashType, String url, int index){
        Dialog hasClashDialog = new Dialog(mContext, R.style.commonDialog_style);
        View hasClashDialogView =  LayoutInflater.from(mContext).inflate(R.layout.active_train_dialog,null);
        TextView text_title = hasClashDialogView.findViewById(R.id.tv_content);
        TextView btn_ok = hasClashDialogView.findViewById(R.id.tv_operate1);
        TextView btn_cancel = hasClashDialogView.findViewById(R.id.tv_operate2);

        text_title.setText(message);
        btn_ok.setText("是");
        btn_cancel.setText("否");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clashType.equals("1")) { //普通冲突弹窗，跳转问卷
                    //跳转到 调查问卷
                    startQuestionnaireActivity(cid, url);
                } else { //定制或者训练营冲突弹窗，调取接口解除当前冲突，然后跳转到 调查问卷
                    cancelCampCustomize(cid, clashCid, clashType, url);
                }
                // The clash dialog closes at once in both branches; for types other than "1" the
                // questionnaire opens only after cancelCampCustomize reports success.
                hasClashDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes both the clash dialog and the current tip dialog and moves to
                // the next tip, like the tip's cancel button but without the showDialog rerun.
                hasClashDialog.dismiss();
                //显示下一条弹窗
                activeTrainDialog.dismiss();
                if (index < customizeTipListData.size() - 1) {
                    showActiveTrainDialog(index + 1);
                }
            }
        });

        hasClashDialog.setCanceledOnTouchOutside(false);
        hasClashDialog.setContentView(hasClashDialogView);
        hasClashDialog.show();
    }

    /**
     * Cancels and clears the current tip dialog before leaving, so later checks see null. The
     * route extras carry the questionnaire URL as AdvUrl, the cid, and fixed values "1" for
     * fromActivity and type.
     */
    private void startQuestionnaireActivity(String cid, String url) {
        if (activeTrainDialog != null) {
            activeTrainDialog.cancel();
            activeTrainDialog = null;
        }
        ARouter.getInstance()
                .build(RouteUtil.train_QuestionnaireActivity)
                .withString("AdvUrl", url)
                .withString("fromActivity", "1")
                .withString("cid", cid)
                .withString("type", "1")
                .navigation();
    }

}
