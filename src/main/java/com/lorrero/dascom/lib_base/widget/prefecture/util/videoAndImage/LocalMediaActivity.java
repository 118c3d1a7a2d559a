/*
 * Shows a grid of the device's videos and/or images from MediaStore so the user can select items
 * to send. initData reads "fromType" and "action-original" from the Intent, builds the adapter
 * over the inherited selection list mediaResult, and wires the back, send, preview and item
 * clicks. loadForTask then queries MediaStore newest first and fills mediaList on a worker thread
 * before handing it to the adapter on the UI thread. A fromType of "2" loads images only, "3"
 * videos only, and "4" both, videos first. Selection changes reported by adapter callbacks and
 * returns from the preview screen both refresh the buttons through updateBtn.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.PreferencesUtils;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaActivity extends MediaBaseActivity {

    private GridView grid_media;
    private MediaShowAdapter mediaAdapter;

    private TextView mTextPreview,media_send;
    private TextView mTextFolder,no_video_image,tv_media_title;

    /**
     * Filled on the worker thread in loadForTask and read on the UI thread only after loading
     * finishes.
     */
    private List<Object> mediaList = new ArrayList<Object>();
    /**
     * Stays -1 until the adapter reports a video selection through its callback.
     */
    private int selectPosition = -1;
    private static final int VIDEO_REQUEST_CODE = 10010;
    /**
     * Derived from VIDEO_REQUEST_CODE, so the image code is 10011 and the two never collide in
     * onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = VIDEO_REQUEST_CODE +1;
    private ImageButton media_back;

    private Context mContext;
    private String fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_media);
        mContext = this;
        init();
        initView();
        initData();
    }

    /**
     * Sizes the placeholder view to the status bar height so content starts below the status bar.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this,0);
        TextView statusView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        statusParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        statusParams.height = statusBarHeight;
        statusView.setLayoutParams(statusParams);
    }

    private void initView() {
        media_back = (ImageButton) findViewById(R.id.media_back);
        media_send = (TextView) findViewById(R.id.media_send);
        tv_media_title =  (TextView) findViewById(R.id.tv_media_title);
        mTextPreview = (TextView) findViewById(R.id.preview);
        mTextFolder = (TextView) findViewById(R.id.text_folder);
        grid_media = (GridView) findViewById(R.id.grid_media);
        no_video_image = (TextView) findViewById(R.id.no_video_image);
    }

    private void initData() {
        fromType = getIntent().getStringExtra("fromType");
        isOriginal = getIntent().getBooleanExtra("action-original",false);
        // Initialises PreferencesUtils with the "config" name.
        PreferencesUtils.init(this, "config");
        grid_media.setVisibility(View.VISIBLE);
        media_send.setVisibility(View.VISIBLE);
        no_video_image.setVisibility(View.GONE);
        mTextFolder.setVisibility(View.GONE);
        // The adapter receives mediaResult, so selections it makes are visible to updateBtn and
        // the submit and clear methods.
        mediaAdapter = new MediaShowAdapter(this,grid_media, mediaResult,fromType);
        grid_media.setAdapter(mediaAdapter);
        media_back.setOnClickListener(view -> {
            // Clears the selection before finishing so nothing selected here carries over.
            mediaResult.clear();
            finish();
        });
        // Stores the tapped position in the inherited sPosotion field before opening the preview.
        grid_media.setOnItemClickListener((adapterView, view, sPosotion, l) -> {
            //进入预览图选界面
            Intent intent = new Intent(this, MediaImagePreviewActivity.class);
            this.sPosotion = sPosotion;
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        });
        mediaAdapter.setVideoPostCallBack(selectPosition -> {
            this.selectPosition = selectPosition;
            updateBtn();
        });
        mediaAdapter.setImagePostCallBack(() -> {
            updateBtn();
        });

        media_send.setOnClickListener(view -> {
            submitMedia();
        });
        /**
         * 预览
         */
        mTextPreview.setOnClickListener(view -> {

            ((MediaShowAdapter)grid_media.getAdapter()).mResult.get(0);
            //进入预览图选界面
            Intent intent = new Intent(this, MediaImagePreviewActivity.class);
            intent.putExtra("preview", true);
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        });
        loadForTask();
    }
    public void loadForTask(){

        // Both queries run on the calling thread whatever fromType is, sorted by date taken,
        // newest first.
        Cursor videoCursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VideoEntity.mediaColumns, null, null,
                "datetaken desc");

        Cursor imageCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ImageEntity.STORE_IMAGES, null, null,
                "datetaken desc");
        if (videoCursor != null || imageCursor != null) {
            SimpleHUD.showLoadingMessage(mContext, "加载中...",true);
            ThreadUtil.runonSubThread(() -> {
                // Any other fromType loads nothing, leaving mediaList empty so the empty view is
                // shown.
                if ("2".equals(fromType)){
                    getImageData(imageCursor);
                }else if ("3".equals(fromType)){
                    getVideoData(videoCursor);
                }else if ("4".equals(fromType)){
                    getVideoData(videoCursor);
                    getImageData(imageCursor);
                }
                // Cursor closing and view updates happen back on the UI thread after the worker
                // has finished reading.
                ThreadUtil.runOnUiThread(() -> {
                    videoCursor.close();
                    imageCursor.close();
                    // With items, the grid and send button show and the adapter gets the list;
                    // with none, they are hidden and the empty message shows instead.
                    if (!mediaList.isEmpty()) {
                        grid_media.setVisibility(View.VISIBLE);
                        media_send.setVisibility(View.VISIBLE);
                        no_video_image.setVisibility(View.GONE);
                        mediaAdapter.update(mediaList);
                    } else {
                        grid_media.setVisibility(View.GONE);
                        media_send.setVisibility(View.GONE);
                        no_video_image.setVisibility(View.VISIBLE);
                    }
                    SimpleHUD.dismiss();
                });
            });
        }
    }
    private void getVideoData(Cursor videoCursor) {
        // Rows with an empty display name are skipped and never reach mediaList.
        while (videoCursor.moveToNext()) {
            VideoEntity videoEntity = new VideoEntity();
            // Video columns are looked up by name; getColumnIndexOrThrow throws if a column is
            // absent from the projection.
            int videoID = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            String videoUrl = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            String videoName = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            Log.e("播放视频  ", videoName + "  " + videoUrl);
            Log.e("播放视频2  ", videoID + "  " + videoUrl);
            if (TextUtils.isEmpty(videoName)) {
                continue;
            }
            videoEntity.setId(videoID);
            videoEntity.setVideoUrl(videoUrl);
            videoEntity.setVideoName(videoName);
            videoEntity.setVideoDuration(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            videoEntity.setSize(videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
            videoEntity.setTimeModify(videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)));
            videoEntity.setTimeToken(videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)));
            mediaList.add(videoEntity);
        }
    }
    private void getImageData(Cursor imageCursor) {
        while (imageCursor.moveToNext()) {
            ImageEntity imageEntity = new ImageEntity();
            // Image columns are read by position 0 to 6, so this mapping depends on the order of
            // ImageEntity.STORE_IMAGES.
            long imageID = imageCursor.getLong(0);//图片ID
            String imageName = imageCursor.getString(1);//图片名称
            if (TextUtils.isEmpty(imageName)) {
                continue;
            }
            String imageUrl = imageCursor.getString(2);
            long imageSize = imageCursor.getLong(3);//图片大小
            long timeAdd = imageCursor.getLong(4);
            long timeModify = imageCursor.getLong(5);//修改时间
            long timeToken = imageCursor.getLong(6);

            imageEntity.setId(imageID);
            imageEntity.setName(imageName);
            imageEntity.setUrl(imageUrl);
            imageEntity.setSize(imageSize);
            imageEntity.setTimeAdd(timeAdd);
            imageEntity.setTimeModify(timeModify);
            imageEntity.setTimeToken(timeToken);
            mediaList.add(imageEntity);
        }
    }

    /**
     * With no selection, both buttons are disabled and show their plain labels. An image-only
     * selection formats the count against MAX_IMAGE_SEND, and a video-only one against
     * MAX_VIDEO_SEND. A mix of both matches no branch and leaves the texts unchanged.
     */
    public void updateBtn() {
        boolean mResultEmpty = mediaResult.isEmpty();
        media_send.setEnabled(!mResultEmpty);
        mTextPreview.setEnabled(!mResultEmpty);
        if (mResultEmpty) {
            media_send.setText(R.string.complete1);
            mTextPreview.setText(R.string.preview);
        } else if (videoResult.isEmpty() && !imageResult.isEmpty()) {
            String form = String.format(getString(R.string.format_send_count1), mediaResult.size(),MAX_IMAGE_SEND);
            media_send.setText(form);
            String formPreview = String.format(getString(R.string.format_preview), mediaResult.size());
            mTextPreview.setText(formPreview);
        }else if(!videoResult.isEmpty() && imageResult.isEmpty()){
            String form = String.format(getString(R.string.format_send_count1), mediaResult.size(),MAX_VIDEO_SEND);
            media_send.setText(form);
            String formPreview = String.format(getString(R.string.format_preview), mediaResult.size());
            mTextPreview.setText(formPreview);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the grid and buttons refresh for selections made in the child screen; when
        // data came back it is passed on as this activity's result before the matching
        // finish-and-clear call.
        if (requestCode == VIDEO_REQUEST_CODE ) {
            if (resultCode == RESULT_OK) {
                mediaAdapter.notifyDataSetChanged();
                updateBtn();
                if (data != null) {
                    setResult(RESULT_OK, data);
                    videoFinishAndClear();
                }
            }
        } else if (requestCode == IMAGE_REQUEST_CODE ) {
            if (resultCode == RESULT_OK) {
                mediaAdapter.notifyDataSetChanged();
                updateBtn();
                if (data != null) {
                    setResult(RESULT_OK, data);
                    imageFinishAndClear();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, then both selection sets are cleared.
        super.onBackPressed();
        videoFinishAndClear();
        imageFinishAndClear();
    }
}
