/*
 * Builds a contest submission. The user picks images or videos from the gallery or takes a photo,
 * each pick is uploaded to the server at once, and a final request sends the server file names
 * along with a theme and a share flag. Picks live in the static lists of BitmapMedia: addressImage
 * holds type and path, bmpImage holds thumbnails, and maxImage counts the thumbnails processed so
 * far. onActivityResult appends to these lists, uploadVideo posts the files and stores the
 * returned names in submitFiles, and GridAdapter.loading builds the missing thumbnails on a worker
 * thread. The main-thread handler then redraws the grid. onDestroy resets the shared lists and
 * counters, so the next screen starts empty.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.lib_base.utils.BitmapMedia;
import com.lorrero.dascom.lib_base.utils.BitmapUtilities;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleAlertDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage.AddressUriBean;
import com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage.LocalMediaActivity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage.MediaBaseActivity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.videoCompress.SiliCompressor;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SubmitFileBean;
import com.lorrero.dascom.lib_http.response.UploadVideoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.module_compete.R;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 选择图片界面
 */
public class PicPublishedActivity extends BaseActivity {

    private static final String TAG = "PicPublishedActivity";
    private TextView tv_title;
    /**
     * Holds the activity itself. It is the context passed to dialogs, Glide, the compressor and
     * the HTTP callbacks, including from inner classes and lambdas.
     */
    private PicPublishedActivity mContext;
    private CommonDialog backDialog;

    private GridAdapter adapter;
    private String activeId;
    /**
     * Holds "0" or "1" and defaults to "1" when the extra is missing or empty. uploadVideo reads
     * it to choose how each picked image is written before upload. "0" keeps small images through
     * saveCompressFile, and "1" always passes 300 to compressImage3File.
     */
    private String compress;//压缩类型

    private String userid;

    private TextView tv_pic_tips;
    private EditText edit_theme;

    private String mediaType;
    private CommonDialog failDialog;
    /**
     * Capacity of the grid. It is reset to 9 in initViewAndData and lowered to 3 only for
     * mediaType "3". Every add path checks addressImage.size() against it, and getView hides the
     * add tile once the tile's position reaches it.
     */
    private int MAX_UPLOAD_NUM= 9;


    /**
     * Time in milliseconds of the last submit click that passed validation. A later click within
     * 1000 ms of it is ignored.
     */
    public long lastClick;

