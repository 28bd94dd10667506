/*
 * Describes one pop entry: display count and count type, priority, start and end time, position,
 * host list, pop type, timing, delay, page scope and an md5. Its only constructor copies another
 * instance field by field.
 */
package com.pribenix.baseui.bean;

public class PopsBean {

    public int id;
    public int popNumType;
    public int popNum;
    public String url;
    public int priority;
    public long startTime;
    public long endTime;
    public String position;
    public String[] hosts;
    public int popType;
    public String timing;
    public long delaySeconds;
    /**
     * Starts as true, so an entry counts as common until a caller or the copy source sets it to
     * false.
     */
    public boolean isCommon = true; // 轮播指令是否通用
    public String page; // 指令在哪个页面
    public String md5;

    /**
     * Needs a non-null source, since reading the first field of null throws NullPointerException.
     */
    public PopsBean(PopsBean bean) {
        this.id = bean.id;
        this.popNumType = bean.popNumType;
        this.popNum = bean.popNum;
        this.url = bean.url;
        this.priority = bean.priority;
        this.startTime = bean.startTime;
        this.endTime = bean.endTime;
        this.position = bean.position;
        // The array reference is copied, not cloned, so changing an element through one bean also
        // shows through the other.
        this.hosts = bean.hosts;
        this.popType = bean.popType;
        this.timing = bean.timing;
        this.delaySeconds = bean.delaySeconds;
        this.isCommon = bean.isCommon;
        this.page = bean.page;
        this.md5 = bean.md5;
    }
}
