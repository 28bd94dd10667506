package com.jess.arms.bean;

import java.io.Serializable;

/**
 * The cached logged-in user as a head view shows it.
 */
public class SessionUserBean implements Serializable {
    private String userImage;
    /**
     * 1 normal user, 2 KA user, 3 administrator, 4 film star.
     */
    private int userPanelRole;
    private String userAuraColor;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getUserPanelRole() {
        return userPanelRole;
    }

    public void setUserPanelRole(int userPanelRole) {
        this.userPanelRole = userPanelRole;
    }

    public String getUserAuraColor() {
        return userAuraColor;
    }

    public void setUserAuraColor(String userAuraColor) {
        this.userAuraColor = userAuraColor;
    }
}
