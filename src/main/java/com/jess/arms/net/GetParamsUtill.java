package com.jess.arms.net;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a request's parameter map: new GetParamsUtill().add(k, v)...getParams(). Insertion order
 * is kept; adding a key again replaces its value.
 */
public class GetParamsUtill {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public GetParamsUtill add(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * The parameters, typed as the receiving API wants them (Map<String, String> for a Retrofit
     * field or query map, Map<String, Object> elsewhere); every value is a String.
     */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> getParams() {
        return (Map<String, T>) (Map<String, ?>) mParams;
    }

    /**
     * The parameters as a JSON object text, e.g. {"roomId":"12"}.
     */
    public String getStrParams() {
        return new Gson().toJson(mParams);
    }
}
