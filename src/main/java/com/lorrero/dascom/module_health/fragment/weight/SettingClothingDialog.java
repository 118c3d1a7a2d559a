/*
 * Shows a ClothingWeightWheelView in a full-width dialog at the bottom of the screen, starting it
 * at the weight passed in. The wheel's listener rewrites chooseWeight on every draw, and the
 * confirm button stores that value in Constants, posts an EventBus event and closes the dialog.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;

import org.greenrobot.eventbus.EventBus;

public class SettingClothingDialog extends Dialog implements View.OnClickListener{
    /**
     * Text such as "2.5" built from the wheel's tick index; null until the wheel first reports.
     */
    private String chooseWeight;
    public SettingClothingDialog(Context context , int theme, String weight){
        super(context , theme);
        Window window = getWindow();

        View dialogView = View.inflate(context, R.layout.add_clothing_weight, null);
        final TextView clothingCancel = dialogView.findViewById(R.id.clothing_cancel);
        final TextView clothingSure = dialogView.findViewById(R.id.clothing_sure);
        final ClothingWeightWheelView clothingWeight = dialogView.findViewById(R.id.wwv_style);

        clothingCancel.setOnClickListener(this);
        clothingSure.setOnClickListener(this);
        // A null or empty weight starts at index 20, 2.0 kg; otherwise kilograms times ten, so
        // "2.5" gives 25.
        if(weight == null || TextUtils.isEmpty(weight)){
            clothingWeight.setCenterPositions(20);
        } else {
            float weightStr = DataParseUtil.StringToFloat(weight);
            clothingWeight.setCenterPositions((int) (weightStr * 10));
        }

        // Index 25 becomes "2" + "." + "5" = "2.5".
        clothingWeight.setOnWeightChangedListener(centerPosition ->
                chooseWeight = centerPosition / 10 + "." + centerPosition % 10);
        setContentView(dialogView);

        window.getDecorView().setPadding(0,0,0,0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These attributes come after setLayout, so its MATCH_PARENT height is replaced by
        // WRAP_CONTENT.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnim);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clothing_cancel) {
            dismiss();
        } else if (id == R.id.clothing_sure) {
            // Subscribers get only the string event and read the value from Constants, so it is
            // stored before posting.
            Constants.clothingWeightSelect = chooseWeight;
            EventBus.getDefault().post("updateWeightNumber");

            dismiss();
        }
    }
}
