/*
 * Shows a bottom-anchored dialog with three linked wheels for country, province and city, filled
 * from a JSON asset. initData parses the asset into CountriesBean objects and binds one adapter
 * per wheel. The change listeners installed in setListener refill the province and city adapters,
 * so each lower wheel lists the children of the current upper selection. show(int,int,int)
 * positions the wheels, and confirming reads the province and city names back from the adapters.
 * initView must run before initData and setListener, because both use the views it looks up.
 */
package com.lorrero.dascom.lib_base.temp4club;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.temp4club.entity.CitiesBean;
import com.lorrero.dascom.lib_base.temp4club.entity.CountriesBean;
import com.lorrero.dascom.lib_base.temp4club.entity.ProvincesBean;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the cancel and confirm buttons.
 */
public class CityDialog extends AbsDialog implements View.OnClickListener {
    /**
     * The context passed to this instance's constructor, shared by its adapters.
     */
    private Context mContext;
    private WheelView wheelView_guo;
    private WheelView wheelView_sheng;
    private WheelView wheelView_shi;

    private TextView tv_cancel;
    private TextView tv_confirm;

    private String province;//省份
    private String city;//城市

    private ArrayList<CountriesBean> bean_guo = new ArrayList<CountriesBean>();

    private CountriesAdapter adapter_guo;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    private View tv_area;
    private static int theme = R.style.myDialog;
    /**
     * Wheel positions recorded at the end of show(int,int,int) and compared on confirm.
     */
    private int oldCity;
    private int oldProvince;

    private setcityInfo cityinfo;

    public void setsetcityInfo(setcityInfo cityinfos) {
        this.cityinfo = cityinfos;
    }

    public interface setcityInfo {
        public void updatamyselfcity();
    }

    /**
     * Raw provinces array of the first country, assigned in initData.
     */
    private JSONArray prov;
    /**
     * Shade colours passed to every wheel's setShadowColor in initData; they are protected so
     * subclasses can replace them.
     */
    protected int TOPCOLOR = 0xefffffff;
    protected int CENTERCOLOR = 0xcfffffff;
    protected int BOTTOMCENTER = 0x3fffffff;

    /**
     * Start positions taken from the constructor for the province and city wheels; confirm
     * overwrites them with the current wheel positions.
     */
    private int provIndex;//默认省份
    private int cityIndex; //默认城市
    /**
     * Caller tag that chooses the asset file, whether tv_area is shown and whether confirm reports
     * through selectInfo.
     */
    private String mFromWhere;    //上一层页面传来的String

    public interface SelectInfo {
        public void selectCity(String province, String city);
    }

    /**
     * Called without a null check on confirm when mFromWhere is one of three tags, so it must be
     * set through selectInfo() first in those cases.
     */
    private SelectInfo selectInfo;

    public void selectInfo(SelectInfo province) {
        this.selectInfo = province;
    }

    /**
     * Passes a null caller tag, so the default asset is loaded and confirm only dismisses.
     */
    @SuppressLint("InlinedApi")
    public CityDialog(Activity context, int width, int height, int province,
                      int city) {
        super(context, theme);
        init(context, width, height, province, city, null);
    }

    @SuppressLint("InlinedApi")
    public CityDialog(Activity context, int width, int height, int province, int city, String fromWhere) {
        super(context, theme);
        init(context, width, height, province, city, fromWhere);
    }

    /**
     * Stores the arguments, inflates the layout and sizes the picker area to the full width and a
     * third of the height. For example, width 1080 and height 1920 give a 1080 by 640 area.
     */
    private void init(Activity context, int width, int height, int province, int city, String fromWhere) {
        mFromWhere = fromWhere;
        mContext = context;
        provIndex = province;
        cityIndex = city;
        setContentView(R.layout.temp_dialog_birthday);
        LinearLayout city_select_layout = (LinearLayout) this.findViewById(R.id.city_select_layout);
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(width, height / 3);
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
        tv_area = (View) findViewById(R.id.tv_area);
        // tv_area is made visible only for the ClubSearchAreaActivity tag; otherwise it keeps the
        // layout's own visibility.
        if (mFromWhere != null && !"".equals(mFromWhere)) {
            if ("ClubSearchAreaActivity".equals(mFromWhere)) {
                tv_area.setVisibility(View.VISIBLE);
            }
        }
        // The wheels come from the year, month and day ids of the shared layout; initData binds
        // them to the countries, provinces and cities adapters in that order.
        wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
        wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
    }

