/*
 * A dialog that asks the user to confirm sending a competition invitation. The constructor
 * inflates the layout and routes both the send and cancel buttons to this dialog's onClick.
 * setData fills in avatars, nickname, competition image and name. onClick then forwards the tap to
 * the CallBackListener. That listener must be registered before a button is tapped, because
 * onClick calls it without a null check.
 */
package com.lorrero.dascom.module_compete.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

public class SendAskDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView ivCompetePic;//比赛背景图
    private TextView tvCompeteName;//比赛名称
    private TextView tvSend;
    private TextView tvCancle;
    private TextView tvUserName;//用户名
    public CallBackListener mListener;
    private ImageOverlapView ivHeader;


    public SendAskDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // applied; the dialog window sizes the content instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_send_ask, null);
        initView(contentView);
    }

    private void initView(View contentView) {
        ivCompetePic = contentView.findViewById(R.id.iv_compete_pic);
        tvCompeteName = contentView.findViewById(R.id.tv_compete_name);
        tvSend = contentView.findViewById(R.id.tv_send);
        tvCancle = contentView.findViewById(R.id.tv_cancle);
        tvUserName = contentView.findViewById(R.id.tv_nick_name);

        tvSend.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        ivHeader = contentView.findViewById(R.id.iv_header);
        setContentView(contentView);
    }

    public void setData(String userName, List<String> photos, String competeName, String url) {
        // photos must not be null. At most the first three entries (indexes 0 to 2) go to the
        // overlap view, so five photos show three. The nickname is only set when at least one
        // photo is given.
        if (photos.size() > 0) {
            List<String> mPhotos = new ArrayList<String>();
            for (int i = 0; i < photos.size(); i++) {
                if (i <= 2) {
                    mPhotos.add(photos.get(i));
                }
            }
            ivHeader.setData(mPhotos);
            tvUserName.setText(userName);
        }
        // With an empty or null url the image keeps whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(url)) {
            ivCompetePic.setVisibility(View.VISIBLE);
            GlideUtils.displayHeadIcon(mContext, url, ivCompetePic);
        }
        tvCompeteName.setText(competeName);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Chooses the callback by the clicked view's id, since both buttons share this listener.
        if (id == R.id.tv_cancle) {
            mListener.onCancle();
        } else if (id == R.id.tv_send) {
            mListener.onSend();
        }
    }

    public void setOnCallBackListener(CallBackListener listener) {
        this.mListener = listener;
    }

    /**
     * 自定义回调接口
     */
    public interface CallBackListener {
        void onCancle();

        void onSend();
    }
}
