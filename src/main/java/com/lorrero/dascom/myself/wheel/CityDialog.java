/*
 * Shows a bottom dialog with three linked wheels for choosing a country, province and city from a
 * JSON asset, then either hands the choice to a club-search caller or sends it to the server. The
 * constructors size the layout through init; initView finds the views, initData loads the asset
 * into bean_guo and fills the adapters, and setListener links the wheels. show positions the
 * wheels and records where they started; onClick compares against that and, on a change, addTask
 * posts a request whose reply reaches handler, which saves the city and notifies cityinfo.
 */
package com.lorrero.dascom.myself.wheel;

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

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.CitiesBean;
import com.lorrero.dascom.city.CountriesBean;
import com.lorrero.dascom.city.ProvincesBean;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.OnWheelChangedListener;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

/** 城市选择滚轮
 */
public class CityDialog extends AbsDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Made visible only when mFromWhere is "ClubSearchAreaActivity"; otherwise it keeps the
     * visibility set in the layout.
     */
    private View tv_area;// 俱乐部 相关
    /**
     * Province array of the first country in the loaded asset, set by initData.
     */
    private JSONArray prov;

    private WheelView wheelView_guo;// 国
    private WheelView wheelView_sheng;// 省
    private WheelView wheelView_shi;// 市
    /**
     * Parsed countries in asset order; wheel positions index into this list and into its nested
     * provinces and cities lists.
     */
    private ArrayList<CountriesBean> bean_guo = new ArrayList<CountriesBean>();

    private CountriesAdapter adapter_guo;// 国Adapter
    private ProvincesAdapter adapter_sheng;// 省Adapter
    private CitiesAdapter adapter_shi;// 市Adapter

    /**
     * ARGB white shades passed to each wheel's setShadowColor, with alpha falling from the top
     * shade to the bottom one.
     */
    protected int TOPCOLOR = 0xefffffff;// 上阴影色
    protected int CENTERCOLOR = 0xcfffffff;// 中间色
    protected int BOTTOMCENTER = 0x3fffffff;// 下阴影色

    /**
     * Start as the constructor's province and city positions, which initData shows; onClick
     * overwrites them with the confirmed positions, and the handler saves them on success.
     */
    private int provIndex;// 当前选中的省
    private int cityIndex;

    /**
     * Must be set through setsetcityInfo before a successful non-club save, because the handler
     * calls it without a null check.
     */
    private setcityInfo cityinfo;// 更新city信息
    private SelectInfo selectInfo;// 俱乐部 选择city回调
    /**
     * Only the value "ClubSearchAreaActivity" changes behaviour: it picks the club asset, shows
     * tv_area and skips the server request.
     */
    private String mFromWhere;

    /**
     * Positions recorded by show after the wheels are set; onClick treats the choice as unchanged
     * when all three still match.
     */
    private int oldProvince;// 显示时的省市位置
    private int oldCity;
    private int oldCountry;

    /**
     * The context passed to this dialog's init; the handler and adapters use it.
     */
    private Context mContext;
    private String city;
    private String province;
    /**
     * Static so that it can be passed to super in the constructors, where instance fields cannot
     * yet be used.
     */
    private static int theme = R.style.myDialog;

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the dialog, and replies from HttpApi run there. It handles only what 55, the id
     * that addTask gives its Task.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int CASE;
            String recode;
            switch (msg.what) {
                case 55:
                    CASE = msg.arg1;
                    if (msg.obj != null) {
                        recode = (String) msg.obj;
                        // On "0000" the chosen city goes to LoginUser, cityinfo is told, and the
                        // confirmed province and city positions are written through
                        // BasicInfoActivity.editor and committed.
                        if ("0000".equals(recode)) {
                            LoginUser.getInstance(mContext).setCity(city);
                            cityinfo.updatamyselfcity();
                            BasicInfoActivity.editor.putInt("provIndex", provIndex);
                            BasicInfoActivity.editor.putInt("cityIndex", cityIndex);
                            BasicInfoActivity.editor.commit();
                            SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                        } else {
                            SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                        }
                    }
                    // arg1 is checked whether or not obj was set: -100 shows the network error
                    // message and -1 the server error message.
                    if (CASE == -100) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
                    } else if (CASE == -1) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    }
                    break;
            }
        }
    };

    @SuppressLint("InlinedApi")
    public CityDialog(final Activity context, final int width, final int height,
                      int province, int city) {
        super(context, theme);
        init(context, width, height, province, city, null);
    }

    @SuppressLint("InlinedApi")
    public CityDialog(final Activity context, final int width, final int height,
                      int province, int city, String fromWhere) {
        super(context, theme);
        init(context, width, height, province, city, fromWhere);
    }

    /**
     * Shared by both constructors; fromWhere is null when the five-argument constructor is used.
     * The content view must be set before findViewById. The select layout gets the full width and
     * a third of the height, so 1080 by 1920 gives 1080 by 640.
     */
    private void init(final Activity context, final int width, final int height,
                      int province, int city, String fromWhere) {
        mFromWhere = fromWhere;
        mContext = context;
        provIndex = province;
        cityIndex = city;
        setContentView(R.layout.dialog_birthday);
        LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(
                width, height / 3);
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

        tv_area = findViewById(R.id.tv_area);//俱乐部 相关
        if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {//俱乐部 相关
            tv_area.setVisibility(View.VISIBLE);
        }

        // The layout's year, month and day wheels are reused here for country, province and city.
        wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
        wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
    }
    //读取assets 目录中的文本文件内容
    public static String loadFromAssert(String fileName, Context context) throws IOException {// 提取 assets 空间内容
        // Sizes the buffer with available(), fills it with one read and decodes it as UTF-8; an
        // IOException from open or read reaches the caller.
        InputStream is = context.getAssets().open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        String text = new String(buffer, "UTF-8");
        return text;
    }

    @Override
    protected void initData() {
        try {
            String json = null;

            // Club callers read a separate asset; both assets must hold a countries array whose
            // first entry has a provinces array.
            if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {
                json = loadFromAssert("clubcityjson.txt", mContext);
            } else {
                json = loadFromAssert("cityjson.txt", mContext);
            }

            // Any JSON or IO failure lands in the catch below, leaving bean_guo with only what was
            // already added. The adapter setup after it needs at least one country, and provIndex
            // and cityIndex must fall inside that country's lists.
            JSONObject object = new JSONObject(json);
            JSONArray jsoncountries = object.optJSONArray("countries");
            JSONObject json2 = (JSONObject) jsoncountries.get(0);
            prov = json2.getJSONArray("provinces");
            // Throws a JSONException when the first country has no provinces, which ends parsing
            // before any country is added.
            prov.get(0);

            if (jsoncountries != null && jsoncountries.length() > 0) {
                int len_in = jsoncountries.length();
                for (int i = 0; i < len_in; i++) {
                    // Each country object parses itself into a CountriesBean, which supplies the
                    // provinces and cities lists that the adapters show.
                    JSONObject jsonObj_pro = jsoncountries.optJSONObject(i);
                    CountriesBean countriesbean = new CountriesBean();
                    countriesbean.parseJSON(jsonObj_pro);
                    bean_guo.add(countriesbean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_guo = new CountriesAdapter();
        adapter_guo.setNewBeanList(bean_guo);
        wheelView_guo.setViewAdapter(adapter_guo);
        wheelView_guo.setCurrentItem(0);

        // The province and city wheels start on the first country, at the positions given to the
        // constructor; for example, province 2 and city 5 show the sixth city of the third
        // province.
        adapter_sheng = new ProvincesAdapter();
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

        // A country change reloads both lower wheels from the new country and moves each to its
        // first entry, so their old positions cannot point past the new, possibly shorter, lists.
        wheelView_guo.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                adapter_sheng.setNewBeanList(bean_guo.get(newValue).provinces);
                wheelView_sheng.setViewAdapter(adapter_sheng);
                wheelView_sheng.setCurrentItem(0, true);
                adapter_shi.setNewBeanList(bean_guo.get(newValue).provinces.get(0).cities);
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }
        });
        // Reads both upper wheels' current positions rather than newValue, then resets the city
        // wheel to its first entry.
        wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                adapter_shi.setNewBeanList(bean_guo.get(wheelView_guo.getCurrentItem()).provinces.get(wheelView_sheng.getCurrentItem()).cities);
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }
        });
    }

    /**
     * Must run after initData, because it reads bean_guo and the adapters; shengindex must exist
     * in country guoindex, and shiindex must exist in that province.
     */
    public void show(int guoindex, int shengindex, int shiindex) {
        Window w = getWindow();
        w.setBackgroundDrawableResource(R.drawable.wheel_bg);
        w.setGravity(Gravity.BOTTOM);
        // The wheels are positioned after show(), and each lower list is reloaded for the given
        // indices before its wheel is set.
        show();
        wheelView_guo.setCurrentItem(guoindex, true);
        adapter_sheng.setNewBeanList(bean_guo.get(guoindex).provinces);
        wheelView_sheng.setCurrentItem(shengindex, true);
        adapter_shi.setNewBeanList(bean_guo.get(guoindex).provinces.get(shengindex).cities);
        wheelView_shi.setCurrentItem(shiindex, true);

        // Recorded after positioning; these are the baseline that onClick compares with.
        oldCountry = wheelView_guo.getCurrentItem();
        oldProvince = wheelView_sheng.getCurrentItem();
        oldCity = wheelView_shi.getCurrentItem();
    }

    /**
     * On a club caller the selection goes straight to selectInfo, which must be set through
     * selectInfo(...), and no request is sent. On other callers a request is sent only when the
     * country, province or city index differs from what show set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                provIndex = wheelView_sheng.getCurrentItem();
                cityIndex = wheelView_shi.getCurrentItem();
                // Concatenating with "" turns the CharSequence names into Strings.
                province = "" + adapter_sheng.getItemText(provIndex);
                city = "" + adapter_shi.getItemText(cityIndex);

                if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {
                    selectInfo.selectCity(province, city);//通知选择结果
                    dismiss();
                } else {
                    // Example: after show(0, 3, 2), confirming without scrolling leaves 0, 3 and
                    // 2, which match the old values, so the dialog just closes; moving the city to
                    // 4 sends the province and city names to the server.
                    if (wheelView_guo.getCurrentItem() == oldCountry && provIndex == oldProvince && cityIndex == oldCity) {
                        dismiss();
                    } else {
                        addTask("province", province, "city", city);//传给后台
                        dismiss();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Puts userid and the two name/value pairs in a Hashtable under "request", then starts HttpApi
     * with task id 55 so that the reply reaches handler. Hashtable rejects null values; onClick
     * builds both values by concatenation, so they are never null.
     */
    private void addTask(String params, String valus, String params2, String valus2) {//修改个人资料
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        HashMap<String, Object> param = new HashMap<String, Object>();
        Hashtable<String, String> requestParam = new Hashtable<String, String>();
        requestParam.put("userid", "" + LoginUser.getInstance(mContext).getUserid());
        requestParam.put(params, valus);
        requestParam.put(params2, valus2);
        param.put("request", requestParam);
        Task task = new Task(55, param);
        new HttpApi(mContext, handler, task).start();
    }

    public void setsetcityInfo(setcityInfo info) {// 更新城市信息
        this.cityinfo = info;
    }

    /**
     * Called by handler after a successful save so that the caller can refresh its city.
     */
    public interface setcityInfo {// 更新城市信息
        void updatamyselfcity();
    }

    public void selectInfo(SelectInfo info) {// 选择城市回调
        this.selectInfo = info;
    }

    /**
     * Receives the province and city names for club callers, for whom no request is made.
     */
    public interface SelectInfo {// 选择城市回调
        void selectCity(String province, String city);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 地市Adapter
     */
    class CitiesAdapter extends AbstractWheelTextAdapter {
        /**
         * Replaced as a whole by setNewBeanList, and must be set before a wheel asks for its count
         * or items.
         */
        private ArrayList<CitiesBean> beanList;

        public CitiesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<CitiesBean> newbeanlist) {
            beanList = newbeanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Wheel text is the city name; the code is available through getItemCities_code.
            return getBean(index).city_name;
        }

        public String getItemCities_code(int index) {
            return getBean(index).city_code;
        }

        public CitiesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    // 省
    class ProvincesAdapter extends AbstractWheelTextAdapter {
        private ArrayList<ProvincesBean> beanList;

        public ProvincesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<ProvincesBean> newbeanlist) {
            beanList = newbeanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Wheel text is the province name; getItemProvinces_code gives the code.
            return getBean(index).pro_name;
        }

        public String getItemProvinces_code(int index) {
            return getBean(index).pro_code;
        }

        public ProvincesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    // 国
    class CountriesAdapter extends AbstractWheelTextAdapter {
        /**
         * Holds bean_guo itself, which initData sets once.
         */
        private ArrayList<CountriesBean> beanList;

        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<CountriesBean> newbeanlist) {
            beanList = newbeanlist;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Wheel text is the country name; getItemCountries_code gives the code.
            return getBean(index).country_name;
        }

        public String getItemCountries_code(int index) {
            return getBean(index).country_code;
        }

        public CountriesBean getBean(int index) {
            return beanList.get(index);
        }
    }
}
