/*
 * Full-screen viewer for a list of photos, opened at a start index with a "current/total" title.
 * The photo source depends on the "fromWhere" extra. "CheckInActivity" reads local file paths
 * saved under "PictureData:" plus the user id and shows thumbnails made from those files. Any
 * other caller reads photo-wall entries saved under "photoData:" plus the user id and shows their
 * big-picture URLs. Confirming the delete dialog ends the activity with RESULT_OK and the index to
 * delete, leaving the deletion to the caller.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.photoviewer.PhotoViewerFragment;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈详情-图片查看
 */
public class FeedbackPictureActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private PhotoViewerFragment photoFragment;
    /**
     * Chooses the photo source in initData; only the value "CheckInActivity" selects the
     * local-file path.
     */
    private String fromWhere;
    private ImageView iv_right;
    private CommonDialog deleteDialog;
    private String pictureId;
    private String foodName;
    /**
     * Zero-based index sent back as "deletePos"; it starts at photoPosition.
     */
    private int currentPosition;
    private TextView tv_title;
    /**
     * Total shown after the slash; taken as text from the intent, not counted from the list.
     */
    private String photoSum;
    /**
     * Zero-based start index from the intent, 0 when absent.
     */
    private int photoPosition;
    private Context mContext;
    private List<FoodPhotoWallDataResponse.PhotoWallBean> bigPhotoList = new ArrayList<>();
    private boolean requestSuccess;
    private String json;
    private RecyclerView rv_photo;
    private List<String> photoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_picture);
        mContext = this;
        setStatusBarColor( R.id.tv_status_bar, Color.TRANSPARENT);
        initView();
        initData();

    }

    private void initData() {
        fromWhere = getIntent().getStringExtra("fromWhere");
        foodName = getIntent().getStringExtra("foodName");
        photoSum = getIntent().getStringExtra("photoSum");
        pictureId = getIntent().getStringExtra("pictureId");
        photoPosition = getIntent().getIntExtra("photoPosition", 0);
        currentPosition = photoPosition;
        // photoPosition is zero-based but the title is one-based; for example, photoPosition 2
        // with photoSum "5" shows "3/5".
        tv_title.setText((photoPosition + 1) + "/" + photoSum);
        if ("CheckInActivity".equals(fromWhere)) {
            String dietJson = PreferenceHelper.get(this, "food_diet", "PictureData:" + LoginInfoSp.getInstance(this).getUserId(), "");
            photoList.clear();
            // An empty stored string leaves photoList empty, so the viewer gets no photos.
            if (!"".equals(dietJson)) {
                photoList.addAll(GsonUtil.GsonToList(dietJson, String.class));
            }

            List<Drawable> photoDrawable = new ArrayList<>();
            // Null paths get no drawable, so photoDrawable can be shorter than photoList when the
            // stored list has nulls.
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList != null && photoList.get(i) != null) {
                    Bitmap bitmap = PictureUtil.getBitmapThumbnail(new File(photoList.get(i)));
                    Drawable bd = new BitmapDrawable(bitmap);
                    photoDrawable.add(bd);
                }
            }
            photoFragment.setStartPosition(photoPosition);
            photoFragment.updateData(photoList, photoDrawable);
            photoFragment.setPhotoPositionChangeListener(new PhotoViewerFragment.PhotoPositionChangeListener() {
                @Override
                public void photoPosition(int position) {
                    // The listener reports a one-based position, so position 3 sets
                    // currentPosition to 2 and the title to "3/" plus photoSum.
                    currentPosition = position - 1;
                    tv_title.setText(position + "/" + photoSum);
                }

                @Override
                public void positionLast() {
                    // Reaching the last photo sets the shared Constants.GET_PHOTO_STATE flag.
                    Constants.GET_PHOTO_STATE = true;
                }
            });
        } else {
            setViewPagerData();
        }
    }

    private void setViewPagerData() {
        String photoList = PreferenceHelper.get(this, "food_diet", "photoData:" + LoginInfoSp.getInstance(this).getUserId(), "");
        if (!"".equals(photoList)) {
            // Entries are appended to bigPhotoList, which starts empty for each new activity.
            bigPhotoList.addAll(GsonUtil.GsonToPhotoList(photoList));
        }
        // Rebuilds photoList from the big-picture URLs so its indexes line up with bigPhotoList.
        this.photoList.clear();
        for (int j = 0; j < bigPhotoList.size(); j++) {
            this.photoList.add(bigPhotoList.get(j).getPictureBigUrl());
        }
        photoFragment.setStartPosition(photoPosition);
        // This path passes only URLs, with no pre-made drawables.
        photoFragment.updateData(this.photoList, false);
        photoFragment.setPhotoPositionChangeListener(new PhotoViewerFragment.PhotoPositionChangeListener() {
            @Override
            public void photoPosition(int position) {
                tv_title.setText(position + "/" + photoSum);
                // Uses the same one-based position: position 1 reads bigPhotoList[0] for the shown
                // photo's id.
                pictureId = bigPhotoList.get(position - 1).getPictureId();
            }

            @Override
            public void positionLast() {

            }
        });
    }

    private void initView() {
        iv_right = findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        // The viewer is a fragment declared in the layout, so it can be looked up right after
        // setContentView and configured before initData fills it.
        photoFragment = (PhotoViewerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_advert);
        photoFragment.setCornerRadius(0);
        photoFragment.setImgMargin(0);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_right) {
            deleteDialog();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 删除图片
     */
    private void deleteDialog() {
        if (null == deleteDialog) {
            // Created once and reused; texts and the listener are set again before every show.
            deleteDialog = new CommonDialog(this, "health_farm");
        }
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
            public void confirmListener(String number) {
                Intent mIntent = new Intent();
                mIntent.putExtra("select", "delete");
                // Sends the index as a string together with "select" = "delete", then finishes so
                // the caller can remove the photo.
                mIntent.putExtra("deletePos", "" + currentPosition);
                setResult(Activity.RESULT_OK, mIntent);
                deleteDialog.dismiss();
                finish();
            }
        });
        deleteDialog.show();
    }
}
