/*
 * A bottom-anchored dialog with two linked wheels lets the user pick a province and then one of
 * its cities, from a JSON list given to the constructor. The constructor stores the starting
 * indices, the JSON and the caller name, and sizes the layout. initView finds the views, initData
 * parses the JSON into a CountriesBean and fills both adapters, and setListener reloads the city
 * wheel whenever the province wheel moves. show(j, i) positions both wheels and records that
 * starting pick. onClick reports the confirmed names through SelectInfo, or a cancel through
 * SelectPosition for the register caller.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.temp4club.entity.CountriesBean;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;

public class CityDialog extends AbsDialog implements View.OnClickListener {
    /**
     * The context passed to this dialog; the adapters are built with it.
     */
    private Context mContext;
    /**
     * Static because the constructors pass it to super(...), where instance fields cannot yet be
     * read.
     */
    private static int theme = R.style.myDialog;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    /**
     * These three ARGB colors go to setShadowColor on both wheels in initData; the alpha drops
     * from 0xEF at the top to 0x3f at the bottom.
     */
    protected int TOPCOLOR = 0xEFFFFFFF;
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3fffffff;
    private SelectPosition selectPosition;
    /**
     * The pick recorded in show(); a confirm from MineInfoActivity compares against it to skip the
     * callback when nothing changed.
     */
    private int oldProvince;
    private int oldCity;
    /**
     * Starting indices from the constructor, used by initData to load the first city list. onClick
     * overwrites them with the confirmed wheel positions.
     */
    private int provIndex;
    private int cityIndex;
    /**
     * Starts as an empty bean and is replaced by the parsed JSON in initData; with no city list it
     * stays empty.
     */
    private CountriesBean bean_guo = new CountriesBean();
    private WheelView wheelView_sheng;
    private WheelView wheelView_shi;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private JSONArray prov;
    private String province;
    private String city;
    private SelectInfo selectInfo;
    public TextView tv_area;
    private String mFromWhere;
    private String mCityList;

    /**
     * Passes a null city list and caller name, so initData returns early and no title is set.
     */
    public CityDialog(Activity activity, int width, int height,int provindex,int cityIndex) {
        super(activity, theme);
        init(activity, width, height,provindex,cityIndex,null,null);
    }
    public CityDialog(Activity activity, int width, int height,int provindex,int cityIndex,String cityList,String fromWhere) {
        super(activity, theme);
        init(activity, width, height,provindex,cityIndex,cityList,fromWhere);
    }

    private void init(Activity mContext, int width, int height,int provindex,int cityIndex,String cityList,String fromWhere) {
        this.mFromWhere = fromWhere;
        this.mContext = mContext;
        this.provIndex = provindex;
        this.cityIndex = cityIndex;
        this.mCityList = cityList;
        setContentView(R.layout.layout_dialog_city);
        LinearLayout layout = (LinearLayout) findViewById(R.id.city_select_layout);
        // The picker area takes a third of the given height; a height of 1920 gives a
        // 640-pixel-tall layout.
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));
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
        // The title is set and shown only for these three caller names; any other caller keeps the
        // layout's own state for tv_area.
        if("MineInfoActivity".equals(mFromWhere)||"RegisterActivity".equals(mFromWhere)){
            tv_area.setText("城市");
            tv_area.setVisibility(View.VISIBLE);
        } else if ("ClubSearchAreaActivity".equals(mFromWhere)){
            tv_area.setText("场地筛选");
            tv_area.setVisibility(View.VISIBLE);
        }

        wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
    }



    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; an
     * IOException from open or read goes to the caller.
     */
    public static String loadFromAssert(String fileName, Context context) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        int size = in.available();
        byte[] buffer = new byte[size];
        in.read(buffer);
        in.close();
        String result = new String(buffer, "UTF-8");
        return result;
    }

    @Override
    protected void initData() {
        // With no city list JSON the adapters and wheel shadows are never set up, so show() leaves
        // the wheels empty and the confirm button only closes the dialog.
        if (mCityList == null) {
            return;
        }
        // provIndex must be a valid index into the parsed data, or the get call below throws.
        bean_guo = JsonUtil.GsonToBean(mCityList,CountriesBean.class);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_sheng = new ProvincesAdapter();
        adapter_sheng.setNewBeanList(bean_guo.getData());
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(provIndex);

        adapter_shi = new CitiesAdapter();
        // The city wheel starts with the cities of the province at provIndex, and cityIndex must
        // fit that list.
        adapter_shi.setNewBeanList(bean_guo.getData().get(provIndex).getCitys());
        wheelView_shi.setViewAdapter(adapter_shi);
        wheelView_shi.setCurrentItem(cityIndex);
    }

    @Override
    protected void setListener() {

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Moving the province wheel swaps in that province's city list and rolls the city
                // wheel back to its first item. Scrolling from province 0 to province 3 shows
                // province 3's cities at index 0.
                adapter_shi.setNewBeanList(bean_guo.getData().get(wheelView_sheng.getCurrentItem()).getCitys());
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }

        });
    }


    /**
     * j is the province index and i the city index; both must be valid for the loaded data, and j
     * picks which city list is loaded. Without a city list the wheels stay empty.
     */
    public void show(int j, int i) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        // The dialog is shown before the adapter check, so it still opens with empty wheels when
        // no list was given.
        show();
        if (adapter_sheng == null) {
            return;
        }
        adapter_sheng.setNewBeanList(bean_guo.getData());
        wheelView_sheng.setCurrentItem(j, true);

        adapter_shi.setNewBeanList(bean_guo.getData().get(j).getCitys());
        wheelView_shi.setCurrentItem(i, true);
        // The start pick is read back from the wheels rather than copied from j and i, so it holds
        // what the wheels actually show.
        oldProvince = wheelView_sheng.getCurrentItem();
        oldCity = wheelView_shi.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            // Only the register caller is told about a cancel, so it must have set selectPosition
            // first.
            if("RegisterActivity".equals(mFromWhere)){
                selectPosition.selectCancel();
            }
        } else if (id == R.id.tv_ok) {
            if (adapter_sheng == null) {
                dismiss();
                return;
            }
            provIndex = wheelView_sheng.getCurrentItem();
            cityIndex = wheelView_shi.getCurrentItem();
            // Concatenating with "" turns the adapter's CharSequence into a String; the callback
            // gets display text, not ids.
            province = "" + adapter_sheng.getItemText(provIndex);
            city = "" + adapter_shi.getItemText(cityIndex);
            // Every confirm path with a city list except an unchanged pick from the personal info
            // screen calls selectInfo, so it must be set before the dialog is shown.
            if("ClubSearchAreaActivity".equals(mFromWhere)){//场地筛选
                selectInfo.selectCity(province, city);
                dismiss();
            }else if("MineInfoActivity".equals(mFromWhere)){//个人信息
                // The callback fires only if either index differs from the pick recorded in
                // show(). Shown at (2, 5): confirming (2, 5) just closes, while (2, 6) or (3, 0)
                // calls selectCity.
                if(provIndex ==oldProvince){
                    if(cityIndex==oldCity){//城市没有发生变化
                        dismiss();
                    }else {
                        selectInfo.selectCity(province, city);
                        dismiss();
                    }
                }else {
                    selectInfo.selectCity(province, city);
                    dismiss();
                }
            }else {
                selectInfo.selectCity(province, city);
                dismiss();
            }
        }
    }

    /**
     * Wheel adapter over the province beans that shows each bean's getProvince text. It reports
     * zero items when its list is null or empty.
     */
    class ProvincesAdapter extends AbstractWheelTextAdapter {
        private List<CountriesBean.DataBean> beanList;

        public ProvincesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(List<CountriesBean.DataBean> beanList) {
            this.beanList = beanList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return (beanList == null || beanList.size() <= 0) ? 0 : beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            CountriesBean.DataBean bean = getBean(index);
            return bean.getProvince();
        }

        public CountriesBean.DataBean getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * Wheel adapter over the plain city names of one province. Its count reads the list size
     * directly, so a list must be set before the wheel asks for it.
     */
    class CitiesAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        public CitiesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        public void setNewBeanList(List<String> beanList) {
            this.beanList = beanList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            String bean = getBean(index);
            return bean;
        }


        public String getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * 地域选择，取消
     */
    public interface SelectPosition {
        void selectCancel();
    }

    /**
     * 地域选择，地点
     */
    public interface SelectInfo {
        /**
         * Gets the display text of the chosen province and city; onClick never passes ids.
         */
        void selectCity(String provinceId, String cityId);
    }

    /**
     * Replaces any previously registered listener. Confirm calls it on every path except an
     * unchanged pick from MineInfoActivity.
     */
    public void selectInfo(SelectInfo selectInfo) {
        this.selectInfo = selectInfo;
    }
    /**
     * 地域选择，取消
     */
    public void selectPosition(SelectPosition selectPosition) {
        this.selectPosition = selectPosition;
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
