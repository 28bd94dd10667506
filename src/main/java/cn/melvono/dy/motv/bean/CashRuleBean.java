/*
 * Serializable cash rule: an int switch, an int first-points value and points as a String.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;

public class CashRuleBean implements Serializable {
    /**
     * A fixed id keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = 2333718047321447224L;
    public int cashSwitch;
    public int firstPoints;
    public String points;
}
