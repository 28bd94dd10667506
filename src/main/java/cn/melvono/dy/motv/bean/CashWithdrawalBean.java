/*
 * Holds a withdrawal's amount, points and tax amount as public ints.
 */
package cn.melvono.dy.motv.bean;

public class CashWithdrawalBean {
    public int amount;
    public int points;
    public int taxAmount;
}
