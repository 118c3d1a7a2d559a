/*
 * Shows a tip screen before a heart measurement in one of two forms, chosen by the "is_keep_quiet"
 * intent extra. getFromIntent must run before initView, because initView picks the texts, image
 * and buttons from that flag. The "don't remind" button exists only in the sit-still form and
 * stores a flag in the "device_info.sp" preferences. In that form either button also returns
 * RESULT_OK to the caller. Every close plays a slide-out animation.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;

/**
 * 心率提示页面
 */
public class HeartHintActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView mTvHint_1, mTvHint_2, mTvNotHint, mTvHasKnow;
    private ImageView mImgHint;

    /**
     * False when the extra is absent, which selects the heart-rate form.
     */
    private boolean isKeepQuiet ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_hint);
        mContext = this;

        getFromIntent();
        initView();
    }

    private void getFromIntent() {
        //isKeepQuiet为true，代表静坐检测测量，否则代表心率检测测量；
        isKeepQuiet = getIntent().getBooleanExtra("is_keep_quiet", false);
    }

    private void initView(){
        mTvHint_1 = findViewById(R.id.tv_hint_1);
        mTvHint_2 = findViewById(R.id.tv_hint_2);
        mImgHint = findViewById(R.id.iv_hint);
        mTvNotHint = findViewById(R.id.tv_not_hint);
        mTvHasKnow = findViewById(R.id.tv_has_know);

        if(isKeepQuiet){
            mTvHint_2.setVisibility(View.GONE);
            mTvHint_1.setText(getString(R.string.heart_keep_quiet));
            mImgHint.setImageResource(R.mipmap.icon_heart_keep_quiet);
            // Only the sit-still form gets a working "don't remind" button; the heart-rate form
            // hides it.
            mTvNotHint.setOnClickListener(this);
        }else{
            mTvHint_1.setText(getString(R.string.heart_not_walk));
            mTvHint_2.setText(getString(R.string.heart_wear_tight));
            mImgHint.setImageResource(R.mipmap.icon_heart_not_walk);
            mTvNotHint.setVisibility(View.GONE);
        }
        mTvHasKnow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_not_hint){
            // Writes true under "isFirstMeasure" in "device_info.sp", then falls through to close
            // the page like the other button.
            PreferenceHelper.put(mContext, "device_info.sp", "isFirstMeasure", true);
        }
        // Only the sit-still form reports RESULT_OK; the heart-rate form finishes with the default
        // result, RESULT_CANCELED.
        if(isKeepQuiet){
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish(), so each close from either button uses no enter animation
        // (0) and slides this page out to the bottom.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
