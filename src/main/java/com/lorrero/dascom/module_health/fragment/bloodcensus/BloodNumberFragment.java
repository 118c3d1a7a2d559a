/*
 * Asks for a five-character census number, checks it with the server, and on acceptance stores the
 * returned activity name and the number on the host BloodCensusActivity, then calls its
 * switchDevice. The activity's deviceType chooses the header text and is also sent with the
 * request as "type". onClick runs bloodGeneral only when Utils.isBleUploadData() allows it. A
 * number rejected by the local length check, or by a reply with flag "0", is reported through
 * showNumError in a one-button dialog.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.utils.AuthStatus;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodGeneral;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;

import java.util.List;
import java.util.Map;

public class BloodNumberFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BloodNumberFragment";
    private TextView et_num;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_text_1 = view.findViewById(R.id.tv_text_1);
        et_num = view.findViewById(R.id.et_num);
        tv_confirm.setOnClickListener(this);
        // deviceType values 1 to 5 each set a header; any other value leaves the text from the
        // layout.
        if (((BloodCensusActivity) mActivity).deviceType == 1) {
            tv_text_1.setText("乐行血压普查");
        } else if (((BloodCensusActivity) mActivity).deviceType == 2) {
            tv_text_1.setText("乐行血糖普查");
        } else if (((BloodCensusActivity) mActivity).deviceType == 3) {
            tv_text_1.setText("乐行糖化血红蛋白普查");
        } else if (((BloodCensusActivity) mActivity).deviceType == 4) {
            tv_text_1.setText("乐行血脂/尿酸等混合普查");
        } else if (((BloodCensusActivity) mActivity).deviceType == 5) {
            tv_text_1.setText("乐行其他健康指标普查");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // No request is made while isBleUploadData returns false.
            if (Utils.isBleUploadData()) {
                bloodGeneral();
            }
        }
    }

    private void bloodGeneral() {
        if (isDetached()) {
            return;
        }
        // Only exactly five characters pass. For example, "1234" or "123456" shows the default
        // error without sending a request.
        if (TextUtils.isEmpty(et_num.getText().toString()) || et_num.getText().toString().length() != 5) {
            showNumError("");
            return;
        }
        // The request holds the common base parameters plus the entered number and the device
        // type.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("bnumber", et_num.getText().toString());
        map.put("type", ((BloodCensusActivity) mActivity).deviceType);
        ApiImpl http = new ApiImpl();
        http.getBloodGeneral(new BaseCallBack<List<BloodGeneral>>(mActivity) {
            @Override
            public void onSuccess(List<BloodGeneral> response) {
                if (isDetached()) {
                    return;
                }

                // An empty list or a null first entry leaves the screen unchanged.
                if (response.isEmpty() || response.get(0) == null) {
                    return;
                }
                // Only the first entry is read. Flag "1" accepts, flag "0" shows that entry's mes,
                // and any other flag does nothing.
                if (TextUtils.equals(response.get(0).flag, "1")) {
                    if (((BloodCensusActivity) mActivity).deviceType == 4) {
                        // Type 4 starts the Dortano SDK authentication. Only code 10000 is logged
                        // as success, and either result just logs, so the flow goes on anyway.
                        MulticriteriaSDKManager.initAndAuthentication(BaseApplication.getIns().getApplication(), new AuthStatusListener() {
                            @Override
                            public void onAuthStatus(AuthStatus authStatus) {
                                if (authStatus.code == 10000) {
                                    LogUtils.pInfo(TAG, "三诺sdk鉴权成功");
                                } else {
                                    LogUtils.pInfo(TAG, "onAuthStatus: 三诺sdk鉴权失败");
                                }
                            }
                        });
                    } else if (((BloodCensusActivity) mActivity).deviceType == 5) {
                        ((BloodCensusActivity) mActivity).tips = response.get(0).tips;
                    }

                    // Long activity names are wrapped after 15 chars and truncated after 27
                    String activityName = response.get(0).aname;
                    // Example: a 40-character name becomes characters 0–14, a newline, characters
                    // 15–26 and then "...". A 28-character name stays whole on two lines, because
                    // only names over 30 are cut. Empty or null names are stored as they are.
                    if (!TextUtils.isEmpty(activityName) && activityName.length() > 15) {
                        String firstLine = activityName.substring(0, 15) + "\n";
                        if (activityName.length() > 30) {
                            activityName = firstLine + activityName.substring(15, 27) + "...";
                        } else {
                            activityName = firstLine + activityName.substring(15);
                        }

                    }

                    ((BloodCensusActivity) mActivity).activityName = activityName;
                    ((BloodCensusActivity) mActivity).census_num = et_num.getText().toString();
                    ((BloodCensusActivity) mActivity).isSearch = false;
                    ((BloodCensusActivity) mActivity).switchDevice();

                } else if (TextUtils.equals(response.get(0).flag, "0")) {
                    showNumError(response.get(0).mes);
                }
            }

        }, map);
    }

    private void showNumError(String msg) {
        // An empty msg falls back to the default wrong-number text. Both buttons only dismiss the
        // dialog.
        InfoDialog infoDialog = new InfoDialog(mActivity, TextUtils.isEmpty(msg) ? "普查编号错误，请重新输入" : msg, InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        infoDialog.show();
        infoDialog.setMsgHorizontal();
    }

}
