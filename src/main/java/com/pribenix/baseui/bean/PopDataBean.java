/*
 * Response envelope holding a status code, a message and a list of pop entries.
 */
package com.pribenix.baseui.bean;

import java.util.List;

public class PopDataBean {

    public int code;
    public String msg;
    public List<PopsBean> data;
}
