/*
 * Lets the user create a team for an activity from a name, an optional header picture and an
 * approval switch, posts these with createGroup, and then moves on according to the screen that
 * opened it. The picture goes from camera or gallery to onActivityResult, then to the crop screen,
 * then back to onActivityResult. There it is decoded and rotated, and compressed when above 500
 * KB, into the file field sent with the request. Intent extras read in onCreate feed both the
 * create request and the follow-up sign-up request. The fields picPath, file, pic and photoUri
 * carry state between the screens this one launches and the results they return.
 */
package com.lorrero.dascom.module_compete.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建队伍页面
 */
public class CreateTeamActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout rlLoadHeader;   //上传队伍头像
    private ImageView ivHeader;  //头像
    private EditText etTeamName;  //队伍名称

    private BottomMenuDialog dialog;
    /**
     * Picture attached to the create request; first the picked file, then the rotated or
     * compressed copy made after cropping.
     */
    private File file;
    private Bitmap pic;
    /**
     * Path of the current picture; the create request carries a file only when this is non-empty.
     */
    private String picPath;
    /**
     * MediaStore row inserted before the camera starts; the camera writes into it, and it is read
     * back when the result arrives without data.
     */
    private Uri photoUri;
    private static final int CAMERA_WITH_DATA = 1118;// 拍照
    private static final int PHOTO_PICKED_WITH_DATA = 1119;// 图库选择
    private static final int CROP_RESULT_CODE = 1121;// 剪切
    private String needExamine = "2";  //是否需要审核，1 不需要， 2需要
    private Switch swJoin;  //加入时是否需要审核开关
    private TextView tvSubmit; //提交按钮


    private String aid = ""; //活动id
    /**
     * Filled from the "targetid" extra and sent as targetid with both the create and the sign-up
     * requests.
     */
    private String tid = "";
    private String from; //判断是哪一页面进入的
    private BitmapDrawable drawable;

    /**
     * Every option first closes the bottom menu; the photo option then opens the gallery and the
     * camera option starts a capture.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        private File capturefile;
        @Override
        public void photoCallBack() {
            DialogDismis();
            startAlbum();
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
     * Display name of the latest capture, built in startCapture as img_ followed by the current
     * time in milliseconds and .jpg.
     */
    private String TMP_PATH = "";

    /**
     * Forwarded to the sign-up request only when both are non-empty.
     */
    private String orderid,rewardid;
    private String title; //活动标题
    private String atype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        // A missing extra yields null, which replaces the empty default and is put into the
        // request maps as null.
        aid = getIntent().getStringExtra("aid");
        tid = getIntent().getStringExtra("targetid");
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        atype = getIntent().getStringExtra("atype");
        rewardid = getIntent().getStringExtra("rewardid");
        orderid = getIntent().getStringExtra("orderid");
        initView();
    }

    private void initView() {
        tvTitle = $(R.id.tv_title);
        tvTitle.setText("创建分队");
        ivBack = $(R.id.iv_back);
        ivBack.setOnClickListener(this);
        rlLoadHeader = $(R.id.ll_load_header);
        rlLoadHeader.setOnClickListener(this);
        ivHeader = $(R.id.iv_header);
        etTeamName = $(R.id.et_team_name);
        swJoin = $(R.id.sw_join);
        swJoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to "2" and unchecked to "1", matching the verify values described
                // on needExamine.
                if (isChecked){
                    needExamine = "2";
                }else {
                    needExamine = "1";
                }
            }
        });
        tvSubmit = $(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Only these two callers are simply finished; any other caller is sent to the health
            // screen with turnType 197, and this screen stays open.
            if("CompeteFragment".equals(from)||"JoinTeamActivity".equals(from)){
                finish();
            }else {
                ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType",197).navigation();
            }
        } else if (id == R.id.ll_load_header) {
            // A new dialog is built on each tap, and DialogDismis drops the reference once an
            // option fires.
            dialog = new BottomMenuDialog(mContext,R.style.BottomMenu,0);
            dialog.setListener(listener);
            dialog.show();
        } else if (id == R.id.tv_submit) {
            String teamName = etTeamName.getText().toString().trim();
            // Because of the trim, a name of only spaces is rejected as well.
            if("".equals(teamName)){
                ToastUtils.showShortToast("请输入有效的分队名称");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("gname",teamName);
            map.put("targetid",tid);
            map.put("aid",aid);
            map.put("verify",needExamine);
            if (!TextUtils.isEmpty(picPath)) {
                // The file name is appended to the key after the field name, so for /x/a.jpg the
                // key reads files"; filename="a.jpg with the File as its value.
                map.put("files\"; filename=\"" + new File(picPath).getName(), file);
            }
            new ApiImpl().createGroup(new CallBack<List<CreateTeamResponse>>(mContext) {
                @Override
                public void onNext(List<CreateTeamResponse> createTeamResponses) {
                    super.onNext(createTeamResponses);
                    // The success toast and navigation happen only when the first element's flag
                    // is "1". A null or empty list is ignored.
                    if(createTeamResponses != null && !createTeamResponses.isEmpty()
                            && "1".equals(createTeamResponses.get(0).getFlag())) {
                        ToastUtils.showShortToast("创建队伍成功!");
                        // From the competition list, a refresh broadcast carries aid, tid and
                        // from, and this screen then closes.
                        if ("CompeteFragment".equals(from)) {
                            Intent refreshIntent = new Intent("Compete:RefreshTeamActivity");
                            refreshIntent.putExtra("aid", aid);
                            refreshIntent.putExtra("tid", tid);
                            refreshIntent.putExtra("from", from);
                            sendBroadcast(refreshIntent);
                            finish();
                        }else if("SignUpActivity".equals(from)){
                            // Coming from sign-up, the team is created first and the activity
                            // sign-up request runs next.
                            activeSignUp(aid,tid);
                        }else {
                            // Opens the team page without finishing this screen, so back returns
                            // here.
                            Intent intent = new Intent(CreateTeamActivity.this, MyTeamActivity.class);
                            intent.putExtra("aid", aid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("from", "CreateTeamActivity");
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            },mContext,map);
        }
    }

    /**
     * 活动报名
     */
    private void activeSignUp(String aid,String targetid) {
        Api api = new ApiImpl();
        // Starts from the common base parameters and adds aid and targetid on top.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("aid", aid);
        map.put("targetid", targetid);

        if (!TextUtils.isEmpty(rewardid)&&!TextUtils.isEmpty(orderid)){
            map.put("rewardid", rewardid);
            map.put("orderid", orderid);
        }

        api.getActiveSignUp(new BaseCallBack<List<ActiveSignUp>>(mActivity) {
            @Override
            public void onSuccess(List<ActiveSignUp> activeSignUpList) {
                try {
                    // An empty list, or an opConf that is not an ArrayList, throws here; the
                    // exception is caught and printed, and no navigation happens.
                    ActiveSignUp activeSignUp = activeSignUpList.get(0);
                    ArrayList<String> ops = (ArrayList<String>) activeSignUp.getOpConf();
                    ARouter.getInstance()
                            .build("/module_compete/daycompete/SignUpResultActivity")
                            .withString("aid", aid)
                            .withString("targetid", targetid)
                            .withString("title",title)
                            .withString("atype",atype)
                            .withStringArrayList("opConf",ops)
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, map);

    }


    /**
     * 拍照上传头像
     */
    private void startCapture() {

        TMP_PATH = "img_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, TMP_PATH);
        // From Android Q on, the row is placed under Pictures by relative path; older versions
        // need the absolute file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + TMP_PATH);
        }
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Passing the inserted row as output makes the camera save the full image there, so
        // onActivityResult can read it through photoUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERA_WITH_DATA);
    }

    /**
     * 获取文件对象
     */
    public File getFilePath(String fileLoc, String picName) {
        File file = null;
        FileUtil.makeFileDirectory(fileLoc);
        try {
            // No separator is inserted, so fileLoc must end with one, e.g. "/a/b/" + "c.jpg".
            file = new File(fileLoc + picName);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return file;

    }

    /**
     * 上传手机图库
     */
    private void startAlbum() {
        try {
            // Tries the generic content picker first and falls back to the gallery pick action if
            // no app handles it; both report under the same request code.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回图片时候的操作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == CAMERA_WITH_DATA && resultCode != Activity.RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        // The camera cleanup above runs before this check. When offline, only a message is shown
        // and the returned picture is ignored.
        boolean isConn = NetworkUtils.isConnected();
        if (isConn) {
            if (resultCode == Activity.RESULT_OK) {

                // The loading HUD is dismissed by the crop branch, a non-OK result or a pick with
                // no picture. On the camera/gallery path it stays up through the crop screen.
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                Uri uri = null;
                switch (requestCode) {
                    case CAMERA_WITH_DATA:
                    case PHOTO_PICKED_WITH_DATA:
                        // The camera may return no data when it writes to EXTRA_OUTPUT, so the
                        // saved row is used instead.
                        if (data != null && data.getData() != null) {
                            uri = data.getData();
                        } else if (photoUri != null) {  // data为null时使用拍照保存的地址
                            uri = photoUri;
                        } else {
                            SimpleHUD.dismiss();
                            return;
                        }
                        // The content Uri is turned into a file path so the crop screen can open
                        // the image by path.
                        picPath = PictureUtil.getPath(this, uri);
                        file = new File(picPath);
                        pic = PictureUtil.decodeFile(file);
                        // With a null url, dealPic launches the crop screen, whose result comes
                        // back as CROP_RESULT_CODE.
                        dealPic(picPath, null);
                        break;
                    case CROP_RESULT_CODE:
                        // This url is only a non-null marker, so dealPic just stores the crop path
                        // and does not open the crop screen again.
                        String url = "http://localhost/file://"
                                + data.getStringExtra("crop_image_path");
                        dealPic(data.getStringExtra("crop_image_path"), url);
                        String cropPath = data.getStringExtra("crop_image_path");
                        if (!TextUtils.isEmpty(cropPath)) {
                            pic = BitmapFactory
                                    .decodeFile(data.getStringExtra("crop_image_path"));
                            picPath = data.getStringExtra("crop_image_path");
                            // Rotates the cropped bitmap and writes it to the upload file,
                            // compressing it if the file is over 500 KB.
                            changeSize(pic);
                        }
                        // A crop with no path, or one that fails to decode, falls back to the
                        // default header and shows a notice.
                        if (pic != null) {
                            ivHeader.setImageBitmap(pic);
                        } else {
                            ivHeader.setImageResource(R.drawable.icon_default_team_header);
                            ToastUtils.showToastCentre(mContext, "选择的图片无效");
                        }

                        SimpleHUD.dismiss();
                        break;

                }
            } else {
                SimpleHUD.dismiss();
            }
        } else {
            SimpleHUD.showInfoMessage(this, "网络异常");
        }
    }

    /**
     * 用户选择图片后，启动剪切工具，对图片进行剪切
     */
    public void dealPic(String picPath, String url) {
        // A non-null url means the picture is already cropped; null means it still needs cropping.
        if (url != null) {
            this.picPath = picPath;
        } else {
            // 注意第一个参数是文件路径picPath
            ClipImageActivity.startActivity(CreateTeamActivity.this, picPath, CROP_RESULT_CODE);
        }
    }

    /**
     * 选择头像时压缩图片保证图片大小不会过大
     */
    private void changeSize(Bitmap bitmap) {
        if (null != bitmap) {
            // Reads the EXIF rotation of the file at picPath so the saved copy is upright.
            int degree = PictureUtil.readPictureDegree(picPath);
            bitmap = PictureUtil.rotaingImageView(degree, bitmap);
            try {
                File temp = new File(picPath);
                // Size in KB with two decimals, e.g. 614400 bytes gives 600.0, which is above 500
                // and so triggers compression; 1536 bytes gives 1.5 and is saved as is.
                double length = FormetFileSize(getFileSize(temp), 2);
                if (length > 500) {
                    // 压缩系数为500，默认压缩后的图片最大为500K
                    file = PictureUtil.compressImage2File(bitmap, 500);
                } else {
                    file = PictureUtil.saveBitmapFile(bitmap, picPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 取得文件大小
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file is created empty and reported as size 0.
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 转换文件大小
     * <p>
     * sizetype == 1：B
     * sizetype == 2：KB
     * sizetype == 3：MB
     * sizetype == 4：GB
     */
    private double FormetFileSize(long fileS, int sizeType) {
        // US symbols keep '.' as the decimal separator so Double.valueOf can parse the formatted
        // text in any locale.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        // A sizeType outside 1 to 4 returns 0.
        switch (sizeType) {
            case 1:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case 2:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case 3:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case 4:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    private void DialogDismis() {
        // Clearing the reference makes a second call do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Callers that wait for a result always see success on back.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }
}
