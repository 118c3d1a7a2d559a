/*
 * Full-screen pager for diet photos, opened with a start position, a total count, a date and a
 * source tag in the intent. If the source is "CheckInActivity", local file paths stored under
 * "PictureData:<userId>" are shown as watermarked thumbnails. Any other source shows photo-wall
 * entries cached as JSON under "photoData:<userId>". In that mode, reaching the last page fetches
 * the next server page of 15, merges it without duplicate URLs and writes the cache back. Paging
 * relies on the shared static fields Constants.PHOTO_PAGE and Constants.GET_PHOTO_STATE.
 * Confirming a delete either asks the server to delete and then broadcasts, or hands the position
 * back to the caller.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.WatermarkHelper;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.photoviewer.PhotoViewerFragment;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteFoodPhotoDataResponse;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoodPictureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private PhotoViewerFragment  photoFragment;
    /**
     * Photo-wall entries in display order; index i matches photoList index i and pager position i
     * + 1.
     */
    private List<FoodPhotoWallDataResponse.PhotoWallBean> bigPhotoList = new ArrayList<>();
    /**
     * The paths or URLs handed to the viewer fragment; it is rebuilt whenever bigPhotoList changes
     * so that indexes stay aligned.
     */
    private List<String> photoList = new ArrayList<>();
    private CommonDialog deleteDialog;
    private ImageView iv_right;
    /**
     * Zero-based start index from the intent, default 0; the title shows it plus one.
     */
    private int photoPosition;
    /**
     * Total photo count as text; it is shown as the title's denominator and parsed as a number in
     * positionLast.
     */
    private String photoSum;
    /**
     * The id sent to the delete endpoint; photo-wall paging updates it to the photo on screen.
     */
    private String pictureId;
    private String currentDate;
    /**
     * Zero-based index sent back as deletePos; it starts at photoPosition and the check-in
     * listener updates it.
     */
    private int currentPosition;
    private Context mContext;
    private String fromWhere;
    private String foodName;
    private boolean requestSuccess;
    /**
     * Serialized server response; onNext writes it and onComplete of the same request reads it.
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_picture);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        initData();
    }

    private void initData() {
        fromWhere = getIntent().getStringExtra("fromWhere");
        foodName = getIntent().getStringExtra("foodName");
        photoSum = getIntent().getStringExtra("photoSum");
        pictureId = getIntent().getStringExtra("pictureId");
        photoPosition = getIntent().getIntExtra("photoPosition",0);
        currentDate = getIntent().getStringExtra("currentDate");
        currentPosition=photoPosition;
        // For example, photoPosition 2 with photoSum "10" shows "3/10".
        tv_title.setText((photoPosition + 1) + "/" + photoSum);
        if ("CheckInActivity".equals(fromWhere)){
           // The stored value is a JSON list of file paths, and the empty default means nothing is
           // stored.
           String  photoDataResponse = PreferenceHelper.get(this, "food_diet", "PictureData:" + LoginInfoSp.getInstance(this).getUserId(), "");
            photoList.clear();
            if(!"".equals(photoDataResponse)){
                List<String> foodPhotoList =  GsonUtil.GsonToList(photoDataResponse, String.class);
                photoList.addAll(foodPhotoList);
            }
            List<Drawable> drawableList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList != null && photoList.get(i) != null) {
                    // Each path is turned into a thumbnail and then watermarked, and only non-null
                    // results go into drawableList.
                    Bitmap bt = PictureUtil.getBitmapThumbnail(new File(photoList.get(i)));
                    WatermarkHelper wxh1 = WatermarkHelper.getIntense(mContext);
                    Drawable resultOK = wxh1
                            .setSourceImage(bt)
                            .getMarkedImage(121);

                    if (resultOK != null) {
                        drawableList.add(resultOK);
                    }
                }
            }
            // For "CustomerService" the delete button is hidden, so no delete can start from this
            // screen.
            if ("CustomerService".equals(foodName)){
                iv_right.setVisibility(View.GONE);
            }
            photoFragment.setStartPosition(photoPosition);
            photoFragment.updateData(photoList,drawableList);
            photoFragment.setPhotoPositionChangeListener(new PhotoViewerFragment.PhotoPositionChangeListener() {
                @Override
                public void photoPosition(int position) {
                    // The listener reports one-based positions; for example, position 3 sets
                    // currentPosition to 2 and the title to "3/10".
                    currentPosition = position - 1;
                    tv_title.setText(position +"/"+photoSum);
                }

                @Override
                public void positionLast() {
                    // Local photos are not paged, so reaching the end only sets the shared flag.
                    Constants.GET_PHOTO_STATE = true;
                }
            });
        }else {
            setViewPagerData();
        }
    }

    private void setViewPagerData() {
        // The cached list is appended to bigPhotoList, which is still empty because this runs once
        // from onCreate.
        String json = PreferenceHelper.get(this, "food_diet", "photoData:" + LoginInfoSp.getInstance(this).getUserId(), "");
        if (!"".equals(json)) {
            bigPhotoList.addAll(GsonUtil.GsonToPhotoList(json));
        }

        photoList.clear();
        for (int i = 0; i < bigPhotoList.size(); i++) {
            photoList.add(bigPhotoList.get(i).getPictureBigUrl());
        }
        photoFragment.setStartPosition(photoPosition);
        photoFragment.updateData(photoList,false);
        photoFragment.setPhotoPositionChangeListener(new PhotoViewerFragment.PhotoPositionChangeListener() {
            @Override
            public void photoPosition(int position) {
                int currentPosition=position-1;
                tv_title.setText(position +"/"+photoSum);
                // Keeps pictureId on the photo being shown, so a delete targets it; for example,
                // position 1 reads index 0.
                pictureId = bigPhotoList.get(currentPosition).getPictureId();
            }

            @Override
            public void positionLast() {
                Constants.GET_PHOTO_STATE = true;
                // A fetch happens only while fewer entries are loaded than the total, for example
                // 15 loaded out of "40". If photoSum is missing or not numeric, parseInt throws
                // NumberFormatException.
                if (bigPhotoList.size()<(Integer.parseInt(photoSum))){
                    // PHOTO_PAGE already names the next page; onComplete advances it after a
                    // non-empty reply.
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                    getFoodPhotoWallData();
                }
            }
        });
    }

    /**
     * Linear scan by big-picture URL. A null or empty URL never matches, so entries without a URL
     * are always treated as new.
     */
    private boolean containsData(String pictureBigUrl) {
        boolean status = false;
        for (int i = 0; i < bigPhotoList.size(); i++) {
            String bigUrl = bigPhotoList.get(i).getPictureBigUrl();
            if (!TextUtils.isEmpty(bigUrl) && !TextUtils.isEmpty(pictureBigUrl)){
                if (bigUrl.equals(pictureBigUrl)) {
                    status = true;
                    break;
                }
            }
        }
        return status;
    }

    /**
     * 饮食照片墙数据
     */
    public void getFoodPhotoWallData() {
        // The page number comes from the shared Constants.PHOTO_PAGE, with 15 items per page,
        // filtered to currentDate.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("page", Constants.PHOTO_PAGE);
        map.put("num", 15);
        map.put("time", currentDate);
        ApiImpl api = new ApiImpl();
        api.getFoodPhotoWallData(new CallBack<FoodPhotoWallDataResponse>(this) {
            @Override
            public void onNext(FoodPhotoWallDataResponse response) {
                // onNext only stores the serialized response; merging happens in onComplete, after
                // the stream ends.
                json = JsonUtil.GsonString(response);
                Log.e("yushan","getFoodPhotoWallData:"+json);
            }

            @Override
            public void onError(Throwable e) {
                // After an error the page number is not advanced, so the next fetch asks for the
                // same page again.
                super.onError(e);
                SimpleHUD.dismiss();
                Constants.GET_PHOTO_STATE = true;
            }

            @Override
            public void onComplete() {
                List<FoodPhotoWallDataResponse.PhotoWallBean> photoWall = new ArrayList<>();
                if(!"".equals(json)){
                    FoodPhotoWallDataResponse foodPhotoWallDataResponse = GsonUtil.GsonToFoodPhotoWallDataResponse(json);
                    photoWall = foodPhotoWallDataResponse.getPhotoWall();
                }
                // An empty page leaves the list, the page number and the cache unchanged, so
                // reaching the end again asks for the same page.
                if (photoWall == null || photoWall.size() == 0) {

                } else {
                    for (int i = 0; i < photoWall.size(); i++) {
                        FoodPhotoWallDataResponse.PhotoWallBean photoWallBean = photoWall.get(i);
                        if (photoWallBean != null) {
                            String pictureBigUrl = photoWallBean.getPictureBigUrl();
                            // Entries whose URL is already loaded, for example from the cached
                            // list, are skipped.
                            if (!containsData(pictureBigUrl)) {
                                bigPhotoList.add(photoWallBean);
                            }
                        }
                    }
                    photoList.clear();
                    for (int i = 0; i < bigPhotoList.size(); i++) {
                        photoList.add(bigPhotoList.get(i).getPictureBigUrl());
                    }
                    photoFragment.updateData(photoList,true);
                    Constants.GET_PHOTO_STATE = true;
                    Constants.PHOTO_PAGE++;
                    String photoJson = GsonUtil.GsonString(bigPhotoList);
                    // The cache is written to the same key setViewPagerData reads, so a later
                    // opening starts from the merged list.
                    PreferenceHelper.put(FoodPictureActivity.this, "food_diet", "photoData:" + LoginInfoSp.getInstance(FoodPictureActivity.this).getUserId(), photoJson);
                }
                SimpleHUD.dismiss();
                requestSuccess=true;
            }
        }, map);
    }

    private void initView() {
        iv_right = findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The viewer fragment is declared in the layout. initData needs it and tv_title, so
        // initView must run first.
        photoFragment = (PhotoViewerFragment) fragmentManager.findFragmentById(R.id.fragment_advert);
        photoFragment.setCornerRadius(0);
        photoFragment.setImgMargin(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_right) {
            deleteDialog();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 删除对话框
     */
    private void deleteDialog() {
        // The dialog is built once and reused; its texts and listener are set again on every call.
        if (deleteDialog == null)
            deleteDialog = new CommonDialog(this, "health_farm");
        deleteDialog.tv_result_hint.setText("确认要删除这张照片吗？");
        deleteDialog.tv_start.setText("确认");
        deleteDialog.tv_end.setText("取消");
        deleteDialog.setOnClickOutside(false);
        deleteDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                deleteDialog.dismiss();
            }

            @Override
            public void confirmListener(String phone) {
                // From the photo wall the server delete is started; any other source gets a
                // RESULT_OK intent instead. In both cases the activity finishes at once, so the
                // delete callbacks run while it is already finishing.
                if ("FoodPhotoWallFragment".equals(fromWhere)){
                    deleteFoodPhotoData();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("select","delete");
                    // The position is sent as text, for example "2" for the third photo.
                    intent.putExtra("deletePos",""+currentPosition);
                    FoodPictureActivity.this.setResult(RESULT_OK,intent);
                }
                deleteDialog.dismiss();
                finish();
            }
        });
        deleteDialog.show();
    }

    public void deleteFoodPhotoData() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        // pictureId is the photo on screen, or the id from the intent if the user never paged.
        map.put("pictureId", pictureId);
        ApiImpl api = new ApiImpl();
        api.deleteFoodPhotoData(new CallBack<DeleteFoodPhotoDataResponse>(this) {
            @Override
            public void onNext(DeleteFoodPhotoDataResponse response) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                Constants.GET_PHOTO_STATE = true;
            }

            // A finished delete broadcasts the action "Food:FoodPictureActivity" so receivers can
            // refresh; an error sends nothing.
            @Override
            public void onComplete() {
                Intent intent = new Intent("Food:FoodPictureActivity");
                sendBroadcast(intent);
            }
        }, map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen and returns false; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
