/*
 * Runs a one-to-one chat screen between the logged-in user and a health manager. Messages go out
 * through a Socket.IO socket and come back through its "pullEvent" listener, and each message
 * added through chatInterFaceSetting is also written to the local database so history can be
 * rebuilt offline. The send paths share one shape: saveLocalMsg builds the local record, sendMap
 * builds the payload, which is emitted only when the network and socket are up, and
 * chatInterFaceSetting shows and stores the record. onResume drives loading: it decodes picked
 * pictures, queries the session state to start the countdown or show the end UI, then fetches
 * unread messages and reloads history. Emotion packs are downloaded file by file with OkHttp into
 * app storage and registered in the shared EmoJiUtils lists and maps, and a main-thread Handler
 * counts the finished files and also carries text sends, image uploads and history reloads coming
 * from worker threads.
 */
package com.lorrero.dascom.module_health.consulting.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.lib_base.utils.BitmapUtilities;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MyConsultSessionListResponse;
import com.lorrero.dascom.lib_http.response.ShopCustomerUploadResponse;
import com.lorrero.dascom.lib_http.response.ShopExpressionResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.ReadMessageUtil;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.consulting.adapter.ChatRecordRecycleViewAdapter;
import com.lorrero.dascom.module_health.consulting.response.ManagerInfo;
import com.lorrero.dascom.module_health.consulting.response.ShowTimeChatRecordBean;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerWebActivity;
import com.lorrero.dascom.module_health.shop.customer.adapter.ShowExpressionAdapter;
import com.lorrero.dascom.module_health.shop.customer.adapter.ShowSystemExpressionAdapter;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies setStatusBarColor, initPermission and the permission
 * callbacks overridden further down; every clickable view registered in initData is routed to
 * onClick here.
 */
