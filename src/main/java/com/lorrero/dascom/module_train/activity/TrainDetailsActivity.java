/*
 * Shows an action's introduction: a video played on a SurfaceView and a detail list fetched from
 * the server. initView starts preparing a MediaPlayer from the introduceVideo extra and registers
 * a surface callback that gives the player its display. onPrepared starts playback, and
 * onCompletion switches the player to looping. Separately, initData requests the action details by
 * user id and video id, then fills the title and the detail list. The player is released when the
 * activity is destroyed.
 */
package com.lorrero.dascom.module_train.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.ActionIntrodutionInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.TrainDetailsAdapter;
import com.lorrero.dascom.module_train.view.ShadowLayout;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 动作介绍
 */
@SuppressWarnings("ALL")
public class TrainDetailsActivity extends BaseTrainActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

    private NoScrollListview mDetailsListView;
    private ImageView ivBack;
    private TextView tvActionTitle;
    private SurfaceView videoSuf;
    /**
     * Created in initView and released in onDestroy; the surface callback and the listener methods
     * below all act on this player.
     */
    private MediaPlayer videoPlayer;
    private SurfaceHolder holder;

    @Override
    public int getContentViewById() {
        return R.layout.activity_train_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The introduceVideo extra becomes the player's data source.
        String introduceVideo = getIntent().getStringExtra("introduceVideo");
        mDetailsListView = (NoScrollListview) findViewById(R.id.lv_action_details);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ShadowLayout sl = (ShadowLayout) findViewById(R.id.sl);
        sl.setIsShadowed(true);
        sl.setShadowAngle(30);
        sl.setShadowRadius(5f);
        sl.setShadowDistance(0);
        sl.setShadowColor(Color.BLACK);
        tvActionTitle = (TextView) findViewById(R.id.tv_action_title);
        videoSuf = (SurfaceView) findViewById(R.id.sv_introduce);
        videoSuf.setZOrderOnTop(false);
        holder = videoSuf.getHolder();
        videoSuf.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The callback field is set during construction, so it already exists here. It hands the
        // player its display once the surface is created.
        videoSuf.getHolder().addCallback(mSurfaceViewCallBack);
        videoPlayer = new MediaPlayer();
        try {
            // If the source cannot be set, the error is logged and preparation is skipped.
            videoPlayer.setDataSource(introduceVideo);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnCompletionListener(this);
        // Preparation runs asynchronously, so playback starts in onPrepared rather than here.
        videoPlayer.prepareAsync();
    }

    @Override
    public void initData() {
        super.initData();
        // Sends the user id and the videoId extra; the reply supplies the title and the detail
        // list.
        String actionName = getIntent().getStringExtra("actionName");
        String videoId = getIntent().getStringExtra("videoId");
        Api api = new ApiImpl();
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        basePhpRequest.put("videoID", videoId);
        api.getActionIntroduction(new CallBack<ActionIntrodutionInfo>(mContext) {
            @Override
            public void onNext(ActionIntrodutionInfo actionIntrodutionInfo) {
                super.onNext(actionIntrodutionInfo);
                tvActionTitle.setText(actionIntrodutionInfo.getV_n());
                List<ActionIntrodutionInfo.PDBean> detailBeans = actionIntrodutionInfo.getP_d();
                // Each reply gets a new adapter built from its detail list.
                TrainDetailsAdapter mDetailsAdapter = new TrainDetailsAdapter(mContext, detailBeans);
                mDetailsListView.setAdapter(mDetailsAdapter);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, basePhpRequest);
    }

    private SurfaceHolder.Callback mSurfaceViewCallBack = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {//SurfaceView对象创建的时候回调的函数
            // Attaches the surface so the player draws its frames into it.
            videoPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as preparation finishes.
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After the first run ends, playback restarts and looping is turned on, so later runs
        // repeat without reaching this callback again.
        mp.start();
        mp.setLooping(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources after the base class has finished its teardown.
        videoPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
