package cn.melvono.dy.motv.bean;

import java.io.Serializable;

/**
 * One entry of a notification list page.
 */
public class NotificationBean implements Serializable {
}
