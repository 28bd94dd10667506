package cn.melvono.dy.motv.bean;

/**
 * Price to pay once a coupon is applied (yuan, as text).
 */
public class CouponBudgetBean {
    private String budget;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }
}
