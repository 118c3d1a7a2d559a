package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodTagAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down list of the blood pressure sport tags under the tag text; the tag shown in the anchor
 * is marked, and a pick is handed to the listener by its position before the popup closes.
 */
public class BloodPressPopup extends BasePopupWindow {
    private static final String[] TAGS = {"无运动", "运动前", "运动后"};

    public interface AdapterPositionListener {
        void onItemClick(View view, int position);
    }

    private AdapterPositionListener adapterPositionListener;

    public BloodPressPopup(Context context, TextView anchor) {
        super(context);
        View view = createPopupById(R.layout.layout_blood_popwindow);
        setContentView(view);
        ListView listView = view.findViewById(R.id.pop_text);
        listView.setAdapter(new BloodTagAdapter(context, TAGS, anchor.getText().toString()));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (adapterPositionListener != null) {
                adapterPositionListener.onItemClick(itemView, position);
            }
            dismiss();
        });
    }

    public void setAdapterPositionListener(AdapterPositionListener listener) {
        adapterPositionListener = listener;
    }
}
