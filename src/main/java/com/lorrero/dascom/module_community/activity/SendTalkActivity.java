/*
 * Screen for composing and publishing a community post: text, up to nine images, topics, an
 * optional linked item ID, a visibility choice and an optional scheduled time. Camera or gallery
 * images are compressed and uploaded through HttpApi, and each result arrives on mHandler.
 * mHandler then adds the result to uploadList and puts the local path into comressPathList, just
 * before the trailing "添加" add tile. The text watcher keeps topic flags and blue highlights in
 * step with the text, and publishTalk sends the flagged topic IDs and the uploaded image list. On
 * leaving, a draft can be saved to preferences; it is restored on the next open if under a day
 * old, then cleared. WaitSendActivity and TopicAllActivity reply through the same result launcher
 * and are told apart by result code.
 */
package com.lorrero.dascom.module_community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.OfficialResponse;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TalkUploadImageResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;
import com.lorrero.dascom.module_community.view.DateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for every tappable view and as the callback for the single result
 * launcher. onClick dispatches on view ID and onActivityResult on result code.
 */
public class SendTalkActivity extends BaseActivity implements View.OnClickListener, ActivityResultCallback<ActivityResult> {
    private ImageView ivBack; //返回
    private TextView tv_wait_send, mSendTalk; //待发 发布
    private ContainsEmojiEditText mTalkText;
    private LinearLayout ll_relation;
    private ImageView img_relation_icon;
    private TextView tv_relation_choose, tv_permissions_choose;
    private EditText et_relation_id;
    private TextView tv_text_num;   //字数
    private TextView tv_time_send;  //定时发送
    /**
     * Shows the chosen scheduled time without its year part; the tv_time_send handler parses it
     * back by splitting on a space and then a colon, so it must keep the "day HH:mm" shape.
     */
    private TextView tv_send_time;

    private LinearLayout.LayoutParams params;
    private BottomMenuDialog bottomMenuDialog;
    private PhotoAdapter photoAdapter;
    /**
     * Filled in by the camera callback before the camera opens. onActivityResult falls back to it
     * because the capture intent writes to this URI and may return no data.
     */
    private Uri photoUri = null;//相机返回uri
    private ActivityResultLauncher<Intent> startActivity;//拍照和从相册里面传图

    private File outFile; //图片压缩目录
    /**
     * File path resolved from the returned image URI; postImage(1) compresses from it.
     */
    private String picPath = null;
    /**
     * Path of the file being uploaded: the compressed copy for camera or gallery picks, or
     * answerImg itself. The handler reads this field, not the message, when the upload result
     * arrives.
     */
    private String comressPath = "";
    private String outDirectory = "";
    private List<TalkUploadImageResp> uploadList = new ArrayList<>();//上传成功图片列表
    /**
     * Display list for the grid: one entry per image (local path or http URL), followed by the
     * "添加" sentinel that renders the add tile. New images go just before that sentinel.
     */
    private List<String> comressPathList = new ArrayList<>();//本地压缩列表
    /**
     * Kept in a field so afterTextChanged can detach and reattach this exact watcher around its
     * own setText.
     */
    private TextChangedListener textChangedListener;
    private DateDialog dateDialog;

    private int relationType = 1; //1商品，2文章，3活动
    private int permissionType = 1;   //1公开，2朋友可见
    /**
     * Held as whole seconds in a string; empty means publish now, and it is then left out of the
     * request.
     */
    private String releaseTime = "";//定时发表所选择的时间戳
    private String blogId = "";//待发id
    private String answerImg = "";//答题晋级，图片
    private String isBlack = "0";  // 1是自营号，0什么都不是（默认状态）
    /**
     * Suffix of every draft preference key, so each logged-in user has a separate draft.
     */
    private int userid;

