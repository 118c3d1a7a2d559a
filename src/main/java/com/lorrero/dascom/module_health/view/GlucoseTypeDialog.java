/*
 * Shows a bottom-anchored wheel dialog for choosing one of seven glucose time-of-day labels for an
 * existing record. It sends the choice to the server and, on success, updates the local database
 * and tells a listener. A caller hands over the record with setGlucoseType, may set the current
 * category with setGlucoseTye, registers a listener with setTypeChangeListener, then calls
 * show(choice). Confirming maps the wheel position to a numeric tag, starts request 122 through
 * HttpApi and closes the dialog at once. The reply arrives later on the handler, which calls
 * dealGlucoseModifiedResult and still reads the wheel position, tag, mResponse and listener, so
 * these must stay valid after the dialog closes.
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
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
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

public class GlucoseTypeDialog extends AbsDialog implements View.OnClickListener {
    private Context mContext;
    private DBManager dbManager;
    /**
     * Top, centre and bottom shadow colours passed to the wheel's setShadowColor in initData, each
     * an ARGB value with partial alpha.
     */
    protected int TOP_COLOR = 0xEFFFFFFF;

    protected int CENTER_COLOR = 0xCFFFFFFF;

    protected int BOTTOM_CENTER = 0x3fffffff;
    private TextView tvCancel, tvConfirm;
    private WheelView wvGlucoseType;
    private GlucoseTypeAdapter mAdapter;

    private GlucoseResponse mResponse;
    private static int theme = R.style.myDialog;

    protected void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_ok);
        wvGlucoseType = (WheelView) findViewById(R.id.wv_glucose_type);
    }

    /**
     * Fills the wheel from arr1 and starts it on the first label; show(choice) later moves it to
     * the position the caller wants.
     */
    protected void initData() {
        wvGlucoseType.setShadowColor(TOP_COLOR, CENTER_COLOR, BOTTOM_CENTER);
        mAdapter = new GlucoseTypeAdapter();
        wvGlucoseType.setViewAdapter(mAdapter);
        wvGlucoseType.setCurrentItem(0);
    }

    //当前血糖数据类型
    private String mGlucoseType = "10";
    //设置当前纪录的信息
    public void setGlucoseTye(String value) {
        mGlucoseType = value;
    }

    protected void setListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * The record's id goes into the request and its record time picks the row in the database
     * update, so this must be set before the user confirms.
     */
    public void setGlucoseType(GlucoseResponse response) {
        this.mResponse = response;
    }

    /**
     * Server tag code for the position chosen at confirm time, kept in a field because
     * dealGlucoseModifiedResult reuses it when the reply arrives.
     */
    private int tag = 0;

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Wheel positions 0 to 5 map to tags 2 to 7, and position 6, the last label in arr1,
            // maps to tag 1; for example position 3 sends modifiedtag 5. A position outside 0..6
            // leaves tag at its previous value.
            switch (wvGlucoseType.getCurrentItem()) {
                case 0:
                    tag = 2;
                    break;
                case 1:
                    tag = 3;
                    break;
                case 2:
                    tag = 4;
                    break;
                case 3:
                    tag = 5;
                    break;
                case 4:
                    tag = 6;
                    break;
                case 5:
                    tag = 7;
                    break;
                case 6:
                    tag = 1;
                    break;
            }
            // The request carries the logged-in user id, the record id parsed from the response as
            // an Integer, and the new tag; Task id 122 is the msg.what value the handler matches.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            map.put("id", Integer.valueOf(mResponse.getId()));
            map.put("modifiedtag", tag );
            Task task = new Task(122,map);
            HttpApi httpApi = new HttpApi(mContext,
                    handler, task);
            httpApi.start();
            // The dialog closes without waiting for the reply.
            dismiss();
        }
    }

    protected void dealGlucoseModifiedResult(Object obj) {
        // A missing, empty, "null" or "[]" reply counts as failure and only shows a toast.
        if (obj == null || "".equals(obj) || obj.equals("null") || obj.equals("[]")) {
            ToastUtils.showShortToast("修改血糖标签失败");
            return;
        }
        // Only the reply "1" counts as success, and any other value is dropped without feedback.
        // On success the listener gets state 0 while the current category is still the default
        // "10" and state 1 otherwise, along with the original category and the label at the
        // wheel's current position. In both cases the local row matched by user id and record time
        // gets the new tag and label.
        if (obj.equals("1")) {
            if("10".equals(mGlucoseType)){
                listener.changeType(0,Integer.valueOf(mGlucoseType),arr1[wvGlucoseType.getCurrentItem()]);

                dbManager.updateGlucoseTagModify(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()),mResponse.getRecordetime(), String.valueOf(tag),arr1[wvGlucoseType.getCurrentItem()]);
            }else if(!"10".equals(mGlucoseType)){
                ToastUtils.showShortToast("标签修改成功，数据刷新中");
                listener.changeType(1,Integer.valueOf(mGlucoseType),arr1[wvGlucoseType.getCurrentItem()]);
                dbManager.updateGlucoseTagModify(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()),mResponse.getRecordetime(), String.valueOf(tag),arr1[wvGlucoseType.getCurrentItem()]);
            }
        }
    }

    /**
     * Handles the HttpApi result for request 122: arg1 1 carries a reply body to parse, -1 or -100
     * show a failure toast, and any other arg1 or message id is ignored. Exceptions thrown while
     * parsing the reply are caught and printed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 122:
                    switch (msg.arg1) {
                        case 1:
                            try {
                                dealGlucoseModifiedResult(msg.obj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case -100:
                        case -1:

                            ToastUtils.showToastCentre(mContext, "修改失败");
                            break;
                    }
                    break;

            }
        }

        ;
    };


    /**
     * Sets the layout and sizes the wheel area to the given width and a third of the given height,
     * so a height of 1500 gives 500 px. The theme comes from a static field because it has to be
     * ready for the super call.
     */
    public GlucoseTypeDialog(Context context, int width, int height, DBManager dbManager) {
        super(context, theme);
        mContext = context;
        this.dbManager = dbManager;
        setContentView(R.layout.dialog_glucose_type);
        RelativeLayout selectLayout = (RelativeLayout) findViewById(R.id.glucose_select_layout);
        LinearLayout.LayoutParams llyParams = new LinearLayout.LayoutParams(width, height / 3);
        selectLayout.setLayoutParams(llyParams);
    }


    /**
     * Wheel labels in display order. Their positions must stay aligned with the tag mapping in
     * onClick, and the adapter, the database update and the listener all read labels from here.
     */
    private String[] arr1 = new String[]{"空腹", "早餐后", "午餐前",
            "午餐后", "晚餐前", "晚餐后", "夜间"};

    ;

    //adapter
    class GlucoseTypeAdapter extends AbstractWheelTextAdapter {

        /**
         * Constructor
         */
        public GlucoseTypeAdapter() {
            // Uses the shared wheel row layout and writes each label into its
            // question_wheel_textView.
            super(mContext, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr1[index];
        }

        @Override
        public int getItemsCount() {
            return arr1.length;
        }

    }

    /**
     * Puts the window at the bottom with the wheel background and preselects choice before
     * showing; choice should be an index into arr1, 0 to 6.
     */
    public void show(int choice) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        wvGlucoseType.setCurrentItem(choice, false);
        show();
    }

    
    /**
     * 0血糖标签修改成功且无需刷新列表  1血糖标签修改成功且循环加载刷新列表
     */
    public interface ChangeGlucoseTypeListener {
        void changeType(int state,int originType,String typeName);
    }

    /**
     * Called only from dealGlucoseModifiedResult after a "1" reply.
     */
    private ChangeGlucoseTypeListener listener;

    public void setTypeChangeListener(ChangeGlucoseTypeListener listener) {
        this.listener = listener;
    }


}
