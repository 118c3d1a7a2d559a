/*
 * Opens a dialog titled with the tag's name. While binding it, the dialog shows a loading
 * indicator and requests the tag's analysis with type "1", the tag's tid, and the stored access
 * token and user id. A successful reply fills the content text from getZbhy(). A failure only
 * removes the loading indicator and leaves the content empty. The close button dismisses the
 * dialog.
 */
package com.lorrero.dascom.module_health.view.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepTagAnalysisResponse;
import com.lorrero.dascom.lib_http.response.WeightMagIndexResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the explanation of one weight issue tag, loading its text from the server when the dialog
 * is bound. The same analysis call serves the sleep tags (type "2"); weight tags are type "1".
 */
public class WeightIssueDescDialog {
    public static void show(AppCompatActivity context, WeightMagIndexResponse.TagsBean tagsBean) {
        CustomDialog customDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.popup_weight_issue_desc) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText(tagsBean.getTag());
                v.findViewById(R.id.btn_close).setOnClickListener(view -> dialog.dismiss());
                // The request starts only after the layout is bound, so the content view it fills
                // exists when the reply arrives.
                SimpleHUD.showLoadingMessage(context, "加载中...", true);

                Api api = new ApiImpl();
                Map<String, Object> map = new HashMap<>();
                map.put("accessToken", LoginInfoSp.getInstance(context).getAccessToken());
                map.put("userid", LoginInfoSp.getInstance(context).getUserId());
                map.put("type", "1");
                map.put("tid", tagsBean.getTid());
                // Both callbacks call their super methods first and then hide the indicator shown
                // above.
                api.getSleepTagAnalysis(new CallBack<SleepTagAnalysisResponse>(context) {
                    @Override
                    public void onNext(SleepTagAnalysisResponse response) {
                        super.onNext(response);
                        SimpleHUD.dismiss();
                        TextView tv_content = v.findViewById(R.id.tv_content);
                        tv_content.setText(response.getZbhy());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SimpleHUD.dismiss();
                    }
                }, map);
            }
        });
        // Dims the screen behind the dialog with a translucent black mask.
        customDialog.setMaskColor(Color.parseColor("#4D000000"));
    }
}
