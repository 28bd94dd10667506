/*
 * Builds year, month and day wheels from a year range and an optional start date, keeps the day
 * wheel's length matched to the chosen year and month, and reports the date as strings on submit.
 * The year wheel has one extra entry before the range, so range year y sits at index y - startYear
 * + 1. Range, labels and start date are read when show() calls makeCenterView, so they must be set
 * before it. Only a listener of the OnYearMonthDayPickListener subtype receives a result.
 */
package com.pribenix.passport.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a year, month and day. The first entry of the year wheel is 保密 (not told); picking it
 * reports that text as the year and empty month and day. Months and days are reported with two
 * digits ("01").
 */
public class DatePicker extends WheelPicker {

    public static final String SECRECY = "保密";

    /**
     * By default the range runs from 1900 to the current calendar year; setRange replaces both
     * ends.
     */
    private int startYear = 1900;
    private int endYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * -1 means no start year was given, and makeCenterView then starts at endYear.
     */
    private int selectedYear = -1;
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * Text shown after each year, month and day value.
     */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /**
     * month is 1 to 12. A year outside the range starts the wheel at its nearest end.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    @Override
    protected View makeCenterView() {
        // Example: a range of 1900 to 2000 gives count 101 and 102 entries, with the secrecy entry
        // at index 0.
        int count = endYear - startYear + 1;
        String[] years = new String[count + 1];
        years[0] = SECRECY;
        for (int i = 0; i < count; i++) {
            years[i + 1] = (startYear + i) + yearLabel;
        }
        // Clamps the start year into the range; for example, range 1900–2000 with 2010 starts on
        // 2000, at index 101.
        int year = selectedYear < 0 ? endYear : Math.max(startYear, Math.min(endYear, selectedYear));
        yearWheel = makeWheel(years, year - startYear + 1);
        monthWheel = makeWheel(numbers(12, monthLabel), selectedMonth - 1);
        // The first day list uses the clamped year and the start month, so February of a leap year
        // gets 29 entries.
        dayWheel = makeWheel(numbers(daysOf(year, selectedMonth), dayLabel), selectedDay - 1);
        // When the year or month changes, the day list is rebuilt for the new pair and keeps the
        // day index, which setValues clamps: day 31 becomes 30 when April is chosen.
        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) ->
                setValues(dayWheel, numbers(daysOf(currentYear(), monthWheel.getValue() + 1), dayLabel), dayWheel.getValue());
        yearWheel.setOnValueChangedListener(refreshDays);
        monthWheel.setOnValueChangedListener(refreshDays);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(yearWheel, wheelParams());
        layout.addView(monthWheel, wheelParams());
        layout.addView(dayWheel, wheelParams());
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (!(onDatePickListener instanceof OnYearMonthDayPickListener)) {
            return;
        }
        OnYearMonthDayPickListener listener = (OnYearMonthDayPickListener) onDatePickListener;
        // Index 0 is the secrecy entry, so that text goes out as the year with an empty month and
        // day.
        if (yearWheel.getValue() == 0) {
            listener.onDatePicked(SECRECY, "", "");
        } else {
            listener.onDatePicked(String.valueOf(currentYear()), twoDigits(monthWheel.getValue() + 1),
                    twoDigits(dayWheel.getValue() + 1));
        }
    }

    /**
     * The year on the wheel; the 保密 entry counts as the last year of the range.
     */
    private int currentYear() {
        // Index i of 1 or more maps back to startYear + i - 1, so index 1 is startYear.
        return yearWheel.getValue() == 0 ? endYear : startYear + yearWheel.getValue() - 1;
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the given year, the zero-based month and day 1
        // count when the month's length is read.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds count entries from 01 up, each followed by the label, so a wheel index is the value
     * minus one.
     */
    private static String[] numbers(int count, String label) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = twoDigits(i + 1) + label;
        }
        return values;
    }

    private static String twoDigits(int value) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
