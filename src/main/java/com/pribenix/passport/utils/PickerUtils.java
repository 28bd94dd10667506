/*
 * Opens the region, birth date and sex picker dialogs through one shared instance. Each method
 * builds a fresh picker, applies common title and color styling, sets a preselection and hands
 * over the caller's listener. The region path delegates to AddressInitTask, while the date and sex
 * pickers are styled and shown directly here.
 */
package com.pribenix.passport.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pribenix.passport.R;
import com.pribenix.passport.widget.picker.AddressInitTask;
import com.pribenix.passport.widget.picker.AddressPicker;
import com.pribenix.passport.widget.picker.DatePicker;
import com.pribenix.passport.widget.picker.OptionPicker;
import com.pribenix.passport.widget.picker.SexPicker;

import java.util.Calendar;

public class PickerUtils {

    /**
     * Created once along with the singleton, so the last selectable year and the default date in
     * the birthday picker come from the time the instance was first built, not from each call.
     */
    private Calendar calendar = Calendar.getInstance();

    private PickerUtils(){

    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen exactly once across threads.
     */
    private static class PickerUtilsHolde {
        private static volatile PickerUtils instance = new PickerUtils();
    }

    public static PickerUtils getInstance(){

        return PickerUtilsHolde.instance;
    }

    /**
     * 地区选择
     */
    public void onAddressPicker(Activity activity, boolean isAreaSelect, String getCheckProvinceName, String getCheckCityName
                                , AddressPicker.OnAddressPickListener onAddressPickListener)
    {
        AddressInitTask addressInitTask = new AddressInitTask(activity, isAreaSelect);
        addressInitTask.setOnAddressPickListener(onAddressPickListener);
        // A preselection is passed only when both the province and the city names are non-empty;
        // otherwise the task starts with none.
        if (!TextUtils.isEmpty(getCheckProvinceName) && !TextUtils.isEmpty(getCheckCityName)) {
            addressInitTask.setSelectedItem(getCheckProvinceName, getCheckCityName);
        }
        addressInitTask.execute(new String[0]);
    }

    /**
     * 生日选择控件
     *
     * @param activity 上下文环境
     * @param label    标题
     * @param year     初始化时间
     * @param month    初始化时间
     * @param day      初始化时间
     */
    public void onYearMonthDayPicker(Activity activity, String label, int year, int month, int day, DatePicker.OnDatePickListener onDatePickListener) {
        DatePicker picker = new DatePicker(activity);
        int startYear = 1900;
        int endYear = calendar.get(Calendar.YEAR);
        // Years range from 1900 to the year held by calendar.
        picker.setRange(startYear, endYear);
        // The year, month and day unit labels are whitespace only.
        picker.setLabel("         ", "         ", " ");
        picker.setTitleText(label);
        picker.setLineVisible(false);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.color_333333));
        picker.setTextColor(activity.getResources().getColor(R.color.color_333333), activity.getResources().getColor(R.color.color_30333333));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.color_30333333));
        picker.setCancelTextColor(activity.getResources().getColor(R.color.color_30333333));
        // If any part of the given date is zero or negative, the whole date falls back to
        // calendar's date. Calendar.MONTH counts from 0, so January becomes 1, matching the
        // 1-based month this check expects.
        if (year > 0 && month > 0 && day > 0) {
            picker.setSelectedItem(year, month, day);
        } else {
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        picker.setOnDatePickListener(onDatePickListener);
        picker.show();
    }

    /**
     * 性别选择控件
     *
     * @param activity     上下文环境
     * @param selectedItem 选择的选项
     * @param label        标题
     */
    public void onSexPicker(Activity activity, String selectedItem, String label, OptionPicker.OnOptionPickListener
            onOptionPickListener) {
        SexPicker picker = new SexPicker(activity);
        picker.setSelectedItem(selectedItem);
        picker.setTitleText(label);
        picker.setLineVisible(false);
        picker.setTitleTextColor(activity.getResources().getColor(R.color.color_333333));
        picker.setTextColor(activity.getResources().getColor(R.color.color_333333), activity.getResources().getColor(R.color.color_30333333));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.color_30333333));
        picker.setCancelTextColor(activity.getResources().getColor(R.color.color_30333333));
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }
}
