package com.obvano.jsbridge.core;

/**
 * The object a JS callback receives: {"statusCode": "HY_SUCCESS" | "HY_FAILED" | ..., "data": ...}.
 */
public class JsBean<T> {
    public String statusCode;
    public T data;
}
