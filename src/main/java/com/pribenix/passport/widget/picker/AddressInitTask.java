/*
 * Loads the province, city and county lists from an asset on a background thread and, back on the
 * main thread, builds and shows an AddressPicker from them. Callers set the listener and the
 * optional start names before execute(), because onPostExecute reads those fields when it builds
 * the picker. The background step returns an empty list when the asset can't be read or parses to
 * nothing, and the main-thread step shows a toast for that empty list instead of a picker.
 * isAreaSelect is passed through unchanged as the picker's hideCounty flag.
 */
package com.pribenix.passport.widget.picker;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the address data from the asset city.json off the main thread, then shows an
 * AddressPicker. The data is a JSON array of provinces:
 * [{"areaId":"110000","areaName":"北京市","cities":[{"areaId":"110100","areaName":"北京市",
 * "counties":[{"areaId":"110101","areaName":"东城区"}]}]}]. A 保密 entry (empty codes) comes
 * first, so the address can be withheld.
 */
public class AddressInitTask extends AsyncTask<String, Void, List<AddressPicker.Province>> {

    private static final String ASSET = "city.json";
    private static final String SECRECY = "保密";

    private final Activity activity;
    /**
     * true: province and city only.
     */
    private final boolean isAreaSelect;
    /**
     * Optional start names, which the picker gets only when both are non-null (see onPostExecute).
     */
    private String selectedProvince;
    private String selectedCity;
    private AddressPicker.OnAddressPickListener onAddressPickListener;

    public AddressInitTask(Activity activity, boolean isAreaSelect) {
        this.activity = activity;
        this.isAreaSelect = isAreaSelect;
    }

    public void setOnAddressPickListener(AddressPicker.OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    public void setSelectedItem(String provinceName, String cityName) {
        this.selectedProvince = provinceName;
        this.selectedCity = cityName;
    }

    @Override
    protected List<AddressPicker.Province> doInBackground(String... params) {
        List<AddressPicker.Province> provinces = new ArrayList<>();
        // try-with-resources closes the asset stream whether parsing succeeds or throws, and the
        // bytes are decoded as UTF-8 so the names come through as written.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ASSET), "UTF-8")) {
            List<AddressPicker.Province> data = new Gson().fromJson(reader, new TypeToken<List<AddressPicker.Province>>() {
            }.getType());
            // Gson returns null for an empty document; then, or for an empty array, nothing is
            // added, so the withheld entry never appears alone and an empty list means failure.
            if (data != null && !data.isEmpty()) {
                provinces.add(secrecy());
                provinces.addAll(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(List<AddressPicker.Province> provinces) {
        // The task can end after the user has left the screen, so the result is dropped instead of
        // opening a dialog on a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        if (provinces.isEmpty()) {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces, isAreaSelect);
        if (selectedProvince != null && selectedCity != null) {
            picker.setSelectedItem(selectedProvince, selectedCity);
        }
        picker.setOnAddressPickListener(onAddressPickListener);
        picker.show();
    }

    /**
     * Builds the withheld entry: one province holding one city, both named with the secrecy text
     * and keeping Area's empty codes, with no counties, so the county wheel stays blank for it.
     */
    private static AddressPicker.Province secrecy() {
        AddressPicker.City city = new AddressPicker.City();
        city.areaName = SECRECY;
        AddressPicker.Province province = new AddressPicker.Province();
        province.areaName = SECRECY;
        province.cities = new ArrayList<>();
        province.cities.add(city);
        return province;
    }
}
