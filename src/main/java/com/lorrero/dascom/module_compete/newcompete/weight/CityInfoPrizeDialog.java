/*
 * Dialog that presents one map point in one of three layouts, chosen by the point's type, and
 * reports which action button was pressed. onCreate inflates the view binding, so setData must be
 * called after the dialog is created, for example after show. setData reveals one panel, fills it
 * and attaches the click handler to that panel's button only. onClick dismisses and passes 1, 2 or
 * 3 to the listener set through setOnConfirm, while the close icon just dismisses.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseDialog;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.compete.UpointArriveInfo;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.databinding.DialogCityInfoPrizeBinding;

public class CityInfoPrizeDialog extends BaseDialog implements View.OnClickListener {
    private QuitListener quitListener;
    /**
     * Null until onCreate; every other method reads it.
     */
    private DialogCityInfoPrizeBinding binding;

    public CityInfoPrizeDialog(Context context) {
        super(context, R.style.commonDialog_style);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCityInfoPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivGb.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setData(UpointArriveInfo.ShowPoint showPoint) {
        String type =  showPoint.getType();
        binding.tvTitle.setText(showPoint.getPointname());
        // Type "1" shows the panel with an image and a details button, "2" the panel with reward
        // text and a limit, and "3" the award panel; any other type leaves the panels as inflated.
        if("1".equals(type)) {
            binding.llQcj.setVisibility(View.GONE);
            binding.llTjd.setVisibility(View.VISIBLE);
            binding.llJpff.setVisibility(View.GONE);

            GlideUtils.displayCustomIcon(getContext(), binding.ivTjd, showPoint.getImgurl(), R.drawable.temp_ad_default);
            binding.btnCkxq.setOnClickListener(this);
        } else if("2".equals(type)) {
            binding.llQcj.setVisibility(View.VISIBLE);
            binding.llTjd.setVisibility(View.GONE);
            binding.llJpff.setVisibility(View.GONE);

            binding.tvLiteTitle.setText("获得奖励");
            GlideUtils.displayCustomIcon(getContext(), binding.ivImg, showPoint.getImgurl(), R.drawable.temp_ad_default);
            binding.tvCjjh.setVisibility(View.VISIBLE);
            // Limit type "1" formats the count as a per-day limit and "2" as a plain count; other
            // values keep the text view's current text.
            if("1".equals(showPoint.getLimittype())) {
                binding.tvCjcs.setText("每天"+ showPoint.getLimittimes()+"次");
            } else if("2".equals(showPoint.getLimittype())) {
                binding.tvCjcs.setText(showPoint.getLimittimes() + "次");
            }

            binding.btnQcj.setOnClickListener(this);
        } else if("3".equals(type)) {
            String awardType = showPoint.getAwardtype();
            binding.llQcj.setVisibility(View.GONE);
            binding.llTjd.setVisibility(View.GONE);
            binding.llJpff.setVisibility(View.VISIBLE);

            GlideUtils.displayCustomIcon(getContext(), binding.ivJpxx, showPoint.getImgurl(), R.drawable.temp_ad_default);
            binding.tvJpmc.setText(showPoint.getAwardname());
            // A null or empty remaining count hides the line; otherwise a value such as "5" is
            // shown inside the fixed surrounding text.
            if(TextUtils.isEmpty(showPoint.getAwardnum())) {
                binding.tvSysl.setVisibility(View.GONE);
            } else {
                binding.tvSysl.setVisibility(View.VISIBLE);
                binding.tvSysl.setText("仅剩" + showPoint.getAwardnum()+"份");
            }
            // The award type chooses the button label; an unknown type keeps the label from the
            // layout.
            if("2".equals(awardType)) {
                binding.btnKxsx.setText("立即领取");
            } else if("1".equals(awardType)) {
                binding.btnKxsx.setText("开心收下");
            }
            binding.btnKxsx.setOnClickListener(this);
        }
    }

    /**
     * Each button closes the dialog before the listener runs, and the code passed matches the type
     * whose panel owns the button.
     */
    @Override public void onClick(View v) {
        if (v.getId() == binding.ivGb.getId()) {
            dismiss();
        } else if (v.getId() == binding.btnCkxq.getId()) {
            dismiss();
            if (null != quitListener) {
                quitListener.onConfirm(1);
            }
        } else if (v.getId() == binding.btnQcj.getId()) {
            dismiss();
            if (null != quitListener) {
                quitListener.onConfirm(2);
            }
        } else if (v.getId() == binding.btnKxsx.getId()) {
            dismiss();
            if (null != quitListener) {
                quitListener.onConfirm(3);
            }
        }
    }

    public void setOnConfirm(QuitListener listener) {
        this.quitListener = listener;
    }

    public interface QuitListener {
        void onConfirm(int click);
    }
}
