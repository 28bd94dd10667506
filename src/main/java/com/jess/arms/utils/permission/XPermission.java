package com.jess.arms.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jess.arms.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests and the system permission screens. The request result comes back
 * through a headless fragment added to the activity, so callers need no onRequestPermissionsResult.
 */
public class XPermission {
    private static final String FRAGMENT_TAG = "XPermission.request";
    private static final int REQUEST_CODE = 0x5A;

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    public XPermission(Activity activity) {
        mActivity = activity;
    }

    public XPermission permissions(String[] permissions) {
        mPermissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /**
     * onSucceed at once when everything is granted already (or below Android 6.0); otherwise asks
     * for the missing permissions and reports the answer.
     */
    public void request(PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : mPermissions) {
                if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onSucceed();
            }
            return;
        }
        FragmentManager manager = mActivity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mListener = listener;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Opens this app's page in the system settings, where its permissions are switched.
     */
    public void gotoMPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mActivity.getPackageName(), null));
        start(intent);
    }

    /**
     * Opens this app's notification settings (the app page before Android 8.0).
     */
    public void gotoMPermissionMessage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
            start(intent);
        } else {
            gotoMPermission();
        }
    }

    private void start(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("XPermission", e);
        }
    }

    /**
     * Asks once when attached, reports to the listener and removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        PermissionListener mListener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system without its request: nothing to ask.
                remove();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (mListener != null) {
                if (granted) {
                    mListener.onSucceed();
                } else {
                    mListener.onFiled();
                }
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
