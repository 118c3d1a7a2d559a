/*
 * Base activity for the image and video pickers that keeps the current selection in static lists,
 * so the picker and preview screens read and change the same selection without passing it through
 * intents. mediaResult holds every pick in the order it was made, while imageResult and
 * videoResult hold the same objects split by type. submitMedia turns the picks into file Uris,
 * returns them with RESULT_OK, then calls both clear methods, which uncheck the entities, empty
 * the lists and finish.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片、视频选择页面共用的选择结果（选择页和预览页之间共享），以及提交结果。
 * 提交时以RESULT_OK返回，所选文件的Uri放在"Result_Media"里。
 */
public class MediaBaseActivity extends AppCompatActivity {

    public static final String RESULT_MEDIA = "Result_Media";

    /**
     * Picking limits are static and not final, so an opener can change them for every later picker
     * screen.
     */
    public static int MAX_IMAGE_SEND = 9;
    public static int MAX_VIDEO_SEND = 1;

    /** 按选择顺序的全部所选项（ImageEntity或VideoEntity） */
    public static final List<Object> mediaResult = new ArrayList<>();
    public static final List<ImageEntity> imageResult = new ArrayList<>();
    public static final List<VideoEntity> videoResult = new ArrayList<>();
    /** 选择页里点开预览的位置 */
    public static int sPosotion;
    /** 是否发送原图（选择页由打开方给出，预览页可改） */
    public static boolean isOriginal;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 把所选的文件交给打开选择页的一方，并清空选择
     */
    public void submitMedia() {
        ArrayList<Uri> result = new ArrayList<>();
        for (Object media : mediaResult) {
            // Each entry must be an ImageEntity or a VideoEntity, since anything else fails the
            // cast. The Uris keep the order of mediaResult, which is the selection order.
            String path = media instanceof ImageEntity ? ((ImageEntity) media).getUrl() : ((VideoEntity) media).getVideoUrl();
            result.add(Uri.fromFile(new File(path)));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_MEDIA, result);
        setResult(RESULT_OK, data);
        imageFinishAndClear();
        videoFinishAndClear();
    }

    public void imageFinishAndClear() {
        // Unchecking comes first so the same entity objects no longer count as picked if they are
        // shown again.
        for (ImageEntity image : imageResult) {
            image.setCheck(false);
        }
        // Only the images leave the combined list here; any videos stay for videoFinishAndClear to
        // remove.
        mediaResult.removeAll(imageResult);
        imageResult.clear();
        finish();
    }

    public void videoFinishAndClear() {
        for (VideoEntity video : videoResult) {
            video.setCheck(false);
        }
        mediaResult.removeAll(videoResult);
        videoResult.clear();
        finish();
    }
}
