/*
 * Shows the signed-in user's profile page and routes taps on its entries to other screens.
 * onCreateView binds the views, paints a profile cached in preferences, then fetches a fresh
 * profile and membership status over the network. Each network result is cached under a key ending
 * in the user id, so later view creations and failed requests can fall back to it. updateUi and
 * updateVipUi do the profile and membership rendering for both the cache path and the network
 * callbacks. Broadcast receivers registered during view creation re-fetch on specific actions, and
 * picked or captured photos are resolved to a file path and handed to a cropping screen.
 */
package com.lorrero.dascom.module_mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.scan.encoding.EncodingHelper;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.Exper;
import com.lorrero.dascom.lib_http.response.Medal;
import com.lorrero.dascom.lib_http.response.MemberProfileNew;
import com.lorrero.dascom.lib_http.response.Prestige;
import com.lorrero.dascom.lib_http.response.UserVipInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler;
import com.lorrero.dascom.lib_http.temp4http.RequestParams;
import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_mine.activity.AboutActivity;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.module_mine.activity.CollectionActivity;
import com.lorrero.dascom.module_mine.activity.FeedbackActivity;
import com.lorrero.dascom.module_mine.activity.FlowerActivity;
import com.lorrero.dascom.module_mine.activity.GetHelpActivity;
import com.lorrero.dascom.module_mine.activity.HealthCoinActivity;
import com.lorrero.dascom.module_mine.activity.HonorActivity;
import com.lorrero.dascom.module_mine.activity.LevelActivity;
import com.lorrero.dascom.module_mine.activity.MineInfoActivity;
import com.lorrero.dascom.module_mine.activity.MyFriendsActivity;
import com.lorrero.dascom.module_mine.activity.PopularityActivity;
import com.lorrero.dascom.module_mine.activity.RemarkNicknameActivity;
import com.lorrero.dascom.module_mine.activity.SettingActivity;
import com.lorrero.dascom.module_mine.activity.VIPDetailsActivity;
import com.lorrero.dascom.module_mine.adapter.MineHonorPicAdapter;
import com.lorrero.dascom.module_mine.adapter.MineLabelAdapter;
import com.lorrero.dascom.module_mine.adapter.MineVipLabelAdapter;
import com.lorrero.dascom.module_mine.entity.MineLabel;
import com.lorrero.dascom.module_mine.theme.HealthBackgroundSettingActivity;
import com.lorrero.dascom.module_mine.utils.VipUtils;
import com.lorrero.dascom.module_mine.widget.TopDrawableTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Implements View.OnClickListener so a single onClick dispatches every tappable entry by view id.
 * openPermission and openPermissionAndroid13 override hooks from BaseFragment that receive lists
 * of denied permissions.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    public static final int REFRESH_HEAD_UPLOAD = 1;
    public static boolean bmi_need_change = false;
    private TextView recharge_member;
    private ImageView recharge_image;
    private BottomMenuDialog bottomMenuDialog;
    private ImageView iv_card;
    private ImageView iv_maxcard;
    private ImageView iv_scan;
    private ImageView iv_no_honor;
    private LinearLayout ll_flower;
    private LinearLayout ll_healthy_coin;
    private CircleImageView cv_user_head;
    private TopDrawableTextView ttv_mine_devices;
    private TopDrawableTextView ttv_mine_friends;
    private TopDrawableTextView ttv_invite_friends;
    private TopDrawableTextView ttv_mine_collection;
    private LinearLayout ll_medal;
    private RelativeLayout rl_setting;
    private RelativeLayout rl_about;
    private RelativeLayout rl_feedback;
    private RelativeLayout rl_get_helper;
    private RelativeLayout rl_my_honor;
    private RelativeLayout rl_setting_theme;
    private RelativeLayout rl_card;
    private RelativeLayout rl_top;
    private RelativeLayout rl_to_vip;
    private RelativeLayout rl_blood_census;
    private RelativeLayout rl_limit_card;
    private RelativeLayout rl_phone;
    private LinearLayout ll_vip_details;
    private TextView tv_click_change_bg;
    private TextView tv_mine_achievement;
    private TextView tv_lorrero_day;
    private TextView tv_nickname;
    private TextView tv_level;
    private TextView tv_popularity_leve;
    private TextView tv_health_coin;
    private TextView tv_mine_xhh;
    private TextView tv_limit_desc;
    private TextView tv_vip_status;
    private TextView tv_to_open_vip;
    private TextView remaining_days_num;
    private TextView understand_rights;

    private String url;
    /**
     * Filesystem path of the chosen or captured image, filled in onActivityResult and passed to
     * the crop screen.
     */
    private String picPath;
    private ImageView iv_limit_img;
    private ImageView limit_card;
    private RecyclerView rv_label, rv_vip_label;

    private String headPic;
    private RecyclerView rv_honor_pic;
    private ImageView iv_red_point;
    /**
     * MediaStore row created by startCapture before the camera launches; onActivityResult falls
     * back to it when the camera returns no data URI, so it has to survive until the result
     * arrives.
     */
    private Uri photoUri;
    private Context mContext;
    /**
     * Request codes for startActivityForResult; onActivityResult tells album, camera and
     * certification results apart by these values, so they have to stay distinct from each other
     * and from the code 1 used when opening the scan screen.
     */
    private static final int START_ALBUM_REQUEST_CODE = 2;
    private static final int CAMERA_WITH_DATA = 3;
    private static final int CROP_RESULT_CODE = 6;
    private static final int NICKNAME_RESULT = 5;
    private static final int CERTIFIED_RESULT = 7;
    private int mStatusBarHeight;
    private TextView mTvStatusBar;
    private LinearLayout ll_remaining_days;
    private int mLayoutBjHeight;
    private String mNiceName;
    /**
     * True once the needed permissions are held; set in onCreate for API levels below 23, where
     * permissions are granted at install, and otherwise updated by the permission callbacks
     * further down.
     */
    private boolean hasPermission = false;
    /**
     * Prestige level from the last rendered profile, passed to PopularityActivity when the limit
     * card is tapped; null until a profile has rendered.
     */
    private String level;
    /**
     * Coin count parsed from the last profile and forwarded as a string extra to
     * HealthCoinActivity; stays 0 if no profile rendered or parsing failed.
     */
    private int coinCount;
    private File capturefile;
    private MineLabelAdapter mineLabelAdapter;
    /**
     * Backing list shared with mineLabelAdapter; updateUi rebuilds it and onActivityResult
     * replaces index 0 in place, so the membership label has to stay at position 0 for that
     * replacement to hit the right item.
     */
    private ArrayList<MineLabel> labelData = new ArrayList<>();
    private ScrollView sv_pull_refresh;//下拉刷新控件
    private View view;

    /**
     * Logged-in user id, read in loadCache and initData; it suffixes the profile and membership
     * cache keys and goes into the invitation URL and the QR content.
     */
    private int userid;

    public MineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 24 and above a VM policy built from a fresh builder replaces whatever policy the
        // process had. Below API 23 there are no runtime permissions, so hasPermission starts
        // true.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } else if (Build.VERSION.SDK_INT < 23) {
            hasPermission = true;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: mContext has to be set before anything reads it, and initView has to
        // bind every view before loadCache can call updateUi. The cached profile paints at once,
        // then initData starts the network refresh that repaints over it.
        view = inflater.inflate(R.layout.layout_mine_fragment, container, false);
        mContext = getLifecycleActivity();
        initView(view);
        loadCache();
        initData();
        setHeadPicIcon();
        initMinebg();
        return view;
    }

    private void loadCache() {
        // The profile cache lives in the "mine_collection" preference file under "MineFragment_1"
        // plus the user id, the same key refresh writes; for user id 42 the key is
        // "MineFragment_142". An empty string means nothing is cached and the views stay as laid
        // out.
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        String spStr = PreferenceHelper.get(mContext, "mine_collection", "MineFragment_1" + userid, "");
        if (!TextUtils.isEmpty(spStr)) {
            MemberProfileNew mpn = new Gson().fromJson(spStr, new TypeToken<MemberProfileNew>() {
            }.getType());
            updateUi(mpn);
        }
    }

    private void initMinebg() {
        // Listens for two actions on the host activity; onDestroyView undoes this registration and
        // has to unregister from the same mActivity object used here.
        IntentFilter filter = new IntentFilter();
        filter.addAction("module_mine.MineFragment.change_img");
        filter.addAction("healthActivity_mineFragment");
        mActivity.registerReceiver(receiver, filter);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // rl_phone is bound here rather than in initView; its click opens the customer service
        // chat through the rl_phone branch of onClick.
        rl_phone = contentView.findViewById(R.id.rl_phone);
        rl_phone.setOnClickListener(this);
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        url = UrlContanier.lorrero_php + "MemberInfo/addcover/userid/" + userid;
        // Static callbacks carry edits back from the profile-info and nickname screens: a new head
        // picture reloads the cached file, and a new nickname updates both the label and
        // mNiceName, which the QR dialog reads.
        MineInfoActivity.setOnMineInfoListener(headPicUrl -> setHeadPicIcon());
        RemarkNicknameActivity.setOnMineInfoListener(nickName -> {
            mNiceName = nickName;
            tv_nickname.setText(nickName);
        });
        //vip支付成功刷新vip的信息字段  会员订单支付成功会发送广播
        IntentFilter intentFilter = new IntentFilter();
        // Membership order payments broadcast this action and trigger a fresh membership request;
        // the receiver is unregistered from mContext in onDestroyView.
        intentFilter.addAction("vip_pay_success");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        // refresh issues the profile request and getVipInfo the membership request; neither waits
        // for the other, and each renders from its own callback.
        refresh();
        getVipInfo();
    }


    private void initView(View view) {
        // The placeholder view at the top is sized to the status bar height so the content below
        // starts under the system bar instead of beneath it.
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        mTvStatusBar = view.findViewById(R.id.tv_status_bar);
        //设置状态栏占位高度
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);

        iv_card = view.findViewById(R.id.iv_card);
        tv_popularity_leve = view.findViewById(R.id.tv_popularity_leve);
        tv_limit_desc = view.findViewById(R.id.tv_limit_desc);
        iv_limit_img = view.findViewById(R.id.iv_limit_img);
        rl_limit_card = view.findViewById(R.id.rl_limit_card);
        tv_click_change_bg = view.findViewById(R.id.tv_click_change_bg);
        rl_top = view.findViewById(R.id.rl_top);
        rl_setting_theme = view.findViewById(R.id.rl_setting_theme);
        rl_setting = view.findViewById(R.id.rl_setting);
        cv_user_head = view.findViewById(R.id.cv_user_header);
        tv_nickname = view.findViewById(R.id.tv_nice_name);
        tv_health_coin = view.findViewById(R.id.tv_health_coin);

        tv_mine_xhh = view.findViewById(R.id.tv_mine_xhh);
        ttv_mine_devices = view.findViewById(R.id.ttv_mine_devices);
        ttv_mine_friends = view.findViewById(R.id.ttv_mine_friends);
        ttv_invite_friends = view.findViewById(R.id.ttv_invite_friends);
        ttv_mine_collection = view.findViewById(R.id.ttv_mine_collection);
        rl_get_helper = view.findViewById(R.id.rl_get_helper);
        rl_feedback = view.findViewById(R.id.rl_feedback);
        rl_about = view.findViewById(R.id.rl_about);
        ll_flower = view.findViewById(R.id.ll_flower);
        iv_scan = view.findViewById(R.id.iv_scan);
        rl_blood_census = view.findViewById(R.id.rl_blood_census);
        ll_healthy_coin = view.findViewById(R.id.ll_healthy_coin);
        iv_maxcard = view.findViewById(R.id.iv_maxcard);
        sv_pull_refresh = view.findViewById(R.id.sv_pull_refresh);

        tv_lorrero_day = view.findViewById(R.id.tv_lorrero_day);
        cv_user_head = view.findViewById(R.id.cv_user_header);
        tv_nickname = view.findViewById(R.id.tv_nice_name);
        tv_level = view.findViewById(R.id.tv_level);
        limit_card = view.findViewById(R.id.limit_card);
        rl_to_vip = view.findViewById(R.id.rl_to_vip);
        ll_vip_details = view.findViewById(R.id.ll_vip_details);
        tv_to_open_vip = view.findViewById(R.id.tv_to_open_vip);
        understand_rights = view.findViewById(R.id.understand_rights);
        rv_vip_label = view.findViewById(R.id.rv_vip_label);
        remaining_days_num = view.findViewById(R.id.remaining_days_num);
        ll_remaining_days = view.findViewById(R.id.ll_remaining_days);
        recharge_member = view.findViewById(R.id.recharge_member);
        recharge_image = view.findViewById(R.id.recharge_image);
        tv_vip_status = view.findViewById(R.id.tv_vip_status);
        tv_health_coin = view.findViewById(R.id.tv_health_coin);
        tv_mine_xhh = view.findViewById(R.id.tv_mine_xhh);
        ttv_mine_devices = view.findViewById(R.id.ttv_mine_devices);
        ttv_mine_friends = view.findViewById(R.id.ttv_mine_friends);
        ttv_invite_friends = view.findViewById(R.id.ttv_invite_friends);
        ttv_mine_collection = view.findViewById(R.id.ttv_mine_collection);
        rl_get_helper = view.findViewById(R.id.rl_get_helper);
        rl_feedback = view.findViewById(R.id.rl_feedback);
        rl_about = view.findViewById(R.id.rl_about);
        ll_flower = view.findViewById(R.id.ll_flower);
        iv_scan = view.findViewById(R.id.iv_scan);
        rl_blood_census = view.findViewById(R.id.rl_blood_census);
        ll_healthy_coin = view.findViewById(R.id.ll_healthy_coin);
        iv_maxcard = view.findViewById(R.id.iv_maxcard);
        tv_mine_achievement = view.findViewById(R.id.tv_mine_achievement);
        iv_no_honor = view.findViewById(R.id.iv_no_honor);
        rl_card = view.findViewById(R.id.rl_card);
        ll_medal = view.findViewById(R.id.ll_medal);
        rl_my_honor = view.findViewById(R.id.rl_my_honor);
        rv_label = view.findViewById(R.id.rv_label);
        rv_honor_pic = view.findViewById(R.id.rv_honor_pic);
        iv_red_point = view.findViewById(R.id.iv_red_point);
        iv_scan.setOnClickListener(this);
        iv_maxcard.setOnClickListener(this);
        ll_flower.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        rl_get_helper.setOnClickListener(this);

        ttv_mine_collection.setOnClickListener(this);
        ttv_mine_devices.setOnClickListener(this);
        ttv_mine_friends.setOnClickListener(this);
        ttv_invite_friends.setOnClickListener(this);

        cv_user_head.setOnClickListener(this);
        rl_setting.setOnClickListener(this);

        ll_healthy_coin.setOnClickListener(this);
        rl_blood_census.setOnClickListener(this);
        // The nickname comes from the stored login info at bind time, before any network profile
        // has arrived.
        tv_nickname.setText(LoginInfoSp.getInstance(mContext).getNickName());

        rl_my_honor.setOnClickListener(this);
        rl_setting_theme.setOnClickListener(this);
        limit_card.setOnClickListener(this);
        rl_to_vip.setOnClickListener(this);
        ll_vip_details.setOnClickListener(this);
    }

    private void setHeadPicIcon() {
        // The head picture is read from a local file named after the user id; for user 42 the path
        // is Config.path() followed by "42_big.jpg". A missing or undecodable file makes
        // decodeFile return null, and the default header icon is shown.
        headPic = Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg";
        Bitmap bm = BitmapFactory.decodeFile(headPic);
        if (null != bm) {
            cv_user_head.setImageBitmap(bm);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_defult_header);
            cv_user_head.setImageDrawable(drawable);
        }
    }

    private void startAlbum() {
        try {
            // Tries ACTION_GET_CONTENT first and, if no activity handles it, falls back to
            // ACTION_PICK on the external images collection. The user sees a toast only when both
            // fail. Either picker reports back under START_ALBUM_REQUEST_CODE.
            Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, (Uri) null);
            openAlbumIntent.setType("image/*");
            startActivityForResult(openAlbumIntent, START_ALBUM_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent openAlbumIntent2 = new Intent(Intent.ACTION_PICK, (Uri) null);
                openAlbumIntent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumIntent2, START_ALBUM_REQUEST_CODE);
            } catch (Exception e2) {
                e2.printStackTrace();
                ToastUtils.showToastCentre(mContext, "手机图片获取失败");
            }
        }
    }

    private void startCapture() {
        String state = Environment.getExternalStorageState();
        // Capture needs usable external storage: the camera writes into a new MediaStore row whose
        // URI is kept in photoUri and passed as the "output" extra, the key
        // MediaStore.EXTRA_OUTPUT names. Without mounted storage only a toast is shown.
        if (state.equals("mounted")) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues values = new ContentValues();
            values.put("title", getPhotoFileName());
            photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getImageByCamera.putExtra("output", photoUri);
            startActivityForResult(getImageByCamera, CAMERA_WITH_DATA);
            return;
        }
        ToastUtils.showToastCentre(mContext, R.string.no_sd_card);
    }

    /**
     * Callbacks from the bottom photo menu. The album and camera choices request permissions first
     * and dismiss the menu and launch the picker only on grant, so a denial leaves the menu open.
     */
    BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        @Override
        public void photoCallBack() {
            XxPermissionsUtil.getInstance().XxStoragePermission(mActivity, PermissionUtils.request13Permissions, isOpen -> {
                if (isOpen) {
                    DialogDismiss();
                    startAlbum();
                }
            });
        }

        @Override
        public void keyBack() {
            DialogDismiss();
        }

        @Override
        public void cancle() {
            DialogDismiss();
        }

        @Override
        public void cameraCallBack() {
            XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, PermissionUtils.request13Permissions, isOpen -> {
                if (isOpen) {
                    DialogDismiss();
                    startCapture();
                }
            });
        }
    };

    private void DialogDismiss() {
        // Clearing the reference after dismissing makes repeated calls harmless and lets the next
        // menu be built fresh.
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    private String getPhotoFileName() {
        // Produces names made of IMG_, eight date digits, an underscore, six time digits and
        // ".jpg"; the quotes keep IMG literal in the pattern. The default locale and time zone
        // apply.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return format.format(date) + ".jpg";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The certification screen reports back with result code 1, the value of
        // Activity.RESULT_FIRST_USER, plus an isPass extra. Only isPass 1 changes anything: it
        // swaps the label at index 0 for the certified one and redraws just that item. set(0, ...)
        // needs labelData to be non-empty, which holds after any updateUi that reached the label
        // step.
        if (requestCode == CERTIFIED_RESULT && 1 == resultCode && data != null) {
            int isPass = data.getIntExtra("isPass", -1);
            if (isPass == 1) {
                labelData.set(0, new MineLabel(0, "已认证", "1", R.drawable.mine_certified_member, 0));
                mineLabelAdapter.notifyItemChanged(0);
            }
        }
        // Cancelled picks and captures fall through without action.
        if (resultCode == Activity.RESULT_OK) {
            // Album results arrive either as file URIs, whose path is used directly, or as content
            // URIs, which are resolved through the _data column of the media store.
            if (requestCode == START_ALBUM_REQUEST_CODE) {
                Uri uri = data.getData();
                String scheme = uri.getScheme();
                if (scheme.equalsIgnoreCase("file")) {
                    picPath = uri.getPath();
                } else if (scheme.equalsIgnoreCase("content")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        if (DocumentsContract.isDocumentUri(mContext, uri)) {
                            // Document ids have the form type:id, so "image:1234" yields "1234",
                            // which is then looked up by _id in the external images table to read
                            // its _data path. If no row matches, picPath keeps its previous value.
                            String wholeID = DocumentsContract.getDocumentId(uri);
                            String id = wholeID.substring(wholeID.indexOf(':') + 1);
                            String[] column = {"_data"};
                            String sel = "_id = ?";
                            String[] selectionArgs = {id};
                            Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, selectionArgs, null);
                            int columnIndex = cursor.getColumnIndex(column[0]);
                            if (cursor.moveToFirst()) {
                                picPath = cursor.getString(columnIndex);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } else {
                            // Content URIs that are not documents are queried directly for _data,
                            // and the first row is read.
                            String[] projection = {"_data"};
                            Cursor cursor2 = this.mContext.getContentResolver().query(uri, projection, null, null, null);
                            int column_index = cursor2.getColumnIndexOrThrow("_data");
                            cursor2.moveToFirst();
                            picPath = cursor2.getString(column_index);
                            if (cursor2 != null) {
                                cursor2.close();
                            }
                        }
                    } else {
                        String[] projection = {"_data"};
                        Cursor cursor3 = this.mContext.getContentResolver().query(uri, projection, null, null, null);
                        cursor3.moveToFirst();
                        picPath = cursor3.getString(cursor3.getColumnIndexOrThrow("_data"));
                        cursor3.close();
                    }
                }
                // The crop screen is started through the host activity with CROP_RESULT_CODE and
                // receives whatever picPath now holds.
                ClipImageActivity.startActivity(mActivity, picPath, CROP_RESULT_CODE);
            } else if (requestCode == CAMERA_WITH_DATA) {
                // Some camera apps return the image URI in the result and others return nothing
                // when an output URI was supplied; the fallback is the row created in
                // startCapture. A null URI or an unresolvable path stops before cropping.
                Uri uri2 = (data == null || data.getData() == null) ? this.photoUri : data.getData();
                if (uri2 == null) {
                    return;
                }
                String path = PictureUtil.getPath(mContext, uri2);
                picPath = path;
                if (path == null) {
                    return;
                }
                ClipImageActivity.startActivity(mActivity, picPath, CROP_RESULT_CODE);
            }
        }
    }

    /**
     * Shrinks the image at path to a thumbnail, overwrites that same file with a JPEG at quality
     * 90, then posts it as multipart field "path" together with the user id to url. Progress and
     * outcome appear through SimpleHUD; an exception while preparing the file is only logged.
     */
    private void uploadPicture(final String url, final String path) {
        try {
            SimpleHUD.showLoadingMessage(this.mContext, "正在修改", true);
            File compress = new File(path);
            Bitmap bitmap = PictureUtil.getBitmapThumbnail(compress);
            if (bitmap == null) {
                ToastUtils.showToastCentre(mContext, "手机图片获取失败");
                return;
            }
            OutputStream outStream = new FileOutputStream(compress);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();
            File file = new File(path);
            RequestParams params = new RequestParams();
            params.put("userid", Integer.valueOf(LoginInfoSp.getInstance(mContext).getUserId()));
            params.put("path", file);
            AsyncHttpClient httpClient = HttpUtil.getNewAsyncHttpClient();
            httpClient.setMaxConnections(10000);
            httpClient.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (statusCode == 200) {
                        SimpleHUD.dismiss();
                        String result = new String(responseBody);
                        // A server reply of "0" or an empty body counts as failure, and the local
                        // copy is deleted so a rejected picture is not kept under that path.
                        if ("0".equals(result) || "".equals(result)) {
                            FileUtils.delFile(path);
                            ToastUtils.showToastCentre(mContext, "修改失败");
                            return;
                        }
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        BitmapDrawable drawable = new BitmapDrawable(bm);
                        SimpleHUD.showSuccessMessage(mContext, "修改成功!");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    SimpleHUD.dismiss();
                    FileUtils.delFile(path);
                    // String.valueOf turns a null message into "null", so the contains checks
                    // below never throw. Messages matching neither phrase dismiss the HUD and
                    // delete the file without further feedback.
                    String msg = String.valueOf(error.getMessage());
                    if (msg.contains("timed out")) {
                        SimpleHUD.showErrorMessage(mContext, "网络连接异常");
                    } else if (msg.contains("refused")) {
                        SimpleHUD.showErrorMessage(mContext, "网络不可用");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("uploader", "eeeeeeee = " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. A view bound with setOnClickListener(this) in
        // initView or onViewCreated does something only if it has a branch here.
        if (v.getId() == R.id.rl_setting) {
            startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
        } else if (v.getId() == R.id.cv_user_header || v.getId() == R.id.rl_nice_name) {
            changeInfo();
        } else if (v.getId() == R.id.ll_healthy_coin) {
            Intent intent = new Intent(mContext, HealthCoinActivity.class);
            // The coin count goes as a string extra, built from the value last parsed in updateUi.
            intent.putExtra("count", coinCount + "");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_click_change_bg) {
        } else if (v.getId() == R.id.rl_my_honor) {
            Intent intent = new Intent(mContext, HonorActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ttv_mine_friends) {
            Intent intent = new Intent(mContext, MyFriendsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (v.getId() == R.id.ttv_mine_collection) {
            startActivity(new Intent(mContext, CollectionActivity.class));
        } else if (v.getId() == R.id.rl_get_helper) {
            startActivity(new Intent(mContext, GetHelpActivity.class));
        } else if (v.getId() == R.id.rl_feedback) {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (v.getId() == R.id.rl_about) {
            startActivity(new Intent(mContext, AboutActivity.class));
        } else if (v.getId() == R.id.ll_flower) {
            Intent intent = new Intent(mContext, FlowerActivity.class);
            intent.putExtra("isFlag", true);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_scan) {
            // The scan screen opens only after the permission request succeeds, and it is started
            // for result with request code 1.
            XxPermissionsUtil.getInstance().XxPermission(mActivity, PermissionUtils.request13Permissions, isOpen -> {
                if (isOpen) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("fromActivity", "SettingActivity");
                    startActivityForResult(intent, 1);
                }
            });
        } else if (v.getId() == R.id.ttv_mine_devices) {
            ARouter.getInstance().build("/module_device/activity/DeviceActivity").navigation();
        } else if (v.getId() == R.id.rl_phone) {
            CommonUtils.openServiceChat(mContext);
        } else if (v.getId() == R.id.rl_blood_census) {
            // The blood census screen opens only when Utils.isBleUploadData() is true; otherwise
            // the tap does nothing.
            if (Utils.isBleUploadData()) {
                ARouter.getInstance().build("/module_health/activity/BloodCensusActivity").navigation();
            }
        } else if (v.getId() == R.id.iv_maxcard) {
            ZXingDialog();
        } else if (v.getId() == R.id.limit_card) {
            Intent popularityIntent = new Intent(mActivity, PopularityActivity.class);
            popularityIntent.putExtra("level", level);
            startActivity(popularityIntent);
        } else if (v.getId() == R.id.ttv_invite_friends) {
            // The invitation page URL is the versioned invitation base with the user id and
            // current access token appended as query parameters. It opens in the advertise pager
            // with fromActivity "5".
            String ADVURL = Utils.addVersion(UrlContanier.invitationCode) + "&userid=" + userid + "&accessToken=" + Config.ACCESSTOKEN;
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("AdvUrl", ADVURL).withString("fromActivity", "5")
                    .navigation();
        } else if (v.getId() == R.id.rl_setting_theme) {
            startActivity(new Intent(mActivity, HealthBackgroundSettingActivity.class));
        } else if (v.getId() == R.id.rl_to_vip || v.getId() == R.id.ll_vip_details) {
            startActivity(new Intent(mActivity, VIPDetailsActivity.class));
        }
    }

    private void callOnlineService() {
        ViewManager.getInstance().finishAllShopCustomerActivity();
        CommonUtils.openServiceChat(mContext);
    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        startActivity(intent);
    }


    private void changeInfo() {
        Intent intent1 = new Intent(getLifecycleActivity(), MineInfoActivity.class);
        // headPic is normally set by setHeadPicIcon; if it is still null, the same user-id-based
        // path is rebuilt, so MineInfoActivity always receives a path even when no file exists
        // there.
        if (headPic == null) {
            headPic = Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg";
        }
        intent1.putExtra("mHeadUrl", headPic);
        intent1.putExtra("mNickName", LoginInfoSp.getInstance(mContext).getNickName());
        startActivity(intent1);
    }


    private void refresh() {
        // On success the profile is rendered and stored as JSON under the same preference key
        // loadCache reads, so the next view creation can paint it before the network answers.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        ApiImpl api = new ApiImpl();
        api.memberProfileNew(new BaseCallBack<MemberProfileNew>(mContext, false) {
            @Override
            public void onSuccess(MemberProfileNew mpn) {
                updateUi(mpn);
                PreferenceHelper.put(mContext, "mine_collection", "MineFragment_1"+userid, GsonUtil.GsonString(mpn));
            }
        }, basePhpRequest);
    }

    /**
     * 獲取會員狀態
     */
    private void getVipInfo() {
        // Successful responses are rendered and cached as JSON under "USER_VIP_INFO" plus the user
        // id; the error path reads that same key back.
        VipUtils.getInstance().getVipInfo(mContext, new VipUtils.VipInfoListener() {
            @Override
            public void onSuccess(UserVipInfoResponse response) {
                updateVipUi(response);
                //獲取當前用戶的會員信息，緩存到本地，用於在出現錯誤時頁面數據可正常顯示
                SharedPreUtils.setParam(mContext, "USER_VIP_INFO" + userid, GsonUtil.GsonString(response));
            }

            @Override
            public void onError() {
                //獲取本地緩存的會員信息展示
                String userVipInfo = (String) SharedPreUtils.getParam(mActivity, "USER_VIP_INFO" + userid, "");
                UserVipInfoResponse response = new Gson().fromJson(userVipInfo, new TypeToken<UserVipInfoResponse>() {
                }.getType());
                //沒有緩存時不更新
                if (response != null) {
                    updateVipUi(response);
                }
            }
        });
    }

    /**
     * 更新會員信息頁面
     */
    private void updateVipUi(UserVipInfoResponse response) {
        // A null isVip renders nothing. A non-member with an expiry date gets the open-membership
        // layout when remainDays is at or below -30, or the expired-member layout for -29 to 0. A
        // non-member with positive remainDays, or a member whose autoRenew is neither 0 nor 1,
        // leaves the views as they were.
        Boolean isVip = response.getIsVip();
        Integer remainDays = response.getRemainDays();
        Integer autoRenew = response.getAutoRenew();
        String expireDate = response.getExpireDate();
        List<UserVipInfoResponse.PermissionsBean> permissionsBeans = response.getPermissions();
        if (isVip == null) {
            return;
        }
        //非會員
        if (!isVip) {
            if (expireDate != null && !TextUtils.isEmpty(expireDate)) {
                //過期30天以上
                if (remainDays <= -30) {
                    noVipMember();
                } else if (remainDays <= 0) {
                    //過期30內
                    showVipMember();
                    showVipBenefits(permissionsBeans);
                    tv_vip_status.setText(mContext.getResources().getString(R.string.vip_fail));
                    //過期天數取絕對值顯示
                    remaining_days_num.setText(String.valueOf(Math.abs(remainDays)));
                }
            } else {
                noVipMember();
            }
        } else {
            showVipMember();
            showVipBenefits(permissionsBeans);
            //autoRenew 值如果需要自動開通會員 這裡會返回值 1
            if (autoRenew == 0) {
                // Without auto renewal, remainDays 5 shows the renew prompt with "5" in the
                // countdown; 8 shows the exclusive state and hides the countdown. With auto
                // renewal the exclusive state shows whatever the day count.
                if (remainDays <= 7) {
                    recharge_member.setText(getResources().getString(R.string.recharge_member));
                    recharge_member.setTextColor(mContext.getColor(R.color.color_566286));
                    recharge_image.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_vip_mine_arrow));
                    ll_remaining_days.setVisibility(View.VISIBLE);
                    tv_vip_status.setText(mContext.getResources().getString(R.string.remaining_day_text1));
                    remaining_days_num.setText(String.valueOf(remainDays));
                } else {
                    recharge_member.setText("尊享中");
                    ll_remaining_days.setVisibility(View.GONE);
                    recharge_member.setTextColor(mContext.getColor(R.color.color_c39e6e));
                    recharge_image.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_vip_mine_arrow_exc));
                }
            } else if (autoRenew == 1) {
                recharge_member.setText("尊享中");
                ll_remaining_days.setVisibility(View.GONE);
                recharge_member.setTextColor(mContext.getColor(R.color.color_c39e6e));
                recharge_image.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_vip_mine_arrow_exc));
            }
        }
    }

    private void showVipMember() {
        // showVipMember and noVipMember set the same six views to opposite visibilities, so
        // whichever ran last decides the layout.
        ll_remaining_days.setVisibility(View.VISIBLE);
        recharge_member.setVisibility(View.VISIBLE);
        recharge_image.setVisibility(View.VISIBLE);
        rv_vip_label.setVisibility(View.VISIBLE);
        understand_rights.setVisibility(View.GONE);
        tv_to_open_vip.setVisibility(View.GONE);
    }

    private void noVipMember() {
        ll_remaining_days.setVisibility(View.GONE);
        recharge_member.setVisibility(View.GONE);
        recharge_image.setVisibility(View.GONE);
        rv_vip_label.setVisibility(View.GONE);
        understand_rights.setVisibility(View.VISIBLE);
        tv_to_open_vip.setVisibility(View.VISIBLE);
    }


    /**
     * 展示vip的權益信息
     */

    private void showVipBenefits(List<UserVipInfoResponse.PermissionsBean> permissionsBeans) {
        // Only the first three entries are considered, and only ids 1 to 4 map to labels. For ids
        // [5, 1, 2, 3], id 5 at index 0 adds nothing, ids 1 and 2 become labels, and id 3 at index
        // 3 is dropped, giving two labels. A null or empty list yields an empty adapter, which
        // clears earlier labels.
        ArrayList<MineLabel> permissionsList = new ArrayList<>();
        if (permissionsBeans == null || permissionsBeans.isEmpty()) {
        } else {
            for (int i = 0; i < permissionsBeans.size(); i++) {
                int id = permissionsBeans.get(i).getId();
                if (i < 3 && id < 5) {
                    switch (id) {
                        case 1:
                            permissionsList.add(new MineLabel(0, "免广告", "", R.drawable.icon_vip_ad_free_mini, 0));
                            break;
                        case 2:
                            permissionsList.add(new MineLabel(0, "AI健康测评", "", R.drawable.icon_vip_ai_health_assessment_mini, 0));
                            break;
                        case 3:
                            permissionsList.add(new MineLabel(0, "月月领劵", "", R.drawable.icon_vip_coupon_mini, 0));
                            break;
                        case 4:
                            permissionsList.add(new MineLabel(0, "会员活动", "", R.drawable.icon_vip_member_event_mini, 0));
                            break;
                    }
                }
            }
        }
        MineVipLabelAdapter vipLabelAdapter = new MineVipLabelAdapter(mContext, permissionsList);
        rv_vip_label.setAdapter(vipLabelAdapter);
    }

    private void updateUi(MemberProfileNew mpn) {
        try {
            // Everything runs inside one try block, so a null sub-object or a non-numeric coin
            // count stops rendering at that point while the earlier steps stay applied; the
            // exception is only printed.
            tv_nickname.setText(LoginInfoSp.getInstance(mContext).getNickName());
            // Registration days and achievement count are inserted into small HTML strings with
            // coloured font spans and rendered through Html.fromHtml in legacy mode.
            String s1 = "<font color=\"#555555\">和万步相约的 </font><font color=\"#f58c28\">" + mpn.getRegdays() + "</font><font color=\"#555555\"> 天</font>";
            String s2 = "<font color=\"#f58c28\">" + mpn.getAchievement() + "</font><font color=\"#666666\"> 个成就</font>";

            // An achievement count of "0" replaces the count sentence with a prompt and shows the
            // no-honor image.
            if ("0".equals(mpn.getAchievement())) {
                s2 = "<font color=\"#666666\">" + "快去点亮新成就吧" + "</font>";
                iv_no_honor.setVisibility(View.VISIBLE);
            } else {
                iv_no_honor.setVisibility(View.GONE);
            }
            tv_lorrero_day.setText(Html.fromHtml(s1, Html.FROM_HTML_MODE_LEGACY));
            tv_mine_achievement.setText(Html.fromHtml(s2, Html.FROM_HTML_MODE_LEGACY));

            Exper exper = mpn.getExper();
            Prestige prestige = mpn.getPrestige();
            // Labels are rebuilt from scratch: the membership label comes first when ismember is
            // "0" or "1", then "LV" plus the experience level. A new adapter is created on every
            // render, so the click callback is attached again each time.
            labelData.clear();
            if ("0".equals(mpn.getIsmember())) {
                labelData.add(new MineLabel(0, "申请认证会员", mpn.getIsmember(), R.drawable.mine_no_certified_member, 0));
            } else if ("1".equals(mpn.getIsmember())) {
                labelData.add(new MineLabel(0, "已认证", mpn.getIsmember(), R.drawable.mine_certified_member, 0));
            }
            labelData.add(new MineLabel(0, "LV" + exper.getLevel(), prestige.getLpic(), R.drawable.mine_level_icon, 0));
            mineLabelAdapter = new MineLabelAdapter(mContext, labelData);
            // Type 0 is the membership label: value "0" opens certification for result with
            // CERTIFIED_RESULT, and value "1" only shows a toast. Type 1 is the level label and
            // opens the level page.
            mineLabelAdapter.certifiedCallback((type, value) -> {
                if (type == 0) {
                    //0 会员  1 等级
                    if ("0".equals(value)) {
                        ARouter.getInstance().build("/module_mine/activity/CertifiedMemberActivity").navigation(mActivity, CERTIFIED_RESULT);
                    } else if ("1".equals(value)) {
                        ToastUtils.showCommonToastBg("您已通过真实手机号验证，视为认证会员");
                    }
                } else if (type == 1) {
                    //跳转等级页面
                    startActivity(new Intent(mActivity, LevelActivity.class));
                }
            });
            rv_label.setAdapter(mineLabelAdapter);
            List<Medal> medals = mpn.getMedals();
            // The medal strip is shown only when medals exist; an empty list leaves it in whatever
            // state it had before.
            if (medals.size() > 0) {
                MineHonorPicAdapter picAdapter = new MineHonorPicAdapter(medals);
                rv_honor_pic.setVisibility(View.VISIBLE);
                rv_honor_pic.setAdapter(picAdapter);
            }
            // The red point shows only for isread "1"; "0", null or any other value hides it.
            if ("0".equals(mpn.getIsread())) {
                iv_red_point.setVisibility(View.GONE);
            } else if ("1".equals(mpn.getIsread())) {
                iv_red_point.setVisibility(View.VISIBLE);
            } else {
                iv_red_point.setVisibility(View.GONE);
            }
            prestige.getIscard();
            level = prestige.getLevel();
            // The limit card icon loads from the prestige icon URL, with a fallback drawable.
            GlideUtils.displayCustomIcon(mContext, limit_card, prestige.getLevelicon(), R.drawable.icon_mine_limit_six);
            tv_health_coin.setText(mpn.getCoinnum());
            tv_mine_xhh.setText(mpn.getFlowers());
            rv_honor_pic.setOnClickListener(this);
            // Parsing comes last, so a non-numeric coin string loses only the count kept for
            // HealthCoinActivity, after all text has been set.
            coinCount = Integer.parseInt(mpn.getCoinnum());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 is handled. On API 33 and above, indices 1, 4 and 5 of
        // request13Permissions must all be granted; earlier versions check indices 1 and 4 of
        // requestPermissions.
        if (requestCode != 100) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(this.mContext, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getLifecycleActivity(), PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.mContext, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED) {
                this.hasPermission = true;
                return;
            }
            this.hasPermission = false;
            // When the system would not show a rationale for at least one of them, the explanation
            // dialog appears only if refusePermission was already set by an earlier pass. The flag
            // is then set, so the first such denial is silent and later ones show the dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), PermissionUtils.request13Permissions[1]) || !ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), PermissionUtils.request13Permissions[4]) || !ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), PermissionUtils.request13Permissions[5])) {
                if (VariableUtil.getInstance().refusePermission) {
                    PermissionUtils.getInstance().showMessageOKCancel(this.mContext, getResources().getString(R.string.permission_save_pic));
                }
                VariableUtil.getInstance().refusePermission = true;
                return;
            }
            return;
        }
        // Below API 33 any missing permission clears hasPermission and shows the camera
        // explanation dialog straight away.
        if (ActivityCompat.checkSelfPermission(this.mContext, PermissionUtils.requestPermissions[1]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this.mContext, PermissionUtils.requestPermissions[4]) != PackageManager.PERMISSION_GRANTED) {
            this.hasPermission = false;
            PermissionUtils.getInstance().showMessageOKCancel(this.mContext, getResources().getString(R.string.permission_save_camera));
            return;
        }
        this.hasPermission = true;
    }

    @Override
    public void openPermission(List<String> deniedPermissions) {
        // Sorts denied permissions. Index 1 is always asked again; indices 4 and 5 are asked again
        // when a rationale may be shown, and otherwise lead to the explanation dialog. Denials
        // outside these three indices change nothing, so such a list, or an empty one, sets
        // hasPermission true. A list holding only index 4 with a rationale available re-requests
        // just that one.
        List<String> permissions = new ArrayList<>();
        boolean permissionAllAllow = true;
        boolean camreAllow = true;
        boolean readExternalAllow = true;
        if (deniedPermissions.size() > 0) {
            for (String permission : deniedPermissions) {
                if (PermissionUtils.requestPermissions[1].equals(permission)) {
                    permissions.add(permission);
                    permissionAllAllow = false;
                } else if (PermissionUtils.requestPermissions[4].equals(permission)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), permission)) {
                        permissionAllAllow = false;
                        camreAllow = false;
                    } else {
                        permissions.add(permission);
                        camreAllow = true;
                        permissionAllAllow = false;
                    }
                } else if (PermissionUtils.requestPermissions[5].equals(permission)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), permission)) {
                        permissionAllAllow = false;
                        readExternalAllow = false;
                    } else {
                        permissions.add(permission);
                        readExternalAllow = true;
                        permissionAllAllow = false;
                    }
                }
            }
            if (permissionAllAllow) {
                hasPermission = true;
            } else if (!camreAllow || !readExternalAllow) {
                PermissionUtils.getInstance().showMessageOKCancel(getLifecycleActivity(), getResources().getString(R.string.permission_save_camera));
            } else {
                PermissionUtils.requestFragmentSomePermissions(this, permissions);
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> deniedPermissions) {
        boolean permissionAllAllow = true;
        if (deniedPermissions.size() > 0) {
            Iterator<String> it = deniedPermissions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String permission = it.next();
                // The contains checks look at the whole list on each pass, so any denial of index
                // 1, 4 or 5 clears permissionAllAllow. All three are then requested again together
                // through the activity rather than this fragment.
                if (PermissionUtils.request13Permissions[1].equals(permission) || deniedPermissions.contains(PermissionUtils.request13Permissions[4]) || deniedPermissions.contains(PermissionUtils.request13Permissions[5])) {
                    permissionAllAllow = false;
                }
            }
            if (permissionAllAllow) {
                hasPermission = true;
                return;
            }
            List<String> permissions = new ArrayList<>();
            permissions.add(PermissionUtils.request13Permissions[1]);
            permissions.add(PermissionUtils.request13Permissions[4]);
            permissions.add(PermissionUtils.request13Permissions[5]);
            PermissionUtils.requestSomePermissions(getLifecycleActivity(), permissions);
            return;
        }
        hasPermission = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported under the class's simple name; onResume and onPause
        // pair up so each visible period is measured.
        String mSimpleName = getClass().getSimpleName();
        StatService.onPageStart(getLifecycleActivity(), mSimpleName);
    }

    @Override
    public void onPause() {
        super.onPause();
        String mSimpleName = getClass().getSimpleName();
        StatService.onPageEnd(getLifecycleActivity(), mSimpleName);
    }


    @Override
    public void onDestroyView() {
        // Glide.with throws IllegalArgumentException for a destroyed activity, so clearing the
        // image loads is tried only while the activity is alive, and that exception is swallowed.
        Activity activity1 = getLifecycleActivity();
        if (activity1 != null && !activity1.isDestroyed() && !activity1.isFinishing()) {
            try {
                Glide.with(this).clear(iv_limit_img);
                Glide.with(this).clear(limit_card);
            } catch (IllegalArgumentException e) {
            }
        }
        super.onDestroyView();
        // Unregisters both receivers registered during onCreateView; each has to be unregistered
        // from the same context object that registered it.
        if (receiver != null && mActivity != null) {
            mActivity.unregisterReceiver(receiver);
        }
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
        Log.d("onDestroyView", "mineFragment");
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The change_img action is received but triggers nothing. The health-screen action
            // re-fetches the profile only while the fragment is attached, since refresh works
            // through mContext and renders into this fragment's views.
            if (intent != null && TextUtils.equals(intent.getAction(), "module_mine.MineFragment.change_img")) {
            } else if (intent != null && TextUtils.equals(intent.getAction(), "healthActivity_mineFragment")) {
                if (isAdded()){
                    refresh();
                }
            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null context or intent is ignored; only the payment-success action re-fetches
            // membership info.
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtils.d("MineFragment action:" + action);
            if ("vip_pay_success".equals(action)) {
                getVipInfo();
            }
        }
    };

    /**
     * 设置二维码名片
     */
    public void ZXingDialog() {

        // Builds the QR card dialog. The avatar comes from the cached head file and keeps the
        // layout default if that file is missing. The nickname comes from mNiceName, which is only
        // set by the nickname screen's callback, so it can be empty. Tapping the card or touching
        // outside closes the dialog.
        Dialog dialog = new Dialog(mActivity, R.style.commonDialog_style);
        View view = View.inflate(mContext, R.layout.layout_mine_zxing_dialog, null);
        RelativeLayout rlZxingBg;
        TextView nickName;
        CircleImageView avatar;
        ImageView avatarQRCode;
        rlZxingBg = view.findViewById(R.id.rl_zxing);
        nickName = view.findViewById(R.id.tv_nickname);
        avatar = view.findViewById(R.id.civ_head);
        avatarQRCode = view.findViewById(R.id.iv_zxing);

        Bitmap bm = BitmapFactory.decodeFile(Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg");
        if (null != bm) {
            avatar.setImageBitmap(bm);
        }
        //用户昵称
        nickName.setText(mNiceName);
        //二维码和背景
        createZXing(avatarQRCode);
        // 设置点击事件监听
        rlZxingBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    private void createZXing(ImageView avatarQRCode) {
        // The QR content is the scan_description text followed by " **type=1**userid=" and the
        // user id; for user 42 it ends in "**type=1**userid=42". It is encoded at size 350, and
        // the head picture, or the default header when that file is missing, goes to
        // getBitmapWithSingOrBK.
        String content = getResources().getString(R.string.scan_description) + " **type=1**userid=" + userid;
        EncodingHelper encodingHandler = new EncodingHelper(mContext, content, 350);
        Bitmap logoBitmap = BitmapFactory.decodeFile(Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg");
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_defult_header, null);
        }
        // decodeResource can still return null; in that case the QR view is left as the layout
        // defines it.
        if (logoBitmap != null) {
            Bitmap mBitmap = encodingHandler.getBitmapWithSingOrBK(logoBitmap, false);

            avatarQRCode.setVisibility(View.VISIBLE);
            avatarQRCode.setBackgroundDrawable(new BitmapDrawable(mBitmap));
        }
    }
}