    /**
     * Topics added in this session or restored from a draft. Entries are never removed; they are
     * only flagged "1" or "0" by whether their name still appears in the text.
     */
    private ArrayList<TopicData> topicDataList = new ArrayList<>();  // 所有话题列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendtalk);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Sizes the placeholder view to the status bar height so the layout leaves room for the
        // status bar.
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams tv_params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        tv_params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        tv_params.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(tv_params);
        userid = LoginInfoSp.getInstance(this).getUserId();
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires. The same launcher serves the camera, the gallery, WaitSendActivity and
        // TopicAllActivity.
        startActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
        // initView must run before initData, which fills the adapter and text field that initView
        // creates. getOfficial then toggles the self-operated-only controls once the server
        // replies.
        initView();
        initData();
        getOfficial();
    }


    private void initView() {
        // Compressed images are written under this directory, created here if missing; clearImage
        // deletes the whole directory.
        outDirectory = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "talk";
        outFile = new File(outDirectory);
        try {
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ivBack = (ImageView) findViewById(R.id.iv_back);
        tv_wait_send = (TextView) findViewById(R.id.tv_wait_send);
        mTalkText = (ContainsEmojiEditText) findViewById(R.id.talk_text);
        mSendTalk = (TextView) findViewById(R.id.tv_send);
        ll_relation = (LinearLayout) findViewById(R.id.ll_relation);
        img_relation_icon = (ImageView) findViewById(R.id.img_relation_icon);
        tv_relation_choose = (TextView) findViewById(R.id.tv_relation_choose);
        tv_permissions_choose = (TextView) findViewById(R.id.tv_permissions_choose);
        et_relation_id = (EditText) findViewById(R.id.et_relation_id);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        tv_time_send = (TextView) findViewById(R.id.tv_time_send);
        tv_send_time = (TextView) findViewById(R.id.tv_send_time);

        LinearLayout ll_topic = (LinearLayout) findViewById(R.id.ll_topic);
        LinearLayout ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        LinearLayout ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with the same list object as comressPathList, so list changes show up
        // on the next notify.
        photoAdapter = new PhotoAdapter(this, comressPathList);
        recyclerView.setAdapter(photoAdapter);
        ll_topic.setOnClickListener(this);

        ll_1.setOnClickListener(this);

        ll_2.setOnClickListener(this);

        ll_3.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        tv_wait_send.setOnClickListener(this);
        mSendTalk.setOnClickListener(this);
        tv_time_send.setOnClickListener(this);

        tv_relation_choose.setOnClickListener(this);
        tv_permissions_choose.setOnClickListener(this);

        mTalkText.setOnTouchListener(new onTouchListener());//解决scrollview嵌套EditText上下滑动冲突

        // Flag 1 drives topic highlighting and the character counter for the body; flag 2 only
        // restores the relation ID field's normal text color.
        textChangedListener = new TextChangedListener(1);
        mTalkText.addTextChangedListener(textChangedListener);
        et_relation_id.addTextChangedListener(new TextChangedListener(2));
        // The send button starts disabled. checkIsSendClickable is the only place that makes it
        // clickable, once there is text or an uploaded image.
        mSendTalk.setClickable(false);//默认不可点击

        dateDialog = new DateDialog(this);
        // Builds the chosen time from startTimeStr plus "HH:mm", dropping the last character of
        // the hour and minute strings. The time is accepted only if it sorts after now and no
        // later than now plus seven days.
        dateDialog.setClickListener((startTimeStr, startHourStr, startMinuStr) -> {
            String sendTime = startTimeStr + " " + startHourStr.substring(0, startHourStr.length() - 1) + ":" + startMinuStr.substring(0, startMinuStr.length() - 1);
            String[] tempDateMonth = sendTime.split("年");
            String currentDate = DateUtil.getDateStr("yyyy年MM月dd日 HH:mm", System.currentTimeMillis());
            String futureDate = DateUtil.getPastorFutureDate("yyyy年MM月dd日 HH:mm", currentDate, 7);

            // Comparison is by string, which orders correctly only because both sides share the
            // fixed-width "yyyy年MM月dd日 HH:mm" shape. So startTimeStr has to follow that date
            // prefix.
            if (sendTime.compareTo(currentDate) <= 0) {
                showCustomToast("指定发表时间需晚于当前");
                return;
            } else if (sendTime.compareTo(futureDate) > 0) {
                showCustomToast("指定发表时间不能超过未来7天");
                return;
            } else {
                // Stored in seconds: parsed milliseconds divided by 1000, so for example 90,000 ms
                // becomes "90".
                releaseTime = String.valueOf((DateUtil.parseDateStr2Millis("yyyy年MM月dd日 HH:mm", sendTime)) / 1000);
            }

            // Shows only the text after "年", i.e. month, day and time; the tv_time_send click
            // handler later splits this back apart.
            tv_send_time.setText(tempDateMonth[1]);
            tv_send_time.setVisibility(View.VISIBLE);
            dateDialog.dismiss();
        });

    }

    /**
     * Receives upload results posted by HttpApi; what code 3339 matches the Task created in
     * postImage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3339) { //上传图片结果
                SimpleHUD.dismiss();
                // HttpApi.CASE is a static status read here; -100 takes the network-error branch,
                // and the result object is then ignored.
                if (HttpApi.CASE == -100) {
                    ToastUtils.showToastCentre(SendTalkActivity.this, R.string.net_not_good);
                } else {
                    TalkUploadImageResp response = (TalkUploadImageResp) msg.obj;
                    if (response != null) {
                        if ("1".equals(response.getCode())) {
                            uploadList.add(response);
                            // Inserts at size minus one so the new image lands just before the
                            // trailing "添加" sentinel, e.g. [a, 添加] becomes [a, b, 添加]. uploadList
                            // grows by one at the same time, keeping both lists aligned for
                            // deletion.
                            comressPathList.add(comressPathList.size() - 1, comressPath);
                            photoAdapter.setDate(comressPathList);
                            checkIsSendClickable();
                        } else {
                            ToastUtils.showToastCentre(SendTalkActivity.this, R.string.upload_failed);
                        }
                    } else {
                        ToastUtils.showToastCentre(SendTalkActivity.this, R.string.upload_failed);
                    }
                }

            }
        }
    };

    /**
     * Applies the launch extras first, then restores or discards the saved draft, and finally
     * clears the draft keys so a draft is restored at most once.
     */
    private void initData() {
        Intent intent = getIntent();
        String mTopicId = intent.getStringExtra("mTopicId");
        String mTopicName = intent.getStringExtra("mTopicName");

        answerImg = intent.getStringExtra("answerImg");
        // An answer image skips compression: postImage(2) uploads answerImg as it is.
        if (!TextUtils.isEmpty(answerImg)) {
            comressPath = answerImg;
            postImage(2);
        }

        if (!TextUtils.isEmpty(mTopicId) && !TextUtils.isEmpty(mTopicName)) {
            setEditText(mTopicId, mTopicName);
        }


        // Draft parts are read from the "FRIEND_CIRCLE" preferences with per-user keys; when no
        // draft time was saved, the fallback string is parsed instead.
        String saveTime100 = PreferenceHelper.get(mActivity, "FRIEND_CIRCLE", "EDIT_TIME_" + userid, "946697951");
        String saveContent = PreferenceHelper.get(mActivity, "FRIEND_CIRCLE", "EDIT_CONTENT_" + userid, "");
        String saveComressPath = PreferenceHelper.get(mActivity, "FRIEND_CIRCLE", "EDIT_COMRESS_PATH_" + userid, "");
        String saveUploadList = PreferenceHelper.get(mActivity, "FRIEND_CIRCLE", "EDIT_UPLOAD_PATH_" + userid, "");
        String topicData = PreferenceHelper.get(mActivity, "FRIEND_CIRCLE", "EDIT_TOPIC_DATA_" + userid, "");

        // Whole days since the draft was saved, truncated. A draft saved 30 hours ago gives 1 and
        // is dropped; one saved 23 hours ago gives 0 and is restored.
        int betweenDays = (int) ((System.currentTimeMillis() - Long.parseLong(saveTime100)) / (1000 * 60 * 60 * 24));//保存时间差
        if (betweenDays >= 1) {
            // Expired or absent draft: the grid starts with only the add tile, and the stored
            // topics, paths and uploads are not read.
            comressPathList.add("添加");
        } else {

            if (!topicData.equals("")) {
                // {"id":"2","name":"#TopicData话题2#","flag":"1"}%{"id":"1","name":"#TopicData话题1#","flag":"1"}      //话题
                String[] temp = topicData.split("%");
                for (int i = 0; i < temp.length; i++) {
                    TopicData bean = JsonUtil.GsonToBean(temp[i], TopicData.class);
                    topicDataList.add(bean);
                }
            }

            // Saved paths were joined with "#" and already end with the "添加" sentinel, so no tile
            // is appended in this branch.
            if (!saveComressPath.equals("")) {
                String[] comress = saveComressPath.split("#");
                for (int j = 0; j < comress.length; j++) {
                    comressPathList.add(comress[j]);
                }
            }

            // Upload entries are Gson JSON joined with "#". They are restored in saved order,
            // which keeps their indexes aligned with the restored paths.
            if (!saveUploadList.equals("")) {
                String[] upload = saveUploadList.split("#");
                for (int k = 0; k < upload.length; k++) {
                    TalkUploadImageResp bean = JsonUtil.GsonToBean(upload[k], TalkUploadImageResp.class);
                    uploadList.add(bean);
                }
            }
            photoAdapter.setDate(comressPathList);
            // Appends to any topic text already inserted from the launch extras, so an incoming
            // topic name ends up before the restored body.
            mTalkText.setText(mTalkText.getText().toString() + saveContent);
        }

        // Cleared right after reading so the draft is offered only once; it is written again only
        // from the save dialog.
        checkIsSendClickable();
        deleteSaveData();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send) {
            publishTalk(mTalkText.getText().toString());
        } else if (id == R.id.iv_back) {
            toBackPage();
        } else if (id == R.id.tv_wait_send) {
            // WaitSendActivity answers with result code 1, which loads a pending post into the
            // editor.
            Intent intent = new Intent(SendTalkActivity.this, WaitSendActivity.class);
            startActivity.launch(intent);
        } else if (id == R.id.tv_time_send) {
            // Preselects the picker. With no time chosen, it opens on day index 0 at the current
            // hour and minute. Otherwise it parses the shown "day HH:mm" text and looks the day up
            // in dateDialog.dayList.
            int tempYear, tempHour, tempMinute;
            String timeValue = tv_send_time.getText().toString();
            if (TextUtils.isEmpty(timeValue) || tv_send_time.getVisibility() == View.GONE) {
                String mHour = DateUtil.getDateStr("HH:mm", System.currentTimeMillis());
                String[] temp = mHour.split(":");
                tempYear = 0;
                tempHour = Integer.parseInt(temp[0]);
                tempMinute = Integer.parseInt(temp[1]);
            } else {
                String[] monthTime = timeValue.split(" ");
                String[] temp = monthTime[1].split(":");
                // indexOf gives -1 if the shown day text is not in the dialog's day list.
                tempYear = dateDialog.dayList.indexOf(monthTime[0]);
                tempHour = Integer.parseInt(temp[0]);
                tempMinute = Integer.parseInt(temp[1]);
            }

            dateDialog.show(tempYear, tempHour, tempMinute);
        } else if (id == R.id.tv_relation_choose) {
            hideKey();
            String relationName = tv_relation_choose.getText().toString();
            showRelationPopWindow(relationName);
        } else if (id == R.id.tv_permissions_choose) {
            hideKey();
            showPermissionsPopWindow();
        } else if (id == R.id.ll_1 || id == R.id.ll_2 || id == R.id.ll_3) {
            hideKey();
        } else if (id == R.id.ll_topic) {
            // TopicAllActivity answers with result code 2, carrying topicId and topicName.
            Intent intentTopic = new Intent(this, TopicAllActivity.class);
            intentTopic.putExtra("fromPage", "SendTalkActivity");
            startActivity.launch(intentTopic);
        }
    }

    /**
     * 发表
     *
     * @param content
     */
    private void publishTalk(String content) {
        // The loading HUD is dismissed in both onNext and onError of the WriteBlog callback.
        SimpleHUD.showLoadingMessage(SendTalkActivity.this, "正在发布...", true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(SendTalkActivity.this);
        params.put("text", content);
        params.put("auth", permissionType);
        // rtype and rid are sent only together, and only when an ID was typed.
        String relationId = et_relation_id.getText().toString();
        if (!TextUtils.isEmpty(relationId)) {
            params.put("rtype", relationType);
            params.put("rid", relationId);
        }
        if (!TextUtils.isEmpty(releaseTime)) {
            params.put("releasetime", releaseTime);
        }
        if (!TextUtils.isEmpty(blogId)) {
            params.put("blogid", blogId);
        }
        // Only topics flagged "1", i.e. still present in the text, are sent. The trailing comma is
        // trimmed because the last flagged topic may not be last in the list: with A and B flagged
        // and C not, the loop builds "A,B," and the trim gives "A,B".
        if (topicDataList.size() > 0) {
            String tempId = "";
            for (int i = 0; i < topicDataList.size(); i++) {
                if (topicDataList.get(i).getFlag().equals("1")) {
                    if ((i + 1) == topicDataList.size()) {
                        tempId = tempId + topicDataList.get(i).getId();
                    } else {
                        tempId = tempId + topicDataList.get(i).getId() + ",";
                    }
                }
            }
            tempId = tempId.endsWith(",") ? tempId.substring(0, tempId.length() - 1) : tempId;
            params.put("topicid", tempId);
        }

        // Each uploaded image becomes url&message, joined by ";": two images give "u1&m1;u2&m2".
        if (uploadList.size() > 0) {
            String all = "";
            for (int m = 0; m < uploadList.size(); m++) {
                TalkUploadImageResp bean = uploadList.get(m);
                if ((m + 1) == uploadList.size()) {
                    all += bean.getUrl() + "&" + bean.getMessage();
                } else {
                    all += bean.getUrl() + "&" + bean.getMessage() + ";";
                }
            }
            params.put("piclist", all);
        }
        ApiImpl impl = new ApiImpl();
        impl.WriteBlog(new CallBack<WriteBlogResponse>(SendTalkActivity.this) {
            @Override
            public void onNext(WriteBlogResponse response) {
                super.onNext(response);
                SimpleHUD.dismiss();
                if (response != null) {
                    // Code "0000" is success. The first event string depends on isBlack and, for
                    // self-operated accounts, on visibility; "Refresh4" is then posted and the
                    // screen closes.
                    if ("0000".equals(response.getResultCode())) {
                        ToastUtils.showToastBgShort(TextUtils.isEmpty(releaseTime) ? "发布成功" : "定时发布成功");
                        if (isBlack.equals("0")) {
                            EventBus.getDefault().post("ReleaseFinish_3");
                        } else {
                            EventBus.getDefault().post(permissionType == 1 ? "ReleaseFinish_0" : "ReleaseFinish_3");
                        }
                        EventBus.getDefault().post("Refresh4");
                        finish();
                    } else if ("9999".equals(response.getResultCode())) {
                        if (response.getRespMsg().contains("商品")) {
                            et_relation_id.setTextColor(getResources().getColor(R.color.red_light));
                            ToastUtils.showToastBgShort("商品ID有误");
                        } else if (response.getRespMsg().contains("文章")) {
                            et_relation_id.setTextColor(getResources().getColor(R.color.red_light));
                            ToastUtils.showToastBgShort("文章ID有误");
                        } else if (response.getRespMsg().contains("活动")) {
                            et_relation_id.setTextColor(getResources().getColor(R.color.red_light));
                            ToastUtils.showToastBgShort("报名活动ID有误");
                        } else {
                            ToastUtils.showToastBgShort(response.getRespMsg());
                        }
                    }
                } else {
                    ToastUtils.showToastCentre(SendTalkActivity.this, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, params);
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        // RESULT_OK (-1) comes from the camera or gallery and cannot collide with the custom codes
        // 1 and 2 used by the other two screens.
        if (result.getResultCode() == RESULT_OK) {
            // 选择图片后返回（获取图片路径）
            if (NetworkUtils.isConnected()) {
                Intent data = result.getData();//获取返回的数据，这里是 android 自定义的 Uri ，
                // The camera writes to EXTRA_OUTPUT and may return no data, so photoUri is wrapped
                // in a new Intent. A result with no data and no photoUri is ignored.
                if (data == null || data.getData() == null) {
                    if (photoUri != null) {
                        data = new Intent();
                        data.setData(photoUri);
                    } else {
                        return;
                    }
                }
                // The upload stops here if the URI cannot be mapped to a file path.
                picPath = PictureUtil.getPath(SendTalkActivity.this, data.getData());
                if (picPath == null) {
                    return;
                }

                postImage(1);
                // 上传
            } else {
                SimpleHUD.showInfoMessage(SendTalkActivity.this, R.string.net_cannot_share);
            }
        }

        // Result code 1: a pending post replaces the body, images, upload list, visibility,
        // relation and schedule. blogId is kept and is sent as blogid on publish.
        if (result.getResultCode() == 1) {
            Intent data = result.getData();
            blogId = data.getStringExtra("blogId");
            String description = data.getStringExtra("description");
            mTalkText.setText(description);

            String picUrl = data.getStringExtra("picUrl");
            String picList = data.getStringExtra("picList");
            // Both lists are cleared together and rebuilt from ";"-separated extras; the sentinel
            // is then appended after the images.
            comressPathList.clear();
            uploadList.clear();
            if (!picUrl.equals("")) {
                String[] url = picUrl.split(";");
                for (int i = 0; i < url.length; i++) {
                    comressPathList.add(url[i]);
                }
            }

            if (!picList.equals("")) {
                String[] list = picList.split(";");
                for (int j = 0; j < list.length; j++) {
                    TalkUploadImageResp bean = new TalkUploadImageResp();
                    // Each picList item is split on "/": the first piece becomes the URL and the
                    // second the message.
                    String[] temp = list[j].split("/");
                    bean.setUrl(temp[0]);
                    bean.setMessage(temp[1]);
                    uploadList.add(bean);
                }
            }

            comressPathList.add("添加");
            photoAdapter.setDate(comressPathList);

            String aut = data.getStringExtra("auth");
            permissionType = Integer.parseInt(aut);
            tv_permissions_choose.setText(aut.equals("1") ? "公开" : "仅好友可见");

            String rId = data.getStringExtra("rId");
            // rId "0" means no relation: the UI resets to the product default and the ID field is
            // emptied, so publishTalk omits rtype and rid.
            if (rId.equals("0")) {
                img_relation_icon.setImageResource(R.drawable.shangpin_d);
                tv_relation_choose.setText("关联商品");
                relationType = 1;
                et_relation_id.setHint("请填写商品ID");
                et_relation_id.setText("");
            } else {
                et_relation_id.setText(rId);
            }

            String rType = data.getStringExtra("rType");
            // An rType outside "1" to "3" leaves the current relation type in place.
            switch (rType) {
                case "1":
                    img_relation_icon.setImageResource(R.drawable.shangpin_d);
                    tv_relation_choose.setText("关联商品");
                    relationType = 1;
                    break;
                case "2":
                    img_relation_icon.setImageResource(R.drawable.wenzhang_d);
                    tv_relation_choose.setText("关联文章");
                    relationType = 2;
                    break;
                case "3":
                    img_relation_icon.setImageResource(R.drawable.huodong_d);
                    tv_relation_choose.setText("关联报名活动");
                    relationType = 3;
                    break;
            }

            // releaseTime arrives in seconds and is multiplied by 1000 for formatting. The display
            // keeps the "MM月dd日 HH:mm" shape that the time picker handler parses.
            releaseTime = data.getStringExtra("releaseTime");
            String mDate = DateUtil.getDateStr("MM月dd日 HH:mm", Long.parseLong(releaseTime) * 1000);
            tv_send_time.setText(mDate);
            tv_send_time.setVisibility(View.VISIBLE);

        }
        // Result code 2 inserts the chosen topic at the cursor.
        if (result.getResultCode() == 2) {
            Intent data = result.getData();
            setEditText(data.getStringExtra("topicId"), data.getStringExtra("topicName"));
        }

    }

    //设置编辑框内容
    private void setEditText(String topicId, String topicName) {
        // Records the topic with flag "1" unless one with the same ID is already listed, then
        // inserts its name at the cursor. The resulting text change triggers the highlight pass.
        TopicData bean = new TopicData(topicId, topicName, "1");
        if (!(topicDataList == null || topicDataList.size() <= 0)) {
            boolean isRepeat = false;
            for (TopicData b : topicDataList) {
                if (b.getId().equals(bean.getId())) {
                    isRepeat = true;
                }
            }
            if (!isRepeat) {
                topicDataList.add(bean);
            }
        } else {
            topicDataList.add(bean);
        }

        int index = mTalkText.getSelectionStart();
        Editable edit = mTalkText.getEditableText();//获取EditText的文字
        // A cursor at the very end fails the range check and appends, which has the same effect as
        // inserting there.
        if (index >= 0 && index < edit.length()) {
            edit.insert(index, topicName);//光标所在位置插入文字
        } else {
            edit.append(topicName);//将这个文字追加到原有的后面
        }
    }

    /**
     * 上传图片
     *
     * @param type 1,相册；2，出题者答案
     */
    private void postImage(int type) {
        //1,默认值, 2出题者答案，上传答案图片
        SimpleHUD.showLoadingMessage(SendTalkActivity.this, "上传中,请稍后", true);
        // Camera and gallery images are scaled by PictureUtil into outDirectory with 1136 passed
        // for both size limits. Type 2 uploads comressPath, already set to answerImg.
        if (type == 1) {
            comressPath = PictureUtil.compressImage(picPath, outDirectory, 1136, 1136);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("path", comressPath);
        // Task ID 3339 comes back as msg.what, the only case handleMessage acts on.
        Task task = new Task(3339, map);
        HttpApi api = new HttpApi(this, mHandler, task);
        // Runs asynchronously; the result arrives on mHandler, which dismisses the HUD.
        api.start();
    }

    /**
     * Creates the directory first, then joins filePath and fileName with no separator, so filePath
     * must already end with one.
     */
    public File getFilePath(String filePath, String fileName) {
        FileUtil.makeFileDirectory(filePath);
        File file = null;
        try {
            file = new File(filePath + fileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取相片名称
     *
     * @return
     */
    private String getPhotoFileName() {
        // The quoted 'IMG' is a literal, giving names such as IMG_yyyyMMdd_HHmmss.jpg.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 取消选择图片dialog
     */
    private void dialogDismis() {
        // Nulling the field makes the adapter build a fresh dialog on the next add-tile tap.
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * Keeps the scrolling parent from stealing drags while a finger is on the text field, and
     * hands control back on release. Returning false lets the EditText still handle the touch for
     * scrolling and cursor placement.
     */
    class onTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    }

    /**
     * One class serves two fields, chosen by flag.
     */
    class TextChangedListener implements TextWatcher {
        private int flag;

        public TextChangedListener(int flag) {
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (flag == 1) {
                int index = mTalkText.getSelectionStart();
                // Detached before setText because setText fires afterTextChanged again; without
                // this the highlight pass would call itself endlessly.
                mTalkText.removeTextChangedListener(textChangedListener);
                String content = mTalkText.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                // Each topic's flag is reset from the current text, and every occurrence of its
                // name is colored blue. For example, a five-character name found at 0 and 12 gets
                // spans 0–5 and 12–17.
                for (int i = 0; i < topicDataList.size(); i++) {
                    String topic = topicDataList.get(i).getName();
                    if (content.contains(topic)) {
                        topicDataList.get(i).setFlag("1");
                        int index2 = 0;
                        while (content.indexOf(topic, index2) != -1) {
                            index2 = content.indexOf(topic, index2);
                            builder.setSpan(new ForegroundColorSpan(Color.BLUE), index2, index2 + topic.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            index2 = index2 + topic.length();
                        }
                    } else {
                        topicDataList.get(i).setFlag("0");
                    }
                }

                // Replacing the text moves the cursor, so the saved position is restored when it
                // is still within the text.
                mTalkText.setText(builder);
                if (index >= 0 && index <= content.length()) {
                    mTalkText.setSelection(index);
                }
                mTalkText.addTextChangedListener(textChangedListener);

                // Counter shows the current length over 200 and is refreshed together with the
                // send button state.
                tv_text_num.setText(mTalkText.getText().toString().length() + "/200");
                checkIsSendClickable();
            } else {
                // Any edit of the relation ID restores the normal color after a server rejection
                // turned it red.
                et_relation_id.setTextColor(getResources().getColor(R.color.color_333333));
            }

        }
    }

    //相册
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        // Callbacks of the add-photo dialog; each one first dismisses the dialog and drops the
        // reference.
        @Override
        public void keyBack() {//关闭
            dialogDismis();
        }

        @Override
        public void cancle() {
            dialogDismis();
        }

        @Override
        public void cameraCallBack() {
            //打开相机 权限
            dialogDismis();
            // The camera is launched from inside the permission callback, so nothing opens until
            // XxPermissionCamera reports back.
            XxPermissionsUtil.getInstance()
                    .XxPermissionCamera(SendTalkActivity.this, new XxPermissionsUtil.PermissionCallback() {
                        @Override
                        public void onSuccess(boolean granted) {
                            // Needs mounted external storage; otherwise a no-SD-card toast is
                            // shown.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                Intent intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);

                                //Android10 使用新的方式，在公共目录建立文件
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DISPLAY_NAME, getPhotoFileName());
                                // On Android 10 and later the image goes to Pictures via
                                // RELATIVE_PATH; earlier versions get an absolute DATA path under
                                // external storage.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                                } else {
                                    values.put(MediaStore.Images.ImageColumns.DATA, Environment.getExternalStorageDirectory() + File.separator
                                            + Environment.DIRECTORY_PICTURES + File.separator + getPhotoFileName());
                                }
                                // The inserted row's URI is where the camera writes the photo, and
                                // it is kept for onActivityResult.
                                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivity.launch(intent);
                            } else {
                                ToastUtils.showToastCentre(SendTalkActivity.this, R.string.no_sd_card);
                            }
                        }
                    });
        }

        @Override
        public void photoCallBack() { //相册 权限
            dialogDismis();
            //判断权限是否已经有了
            XxPermissionsUtil.getInstance()
                    .XxPermissionReadMediaImages(SendTalkActivity.this, new XxPermissionsUtil.PermissionCallback() {
                        @Override
                        public void onSuccess(boolean granted) {
                            // The gallery opens only when the read-media permission is granted.
                            if (granted) {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivity.launch(intent);
                            }
                        }

                    });
        }
    };


    /**
     * Grid of chosen images with the add tile as the last list entry; each cell either opens the
     * add dialog or offers deletion.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        private List<String> mList;
        private Activity mContext;

        public PhotoAdapter(Activity context, List<String> list) {
            mContext = context;
            mList = list;
        }

        /**
         * Swaps the list reference and redraws every cell; callers pass comressPathList itself.
         */
        public void setDate(List<String> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            if (mList != null) {
                // Caps the grid at nine cells. 8 images plus the sentinel make 9 cells with the
                // add tile shown, while 9 images plus the sentinel make 10 entries and only the
                // images appear.
                return mList.size() > 9 ? 9 : mList.size();
            }
            return 0;
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View currentView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_photo, null);
            ViewHolder holder = new ViewHolder((currentView));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Given the cap in getItemCount, position never exceeds 8.
            if (position <= 8) {
                // The "添加" sentinel opens the add-photo dialog, created on first tap and reused
                // until dismissed.
                if (mList.get(position).equals("添加")) {
                    holder.img_photo.setImageResource(R.drawable.img_upload);
                    holder.img_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bottomMenuDialog == null) {
                                bottomMenuDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 0);
                                bottomMenuDialog.setListener(listener);
                            }
                            bottomMenuDialog.show();
                        }
                    });
                } else {
                    // Entries starting with "http" come from a pending post and load through
                    // Glide; all others are local file paths drawn as a BitmapDrawable.
                    if (mList.get(position).startsWith("http")) { //恢复保存的数据或已上传成功
                        GlideUtils.displayNormal(mContext, holder.img_photo, mList.get(position));
                    } else { // 刚选择照片后，设置本地地址
                        // 刚选择照片后返回需用drawable，否则在通知取消后设置图片会变成空白
                        BitmapDrawable emptyDrawable = new BitmapDrawable(mList.get(position));
                        holder.img_photo.setImageDrawable(emptyDrawable);
                    }


                    // Deletion uses the position captured at bind time; notifyDataSetChanged
                    // rebinds all cells after each removal, so the captured value is refreshed.
                    holder.img_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeletePhotoDialog(position);
                        }
                    });
                }
            }

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_photo;

            public ViewHolder(View itemView) {
                super(itemView);
                img_photo = (ImageView) itemView.findViewById(R.id.img_photo);
            }

        }
    }


    /**
     * 获取官方微博
     */
    private void getOfficial() {
        // Asks whether the account is self-operated. isBlack "0" hides the relation, wait-send and
        // timed-send controls; any other value shows them. Until the reply arrives, isBlack stays
        // "0".
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(SendTalkActivity.this);
        ApiImpl impl = new ApiImpl();
        impl.getOfficial(new BaseCallBack<OfficialResponse>(SendTalkActivity.this) {
            @Override
            public void onSuccess(OfficialResponse response) {
                if (response != null) {
                    isBlack = response.getIsblack();
                    if (isBlack.equals("0")) {
                        ll_relation.setVisibility(View.GONE);
                        tv_wait_send.setVisibility(View.GONE);
                        tv_time_send.setVisibility(View.GONE);
                    } else {
                        ll_relation.setVisibility(View.VISIBLE);
                        tv_wait_send.setVisibility(View.VISIBLE);
                        tv_time_send.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, params);
    }

    /**
     * 删除照片
     */
    private void clearImage() {
        // Deletes the whole compressed-image directory set up in initView.
        FileUtil.deleteDirectory(outDirectory);
    }


    /**
     * 检验是否消除点击和背景
     */
    private void checkIsSendClickable() {
        // Enabled when the text has non-whitespace content or at least one image is uploaded; only
        // spaces and no images leave it grey and unclickable.
        if (TextUtils.isEmpty(mTalkText.getText().toString().trim()) && (uploadList == null || uploadList.size() == 0)) {
            mSendTalk.setClickable(false);
            mSendTalk.setBackgroundResource(R.drawable.fill_r4_a0a0a0);
        } else {
            mSendTalk.setClickable(true);
            mSendTalk.setBackgroundResource(R.drawable.fill_r4_f58c28_2);
        }
    }

    /**
     * 删除照片
     *
     * @param position
     */
    private void showDeletePhotoDialog(int position) {
        Dialog dialog = new Dialog(mActivity, R.style.commonDialog_style);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_operate1 = (TextView) view.findViewById(R.id.tv_operate1);
        TextView tv_operate2 = (TextView) view.findViewById(R.id.tv_operate2);
        tv_content.setText("确定删除图片吗？");
        tv_operate1.setText("是");
        tv_operate2.setText("否");
        tv_operate1.setOnClickListener(v -> {
            // Removing the same index from both lists relies on uploadList and comressPathList
            // matching position by position.
            uploadList.remove(position);
            comressPathList.remove(position);
            photoAdapter.setDate(comressPathList);
            checkIsSendClickable();
            dialog.cancel();
        });
        tv_operate2.setOnClickListener(v -> dialog.cancel());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * pow 选择关联
     */
    private void showRelationPopWindow(String type) {
        // Highlights the option whose label equals the current relation text. Choosing an option
        // sets relationType to 1, 2 or 3, swaps the icon and hint, and clears the typed ID.
        View view = getLayoutInflater().inflate(R.layout.popwindow_relation_choose, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_good = view.findViewById(R.id.tv_good);
        TextView tv_article = view.findViewById(R.id.tv_article);
        TextView tv_active = view.findViewById(R.id.tv_active);
        if (type.equals("关联商品")) {
            tv_good.setTextColor(Color.WHITE);
            tv_good.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
            Drawable shangpin_s = getResources().getDrawable(R.drawable.shangpin_s);
            // setBounds is required here because setCompoundDrawables draws a drawable only at
            // bounds already set on it.
            shangpin_s.setBounds(0, 0, shangpin_s.getMinimumWidth(), shangpin_s.getMinimumHeight());
            tv_good.setCompoundDrawables(shangpin_s, null, null, null);
        }
        if (type.equals("关联文章")) {
            tv_article.setTextColor(Color.WHITE);
            tv_article.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
            Drawable wenzhang_s = getResources().getDrawable(R.drawable.wenzhang_s);
            wenzhang_s.setBounds(0, 0, wenzhang_s.getMinimumWidth(), wenzhang_s.getMinimumHeight());
            tv_article.setCompoundDrawables(wenzhang_s, null, null, null);
        }
        if (type.equals("关联报名活动")) {
            tv_active.setTextColor(Color.WHITE);
            tv_active.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
            Drawable huodong_s = getResources().getDrawable(R.drawable.huodong_s);
            huodong_s.setBounds(0, 0, huodong_s.getMinimumWidth(), huodong_s.getMinimumHeight());
            tv_active.setCompoundDrawables(huodong_s, null, null, null);
        }
        tv_good.setOnClickListener(v -> {
            img_relation_icon.setImageResource(R.drawable.shangpin_d);
            tv_relation_choose.setText(tv_good.getText().toString());
            relationType = 1;
            et_relation_id.setHint("请填写商品ID");
            et_relation_id.setText("");
            popupWindow.dismiss();
        });

        tv_article.setOnClickListener(v -> {
            img_relation_icon.setImageResource(R.drawable.wenzhang_d);
            tv_relation_choose.setText(tv_article.getText().toString());
            relationType = 2;
            et_relation_id.setHint("请填写文章ID");
            et_relation_id.setText("");
            popupWindow.dismiss();
        });
        tv_active.setOnClickListener(v -> {
            img_relation_icon.setImageResource(R.drawable.huodong_d);
            tv_relation_choose.setText(tv_active.getText().toString());
            relationType = 3;
            et_relation_id.setHint("请填写报名活动ID");
            et_relation_id.setText("");
            popupWindow.dismiss();
        });
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup receive the outside tap and the back key, so it closes on
        // either.
        popupWindow.setFocusable(true);
        // Anchored below the relation icon, shifted 15 px left and 15 px down.
        popupWindow.showAsDropDown(img_relation_icon, -15, 15);
    }

    /**
     * pow 选择权限
     */
    private void showPermissionsPopWindow() {
        // Sets permissionType to 1 or 2, which is sent as auth, and copies the chosen option's
        // label into the chooser.
        View view = getLayoutInflater().inflate(R.layout.popwindow_permissions_choose, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_open = view.findViewById(R.id.tv_open);
        TextView tv_friends = view.findViewById(R.id.tv_friends);
        tv_open.setOnClickListener(v -> {
            permissionType = 1;
            tv_permissions_choose.setText(tv_open.getText().toString());
            popupWindow.dismiss();
        });

        tv_friends.setOnClickListener(v -> {
            permissionType = 2;
            tv_permissions_choose.setText(tv_friends.getText().toString());
            popupWindow.dismiss();
        });
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tv_permissions_choose, -15, 15);
    }

    /**
     * 保存数据dialog
     */
    private void showSaveContentDialog() {
        // 不保存 clears any stored draft and closes the screen; 保存草稿 serializes the current state to
        // preferences and then closes.
        Dialog dialog = new Dialog(mActivity, com.lorrero.dascom.module_health.R.style.commonDialog_style);
        View view = LayoutInflater.from(mActivity).inflate(com.lorrero.dascom.module_health.R.layout.active_train_dialog, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_operate1 = (TextView) view.findViewById(R.id.tv_operate1);
        TextView tv_operate2 = (TextView) view.findViewById(R.id.tv_operate2);
        tv_content.setText("是否保存草稿？");
        tv_operate1.setText("不保存");
        tv_operate2.setText("保存草稿");
        tv_operate1.setTextColor(getResources().getColor(R.color.color_666666));
        tv_operate2.setTextColor(getResources().getColor(R.color.yellow_1));
        tv_operate1.setOnClickListener(v -> {
            deleteSaveData();
            dialog.dismiss();
            finish();
        });
        tv_operate2.setOnClickListener(v -> {
            // Saved in milliseconds; initData compares it with the current time to expire the
            // draft after a day.
            String saveTime100 = String.valueOf(System.currentTimeMillis());
            String saveContent = mTalkText.getText().toString();
            String saveComressPathList = "";
            if (comressPathList != null) {
                // Every entry except the last, which is the "添加" tile, is re-encoded as JPEG at
                // quality 80 into a temp folder. This keeps the draft readable even if the
                // original album file is deleted. Each copy path is followed by "#", then the tile
                // is appended as the final entry. A failed copy keeps its original entry.
                for (int k = 0; k < comressPathList.size(); k++) {
                    if ((k + 1) == comressPathList.size()) {
                        saveComressPathList = saveComressPathList + comressPathList.get(k);
                    } else {
                        try {
                            String filePath = comressPathList.get(k);//图片地址不能为相册路径，因为被删除后无法显示
                            Bitmap bitmap1 = BitmapFactory.decodeFile(filePath);
                            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());//lorrero/Image/Talk/IMG_20220629_162101.jpg
                            // Copies are named after the last path segment of the source file and
                            // placed in a temp folder under Config.EXTERNAL_FILE_PATH.
                            String imgSavePath = Config.EXTERNAL_FILE_PATH + "temp" + File.separator + fileName;
                            LogUtils.d("imgSavePath:" + imgSavePath);

                            File imgFile = new File(imgSavePath);
                            if (!imgFile.getParentFile().exists()) {
                                imgFile.getParentFile().mkdirs();
                            }
                            if (!imgFile.exists()) {
                                imgFile.createNewFile();
                            }
                            // The stream is closed in finally even if compress throws; the catch
                            // below then keeps the original path.
                            FileOutputStream out = new FileOutputStream(imgFile);
                            try {
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                out.flush();
                            } finally {
                                out.close();
                            }
                            saveComressPathList = saveComressPathList + imgSavePath + "#";
                        } catch (Exception e) {
                            e.printStackTrace();
                            saveComressPathList = saveComressPathList + comressPathList.get(k) + "#";
                        }

                    }

                }
            }
            // Upload entries are stored as Gson JSON joined by "#", the format initData splits.
            String saveUploadList = "";
            if (uploadList != null) {
                for (int j = 0; j < uploadList.size(); j++) {
                    String value = JsonUtil.GsonString(uploadList.get(j));
                    if ((j + 1) == uploadList.size()) {
                        saveUploadList = saveUploadList + value;
                    } else {
                        saveUploadList = saveUploadList + value + "#";
                    }
                }
            }

            // Topics use "%" as their separator, again matching what initData splits on.
            String topicValue = "";
            if (topicDataList != null) {
                for (int i = 0; i < topicDataList.size(); i++) {
                    String topicJson = JsonUtil.GsonString(topicDataList.get(i));
                    if ((i + 1) == topicDataList.size()) {
                        topicValue = topicValue + topicJson;
                    } else {
                        topicValue = topicValue + topicJson + "%";
                    }
                }
            }

            //保存
            PreferenceHelper.put(mActivity, "FRIEND_CIRCLE", "EDIT_TIME_" + userid, saveTime100);
            PreferenceHelper.put(mActivity, "FRIEND_CIRCLE", "EDIT_CONTENT_" + userid, saveContent);
            PreferenceHelper.put(mActivity, "FRIEND_CIRCLE", "EDIT_COMRESS_PATH_" + userid, saveComressPathList);
            PreferenceHelper.put(mActivity, "FRIEND_CIRCLE", "EDIT_UPLOAD_PATH_" + userid, saveUploadList);
            PreferenceHelper.put(mActivity, "FRIEND_CIRCLE", "EDIT_TOPIC_DATA_" + userid, topicValue);
            ToastUtils.showToastBgShort("已保存");
            dialog.dismiss();
            finish();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Custom toast view pinned to the top at full width, 100 px down, shown for the long duration;
     * used for time-picker validation messages.
     */
    private void showCustomToast(String content) {
        View toastRoot = LayoutInflater.from(SendTalkActivity.this).inflate(R.layout.item_toast_bg, null);
        TextView mMess = toastRoot.findViewById(R.id.tv_toast);
        mMess.setText(content);
        Toast toast = new Toast(SendTalkActivity.this);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * 话题实体
     */
    class TopicData {
        /**
         * Flag "1" means the name is currently in the text and the ID goes into topicid; "0" means
         * the name was deleted. Gson serializes all three fields for drafts.
         */
        private String id;
        private String name;
        private String flag;

        TopicData(String id, String name, String flag) {
            this.id = id;
            this.name = name;
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }


    //点击返回
    private void toBackPage() {
        // Leaves at once when there is no text or upload. A post seeded with answerImg also exits
        // without the draft prompt.
        if (TextUtils.isEmpty(mTalkText.getText().toString().trim()) && (uploadList == null || uploadList.size() == 0)) {
            //没有数据直接退出
            finish();
        } else {
            if (TextUtils.isEmpty(answerImg)) {
                showSaveContentDialog();
            } else {
                finish();
            }

        }
    }

    /**
     * Removes the five draft keys for this user, the same set the save dialog writes.
     */
    private void deleteSaveData() {
        PreferenceHelper.remove(mActivity, "FRIEND_CIRCLE", "EDIT_TIME_" + userid);
        PreferenceHelper.remove(mActivity, "FRIEND_CIRCLE", "EDIT_CONTENT_" + userid);
        PreferenceHelper.remove(mActivity, "FRIEND_CIRCLE", "EDIT_COMRESS_PATH_" + userid);
        PreferenceHelper.remove(mActivity, "FRIEND_CIRCLE", "EDIT_UPLOAD_PATH_" + userid);
        PreferenceHelper.remove(mActivity, "FRIEND_CIRCLE", "EDIT_TOPIC_DATA_" + userid);
    }

    //隐藏虚拟键盘
    public void hideKey() {
        // Hides the soft keyboard for whichever view has focus; does nothing when no view is
        // focused.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null && getCurrentFocus() != null) {
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same draft check as the on-screen back arrow and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBackPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
