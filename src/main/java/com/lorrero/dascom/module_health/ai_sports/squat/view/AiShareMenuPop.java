/*
 * Shows a full-screen bottom dialog with a workout result card (avatar, name, count, duration,
 * score, calories, coins, streak days) and shares a snapshot of it to WeChat chat, WeChat Moments
 * or the in-app community. The constructor picks artwork and margins from sportType, and when
 * fromWhere is "squatShare" it fills the card from String values in the parameter map. Every
 * button click first dismisses the dialog and notifies the page-state listener. Community sharing
 * is a chain: the card bitmap is written to a JPEG, uploaded by HttpApi as task 3339, and mHandler
 * then posts the returned URL through WriteBlog.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TalkUploadImageResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AiShareMenuPop extends Dialog implements View.OnClickListener {

    private final RelativeLayout mWeChat;// 微信好友
    private final RelativeLayout mFriends;// 朋友圈
    private final RelativeLayout mCommunity;// 社区
    private final RelativeLayout mPart;
    private final RelativeLayout rl_share_big;
    private final CircleImageView ai_user_header;
    private final ImageView ai_bottom_image;
    private final TextView ai_user_name;
    private final TextView ai_user_des;
    private LinearLayout ll_action_count;
    private final ImageView count_image;
    private final TextView tv_count_value;
    private final TextView tv_duration_value;
    private final TextView tv_score_value;
    private final TextView tv_calories_value;
    private final TextView tv_coin_value;
    private final TextView tv_total_days;
    private final ImageView sport_icon;

    /**
     * Must not be null. The constructor reads "fromWhere" from it outside the null check, and the
     * same map is passed to the WeChat share calls.
     */
    private final Map<String, Object> mParameters;
    private final Context mContext;
    /**
     * Set by cutShareBitmap and consumed by the WeChat share calls or by bitmapToFile, which
     * recycles it after writing.
     */
    private Bitmap shareBitmap;
    /**
     * Set only when fromWhere is "squatShare", and it keeps its last capture between calls.
     */
    private Bitmap cutBitmap;
    private final WechatShareManager shareManager;

    private final ImageView ai_share_close;
    public final LinearLayout pop_rank_share_layout;
    /**
     * Must be set before the user taps any button, because onClick calls it without a null check.
     */
    private AiShareMenuPop.OnPageStateChangedListener onPageStateChangedListener;
    private AiShareMenuPop.OnCloseClickListener closeClickListener;
    private final String fromWhere;



    /**
     * Precondition: parameters is non-null, and with "squatShare" every card value is a String,
     * otherwise the casts below throw.
     */
    public AiShareMenuPop(Activity context, Map<String, Object> parameters,String sportType) {
        super(context, R.style.DialogStyleBottom);
        mContext = context;
        mParameters = parameters;
        setContentView(R.layout.layout_ai_share_new);
        // Both -1 values mean MATCH_PARENT, so the dialog window fills the screen.
        getWindow().setLayout(-1, -1);

        shareManager = WechatShareManager.getInstance(context);

        mWeChat = findViewById(R.id.rl_share_wechat);
        mFriends = findViewById(R.id.rl_share_WechatFriends);
        mCommunity = findViewById(R.id.rl_share_community);
        mPart = findViewById(R.id.shart_part);
        rl_share_big = findViewById(R.id.rl_share_big);
        ai_bottom_image = findViewById(R.id.ai_bottom_image);
        sport_icon = findViewById(R.id.sport_icon);

        ai_user_header = findViewById(R.id.ai_user_header);
        ai_user_name = findViewById(R.id.ai_user_name);
        ai_user_des = findViewById(R.id.ai_user_des);
        ll_action_count = findViewById(R.id.ll_action_count);
        count_image = findViewById(R.id.count_image);
        tv_count_value = findViewById(R.id.tv_count_value);
        tv_duration_value = findViewById(R.id.tv_duration_value);
        tv_score_value = findViewById(R.id.tv_score_value);
        tv_calories_value= findViewById(R.id.tv_calories_value);
        tv_coin_value= findViewById(R.id.tv_coin_value);
        tv_total_days= findViewById(R.id.tv_total_days);
        ai_share_close = findViewById(R.id.ai_share_close);
        pop_rank_share_layout = findViewById(R.id.pop_rank_share_layout);
        // The branches below change this params object in place to reposition the ornament image
        // for each sport type.
        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) ai_bottom_image.getLayoutParams();

        // "17" shows the sport icon and count row with squat drawables. "18" hides the icon but
        // keeps the count row with push-up drawables. "19" hides both and sets only the plank
        // ornament. Any other value leaves the layout defaults.
        if ("17".equals(sportType)){
            sport_icon.setVisibility(View.VISIBLE);
            ll_action_count.setVisibility(View.VISIBLE);
            // dp2Px converts dp to pixels, so the margins scale with screen density.
            textLayoutParams.topMargin = Utils.dp2Px(46f);;
            textLayoutParams.rightMargin = Utils.dp2Px(49f);;
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ai_home_squat_ornament, null));
            count_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_squat_front, null));
        }else if ("18".equals(sportType)){
            sport_icon.setVisibility(View.GONE);
            ll_action_count.setVisibility(View.VISIBLE);
            textLayoutParams.topMargin = Utils.dp2Px(36f);;
            textLayoutParams.rightMargin = Utils.dp2Px(30f);;
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ai_push_up_home_2, null));
            count_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_push_up_front, null));

        }else if ("19".equals(sportType)){
            sport_icon.setVisibility(View.GONE);
            ll_action_count.setVisibility(View.GONE);
            textLayoutParams.topMargin = Utils.dp2Px(15f);;
            textLayoutParams.rightMargin = Utils.dp2Px(30f);;
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ai_plank_home_1, null));

        }

        ai_share_close.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPart.getLayoutParams();
        if (null != parameters) {
            // The share area is sized to the screen width passed in. The cast unboxes an Integer,
            // so a missing "mScreenWidth" key throws a NullPointerException.
            layoutParams.width = (int) parameters.get("mScreenWidth");
            mPart.setLayoutParams(layoutParams);
        }

        mWeChat.setOnClickListener(this);
        mFriends.setOnClickListener(this);
        mCommunity.setOnClickListener(this);

        // Tapping outside cancels the dialog without going through onClick, so the page-state
        // listener isn't called in that case.
        setCanceledOnTouchOutside(true);

        // 分享来源
        fromWhere = (String) mParameters.get("fromWhere");

        // Only the "squatShare" source fills the card. Any other source leaves the card texts as
        // the layout defines them.
        if ("squatShare".equals(fromWhere)) {
            String aiUserHeader = (String) mParameters.get("aiUserHeader");
            String aiUserName = (String) mParameters.get("aiUserName");
            String aiSquatIndex = (String) mParameters.get("aiSquatIndex");
            String aiCompletedCount = (String) mParameters.get("aiCompletedCount");
            String aiScore = (String) mParameters.get("aiScore");
            String aiDuration = (String) mParameters.get("aiDuration");
            String aiCalories = (String) mParameters.get("aiCalories");
            String aiCoin = (String) mParameters.get("aiCoin");
            String aiDays = (String) mParameters.get("aiDays");

            GlideUtils.displayHeaderNormal(mContext,ai_user_header,aiUserHeader);
            ai_user_name.setText(aiUserName);
            tv_count_value.setText(aiCompletedCount);
            tv_duration_value.setText(aiDuration);
            tv_score_value.setText(aiScore);
            tv_calories_value.setText(aiCalories);
            tv_coin_value.setText(aiCoin);

            // All three sport types put the day count into one template and the aiSquatIndex value
            // into another, so that key is read for every type.
            if ("17".equals(sportType)){
                String aiShareContent2 = context.getResources().getString(R.string.ai_share_content_2);;
                String aiShareContent1 = context.getResources().getString(R.string.ai_share_content_1);
                tv_total_days.setText(String.format(aiShareContent2, aiDays));
                ai_user_des.setText(String.format(aiShareContent1, aiSquatIndex));
            }else if ("18".equals(sportType)){
                String aiShareContent3 = context.getResources().getString(R.string.ai_push_content_2);;
                String aiShareContent4 = context.getResources().getString(R.string.ai_share_content_111);
                tv_total_days.setText(String.format(aiShareContent3, aiDays));
                ai_user_des.setText(String.format(aiShareContent4, aiSquatIndex));
            }else if ("19".equals(sportType)){
                String aiShareContent5 = context.getResources().getString(R.string.ai_plank_content_2);;
                String aiShareContent6 = context.getResources().getString(R.string.ai_share_content_11);
                tv_total_days.setText(String.format(aiShareContent5, aiDays));
                ai_user_des.setText(String.format(aiShareContent6, aiSquatIndex));
            }

        }


    }

    @Override
    public void onClick(View v) {

            // Dismissal and the page-state callback run before the button is identified, for every
            // clicked view. The close path therefore calls dismiss a second time, which does
            // nothing on a dialog that is already hidden.
            dismiss();
            onPageStateChangedListener.dismissPage();
            int id = v.getId();
            if (id == R.id.rl_share_wechat) {
                    if (Utils.isWeixinAvilible(mContext)) {
                        // The card must be captured before the share call, because shareByWebchat
                        // reads the shareBitmap field.
                        cutShareBitmap();
                        // The last argument is 0 for the chat button and 1 for the Moments button,
                        // and the parameter map is passed along unchanged.
                        shareManager.shareByWebchat(shareBitmap, mParameters, 0);
                    } else {
                        SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
                    }
            } else if (id == R.id.rl_share_WechatFriends) {

                    if (Utils.isWeixinAvilible(mContext)) {
                        cutShareBitmap();
                        shareManager.shareByWebchat(shareBitmap, mParameters, 1);
                    } else {
                        SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
                    }

            } else if (id == R.id.rl_share_community) {
                    // This loading HUD stays up until syncShareCommunity fails early, the upload
                    // handler dismisses it, or the WriteBlog callback dismisses it.
                    SimpleHUD.showLoadingMessage(mContext, "分享中...", true);
                    syncShareCommunity();
            } else if (id == R.id.ai_share_close) {
                    dismiss();
                    if (closeClickListener!=null){
                        closeClickListener.onCloseClick();
                    }
            }

    }

    public interface OnPageStateChangedListener {
        void dismissPage();
    }

    public void setOnPageStateChangedListener(OnPageStateChangedListener listener) {
        this.onPageStateChangedListener = listener;
    }

    /**
     * Captures rl_share_big through PictureUtil with a timestamped file path, but only for the
     * "squatShare" source. If no capture is made or it returns null, it decodes the file at that
     * path instead, and BitmapFactory.decodeFile returns null when nothing decodable is there. In
     * that case shareBitmap becomes null.
     */
    private void cutShareBitmap() {
        String viewPath;
        Long currentTime = System.currentTimeMillis();
        // The file name comes from the current milliseconds, so two captures in the same
        // millisecond share one path.
        viewPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/View_" + currentTime + ".jpg";
           if ("squatShare".equals(fromWhere)){
                cutBitmap = PictureUtil.getRelativeViewBitmap(rl_share_big, viewPath);
            }

        // Because cutBitmap persists between calls, for a source other than "squatShare" it still
        // holds any earlier capture.
        if (cutBitmap == null) {
            shareBitmap = BitmapFactory.decodeFile(viewPath);
        } else {
            shareBitmap = cutBitmap;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named with the current milliseconds in
     * FileUtils.FILEPATH and returns its absolute path. Any exception, including a null bitmap, is
     * caught and yields the empty path.
     */
    private String bitmapToFile(Bitmap bitmap) {
        Long currentTime = System.currentTimeMillis();
        File image = new File(FileUtils.FILEPATH, currentTime + ".JPEG");
        try {
            File parent = image.getParentFile();
            // The parent directory is created on first use, so the first write doesn't fail on a
            // missing folder.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            image.createNewFile();
            // Try-with-resources closes the stream before the bitmap is recycled on the next step.
            try (OutputStream os = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            // After recycling, shareBitmap can't be drawn again, so any later share captures a new
            // bitmap through cutShareBitmap.
            bitmap.recycle();
            String path = image.getAbsolutePath();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure an empty path is returned, and the upload is then skipped.
            return "";
        }
    }

    /**
     * Posts a community entry whose piclist is the uploaded image path, with auth set to 1. Text
     * is set to empty only for the "squatShare" source, and the loading HUD is shown again while
     * the request runs.
     */
    private void shareToCommunity(String path) {
        SimpleHUD.showLoadingMessage(mContext, "分享中...", true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            if ("squatShare".equals(fromWhere)){
                params.put("text","");
            }

        params.put("auth", 1);
        params.put("piclist", path);
        ApiImpl api = new ApiImpl();
        api.WriteBlog(new CallBack<WriteBlogResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(WriteBlogResponse o) {
                super.onNext(o);
                SimpleHUD.dismiss();
                if (o != null) {
                    // A result code of "0000" counts as success. Any other non-null response only
                    // dismisses the HUD, with no message shown here.
                    if ("0000".equals(o.getResultCode())) {
                        ToastUtils.showToastBgShort("分享成功");
                        // Posts the plain String event "Refresh4" on the default EventBus, so
                        // subscribers for String events can refresh after a successful post.
                        EventBus.getDefault().post("Refresh4");
                    }
                } else {
                    // A null response shows the generic server error toast.
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }
        }, params);
    }

    /**
     * Bound to the main looper, so HttpApi's result can show toasts and start the next request on
     * the UI thread. Message what 3339 matches the task id set in syncShareCommunity.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 上传图片返回
                case 3339:
                    SimpleHUD.dismiss();
                    // A static HttpApi.CASE value of -100 is treated as a poor network, and the
                    // response object is then ignored.
                    if (HttpApi.CASE == -100) {
                        ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.net_not_good));
                    } else {
                        TalkUploadImageResp response = (TalkUploadImageResp) msg.obj;
                        if (response != null) {
                            if ("1".equals(response.getCode())) {
                                // The post path joins the returned URL and message with '&'. For
                                // example, url "u" and message "m" give "u&m".
                                String path = response.getUrl() + "&" + response.getMessage();
                                shareToCommunity(path);
                            } else {
                                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
                            }
                        } else {
                            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs the whole community share: capture the card, write it to a file, then upload it. The
     * result arrives later on mHandler, which goes on to shareToCommunity.
     */
    public void syncShareCommunity() {
        cutShareBitmap();
        String path = bitmapToFile(shareBitmap);
        // The empty string is bitmapToFile's failure signal, so the HUD shown by the click is
        // closed here before returning.
        if ("".equals(path)) {
            SimpleHUD.dismiss();
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
            return;
        }
        HashMap<String, Object> hm_s = new HashMap<>();
        hm_s.put("path", path);
        // Task id 3339 is the value mHandler switches on to recognise this upload's result.
        Task task = new Task(3339, hm_s);
        HttpApi httpApi = new HttpApi(mContext, mHandler, task);
        // The upload result comes back asynchronously as a Message to mHandler, not as a return
        // value.
        httpApi.start();
    }

    public void setOnCloseClickListener(OnCloseClickListener listener){
        this.closeClickListener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

}
