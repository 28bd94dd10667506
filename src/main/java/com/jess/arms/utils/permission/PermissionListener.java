package com.jess.arms.utils.permission;

/**
 * Result of an XPermission request.
 */
public interface PermissionListener {

    /**
     * Every requested permission is granted.
     */
    void onSucceed();

    /**
     * At least one requested permission was refused.
     */
    void onFiled();
}
