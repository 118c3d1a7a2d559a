/*
 * A bottom-anchored dialog with three linked wheels for country, province and city, filled from a
 * JSON asset chosen by the caller tag mFromWhere. initView finds the views and initData parses the
 * asset into CountriesBean objects that feed three adapters. setListener wires the buttons and the
 * cascade: moving the country wheel reloads provinces and cities, and moving the province wheel
 * reloads cities. On confirm, a ClubSearchAreaActivity caller receives the names through
 * SelectInfo. Other callers have a changed choice sent to the server, and handler saves it and
 * notifies setcityInfo on success.
 */
package com.lorrero.dascom.module_mine.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.temp4club.entity.CitiesBean;
import com.lorrero.dascom.lib_base.temp4club.entity.CountriesBean;
import com.lorrero.dascom.lib_base.temp4club.entity.ProvincesBean;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.activity.MineInfoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityDialog extends AbsDialog implements View.OnClickListener {

    private TextView tv_cancel;

    private TextView tv_confirm;

    private TextView tv_area;

    private WheelView wheelView_guo;

    private WheelView wheelView_sheng;

    private WheelView wheelView_shi;

    //接口回调  用于修改自己资料页面的城市更新
    public interface setcityInfo {
        /**
         * Called by handler only after the server answers "0000", and after the city name has been
         * saved to LoginInfoSp.
         */
        void updatamyselfcity();
    }

    // 列表选项的样式
    private CountriesAdapter adapter_guo;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    /**
     * Parsed tree behind all three wheels. The country index selects provinces, and the province
     * index selects cities.
     */
    private ArrayList<CountriesBean> bean_guo = new ArrayList<CountriesBean>();

    /**
     * The context passed to this dialog; its adapters and HUD calls use it.
     */
    private Context mContext;

    private JSONArray prov;

    /**
     * Province and city names are captured from the adapters on confirm. handler later persists
     * city when the save succeeds.
     */
    private String city;

    private String province;

    /**
     * Starts as the constructor's province argument and is used as the initial province wheel
     * position. On confirm it is overwritten with the wheel position and, on success, stored
     * through MineInfoActivity.editor.
     */
    private int provIndex;

    private int cityIndex;

    /**
     * Snapshot taken in show(int,int,int). On confirm, matching all three snapshots skips the
     * server request.
     */
    private int oldCountry;

    private int oldProvince;

    private int oldCity;

    /**
     * Static so it can be passed to super(...), where instance fields are not yet available.
     */
    private static int theme = R.style.myDialog;

    /**
     * Passed as the top, center and bottom shadow colors to each wheel in initData.
     */
    protected int CENTERCOLOR = 0xcfffffff;
    protected int BOTTOMCENTER = 0x3fffffff;
    protected int TOPCOLOR = 0xefffffff;
    private setcityInfo cityinfo;
    /**
     * Exactly "ClubSearchAreaActivity" selects the club asset and the SelectInfo callback, and
     * "MineInfoActivity" shows the area label. null or any other value uses cityjson.txt and the
     * server update.
     */
    private String mFromWhere;

    @SuppressLint("InlinedApi")
    public CityDialog(Activity context, int width, int height, int province, int city) {
        super(context, theme);
        // Same as the other constructor with a null caller tag, so this dialog takes the non-club
        // path.
        init(context, width, height, province, city, null);
    }

    @SuppressLint("InlinedApi")
    public CityDialog(Activity context, int width, int height, int province, int city, String mFromWhere) {
        super(context, theme);
        init(context, width, height, province, city, mFromWhere);
    }

    /**
     * @param mFromWhere 来源页面，决定加载哪份城市数据
     */
    private void init(Activity context, int width, int height, int province, int city, String mFromWhere) {
        this.mFromWhere = mFromWhere;
        this.mContext = context;
        this.provIndex = province;
        this.cityIndex = city;
        setContentView(R.layout.layout_dialog_birthday);
        LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
        LinearLayout.LayoutParams lparams_hours;
        // The wheel area gets the full width and a third of the height. For example, 1080×1920
        // gives 1080×640.
        lparams_hours = new LinearLayout.LayoutParams(width, height / 3);
        city_select_layout.setLayoutParams(lparams_hours);
    }

    @Override
    protected void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        tv_area = (TextView) findViewById(R.id.tv_area);
        //如果由个人信息页面进入
        if (mFromWhere != null && !"".equals(mFromWhere) && "MineInfoActivity".equals(mFromWhere)) {
            tv_area.setText("城市");
            tv_area.setVisibility(View.VISIBLE);
        }
        // The layout's year, month and day wheels serve here as the country, province and city
        // wheels.
        wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
        wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
    }

    /**
     * Reads the whole asset as UTF-8, sizing the buffer from available() and reading once.
     * IOException reaches the caller, and initData catches it.
     */
    public static String loadFromAssert(String fileName, Context context) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        int size = is.available();

        // Read the entire asset into a local byte buffer.
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        // Convert the buffer into a string.
        String text = new String(buffer, "UTF-8");
        return text;
    }

    @Override
    protected void initData() {
        String json;
        try {
            if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {
                //来自community
                json = loadFromAssert("clubcityjson.txt", mContext);
            } else {
                //来自个人信息
                json = loadFromAssert("cityjson.txt", mContext);
            }
            JSONObject city = new JSONObject(json);
            // Countries are added to bean_guo in array order, so wheel index i is countries[i].
            // Each entry is filled by CountriesBean.parseJSON.
            JSONArray jsoncountries = city.optJSONArray("countries");
            JSONObject jso_province = (JSONObject) jsoncountries.get(0);
            prov = jso_province.getJSONArray("provinces");
            prov.get(0);
            if (jsoncountries != null && jsoncountries.length() > 0) {
                JSONObject jsonObj_con;
                int len = jsoncountries.length();
                for (int i = 0; i < len; i++) {
                    jsonObj_con = jsoncountries.optJSONObject(i);
                    JSONObject jsonObj_pro = jsonObj_con;
                    CountriesBean countriesbean = new CountriesBean();
                    countriesbean.parseJSON(jsonObj_pro);
                    bean_guo.add(countriesbean);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure is only printed. The wheels below are still set up with
            // whatever countries were added before the failure.
            e.printStackTrace();
        }
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        adapter_guo = new CountriesAdapter();
        adapter_guo.setNewBeanList(bean_guo);
        wheelView_guo.setViewAdapter(adapter_guo);
        wheelView_guo.setCurrentItem(0);

        adapter_sheng = new ProvincesAdapter();
        // The first lists always come from country 0, which matches the country wheel at 0.
        // provIndex must be a valid index into that country's provinces, and cityIndex into that
        // province's cities.
        adapter_sheng.setNewBeanList(bean_guo.get(0).provinces);
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(provIndex);

        adapter_shi = new CitiesAdapter();
        adapter_shi.setNewBeanList(bean_guo.get(0).provinces.get(provIndex).cities);
        wheelView_shi.setViewAdapter(adapter_shi);
        wheelView_shi.setCurrentItem(cityIndex);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        wheelView_guo.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The province list is swapped before the city list. Cities come from province 0
                // of the new country, which matches the province wheel being reset to 0.
                adapter_sheng.setNewBeanList(bean_guo.get(newValue).provinces);
                wheelView_sheng.setViewAdapter(adapter_sheng);
                wheelView_sheng.setCurrentItem(0, true);
                adapter_shi.setNewBeanList(bean_guo.get(newValue).provinces.get(0).cities);
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }
        });

        wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Looks up the selected country and province from the wheels' current positions,
                // then shows that province's cities from the top.
                adapter_shi.setNewBeanList(bean_guo.get(wheelView_guo.getCurrentItem()).provinces.get(wheelView_sheng
                        .getCurrentItem()).cities);
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }
        });
    }

    /**
     * Shows the dialog at the bottom and then positions the wheels. For example, show(0, 3, 2)
     * loads country 0's provinces and province 3's cities, then snapshots (0, 3, 2), so confirming
     * without scrolling only dismisses.
     */
    public void show(int guoindex, int shengindex, int shiindex) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        show();

        wheelView_guo.setCurrentItem(guoindex, true);
        adapter_sheng.setNewBeanList(bean_guo.get(guoindex).provinces);
        wheelView_sheng.setCurrentItem(shengindex, true);
        // The city list is taken from shengindex under guoindex, so shiindex must be valid in that
        // list.
        adapter_shi.setNewBeanList(bean_guo.get(guoindex).provinces.get(shengindex).cities);
        wheelView_shi.setCurrentItem(shiindex, true);
        // The snapshot is read back from the wheels rather than copied from the arguments.
        oldCountry = wheelView_guo.getCurrentItem();
        oldProvince = wheelView_sheng.getCurrentItem();
        oldCity = wheelView_shi.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_ok) {
            provIndex = wheelView_sheng.getCurrentItem();
            cityIndex = wheelView_shi.getCurrentItem();
            // Names come from the adapters' current lists at the confirmed positions; "" + turns
            // the CharSequence into a String.
            province = "" + adapter_sheng.getItemText(provIndex);
            city = "" + adapter_shi.getItemText(cityIndex);
            if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {
                //来自community
                this.selectInfo.selectCity(province, city);
                dismiss();
            } else {
                // Compares all three positions with the snapshot from show(int,int,int); if none
                // has moved, nothing is sent.
                if (wheelView_guo.getCurrentItem() == oldCountry && provIndex == oldProvince && cityIndex == oldCity) {
                    dismiss();
                } else {
                    // The dialog closes right after the request starts, and handler reports the
                    // result through HUD messages on mContext.
                    this.addTask("province", province, "city", city);
                    dismiss();
                }
            }
        }
    }

    /**
     * Builds the nested request and starts HttpApi with handler as the receiver. For example,
     * addTask("province", "P", "city", "C") sends {userid: id, province: P, city: C} under the key
     * "request". The values must be non-null because Hashtable rejects null.
     */
    private void addTask(String params, String valus, String params2, String valus2) {
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        HashMap<String, Object> param = new HashMap<String, Object>();
        Hashtable<String, String> requestParam = new Hashtable<String, String>();
        requestParam.put("userid", "" + LoginInfoSp.getInstance(mContext).getUserId());
        requestParam.put(params, valus);
        requestParam.put(params2, valus2);
        param.put("request", requestParam);
        // The request type must match the case handled in handler, which receives the result from
        // HttpApi.
        Task task = new Task(Task.LORRERO_SETTING_MYSELF_INFO, param);
        new HttpApi(mContext, handler, task).start();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the dialog. It reads msg.obj as a result code string and msg.arg1 as a status.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_SETTING_MYSELF_INFO:
                    // The arg1 status is checked separately from obj, so both a result message and
                    // a status message can appear for one reply.
                    int CASE = msg.arg1;
                    if (msg.obj != null) {
                        String recode = (String) msg.obj;
                        if ("0000".equals(recode)) {
                            // Only the city name is stored locally; the province name is not
                            // stored here.
                            LoginInfoSp.getInstance(mContext).saveCity(city);
                            cityinfo.updatamyselfcity();
                            // The stored indices are the wheel positions captured in onClick, and
                            // commit() writes them synchronously.
                            MineInfoActivity.editor.putInt("provIndex", provIndex);
                            MineInfoActivity.editor.putInt("cityIndex", cityIndex);
                            MineInfoActivity.editor.commit();

                            SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                        } else {
                            SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                        }
                    }
                    if (CASE == -100) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
                    } else if (CASE == -1) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    }
                    break;
            }
        }

    };

    /**
     * Must be set before a successful non-club save, because handler calls cityinfo without
     * checking it.
     */
    public void setsetcityInfo(setcityInfo cityinfo) {
        this.cityinfo = cityinfo;
    }


    /**
     * 接口回调
     */
    public interface SelectInfo {
        /**
         * Receives the province and city names, not their indices.
         */
        void selectCity(String selectprovince, String selectcity);
    }

    private SelectInfo selectInfo;

    /**
     * Must be called before confirming when the caller tag is "ClubSearchAreaActivity".
     */
    public void selectInfo(SelectInfo selectInfo) {
        this.selectInfo = selectInfo;
    }

    /**
     * Holds a reference to the list it is given. setNewBeanList swaps that reference and notifies
     * the wheel, and getItemsCount needs a list to be set first.
     */
    class CitiesAdapter extends AbstractWheelTextAdapter {

        // 城市列表
        private ArrayList<CitiesBean> beanList;

        public CitiesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<CitiesBean> beanlist) {
            beanList = beanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getBean(index).city_name;
        }

        /**
         * Returns the code of the city at index. ArrayList.get throws for an index outside the
         * list.
         */
        public String getItemCities_code(int index) {
            return getBean(index).city_code;
        }

        public CitiesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * Same pattern as CitiesAdapter, but over ProvincesBean, showing pro_name and exposing
     * pro_code.
     */
    class ProvincesAdapter extends AbstractWheelTextAdapter {

        // 省份列表
        private ArrayList<ProvincesBean> beanList;

        public ProvincesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<ProvincesBean> beanlist) {
            beanList = beanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getBean(index).pro_name;
        }

        public String getItemProvinces_code(int index) {
            return getBean(index).pro_code;
        }

        public ProvincesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * Same pattern over CountriesBean, showing country_name and exposing country_code.
     */
    class CountriesAdapter extends AbstractWheelTextAdapter {

        // 国家列表
        private ArrayList<CountriesBean> beanList;

        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<CountriesBean> beanlist) {
            beanList = beanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getBean(index).country_name;
        }

        public String getItemCountries_code(int index) {
            return getBean(index).country_code;
        }

        public CountriesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * Only delegates to the superclass; both the cancel and confirm paths in onClick end here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
