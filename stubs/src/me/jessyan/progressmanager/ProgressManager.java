// Stand-in for ProgressManager (not served): no progress listeners are registered here, so the client is left as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