    public static final String NETWORK_STATE_STRING = "网络不可用";
    /**
     * Written by onCreate and the permission callbacks below. It is true on devices older than API
     * 23, which have no runtime permissions.
     */
    private boolean hasPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init() must run after setContentView, because it looks up tv_status_bar in the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_selectimg);

        mContext=this;
        // On API 24 and above a fresh VmPolicy is installed for the process. Below API 23
        // permissions are granted at install time, so hasPermission starts out true.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }else if (Build.VERSION.SDK_INT < 23) {
            hasPermission = true;
        }
        init();
        initViewAndData();
    }

    /**
     * Sizes the tv_status_bar filler to the status bar height, so the content starts below the
     * transparent status bar. The cast requires this view's parent to be a RelativeLayout.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView fillView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fillView.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = statusBarHeight;
        fillView.setLayoutParams(lp);
    }
    /**
     * Holds "Image" or "Video" from the last pick. loading() builds bitmaps only when it is
     * "Image"; for videos it only advances maxImage.
     */
    private String resultType;
    private final int SELECT_PIC_BY_TACK_CAMERA = 222;
    private Bitmap bm;
    /**
     * The MediaStore row created before the camera starts. onActivityResult uses it when the
     * camera returns no data URI, and deletes it when the capture does not complete.
     */
    private Uri photoUri = null;
    /**
     * Sent as the isblog field: "1" when selected, "0" otherwise. It starts true only in image
     * mode, where the toggle row is also the only one shown.
     */
    private boolean isShareSelected = true;

    /**
     * Reads the launch extras ("activeId", "title", "compress", "mediaType"), sets the limits and
     * texts for the chosen mode, and wires the back button, share toggle, theme field, grid and
     * submit button.
     */
    public void initViewAndData() {
        Intent extra = getIntent();
        activeId = extra.getStringExtra("activeId");
        String active_title = extra.getStringExtra("title");
        compress = extra.getStringExtra("compress");
        mediaType = extra.getStringExtra("mediaType");
        if (compress == null||TextUtils.isEmpty(compress)){
            compress = "1";
        }
        userid = LoginInfoSp.getInstance(this).getUserId()+"";

        TextView tv_submit_picture;
        GridView picture_grid_view;
        ImageView iv_back;
        LinearLayout submit_picture_community;
        ImageView picture_agree_show;

        tv_submit_picture = (TextView) findViewById(R.id.tv_center);
        tv_submit_picture.setText(active_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_pic_tips = (TextView) findViewById(R.id.tv_pic_tips);
        picture_grid_view = (GridView) findViewById(R.id.no_scroll_grid_view);
        edit_theme = (EditText) findViewById(R.id.edit_theme);
        picture_grid_view.setSelector(new ColorDrawable(0));//去掉GridView点击的默认框
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> //返回
                dueBack(PicPublishedActivity.this,"确定要放弃本次投稿?"));
        picture_grid_view.setVisibility(View.VISIBLE);
        submit_picture_community = (LinearLayout) findViewById(R.id.submit_picture_community);
        picture_agree_show = (ImageView) findViewById(R.id.picture_agree_show);

        // The reset comes before the mode branch, so only mediaType "3" ends up with a different
        // limit.
        MAX_UPLOAD_NUM = 9;
        if ("2".equals(mediaType)){//图片
            submit_picture_community.setVisibility(View.VISIBLE);
            isShareSelected = true;

            // MAX_IMAGE_SEND is a static field shared with the picker. In image mode it starts at
            // 9; onActivityResult lowers it by one for each image added, and the delete button
            // raises it again.
            MediaBaseActivity.MAX_IMAGE_SEND = 9;
            tv_pic_tips.setText(getResources().getString(R.string.upload_pic_num_1));
            tv_title.setText("选择图片：");
        }else{//视频
            submit_picture_community.setVisibility(View.GONE);
            isShareSelected = false;

             // Outside image mode the picker may return one image or one video per trip.
             MediaBaseActivity.MAX_IMAGE_SEND = 1;
             MediaBaseActivity.MAX_VIDEO_SEND = 1;

            tv_pic_tips.setText("最多可上传3条视频和6张图片");
            tv_title.setText("选择视频或图片：");
            if ("3".equals(mediaType)){//视频
                MAX_UPLOAD_NUM = 3;
                tv_pic_tips.setText(getResources().getString(R.string.upload_video_num_1));
                tv_title.setText("选择视频：");
            }
        }
        // Each tap flips both the flag and the check icon. The row is hidden outside image mode,
        // so the flag set above cannot change there.
        submit_picture_community.setOnClickListener(view -> {        //是否分享到社区
            if (isShareSelected) {
                picture_agree_show.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_agree_show_no, null));
                isShareSelected = false;
            } else {
                picture_agree_show.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_agree_show, null));
                isShareSelected = true;
            }
        });

        InputFilter[] filters = new InputFilter[1];
        // Caps the theme at 20 characters. When the field already holds 20 and the user types
        // more, a toast is shown before the standard LengthFilter drops the input. For example,
        // typing "a" into a full field gives the toast, and super returns "".
        filters[0] = new InputFilter.LengthFilter(20) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.length() > 0) {
                    if (dest.length() == 20) {
                        ToastUtils.showToastCentre(PicPublishedActivity.this, "输入的字数不能超过20字");
                    }
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
        edit_theme.setFilters(filters);

        // The adapter reports one cell more than bmpImage holds. That extra last cell is the add
        // tile.
        picture_grid_view.setAdapter(adapter = new GridAdapter(this));
        picture_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the add tile does anything, since its position equals
                // bmpImage.size(). The bottom menu is built here when absent, and DialogDismiss
                // clears it after every choice, so each tap on the tile builds a fresh menu. In
                // video mode its camera entry is hidden.
                if (position == BitmapMedia.bmpImage.size()) {
                   if (bottomMenuDialog == null){
                       bottomMenuDialog = new BottomMenuDialog(PicPublishedActivity.this, R.style.BottomMenu,0);
                       bottomMenuDialog.tv_photolib.setText("相册");
                       if ("3".equals(mediaType)){//视频
                           bottomMenuDialog.tv_camera.setVisibility(View.GONE);
                       }else {
                           bottomMenuDialog.tv_camera.setVisibility(View.VISIBLE);
                       }
                       bottomMenuDialog.setListener(listener);
                   }
                    bottomMenuDialog.show();
                }
            }
        });
        TextView textView = (TextView) findViewById(R.id.tv_submit);
        // Submitting needs a non-blank theme and at least one file the server has already
        // accepted; picks still uploading do not count. The debounce runs after validation, so a
        // rejected click does not move lastClick. For example, valid clicks at 5000 ms and 5800 ms
        // send one request, because 800 <= 1000.
        textView.setOnClickListener(v -> {
            if (edit_theme.getText().toString().trim().isEmpty()) {
                ToastUtils.showToastCentre(this , "请输入作品主题");
                return;
            } else  {
                if (submitFiles.isEmpty()){
                    ToastUtils.showToastCentre(this , "请上传作品图像");
                    return;
                }
            }
            long time = System.currentTimeMillis();
            if (time - lastClick <= 1000) {
                return;
            }
            lastClick = time;
            sendContributeRequest();
        });
    }

    private BottomMenuDialog bottomMenuDialog ;
    /**
     * Holds one SubmitFileBean per uploaded image, or one per uploaded video holding both cover
     * and video names. The grid's delete button removes by the same position as the grid lists, so
     * its order is expected to match addressImage.
     */
    private ArrayList<SubmitFileBean> submitFiles = new ArrayList<>();
    /**
     * 提交投稿
     */
    protected void sendContributeRequest() {    //活动id，标题，描述，userid，视频封面，视频地址，
        String title = edit_theme.getText().toString().trim();
        String description = "";
        // Seconds since the epoch, taken by integer division of the millisecond time. For example,
        // 1700000000123 ms becomes 1700000000.
        long timestamp = Calendar.getInstance().getTime().getTime()/1000;
        String json = new Gson().toJson(submitFiles);
        Log.e("countDownTimerJSON",json+"   上传JSON   ");

        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody activeIdRB = RequestBody.Companion.create(activeId, MediaType.parse("multipart/form-data"));
        RequestBody useridRB = RequestBody.Companion.create(userid, MediaType.parse("multipart/form-data"));
        RequestBody titleRB = RequestBody.Companion.create(title, MediaType.parse("multipart/form-data"));
        RequestBody descriptionRB = RequestBody.Companion.create(description, MediaType.parse("multipart/form-data"));
        RequestBody videoRB = RequestBody.Companion.create(json, MediaType.parse("multipart/form-data"));
        RequestBody timestampRB = RequestBody.Companion.create(String.valueOf(timestamp), MediaType.parse("multipart/form-data"));
        RequestBody isshareRB2 = RequestBody.Companion.create("1", MediaType.parse("multipart/form-data"));
        RequestBody isshareRB = RequestBody.Companion.create("0", MediaType.parse("multipart/form-data"));
        params.put("vid", activeIdRB);
        params.put("userid", useridRB);
        params.put("title", titleRB);
        params.put("description", descriptionRB);
        params.put("video", videoRB);
        params.put("timestamp", timestampRB);
        if (isShareSelected){
            params.put("isblog", isshareRB2);
        }else {
            params.put("isblog", isshareRB);
        }

        // 发送请求前先判断能否连接上网络
        Api api = new ApiImpl();
        // The request is skipped with an info message when there is no network. On success the
        // helper directory is deleted, result code 257 is returned to the caller and the screen
        // closes. On error the base callback runs and the error is logged, so the screen and its
        // picks stay as they are.
        if (HttpApi.isNetworkAvailable(this)) {
            api.submitMediaContribute(new BaseCallBack<String>(mContext) {
                @Override
                public void onSuccess(String o) {
                    ToastUtils.showToastBlackBg("投稿成功");
                    FileUtils.deleteDir();
                    setResult(257);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.e("countDownTimerJSON",e+"   上传JSON e  ");

                }
            }, params);
        } else {
            SimpleHUD.showInfoMessage(this, NETWORK_STATE_STRING);
        }
    }

    /**
     * Closes the bottom menu and drops the reference. The next tap on the add tile then builds a
     * new menu with the current mode's camera visibility.
     */
    private void DialogDismiss() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * Closes the "添加中" alert held by the SimpleAlertDialog singleton. Clearing the field means
     * later null checks treat no alert as open.
     */
    private void dismissUploadAlert() {
        if (SimpleAlertDialog.getInstance().dialog != null) {
            SimpleAlertDialog.getInstance().dialog.dismiss();
            SimpleAlertDialog.getInstance().dialog = null;
        }
    }

    /**
     * Every callback first closes the menu. The gallery choice asks for the media-read permission,
     * then opens LocalMediaActivity with mediaType as "fromType"; its result arrives under
     * SELECT_MEDIA. The camera choice asks for the camera permissions in request13Permissions,
     * then calls photo().
     */
    private final BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        @Override
        public void cancle() {
            DialogDismiss();
        }

        @Override
        public void photoCallBack() {
            DialogDismiss();
            XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(mActivity, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean allGranted) {
                    if (allGranted) {
                        Intent intent = new Intent(PicPublishedActivity.this, LocalMediaActivity.class);
                        intent.putExtra("action-original", true);
                        intent.putExtra("fromType", mediaType);
                        startActivityForResult(intent, SELECT_MEDIA);
                    }
                }
            });
        }

        @Override
        public void cameraCallBack() {
            DialogDismiss();
            XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, PermissionUtils.request13Permissions, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean allGranted) {
                    if (allGranted) {
                        photo();
                    }
                }
            });
        }

        @Override
        public void keyBack() {
            DialogDismiss();
        }
    };

    /**
     * 照相获取图片
     */
    public void photo() {
        // Needs mounted external storage. It inserts an empty MediaStore image row titled by
        // getPhotoFileName and passes that row's URI as EXTRA_OUTPUT, so the camera writes into
        // it. The URI is kept in photoUri for onActivityResult.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // 创建content的方式来构建路径，用于android7.0适配
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
            photoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            //  在intent中保存图片地址
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, SELECT_PIC_BY_TACK_CAMERA);
        } else {
            ToastUtils.showShortToast("手机没有sd卡");
        }
    }

    /**
     * Formats the current time as the quoted literal IMG, an underscore, date digits, an
     * underscore and time digits, then appends ".jpg".
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private final static int SELECT_MEDIA = 10010;



    /**
     * The file path of the last camera photo, resolved from its URI by PictureUtil.getPath.
     */
    private String path = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == SELECT_PIC_BY_TACK_CAMERA && resultCode != RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        //相机回调
        if (requestCode == SELECT_PIC_BY_TACK_CAMERA) {

            // A finished capture clears addressImageCache first. uploadVideo then sends only this
            // photo, not an earlier batch.
            if (resultCode == RESULT_OK) {
                BitmapMedia.addressImageCache.clear();
                resultType = "Image";
                SimpleAlertDialog.getInstance().showUploadAlert(mContext,"添加中",R.drawable.upload);
                // The camera's own data URI is used when present; otherwise the row created in
                // photo() is used.
                Uri photoURI = data != null && data.getData() != null ? data.getData() : photoUri;
                if (photoURI == null) {
                    dismissUploadAlert();
                    return;
                }
                path = PictureUtil.getPath(PicPublishedActivity.this, photoURI);

                // If there is no URI, no resolvable path or no free grid slot, the method returns
                // early and closes the "添加中" alert shown just above.
                if (path == null || path.isEmpty() || BitmapMedia.addressImage.size() >= MAX_UPLOAD_NUM) {
                    dismissUploadAlert();
                    return;
                }
                if (BitmapMedia.addressImage.size() < MAX_UPLOAD_NUM) {
                   if  (resultCode == RESULT_OK){
                       path = "/"+path;
                    Log.v("TAG","path:"+path);
                       // The same path goes to addressImage for the grid, to addressImageCache for
                       // uploadVideo, and to thumbImageUri, which the "4" mode of uploadVideo
                       // reads.
                       BitmapMedia.addressImage.add(new AddressUriBean("Image", path));
                       BitmapMedia.addressImageCache.add(new AddressUriBean("Image",path));
                       BitmapMedia.thumbImageUri = path;

                       if ("2".equals(mediaType)){//图片
                           MediaBaseActivity.MAX_IMAGE_SEND--;
                       }
                   }
                }
                // vType "1" uploads images and needs no video path, so the first argument is
                // empty.
                uploadVideo("","1");
            }
            //接受返回值
        } else if (requestCode == SELECT_MEDIA && data != null) {

            // The picker returns its URIs under "Result_Media" and the kind of pick under
            // "Result_Type". The upload alert stays open until uploadVideo's callback or a
            // rollback closes it.
            ArrayList<Uri> paths = data.getParcelableArrayListExtra("Result_Media");
            resultType = data.getStringExtra("Result_Type");
            Log.e("countDownTimerImage  ","开始返回  ");
            SimpleAlertDialog.getInstance().showUploadAlert(mContext,"添加中",R.drawable.upload);
            if ("Video".equals(resultType)) {
                // numVideo grows by one per returned video batch, not per path.
                BitmapMedia.numVideo++;
                // Remembers the grid size before this batch, so a failed compression removes
                // exactly the entries added here. For example, with 2 entries and one video added,
                // size 3 is trimmed back to 2.
                final int videoStart = BitmapMedia.addressImage.size();

                for (int i = 0; i < paths.size(); i++) {
                    if (BitmapMedia.addressImage.size() < MAX_UPLOAD_NUM) {
                        Log.v("VIDEO_TAG","paths:"+paths.get(i).getPath());
                        // Each video entry gets whatever bitmap thumbVideoBitmap holds at this
                        // moment. This keeps bmpImage the same length as addressImage, which
                        // getCount and the delete button rely on.
                        BitmapMedia.addressImage.add(new AddressUriBean("Video", paths.get(i).getPath()));
                        BitmapMedia.bmpImage.add(BitmapMedia.thumbVideoBitmap);
                    }
                }

                // Glide decodes a frame of the first video into thumbVideoBitmap asynchronously.
                // uploadVideo with vType "0" later compresses whatever that field holds as the
                // cover image.
                if (!paths.isEmpty()) Glide.with(mContext).asBitmap().load(Uri.fromFile(new File(paths.get(0).getPath())))
                        .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,  @Nullable Transition<? super Bitmap> transition) {
                        BitmapMedia.thumbVideoBitmap = resource;
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) { }
                });

                // The output directory is the app's own Movies directory plus "video/". It is
                // created on the worker thread just before compressing.
                String s = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "video" + File.separator;
                ThreadManager.getInstance().getThread().execute(() -> {
                    try {
                        File file = new File(s);
                        file.mkdirs();
                        // Only the first returned path is compressed, with the arguments 800, 480
                        // and 500_000. The result path is handed back to the UI thread for
                        // uploadVideo with vType "0".
                        String compressedVideo = SiliCompressor.with(mContext).compressVideo(paths.get(0).getPath(),
                                s, 800, 480, 500_000);
                        Log.e("countDownTimerVideo  ","压缩成功  "+compressedVideo);
                        runOnUiThread(() -> {
                            // 将压缩后的视频路径传递给上传方法
                            uploadVideo(compressedVideo,"0");
                        });
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        // A URISyntaxException closes the alert, removes this batch's entries from
                        // both grid lists down to videoStart, and undoes the numVideo increment
                        // before redrawing.
                        runOnUiThread(() -> {
                            dismissUploadAlert();
                            while (BitmapMedia.addressImage.size() > videoStart) {
                                BitmapMedia.addressImage.remove(BitmapMedia.addressImage.size() - 1);
                                BitmapMedia.bmpImage.remove(BitmapMedia.bmpImage.size() - 1);
                            }
                            BitmapMedia.numVideo--;
                            adapter.notifyDataSetChanged();
                        });
                    }
                });


            } else if ("Image".equals(resultType)) {
                // The cache is cleared so it holds only this batch, and uploadVideo sends just
                // these files. Paths beyond capacity are dropped: with 7 entries, a limit of 9 and
                // 4 picks, only the first 2 are added.
                BitmapMedia.addressImageCache.clear();

                for (int i = 0; i < paths.size(); i++) {
                    if (BitmapMedia.addressImage.size() < MAX_UPLOAD_NUM) {
                        Log.v("TAG","paths:"+paths.get(i).getPath());
                        BitmapMedia.addressImage.add(new AddressUriBean("Image", paths.get(i).getPath()));
                        BitmapMedia.addressImageCache.add(new AddressUriBean("Image",paths.get(i).getPath()));
                        // thumbImageUri ends up holding the last path added from this batch.
                        BitmapMedia.thumbImageUri = paths.get(i).getPath();

                        if ("2".equals(mediaType)){//图片
                            MediaBaseActivity.MAX_IMAGE_SEND--;
                        }
                    }
                }
                uploadVideo("","1");
            }
            //这里对应的路径存到集和里面，再进行适配器进行显示
        }
    }

    /**
     * Holds the last file written for upload. It is shared across loop iterations and calls, so a
     * skipped iteration leaves the previous file in place.
     */
    private File imageFile ;
    /**
     * Uploads the newest picks. vType "1" sends images, and vType "0" sends the cover from
     * thumbVideoBitmap plus the compressed video at comV. The form carries the text parts vid,
     * userid and type, image parts imgFile0, imgFile1 and so on, and for video an "uploadFile"
     * part. The server's list of saved names is turned into SubmitFileBean entries.
     */
    private void uploadVideo(String comV,String vType) {
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody activeIdRB = RequestBody.Companion.create(activeId, MediaType.parse("multipart/form-data"));
        RequestBody useridRB = RequestBody.Companion.create(userid, MediaType.parse("multipart/form-data"));
        RequestBody typeRB = RequestBody.Companion.create(vType, MediaType.parse("multipart/form-data"));

        List<RequestBody> requestBodyList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        if ("1".equals(vType)) {//是图片
            if ("2".equals(mediaType)){//图片
                // In image mode every cached entry is decoded with revitionImageSize2 and rotated
                // by the angle getPicRotate returns. With compress "0", images whose getImageSize
                // is at least 8192 go through compressImage3File with 8192, and smaller ones
                // through saveCompressFile. With compress "1", all go through compressImage3File
                // with 300. The loop index is passed along with each bitmap.
                for (int i = 0; i < BitmapMedia.addressImageCache.size(); i++) {
                    if ("Image".equals(BitmapMedia.addressImageCache.get(i).getType())) {
                        try {
                            String path = BitmapMedia.addressImageCache.get(i).getUri();
                            int rotate = BitmapUtilities.getPicRotate(path);
                            Bitmap decodeFile = Bimp.revitionImageSize2(path);
                            Bitmap bitmap = BitmapUtilities.rotaingImageView(rotate,decodeFile);

                            if ("0".equals(compress)){
                                int size2 = PictureUtil.getImageSize(path);
                                Log.e("图片size2  ",size2+" ");
                                if (size2>=8192){
                                    imageFile =  PictureUtil.compressImage3File(bitmap,8192,i);
                                }else{
                                    imageFile =  PictureUtil.saveCompressFile(bitmap,i);
                                }
                            }else if ("1".equals(compress)){
                                Log.e("图片size2compress  "," 压缩");
                                imageFile = PictureUtil.compressImage3File(bitmap, 300,i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                    }
                    // This runs for every cache entry except one whose decoding threw. For an
                    // entry that is not an Image, imageFile still holds the previous file.
                    RequestBody requestBody = RequestBody.Companion.create(imageFile, MediaType.parse("image/*"));
                    requestBodyList.add(requestBody);
                    fileList.add(imageFile);
                }
            }else if("4".equals(mediaType)){//图片
                // Mode "4" sends the single image at thumbImageUri with index 0. If decoding or
                // writing fails, the alert is closed, the newest grid entry is removed and no
                // request is sent.
                try {
                    int rotate = BitmapUtilities.getPicRotate(BitmapMedia.thumbImageUri);
                    Bitmap decodeFile = Bimp.revitionImageSize2(BitmapMedia.thumbImageUri);
                    Bitmap bitmap = BitmapUtilities.rotaingImageView(rotate,decodeFile);

                    if ("0".equals(compress)){
                        int size2 = PictureUtil.getImageSize(BitmapMedia.thumbImageUri);
                        Log.e("图片size2  ",size2+" ");
                        if (size2>=8192){
                            imageFile =  PictureUtil.compressImage3File(bitmap,8192,0);
                        }else{
                            imageFile =  PictureUtil.saveCompressFile(bitmap,0);
                        }
                    }else if ("1".equals(compress)){
                        Log.e("图片size2compress  "," 压缩");
                        imageFile = PictureUtil.compressImage3File(bitmap, 300,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissUploadAlert();
                    BitmapMedia.addressImage.remove(BitmapMedia.addressImage.size() - 1);
                    adapter.notifyDataSetChanged();
                    return;
                }
                RequestBody requestBody = RequestBody.Companion.create(imageFile, MediaType.parse("image/*"));
                requestBodyList.add(requestBody);
                fileList.add(imageFile);
            }
        }else if ("0".equals(vType)){//是视频
            // The video cover is thumbVideoBitmap passed to compressImage3File with 500 and index
            // 0. It becomes the only image part, imgFile0.
            imageFile = PictureUtil.compressImage3File(BitmapMedia.thumbVideoBitmap,500,0);
            Log.e("countDownTimerImage  ","压缩成功  "+imageFile);
            RequestBody requestBody = RequestBody.Companion.create(imageFile, MediaType.parse("image/*"));
            requestBodyList.add(requestBody);
            fileList.add(imageFile);
        }

        List<MultipartBody.Part> parts = new ArrayList<>();
        // requestBodyList and fileList grow together in the branches above, so index i gives both
        // the body and the file name for part "imgFile" + i.
        for (int i = 0; i < requestBodyList.size(); i++) {
            parts.add(MultipartBody.Part.createFormData("imgFile" + i, fileList.get(i).getName(), requestBodyList.get(i)));
        }

        if ("0".equals(vType)){//是视频
            File cacheDir = new File(comV);
            RequestBody requestBody = RequestBody.Companion.create(cacheDir, MediaType.parse("video/*"));
            parts.add(MultipartBody.Part.createFormData("uploadFile", cacheDir.getName(), requestBody));
        }

        params.put("vid", activeIdRB);
        params.put("userid", useridRB);
        params.put("type", typeRB);
        Api api = new ApiImpl();
        // A null list skips the bookkeeping and leaves the alert open. adapter.update() runs
        // either way and builds thumbnails for any grid entries not yet processed.
        api.uploadVideoSubmission(new CallBack<List<UploadVideoResponse>>(mContext) {
                    @Override
                    public void onNext(List<UploadVideoResponse> uploadVideoResponseList) {
                        super.onNext(uploadVideoResponseList);
                        if (uploadVideoResponseList != null){
                            if ("0".equals(vType)) {//是视频
                                SubmitFileBean submitFileBean = new SubmitFileBean();
                                for (int i = 0; i < uploadVideoResponseList.size(); i++) {
                                    String savename = uploadVideoResponseList.get(i).getSavename();
                                    // Returned names are sorted by substring. For example,
                                    // ["a.png", "b.mp4"] gives one bean with image "a.png", video
                                    // "b.mp4" and type "0". A name with neither extension only
                                    // sets the type.
                                    if (savename.contains(".png")) {
                                        submitFileBean.setImage(savename);
                                    } else if (savename.contains(".mp4")) {
                                        submitFileBean.setVideo(savename);
                                    }
                                    submitFileBean.setType(vType);
                                    Log.e("countDownTimerVideo", uploadVideoResponseList.get(i).getSavename() + "   上传视频   ");
                                }
                                submitFiles.add(submitFileBean);
                            } else if ("1".equals(vType)) {//是图片
                                // Images produce one bean per returned name, in the server's
                                // order, each with type "1".
                                for (int i = 0; i < uploadVideoResponseList.size(); i++) {
                                    SubmitFileBean submitFileBean = new SubmitFileBean();
                                    submitFileBean.setImage(uploadVideoResponseList.get(i).getSavename());
                                    submitFileBean.setType(vType);

                                    Log.e("countDownTimerVideo", uploadVideoResponseList.get(i).getSavename() + "   上传视频   ");
                                    submitFiles.add(submitFileBean);
                                }
                            }
                            // Clears the app's Pictures/"image/" directory after each successful
                            // upload, then closes the alert through the singleton's field.
                            FileUtil.deleteDirectory(Utils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "image" + File.separator);
                            SimpleAlertDialog.getInstance().dialog.dismiss();
                            SimpleAlertDialog.getInstance().dialog = null;
                            ToastUtils.showToastBlackBg("添加成功");
                        }
                        adapter.update();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The alert is dismissed through its field before the rollback below. The
                        // Pictures/"image/" directory is cleared here as on success.
                        SimpleAlertDialog.getInstance().dialog.dismiss();
                        SimpleAlertDialog.getInstance().dialog = null;
                        FileUtil.deleteDirectory(Utils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "image" + File.separator);

                        // On failure, the last grid entry and its counters are rolled back.
                        // bmpImage is trimmed using addressImage's last index before addressImage
                        // itself shrinks, and only when it already holds that entry's thumbnail;
                        // the grid reloads once the entry is gone.
                        if (BitmapMedia.bmpImage.size() >= BitmapMedia.addressImage.size()) {
                            BitmapMedia.bmpImage.remove(BitmapMedia.addressImage.size() - 1);
                            BitmapMedia.maxImage--;
                        }
                        BitmapMedia.numVideo--;
                        BitmapMedia.addressImage.remove(BitmapMedia.addressImage.size() - 1);
                        adapter.update();
                        // The failure text depends on the mode. Other modes show no dialog, and
                        // failDialog does nothing while a previous failure dialog is still open.
                        if ("2".equals(mediaType)){//图片
                            failDialog(PicPublishedActivity.this,"添加失败，请减少图片数量或分批次上传。");
                        }else if ("3".equals(mediaType)){//视频
                            failDialog(PicPublishedActivity.this,"添加失败，请缩短视频时长");
                        }else if ("4".equals(mediaType)){//图片
                            failDialog(PicPublishedActivity.this,"添加失败，请重新上传");
                        }

                        Log.e("countDownTimerVideo",e+"   上传视频");
                    }
                },
                params, parts);
    }

    /**
     * The grid shows one cell per bmpImage entry plus a trailing add tile. Each cell's image comes
     * from the matching addressImage entry, and its delete button removes that position from all
     * three lists.
     */
    public class GridAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Just runs loading(), which builds missing thumbnails and then asks the handler to
         * redraw.
         */
        public void update() {
            loading();
        }

        /**
         * The extra cell is the add tile. A full grid still counts it; getView hides its image.
         */
        public int getCount() {
            return BitmapMedia.bmpImage.size() + 1;
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Cells reuse their views through ViewHolder. The cell whose position equals
         * addressImage.size() is the add tile. For example, with a limit of 3 and 3 entries,
         * position 3 is the tile and its image is hidden.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(PicPublishedActivity.this).inflate(R.layout.item_published_pic, null);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grid_image);
                holder.delete = (ImageView) convertView.findViewById(R.id.item_grid_delete);
                holder.cover_video = (ImageView) convertView.findViewById(R.id.cover_video);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.image.setVisibility(View.VISIBLE);

            if (position == BitmapMedia.addressImage.size()) {
                holder.cover_video.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.icon_vote_add_pic).into(holder.image);
              if (position == MAX_UPLOAD_NUM) {
                  holder.image.setVisibility(View.GONE);
              }
                holder.delete.setVisibility(View.GONE);
            } else {
                // Closes the "添加中..." message that loading() shows while it decodes.
                SimpleHUD.dismiss();

                // The play overlay is shown for video entries. Glide then loads each entry from
                // its stored path.
                if ("Video".equals(BitmapMedia.addressImage.get(position).getType())){//视频
                    holder.cover_video.setVisibility(View.VISIBLE);
                }else if ("Image".equals(BitmapMedia.addressImage.get(position).getType())){//图片
                    holder.cover_video.setVisibility(View.GONE);
                }

                Glide.with(mContext).load(BitmapMedia.addressImage.get(position).getUri()).into(holder.image);
                holder.delete.setVisibility(View.VISIBLE);
            }

            // The listener captures this cell's position and removes that index from bmpImage,
            // addressImage and submitFiles together. Lowering maxImage keeps it equal to the grid
            // size, so update() only redraws. In image mode the picker's allowance is raised
            // again.
            holder.delete.setOnClickListener(v -> {
                BitmapMedia.bmpImage.remove(position);
                BitmapMedia.addressImage.remove(position);
                submitFiles.remove(position);
                BitmapMedia.maxImage--;
                BitmapMedia.numVideo--;

                if ("2".equals(mediaType)){//图片
                    MediaBaseActivity.MAX_IMAGE_SEND++;
                }

                adapter.update();
            });
            return convertView;
        }

        /**
         * Caches the cell's main image, its delete button and the video overlay so a reused view
         * skips the lookups.
         */
        public class ViewHolder {
            public ImageView image;
            public ImageView delete;
            public ImageView cover_video;
        }

        /**
         * Runs on a new thread and holds the adapter's lock, so two update() calls cannot process
         * the same index at once. Each pass handles the entry at index maxImage and raises
         * maxImage, until it equals addressImage.size(). For example, with 5 entries and maxImage
         * 2, indexes 2, 3 and 4 are handled. Each pass, and the final check, posts a redraw
         * message.
         */
        public void loading() {
            ThreadFactorys.start(() -> { synchronized (GridAdapter.this) {
                while (true) {
                    if (BitmapMedia.maxImage == BitmapMedia.addressImage.size()) {
                        Message message = new Message();
                        message.what = 1;

                        Log.e("图片size0compress  ",BitmapMedia.maxImage+" 压缩 "+ BitmapMedia.addressImage.size());
                        handler.sendMessage(message);
                        break;
                    } else {
                        Message message = null;
                        try {
                            // Only image picks are decoded here. Video entries already got a
                            // placeholder bitmap in onActivityResult, so their passes only advance
                            // the counter.
                            if ("Image".equals(resultType)) {
                                String path = BitmapMedia.addressImage.get(BitmapMedia.maxImage).getUri();
                                int rotate = BitmapUtilities.getPicRotate(path);
                                //获得裁剪图
                                bm = Bimp.revitionImageSize(path);
                                PicPublishedActivity.this.runOnUiThread(() -> SimpleHUD.showLoadingMessage(PicPublishedActivity.this, "添加中...", true));
                                Bitmap bitmap = BitmapUtilities.rotaingImageView(rotate,bm);
                                BitmapMedia.bmpImage.add(bitmap);

                                // The compressed copy is named after the file's base name, passed
                                // with 90. For example, "/a/b/photo.jpg" gives "photo".
                                FileUtils.saveCompressBitmap(bitmap,
                                        path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
                                                + "", 90);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The increment is in finally, so an IOException still moves past that
                            // entry and the loop ends instead of retrying the same index.
                            BitmapMedia.maxImage++;
                            message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }});
        }
    }

    /**
     * Bound to the main looper, so messages with what == 1 from the worker thread redraw the grid
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };



    @Override
    protected void onDestroy() {
        // These lists and counters are static and outlive the activity. Resetting them here keeps
        // one screen's picks from leaking into the next.
        BitmapMedia.addressImage.clear();
        BitmapMedia.bmpImage.clear();
        BitmapMedia.maxImage  =   0;
        BitmapMedia.numVideo  =   0;
        BitmapMedia.numImage  =   0;
        if (SimpleAlertDialog.getInstance().dialog != null) {
            SimpleAlertDialog.getInstance().dialog.dismiss();
            SimpleAlertDialog.getInstance().dialog = null;
        }
        super.onDestroy();
    }

    /**
     * 返回键弹出放弃投稿确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only opens the discard confirmation. The method returns false for every key
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dueBack(this,"确定要放弃本次投稿?");
        }
        return false;
    }

    /**
     * 返回
     */
    public void dueBack(Context context,String content) {
        // Builds a new confirm dialog on every call, and touches outside it do not close it.
        // Confirming finishes the activity and then dismisses the dialog.
        backDialog = new CommonDialog(context, "deleteWeight");
        backDialog.tv_result_hint.setText(content);
        backDialog.setOnClickOutside(false);
        backDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                backDialog.dismiss();
            }

            @Override
            public void confirmListener(String s) {
                finish();
                backDialog.dismiss();
            }
        });
        backDialog.show();
    }

    public void failDialog(Context context,String content) {
        // Only one failure dialog exists at a time. Its cancel button dismisses it and clears the
        // field, so the next failure can show a new one; the confirm button does nothing.
        if (failDialog == null) {
            failDialog = new CommonDialog(context, "noCanSubmit");
            failDialog.prompt_text.setText("提示");
            failDialog.tv_end.setTextColor(getResources().getColor(R.color.color_F68C28, null));
            failDialog.tv_end.setText("");
            failDialog.tv_result_hint.setText(content);
            failDialog.setOnClickOutside(false);
            failDialog.setListener(new CommonDialog.CallBackListener() {
                @Override
                public void cancleListener() {
                    if (failDialog != null) {
                        failDialog.dismiss();
                        failDialog = null;
                    }
                }

                @Override
                public void confirmListener(String s) {
                }
            });
            failDialog.show();
        }
    }

    //用户选择何种方式权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On API 33 and above, entries 1, 4 and 5 of request13Permissions must all be granted;
        // below that, entries 1 and 4 of requestPermissions. A denial on older devices always
        // shows the settings prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 33){
            if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED&&
                    ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                // 有权限没有通过
                hasPermission = false;
                // When any of the three may no longer show a rationale, the settings prompt
                // appears only if refusePermission was already true. The flag is set true after
                // the check, so a first such denial sets the flag without prompting.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1]) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4]) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5])) {
                    if (VariableUtil.getInstance().refusePermission){
                        //选择了"拒绝"且勾选了"不再询问
                        //提示用户需要权限
                        PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_pic));
                    }
                    //赋值为true
                    VariableUtil.getInstance().refusePermission = true;
                }
            }
        }else {
            if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                // 有权限没有通过
                hasPermission = false;
                PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_camera));
            }
        }
    }

    @Override
    public void openPermission(List<String> list) {//拒绝权限后的回调
        // For each denied entry matching index 1 or 4 of requestPermissions, the code records
        // whether a rationale may still be shown. Re-askable ones go into list2. The request is
        // repeated only when neither was permanently refused; otherwise the settings prompt
        // appears. For example, index 1 denied with a rationale and index 4 not listed re-requests
        // index 1 alone.
        List<String> list2 = new ArrayList<>();
        if (!list.isEmpty()) {
            boolean isHasPermission1 = true;
            boolean isHasPermission2 = true;
            boolean isShowPermission1 = true;
            boolean isShowPermission2 = true;
            //判断权限在集合中可以找到
            for (String item : list) {
                if (PermissionUtils.requestPermissions[1].equals(item)){
                    isHasPermission1 = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, item)){
                        //彻底假如被拒绝
                        isShowPermission1 = false;
                    }else {
                        list2.add(item);
                        //第一次进入停留到这里
                        isShowPermission1 = true;
                    }
                }else if (PermissionUtils.requestPermissions[4].equals(item)){
                    isHasPermission2 = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, item)){
                        //彻底假如被拒绝
                        isShowPermission2 = false;
                    }else {
                        list2.add(item);
                        //第一次进入停留到这里
                        isShowPermission2 = true;
                    }
                }
            }

            if (!isHasPermission1 || !isHasPermission2){//没有权限再判断
                if (isShowPermission1 && isShowPermission2) {
                    //重新申请权限
                    PermissionUtils.requestSomePermissions(this, list2);
                }else {
                    PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_camera));
                }
            }else {
                hasPermission = true;
            }
        }else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> list) {
        // Any entry counts as a denial when it equals index 1, or when the list contains index 4
        // or 5 anywhere. A denial re-requests all three, and an empty list or one without them
        // sets hasPermission.
        if (!list.isEmpty()) {
            boolean isHasPermission = true;
            //判断权限在集合中可以找到
            for (String item : list) {
                if (PermissionUtils.request13Permissions[1].equals(item) || list.contains(PermissionUtils.request13Permissions[4]) || list.contains(PermissionUtils.request13Permissions[5])){
                    isHasPermission = false;
                }
            }
            if (!isHasPermission){//没有权限再判断
                List<String> list2 = new ArrayList<>();
                //重新申请权限
                list2.add(PermissionUtils.request13Permissions[1]);
                list2.add(PermissionUtils.request13Permissions[4]);
                list2.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this, list2);
            }else {
                hasPermission = true;
            }
        }else {
            hasPermission = true;
        }
    }
}
