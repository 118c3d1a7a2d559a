/*
 * Plays the video whose path arrives in the "action-data" extra and shows whether it is in the
 * shared videoResult selection. Unticking removes it from that selection and clears its flag. The
 * screen always returns RESULT_OK so the caller refreshes.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.databinding.ActivityPreviewVideoBinding;

/**
 * 预览选择页里的一段视频：播放/暂停，"选中"勾表示它是否在所选视频里，取消勾即移出；
 * 返回时以RESULT_OK让选择页刷新。
 */
public class PreviewVideoActivity extends VideoBaseActivity {

    private ActivityPreviewVideoBinding binding;
    private String mVideoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mVideoUrl = getIntent().getStringExtra("action-data");
        binding.vv.setVideoPath(mVideoUrl);
        binding.vv.setOnPreparedListener(mp -> binding.vv.start());
        binding.btnStartPause.setOnClickListener(v -> {
            if (binding.vv.isPlaying()) {
                binding.vv.pause();
            } else {
                binding.vv.start();
            }
        });
        // The box starts ticked and enabled only when the path matches an entry in the shared
        // selection. An unselected video shows an unticked, disabled box.
        binding.selectOn.setChecked(findSelected() != null);
        binding.selectOn.setEnabled(findSelected() != null);
        binding.selectOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VideoEntity selected = findSelected();
            // Unticking removes the entry from the shared static list and clears its flag, so the
            // picker grid sees the change too.
            if (!isChecked && selected != null) {
                selected.setCheck(false);
                videoResult.remove(selected);
            }
            // After an untick the box becomes disabled, so this screen cannot re-add the video.
            binding.selectOn.setEnabled(isChecked);
        });
        // The result is set up front, so any way of leaving, including Back, reports RESULT_OK.
        setResult(RESULT_OK);
    }

    private VideoEntity findSelected() {
        for (VideoEntity video : videoResult) {
            // Matches by exact path string, not by object, and returns the first match or null.
            if (video.getVideoUrl().equals(mVideoUrl)) {
                return video;
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.vv.isPlaying()) {
            binding.vv.pause();
        }
    }
}
