/*
 * Collects a rating, a text review and optional photos for each good of one order, then sends one
 * evaluation request per good. The intent supplies parallel lists of goods, which feed an outer
 * list adapter; each row owns an inner picture adapter. Tapping a row makes its inner adapter the
 * target, and after the permission check a bottom menu offers gallery or camera. Picked images are
 * compressed and handed to that adapter. On submit, every row is validated first, then requests go
 * out one per row; their callbacks share two counters, and once all have answered and at least one
 * succeeded, the screen posts events and closes.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImagesBaseActivity;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EvaluateOrderResponse;
import com.lorrero.dascom.lib_http.response.OrderEvaluateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.Evaluate;
import com.lorrero.dascom.module_health.shop.adapter.OrderEvaluateAdapter;
import com.lorrero.dascom.module_health.shop.adapter.OutOrderEvaluateAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the text back button and the submit button; the permission
 * callbacks below feed the hasPermission flag that gates the picture menu.
 */
public class OrderEvaluateActivity extends ShopBaseActivity implements View.OnClickListener{
    private RecyclerView rv_good_evaluate;
    private RatingBar rb_service_attitude;
    private RatingBar rb_logistics_service;
    private CheckBox cb_anonymous;
    private Button bt_submit;
    /**
     * Built in initView from the intent's parallel lists, so index i here matches index i of
     * goodIdList and storeIdList when requests are built.
     */
    private List<OrderEvaluateResponse.GoodsListBean> goodsList;
    private OutOrderEvaluateAdapter outAdapter;
    /**
     * Picture adapter of the row the user last tapped; results from the gallery or camera always
     * go to this adapter, so it must be set before a picker is opened.
     */
    private OrderEvaluateAdapter innerAdapter;
    private LinearLayoutManager layoutManager;
    private OrderEvaluateAdapter orderEvaluateAdapter;
    private String orderId;
    private String outDirectory;
    private ArrayList<String> goodIdList;
    private ArrayList<String> storeIdList;
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    /**
     * MediaStore row created before launching the camera; it is used as the result when the camera
     * returns no data, and deleted when the capture is cancelled.
     */
    private Uri photoUri;
    /**
     * Gates initBottomDialog; without it tapping a row opens no menu.
     */
    private boolean hasPermission = false;
    /**
     * Reused buffer of local file paths for the latest pick; cleared before each batch so earlier
     * picks are not passed again.
     */
    private List<String> result_list = new ArrayList<String>();
    private String picPath;
    private String placeholder = "default";
    /**
     * Shared by submitOrder and the request callbacks: goodsHealthyStr takes the value from the
     * latest response, count_num counts answered requests and successCount counts successful ones.
     */
    String goodsHealthyStr;
    int count_num = 0;
    int successCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);

        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvBack = findViewById(R.id.tv_back);
        ImageView ivBack = findViewById(R.id.iv_back);
        // The arrow is hidden and the text back button shown instead; its click is handled in
        // onClick.
        ivBack.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(this);
        initStatus(tvStatusBar);
        topTitleAndBack(getResources().getString(R.string.evaluate)
                ,ivBack,tvTitle);
        initView();
        // Runs after initView so the permission callbacks can only change hasPermission, which
        // initView may already have set on old platforms.
        initPermission(this);
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            ArrayList<String> goodImageList = intent.getStringArrayListExtra("goodImageList");
            goodIdList = intent.getStringArrayListExtra("goodIdList");
            storeIdList = intent.getStringArrayListExtra("storeIdList");
            ArrayList<String> goodsNameList = intent.getStringArrayListExtra("goodsNameList");

            // goodImageList drives the loop; each other list is read at the same index, so a
            // shorter list or any null list throws.
            goodsList = new ArrayList<>();
            try {
                for (int i = 0; i < goodImageList.size(); i++) {
                    OrderEvaluateResponse.GoodsListBean goodsListBean = new OrderEvaluateResponse.GoodsListBean();
                    goodsListBean.setGoodid(goodIdList.get(i));
                    goodsListBean.setGoodurl(goodImageList.get(i));
                    goodsListBean.setStoreId(storeIdList.get(i));
                    goodsListBean.setGoodsname(goodsNameList.get(i));
                    goodsList.add(goodsListBean);
                }
            }catch (Exception e){
                e.printStackTrace();
                finish();
            }
        }

        // On API 24 and above, a VM policy built with no checks replaces the current one, so file
        // URIs are not reported.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } else if (Build.VERSION.SDK_INT < 23) {
            hasPermission = true;
        }


        rv_good_evaluate = findViewById(R.id.rv_good_evaluate);
        rb_service_attitude = findViewById(R.id.rb_service_attitude);
        rb_logistics_service = findViewById(R.id.rb_logistics_service);
        cb_anonymous = findViewById(R.id.cb_anonymous);
        bt_submit = findViewById(R.id.bt_submit);

        // Kept as a field because submitOrder reads each row's views back through
        // findViewByPosition.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_good_evaluate.setLayoutManager(layoutManager);
        ShopUtil.setStartHeight(mContext,rb_service_attitude);
        ShopUtil.setStartHeight(mContext,rb_logistics_service);
        bt_submit.setOnClickListener(this);
        setDataToAdapter();
    }

    private void setDataToAdapter() {
        outAdapter = new OutOrderEvaluateAdapter(mContext,goodsList);
        rv_good_evaluate.setAdapter(outAdapter);
        outAdapter.setOnItemClickLitener(new OutOrderEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int pos, OrderEvaluateAdapter adapter) {
                // Records which row's picture list will receive the images.
                innerAdapter = adapter;
                // Limits how many more images the gallery may return, counted from what the row
                // already holds; a row with 3 items allows 7.
                ImagesBaseActivity.MAX_SEND = 10-innerAdapter.getItemCount();
                outAdapter.getItemCount();
                checkPs((OrderEvaluateActivity) mContext);
                // Shows the menu only if hasPermission is already true; otherwise nothing opens on
                // this tap.
                initBottomDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == CAMERA_WITH_DATA && resultCode != RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        // Results are ignored when offline, with a message instead; a successful capture is then
        // not added to any row.
        if (NetworkUtils.isConnected()){
            if (resultCode == RESULT_OK) {
                if (requestCode == PHOTO_PICKED_WITH_DATA) {
                    // Each Uri from the gallery's "result" list is turned into a file path before
                    // compression.
                    result_list.clear();
                    ArrayList<Uri> result = data.getParcelableArrayListExtra("result");
                   for (int i = 0;i<result.size();i++){
                       String path = PictureUtil.getPath(mContext, result.get(i));
                       result_list.add(path);
                   }
                    updateList(result_list);
                }else if (requestCode == CAMERA_WITH_DATA) {
                    //获取图片url
                    Uri uri;
                    // Some camera apps return the image Uri in the result; otherwise the Uri given
                    // as EXTRA_OUTPUT is used.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    } else {
                        if (photoUri == null)
                            return;
                        uri = photoUri;
                    }
                    picPath = PictureUtil.getPath(this, uri);
                    // A path that cannot be resolved adds nothing to the row.
                    if (!TextUtils.isEmpty(picPath)) {
                        result_list.clear();
                        result_list.add(picPath);
                        updateList(result_list);
                    }
                }
            }
        }else {
            SimpleHUD.showInfoMessage(mContext,"网络异常");
        }
    }

    /**
     * Reads ratings, text and picture paths straight from the row views, so each row's view must
     * exist in the layout manager when this runs.
     */
    private void submitOrder(){
        View viewByPosition;
        LinearLayout llOuterEvaluate;
        RatingBar innerManRatingBar;
        EditText innerEditText;
        RecyclerView innerRecyclerView;
        // Counters are reset so a new submit is counted from zero.
        goodsHealthyStr = "";
        count_num = 0;
        successCount = 0;
        // First pass only validates: any row without a goods rating, or a missing service or
        // logistics rating, stops the submit before any request is sent.
        for (int i = 0;i<outAdapter.getItemCount();i++){
            viewByPosition = layoutManager.findViewByPosition(i);
            llOuterEvaluate = (LinearLayout) viewByPosition;
            innerManRatingBar = llOuterEvaluate.findViewById(R.id.rb_good_match);
            innerEditText = llOuterEvaluate.findViewById(R.id.et_share);
            innerRecyclerView = llOuterEvaluate.findViewById(R.id.rv_select_pic);

            Evaluate.Goods goods = new Evaluate.Goods();
            goods.setGoodsMatch(innerManRatingBar.getRating() + "");
            goods.setEtShare(innerEditText.getText().toString());

            if (innerManRatingBar.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对商品评分");
                    return;
            }
            if (rb_service_attitude.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对服务态度评分");
                return;
            }
            if (rb_logistics_service.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对物流服务评分");
                return;
            }
        }

        // Second pass builds and sends one request per row, in row order.
        List<File> mFileList = new ArrayList<>();
        Evaluate evaluate = new Evaluate();
        evaluate.setAnonymous(cb_anonymous.isChecked() ? "0" : "1");
        evaluate.setLogisticsService(rb_service_attitude.getRating()+"");
        evaluate.setServiceAttitude(rb_logistics_service.getRating()+"");
        List<Evaluate.Goods> goods = new ArrayList<>();
        for (int i = 0;i<outAdapter.getItemCount();i++){
            viewByPosition = layoutManager.findViewByPosition(i);
            llOuterEvaluate = (LinearLayout) viewByPosition;
            innerManRatingBar = llOuterEvaluate.findViewById(R.id.rb_good_match);
            innerEditText = llOuterEvaluate.findViewById(R.id.et_share);
            innerRecyclerView = llOuterEvaluate.findViewById(R.id.rv_select_pic);

            Evaluate.Goods good = new Evaluate.Goods();
            good.setGoodsMatch(innerManRatingBar.getRating() + "");
            good.setEtShare(innerEditText.getText().toString());
            goods.add(good);

            if (innerManRatingBar.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对商品评分");
                return;
            }
            if (rb_service_attitude.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对服务态度评分");
                return;
            }
            if (rb_logistics_service.getRating() == 0){
                ToastUtils.showToastCentre(mContext,"请对物流服务评分");
                return;
            }
            // The file list is cleared per row so each request carries only that row's pictures.
            mFileList.clear();
            // Each picture item keeps its local path in a tv_url TextView; items whose text is
            // empty are skipped.
            for (int j = 0;j<innerRecyclerView.getChildCount();j++){
                RelativeLayout childAt = (RelativeLayout) innerRecyclerView.getChildAt(j);
                TextView picView = childAt.findViewById(R.id.tv_url);
                String picUrl = picView.getText().toString().trim();
                if (!TextUtils.isEmpty(picUrl)){
                    File file1 = new File(picUrl);
                    mFileList.add(file1);
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsId",goodIdList.get(i));
            map.put("logisticsService",rb_service_attitude.getRating()+"");
            map.put("serviceAttitude",rb_logistics_service.getRating()+"");
            map.put("storeId",storeIdList.get(i));
            map.put("goodsStar",innerManRatingBar.getRating()+"");
            map.put("content",innerEditText.getText().toString().trim());
            map.put("orderId",orderId);
            // In the request, a checked box sends "1".
            map.put("anonymous",cb_anonymous.isChecked()?"1":"0");
            // Holds "" at the start of the submit, since it is reset above before the loop.
            map.put("goodsHealthy",goodsHealthyStr);
            // Only the last row is sent with etype "1"; for 3 goods the values are "0", "0", "1".
            map.put("etype",(i==outAdapter.getItemCount()-1?"1":"0"));
            if (mFileList.size()>0){
                for (int j = 0; j < mFileList.size(); j++) {
                    File file = mFileList.get(j);
                    if (file != null){
                        // The key embeds quoting so that a form-data header built from it names
                        // the field, for example file0, together with the file's own name.
                        map.put("file" + j + "\"; filename=\"" + file.getName(), file);
                    }
                }
            }
            // Requests are asynchronous; results are tallied in the callbacks, not here.
            sendService(map);
        }
    }

    /**
     * Sends one evaluation with its own callback; the loading dialog is shown on start and
     * dismissed on completion or error.
     */
    private void sendService(HashMap<String, Object> map) {
        ApiImpl apiImpl = new ApiImpl();
        CallBack<EvaluateOrderResponse> callBack = new CallBack<EvaluateOrderResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onNext(EvaluateOrderResponse evaluateOrderResponse) {
                super.onNext(evaluateOrderResponse);
                try {
                    // A failure while reading the bonus value is logged, and the request is still
                    // counted as a success.
                    goodsHealthyStr = evaluateOrderResponse.getGoodsHealthy();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Every answer, good or bad, raises count_num so changeState can tell when all
                // rows have answered.
                count_num++;
                changeState(1,goodsHealthyStr);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors count as answered with no success, passing "" as the bonus text.
                count_num++;
                changeState(0,"");
                dismiss();
            }
        };
        apiImpl.evaluateOrder(callBack,mContext,map);
    }

    /**
     * result is 1 for success and 0 for error and is added to successCount; nothing happens until
     * count_num equals the number of goods. With 3 goods, 2 errors and 1 success, the third answer
     * triggers the success path; with 3 errors nothing is shown.
     */
    private void changeState(int result,String goodsHealthyStr){
        successCount = successCount+result;
        if (count_num == storeIdList.size() ){
            if (successCount >= 1){
                // The bonus text shown comes from whichever answer arrived last: "" if that one
                // failed, and a null value is shown as empty.
                ToastUtils.showToastBg("评价成功，"+"+"+(goodsHealthyStr==null?"":goodsHealthyStr)+"健康币");
                // Disables the button so the order cannot be submitted again during the delay.
                bt_submit.setClickable(false);
                Timer timer = new Timer();
                // After 2000 ms, on the Timer's own thread, the order update and confirmation
                // events are posted and the current activity is finished; the timer then cancels
                // itself.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag",3);
                        bundle.putString("orderId",orderId);
                        EventBus.getDefault().post(bundle);
                        EventBus.getDefault().post("dascom_confirm_goods_isSuccess");
                        ViewManager.getInstance().finishActivity();
                        timer.cancel();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Wraps a string in a RequestBody with media type "form-data" and stores it under the key.
     */
    private void setRequestParam(Map<String, Object> requestParam, String key, String value) {
        RequestBody body = RequestBody.create(MediaType.parse("form-data"), value);
        requestParam.put(key, body);
    }


    /**
     * Compresses every path into outDirectory and gives the results to the row last tapped;
     * nothing happens if no row was tapped yet.
     */
    private void updateList(List<String> imagesList) {
        if (innerAdapter != null && imagesList != null) {
            List<String> dcim = new ArrayList<>();
            for (int i = 0; i < imagesList.size(); i++) {
                String imgPath = imagesList.get(i);
                // Uses 1136 by 1136 as the size bound; outDirectory is set in initBottomDialog,
                // which always runs before a picker is opened.
                String e = PictureUtil.compressImage(imgPath, outDirectory, 1136, 1136);
                dcim.add(e);
            }
            innerAdapter.setData(dcim);
        }
    }

    /**
     * Creates the output folder under external storage, then shows the gallery and camera menu;
     * does nothing while hasPermission is false.
     */
    public void initBottomDialog(){
        if (hasPermission){
            outDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + "lorrero" + File.separator + "evaluate";
            File folder = new File(outDirectory);
            try {
                if (!folder.exists())
                    folder.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A dialog is built only when none is held; DialogDismis clears the field, so each
            // opening after a choice gets a new dialog.
            if (bottomMenuDialog == null) {
                bottomMenuDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 0);
                bottomMenuDialog.setListener(listener);
            }
            bottomMenuDialog.show();

        }
    }

    /**
     * Every choice closes the menu first; only the gallery and camera choices start another
     * activity.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

        @Override
        public void photoCallBack() {
            DialogDismis();

            // Launches the in-app image picker, whose returned "result" list onActivityResult
            // reads.
            Intent intent = new Intent(OrderEvaluateActivity.this.mContext, ImageMainActivity.class);
            Bundle extras = new Bundle();
            extras.putBoolean("action-original", true);
            extras.putString("fromWhere","ClubBroadcastDetailActivity");
            intent.putExtras(extras);
            startActivityForResult(intent,PHOTO_PICKED_WITH_DATA);
        }

        @Override
        public void keyBack() {
            DialogDismis();
        }

        @Override
        public void cancle() {
            DialogDismis();
        }

        // Needs mounted external storage; the new MediaStore row becomes the camera's output
        // target, and onActivityResult deletes it if the capture is cancelled.
        @Override
        public void cameraCallBack() {
            DialogDismis();
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)){
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                String fileName = getPhotoFileName();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.TITLE, fileName);
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_WITH_DATA);
            }else {
                ToastUtils.showToastCentre(mContext,"没有SD卡");
            }
        }
    };

    /**
     * The folder and file name are joined with no separator, so folderSave must end with one:
     * "/a/b/" with "x.jpg" gives "/a/b/x.jpg". Returns null if the File cannot be built.
     */
    public File getFilePath(String folderSave, String fileName) {
        FileUtil.makeFileDirectory(folderSave);
        File file = null;
        try {
            file = new File(folderSave + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 is handled; any other result leaves hasPermission as it was.
        if (requestCode == 100 ){
            // On API 33 and above, three entries of request13Permissions must all be granted.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1])
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4])
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5]))) {
                        // The first refusal only sets the flag; from the second refusal on, where
                        // no rationale applies, a dialog explains the need.
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_save_pic));
                        }
                        VariableUtil.getInstance().refusePermission = true;
                    }
                }
            }else {
                // Below API 33, two entries of requestPermissions must be granted.
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                }
            }
        }
    }

    @Override
    public void openPermission(List<String> permissionList){
        // An empty list grants access at once. Otherwise access is withheld if any entry equals
        // requestPermissions[0] or the list contains requestPermissions[5].
        if (permissionList.size() > 0){
            boolean isGranted = true ;
            for (String permission :permissionList){
                if (PermissionUtils.requestPermissions[0].equals(permission)||
                        permissionList.contains(PermissionUtils.requestPermissions[5])){
                    isGranted = false;
                }
            }
            if (!isGranted){
                // When the system will show no rationale for either entry, a dialog is shown
                // instead of asking; otherwise entries 1 and 4 are requested.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(OrderEvaluateActivity.this,PermissionUtils.requestPermissions[0])
                        && !ActivityCompat.shouldShowRequestPermissionRationale(OrderEvaluateActivity.this,PermissionUtils.requestPermissions[5])){
                    PermissionUtils.getInstance().showMessageOKCancel(mContext,getResources()
                            .getString(R.string.permission_save_camera));
                }else {
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                }
            }else {
                hasPermission = true;
            }
        }else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> permissionList){
        // Same rule for API 33 and above: an empty list grants access, and any of the three media
        // entries missing leads to requesting all three together.
        if (permissionList.size() > 0){
            boolean isGranted = true ;
            for (String permission :permissionList){
                if (PermissionUtils.request13Permissions[1].equals(permission)||
                        permissionList.contains(PermissionUtils.request13Permissions[4])||
                        permissionList.contains(PermissionUtils.request13Permissions[5])){
                    isGranted = false;
                }
            }
            if (!isGranted){
                List<String> objectList = new ArrayList<>();
                objectList.add(PermissionUtils.request13Permissions[1]);
                objectList.add(PermissionUtils.request13Permissions[4]);
                objectList.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this,objectList);

            }else {
                hasPermission = true;
            }
        }else {
            hasPermission = true;
        }
    }

    /**
     * Builds a name from a quoted IMG prefix, then the date and the time to the second, then
     * ".jpg"; two captures within the same second get the same title.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without submitting; submit runs the validation and upload in
        // submitOrder.
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.bt_submit) {
            submitOrder();
        }
    }

    /**
     * Dismisses the menu and drops the reference, so initBottomDialog creates a new one next time.
     */
    private void DialogDismis() {
        if (this.bottomMenuDialog != null) {
            this.bottomMenuDialog.dismiss();
            this.bottomMenuDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The path buffer is released before the activity is torn down.
        if (result_list != null){
            result_list.clear();
            result_list = null;
        }
        super.onDestroy();
    }
}
