/*
 * Shows a bottom dialog that lets the user change the sport tag (no exercise, before exercise,
 * after exercise) of one glucose record and sends the change to the server. setGlucoseType
 * supplies the record and must come before confirm; confirm builds a request map, starts an
 * HttpApi task with id 125 and dismisses at once. The reply comes back as a Message on handler,
 * which passes it to dealGlucoseModifiedResult. On a "0000" result code, that method tells the
 * registered ChangeGlucoseTypeListener the new label and writes the tag into the local DBManager;
 * the other replies it parses end in a failure toast.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.response.GlucoseResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Map;

public class GlucoseSportTypeDialog extends com.lorrero.dascom.lib_base.temp4club.AbsDialog implements View.OnClickListener{
    private static int theme = R.style.myDialog;
    /**
     * These are ARGB whites with falling alpha, passed to the wheel's setShadowColor for its top,
     * centre and bottom shading.
     */
    protected int TOP_COLOR = 0xEFFFFFFF;// top
    protected int CENTER_COLOR = 0xCFFFFFFF;// center
    protected int BOTTOM_CENTER = 0x3fFFFFFF;// bottom

    private Context mContext;
    private DBManager dbManager;//本地数据库
    private WheelView wvGlucoseType;
    private GlucoseTypeAdapter mAdapter;
    private TextView tvCancel;
    private TextView tvConfirm;
    private String[] arr1 = {"无运动", "运动前", "运动后"};
    /**
     * Sport tag sent to the server and stored locally; it is set on confirm and read again when
     * the reply arrives.
     */
    private int tag = 0;
    private GlucoseResponse mResponse;//获取到的未经过修改的血糖数据对象
    //定义改变血糖类型的接口
    public interface ChangeGlucoseTypeListener{
        public void changeType(String nowType);
    }
    private GlucoseSportTypeDialog.ChangeGlucoseTypeListener listener;

    /**
     * Handles message 125: arg1 500 is treated as a failure, arg1 1 carries the JSON reply in obj,
     * and any other arg1 is ignored. The no-argument Handler delivers on the looper of the thread
     * that constructs the dialog.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 125:
                    if(msg.arg1 == 500){
                        dealGlucoseModifiedResult(null);
                    }else if (msg.arg1 == 1) {
                        // 得到http传回的相应的内容解析json
                        String jsonString = null;
                        try {
                            // A non-String obj throws ClassCastException here, and the catch turns
                            // it into the failure toast.
                            jsonString = (String) msg.obj;
                            dealGlucoseModifiedResult(jsonString);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            ToastUtils.showToastCentre(mContext, "修改失败");
                        }

                    }else{
                        int results = msg.arg1;
                    }
                    break;
            }

        };
    };
    public GlucoseSportTypeDialog(Context context, int windowWidth, int windowHeight, DBManager dbManager) {
        super(context,theme);
        this.mContext=context;
        this.dbManager = dbManager;
        setContentView(R.layout.dialog_glucose_type);
        RelativeLayout layLayout = (RelativeLayout) findViewById(R.id.glucose_select_layout);
        // The wheel area gets the full windowWidth and a third of windowHeight; for example, a
        // 1080×1920 window gives 1080×640 pixels.
        layLayout.setLayoutParams(new LinearLayout.LayoutParams(windowWidth, windowHeight/3));
    }

    @Override
    protected void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_ok);
        wvGlucoseType =(WheelView) findViewById(R.id.wv_glucose_type);
    }
    @Override
    protected void initData() {
        wvGlucoseType.setShadowColor(TOP_COLOR, CENTER_COLOR, BOTTOM_CENTER);
        mAdapter=new GlucoseTypeAdapter();
        wvGlucoseType.setViewAdapter(mAdapter);
        wvGlucoseType.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public void setGlucoseType(GlucoseResponse response) {
        this.mResponse = response;
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            int currentItem = wvGlucoseType.getCurrentItem();
            // The wheel index maps one-to-one onto the tag sent as sporttag: 0, 1 or 2.
            switch (currentItem){
                case 0:
                    tag = 0;
                    break;
                case 1:
                    tag = 1;
                    break;
                case 2:
                    tag = 2;
                    break;
            }
            int userId = LoginInfoSp.getInstance(mContext).getUserId();
            // Reads the serial stored in the health.sp preferences under the key userId + "_" +
            // record time, falling back to an empty string when none is stored.
            String bindSerial = PreferenceHelper.get(mContext, "health.sp", userId + "_" + mResponse.getRecordetime(), "");
            Map<String, Object> map = new HashMap<>();
            map.put("userid", userId);
            // Records without an id carry their time, glucose value and serial instead, so they
            // are identified by content rather than by id.
            if(mResponse.getId() == null){//不是查询出来的数据
                map.put("recordeTime",mResponse.getRecordetime());
                map.put("glucoseData",mResponse.getGlucosedata());
                map.put("bindSerial",bindSerial);
            }
            // The id is sent only for records loaded from the server.
            if(mResponse.getId() != null){
                map.put("id", Integer.valueOf(mResponse.getId()));
            }
            map.put("sporttag", tag);//0：无运动，1：运动前，2：运动后
            // The dialog closes right after the request starts; its outcome is delivered through
            // handler as message 125.
            Task task = new Task(125, map);
            new HttpApi(mContext,handler,task).start();
            dismiss();
        }
    }

    protected void dealGlucoseModifiedResult(String jsonString) {
        // Null, empty, the literal "null" and "[]" are all rejected before parsing, and each leads
        // to the failure toast.
        if(jsonString!= null && !"".equals(jsonString) && !jsonString.equals("null") && !jsonString.equals("[]")){
            //获取json字符串对应的map集合对象
            Map<String, String> resultMap = JsonUtil.GsonToMap(jsonString);
            //成功：0000
            if(resultMap.get("resultCode").equals("0000")){
                // The listener callback and the local database update both run only when a
                // listener is registered. The label comes from the wheel's row at reply time,
                // while the stored tag is the one fixed on confirm.
                if(listener!=null){
                    listener.changeType(arr1[wvGlucoseType.getCurrentItem()]);
                    // The local record is matched by user id and record time, and its tag is
                    // written as a string so it stays in step with the server.
                    dbManager.updateGlucoseSportTagModify(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()),mResponse.getRecordetime(),String.valueOf(tag));
                    return;
                }
            }
            ToastUtils.showToastCentre(mContext, "修改失败");
        }else {
            ToastUtils.showToastCentre(mContext, "修改失败");
        }

    }
    /**
     * init selects a wheel row (0–2) without animation before the dialog is shown at the bottom of
     * the screen.
     */
    public void show(int init) {
        // 设置对话框显示在底部
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        wvGlucoseType.setCurrentItem(init, false);
        this.show();
    }
    public void setTypeChangeListener(GlucoseSportTypeDialog.ChangeGlucoseTypeListener changeGlucoseTypeListener) {
        this.listener = changeGlucoseTypeListener;
    }
    /**
     * Supplies the three arr1 labels to the wheel, one row per entry.
     */
    class GlucoseTypeAdapter extends AbstractWheelTextAdapter {
        public GlucoseTypeAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr1.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr1[index];
        }
    }
}
