/*
 * Wraps preview entries with the number of times the scroll repeats.
 */
package com.jess.arms.bean;

import java.util.List;

public class FilmOpeningListBean {
    public List<FilmOpeningBean> list;
    public int continueCount;//精彩点映滚动展示次数

}
