/*
 * Wraps a list of ReadPointBean tips in a Serializable holder.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;
import java.util.List;

public class MainUserTipBean implements Serializable {
    public List<ReadPointBean> tips;
}
