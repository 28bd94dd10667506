/*
 * Pairs a contact name with a number, set once through the constructor, with no accessors.
 */
package cn.melvono.dy.motv.bean;

public class UserContactsPushBean {
    /**
     * cn : 联系人
     * cp : cp号码
     */

    private String cn;
    private String cp;

    public UserContactsPushBean(String cn, String cp) {
        this.cn = cn;
        this.cp = cp;
    }

}
