// Stand-in for the Getui push SDK (not served): no push server; initialize starts the push service, deliverTransmitMessage hands a message to the registered service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile boolean pushOn = true;
    private volatile Class<? extends Service> pushService;
    private volatile Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> service) {
        this.pushService = service;
        context.startService(new Intent(context, service));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.intentService = service;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /** Returns false when push is off, not initialised, or no GTIntentService is registered. */
    public boolean deliverTransmitMessage(Context context, GTTransmitMessage message) {
        Class<? extends GTIntentService> service = intentService;
        if (!pushOn || pushService == null || service == null) {
            return false;
        }
        Intent intent = new Intent(context, service).putExtra(GTIntentService.EXTRA_TRANSMIT, message);
        return context.startService(intent) != null;
    }
}
