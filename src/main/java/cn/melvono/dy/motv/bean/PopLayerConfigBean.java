package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * Pop layers the app may show. Each one is shown between startTime and endTime (ms), at most
 * count times, counted locally by id.
 */
public class PopLayerConfigBean {
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public long startTime;
        public long endTime;
        public String count;
    }
}
