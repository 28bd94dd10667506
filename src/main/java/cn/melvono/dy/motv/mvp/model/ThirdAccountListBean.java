/*
 * Wraps a list of ThirdAccountBean entries; the list is null until setList is called.
 */
package cn.melvono.dy.motv.mvp.model;

import java.util.List;

public class ThirdAccountListBean {

    private List<ThirdAccountBean> list;

    public List<ThirdAccountBean> getList() {
        return list;
    }

    public void setList(List<ThirdAccountBean> list) {
        this.list = list;
    }
}
