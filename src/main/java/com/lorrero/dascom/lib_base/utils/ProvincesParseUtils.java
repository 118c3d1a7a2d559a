/*
 * Loads a three-level region tree from a JSON asset into three parallel lists and feeds them to an
 * options picker. Position i in provinces matches cities.get(i) and counties.get(i), and position
 * j in a city list matches counties.get(i).get(j), which is the shape the picker's linked wheels
 * read. showProvincesPickerView parses again on every call, builds the picker and, on a choice,
 * turns the chosen positions back into names through the same lists.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a region (province, city, county) on three linked wheels. The regions are read from the
 * app's asset "province.json": [{"name": province, "city": [{"name": city, "area": [county, ...]},
 * ...]}, ...]. The picker opens on the given positions and reports the names and positions
 * chosen.
 */
public class ProvincesParseUtils {

    public static final String ASSET = "province.json";

    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> counties = new ArrayList<>();

    /** Reads the regions; a missing or unreadable asset leaves them empty. */
    private void parse(Context context) {
        // Cleared first so that opening the picker again does not append a second copy of the
        // regions.
        provinces.clear();
        cities.clear();
        counties.clear();
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the copy.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                provinces.add(province.optString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityCounties = new ArrayList<>();
                JSONArray cityArray = province.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.optString("name"));
                    List<String> areaNames = new ArrayList<>();
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areaNames.add(areaArray.getString(k));
                    }
                    // A city with no counties still gets one empty entry, so the third wheel
                    // always has a position 0 for it and counties.get(i).get(j).get(0) exists.
                    if (areaNames.isEmpty()) {
                        areaNames.add("");
                    }
                    cityCounties.add(areaNames);
                }
                cities.add(cityNames);
                counties.add(cityCounties);
            }
        } catch (Exception e) {
            // Any read or JSON error stops parsing; entries added before it stay in the lists.
            e.printStackTrace();
        }
    }

    /** Shows the picker; level 3 uses all three wheels, a lower level only the first ones. */
    public void showProvincesPickerView(Context context, int level, int opt1, int opt2, int opt3, OnProvincesInterface listener) {
        parse(context);
        // Nothing was read, so no picker is shown and the listener is never called.
        if (provinces.isEmpty()) {
            ToastUtils.showShortToastSafe("暂无地区数据");
            return;
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            String province = provinces.get(options1);
            // City and county fall back to "" when the level hides their wheel or the province has
            // no cities; at level 2, choosing province P and city C gives county "" and the joined
            // address "P C", because trim drops the trailing spaces.
            String city = level < 2 || cities.get(options1).isEmpty() ? "" : cities.get(options1).get(options2);
            String county = level < 3 || counties.get(options1).isEmpty() ? "" : counties.get(options1).get(options2).get(options3);
            // Both callbacks fire for each choice, first the parts with their positions, then the
            // joined string.
            listener.onProvincesResult(province, city, county, options1, options2, options3);
            listener.onProvincesResult((province + " " + city + " " + county).trim());
        })
                .setTitleText("所在地区")
                .setContentTextSize(18)
                .setSelectOptions(opt1, opt2, opt3)
                .build();
        // Levels above 3 behave as 3 and levels below 2 as 1; a null third list gives a two-wheel
        // picker.
        if (level >= 3) {
            pickerView.setPicker(provinces, cities, counties);
        } else if (level == 2) {
            pickerView.setPicker(provinces, cities, null);
        } else {
            pickerView.setPicker(provinces);
        }
        pickerView.show();
    }

    public interface OnProvincesInterface {
        void onProvincesResult(String province, String city, String county, int provincePosition, int cityPosition, int countyPosition);

        void onProvincesResult(String selectAddress);
    }
}