    /**
     * Reads the whole asset as UTF-8.
     */
    public static String loadFromAssert(String fileName, Context con) throws IOException {
        InputStream is = con.getAssets().open(fileName);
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
        String jsonString = "";
        try {
            // Both assets are parsed the same way: an object with a "countries" array, each
            // country carrying a "provinces" array.
            if (mFromWhere != null && !"".equals(mFromWhere) && "ClubSearchAreaActivity".equals(mFromWhere)) {
                jsonString = loadFromAssert("clubcityjson.txt", mContext);
            } else {
                jsonString = loadFromAssert("cityjson.txt", mContext);
            }

            JSONObject jsonObj_guo = new JSONObject(jsonString);
            JSONArray jsoncountries = jsonObj_guo.optJSONArray("countries");
            prov = jsoncountries.getJSONObject(0).getJSONArray("provinces");
            prov.get(0);

            // Countries are parsed in JSON order, so wheel index i refers to JSON element i.
            if (jsoncountries != null && jsoncountries.length() > 0) {
                JSONObject jsonObj_pro;
                int len = jsoncountries.length();
                CountriesBean countriesbean;
                for (int i = 0; i < len; i++) {
                    jsonObj_pro = jsoncountries.optJSONObject(i);
                    countriesbean = new CountriesBean();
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

        // Start lists always belong to the first country. With provIndex 2 and cityIndex 5, the
        // wheels show the third province and its sixth city, and both indices must be in range for
        // get.
        adapter_sheng = new CityDialog.ProvincesAdapter();
        adapter_sheng.setNewBeanList(bean_guo.get(0).provinces);
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(provIndex);

        adapter_shi = new CityDialog.CitiesAdapter();
        adapter_shi.setNewBeanList(bean_guo.get(0).provinces.get(provIndex).cities);
        wheelView_shi.setViewAdapter(adapter_shi);
        wheelView_shi.setCurrentItem(cityIndex);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // Changing country replaces the province list with the new country's provinces and selects
        // the first one, then lists that province's cities and selects the first city.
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
        // Looks up the country and province from the wheels' current positions rather than from
        // newValue, then restarts the city wheel at its first item.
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
     * Sets the window background and bottom gravity before showing. Each lower adapter is refilled
     * before its wheel is positioned, so the indices refer to the right lists: show(1,3,0) lists
     * country 1's provinces, picks the fourth, then lists its cities and picks the first.
     */
    public void show(int guoindex,int shengindex, int shiindex) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

        this.show();
        wheelView_guo.setCurrentItem(guoindex,true);
        adapter_sheng.setNewBeanList(bean_guo.get(guoindex).provinces);
        wheelView_sheng.setCurrentItem(shengindex, true);
        adapter_shi.setNewBeanList(bean_guo.get(guoindex).provinces.get(shengindex).cities);
        wheelView_shi.setCurrentItem(shiindex, true);
        // Stores the positions the wheels actually ended on, not the arguments.
        oldProvince = wheelView_sheng.getCurrentItem();
        oldCity = wheelView_shi.getCurrentItem();
    }

    /**
     * Adapters rely on mContext, so the instance must have set it before they are built.
     */
    class CountriesAdapter extends AbstractWheelTextAdapter {
        private ArrayList<CountriesBean> beanList;

        public CountriesAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        /**
         * Keeps the given list reference rather than a copy and notifies listeners so the wheel
         * redraws.
         */
        public void setNewBeanList(ArrayList<CountriesBean> newbeanlist) {
            this.beanList = newbeanlist;
            this.notifyDataChangedEvent();// 告诉监听者数据已经发生改变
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
     * Same pattern as CountriesAdapter over ProvincesBean, with item text from pro_name.
     */
    class ProvincesAdapter extends AbstractWheelTextAdapter {
        private ArrayList<ProvincesBean> beanList;

        public ProvincesAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<ProvincesBean> newbeanlist) {
            this.beanList = newbeanlist;
            this.notifyDataChangedEvent();// 告诉监听者数据已经发生改变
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
     * Same pattern over CitiesBean, with item text from city_name.
     */
    class CitiesAdapter extends AbstractWheelTextAdapter {
        private ArrayList<CitiesBean> beanList;

        public CitiesAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(ArrayList<CitiesBean> newbeanlist) {

            this.beanList = newbeanlist;
            this.notifyDataChangedEvent();// 告诉监听者数据已经发生改变
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getBean(index).city_name;

        }

        public String getItemCities_code(int index) {
            return getBean(index).city_code;
        }

        public CitiesBean getBean(int index) {
            return beanList.get(index);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            provIndex = wheelView_sheng.getCurrentItem();
            cityIndex = wheelView_shi.getCurrentItem();
            province = adapter_sheng.getItemText(provIndex) + "";
            city = adapter_shi.getItemText(cityIndex) + "";
            // Only the ClubSearchAreaActivity, MineInfoActivity and AddAddressActivity tags
            // receive the chosen names; any other tag, or no tag, just closes the dialog.
            if (null != mFromWhere && !"".equals(mFromWhere)) {
                if ("ClubSearchAreaActivity".equals(mFromWhere)
                        ||"MineInfoActivity".equals(mFromWhere)
                        ||"AddAddressActivity".equals(mFromWhere)) {
                    selectInfo.selectCity(province, city);
                    dismiss();
                    return;
                }
            }
            if (provIndex == oldProvince && cityIndex == oldCity) {
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
  
}
