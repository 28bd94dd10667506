package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * A page of points records. operationType 1 is a spend, anything else a reward.
 */
public class PointsRecordBean {
    public int isEnd;
    public List<PointsRecordItem> list;

    public static class PointsRecordItem {
        public String nickname;
        public int operationType;
        public int points;
    }
}
