/*
 * Shows linked wheels for a province, its cities and the chosen city's counties, and reports the
 * chosen names and codes to a listener on submit. makeCenterView fills each wheel from the
 * constructor's list and wires change listeners. Moving the province wheel resets city and county
 * to their first entries, and moving the city wheel resets the county. Start indexes come from
 * setSelectedItem, which must run before show() builds the wheels. The county wheel is built and
 * updated even when hideCounty keeps it out of the layout.
 */
package com.pribenix.passport.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province and a city, and a county too unless hideCounty is set.
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private final boolean hideCounty;
    /**
     * Start positions, read once in makeCenterView; changing them after show() does not move the
     * wheels.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces, boolean hideCounty) {
        super(activity);
        this.provinces = provinces;
        this.hideCounty = hideCounty;
    }

    /**
     * Starts at this province and city; names not in the data leave the first ones selected.
     */
    public void setSelectedItem(String provinceName, String cityName) {
        for (int i = 0; i < provinces.size(); i++) {
            // The first province whose name matches wins, but within it the last matching city
            // wins because the inner loop keeps going; for example, cities [A, B, A] with cityName
            // A give cityIndex 2.
            if (provinces.get(i).areaName.equals(provinceName)) {
                provinceIndex = i;
                List<City> cities = provinces.get(i).cities();
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).areaName.equals(cityName)) {
                        cityIndex = j;
                    }
                }
                // Returning after the first matching province means cityIndex is never set against
                // another province's cities.
                return;
            }
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected View makeCenterView() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).areaName;
        }
        provinceWheel = makeWheel(names, provinceIndex);
        cityWheel = makeWheel(cityNames(provinceIndex), cityIndex);
        // Counties always start at index 0, since there is no county name to preselect.
        countyWheel = makeWheel(countyNames(provinceIndex, cityIndex), 0);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // A new province makes both lower wheels stale, so the city goes back to 0 and the
            // counties are taken from that province's first city.
            setValues(cityWheel, cityNames(newVal), 0);
            setValues(countyWheel, countyNames(newVal, 0), 0);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                setValues(countyWheel, countyNames(provinceWheel.getValue(), newVal), 0));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(provinceWheel, wheelParams());
        layout.addView(cityWheel, wheelParams());
        if (!hideCounty) {
            layout.addView(countyWheel, wheelParams());
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Without a listener there is no one to report to, and with an empty list get() would
        // fail.
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(provinceWheel.getValue());
        List<City> cities = province.cities();
        // A province without cities falls back to a blank City, which gives an empty name and code
        // and no counties.
        City city = cities.isEmpty() ? new City() : cities.get(cityWheel.getValue());
        List<County> counties = city.counties();
        // The county is skipped when hidden, because the hidden wheel still holds a value, and
        // also when the city has none; both cases give an empty area code.
        String areaCode = hideCounty || counties.isEmpty() ? "" : counties.get(countyWheel.getValue()).areaId;
        onAddressPickListener.onAddressPicked(province.areaName, province.areaId, city.areaName, city.areaId, areaCode);
    }

    private String[] cityNames(int province) {
        // An empty province list yields an empty array, which setValues shows as a single blank
        // entry.
        List<City> cities = provinces.isEmpty() ? new ArrayList<>() : provinces.get(province).cities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).areaName;
        }
        return names;
    }

    private String[] countyNames(int province, int city) {
        List<City> cities = provinces.isEmpty() ? new ArrayList<>() : provinces.get(province).cities();
        // A city index past the end, such as 0 for a province with no cities, yields no counties
        // instead of failing.
        List<County> counties = cities.size() > city ? cities.get(city).counties() : new ArrayList<>();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).areaName;
        }
        return names;
    }

    public interface OnAddressPickListener {
        /**
         * areaCode is "" when counties are hidden.
         */
        void onAddressPicked(String province, String provinceCode, String city, String cityCode, String areaCode);
    }

    /**
     * An entry of the address data: its code and name.
     */
    public static class Area {
        public String areaId = "";
        public String areaName = "";
    }

    public static class Province extends Area {
        public List<City> cities;

        /**
         * Gson leaves the field null when the JSON has no cities key, so callers use this accessor
         * and never see null.
         */
        List<City> cities() {
            return cities == null ? new ArrayList<>() : cities;
        }
    }

    public static class City extends Area {
        public List<County> counties;

        List<County> counties() {
            return counties == null ? new ArrayList<>() : counties;
        }
    }

    public static class County extends Area {
    }
}
