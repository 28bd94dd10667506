package com.pribenix.baseplayer.business.auth;

import com.jess.arms.utils.LogUtils;

/**
 * Stand-in for the player SDK's licence step (the SDK and its licence service are not part of
 * this build): auth(region) grants no licence; it only logs that the player stays
 * unauthorised.
 */
public class AuthUtill {

    private static final String TAG = "AuthUtill";

    private static final AuthUtill INSTANCE = new AuthUtill();

    private AuthUtill() {
    }

    public static AuthUtill getInstance() {
        return INSTANCE;
    }

    public void auth(int region) {
        LogUtils.i(TAG, "no licence service available, region " + region + " stays unauthorised");
    }
}
