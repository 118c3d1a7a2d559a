/*
 * Base for the video picker screens, holding a static selection list and limit shared across all
 * their instances. submit turns the selection into file Uris under "Result_Media", then clears it.
 * finishAndClear resets the selection without returning data. The list outlives individual
 * activities until one of these two runs.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择页面共用的所选视频（选择页和预览页之间共享）。提交时以RESULT_OK返回，
 * 所选视频文件的Uri放在"Result_Media"里。
 */
public class VideoBaseActivity extends AppCompatActivity {

    /**
     * Static and mutable: with the default of 1, only one video can be chosen.
     */
    public static int MAX_SEND = 1;
    public static final List<VideoEntity> videoResult = new ArrayList<>();

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void submit() {
        ArrayList<Uri> result = new ArrayList<>();
        for (VideoEntity video : videoResult) {
            result.add(Uri.fromFile(new File(video.getVideoUrl())));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("Result_Media", result);
        setResult(RESULT_OK, data);
        finishAndClear();
    }

    /**
     * 清空选择并关闭页面
     */
    public void finishAndClear() {
        for (VideoEntity video : videoResult) {
            // Flags are reset before clearing, because adapters may still hold these entity
            // objects and would otherwise keep showing them ticked.
            video.setCheck(false);
        }
        videoResult.clear();
        finish();
    }
}
