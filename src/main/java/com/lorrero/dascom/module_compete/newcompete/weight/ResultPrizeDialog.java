/*
 * A dismissible dialog that reports how a prize claim went. setData chooses the title, hint and
 * image for status "1" (claimed) or "2" (missed), and the close button dismisses the dialog.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseDialog;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.databinding.DialogResultPrizeBinding;

public class ResultPrizeDialog extends BaseDialog implements View.OnClickListener {
    private DialogResultPrizeBinding binding;


    public ResultPrizeDialog(Context context) {
        super(context, R.style.commonDialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned here, so setData can run only after the dialog has been
        // created. Dialog.show() triggers that creation on its first call.
        binding = DialogResultPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClosed.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setData(String status) {
        // Any other status, including null, leaves whatever the layout shows by default.
        if ("1".equals(status)) {
            binding.tvTitle.setText("领取成功！");
            binding.tvHint.setText("您可在【我的奖品】中查看详情");
            binding.ivImg.setImageResource(R.drawable.base_lqcg);
        } else if ("2".equals(status)) {
            binding.tvTitle.setText("很遗憾，没抢到！");
            binding.tvHint.setText("奖品数量有限，您来晚啦！");
            binding.ivImg.setImageResource(R.drawable.base_lqsb);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnClosed.getId()) {
            dismiss();
        }
    }
}
