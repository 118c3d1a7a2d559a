/*
 * Shows an activity's photo wall as a web page and lets the user add photos to it from the camera
 * or the gallery. onCreate reads the page URL, activity id and isFirst flag from the Intent, then
 * sets up the WebView and either loads the page or shows an empty-state message. The camera icon
 * opens a bottom menu whose listener asks for a permission, then starts the camera (writing into a
 * MediaStore entry kept in mUri) or the image picker. onActivityResult turns each result into a
 * file that is posted with activeId. When an upload completes, the page is reloaded on the main
 * thread and a broadcast announces the change.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicWallResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_compete.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Description：照片墙详情
 */
public class PhotoDetailsActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * True when the wall has no photos yet; initWebView then shows the empty-state text instead of
     * loading nextPageUrl.
     */
    private boolean isFirst;
    private String nextPageUrl,activeId;//照片墙地址
    private ImageView ivBack,ivPhotoGraph;
    private BottomMenuDialog mDialog;
    private WebView mWebView;//照片墙
    private int mUserId;
    /**
     * MediaStore entry created in startCapture before the camera starts; onActivityResult falls
     * back to it when the camera returns no data Uri, so it must survive between the two calls.
     */
    private Uri mUri;
    private TextView tvMessage;
    private RelativeLayout rlNoPhoto;
    /**
     * Path of the captured photo, resolved in onActivityResult and then reused as the path for the
     * rotated and saved bitmap.
     */
    private String mPicPath;

    /**
     * Request codes passed to startActivityForResult; onActivityResult handles only
     * CAMERA_WITH_DATA and PHOTO_PICKED_WITH_DATA.
     */
    private final int CAMERA_WITH_DATA = 3;//照相
    private final int CROP_RESULT_CODE = 4;
    private final int NICKNAME_RESULT = 5;
    private final int PHOTO_PICKED_WITH_DATA = 1001;//从相册获取

    public static final int REFRESH_HEAD_UPLOAD = 0X01;
    /**
     * Created when the activity is constructed on the main thread, so posted Runnables run on the
     * main looper and may touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        mContext = PhotoDetailsActivity.this;
        // Order matters: initWebView reads nextPageUrl and isFirst from initData and the views
        // found by initView.
        initData();
        initView();
        initWebView();
    }

    private void initData() {
        mUserId = LoginInfoSp.getInstance(mContext).getUserId();
        nextPageUrl=getIntent().getStringExtra("nextPageUrl");
        // The adjusted URL is stored, so every later reload, including those after uploads, uses
        // it.
        nextPageUrl= Utils.addVersion(nextPageUrl);
        activeId=getIntent().getStringExtra("activeId");
        isFirst=getIntent().getBooleanExtra("isFirst",false);
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void initView() {
        //沉浸状态栏1
        StatusBarCompat.compat(this, 0);
        // Sizes the placeholder view to the real status bar height so content starts below the
        // bar; the cast assumes its parent is a LinearLayout.
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lay.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(lay);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivPhotoGraph = (ImageView) findViewById(R.id.iv_photograph);
        ivPhotoGraph.setOnClickListener(this);

        mWebView=(WebView)findViewById(R.id.webView);
        rlNoPhoto=(RelativeLayout)findViewById(R.id.rl_no_photo);
        tvMessage=(TextView)findViewById(R.id.tv_message);
    }

    private void initWebView() {
        //开启绘图缓存
        mWebView.setDrawingCacheEnabled(true);
        // Together with LOAD_NO_CACHE, this makes a reload after an upload fetch the page again
        // rather than show a stale copy.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        //设置是否获取焦点
        mWebView.requestFocus();
        //获取设置实例，进行详细设置
        WebSettings webSetting = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSetting.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSetting.setSupportZoom(false);// 不支持缩放
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        //把缓存关掉
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否支持密码保存
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        //设置是否支持JS
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDomStorageEnabled(true);
        if (mWebView != null) {
            WebChromeClient webChromeClient=new WebChromeClient();
            mWebView.setWebChromeClient(webChromeClient);
            // The statistics tracker gets the same chrome client that is set on the WebView.
            StatService.trackWebView(this, mWebView, webChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismisses the loading HUD shown by updateWebContent before loadUrl.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    mWebView.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            // Three cases: a URL and isFirst false loads the page; isFirst true shows the empty
            // state whatever the URL; a null URL with isFirst false shows neither and leaves the
            // layout's default visibility.
            if(nextPageUrl != null && !isFirst){
                updateWebContent(nextPageUrl);
            }else {
                if(isFirst){
                    mWebView.setVisibility(View.GONE);
                    rlNoPhoto.setVisibility(View.VISIBLE);
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("暂无照片，快来上传吧");
                }
            }
        }
    }

    /**
     * Called at startup and after each completed upload. A null or empty link shows a not-found
     * message; no network shows an offline message plus an info HUD; otherwise a cancelable
     * loading HUD is shown and the page loads into the visible WebView.
     */
    public void updateWebContent(String linkUrl) {
        if (linkUrl != null && !linkUrl.equals("")) {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                rlNoPhoto.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(PhotoDetailsActivity.this, "网络不可用");
            } else {
                SimpleHUD.showLoadingMessage(PhotoDetailsActivity.this, "加载中...", true);
                rlNoPhoto.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(linkUrl);
            }
        } else {
            mWebView.setVisibility(View.GONE);
            rlNoPhoto.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("找不到页面");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_photograph) {
            // Built lazily; dialogDismiss sets the field back to null, so the next tap builds a
            // new dialog and sets the listener again.
            if(null == mDialog){
                mDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 0);//弹出框
                mDialog.setListener(listener);
            }
            mDialog.show();
        }
    }

    /**
     * Every menu choice first dismisses the dialog; the gallery and camera choices then request
     * their permission and act only when it is granted.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

        @Override
        public void photoCallBack() {
            dialogDismiss();
            XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(mActivity, new XxPermissionsUtil.PermissionCallback() {
                @Override
                 public void onSuccess(boolean permissionGranted){
                    if(permissionGranted){
                        // The picker returns to onActivityResult under PHOTO_PICKED_WITH_DATA with
                        // a list of Uris under the "result" extra.
                        Intent intent=new Intent(PhotoDetailsActivity.this,ImageMainActivity.class);
                        intent.putExtra("action-original",true);
                        intent.putExtra("fromWhere","ClubBroadcastDetailActivity");
                        startActivityForResult(intent,PHOTO_PICKED_WITH_DATA);
                    }
                }
            });
        }

        @Override
        public void keyBack() {
            dialogDismiss();
        }

        @Override
        public void cancle() {
            dialogDismiss();
        }

        @Override
        public void cameraCallBack() {
            dialogDismiss();
            XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean permissionGranted) {
                    if(permissionGranted){
                        startCapture();
                    }

                }
            });

        }
    };

    private void dialogDismiss() {
        if (mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Requires mounted external storage. It inserts an image row titled by getPhotoFileName and
     * passes its Uri as EXTRA_OUTPUT, so the camera app writes the full image there.
     */
    private void startCapture() {
        //存在外部存储设备
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
            // ContentResolver.insert can return null; onActivityResult then stops early if the
            // camera also returned no data Uri.
            mUri = mContext.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } else {
            ToastUtils.showToastCentre(mContext, "手机没有sd卡");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                // A data Uri returned by the camera app wins; otherwise the entry created in
                // startCapture is used.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    mPicPath = PictureUtil.getPath(this, uri);
                } else {
                    if (mUri != null) {
                        mPicPath = PictureUtil.getPath(this, mUri);
                    } else {
                        return;
                    }
                }
                // The chosen path goes through PictureUtil: thumbnail bitmap, rotation by
                // reviewPicRotate, then saveBitmapFile; the returned File is what gets uploaded.
                Bitmap bitmap = PictureUtil.getBitmapThumbnail(new File(mPicPath));
                bitmap = PictureUtil.reviewPicRotate(bitmap, mPicPath);
                // 保存图片
                File compressFile = PictureUtil.saveBitmapFile(bitmap, mPicPath);
                uploadCompressPic(compressFile);
                break;
            case PHOTO_PICKED_WITH_DATA:
                // Each picked Uri is uploaded in its own request; three images mean three uploads,
                // each reloading the page when it completes. An empty list sends nothing.
                final ArrayList<Uri> pakImages = data.getParcelableArrayListExtra("result");
                for (int pIndex = 0; pIndex < pakImages.size(); pIndex++) {
                    sendPicByUri(pakImages.get(pIndex));//上传照片
                }
                break;
        }

    }

    /**
     * Resolves a Uri to a file path through the MediaStore DATA column. If the query yields no
     * cursor, the Uri's own path is treated as a file path. A missing path, including the literal
     * text "null", shows a centered toast and skips the upload.
     */
    private void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(picturePath);//上传图片
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, "找不到图片", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(file.getAbsolutePath());//上传图片
        }
    }

    /**
     * The map key joins the part name and the file name in one string: for a file named IMG_x.jpg
     * it reads files"; filename="IMG_x.jpg. The "clubaid" entry carries activeId.
     */
    private void uploadCompressPic(File compressFile) {
        HashMap map = new HashMap<>();
        String parameName = "files\"; filename=\"" + compressFile.getName();
        map.put(parameName, compressFile);
        map.put("clubaid", activeId);
        new ApiImpl().uploadPic(new CallBack<UploadPicWallResponse>(mContext) {
            @Override
            public void onNext(UploadPicWallResponse response) {
                super.onNext(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //上传完成后刷新页面
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateWebContent(nextPageUrl);
                        // The broadcast action is this class's full name, so any receiver
                        // registered for that action can react to the new photo.
                        mContext.sendBroadcast(new Intent("com.lorrero.dascom.module_compete.activity.PhotoDetailsActivity"));
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }, mContext, map);
    }

    /**
     * Same request as uploadCompressPic, but it sends the file at picPath unchanged, with no
     * thumbnail or rotation step.
     */
    private void uploadPicData(String picPath) {
        HashMap map = new HashMap<>();
        File file = new File(picPath);
        String parameName = "files\"; filename=\"" + file.getName();
        map.put(parameName, file);
        map.put("clubaid", activeId);
        new ApiImpl().uploadPic(new CallBack<UploadPicWallResponse>(mContext) {
            @Override
            public void onNext(UploadPicWallResponse response) {
                super.onNext(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //上传完成后刷新页面
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateWebContent(nextPageUrl);
                        mContext.sendBroadcast(new Intent("com.lorrero.dascom.module_compete.activity.PhotoDetailsActivity"));
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }, mContext, map);
    }

    /**
     * 创建文件
     * param dir 路径
     * param fileName 文件名
     * return 文件地址
     */
    public File getFilePath(String dir, String fileName){
        // The directory is created first; the file path is dir and fileName joined with no
        // separator, so dir must end with one, as in "/a/b/" plus "c.jpg".
        FileUtil.makeFileDirectory(dir);//设置文件的路径
        File file = null;
        try {
            file = new File(dir+fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The quoted 'IMG' is literal text, giving names like IMG_yyyyMMdd_HHmmss.jpg with second
     * resolution, so two captures in the same second share one title.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
}
