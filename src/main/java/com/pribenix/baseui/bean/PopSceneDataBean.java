/*
 * Response envelope whose data object nests an md5 string beside the pop list, unlike PopDataBean,
 * which carries the list directly.
 */
package com.pribenix.baseui.bean;

import java.util.List;

/**
 * @Description H5获取弹窗数据
 */
public class PopSceneDataBean {

    public int code;
    public String msg;
    public PopSceneData data;

    public static class PopSceneData {

        public String md5;
        public List<PopsBean> pops;
    }
}
