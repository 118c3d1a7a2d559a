/*
 * Shows a dialog for entering body height and weight and sends them to the server through
 * ApiImpl.uploadWeight. setDefaultData fills both fields and records the values the close button
 * falls back to. It uses the views looked up in initView, so it must run after them. Commit checks
 * height first, then weight. It uploads the parsed numbers and, when the first reply item's result
 * is "1", stores them in LoginInfoSp and closes. Close re-sends the recorded defaults and
 * dismisses without waiting for the reply.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.UploadWeightResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.AbsDialog;

import java.util.List;
import java.util.Map;

public class SetWeightDialog extends AbsDialog implements View.OnClickListener {

    /**
     * Dialog style handed to the AbsDialog constructor for every instance.
     */
    private final static int theme = R.style.myDialog;

    private final Context mContext;
    private EditText etWeight;
    private EditText et_height;
    private ImageView ivClose;
    private TextView tvCommit;

    public SetWeightDialog(Context mContext,int flag) {
        super(mContext, theme);
        this.mContext = mContext;
        // initView looks up its views in this layout, so the layout has to be set before those
        // lookups.
        setContentView(R.layout.layout_set_weight);
    }

    @Override
    protected void initView() {
        ivClose = (ImageView)findViewById(R.id.iv_close);
        et_height = (EditText)findViewById(R.id.et_height);
        etWeight = (EditText) findViewById(R.id.et_weight);
        tvCommit = (TextView)findViewById(R.id.tv_commit);
        // Each field takes at most four characters, enough for a three-digit height or a weight
        // such as 65.5.
        etWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_height.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // These watchers clear a field whose whole text becomes a lone "0", so no value can start
        // with zero.
        etWeight.addTextChangedListener(mTextWeightWatcher);
        et_height.addTextChangedListener(mTextHeightWatcher);

    }

    @Override
    protected void initData() {

    }

    /**
     * 设置体重和身高的默认数据接口
     * @param weight
     * @param height
     */
    public void setDefaultData(int weight,int height) {
        defaultWeight = weight;
        defaultHeight = height;
        if(weight==0){
            etWeight.setText(mContext.getResources().getString(R.string.input_weight));
            etWeight.setSelection(etWeight.getText().length());
        }else{
            etWeight.setText(""+weight);
            etWeight.setSelection(etWeight.getText().length());
        }

        if(height==0){
            et_height.setText(mContext.getResources().getString(R.string.input_height));
            et_height.setSelection(et_height.getText().length());
        }else{
            et_height.setText(""+height);
            et_height.setSelection(et_height.getText().length());
        }
    }

    /**
     * Values recorded by setDefaultData; they stay 0 until it is called, and the close button
     * uploads whatever they hold.
     */
    private int defaultWeight;
    private int defaultHeight;

    @Override
    protected void setListener() {
        ivClose.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sends the recorded defaults as strings and saves them locally only if the reply's first
        // item has result "1". The dialog is dismissed right away, so the reply arrives after it
        // has closed.
        if (id == R.id.iv_close) {// 取消按钮,返回默认值
            Map<String, Object> phpParams = HttpReqParaCommon.getBasePhpRequest(mContext);
            phpParams.put("weight",""+defaultWeight);
            phpParams.put("height",""+defaultHeight);
            new ApiImpl().uploadWeight(new BaseCallBack<List<UploadWeightResponse>>(mContext) {
                @Override
                public void onSuccess(List<UploadWeightResponse> data) {
                    if ("1".equals(data.get(0).getRes())) {
                        LoginInfoSp.getInstance(mContext).saveWeight(""+defaultWeight);
                        LoginInfoSp.getInstance(mContext).saveHeight(defaultHeight);
                    }
                }

            }, phpParams);
            dismiss();
        } else if (id == R.id.tv_commit) {
            // The checks run in order, height then weight. The first failure shows a toast and
            // returns before anything is sent.
            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            // 身高判断
            String height = et_height.getText().toString();
            if (TextUtils.isEmpty(height)) {//如果输入框是空
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.write_height));
                return;
            } else {
                // The field may still hold the R.string.input_height placeholder text set when the
                // default is 0; text that is not a number is treated as a missing height.
                float hei;
                try {
                    hei = Float.parseFloat(height);
                } catch (NumberFormatException e) {
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.write_height));
                    return;
                }
                // The accepted range is 100 to 249 inclusive. For example, 249 passes while 249.5
                // and 99.9 are rejected.
                if ((hei < 100) || (hei > 249)) {
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.over_height));
                    return;
                }
                params.put("height",hei);
            }
            // 体重判断
            String weight = etWeight.getText().toString();
            if (TextUtils.isEmpty(weight)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.write_weight));
                return;
            } else {
                float f;
                try {
                    f = Float.parseFloat(weight);
                } catch (NumberFormatException e) {
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.write_weight));
                    return;
                }
                // Weight must lie in 20 to 160 inclusive; 20 passes and 19.5 is rejected. The
                // parsed float, not the text, goes into the request.
                if(f<20 || f>160){
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.over_weight));
                    return;
                }
                params.put("weight", f);
            }

            // The dialog stays open until the server answers with result "1", so a failed or
            // refused update leaves the entered values in place for another try.
            new ApiImpl().uploadWeight(new BaseCallBack<List<UploadWeightResponse>>(mContext){
                @Override
                public void onSuccess(List<UploadWeightResponse> data) {
                    if("1".equals(data.get(0).getRes())){
                        // Weight is saved as the field's raw text, so "65.5" is stored unchanged.
                        LoginInfoSp.getInstance(mContext).saveWeight(etWeight.getText().toString());
                        // This reparses the field as a float, matching the check above, and keeps
                        // the whole part, so a decimal height such as "170.5" is saved as 170.
                        int height = (int) Float.parseFloat(et_height.getText().toString());
                        LoginInfoSp.getInstance(mContext).saveHeight(height);
                        SimpleHUD.showSuccessMessage(mContext,"更新成功");
                        dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base callback's error handling runs first, and then this shows its own
                    // failure toast.
                    super.onError(e);
                    ToastUtils.showShortToast("更新失败");
                }
            },params);
        }
    }

    private TextWatcher mTextWeightWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String cs0=editable.toString();
            // Only an exact single "0" is cleared. "10" and "0.5" are kept, and so is "05" when
            // the 0 is typed in front of an existing digit.
            if (editable.toString().length()==1 && cs0.equals("0")) {
                editable.clear();
            }
        }
    };

    private TextWatcher mTextHeightWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String cs0=editable.toString();
            // Same rule as the weight field: a height consisting only of "0" is emptied at once.
            if (editable.toString().length()==1 && cs0.equals("0")) {
                editable.clear();
            }
        }
    };
}
