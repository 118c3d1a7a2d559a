/*
 * Shows a help screen that loads two help strings from resources, splits them into lines and
 * closes from a single button with a slide-out animation.
 */
package com.lorrero.dascom.module_device.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_device.R;

public class DConnectHelpActivity extends BaseActivity {

    private TextView mTvKnow;
    private TextView mTvCheckItem;
    private TextView mTvOpenWay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_connect_help);
        initView();
    }

    private void initView() {
        mTvCheckItem = (TextView)findViewById(R.id.tv_check_item);
        mTvOpenWay = (TextView)findViewById(R.id.tv_open_way);
        mTvKnow = (TextView) findViewById(R.id.tv_know);

        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String CheckItem = getResources().getString(R.string.d_check_item);
        String OpenWay = getResources().getString(R.string.d_open_ble_device_way);
        // Each newline in the resource string starts a new entry.
        String[] items = CheckItem.split("\n");
        String[] ways = OpenWay.split("\n");
    }

    /**
     * Styles the first nums characters at 18sp in #444444 and the last nums characters at 15sp in
     * #666666. nums must not exceed str.length(), or setSpan throws. For a 10-character string
     * with nums 4, indexes 0–4 get the large dark style and 6–10 get the small light one, leaving
     * 4–6 unstyled. If nums is more than half the length, the two ranges overlap.
     */
    private SpannableString preHandleContent(String str,int nums){
        SpannableString spannableString = new SpannableString(str);

        AbsoluteSizeSpan size_sp_18 = new AbsoluteSizeSpan(18, true);
        AbsoluteSizeSpan size_sp_15 = new AbsoluteSizeSpan(15, true);
        int textColor_dark = Color.parseColor("#444444");
        int textColor_light = Color.parseColor("#666666");
        ForegroundColorSpan colorSpan_dark = new ForegroundColorSpan(textColor_dark);
        ForegroundColorSpan colorSpan_light = new ForegroundColorSpan(textColor_light);
        spannableString.setSpan(size_sp_18, 0, nums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan_dark, 0, nums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(size_sp_15, str.length() - nums, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan_light, str.length() - nums, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen leaves with the bottom-out animation and
        // the screen beneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
