package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * A page of a star's premiere comments.
 */
public class PremiereCommentStarDetailBean {
    private List<PremiereStarBean> list;

    public List<PremiereStarBean> getList() {
        return list;
    }
}
