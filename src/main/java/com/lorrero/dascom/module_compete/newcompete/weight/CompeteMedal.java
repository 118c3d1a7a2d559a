/*
 * Dialog showing a medal's image, name and description taken from a Gson map; the close icon or an
 * outside tap dismisses it.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_compete.R;

public class CompeteMedal extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_content;
    private Context context;
    private ImageView iv_medal_icon;

    public CompeteMedal(Context context) {
        super(context, R.style.commonDialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compete_medal);
        iv_close = findViewById(R.id.iv_close);
        iv_medal_icon = findViewById(R.id.iv_medal_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        iv_close.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Call after the dialog is created, since the views are found in onCreate. A null map leaves
     * the views unchanged; the imgurl, name and desc values must be strings or null, or the casts
     * throw.
     */
    public void setContent(Context mContext,LinkedTreeMap<String, Object> response) {
        if(response != null){
            String imgurl = (String) response.get("imgurl");
            String name = (String) response.get("name");
            String desc = (String) response.get("desc");
            // The image is loaded with the context passed in, not the dialog's own.
            GlideUtils.displayNormalCommon(mContext, iv_medal_icon, imgurl);
            tv_title.setText(name);
            tv_content.setText(desc);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

}
