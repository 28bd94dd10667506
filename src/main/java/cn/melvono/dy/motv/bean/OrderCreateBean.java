package cn.melvono.dy.motv.bean;

/**
 * An order just created. A zero-priced order is settled with the zero-pay call.
 */
public class OrderCreateBean {
    private String id;
    private boolean zero;

    public String getId() {
        return id;
    }

    public boolean isZero() {
        return zero;
    }
}
