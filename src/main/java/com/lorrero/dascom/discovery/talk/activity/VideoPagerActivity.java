/*
 * Builds its layout in code: a FrameLayout holding one VideoView that fills it. It plays the
 * address from the "video_url" extra, with media controls, after passing it through
 * BackendRedirect.rewrite. If the address is missing or empty, nothing plays and the screen stays
 * blank.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.standin.BackendRedirect;

/**
 * Plays the video of a talk (extra "video_url") full screen, with the media controls.
 */
public class VideoPagerActivity extends RootActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent().getStringExtra("video_url");
        if (url != null && !url.isEmpty()) {
            mVideoView.setMediaController(new MediaController(this));
            // The VideoView receives whatever rewrite returns, not the raw extra.
            mVideoView.setVideoURI(Uri.parse(BackendRedirect.rewrite(url)));
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // mVideoView is assigned unconditionally in onCreate, so it is set here even when no video
        // was started.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
