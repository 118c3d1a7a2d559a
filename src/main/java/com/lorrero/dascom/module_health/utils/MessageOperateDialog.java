/*
 * Reads a notice's type, display name and id once in the constructor, picks the menu's header
 * image from the type, then routes a tap. The two navigation rows open a screen with the type and
 * display name as extras. The delete row hands the id and type to the message centre helper. Every
 * tap, cancel included, closes the dialog afterwards.
 */
package com.lorrero.dascom.module_health.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.MessageSettingActivity;
import com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity;

import java.util.Map;

/**
 * Bottom menu of one notice in the message centre: see the category's earlier notices, open the
 * category's settings, or delete this notice. The map carries "pmType", "pmTypeShow" and "pmId".
 */
public class MessageOperateDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private final String pmType;
    private final String pmTypeShow;
    private final String pmId;

    public MessageOperateDialog(Context context, Map<String, Object> map) {
        super(context, R.style.commonDialog_style);
        mContext = context;
        // A missing key or a null value becomes "", so the switch in initView and the extras never
        // get null; any other object is turned into text by String.valueOf, so an Integer 12
        // becomes "12".
        pmType = map.get("pmType") == null ? "" : String.valueOf(map.get("pmType"));
        pmTypeShow = map.get("pmTypeShow") == null ? "" : String.valueOf(map.get("pmTypeShow"));
        pmId = map.get("pmId") == null ? "" : String.valueOf(map.get("pmId"));
        setContentView(R.layout.layout_message_operate);
        // The window is stretched to the full screen width and its height follows the content; a
        // null window is skipped, and the dialog keeps its default size.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        ImageView header = findViewById(R.id.message_header);
        TextView title = findViewById(R.id.message_title);
        title.setText(pmTypeShow);
        // A type outside these four cases leaves the header image as it is.
        switch (pmType) {
            case "hdjs":
                header.setImageResource(R.drawable.message_center_hdjs);
                break;
            case "jkgl":
                header.setImageResource(R.drawable.message_center_jkgl);
                break;
            case "wbsc":
                header.setImageResource(R.drawable.message_center_sctz);
                break;
            case "wbxt":
                header.setImageResource(R.drawable.message_center_wbtz);
                break;
            default:
                break;
        }
        findViewById(R.id.view_history_message).setOnClickListener(this);
        findViewById(R.id.message_setting).setOnClickListener(this);
        findViewById(R.id.delete_this_message).setOnClickListener(this);
        findViewById(R.id.cancel_operate_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_history_message) {
            Intent intent = new Intent(mContext, LorreroNoticeActivity.class);
            intent.putExtra("pmType", pmType);
            intent.putExtra("pmTypeShow", pmTypeShow);
            mContext.startActivity(intent);
        } else if (id == R.id.message_setting) {
            Intent intent = new Intent(mContext, MessageSettingActivity.class);
            intent.putExtra("pmType", pmType);
            intent.putExtra("pmTypeShow", pmTypeShow);
            mContext.startActivity(intent);
        } else if (id == R.id.delete_this_message) {
            // The dialog is dismissed right after this call returns, and the outcome of the delete
            // is not checked here.
            MessageCenterUtil.getInstance().deleteLorreRoMessage(mContext, pmId, pmType);
        }
        dismiss();
    }
}
