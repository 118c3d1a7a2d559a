/*
 * Asks the server for one route point, identified by the activeid, pointid and trackid intent
 * extras. It shows the point's description as HTML and its image, and hides the image view when
 * there is no image URL. The request starts at the end of onCreate, after the views it fills have
 * been found.
 */
package com.lorrero.dascom.module_compete.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.OnlinePoint;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.Map;

/**
 * 途经点信息
 */
public class PassingPointActivity extends BaseActivity {
    private ImageView img_url;
    private TextView tv_desc;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_passing_point);
        // Sizes the placeholder view to the status bar height, so the header starts below the
        // transparent status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView statusBarView = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
        TextView titleView = findViewById(R.id.tv_title);
        ImageView backView = findViewById(R.id.iv_back);
        img_url = findViewById(R.id.img_url);
        tv_desc = findViewById(R.id.tv_desc);
        titleView.setText("途经点信息");
        backView.setOnClickListener(v -> onBackPressed());
        getOnlinePoint();
    }

    private void getOnlinePoint() {
        // Starts from the shared base request parameters and adds the three ids; any extra that is
        // missing goes in as null.
        Map<String, Object> extraPara = HttpReqParaCommon.getBasePhpRequest(mActivity);
        extraPara.put("activeid", getIntent().getStringExtra("activeid"));
        extraPara.put("pointid", getIntent().getStringExtra("pointid"));
        extraPara.put("trackid", getIntent().getStringExtra("trackid"));
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getOnlinePoint(new BaseCallBack<OnlinePoint>(mActivity) {
            @Override
            public void onSuccess(OnlinePoint onlinepoint) {
                // A null result leaves the default layout showing.
                if (onlinepoint != null) {
                    String description = onlinepoint.getDescription() == null ? "" : onlinepoint.getDescription();
                    // Html.fromHtml ignores plain newlines, so both "</br>" and "\n" become
                    // "<br/>"; for example "A\nB</br>C" becomes "A<br/>B<br/>C" and displays on
                    // three lines.
                    String resultString = description.replace("</br>", "<br/>").replace("\n", "<br/>");
                    tv_desc.setText(Html.fromHtml(resultString));
                    String img =onlinepoint.getImg();
                    // A null or empty image URL hides the image view instead of loading an image.
                    if (TextUtils.isEmpty(img)){
                        img_url.setVisibility(View.GONE);
                    }else {
                        GlideUtils.displayNormal(PassingPointActivity.this, img_url, img);
                    }
                }
            }
        }, extraPara);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has finished the activity.
        pushToBack();
    }
}
