/*
 * Generic response envelope holding a code, a message and a typed data payload. success() is true
 * only when the code equals CODE_SUCCESS (0).
 */
package com.jess.arms.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.jess.arms.utils.BaseJsonDataEmptyStringAdapterFactory;

import java.io.Serializable;

public class BaseDataBean<T> implements Serializable {
    public static final int CODE_SUCCESS = 0;

    public int code;
    public String msg;
    @JsonAdapter(value = BaseJsonDataEmptyStringAdapterFactory.class)
    public T data;

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Returns the code as text; for example, code 0 gives "0".
     */
    public String codeStr() {
        return code + "";
    }
}
