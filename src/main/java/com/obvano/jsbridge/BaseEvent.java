package com.obvano.jsbridge;

/**
 * Payload of an event dispatched to the page through X5JsCallback.callJS, serialised with Gson as
 * {"baseData": {...}, "extraData": {...}}. Unset parts are left out.
 */
public class BaseEvent {

    private Object baseData;
    private Object extraData;

    public Object getBaseData() {
        return baseData;
    }

    public void setBaseData(Object baseData) {
        this.baseData = baseData;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
