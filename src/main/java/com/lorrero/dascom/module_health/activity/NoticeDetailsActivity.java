/*
 * Shows the text passed in the "noticeContent" extra under a spacer sized to the status bar
 * height, after StatusBarCompat makes the status bar transparent; the back icon finishes the
 * activity.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;

/**
 * @名称：消息通知详情
 * @描述：调用的时候需要将消息详情传递过来
 */

public class NoticeDetailsActivity extends BaseActivity {

    private TextView tvNoticeDetails;
    private ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);

        tvNoticeDetails = (TextView) findViewById(R.id.tv_notice_details);
        ivBack = (ImageView)findViewById(R.id.iv_back);

        //透明化状态栏
        StatusBarCompat.compat(NoticeDetailsActivity.this, 0);
        // The spacer takes the status bar's height so the content starts below the transparent
        // bar; the cast requires its parent in the layout to be a LinearLayout.
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        int height = StatusBarCompat.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        //使用代码设置宽度
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        tv_status_bar.setLayoutParams(layoutParams);

        // If the extra is missing, this is null and the text view shows empty text.
        String noticeContent = getIntent().getStringExtra("noticeContent");
        tvNoticeDetails.setText(noticeContent);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever activity opened this one.
                NoticeDetailsActivity.this.finish();
            }
        });
    }
}
