/*
 * A full-screen dialog draws a share card for a health-index ranking, a step ranking or a medal,
 * then shares a snapshot of that card to WeChat or to the app's community. The constructor picks
 * and fills the card from the parameters map, keyed by fromWhere. A share click captures the card
 * into a bitmap in cutShareBitmap. The WeChat buttons hand that bitmap to WechatShareManager. The
 * community path saves it as a JPEG, uploads it as HttpApi task 3339, gets the result on mHandler,
 * and posts a blog with the returned address. setOnPageStateChangedListener must be called before
 * any click, because onClick calls the listener without a null check.
 */
package com.lorrero.dascom.lib_base.medalUitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthRankDateResponse;
import com.lorrero.dascom.lib_http.response.StepFriendRankResponse;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TalkUploadImageResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RankShareMenuPop extends Dialog implements View.OnClickListener {

    private final Context mContext;
    public final LinearLayout pop_rank_share_layout;
    private final RelativeLayout mPart;
    private final ImageView mWeChat;
    private final ImageView mFriends;
    private final ImageView rank_share_community;
    /**
     * The caller's map. It is read for mScreenWidth (Integer), fromWhere, time (seconds as a
     * String), object, medalImg, medalName, userImg and userNickName, and it is also passed whole
     * to shareByWebchat.
     */
    private final Map<String, Object> mParameters;
    /**
     * Read again after construction. cutShareBitmap uses it to pick which card to capture, and
     * shareToCommunity uses it to decide whether to add medal text.
     */
    private final String fromWhere;
    /**
     * Bound to the main looper, so the upload result, its toasts and the follow-up blog request
     * all start on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // 3339 matches the Task id built in syncShareCommunity; no other message value is
            // handled.
            switch (msg.what) {
                // 图片上传结果
                case 3339:
                    // Closes the loading message shown by the community click before any outcome
                    // is reported.
                    SimpleHUD.dismiss();
                    // HttpApi.CASE is a static flag, and a value of -100 is reported as a poor
                    // network before the response object is even looked at.
                    if (HttpApi.CASE == -100) {
                        ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.net_not_good));
                    } else {
                        TalkUploadImageResp talkUploadImageResp = (TalkUploadImageResp) msg.obj;
                        if (talkUploadImageResp != null) {
                            // Code "1" means the upload succeeded. Url and message are joined with
                            // "&", for example "u" and "m" become "u&m", and that string becomes
                            // the blog's piclist.
                            if ("1".equals(talkUploadImageResp.getCode())) {
                                String m = talkUploadImageResp.getUrl() + "&" + talkUploadImageResp.getMessage();
                                shareToCommunity(m);
                            } else {
                                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
                            }
                        } else {
                            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
                        }
                    }
                    break;
            }
        }
    };
    private final WechatShareManager shareManager;
    /**
     * The bitmap that the share calls send. Each share action sets it again through
     * cutShareBitmap.
     */
    private Bitmap shareBitmap;
    /**
     * Not cleared between captures. If fromWhere matches no card, the previous capture, or null,
     * is what gets checked.
     */
    private Bitmap cutBitmap;
    private final TextView tv_share_date;
    private final CircleImageView header_photo;
    private final TextView tv_share_name;
    private final TextView rank_number;
    private final TextView share_rank_data;
    private final ImageView rank_share_back;
    private final RelativeLayout rl_share_big;
    private OnPageStateChangedListener onPageStateChangedListener;
    private final TextView rank_index;
    private final TextView type_tv;
    private final ImageView rank_share_medal_back;
    private final RelativeLayout rl_rank_share_cut;
    private final TextView tv_rank_title;
    private ImageView iv_wbhyphb_jb;
    private ImageView iv_jkxwzs;
    private final RelativeLayout rl_medal_big;
    private final RelativeLayout rl_medal_share_cut;
    private final CircleImageView header_photo_medal;
    private final TextView tv_share_name_medal;
    private final ImageView medal_image_share;
    private final TextView medal_title_share;
    /**
     * Set only in the two medal modes, and read by shareToCommunity to build the medal share text.
     */
    private String medalName;


    public RankShareMenuPop(Activity context, Map<String, Object> parameters) {
        super(context, R.style.DialogStyleBottom);
        mContext = context;
        mParameters = parameters;
        setContentView(R.layout.layout_rank_share_new);
        // Overrides the bottom dialog style's size so the dialog covers the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        shareManager = WechatShareManager.getInstance(context);
        mWeChat = (ImageView) findViewById(R.id.rank_share_wechat);
        mFriends = (ImageView) findViewById(R.id.rank_share_WechatFriends);
        rank_share_community = (ImageView) findViewById(R.id.rank_share_community);
        mPart = (RelativeLayout) findViewById(R.id.shart_part);
        rl_share_big = (RelativeLayout) findViewById(R.id.rl_share_big);//步数排行榜分享布局
        rl_rank_share_cut = (RelativeLayout) findViewById(R.id.rl_rank_share_cut);//步数排行榜分享截图布局

        header_photo = (CircleImageView) findViewById(R.id.header_photo);
        tv_share_name = (TextView) findViewById(R.id.tv_share_name);
        tv_share_date = (TextView) findViewById(R.id.tv_share_date);
        rank_number = (TextView) findViewById(R.id.rank_number);
        share_rank_data = (TextView) findViewById(R.id.share_rank_data);
        rank_index = (TextView) findViewById(R.id.rank_index);
        type_tv = (TextView) findViewById(R.id.type_tv);
        tv_rank_title = (TextView) findViewById(R.id.tv_rank_title);
        iv_wbhyphb_jb = (ImageView) findViewById(R.id.iv_wbhyphb_jb);
        iv_jkxwzs = (ImageView) findViewById(R.id.iv_jkxwzs);

        //荣誉排行榜分享布局
        rl_medal_big = (RelativeLayout) findViewById(R.id.rl_medal_big);
        rl_medal_share_cut = (RelativeLayout) findViewById(R.id.rl_medal_share_cut);
        header_photo_medal = (CircleImageView) findViewById(R.id.header_photo_medal);
        tv_share_name_medal = (TextView) findViewById(R.id.tv_share_name_medal);
        medal_image_share = findViewById(R.id.medal_image_share);
        medal_title_share = (TextView) findViewById(R.id.medal_title_share);

        rank_share_medal_back = findViewById(R.id.rank_share_medal_back);
        rank_share_back = (ImageView) findViewById(R.id.rank_share_back);
        pop_rank_share_layout = findViewById(R.id.pop_rank_share_layout);

        rank_share_back.setOnClickListener(this);
        rank_share_medal_back.setOnClickListener(this);
        // The share button row gets the caller's screen width. The map value must be an Integer,
        // because the cast unboxes it.
        FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams) mPart.getLayoutParams();
        if (mParameters != null) {
            layoutParams.width  = (int)mParameters.get("mScreenWidth");
            mPart.setLayoutParams(layoutParams);
        }
        mWeChat.setOnClickListener(this);
        mFriends.setOnClickListener(this);
        rank_share_community.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        fromWhere = (String) mParameters.get("fromWhere");

        // The card is filled only when time is present. Time is in seconds and is multiplied by
        // 1000 to get milliseconds; for example "60" becomes 60000. It is then formatted as month
        // and day.
        if ("healthIndex".equals(fromWhere)) {
            rl_share_big.setVisibility(View.VISIBLE);
            rl_medal_big.setVisibility(View.GONE);
            String healthRankDateTime = (String) mParameters.get("time");
            if (healthRankDateTime != null) {
                String daDate = "M月d日";
                String dateMonthDay = DateUtil.getDateStr(daDate, Long.parseLong(healthRankDateTime) * 1000);

                HealthRankDateResponse.PersonalBean persBean = (HealthRankDateResponse.PersonalBean) mParameters.get("object");

                Glide.with((Context) context).load(persBean.getLogo()).error(R.drawable.icon_default_header).into(header_photo);
                tv_share_date.setText(dateMonthDay);
                tv_share_name.setText(persBean.getNickname());
                rank_number.setText(persBean.getRank());
                share_rank_data.setText(persBean.getHealthnum());
                rank_index.setText(mContext.getResources().getString(R.string.myRank));
                type_tv.setText(mContext.getResources().getString(R.string.share_health_index));

                tv_rank_title.setText("健康行为指数排行榜");
                // INVISIBLE, unlike GONE, keeps the hidden badge's space, so the card layout does
                // not shift between the two ranking types.
                iv_wbhyphb_jb.setVisibility(View.INVISIBLE);
                iv_jkxwzs.setVisibility(View.VISIBLE);
            }

        } else if ("stepRank".equals(fromWhere)) {
            rl_share_big.setVisibility(View.VISIBLE);
            rl_medal_big.setVisibility(View.GONE);
            String stepRankDateTime = (String) mParameters.get("time");
            if (stepRankDateTime != null) {
                String daDate = "M月d日";
                String dateMonthDay = DateUtil.getDateStr(daDate, Long.parseLong(stepRankDateTime) * 1000);

                StepFriendRankResponse.TopUserRankBean userBean = (StepFriendRankResponse.TopUserRankBean) mParameters.get("object");

                if (userBean != null) {

                    Glide.with((Context) context).load(userBean.getAvatar()).error(R.drawable.icon_default_header).into(header_photo);
                    tv_share_date.setText(dateMonthDay);
                    tv_share_name.setText(userBean.getNickname());
                    rank_number.setText(String.valueOf(userBean.getRanknum()));
                    share_rank_data.setText(String.valueOf(userBean.getStepnumber()));
                    rank_index.setText(mContext.getResources().getString(R.string.myStepIndex));
                    type_tv.setText(mContext.getResources().getString(R.string.myStep));

                    tv_rank_title.setText("万步好友步数排行榜");
                    iv_wbhyphb_jb.setVisibility(View.VISIBLE);
                    iv_jkxwzs.setVisibility(View.INVISIBLE);
                }
            }
        } else if ("medalHonorSync".equals(fromWhere)) {
            rl_share_big.setVisibility(View.GONE);
            pop_rank_share_layout.setVisibility(View.INVISIBLE);
            rl_medal_big.setVisibility(View.INVISIBLE);
            String medalImg = (String) mParameters.get("medalImg");
            medalName = (String) mParameters.get("medalName");
            String userImg = (String) mParameters.get("userImg");
            String userNickName = (String) mParameters.get("userNickName");

            Glide.with((Context) context).load(userImg).error(R.drawable.icon_default_header).into(header_photo_medal);
            tv_share_name_medal.setText(userNickName);
            medal_title_share.setText(medalName);

            Glide.with((Context) context)
                    .load(medalImg)
                    .apply(GlideUtils.option_device_recommen_image)
                    .into(medal_image_share);
        } else if ("medalHonor".equals(fromWhere)){
            rl_share_big.setVisibility(View.GONE);
            rl_medal_big.setVisibility(View.VISIBLE);

            String medalImg = (String) mParameters.get("medalImg");
            medalName = (String) mParameters.get("medalName");
            String userImg = (String) mParameters.get("userImg");
            String userNickName = (String) mParameters.get("userNickName");

            Glide.with((Context) context).load(userImg).error(R.drawable.icon_default_header).into(header_photo_medal);
            tv_share_name_medal.setText(userNickName);
            medal_title_share.setText(medalName);

            Glide.with((Context) context)
                    .load(medalImg)
                    .apply(GlideUtils.option_device_recommen_image)
                    .into(medal_image_share);
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog closes and the listener is told before the clicked id is examined, so every
        // button, including one with no branch below, closes the page.
        dismiss();
        onPageStateChangedListener.dismissPage();
        int id = view.getId();
        if (id == R.id.rank_share_wechat) {
            if (Utils.isWeixinAvilible(mContext)) {
                cutShareBitmap();
                // The last argument, 0 here and 1 for the friends button, is the only difference
                // between the two WeChat targets.
                shareManager.shareByWebchat(shareBitmap, mParameters, 0);
            } else {
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }

        } else if (id == R.id.rank_share_WechatFriends) {
            if (Utils.isWeixinAvilible(mContext)) {
                cutShareBitmap();
                shareManager.shareByWebchat(shareBitmap, mParameters, 1);
            } else {
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }
        } else if (id == R.id.rank_share_community) {
            // This loading message stays up until mHandler gets the upload result or
            // syncShareCommunity stops on a failed save.
            SimpleHUD.showLoadingMessage(mContext, "分享中...", true);
            syncShareCommunity();
        } else if (id == R.id.rank_share_back) {
            dismiss();
        }
    }


    public void setOnPageStateChangedListener(OnPageStateChangedListener listener) {
        onPageStateChangedListener = listener;
    }

    public interface OnPageStateChangedListener {
        void dismissPage();
    }

    /**
     * Captures whichever card fromWhere selects and passes a timestamped JPEG path under
     * DCIM/Camera to the capture. If the capture returns null, the bitmap is decoded from that
     * path instead. shareBitmap ends up null if that decode also fails.
     */
    private void cutShareBitmap() {
        Long tamp = System.currentTimeMillis();
        String picPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/View_" + tamp + ".jpg";
        if("healthIndex".equals(fromWhere) || "stepRank".equals(fromWhere)){
            cutBitmap = PictureUtil.getRelativeViewBitmap(rl_rank_share_cut, picPath);
        }else if ("medalHonor".equals(fromWhere) || "medalHonorSync".equals(fromWhere)){
            cutBitmap = PictureUtil.getRelativeViewBitmap(rl_medal_share_cut, picPath);
        }

        if (cutBitmap == null) {
            shareBitmap = BitmapFactory.decodeFile(picPath);
        } else {
            shareBitmap = cutBitmap;
        }
    }

    /*
     * 保存到文件
     */
    private String bitmapToFile(Bitmap bitmapObj) {
        Long shareTime = System.currentTimeMillis();
        File targetFile = new File(FileUtils.FILEPATH, shareTime + ".JPEG");
        try {
            File tarparent = targetFile.getParentFile();
            if (!tarparent.exists()) {
                tarparent.mkdirs();
            }
            // createNewFile returns false when the file already exists, and the stream below
            // writes over it anyway.
            targetFile.createNewFile();
            try (OutputStream os = new FileOutputStream(targetFile)) {
                bitmapObj.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            // Recycling frees the pixels of the same object held in shareBitmap, so a later share
            // must capture again through cutShareBitmap before drawing it.
            bitmapObj.recycle();
            String fileName = targetFile.getAbsolutePath();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty path is returned on any I/O failure, and the upload is then skipped.
        return "";
    }

    /**
     * 为截图调用社区分享
     *
     * @param fileName 上传后的图片地址
     */
    private void shareToCommunity(String fileName) {
        SimpleHUD.showLoadingMessage(mContext, "分享中...", true);
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        if ("medalHonorSync".equals(fromWhere) || "medalHonor".equals(fromWhere)){
            // The medal name is wrapped in double quotes and put into the share_medal_text format.
            // Newlines are then removed so the post text is a single line.
            String shareStr = String.format(mContext.getResources().getString(R.string.share_medal_text), "\"" + medalName + "\"");
            map.put("text", !TextUtils.isEmpty(shareStr)?shareStr.replace("\n", ""):shareStr);
        }else {
            map.put("text", "");
        }
        map.put("auth", 1);
        map.put("piclist", fileName);
        ApiImpl api = new ApiImpl();
        api.WriteBlog(new CallBack<WriteBlogResponse>(mContext) {
            @Override
            public void onNext(WriteBlogResponse response) {
                super.onNext(response);
                SimpleHUD.dismiss();
                if (response != null) {
                    // Only result code "0000" counts as success. The "Refresh4" string posted on
                    // EventBus lets subscribers reload. Any other code dismisses the loading
                    // message with no toast.
                    if ("0000".equals(response.getResultCode())) {
                        ToastUtils.showToastBgShort("分享成功");
                        EventBus.getDefault().post("Refresh4");
                    }
                } else {
                    ToastUtils.showToastCentre(RankShareMenuPop.this.mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request only closes the loading message here; anything else it reports
                // comes from the CallBack superclass.
                SimpleHUD.dismiss();
            }
        }, map);
    }

    /**
     * 同步分享训练圈
     */
    public void syncShareCommunity() {
        cutShareBitmap();
        final String json_file_path = bitmapToFile(shareBitmap);
        if (TextUtils.isEmpty(json_file_path)) {
            SimpleHUD.dismiss();
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.share_fail));
            return;
        }
        HashMap<String, Object> httpMap = new HashMap<String, Object>();
        httpMap.put("path", json_file_path);
        // The id 3339 set here is the value mHandler switches on, so the two must stay equal.
        Task task = new Task(3339, httpMap);
        HttpApi mHttpApi = new HttpApi(mContext, mHandler, task);
        mHttpApi.start();
    }
}
