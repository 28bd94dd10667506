/*
 * Gathers the parts of one H5 request (base URL, path, method, form data, headers and a session
 * string), with every field starting empty rather than null.
 */
package com.pribenix.baseui.bean;

import java.util.HashMap;

public class H5RequestParamsBean {
    public String baseUrl = "";
    public String url = "";
    public String method = "";
    /**
     * The maps are created per instance, so two beans never share one data or header map unless a
     * caller assigns it.
     */
    public HashMap<String,String> data = new HashMap<>();
    public HashMap<String,String> headers = new HashMap<>();
    public String mH5Sid = "";
}
