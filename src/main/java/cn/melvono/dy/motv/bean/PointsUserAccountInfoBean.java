package cn.melvono.dy.motv.bean;

/**
 * The user's points account, handed whole to the points view.
 */
public class PointsUserAccountInfoBean {
}
