/*
 * Package-private checks of whether this app's package has been granted particular manifest
 * permissions. Each public check is a one-line wrapper that passes a permission name to
 * checkPermissions, which asks PackageManager about the current package.
 */
package com.pribenix.analytics.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

class PermissionUtils {

    static boolean checkNetworkStatePermission(Context context) {
        return checkPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    static boolean checkWifiStatePermission(Context context) {
        return checkPermissions(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    static boolean checkPhoneStatePermission(Context context) {
        return checkPermissions(context, Manifest.permission.READ_PHONE_STATE);
    }

    static boolean checkBlueToothPermission(Context context) {
        return checkPermissions(context, Manifest.permission.BLUETOOTH);
    }

    static boolean checkCoarseLocationPermission(Context context) {
        return checkPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static boolean checkInternetPermission(Context context) {
        return checkPermissions(context, Manifest.permission.INTERNET);
    }

    private static boolean checkPermissions(Context context, String permission) {
        // Starts false, so any exception, a null context included, reads as the permission being
        // denied.
        boolean openFlag = false;
        try {
            PackageManager pm = context.getPackageManager();
            openFlag = PackageManager.PERMISSION_GRANTED == pm
                    .checkPermission(permission, context.getPackageName());
        } catch (Exception e) {
        }
        return openFlag;
    }
}
