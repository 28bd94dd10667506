/*
 * Maps a region name to a string-array resource of location values through one shared, eagerly
 * created instance. Both the region list and each region's array are read from the caller's
 * Context resources.
 */
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.R;

import java.util.Arrays;
import java.util.List;

public class SimulationLocaionUtils {
    /**
     * Built when the class loads, and the private constructor stops any other instance from being
     * made.
     */
    private static SimulationLocaionUtils simulationLocaionUtils = new SimulationLocaionUtils();
    private SimulationLocaionUtils() {
    }

    public static SimulationLocaionUtils getIntece() {
        return simulationLocaionUtils;
    }

    /*
     * 获得地区列表
     * */
    public List<String> getLocationName(Context mContext) {
        return Arrays.asList(mContext.getResources().getStringArray(R.array.LocationName));
    }

    /*
     * 根据地区名返回定位信息列表
     *        @param mContext
     *        @param UserHomeRegionName
     * */
    public String[] getLocation(Context mContext, String UserHomeRegionName) {
        // The name must match exactly; for example, "美国" gives index 1, which then becomes
        // R.array.America. A null name throws NullPointerException from the String switch.
        int id;
        switch (UserHomeRegionName) {
            case "中国大陆":
                id = 0;
                break;
            case "美国":
                id = 1;
                break;
            case "加拿大":
                id = 2;
                break;
            case "韩国":
                id = 3;
                break;
            case "中国台湾":
                id = 4;
                break;
            default:
                id = -1;
                break;
        }
        // Here id is reused to hold a resource id instead of the index.
        switch (id) {
            case 0:
                id = R.array.China;
                break;
            case 1:
                id = R.array.America;
                break;
            case 2:
                id = R.array.Canada;
                break;
            case 3:
                id = R.array.Korea;
                break;
            case 4:
                id = R.array.Taiwan;
                break;
            default:
                // An unknown region gives two "0" entries, which callers skip as "keep the stored value".
                return new String[]{"0", "0"};
        }
        // The array's length and contents come from the resource and are not checked here.
        String[] mLocationString = mContext.getResources().getStringArray(id);

        return mLocationString;
    }

}
