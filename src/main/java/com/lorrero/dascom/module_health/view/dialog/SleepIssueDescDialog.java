/*
 * Displays a custom dialog that explains one sleep-analysis tag. The tag text becomes the title at
 * once, and the body text is fetched from the server when the dialog view binds. Inside onBind,
 * show sets up the close button, puts up a loading HUD and calls getSleepTagAnalysis; that
 * request's callback fills the two content views and clears the HUD. The mask color is applied to
 * the returned dialog once show has returned.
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
import com.lorrero.dascom.lib_http.response.SleepAnalyzeResponse;
import com.lorrero.dascom.lib_http.response.SleepTagAnalysisResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Map;

public class SleepIssueDescDialog {
    public static void show(AppCompatActivity context, SleepAnalyzeResponse.InfoBean tagsBean) {
        CustomDialog customDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.popup_sleep_issue_desc) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText(tagsBean.getTag());

                TextView btn_close = v.findViewById(R.id.btn_close);
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //自定义关闭事件
                        dialog.dismiss();
                    }
                });
                // The HUD is dismissed in both onNext and onError, so it is cleared whether the
                // request succeeds or fails.
                SimpleHUD.showLoadingMessage(context, "加载中...", true);

                Api api = new ApiImpl();
                // Sends the stored login token and user id, a fixed type of "2", and the tag's tid
                // to identify which tag to explain.
                Map<String, Object> map = new HashMap<>();
                map.put("accessToken", LoginInfoSp.getInstance(context).getAccessToken());
                map.put("userid", LoginInfoSp.getInstance(context).getUserId());
                map.put("type", "2");
                map.put("tid", tagsBean.getTid());
                api.getSleepTagAnalysis(new CallBack<SleepTagAnalysisResponse>(context) {
                    @Override
                    public void onNext(SleepTagAnalysisResponse sleepTagAnalysisResponse) {
                        super.onNext(sleepTagAnalysisResponse);
                        SimpleHUD.dismiss();
                        // Views are found through the v captured from onBind, so the response
                        // fills this dialog's own layout. On error, the content views keep their
                        // layout text.
                        TextView tv_content = v.findViewById(R.id.tv_content);
                        TextView tv_content_suggest = v.findViewById(R.id.tv_content_suggest);
                        tv_content.setText(sleepTagAnalysisResponse.getZbhy());
                        tv_content_suggest.setText(sleepTagAnalysisResponse.getWtfx());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SimpleHUD.dismiss();
                    }
                }, map);
            }
        });
        customDialog.setMaskColor(Color.parseColor("#4D000000"));
    }
}