public class HealthConsultingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate before anything else runs; used as the Context for helpers,
     * preferences, Glide and dialogs.
     */
    private HealthConsultingActivity mContext;
    private ImageView iv_health_consultation_back,expression_list,send_picture_shot;
    private CircleImageView manager_pic;
    private TextView health_manager_name,consultation_over,after_end,down_time,again_consult,gourd_tian,gourd_system,gourd_holiday,send_expression,delete_expression,down_again;
    private RelativeLayout consult_chat_rl,input_text_rl,expression_download,system_expression_rl,phone_picture_rl,consult_end_rl;
    private LinearLayout progress_ll,consultation_down_time,fail_again_ll;
    private EditText input_chat_text;
    private GridView tian_grid_view,system_grid_view,holiday_grid_view;
    private ProgressBar progress_display;

    private RecyclerView chat_recyclerView;
    private SmartRefreshLayout srl_refresh;
    private int userId;
    private ChatRecordRecycleViewAdapter consultRecordAdapter;
    /**
     * List the chat adapter is built on; changes to it are followed by adapter notifications, so
     * appends and swaps are done on the main thread, and worker threads build a separate list that
     * is swapped in through runOnUiThread.
     */
    private ArrayList<ShowTimeChatRecordBean> recordHistory = new ArrayList<>();
    /**
     * Codes carried in Message.arg1 and dispatched by handler.handleMessage; sendPicture passes 2
     * and refreshLoadMoreData passes 5 as plain literals, so these values have to stay in step
     * with those calls.
     */
    private  final int MESSAGE_TEXT_SUCCEED = 1;
    private final int MESSAGE_IMAGE_SUCCEED = 2;
    private final int WRITE_SUCCESS = 3;
    private final int MESSAGE_INIT = 4;
    private final int MESSAGE_REFRESH = 5;
    private int ManagerId;
    private String ManagerName;
    private Socket mSocket;
    /**
     * Set only by connectEvent and cleared by failEvent and on teardown; every send path checks it
     * together with NetworkUtils.isConnected and, when either is false, keeps the message locally
     * with status 1 instead of emitting it.
     */
    private boolean isSocketConnect = false;
    /**
     * True while the emotion and picture panel phone_picture_rl is open; toggled by the
     * expression_list button and cleared by input focus, a touch outside the input, the back key
     * and hideInputUI.
     */
    private boolean isPictureSelect = false;
    private DBManager dbManager;
    /**
     * Scratch holders reused for each row built by chatInterFaceSetting and by the two history
     * rebuild loops; each row gets a new instance, so nothing relies on their previous contents.
     */
    private ShowTimeChatRecordBean timeChatRecordBean,chatModelBean;
    /**
     * Timestamp of the message that opened the current time group; a message more than 1800000 ms
     * (30 minutes) after it gets showTime 0 and becomes the new anchor. It starts at 0, so the
     * first message ever added always shows its time.
     */
    private long recordtime;
    /**
     * Session countdown created by startDownTime and cancelled and nulled by querySessionList,
     * onFinish and onDestroy.
     */
    private CountDownTimer downTimer;
    /**
     * Request code for the camera intent; it has the same value 3 as WRITE_SUCCESS, but one is
     * only passed to startActivityForResult and the other only to Message.arg1, so they never
     * meet.
     */
    private final int CAMERA_WITH_DATA = 3;
    private Uri photoUri;
    private boolean hasPermission = false;
    private BottomMenuDialog bottomMenuDialog;
    private CommonDialog endDialog;
    /**
     * Posts the delayed read receipt after an incoming message; onDestroy removes its pending
     * callbacks.
     */
    private Handler handlerEmitter;
    /**
     * Callbacks of the photo bottom menu. Each choice first dismisses and drops the dialog; the
     * album choice opens ImageMainActivity for PHOTO_PICKED_WITH_DATA and the camera choice calls
     * startCapture, both ending in onActivityResult.
     */
    @SuppressLint("NonConstantResource")
    private final BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {


        @Override
        public void photoCallBack() {
            DialogDismis();
            Intent intent = new Intent(HealthConsultingActivity.this, ImageMainActivity.class);
            intent.putExtra("action-original",true);
            intent.putExtra("fromWhere","CustomerServiceActivity");
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        }

        @Override
        public void keyBack() {
            DialogDismis();
        }

        @Override
        public void cancle() {
            DialogDismis();
        }

        @Override
        public void cameraCallBack() {
            DialogDismis();
            startCapture();
        }

    };
    /**
     * 相册选图请求码
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    /**
     * Cap on pending picture paths in Bimp.drr: onActivityResult adds a camera or gallery path
     * only while the list holds fewer than 9 entries.
     */
    public static int MAX_UPLOAD_NUM = 9;   // 最大上传数量
    /**
     * Last camera picture path resolved in onActivityResult, stored with a leading slash added.
     */
    private String path;
    /**
     * Folder name of the emotion group being downloaded, set per item in getExpressionAddress from
     * the group id and passed to downExpression.
     */
    private String fileName;
    /**
     * Emotion list of the most recent download, whichever group it was; WRITE_SUCCESS divides the
     * finished file count by its size to get the percentage.
     */
    private List<ShopExpressionResponse.EmotionsBean> gourd_tiantian_emotions;
    /**
     * Number of emotion files written in the current download; reset to 0 by getExpressionAddress
     * and again when the progress reaches 100.
     */
    private long sum = 0;
    /**
     * Cleared by any download failure; getExpressionAddress checks it after queuing each file and
     * stops queuing once it is false, and down_again sets it back to true before retrying.
     */
    private boolean isSuccessDownLoading = true;
    //1为天天地址，2为系统组件，3为节日组件
    private int clickExpressionlable = 1;
    /**
     * Starts from the SESSIONID extra and is replaced by the server's advisoryId in
     * querySessionList; incoming pullEvent messages are shown only when they carry this id, and it
     * keys the draft, the database queries and the saved quick-entry session.
     */
    private int advisoryid = 0;//会话ID
    /**
     * Database rows currently loaded for the chat; initConsultSQLiteRecord replaces it, and
     * refreshLoadMoreData reverses each older page and puts it in front before rebuilding
     * recordHistory from the whole list.
     */
    private List<HealthConsultChatInfo> consultBeans = new ArrayList<HealthConsultChatInfo>();
    /**
     * True while the session state is 1; it decides whether the countdown text is visible and
     * whether an incoming message triggers another session query.
     */
    private boolean isOfficialReply = false;
    /**
     * Set in onRestart and consumed by the delayed step in queryUnreadMessage, which on a restart
     * reloads history only if unread messages arrived.
     */
    private boolean isReStart =false;

    /**
     * Order matters: mContext must be set before the socket setup may show a hint, initView must
     * bind the views before initData configures them, and addLayoutListener needs consult_chat_rl
     * and send_picture_shot from initView. Loading the messages waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_consulting);
        mContext = this;
        initSocketClient();
        initView();
        initData();
        addLayoutListener(consult_chat_rl,send_picture_shot);
    }

    /**
     * Apart from registering this activity with ViewManager's consultation list, it only binds
     * view fields; each field used later has to be looked up here or it stays null.
     */
    private void initView() {
        setStatusBarColor(R.id.tv_status_bar,Color.TRANSPARENT);
        StatusBarCompat.setStatusTextColor(true, this);
        // Adds this screen to ViewManager's consultation activity list.
        ViewManager.getInstance().addConsultationActivity(this);
        iv_health_consultation_back = findViewById(R.id.iv_health_consultation_back);
        health_manager_name = findViewById(R.id.health_manager_name);
        consult_chat_rl = findViewById(R.id.consult_chat_rl);
        input_text_rl = findViewById(R.id.input_text_rl);
        input_chat_text = findViewById(R.id.input_chat_text);
        send_picture_shot = findViewById(R.id.send_picture_shot);
        expression_list = findViewById(R.id.expression_list);
        gourd_tian = findViewById(R.id.gourd_tian);
        gourd_system = findViewById(R.id.gourd_system);
        gourd_holiday = findViewById(R.id.gourd_holiday);
        expression_download = findViewById(R.id.expression_download);
        tian_grid_view = findViewById(R.id.tian_grid_view);
        system_expression_rl = findViewById(R.id.system_expression_rl);
        system_grid_view = findViewById(R.id.system_grid_view);
        send_expression = findViewById(R.id.send_expression);
        delete_expression = findViewById(R.id.delete_expression);
        holiday_grid_view = findViewById(R.id.holiday_grid_view);
        progress_ll = findViewById(R.id.progress_ll);
        progress_display = findViewById(R.id.progress_display);
        fail_again_ll = findViewById(R.id.fail_again_ll);
        down_again = findViewById(R.id.down_again);
        manager_pic = findViewById(R.id.manager_pic);
        consultation_over = findViewById(R.id.consultation_over);
        consultation_down_time = findViewById(R.id.consultation_down_time);
        down_time = findViewById(R.id.down_time);
        after_end = findViewById(R.id.after_end);
        phone_picture_rl = findViewById(R.id.phone_picture_rl);
        consult_end_rl = findViewById(R.id.consult_end_rl);
        again_consult = findViewById(R.id.again_consult);
        chat_recyclerView = findViewById(R.id.chat_recyclerView);
        srl_refresh = findViewById(R.id.srl_refresh);
    }

    /**
     * Reads the intent extras, saves them as quick-entry preferences, loads the manager avatar,
     * then creates the adapter in initConsultingChat; that call must come before the adapter
     * listeners below are set, since it is where consultRecordAdapter is created.
     */
    private void initData(){
        input_chat_text.setHorizontallyScrolling(false);
        input_chat_text.setMaxLines(2);
        // 聊天框输入字符限制
        input_chat_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        dbManager = DBManager.getInstance(mContext);
        try {
            ManagerId = getIntent().getIntExtra("ManagerId", 0);
            ManagerName = getIntent().getStringExtra("ManagerName");
            advisoryid = getIntent().getIntExtra("SESSIONID", 0);
            // QUICK_ENTRY_ID is set back to 0 by showEndUI and by the countdown's onFinish once
            // the session has ended.
            SharedPreferencesUtils.setParam(mContext, "QUICK_ENTRY_ID", ManagerId);
            SharedPreferencesUtils.setParam(mContext, "QUICK_ENTRY_SESSION_ID", advisoryid);
            Log.e("健康咨询ManagerName  ", ManagerName);
            Log.e("健康咨询ManagerId  ", ManagerId + " ");
            Log.e("健康咨询advisoryid  ", advisoryid + " ");
            health_manager_name.setText(ManagerName);
            // Looks for the saved session entry whose expert uid equals ManagerId. Entries before
            // the match set the default icon and the match then loads its photo with Glide, so
            // without a match the default icon stays, and with an empty list the view keeps its
            // layout image.
            ArrayList<ManagerInfo> consultManagerList = SharedPreferencesUtils.getSessionList(mContext);
            if (consultManagerList.size() != 0) {
                for (int i = 0; i < consultManagerList.size(); i++) {
                    ManagerInfo managerInfo = consultManagerList.get(i);
                    if (ManagerId == managerInfo.getExpertuid()) {
                        Glide.with(mContext).load(managerInfo.getPhoto())
                                .apply(GlideUtils.option_shop_customer).into(manager_pic);
                        break;
                    } else {
                        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources()
                                , R.drawable.icon_default_shop, null);
                        manager_pic.setImageDrawable(drawable);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initConsultingChat();
        send_picture_shot.setOnClickListener(this);
        expression_list.setOnClickListener(this);
        iv_health_consultation_back.setOnClickListener(this);
        input_chat_text.setOnClickListener(this);
        input_chat_text.setOnEditorActionListener(new OnEtInputActionListener());
        again_consult.setOnClickListener(this);
        gourd_tian.setOnClickListener(this);
        gourd_system.setOnClickListener(this);
        gourd_holiday.setOnClickListener(this);
        down_again.setOnClickListener(this);
        send_expression.setOnClickListener(this);
        delete_expression.setOnClickListener(this);
        expressionShow();
        // Restores the draft saved by onPause under userId followed by advisoryid as text, so user
        // 12 and session 345 give the key "12345"; the text passes through parseEmoJi, as
        // showEmoJi does, before it is put in the input.
        String value = (String) SharedPreferencesUtils.getParam(mContext, userId + String.valueOf(advisoryid), "");
        if (!TextUtils.isEmpty(value)) {
            SpannableString spannableString = new SpannableString(value);
            SpannableString parseEmoJi = EmoJiUtils.getInstance().parseEmoJi(mContext,spannableString);
            input_chat_text.setText(parseEmoJi);
        }
        consultRecordAdapter.setConsultClickPictureListener(new ChatRecordRecycleViewAdapter.ConsultClickPictureListener() {
            @Override
            public void clickPic(String url, int position) {
                Intent intent = new Intent(mContext, CustomerWebActivity.class);
                intent.putExtra("WEB_URL", url);
                intent.putExtra("FromWhere", "IMAGE");
                startActivity(intent);
                overridePendingTransition(R.anim.scale_out, 0);
            }
        });
        // Resend of a stored message: rows whose message id equals messageTime are removed from
        // the list and the database, the record is emitted again when connected, and it is then
        // appended again through chatInterFaceSetting with a new id and timestamp.
        consultRecordAdapter.setAgainSendConsultMessageListener(new ChatRecordRecycleViewAdapter.AgainSendConsultMessageListener() {
            @Override
            public void againSend(String messageTime) {
                // Walks backwards so removing index i does not shift the indexes still to be
                // visited; with several matches, deleteBean ends as the one with the lowest index.
                for (int i = recordHistory.size() - 1; i >= 0; i--) {
                    if (messageTime.equals(recordHistory.get(i).getChatRecordInfo().getMessageId())) {
                        deleteBean = recordHistory.get(i).getChatRecordInfo();
                        recordHistory.remove(i);
                        deleteSingleData(messageTime);
                    }
                }
                consultRecordAdapter.addDatas(recordHistory);
                if (NetworkUtils.isConnected() && isSocketConnect) {
                    deleteBean.setMessageStatus(0);
                    HashMap<String, Object> map = sendMap();
                    map.put("type", deleteBean.getType());
                    map.put("msg", deleteBean.getMsg());
                    map.put("url", deleteBean.getUrl());
                    map.put("original", deleteBean.getOriginal());
                    map.put("thumbnail", deleteBean.getThumbnail());
                    sendMsg(map);

                } else {
                    deleteBean.setMessageStatus(1);
                }
                // The resent copy takes the current time as both id and timestamp, which also
                // places it in time grouping and insertData's lookup as a new message.
                deleteBean.setMessageId(String.valueOf(System.currentTimeMillis()));
                deleteBean.setTimestamp(System.currentTimeMillis());
                chatInterFaceSetting(deleteBean);
            }
        });
        srl_refresh.setEnableRefresh(true);
        // Pulling down loads the next older page from the database instead of the network.
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLoadMoreData();
            }
        });
        // Focusing the input closes the emotion panel and scrolls the list to position 0.
        input_chat_text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isPictureSelect) {
                isPictureSelect = false;
                phone_picture_rl.setVisibility(View.GONE);
                chat_recyclerView.getLayoutManager().scrollToPosition(0);//选中会话输入，滑动到最上面
            }
        });
        input_chat_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // In the system-emotion tab (label 2) any non-empty text enables and colours the send
            // and delete buttons; greying them out again is done in onClick after a send or a
            // delete. Text over 500 characters is cut back to the first 500 with a toast.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && clickExpressionlable == 2) {
                    Drawable drawable_yellow = ResourcesCompat.getDrawable(getResources()
                            , R.drawable.send_expression_bg, null);
                    send_expression.setBackground(drawable_yellow);
                    Drawable drawable = ResourcesCompat.getDrawable(getResources()
                            , R.drawable.delete_expression_bg, null);
                    delete_expression.setBackground(drawable);
                    send_expression.setEnabled(true);
                    delete_expression.setEnabled(true);
                    delete_expression.setTextColor(getResources().getColor(R.color.color_333333));
                }
                if (s.length() > 500) {
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.not_over));
                    input_chat_text.setText(s.subSequence(0, 500));
                }

            }
        });
    }

    /**
     * Runs on a ThreadManager worker. The page offset is the number of rows already shown, so with
     * 20 rows the query starts at 20. The page is reversed, put in front of consultBeans, and
     * recordHistory is rebuilt from the whole list with fresh time grouping before MESSAGE_REFRESH
     * repositions the view.
     */
    private void refreshLoadMoreData() {
        ThreadManager.getInstance().getThread().execute(() -> {
            int refreshsize = recordHistory.size();
            Log.e("加载更多refreshsize   ", refreshsize + "  ");
            List<HealthConsultChatInfo> infoList = dbManager.queryConsultingPagingInfo(ManagerId,userId,refreshsize);
            Log.e("加载更多refreshsize22   ", infoList.size() + "  ");
            // An empty page shows "no more data" on the main thread, ends the pull animation and
            // leaves the list as it is.
            if (infoList.size() <= 0) {
                runOnUiThread(()->{
                    SimpleHUD.showInfoMessageNoImage2(mContext,"没有更多数据");
                });
                srl_refresh.finishRefresh();
                return;
            }
            // Reversing puts the page in the order consultBeans already uses before it goes in
            // front.
            Collections.reverse(infoList);
            consultBeans.addAll(0, infoList);
            ArrayList<ShowTimeChatRecordBean> rebuilt = new ArrayList<>();
            // Time grouping restarts from the first row, so recordtime ends as the anchor of the
            // newest group and chatInterFaceSetting continues from there for new messages.
            for (int i = 0; i < consultBeans.size(); i++) {
                HealthConsultChatInfo chatRecordInfo = consultBeans.get(i);
                long timeStamp = consultBeans.get(i).getTimestamp();
                chatModelBean = new ShowTimeChatRecordBean();
                if (i == 0) {
                    recordtime = timeStamp;
                    chatModelBean.setShowTime(0);
                } else {
                    if (timeStamp - recordtime > 1800000) {
                        chatModelBean.setShowTime(0);
                        recordtime = timeStamp;
                    } else {
                        chatModelBean.setShowTime(1);
                    }
                }
                chatModelBean.setChatRecordInfo(chatRecordInfo);
                rebuilt.add(chatModelBean);
            }
            // The swap runs on the main thread because the adapter reads recordHistory; the old
            // size travels as text and is parsed back in MESSAGE_REFRESH.
            runOnUiThread(() -> {
                recordHistory.clear();
                recordHistory.addAll(rebuilt);
                setMessage(refreshsize + "", 5);
            });
        });
    }

    /**
     * Opens on the tiantian tab: when its folder is absent or empty it starts the download of
     * group 29, or shows the retry row when offline, otherwise it shows the grid from the stored
     * lists. It also attaches the click handlers of the three grids.
     */
    private void expressionShow() {
        if (!isExpressionExist("tiantian")) {
            expression_download.setVisibility(View.VISIBLE);
            progress_ll.setVisibility(View.VISIBLE);
            fail_again_ll.setVisibility(View.GONE);
            if (NetworkUtils.isConnected()) {
                getExpressionAddress("29");
            } else {
                isSuccessDownLoading = false;
                progress_ll.setVisibility(View.GONE);
                fail_again_ll.setVisibility(View.VISIBLE);
                if (clickExpressionlable == 2) {
                    send_expression.setVisibility(View.GONE);
                    delete_expression.setVisibility(View.GONE);
                }
            }
        } else {
            expression_download.setVisibility(View.GONE);
            tian_grid_view.setVisibility(View.VISIBLE);
            system_expression_rl.setVisibility(View.GONE);
            holiday_grid_view.setVisibility(View.GONE);
            showTianExpression("tiantian");
        }
        //选择系统表情进行拼接
        system_grid_view.setOnItemClickListener((parent, view, position, id) -> {
            // A system emotion is not sent; its bracketed name is inserted into the input at the
            // cursor.
            String name = EmoJiUtils.getInstance().systemList.get(position);
            showEmoJi(name);
        });
        //选择天天表情
        tian_grid_view.setOnItemClickListener((parent, view, position, id) -> {
            // A tiantian emotion is sent at once as a type-3 message: the position indexes
            // tianList, the list the grid shows, and the URL sent is the remote one from
            // tianPathMap, not the local file.
            String name = EmoJiUtils.getInstance().tianList.get(position);
            String url = EmoJiUtils.getInstance().tianPathMap.get(name);
            // Status 0 marks a record that was emitted and 1 one kept only locally because the
            // network or socket was down; the record is shown and stored either way.
            HealthConsultChatInfo chatInfo = saveLocalMsg();
            if (NetworkUtils.isConnected() && isSocketConnect) {
                chatInfo.setMessageStatus(0);
                HashMap<String, Object> map1 = sendMap();
                map1.put("type", 3);
                map1.put("msg", name);
                map1.put("url", url);
                sendMsg(map1);
            } else {
                chatInfo.setMessageStatus(1);
            }
            chatInfo.setType(3);
            chatInfo.setMsg(name);
            chatInfo.setUrl(url);
            chatInterFaceSetting(chatInfo);
        });
        //选择节日表情
        holiday_grid_view.setOnItemClickListener((parent, view, position, id) -> {
            // Same flow as the tiantian handler, reading holidayList and holidayPathMap instead.
            String name = EmoJiUtils.getInstance().holidayList.get(position);
            String url = EmoJiUtils.getInstance().holidayPathMap.get(name);
            HealthConsultChatInfo chatInfo = saveLocalMsg();
            if (NetworkUtils.isConnected() && isSocketConnect) {
                chatInfo.setMessageStatus(0);
                HashMap<String, Object> map = sendMap();
                map.put("type", 3);
                map.put("msg", name);
                map.put("url", url);
                sendMsg(map);
            } else {
                chatInfo.setMessageStatus(1);
            }
            chatInfo.setType(3);
            chatInfo.setMsg(name);
            chatInfo.setUrl(url);
            chatInterFaceSetting(chatInfo);
        });
    }

    /**
     * 这个回调方法是接收服务器发送过来的消息的。
     */
    private final Emitter.Listener pushEvent = args -> runOnUiThread(() -> {
        // Only logs the connection flag, on the main thread.
        Log.e("socket连接pushEvent  ", isSocketConnect + "  ");
    });

    /**
     * 这个回调方法是接收服务器端发送过来的消息的。
     */
    private final Emitter.Listener pullEvent = args -> runOnUiThread(() -> {
        // args[0] is the message JSON, parsed with Gson into HealthConsultChatInfo; messages of
        // any other session are ignored.
        String dialog = args[0].toString();
        Log.e("socket连接pullEvent  ", dialog + "  ");
        HealthConsultChatInfo chatInfo = JsonUtil.GsonToBean(dialog, HealthConsultChatInfo.class);
        int advisoryId = chatInfo.getAdvisoryId();
        int expertUid = chatInfo.getExpertUid();
        // 收到推送以后，调用已读接口
        if (advisoryId == advisoryid) {
            // Shown and stored like an outgoing message, so it takes part in the same time
            // grouping.
            chatInterFaceSetting(chatInfo);
            //客服回复，才调用session接口，获取真实时间
            if (!isOfficialReply) {
                querySessionList();
            }
            // The read receipt for this session and expert is sent 200 ms later.
            handlerEmitter = new Handler();
            handlerEmitter.postDelayed(() -> {
                ReadMessageUtil.getInstance().consultAlreadyReadMessage(advisoryId, expertUid);
            }, 200);
        }
    });
    /**
     * Shared by errorEvent, connect_error, error and disconnect: it clears isSocketConnect, so
     * later sends are stored with status 1 until a connect event arrives, and shows a hint to
     * leave and reconnect. The flag is written on the socket's thread; only the hint goes to the
     * main thread.
     */
    private final Emitter.Listener failEvent = args -> {
        isSocketConnect = false;
        Log.e("socket连接errorEvent  ", args[0].toString() + "  ");
        runOnUiThread(() -> SimpleHUD.showInfoMessageNoImage2(mContext, "连接断开，请退出重新连接"));
    };
    /**
     * The only place the flag is set back to true.
     */
    private final Emitter.Listener connectEvent = args -> {
        isSocketConnect = true;
    };

    /**
     * Offline it only shows a hint and leaves mSocket as it was, possibly null. Online it takes
     * the consult socket for the current user from SocketUtil and registers the listener fields,
     * the same instances that onRestart and onDestroy later remove with off.
     */
    private void initSocketClient() {
        if (NetworkUtils.isConnected()) {
            SocketUtil.getInstance().initConsult(LoginInfoSp.getInstance(mContext).getUserId());
            mSocket = SocketUtil.getInstance().getSocketConsult();
            mSocket.on("pushEvent", pushEvent);
            mSocket.on("pullEvent", pullEvent);
            mSocket.on("errorEvent", failEvent);
            mSocket.on("connect", connectEvent);
            mSocket.on("connect_error", failEvent);
            mSocket.on("error", failEvent);
            mSocket.on("disconnect", failEvent);
        } else {
            SimpleHUD.showInfoMessageNoImage(mContext, "网络不可用");
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg(HashMap<String, Object> map) {
        // Serializes the map with Gson and parses the result into an org.json JSONObject, so the
        // Socket.IO client sends it as a JSON object on pushEvent; a parse failure is only printed
        // and nothing is sent.
        String infoJson = JsonUtil.GsonString(map);
        JSONObject object1;
        try {
            object1 = new JSONObject(infoJson);
            Log.e("发送消息", object1.toString());
            mSocket.emit("pushEvent", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发消息保存过程。用于显示图片，表情，文字。
     */
    private HealthConsultChatInfo saveLocalMsg() {
        // The message id is the current time in milliseconds as text; againSend finds rows by this
        // id, and the timestamp is what time grouping and insertData use.
        HealthConsultChatInfo chatInfo = new HealthConsultChatInfo();
        chatInfo.setMessageId(String.valueOf(System.currentTimeMillis()));
        chatInfo.setAdvisoryId(advisoryid);
        chatInfo.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        chatInfo.setToUserid(ManagerId);
        chatInfo.setExpertUid(ManagerId);
        chatInfo.setIcon(LoginInfoSp.getInstance(mContext).getHeadPicUrl());
        chatInfo.setNickname(LoginInfoSp.getInstance(mContext).getNickName());
        chatInfo.setRole(1);
        chatInfo.setTimestamp(System.currentTimeMillis());
        return chatInfo;
    }

    /**
     * 发送封装
     */
    private HashMap<String, Object> sendMap() {
        // Common part of every outgoing payload; callers add type, msg and the URL keys. The
        // timestamp is read again here, so it can differ slightly from the one in the local
        // record.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("toUserid", ManagerId);
        map.put("advisoryId", advisoryid);
        map.put("expertUid", ManagerId);
        map.put("icon", LoginInfoSp.getInstance(mContext).getHeadPicUrl());
        map.put("nickname", LoginInfoSp.getInstance(mContext).getNickName());
        map.put("role", 1);
        map.put("timestamp", System.currentTimeMillis());
        map.put("clientVersion", Config.CLIENTVERSION);
        return map;
    }

    /**
     * Record being resent by againSend; it stays set after the resend.
     */
    private HealthConsultChatInfo deleteBean;

    /**
     * Single path for adding one message to the screen and the database. Example: with recordtime
     * 1,000,000 a message at 2,900,000 is 1,900,000 later, over 1,800,000, so it shows its time
     * and becomes the anchor; one at 2,700,000 is only 1,700,000 later and joins the group without
     * a time.
     */
    private void chatInterFaceSetting(HealthConsultChatInfo chatRecordInfo) {
        long timeStamp = chatRecordInfo.getTimestamp();
        if (timeStamp - recordtime > 1800000) {
            timeChatRecordBean = new ShowTimeChatRecordBean();
            timeChatRecordBean.setShowTime(0);
            recordtime = timeStamp;
        } else {
            timeChatRecordBean = new ShowTimeChatRecordBean();
            timeChatRecordBean.setShowTime(1);
        }
        timeChatRecordBean.setChatRecordInfo(chatRecordInfo);
        recordHistory.add(timeChatRecordBean);
        // Only the new row is announced to the adapter, so the list must have grown by exactly one
        // since the last notification.
        consultRecordAdapter.notifyItemInserted(recordHistory.size() - 1);
        scrollToBottom(chat_recyclerView);
        // This preference key is advisoryid alone, unlike the draft key userId plus advisoryid
        // that onPause and initData use.
        SharedPreferencesUtils.setParam(mContext, String.valueOf(advisoryid), "");
        insertData(timeChatRecordBean.getChatRecordInfo());
    }
    /**
     * 历史消息，数据库插入。
     */
    private void insertData(HealthConsultChatInfo chatInfo) {
        // Inserts only when queryConsultingTime finds no row for this session and timestamp, so a
        // message shown again after an unread fetch is not stored twice. It runs on the caller's
        // thread.
        long timeStamp = chatInfo.getTimestamp();
        List<HealthConsultChatInfo> queryList = dbManager.queryConsultingTime(advisoryid, timeStamp);
        if (queryList.size() == 0) {
            dbManager.insertConsultingData(chatInfo);
        }
    }
    /**
     * 删除历史消息，数据库数据。
     */
    private void deleteSingleData(final String timeStamp) {
        // Deletes on a worker thread by the string passed in, which againSend supplies as the
        // message id.
        ThreadManager.getInstance().getThread().execute(() -> dbManager.deleteConsultingData(timeStamp));
    }

    /**
     * Seeds recordHistory with a locally built entry of type 100 and showTime 1 before any history
     * exists, then creates the adapter with that list and a vertical LinearLayoutManager.
     */
    private void initConsultingChat() {
        ShowTimeChatRecordBean chatRecordData = new ShowTimeChatRecordBean();
        HealthConsultChatInfo info = saveLocalMsg();
        info.setType(100);
        chatRecordData.setShowTime(1);
        chatRecordData.setChatRecordInfo(info);
        recordHistory.add(chatRecordData);
        consultRecordAdapter = new ChatRecordRecycleViewAdapter(mContext, recordHistory);
        chat_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        chat_recyclerView.setAdapter(consultRecordAdapter);
    }
    /**
     * sqlite 历史消息记录加载
     */
    private void initConsultSQLiteRecord() {
        // Worker-thread reload of the whole session: the rebuilt list starts with the same
        // type-100 entry as initConsultingChat, followed by each stored row with time grouping,
        // and replaces recordHistory on the main thread before MESSAGE_INIT refreshes the adapter.
        ThreadManager.getInstance().getThread().execute(() -> {
            // The database is read on every load, so rows saved since the last load are included.
            consultBeans = dbManager.queryConsultingInfo(advisoryid);
            ArrayList<ShowTimeChatRecordBean> rebuilt = new ArrayList<>();
            ShowTimeChatRecordBean chatRecordData = new ShowTimeChatRecordBean();
            HealthConsultChatInfo info = saveLocalMsg();
            info.setType(100);
            chatRecordData.setShowTime(1);
            chatRecordData.setChatRecordInfo(info);
            rebuilt.add(chatRecordData);
            // With no stored rows it returns without swapping, so recordHistory keeps whatever it
            // held, including messages added since the screen opened.
            if (consultBeans.size() <= 0) {
                return;
            }
            for (int i = 0; i < consultBeans.size(); i++) {
                HealthConsultChatInfo chatRecordInfo = consultBeans.get(i);
                long timeStamp = consultBeans.get(i).getTimestamp();
                // The first stored row always shows its time and becomes the anchor.
                if (i == 0) {
                    recordtime = timeStamp;
                    chatModelBean = new ShowTimeChatRecordBean();
                    chatModelBean.setShowTime(0);
                } else {
                    if (timeStamp - recordtime > 1800000) {
                        chatModelBean = new ShowTimeChatRecordBean();
                        chatModelBean.setShowTime(0);
                        recordtime = timeStamp;
                    } else {
                        chatModelBean = new ShowTimeChatRecordBean();
                        chatModelBean.setShowTime(1);
                    }
                }
                chatModelBean.setChatRecordInfo(chatRecordInfo);
                rebuilt.add(chatModelBean);
            }
            runOnUiThread(() -> {
                recordHistory.clear();
                recordHistory.addAll(rebuilt);
                setMessage("", MESSAGE_INIT);
            });
        });
    }

    /**
     * Routes every click by view id; the tab, retry, send and delete branches also keep the
     * emotion panel's buttons in step with the input text.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_health_consultation_back) {
            finish();
        } else if (id == R.id.input_chat_text) {
            // A second tap on the input brings back the cursor and focus and closes the emotion
            // panel.
            input_chat_text.setCursorVisible(true);// 再次点击显示光标
            input_chat_text.requestFocus();//获取焦点
            input_chat_text.setFocusableInTouchMode(true);
            if (isPictureSelect) {
                isPictureSelect = false;
                phone_picture_rl.setVisibility(View.GONE);
            }
        } else if (id == R.id.again_consult) {
            // Opens HealthManagerListActivity without finishing this screen.
            startActivity(new Intent(this, HealthManagerListActivity.class));
        } else if (id == R.id.send_picture_shot) {
            // Closes the panel, runs initPermission on Android 6.0 and later, and opens the bottom
            // menu only if hasPermission is true when initPermission returns; the permission
            // callbacks below are what set it.
            if (isPictureSelect) {
                isPictureSelect = false;
                phone_picture_rl.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initPermission(mContext);
            }
            if (hasPermission) {
                // Built on demand because DialogDismis drops the dialog after every choice.
                if (bottomMenuDialog == null) {
                    bottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 10);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            }
        } else if (id == R.id.expression_list) {
            // Hides the keyboard, flips the panel flag and applies it 200 ms later, so the panel
            // change comes after the keyboard hide; opening the panel also refreshes the whole
            // chat list.
            hideKey();
            if (handler == null){
                return;
            }
            isPictureSelect = !isPictureSelect;
            handler.postDelayed(() -> {
                if (isPictureSelect) {
                    phone_picture_rl.setVisibility(View.VISIBLE);
                    consultRecordAdapter.notifyDataSetChanged();
                } else {
                    phone_picture_rl.setVisibility(View.GONE);
                }
            }, 200);
        } else if (id == R.id.gourd_tian) {
            // The three tab buttons share one pattern: store the tab in clickExpressionlable,
            // highlight its button and reset the other two, then either download its group when
            // the folder is absent or empty, or show its grid from the stored lists. Tab 1 uses
            // group 29 and the tiantian folder.
            clickExpressionlable = 1;
            Drawable drawable_yellow = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape, null);
            gourd_tian.setBackground(drawable_yellow);
            Drawable drawable = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null);
            gourd_system.setBackground(drawable);
            gourd_holiday.setBackground(ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null));
            if (!isExpressionExist("tiantian")) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.GONE);
                getExpressionAddress("29");
            } else {
                expression_download.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.VISIBLE);
                system_expression_rl.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.GONE);
                showTianExpression("tiantian");
            }
        } else if (id == R.id.gourd_system) {
            // Tab 2 also shows the send and delete buttons, enabled and coloured only when the
            // input has text, because this tab inserts into the input rather than sending. It uses
            // group 1 and the system folder.
            clickExpressionlable = 2;
            Drawable drawable_yellow = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape, null);
            gourd_system.setBackground(drawable_yellow);
            Drawable drawable = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null);
            gourd_tian.setBackground(drawable);
            gourd_holiday.setBackground(ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null));
            send_expression.setVisibility(View.VISIBLE);
            delete_expression.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(input_chat_text.getText().toString())) {
                Drawable gray_drawable = ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null);
                send_expression.setBackground(gray_drawable);
                delete_expression.setBackground(ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null));
                delete_expression.setTextColor(getResources().getColor(R.color.white));
                send_expression.setEnabled(false);
                delete_expression.setEnabled(false);
            } else {
                Drawable drawable_gray = ResourcesCompat.getDrawable(getResources()
                        , R.drawable.send_expression_bg, null);
                send_expression.setBackground(drawable_gray);
                Drawable drawable_yellow1 = ResourcesCompat.getDrawable(getResources()
                        , R.drawable.delete_expression_bg, null);
                delete_expression.setBackground(drawable_yellow1);
                delete_expression.setTextColor(getResources().getColor(R.color.color_333333));
                send_expression.setEnabled(true);
                delete_expression.setEnabled(true);
            }
            if (!isExpressionExist("system")) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.GONE);
                getExpressionAddress("1");
            } else {
                expression_download.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.VISIBLE);
                holiday_grid_view.setVisibility(View.GONE);
                showTianExpression("system");
            }
        } else if (id == R.id.gourd_holiday) {
            // Tab 3 uses group 30 and the holiday folder.
            clickExpressionlable = 3;
            Drawable drawable_yellow = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape, null);
            gourd_holiday.setBackground(drawable_yellow);
            Drawable drawable = ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null);
            gourd_tian.setBackground(drawable);
            gourd_system.setBackground(ResourcesCompat.getDrawable(getResources()
                    , R.drawable.gourd_shape_nomal, null));
            if (!isExpressionExist("holiday")) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.GONE);
                getExpressionAddress("30");
            } else {
                expression_download.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.VISIBLE);
                showTianExpression("holiday");
            }
        } else if (id == R.id.down_again) {
            // Retry after a failure: resets the flag and downloads the current tab's group again,
            // with labels 1, 2 and 3 mapping to groups 29, 1 and 30.
            isSuccessDownLoading = true;
            if (clickExpressionlable == 1) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.GONE);
                getExpressionAddress("29");
            } else if (clickExpressionlable == 2) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                holiday_grid_view.setVisibility(View.GONE);
                getExpressionAddress("1");
            } else if (clickExpressionlable == 3) {
                expression_download.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);
                fail_again_ll.setVisibility(View.GONE);
                tian_grid_view.setVisibility(View.GONE);
                system_expression_rl.setVisibility(View.GONE);
                getExpressionAddress("30");
            }
        } else if (id == R.id.send_expression) {
            // Sends the input as text through the handler, which empties it, then greys out both
            // buttons since the input will be empty.
            if (TextUtils.isEmpty(input_chat_text.getText().toString())) {
                ToastUtils.showShortToast("消息不能为空");
            } else {
                setMessage(input_chat_text.getText().toString(), MESSAGE_TEXT_SUCCEED);
                Drawable gray_drawable = ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null);
                send_expression.setBackground(gray_drawable);
                delete_expression.setBackground(ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null));
                delete_expression.setTextColor(getResources().getColor(R.color.white));
                send_expression.setEnabled(false);
                delete_expression.setEnabled(false);
            }

        } else if (id == R.id.delete_expression) {
            // Removes one character or one whole bracketed emotion before the cursor, then greys
            // out both buttons if the input has become empty.
            deleteContent();
            if (TextUtils.isEmpty(input_chat_text.getText().toString())) {
                Drawable gray_drawable = ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null);
                send_expression.setBackground(gray_drawable);
                delete_expression.setBackground(ResourcesCompat.getDrawable(getResources()
                        , R.drawable.expression_gray_btn_bg, null));
                delete_expression.setTextColor(getResources().getColor(R.color.white));
                send_expression.setEnabled(false);
                delete_expression.setEnabled(false);
            }
        }
    }

    /**
     * 获取最新的未读消息
     */
    private void getUnReadMessage() {
        // Online it fetches unread messages first and reloads history afterwards; offline it
        // reloads history from the database only.
        if (NetworkUtils.isConnected()) {
            queryUnreadMessage(advisoryid, ManagerId);
        } else {
            initConsultSQLiteRecord();
        }
    }

    /**
     * Wraps a code and a string in a Message for handler, so callers on worker threads get their
     * UI work done on the main thread.
     */
    private void setMessage(String msg, int type) {
        Message message = new Message();
        message.arg1 = type;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Created on the main thread with the activity, so it runs on the main looper. Each message
     * first builds a fresh local record with saveLocalMsg; only the text and image codes use it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HealthConsultChatInfo chatInfo = saveLocalMsg();
            switch (msg.arg1) {
                // Emits a type-0 message when connected, shows and stores it, empties the input
                // and clears the saved draft so onPause has nothing stale left to restore.
                case MESSAGE_TEXT_SUCCEED:
                    if (NetworkUtils.isConnected() && isSocketConnect) {
                        chatInfo.setMessageStatus(0);
                        HashMap<String, Object> map = sendMap();
                        map.put("type", 0);
                        map.put("msg", msg.obj);
                        sendMsg(map);
                    } else {
                        chatInfo.setMessageStatus(1);
                    }
                    chatInfo.setType(0);
                    chatInfo.setMsg((String) msg.obj);
                    chatInterFaceSetting(chatInfo);
                    input_chat_text.setText("");
                    SharedPreferencesUtils.setParam(mContext, userId + String.valueOf(advisoryid), "");
                    break;
                // The record is shown only after uploadPic succeeds. Offline, the bitmap at the
                // head of Bimp.bmp is dropped so the queue stays paired with later image messages,
                // and this message is neither shown nor stored.
                case MESSAGE_IMAGE_SUCCEED:
                    chatInfo.setType(1);
                    if (NetworkUtils.isConnected() && isSocketConnect) {
                        chatInfo.setMessageStatus(0);
                        uploadPic(chatInfo);
                    } else {
                        chatInfo.setMessageStatus(1);
                        Bimp.bmp.remove(0);
                    }
                    break;
                // Counts one finished file. Progress is finished over total times 100, truncated:
                // with 40 files, 3 done gives 7 and 40 done gives 100. Values up to 5 are not
                // drawn. At exactly 100 the download view hides, the counter resets and the group
                // named in msg.obj is shown.
                case WRITE_SUCCESS:
                    sum = sum + 1;
                    int now = (int) ((sum * 1.0f / gourd_tiantian_emotions.size()) * 100f);
                    if (now > 5) {
                        progress_display.setProgress(now);
                    }
                    if (now == 100) {
                        expression_download.setVisibility(View.GONE);
                        sum = 0;
                        if ("tiantian".equals(msg.obj)) {
                            tian_grid_view.setVisibility(View.VISIBLE);
                        } else if ("system".equals(msg.obj)) {
                            system_expression_rl.setVisibility(View.VISIBLE);
                            send_expression.setVisibility(View.VISIBLE);
                            delete_expression.setVisibility(View.VISIBLE);
                        } else if ("holiday".equals(msg.obj)) {
                            holiday_grid_view.setVisibility(View.VISIBLE);
                        }
                        showTianExpression((String) msg.obj);
                    }
                    break;
                // After a full reload the adapter gets the list and the view jumps to the newest
                // message.
                case MESSAGE_INIT:
                    if (recordHistory.size() > 0) {
                        consultRecordAdapter.addDatas(recordHistory);
                        scrollToBottom(chat_recyclerView);
                    }
                    break;
                // msg.obj holds the row count before the older page was added. Example: 20 rows
                // before and 40 after scroll to position 21, near the first row that was already
                // on screen; finishRefresh then ends the pull animation.
                case MESSAGE_REFRESH:
                    if (recordHistory.size() > 0) {
                        consultRecordAdapter.addDatas(recordHistory);
                    }
                    Integer refreshsize = DataParseUtil.StringToInt((String) msg.obj);
                    if (recordHistory.size() > refreshsize) {
                        chat_recyclerView.scrollToPosition(recordHistory.size() - refreshsize + 1);
                    }
                    srl_refresh.finishRefresh();
                    break;
            }
        }
    };

    /**
     * Called from onResume, so pictures queued in onActivityResult are handled when the screen
     * comes back.
     */
    private void sendPicture() {
        ThreadFactorys.start(() -> {
            // Bimp.max counts how many picked paths have already been decoded. The loop decodes
            // every path added since then and posts one image message per path. A path whose
            // decode throws is skipped.
            while (Bimp.max != Bimp.drr.size()) {
                try {
                    String path = Bimp.drr.get(Bimp.max);
                    Bitmap bm = BitmapUtilities.rotaingImageView(BitmapUtilities.getPicRotate(path),
                            Bimp.revitionImageSize2(path));
                    Bimp.bmp.add(bm);
                    Bimp.max += 1;
                    // Posts code 2, MESSAGE_IMAGE_SUCCEED, once per decoded bitmap; the handler
                    // pairs each message with the head of Bimp.bmp.
                    setMessage("", 2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Bimp.max += 1;
                }
            }
        });
    }

    private void uploadPic(HealthConsultChatInfo chatInfo) {
        // Takes the oldest decoded bitmap, so each image message uploads its own picture. The
        // success and error paths reset the queue once every picked path is decoded and taken.
        File file = PictureUtil.compressImage3File(Bimp.bmp.remove(0), 100, 0);
        HashMap<String, Object> params = new HashMap<>();
        // The map key is the field name files followed by the filename in form-header syntax, and
        // the compressed File is its value.
        String fileKey = "files\"; filename=\"" + file.getName();
        Log.e("countDownTimer11111", fileKey + "   上传图片");
        params.put(fileKey, file);
        new ApiImpl().uploadPicConsult(new BaseCallBack<ShopCustomerUploadResponse>(mContext) {
            @Override
            public void onSuccess(ShopCustomerUploadResponse shopCustomerUploadResponse) {
                // The picture's public URL is the base address plus the returned save path and
                // save name. It is put under both URL keys, and the record is shown, stored and
                // emitted as type 1 only at this point.
                String picPath = UrlContanier.php_base + shopCustomerUploadResponse.getSavepath()
                        + shopCustomerUploadResponse.getSavename();
                chatInfo.setOriginal(picPath);
                chatInfo.setThumbnail(picPath);
                chatInterFaceSetting(chatInfo);
                HashMap<String, Object> map = sendMap();
                map.put("type", 1);
                map.put("original", picPath);
                map.put("thumbnail", picPath);
                sendMsg(map);
                resetPictureQueue();
                Log.e("countDownTimer11111", shopCustomerUploadResponse.getSavename() + "上传图片");
                Log.e("countDownTimer11111", shopCustomerUploadResponse.getSavepath() + "上传图片");
            }

            @Override
            public void onError(Throwable e) {
                // On failure the message is neither shown nor stored; only the queue check runs.
                super.onError(e);
                resetPictureQueue();
                Log.e("countDownTimer11111", e + "上传图片");
            }
        }, mContext, params);
    }

    private void resetPictureQueue() {
        // The picked paths are reset only after every decoded picture has been taken for upload.
        if (Bimp.bmp.isEmpty() && Bimp.max == Bimp.drr.size()) {
            Bimp.drr.clear();
            Bimp.max = 0;
        }
    }

    /**
     * Global layout callback that detects the soft keyboard by comparing the root view height with
     * the visible frame. Example: a 2000 px root with a visible bottom at 1200 hides 800 px, more
     * than 500, so it counts as open and the chat jumps to its last item.
     */
    public void addLayoutListener(View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                // 软键盘弹起后所占区域大于总区域的1/4
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // How far the bottom of the given view reaches below the visible area.
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;

                    chat_recyclerView.scrollToPosition(recordHistory.size() - 1);
                    main.scrollTo(0, srollHeight);
                } else {
                    // 键盘收回后
                    main.scrollTo(0, 0);
                }
                // With the emotion panel open the chat also jumps to its last item.
                if (isPictureSelect) {
                    chat_recyclerView.scrollToPosition(recordHistory.size() - 1);
                }
                // Runs on every layout pass whichever branch was taken, so main ends unscrolled.
                main.scrollTo(0, 0);
            }
        });
    }

    /**
     * Two steps: first the last item is placed at the top, then after layout, once its view
     * exists, it is offset by list height minus item height so its bottom meets the list's bottom.
     * Example: a 1500 px list and a 300 px item give offset 1200. If the view is still absent only
     * the first step applies.
     */
    private void scrollToBottom(final RecyclerView rvChat) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) rvChat.getLayoutManager();
        final int lastPosition = rvChat.getAdapter().getItemCount() - 1;
        layoutManager.scrollToPositionWithOffset(lastPosition, 0);
        rvChat.post(() -> {
            View lastView = layoutManager.findViewByPosition(lastPosition);
            if (lastView != null) {
                int lastViewHeight = lastView.getMeasuredHeight();
                layoutManager.scrollToPositionWithOffset(lastPosition, rvChat.getMeasuredHeight() - lastViewHeight);
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideKey() {
        View view1 = this.input_chat_text;
        if (view1.getContext() == null) {
            return;
        }
        // Without a window token the input is not attached, so there is no keyboard to hide.
        IBinder token = view1.getWindowToken();
        if (token == null) {
            return;
        }
        //拿到InputMethodManager
        InputMethodManager imm =
                (InputMethodManager) this.input_chat_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //表示从window中移除输入法
        imm.hideSoftInputFromWindow(this.input_chat_text.getWindowToken(), 0);
    }

    /**
     * Closes the keyboard, the emotion panel and the bottom menu; onRestart uses it so the screen
     * comes back with none of them open.
     */
    private void hideInputUI() {
        hideKey();
        if (isPictureSelect) {
            isPictureSelect = false;
            phone_picture_rl.setVisibility(View.GONE);
        }
        DialogDismis();
    }

    /**
     * A touch-down that isShouldHideInput accepts closes the keyboard and the panel before normal
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(input_chat_text, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(input_chat_text.getWindowToken(), 0);
                }
                if (isPictureSelect) {
                    isPictureSelect = false;
                    phone_picture_rl.setVisibility(View.GONE);
                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /***
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时不能让其隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false for anything that is not an EditText.
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Only the input's left and top edges are compared: with the input at (0, 400), a
            // touch at (10, 50) lies above it and hides the keyboard, while any touch right of and
            // below that corner keeps it.
            if (event.getX() < left || event.getY() < top) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Marks the restart for queryUnreadMessage. If the socket is flagged as down, the old socket
     * is disconnected and its listeners removed before initSocketClient registers them again, so
     * these listeners are not attached twice.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isReStart = true;
        if (!isSocketConnect) {
            if (mSocket != null) {
                mSocket.disconnect();
                isSocketConnect = false;
                if (pushEvent != null) {
                    mSocket.off("pushEvent", pushEvent);
                }
                if (pullEvent != null) {
                    mSocket.off("pullEvent", pullEvent);
                }
                if (connectEvent != null) {
                    mSocket.off("connect", connectEvent);
                }
                if (failEvent != null) {
                    mSocket.off("connect_error", failEvent);
                    mSocket.off("error", failEvent);
                    mSocket.off("disconnect", failEvent);
                }
            }
            initSocketClient();
        }
        hideInputUI();
    }

    /**
     * Runs after onCreate on first start and on each return: decode newly picked pictures, refresh
     * the session state and countdown, then fetch unread messages and reload history.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendPicture();
        querySessionList();
        getUnReadMessage();
    }

    /**
     * Saves the trimmed input as the draft under userId plus advisoryid, and the save time in
     * milliseconds under userId plus ManagerId; an empty input clears the draft.
     */
    @Override
    protected void onPause() {
        super.onPause();
        String string = input_chat_text.getText().toString().trim();
        if (!TextUtils.isEmpty(string)) {
            Log.e("countDownTimer", string + "保存草稿");
            SharedPreferencesUtils.setParam(mContext, userId + String.valueOf(advisoryid), string);
            SharedPreferencesUtils.setParam(mContext, userId + String.valueOf(ManagerId),
                    String.valueOf(System.currentTimeMillis()));
        } else {
            SharedPreferencesUtils.setParam(mContext, userId + String.valueOf(advisoryid), "");
        }
    }

    /**
     * 关闭页面时释放连接和计时器
     */
    @Override
    protected void onDestroy() {
        // Disconnects the socket and removes the listeners registered in initSocketClient before
        // the screen goes away.
        if (mSocket != null) {
            mSocket.disconnect();
            isSocketConnect = false;
            if (pushEvent != null) {
                mSocket.off("pushEvent", pushEvent);
            }
            if (pullEvent != null) {
                mSocket.off("pullEvent", pullEvent);
            }
            if (connectEvent != null) {
                mSocket.off("connect", connectEvent);
            }
            if (failEvent != null) {
                mSocket.off("connect_error", failEvent);
                mSocket.off("error", failEvent);
                mSocket.off("disconnect", failEvent);
            }
        }
        // Removing pending messages and posts keeps delayed UI work, such as the end UI or
        // reloads, from running after the views are gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerEmitter != null) {
            handlerEmitter.removeCallbacksAndMessages(null);
        }
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

        // Glide's request on the avatar is cleared only when the activity is neither destroyed nor
        // finishing, and an IllegalArgumentException from Glide is ignored.
        if (!isDestroyed() && !isFinishing()) {
            try {
                Glide.with(mContext).clear(manager_pic);
            } catch (IllegalArgumentException e) {
            }
        }
        super.onDestroy();
    }

    /**
     * Creates the timer only when none exists, so callers cancel and null it first to apply a new
     * duration, as querySessionList does; it ticks each second.
     */
    public void startDownTime(long time) {
        if (downTimer == null) {
            downTimer = new CountDownTimer(time, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // m is the whole seconds left. Below 3000 seconds, 50 minutes, the text comes
                    // from DateUtil.timeCeilParse, otherwise from timeFloorParse.
                    long m = millisUntilFinished / 1000;
                    Log.e("DownTimer", m + "s");
                    // Text and label are visible only after the expert has replied, state 1; in
                    // state 0 the timer runs hidden.
                    if (isOfficialReply) {
                        down_time.setVisibility(View.VISIBLE);
                        after_end.setVisibility(View.VISIBLE);
                        if (m < 3000) {
                            String time = DateUtil.timeCeilParse(millisUntilFinished);
                            down_time.setText(time);
                        } else {
                            String time = DateUtil.timeFloorParse(millisUntilFinished);
                            down_time.setText(time);
                        }
                    } else {
                        down_time.setVisibility(View.GONE);
                        after_end.setVisibility(View.GONE);
                    }
                }

                // When time runs out the timer is dropped, the session is queried again after 500
                // ms to pick up its new state, and quick entry is cleared. callNum caps this at
                // four queries per screen: the fifth and later expiries skip the query.
                @Override
                public void onFinish() {
                    if (downTimer != null) {
                        downTimer.cancel();
                        downTimer = null;
                    }
                    Log.e("DownTimer", "结束" + "  s");
                    handler.postDelayed(() -> {
                        callNum++;
                        if (callNum < 5) {
                            querySessionList();
                        }
                    }, 500);
                    SharedPreferencesUtils.setParam(mContext, "QUICK_ENTRY_ID", 0);
                }
            };
        }
        downTimer.start();
    }

    /**
     * Nulls the field too, so onClick builds a new dialog next time.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * Inserts an empty MediaStore image entry titled with getPhotoFileName and passes its Uri as
     * EXTRA_OUTPUT so the camera writes into it; onActivityResult deletes the entry if the capture
     * does not end with RESULT_OK. Without mounted external storage only a toast is shown.
     */
    public void startCapture() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
            photoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } else {
            ToastUtils.showShortToast("手机没有sd卡");
        }
    }

    /*
     * 指定目录下创建文件并返回文件句柄
     */
    public File getFilePath(String makeFileDir, String filename) {
        // Joins directory and name by plain concatenation, so makeFileDir has to end with a
        // separator; the directory is created first.
        File file = null;
        // 创建目录
        makeFileDirectory(makeFileDir);
        try {
            file = new File(makeFileDir + filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 创建目录
     */
    public void makeFileDirectory(String dir) {
        // mkdir creates only the last level, so the parent directory must already exist; failures
        // are only printed.
        try {
            File upLoadDirectory = new File(dir);
            if (!upLoadDirectory.exists()) {
                upLoadDirectory.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存照片名称.
     */
    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        // The quoted IMG is literal, followed by the date and the time to the second, so two
        // captures in the same second get the same title.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Handles request code 100 only. From Android 13 on, entries 1, 4 and 5 of
     * request13Permissions must all be granted; earlier versions check entries 1 and 4 of
     * requestPermissions. On Android 13 and later the settings hint appears from the second
     * refusal on, tracked by VariableUtil's refusePermission flag; earlier versions show it at
     * once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(HealthConsultingActivity.this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(HealthConsultingActivity.this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(HealthConsultingActivity.this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED){
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(HealthConsultingActivity.this, PermissionUtils.request13Permissions[1])
                            || !ActivityCompat.shouldShowRequestPermissionRationale(HealthConsultingActivity.this, PermissionUtils.request13Permissions[4])
                            || !ActivityCompat.shouldShowRequestPermissionRationale(HealthConsultingActivity.this, PermissionUtils.request13Permissions[5])) {
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_save_pic));
                        }
                        VariableUtil.getInstance().refusePermission = true;
                    }
                }
            } else {
                if (ActivityCompat.checkSelfPermission(HealthConsultingActivity.this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(HealthConsultingActivity.this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_save_camera));
                }
            }
        }
    }

    /**
     * Receives the permissions not yet granted. If entry 1 or 4 of requestPermissions is among
     * them, it shows the settings hint when neither may be asked again, or requests both again;
     * otherwise, or with an empty list, hasPermission becomes true.
     */
    @Override
    public void openPermission(List<String> mPerList) {
        if (mPerList.size() > 0) {
            boolean flagSi = true;
            for (String per : mPerList) {
                if (PermissionUtils.requestPermissions[1].equals(per) || mPerList.contains(PermissionUtils.requestPermissions[4])) {
                    flagSi = false;
                }
            }
            if (!flagSi) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(HealthConsultingActivity.this, PermissionUtils.requestPermissions[1])
                        && !ActivityCompat.shouldShowRequestPermissionRationale(HealthConsultingActivity.this, PermissionUtils.requestPermissions[4])) {//设置为不在询问，需要引导去设置页
                    PermissionUtils.getInstance().showMessageOKCancel(HealthConsultingActivity.this, getResources().getString(R.string.permission_save_camera));
                } else {//未设置为不在询问，需引导弹权限框重试
                    PermissionUtils.requestPermission(HealthConsultingActivity.this, 1);
                    PermissionUtils.requestPermission(HealthConsultingActivity.this, 4);
                }
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    /**
     * Same decision for entries 1, 4 and 5 of request13Permissions, except that all three are
     * requested together again whenever any is among them.
     */
    @Override
    public void openPermissionAndroid13(List<String> mPerList) {
        if (mPerList.size() > 0) {
            boolean flagSi = true;
            for (String per : mPerList) {
                if (PermissionUtils.request13Permissions[1].equals(per) || mPerList.contains(PermissionUtils.request13Permissions[4])
                        || mPerList.contains(PermissionUtils.request13Permissions[5])) {
                    flagSi = false;
                }
            }
            if (!flagSi) {
                List<String> permissionList = new ArrayList<>();
                permissionList.add(PermissionUtils.request13Permissions[1]);
                permissionList.add(PermissionUtils.request13Permissions[4]);
                permissionList.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(HealthConsultingActivity.this, permissionList);
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ActivityResult返回   ", resultCode + " ");
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == CAMERA_WITH_DATA && resultCode != RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        switch (requestCode) {
            // Prefers a Uri returned in data, else the Uri handed to the camera. The resolved path
            // gets a leading slash and is queued only on RESULT_OK while fewer than 9 are pending.
            case CAMERA_WITH_DATA: {
                Uri uri = null;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else if (photoUri != null) {
                    uri = photoUri;
                } else {
                    return;
                }
                path = PictureUtil.getPath(this, uri);
                if (null == path) {
                    return;
                }
                if (Bimp.drr.size() < MAX_UPLOAD_NUM && resultCode == RESULT_OK) {
                    path = "/" + path;
                    Log.v("TAG", "path:" + path);
                    Bimp.drr.add(path);
                }
            }
            break;
            // The picker returns a list of Uris under result; paths are queued until Bimp.drr
            // holds 9, and the rest are dropped.
            case PHOTO_PICKED_WITH_DATA: {
                if (data == null) {
                    return;
                }
                ArrayList<Uri> paths = data.getParcelableArrayListExtra("result");
                if (paths != null) {
                    for (int i = 0; i < paths.size(); i++) {
                        if (Bimp.drr.size() < MAX_UPLOAD_NUM) {
                            Log.v("TAG", "paths:" + paths.get(i).getPath());
                            Bimp.drr.add(paths.get(i).getPath());
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * The request filters by user and expert only; advisoryId is used just for the read receipt.
     * Unread messages are shown and stored one by one, then 200 ms later the receipt is sent and
     * history reloaded. On a restart the reload happens only if something was unread, after
     * emptying consultBeans. A failed request falls back to the database reload.
     */
    private void queryUnreadMessage(final int advisoryId, final int expertUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("expertUid", expertUid);
        new ApiImpl().consultUnreadMessage(new CallBack<List<HealthConsultChatInfo>>(this) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<HealthConsultChatInfo> consultLocalRecordList) {
                int size = consultLocalRecordList.size();
                if (size != 0) {
                    for (int i = 0; i < consultLocalRecordList.size(); i++) {
                        chatInterFaceSetting(consultLocalRecordList.get(i));
                    }
                }
                Log.e("未读取消息  ", size + "  " + isReStart);
                if (handler == null){
                    return;
                }
                handler.postDelayed(() -> {
                    if (!isReStart) {
                        ReadMessageUtil.getInstance().consultAlreadyReadMessage(advisoryId, expertUid);
                        initConsultSQLiteRecord();
                    } else {
                        isReStart = false;
                        if (size != 0) {
                            consultBeans.clear();
                            ReadMessageUtil.getInstance().consultAlreadyReadMessage(advisoryId, expertUid);
                            initConsultSQLiteRecord();
                        }
                    }

                }, 200);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                initConsultSQLiteRecord();
            }
        }, params);
    }
    /**
     * 获取表情列表并逐个下载
     */
    private void getExpressionAddress(String groupId) {
        // Clears the group's in-memory list and local-path map plus the combined allList and
        // allMap, then queues one download per emotion. Groups 29, 1 and 30 are stored in the
        // tiantian, system and holiday folders, and queuing stops at the first item after a
        // failure has been seen.
        clearListMap(groupId);
        sum = 0;
        new ApiImpl().downExpressionList(new BaseCallBack<ShopExpressionResponse>(mContext) {
            @Override
            public void onSuccess(ShopExpressionResponse shopExpressionResponse) {
                gourd_tiantian_emotions = shopExpressionResponse.getEmotions();
                String url;
                for (int i = 0; i < gourd_tiantian_emotions.size(); i++) {
                    url = gourd_tiantian_emotions.get(i).getPicurl();
                    String name = gourd_tiantian_emotions.get(i).getName();
                    String[] split = url.split("/");
                    // The file keeps the last URL segment as its name: a picurl ending in
                    // /a/b/smile.png is saved as smile.png.
                    String pictureName = split[split.length - 1];//文件名
                    switch (groupId) {
                        case "29":
                            fileName = "tiantian";
                            break;
                        case "1":
                            fileName = "system";
                            break;
                        case "30":
                            fileName = "holiday";
                            break;
                    }
                    downExpression(url, pictureName, fileName, name);
                    if (!isSuccessDownLoading) {
                        progress_ll.setVisibility(View.GONE);
                        fail_again_ll.setVisibility(View.VISIBLE);
                        if (clickExpressionlable == 2) {
                            send_expression.setVisibility(View.GONE);
                            delete_expression.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isSuccessDownLoading = false;
                progress_ll.setVisibility(View.GONE);
                fail_again_ll.setVisibility(View.VISIBLE);
                if (clickExpressionlable == 2) {
                    send_expression.setVisibility(View.GONE);
                    delete_expression.setVisibility(View.GONE);
                }
            }
        }, groupId);
    }

    /**
     * Fetches one file with a new OkHttpClient on OkHttp's own threads; a network failure switches
     * the panel to the retry row on the main thread, and any response is handed to downPic.
     */
    private void downExpression(String url, String pictureName, String fileName, String name) {
        OkHttpClient okHttpClient =  new OkHttpClient();
        final Request request = new Request.Builder().url(url).get().build();
        final Call requestCall = okHttpClient.newCall(request);
        requestCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("countDownTimer11111", e + "");
                runOnUiThread(() -> {
                    isSuccessDownLoading = false;
                    progress_ll.setVisibility(View.GONE);
                    fail_again_ll.setVisibility(View.VISIBLE);
                    if (clickExpressionlable == 2) {
                        send_expression.setVisibility(View.GONE);
                        delete_expression.setVisibility(View.GONE);
                    }
                    SimpleHUD.showInfoMessageNoImage(mContext, "获取数据失败，请检查网络");
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Log.e("countDownTimer1", " VS1111 ");
                downPic(response, pictureName, fileName, name,url);
            }
        });
    }

    /**
     * Copies the body in 2 KB chunks on a worker thread, then registers the emotion under its
     * bracketed name: name smile becomes key [smile], mapped to the local file path in the group's
     * map and to the remote URL in its path map, and all three collections are saved to
     * preferences. Each stored file posts WRITE_SUCCESS to advance the progress.
     */
    private void downPic(Response response, String pictureName, String fileName, String name, String path) {
        ThreadManager.getInstance().getThread().execute(()-> {
            InputStream is = null;
            byte[] buf = new byte[2 * 1024];
            int len;
            FileOutputStream fos = null;
            // 储存下载文件的目录
            File file;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Emotion files go under Pictures/data/com.lorrero.dascom/<group> in app external
                // storage when storage is mounted, and in internal files otherwise.
                // isExpressionExist and expressionPath use the same layout.
                file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + fileName + File.separator);
            } else {
                file = new File(getFilesDir() + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + fileName + File.separator);
            }
            file.mkdirs();
            try {
                if (response != null) {
                    is = response.body().byteStream();
                    File personalityFile = new File(file, pictureName);
                    fos = new FileOutputStream(personalityFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Looked up right after writing, in the same folder that isExpressionExist and
                    // expressionFile scan; if expressionPath returns null, the failure branch
                    // below runs.
                    String picture = expressionPath(fileName, pictureName).getAbsolutePath();
                    if ("tiantian".equals(fileName)) {
                        EmoJiUtils.getInstance().tianList.add("[" + name + "]");
                        EmoJiUtils.getInstance().tianMap.put("[" + name + "]", picture);
                        EmoJiUtils.getInstance().tianPathMap.put("[" + name + "]", path);
                        //并保存
                        SharedPreferencesUtils.saveExpressionList(mContext, "TIANLIST", EmoJiUtils.getInstance().tianList);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "TIANMAP", EmoJiUtils.getInstance().tianMap);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "TIANPATHMAP", EmoJiUtils.getInstance().tianPathMap);

                    } else if ("system".equals(fileName)) {
                        EmoJiUtils.getInstance().systemList.add("[" + name + "]");
                        EmoJiUtils.getInstance().systemMap.put("[" + name + "]", picture);
                        EmoJiUtils.getInstance().systemPathMap.put("[" + name + "]", path);
                        //并保存
                        SharedPreferencesUtils.saveExpressionList(mContext, "SYSTEMLIST", EmoJiUtils.getInstance().systemList);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "SYSTEMMAP", EmoJiUtils.getInstance().systemMap);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "SYSTEMPATHMAP", EmoJiUtils.getInstance().systemPathMap);
                    } else if ("holiday".equals(fileName)) {
                        EmoJiUtils.getInstance().holidayList.add("[" + name + "]");
                        EmoJiUtils.getInstance().holidayMap.put("[" + name + "]", picture);
                        EmoJiUtils.getInstance().holidayPathMap.put("[" + name + "]", path);
                        //并保存
                        SharedPreferencesUtils.saveExpressionList(mContext, "HOLIDAYLIST", EmoJiUtils.getInstance().holidayList);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "HOLIDAYMAP", EmoJiUtils.getInstance().holidayMap);
                        SharedPreferencesUtils.saveExpressionMap(mContext, "HOLIDAYPATHMAP", EmoJiUtils.getInstance().holidayPathMap);
                    }
                    // The success flag and progress step are set only after the file and the
                    // bookkeeping both succeed.
                    isSuccessDownLoading = true;
                    setMessage(fileName, WRITE_SUCCESS);
                }
            } catch (Exception e) {
                // Any exception in writing or bookkeeping shows the retry row, and the progress
                // count is not advanced for this file.
                runOnUiThread(() -> {
                    isSuccessDownLoading = false;
                    progress_ll.setVisibility(View.GONE);
                    fail_again_ll.setVisibility(View.VISIBLE);
                    if (clickExpressionlable == 2) {
                        send_expression.setVisibility(View.GONE);
                        delete_expression.setVisibility(View.GONE);
                    }
                });
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
     /**
      * Only the group's list and local-path map are cleared, plus the combined allList and allMap;
      * the remote-URL maps are kept, and entries with the same bracketed key are overwritten by
      * the next download.
      */
     private void clearListMap(String groupId){
        switch (groupId) {
            case "29":
                EmoJiUtils.getInstance().tianList.clear();
                EmoJiUtils.getInstance().tianMap.clear();
                break;
            case "1":
                EmoJiUtils.getInstance().systemList.clear();
                EmoJiUtils.getInstance().systemMap.clear();
                break;
            case "30":
                EmoJiUtils.getInstance().holidayList.clear();
                EmoJiUtils.getInstance().holidayMap.clear();
                break;
        }
        EmoJiUtils.getInstance().allList.clear();
        EmoJiUtils.getInstance().allMap.clear();
    }
    /**
     * A group counts as present when its folder exists and holds at least one entry; the location
     * choice matches downPic, so whether storage is mounted decides which folder is checked.
     */
    private boolean isExpressionExist(String fileName) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator
                    + fileName + File.separator);
            String[] subFile = file.list();
            boolean flag = file.exists() && file.isDirectory() && (subFile != null) && subFile.length > 0;
            return flag;
        } else {
            File file = new File(getFilesDir() + File.separator + "data" + File.separator
                    + "com.lorrero.dascom" + File.separator + fileName + File.separator);
            String[] subFile = file.list();
            boolean flag = file.exists() && file.isDirectory() && (subFile != null) && subFile.length > 0;
            return flag;
        }
    }



    /**
     * 拼接系统表情
     */
    private void showEmoJi(String eName) {
        // Inserts the bracketed name at the cursor, renders the whole text again through
        // parseEmoJi and puts the cursor after the insert. Example: text hi, cursor 2 and name
        // [smile] give hi[smile] with the cursor at 9.
        int cursor = input_chat_text.getSelectionStart();
        StringBuilder builder = new StringBuilder(input_chat_text.getText()
                .toString());
        builder.insert(cursor, eName);
        SpannableString spannableString = new SpannableString(builder.toString());
        SpannableString parseEmoJi = EmoJiUtils.getInstance().parseEmoJi(mContext,spannableString);
        input_chat_text.setText(parseEmoJi);
        CharSequence info = input_chat_text.getText();
        if (info instanceof Spannable) {
            Spannable spanText = (Spannable) info;
            Selection.setSelection(spanText, cursor + eName.length());
        }

    }

    /**
     * Deletes backwards from the cursor: when the character before it is ] and the text from the
     * last [ before the cursor up to it is in getAllRes, the whole name goes, otherwise one
     * character. Example: ok[smile] with the cursor at 9 becomes ok when [smile] is known. With
     * the cursor at 0 nothing changes.
     */
    private void deleteContent() {
        if (!TextUtils.isEmpty(input_chat_text.getText())) {
            int selectionStart = input_chat_text.getSelectionStart();
            if (selectionStart > 0) {
                String body = input_chat_text.getText().toString();
                String tempStr = body.substring(selectionStart - 1, selectionStart);
                if (tempStr.equals("]")) {
                    String str;
                    // Cutting the text at the cursor makes lastIndexOf find the [ that comes
                    // before it, not one further on.
                    if (selectionStart < body.length()) {
                        str = body.substring(0, selectionStart);
                    } else {
                        str = body;
                    }
                    int i = str.lastIndexOf("[");
                    if (i != -1) {
                        CharSequence cs = str.substring(i, selectionStart);
                        if (EmoJiUtils.getInstance().getAllRes().contains(cs)) {
                            input_chat_text.getEditableText().delete(i, selectionStart);
                        } else {
                            input_chat_text.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    } else {
                        input_chat_text.getEditableText().delete(selectionStart - 1, selectionStart);
                    }

                } else {
                    input_chat_text.getEditableText().delete(selectionStart - 1, selectionStart);
                }
            }
        }
    }
    /**
     * 展示表情
     */
    private void showTianExpression(String eName) {
        // Acts only when the group's folder has files. An empty in-memory list for that group
        // starts a new download of it even though files exist; otherwise a new adapter over the
        // group's list and local-path map is set on its grid.
        File file = expressionFile(eName);
        if (file != null) {
            if ("tiantian".equals(eName)) {
                if (EmoJiUtils.getInstance().tianList.size() == 0) {
                    expression_download.setVisibility(View.VISIBLE);
                    progress_ll.setVisibility(View.VISIBLE);
                    fail_again_ll.setVisibility(View.GONE);
                    system_expression_rl.setVisibility(View.GONE);
                    holiday_grid_view.setVisibility(View.GONE);
                    getExpressionAddress("29");
                } else {
                    //第一步，为GridView准备数据
                    ShowExpressionAdapter adapter =
                            new ShowExpressionAdapter(mContext, EmoJiUtils.getInstance().tianList,
                                    EmoJiUtils.getInstance().tianMap);
                    tian_grid_view.setAdapter(adapter);
                }
            } else if ("system".equals(eName)) {
                //第一步，为GridView准备数据
                if (EmoJiUtils.getInstance().systemList.size() == 0) {
                    expression_download.setVisibility(View.VISIBLE);
                    progress_ll.setVisibility(View.VISIBLE);
                    fail_again_ll.setVisibility(View.GONE);
                    tian_grid_view.setVisibility(View.GONE);
                    holiday_grid_view.setVisibility(View.GONE);
                    getExpressionAddress("1");
                } else {
                    ShowSystemExpressionAdapter adapter =
                            new ShowSystemExpressionAdapter(mContext, EmoJiUtils.getInstance().systemList,
                                    EmoJiUtils.getInstance().systemMap);
                    system_grid_view.setAdapter(adapter);
                }
            } else if ("holiday".equals(eName)) {
                //第一步，为GridView准备数据
                if (EmoJiUtils.getInstance().holidayList.size() == 0) {
                    expression_download.setVisibility(View.VISIBLE);
                    progress_ll.setVisibility(View.VISIBLE);
                    fail_again_ll.setVisibility(View.GONE);
                    tian_grid_view.setVisibility(View.GONE);
                    system_expression_rl.setVisibility(View.GONE);
                    getExpressionAddress("30");
                } else {
                    ShowExpressionAdapter adapter =
                            new ShowExpressionAdapter(mContext, EmoJiUtils.getInstance().holidayList,
                                    EmoJiUtils.getInstance().holidayMap);
                    holiday_grid_view.setAdapter(adapter);
                }
            }
        }

    }

    /*
     * 获取表情路径
     */
    private File expressionFile(String formatFile) {
        // Returns the group folder only when it has at least one entry, else null, using the same
        // location rules as isExpressionExist.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "data" + File.separator + "com.lorrero.dascom"
                    + File.separator + formatFile + File.separator);
            String[] subFile = file.list();
            boolean isExpression = file.exists() && file.isDirectory() && (subFile != null) && subFile.length > 0;
            if (isExpression) {
                return file;
            } else {
                return null;
            }
        } else {
            File file = new File(getFilesDir() + File.separator + "data" + File.separator
                    + "com.lorrero.dascom" + File.separator + formatFile + File.separator);
            String[] subFile = file.list();
            boolean isExpression = file.exists() && file.isDirectory() && (subFile != null) && subFile.length > 0;
            if (isExpression) {
                return file;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the emotion file only when it exists as a regular file, else null.
     */
    private File expressionPath(String formatFile, String pictureName) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator
                    + formatFile + File.separator + pictureName);
            boolean isExpression = file.exists() && file.isFile();
            if (isExpression) {
                return file;
            } else {
                return null;
            }
        } else {
            File file = new File(getFilesDir() + File.separator + "data" + File.separator
                    + "com.lorrero.dascom" + File.separator + formatFile + File.separator + pictureName);
            boolean isExpression = file.exists() && file.isFile();
            if (isExpression) {
                return file;
            } else {
                return null;
            }
        }
    }

    /**
     * Sends on the keyboard's Send action, while empty input only shows a toast; the action is
     * consumed in both cases and other actions fall through.
     */
    public class OnEtInputActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(input_chat_text.getText().toString())) {
                    ToastUtils.showShortToast("消息不能为空");
                } else {
                    setMessage(input_chat_text.getText().toString(), MESSAGE_TEXT_SUCCEED);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Back closes the emotion panel when it is open and finishes the screen otherwise; the key is
     * consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPictureSelect) {
                isPictureSelect = false;
                phone_picture_rl.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts the session re-queries made when the countdown ends; it is never reset while the
     * screen lives.
     */
    private int callNum = 0;

    /**
     * Cancels any running countdown first so startDownTime can create one with the new duration.
     * Only the first session in the response is used: advisoryid is updated, state 2 shows the end
     * UI, state 1 marks the expert reply with a visible countdown and state 0 runs it hidden.
     * Results are ignored while ManagerId is 0.
     */
    private void querySessionList() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("expertUid", ManagerId);
        new ApiImpl().consultSessionList(new CallBack<List<MyConsultSessionListResponse>>(this) {
            @Override
            public void onNext(List<MyConsultSessionListResponse> responseList) {
                if (ManagerId == 0) {
                    return;
                }
                if (responseList.size() > 0) {
                    MyConsultSessionListResponse response = responseList.get(0);
                    Integer state = response.getState();
                    Log.e("countDownTimerState", state + " VS1111 " + response);
                    advisoryid = response.getAdvisoryId();
                    //2会话结束
                    if (state == 2) {
                        showEndUI(response);
                    } else if (state == 1) {
                        //获得客服回复后querySessionList()，会取消部分时间
                        isOfficialReply = true;
                        down_time.setVisibility(View.VISIBLE);
                        after_end.setVisibility(View.VISIBLE);
                        // Remaining time arrives in seconds and multiplying by 1000L keeps the
                        // product in long arithmetic: 600 becomes 600000 ms.
                        startDownTime(response.getRemainingTime() * 1000L);
                    } else if (state == 0) {
                        isOfficialReply = false;
                        down_time.setVisibility(View.GONE);
                        after_end.setVisibility(View.GONE);
                        startDownTime(response.getRemainingTime() * 1000L);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("健康咨询Error  ", e + " ");
            }
        }, params);
    }

    /**
     * Hides the keyboard, waits 200 ms, swaps the input area for the end bar, re-anchors the chat
     * above it, refreshes and scrolls the list, and clears quick entry; when isReturn is 1 it also
     * opens the end dialog.
     */
    private void showEndUI(MyConsultSessionListResponse response) {
        hideKey();
        handler.postDelayed(() -> {
            phone_picture_rl.setVisibility(View.GONE);
            input_text_rl.setVisibility(View.GONE);
            consult_end_rl.setVisibility(View.VISIBLE);
            consultation_down_time.setVisibility(View.GONE);
            consultation_over.setVisibility(View.VISIBLE);
            // New MATCH_PARENT params with only ABOVE consult_end_rl replace the old ones, so any
            // other rules the chat area had from the layout no longer apply.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.consult_end_rl);
            consult_chat_rl.setLayoutParams(params);

            consultRecordAdapter.notifyDataSetChanged();
            scrollToBottom(chat_recyclerView);

            SharedPreferencesUtils.setParam(mContext, "QUICK_ENTRY_ID", 0);
            if (response.getIsReturn() == 1) {
                consultEndDialog();
            }
        }, 200);

    }

    /**
     * Opens the consultReturnCoin dialog, which cannot be closed by a tap outside; its confirm is
     * handled by clickCommonDialogInterfece.
     */
    private void consultEndDialog() {
        endDialog = new CommonDialog(mContext, "consultReturnCoin");
        endDialog.setOnClickOutside(false);
        endDialog.setListener(new clickCommonDialogInterfece());

        endDialog.show();
    }

    /**
     * 公共弹窗回调
     */
    class clickCommonDialogInterfece implements CommonDialog.CallBackListener {
        /**
         * Emits closeAdvisoryEvent with the session id, creating the socket first when there is
         * none and the network is up, then dismisses the dialog; without a socket only the dismiss
         * happens. Cancel does nothing.
         */
        @Override
        public void confirmListener(String string) {
            if (endDialog != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("advisoryId", advisoryid);
                String infoJson = JsonUtil.GsonString(map);
                JSONObject object1;
                try {
                    object1 = new JSONObject(infoJson);
                    if (mSocket == null) {
                        initSocketClient();
                    }
                    if (mSocket != null) {
                        mSocket.emit("closeAdvisoryEvent", object1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                endDialog.dismiss();
            }
        }

        @Override
        public void cancleListener() {

        }
    }

}
